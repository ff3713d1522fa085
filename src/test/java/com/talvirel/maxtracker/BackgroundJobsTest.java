/*
 * Robolectric tests for the work that runs behind the screens: vehicle polling in GPSService,
 * GeofenceService driven by the settings switch, the boot and restart receivers, and the miss-car
 * check run as a WorkManager job, as a CarMissService job and by MissService. Tests change
 * vehicles in the server model, then advance the main looper's clock so the interval timers fire.
 * Results are read from notifications, broadcasts, the app database and the server model. Counting
 * Volley dispatcher threads before and after shows that the request queues the work opened were
 * stopped.
 */
package com.talvirel.maxtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.SwitchPreferenceCompat;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.background.systemjob.SystemJobService;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.talvirel.maxtracker.component.CarMissService;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.GPSService;
import com.talvirel.maxtracker.component.MissService;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.component.databases.Car;
import com.talvirel.maxtracker.component.databases.MyDatabase;
import com.talvirel.maxtracker.component.services.GeofenceService;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.menu.HomeActivity;
import com.talvirel.maxtracker.menu.MenuSettings;
import com.talvirel.maxtracker.menu.other.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import standin.server.Model;

/** The services, worker and receivers that run behind the screens. */
public class BackgroundJobsTest extends JobTestBase {
    /** Each test is a fresh install: the process-wide database opens anew in its data folder. */
    @Before
    @After
    public void freshDatabase() throws Exception {
        // The private static instance field is reached by reflection; closing it and setting it to
        // null makes the next getDatabase call open a new database.
        Field field = MyDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        MyDatabase db = (MyDatabase) field.get(null);
        if (db != null) db.close();
        field.set(null, null);
    }

    @Test
    public void vehiclePollingRefreshesTheListAtEachInterval() {
        signIn("budi");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // started returns the intent the app asked the system to start, and building the service
        // from it runs the service as the system would.
        Robolectric.buildService(GPSService.class, started(GPSService.class)).create().startCommand(0, 1);
        waitFor(() -> broadcasts("SERVICE_GPS") > 0);
        // The first poll loads the three vehicles of the customer into MobilBUS.
        assertEquals(3, MobilBUS.getInstance().getVaMobil().size());

        // The plate changes on the server, and the screen must show it after the first poll's
        // short delay and again after one full interval.
        server.model().car("658").nopol = "B 1 NEW";
        idle(Duration.ofMillis(900));
        waitFor(() -> visibleTexts(home.getWindow().getDecorView()).contains("Toyota Avanza - B 1 NEW"));

        server.model().car("658").nopol = "B 2 NEW";
        idle(Duration.ofMillis(Func.getIntervalService(app)));
        waitFor(() -> visibleTexts(home.getWindow().getDecorView()).contains("Toyota Avanza - B 2 NEW"));
    }

