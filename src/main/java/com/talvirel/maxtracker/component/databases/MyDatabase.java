/*
 * Room database over the car and notif tables, with one shared instance created on first request
 * and reused after that.
 */
package com.talvirel.maxtracker.component.databases;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {Car.class, Notif.class}, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {
    private static MyDatabase instance;

    public abstract CarDao carDao();

    public abstract NotifDao notifDao();

    /**
     * One database per process. Its DAO calls must run off the main thread.
     */
    public static synchronized MyDatabase getDatabase(Context context) {
        if (instance == null) {
            // Using the application context means the long-lived instance holds no reference to
            // the activity or service that first asked for it.
            instance = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "maxtracker_db").build();
        }
        return instance;
    }
}
