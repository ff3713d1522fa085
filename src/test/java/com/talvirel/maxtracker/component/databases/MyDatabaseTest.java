/*
 * Robolectric test of the app database's car and notification daos, run as one task on a
 * single-thread executor. get() waits for that task and rethrows any assertion failure from inside
 * the lambda, wrapped in ExecutionException, so the test fails instead of the error staying on the
 * worker thread.
 */
package com.talvirel.maxtracker.component.databases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseTest {

    /**
     * The geofence check's use: a car row kept per geofence, and a Notif row per alert already
     * raised, both off the main thread as GeofenceService does.
     */
    @Test
    public void geofenceCheckFindsItsCarAndOnlyTheAlertAlreadyRaised() throws Exception {
        MyDatabase db = MyDatabase.getDatabase(RuntimeEnvironment.getApplication());
        Executors.newSingleThreadExecutor().submit(() -> {
            Car car = new Car();
            car.setIdcar("658");
            car.setIdgeofence("3");
            car.setStatus("0");
            db.carDao().insert(car);
            // The lookup takes the car id first, then the geofence id.
            Car stored = db.carDao().getCarbyID("658", "3");
            stored.setStatus("1");
            db.carDao().update(stored);
            assertEquals("1", db.carDao().getCarbyID("658", "3").getStatus());

            db.notifDao().insert(new Notif("658", "0", "2024-03-05 10:15:00", "3"));
            Notif found = db.notifDao().getNotif("658", "3", "2024-03-05 10:15:00", "0");
            assertNotNull(found);
            assertEquals("0", found.status);
            // Same car, geofence and time but status "1" gives null, so the lookup matches on
            // status as well.
            assertNull(db.notifDao().getNotif("658", "3", "2024-03-05 10:15:00", "1"));
            return null;
        }).get();
    }
}