    @Test
    public void geofenceServiceFromTheSettingsSwitchAlertsWhenAVehicleEnters() {
        signIn("budi");
        SwitchPreferenceCompat runGeo = runGeofenceSwitch();
        // Clicking the switch turns it on and stores the flag that canRunServiceGEO reads.
        runGeo.performClick();
        assertTrue(Func.canRunServiceGEO(app));
        // Creating the service alone already posts its foreground notification; the geofence
        // checks begin only with startCommand.
        ServiceController<GeofenceService> geo = Robolectric.buildService(GeofenceService.class, started(GeofenceService.class)).create();
        assertEquals("App is running in background",
                shadowOf(geo.get()).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        geo.startCommand(0, 1);

        // The first check only stores each (vehicle, geofence) state: 659 inside Kantor raises nothing.
        idle(Duration.ofMillis(900));
        waitFor(() -> stored("658", "4") != null);
        // Stored status 0 means inside the geofence and 1 outside: 659 starts inside Kantor, 658
        // outside Gudang.
        assertEquals("0", stored("659", "3").getStatus());
        assertEquals("1", stored("658", "4").getStatus());
        assertTrue(geofenceAlerts().isEmpty());

        // Moving 658 into Gudang flips its stored status from 1 to 0, raises one alert, posts a
        // Geofence alarm and makes the server model record 1 for 658/4.
        String at = moveTo("658", -6.2810, 106.8330);
        idle(Duration.ofMillis(Func.getIntervalService(app)));
        waitFor(() -> "1".equals(server.model().geofenceStatus.get("658/4")));
        assertEquals(List.of("[B 1234 XYZ - Toyota Avanza] ENTERING Gudang AT " + at), geofenceAlerts());
        assertEquals("0", stored("658", "4").getStatus());
        waitFor(() -> geofenceAlarms().size() == 1);
        Map<String, String> alarm = geofenceAlarms().get(0);
        assertEquals("658", alarm.get("idcar"));
        assertEquals("15", alarm.get("idcustomer"));
        assertEquals("ENTERING Gudang AT " + at, alarm.get("alarm2"));
        // Only one status is sent to the server, since 659 did not move.
        assertEquals(1, server.model().geofenceStatus.size());
    }

    @Test
    public void leavingAlertsOnlyWhereTheGeofenceAlertsOnExit() {
        signIn("budi");
        // The flag is set directly rather than by the switch, and 658 is moved into Gudang before
        // the first check, so its first stored status is 0.
        Func.updCfg(Config.CACHE_RUN_GEO_SERVICE, true, app);
        moveTo("658", -6.2810, 106.8330);
        Func.startGEOService(app);
        Robolectric.buildService(GeofenceService.class, started(GeofenceService.class)).create().startCommand(0, 1);
        idle(Duration.ofMillis(900));
        waitFor(() -> stored("658", "4") != null && "0".equals(stored("658", "4").getStatus()));
        assertEquals("0", stored("659", "3").getStatus());

        // 658 leaves Gudang (alert on exit), 659 leaves Kantor (no alert on exit).
        String at = moveTo("658", -6.2001, 106.79077);
        // 659 leaving Kantor changes only its stored status, to 1: no alert, no server status and
        // no extra alarm.
        moveTo("659", -6.19, 106.8);
        idle(Duration.ofMillis(Func.getIntervalService(app)));
        waitFor(() -> "0".equals(server.model().geofenceStatus.get("658/4")));
        waitFor(() -> "1".equals(stored("659", "3").getStatus()));
        assertEquals(List.of("[B 1234 XYZ - Toyota Avanza] EXITING Gudang AT " + at), geofenceAlerts());
        assertNull(server.model().geofenceStatus.get("659/3"));
        assertEquals(1, geofenceAlarms().size());
    }

    @Test
    public void afterBootTheGeofenceServiceRunsInTheForeground() {
        signIn("budi");
        Func.updCfg(Config.CACHE_RUN_GEO_SERVICE, true, app);
        // Idling the main looper delivers the boot broadcast, whose receiver asks the system to
        // start the service; started fails if it did not.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        GeofenceService geo = Robolectric.buildService(GeofenceService.class, started(GeofenceService.class)).create().get();
        assertEquals("App is running in background",
                shadowOf(geo).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void theRestartReceiverRestartsAKilledServiceButNotOneTheSwitchStopped() {
        signIn("budi");
        SwitchPreferenceCompat runGeo = runGeofenceSwitch();
        runGeo.performClick();
        ServiceController<GeofenceService> geo = Robolectric.buildService(GeofenceService.class, started(GeofenceService.class)).create().startCommand(0, 1);

        // The system kills the service: its restart receiver starts it again.
        geo.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        geo = Robolectric.buildService(GeofenceService.class, started(GeofenceService.class)).create().startCommand(0, 1);

        // The user turns the switch off: the service stops and stays stopped.
        runGeo.performClick();
        assertFalse(Func.canRunServiceGEO(app));
        assertEquals(GeofenceService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        geo.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void rememberedLoginRunsTheMissCarCheckPeriodically() throws Exception {
        signIn("budi");
        // A remembered login lets SplashActivity enqueue the unique periodic work named
        // my_unique_worker.
        Func.updCfg(Config.CACHE_REMEMBER_ME, "yes", app);
        Func.updCfg(Config.CACHE_USER_MLEBU, "budi", app);
        Func.updCfg(Config.CACHE_PAS_MLEBU, "rahasia", app);
        long queues = dispatchers();
        Robolectric.buildActivity(SplashActivity.class).setup();
        WorkInfo work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("my_unique_worker").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());
        // WorkManager schedules each period as a job of its own: the first is due at once.
        JobInfo job = scheduled(work);
        assertEquals(0, job.getMinLatencyMillis());
        SystemJobService jobs = Robolectric.buildService(SystemJobService.class).create().get();
        // JobParameters is built by hand with the pending job's id and extras, so SystemJobService
        // can find the work from them.
        jobs.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null));
        waitFor(() -> notification(11) != null);
        assertEquals("Checking miss car", notification(11).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        waitFor(() -> shadowOf(jobs).getIsJobFinished());
        // The notification goes 5 s after the server's answer.
        waitFor(() -> {
            idle(Duration.ofSeconds(5));
            return notification(11) == null;
        });
        // The login's and the check's request queues stop once answered.
        waitFor(() -> dispatchers() <= queues);
        // The next period is due one interval on: the 10 minutes asked for, raised to WorkManager's least.
        waitFor(() -> scheduled(work) != null && scheduled(work).getMinLatencyMillis() > Duration.ofMinutes(14).toMillis());
        assertTrue(scheduled(work).getMinLatencyMillis() <= PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS);
    }

    @Test
    public void carMissJobChecksAndFinishesWhenTheServerAnswers() {
        signIn("budi");
        long queues = dispatchers();
        // CarMissService is started with the job-dispatcher execute action and tag miss.
        CarMissService job = Robolectric.buildService(CarMissService.class,
                new Intent("com.firebase.jobdispatcher.ACTION_EXECUTE").putExtra("tag", "miss")).create().startCommand(0, 1).get();
        // The notification is posted during startCommand, before the server answers.
        assertEquals("Checking miss car", notification(11).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The service stops itself once answered, but the notification stays until five more
        // seconds pass.
        waitFor(() -> shadowOf(job).isStoppedBySelf());
        assertNotNull(notification(11));
        idle(Duration.ofSeconds(5));
        assertNull(notification(11));
        waitFor(() -> dispatchers() <= queues);
    }

    @Test
    public void missServiceOnceStartedPollsTheCustomersVehicles() {
        signIn("budi");
        long queues = dispatchers();
        ServiceController<MissService> miss = Robolectric.buildService(MissService.class).create().startCommand(0, 1);
        // Car 660 has no status before the check; one miss interval later the server model marks
        // it Miss.
        assertNull(server.model().car("660").status);
        idle(Duration.ofMillis(Config.DEFAULT_INTERVAL_MISS));
        waitFor(() -> "Miss".equals(server.model().car("660").status));
        // A second start replaces the request queue; stopping the service stops it.
        miss.startCommand(0, 2).destroy();
        waitFor(() -> dispatchers() <= queues);
    }

    /** Volley's live dispatcher threads, five a request queue. */
    private static long dispatchers() {
        // All live threads in the process are counted, so tests compare with a count taken before
        // the work rather than with zero.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher || t instanceof CacheDispatcher).count();
    }

    private static void idle(Duration duration) {
        // Advancing the main looper's clock runs every task posted for that span, which is how the
        // interval timers fire here.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The service the app asked the system to start last of that class. */
    private Intent started(Class<?> service) {
        // Each getNextStartedService call consumes one recorded start, so starts of other classes
        // found before a match are dropped. If no start of the class remains, the test fails.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(service.getName())) return intent;
        }
        fail("not started: " + service.getSimpleName());
        return null;
    }

    private long broadcasts(String action) {
        // Every broadcast the app sent with that action is counted, not just new ones.
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> action.equals(i.getAction())).count();
    }

    /** The settings screen as Home's menu opens it, with its geofence switch. */
    private SwitchPreferenceCompat runGeofenceSwitch() {
        MenuSettings settings = Robolectric.buildActivity(MenuSettings.class).setup().get();
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The preference key is the same config key that the service flag is stored under.
        return fragment.findPreference(Config.CACHE_RUN_GEO_SERVICE);
    }

    /** Gives the vehicle a new fix at the given place now; returns its time. */
    private static String moveTo(String idcar, double lat, double lng) {
        // An empty history would fail here, since the new point copies sat from the last point.
        List<Model.Point> history = server.model().history.get(idcar);
        Model.Point last = history.get(history.size() - 1);
        Model.Point p = new Model.Point();
        // The time is now plus as many seconds as the history holds, so each added point is later
        // than the ones added before it.
        p.tanggal = LocalDateTime.now().plusSeconds(history.size()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        p.acc = "Off";
        p.lat = lat;
        p.lng = lng;
        p.sat = last.sat;
        history.add(p);
        return p.tanggal;
    }

    /** The state GeofenceService keeps for a vehicle in a geofence (its database is used off the main thread). */
    private Car stored(String idcar, String idgeofence) {
        try {
            // The lookup runs on a new single-thread executor and blocks until it finishes;
            // checked failures are rethrown unchecked.
            return Executors.newSingleThreadExecutor().submit(() -> MyDatabase.getDatabase(app).carDao().getCarbyID(idcar, idgeofence)).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private List<String> geofenceAlerts() {
        // Only notifications titled Geofence Alert are kept, and their texts are returned in the
        // order the shadow lists them.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .filter(n -> "Geofence Alert".equals(n.extras.getString(Notification.EXTRA_TITLE)))
                .map(n -> n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()).collect(Collectors.toList());
    }

    private static List<Map<String, String>> geofenceAlarms() {
        // The alarm list is copied before filtering, so the stream does not run over the live list
        // while the server may still be adding to it.
        return new ArrayList<>(server.model().alarms).stream().filter(a -> "Geofence".equals(a.get("alarm"))).collect(Collectors.toList());
    }

    private Notification notification(int id) {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
    }

    /** The JobScheduler job that WorkManager keeps for the work. */
    private JobInfo scheduled(WorkInfo work) {
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            // WorkManager stores the work's id in each job's extras under EXTRA_WORK_SPEC_ID; null
            // means no job is pending for it.
            if (work.getId().toString().equals(job.getExtras().getString("EXTRA_WORK_SPEC_ID"))) return job;
        }
        return null;
    }
}
