/*
 * Robolectric tests that start from the launcher or a signed-in home screen and check which
 * screen, text, service, toast or notification each action leads to. signedInHome signs in as budi
 * and then uses openHome, which waits until the vehicle list has a bound row for every adapter
 * item. screen gathers the visible texts of an activity's whole window, so assertions can compare
 * the labels in the order they are shown. The push tests build MyFirebaseMessagingService directly
 * and send it a message intent while a home screen is open.
 */
package com.talvirel.maxtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.GPSService;
import com.talvirel.maxtracker.component.services.GeofenceService;
import com.talvirel.maxtracker.component.services.MyFirebaseMessagingService;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.menu.HomeActivity;
import com.talvirel.maxtracker.menu.MenuSettings;
import com.talvirel.maxtracker.menu.geofence.MenuGeofence;
import com.talvirel.maxtracker.menu.login.Login;
import com.talvirel.maxtracker.menu.login.MenuChangePasswod;
import com.talvirel.maxtracker.menu.other.AboutApp;
import com.talvirel.maxtracker.menu.report.TravelReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Home, the screen a login lands on, and the sections it opens (the share sheet: VehicleListJobsTest). */
public class HomeJobsTest extends JobTestBase {

    /** Home as a signed-in user finds it, with the vehicle list loaded. */
    static HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rvMobil);
        // Comparing the child count with the item count waits until every row is laid out on
        // screen, not only until the data has loaded.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() == list.getAdapter().getItemCount());
        return home;
    }

    private HomeActivity signedInHome() {
        signIn("budi");
        return openHome();
    }

    private static List<String> screen(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    @Test
    public void aLoginLandsOnHomeWithTheVehicleListFilledAndTheServicesRunning() {
        // The device gets a push token before it logs in.
        deliverToken("token-budi");
        // Starts with the package's launch intent, as the launcher would; the splash screen then
        // leads on to Login.
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Login login = follow(splash);
        ((EditText) login.findViewById(R.id.etUsername)).setText("budi");
        ((EditText) login.findViewById(R.id.etPassword)).setText("rahasia");
        login.findViewById(R.id.btnLogin).performClick();
        // The login answer arrives asynchronously, so the test waits until the next screen has
        // been started.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        HomeActivity home = follow(login);
        RecyclerView list = home.findViewById(R.id.rvMobil);
        waitFor(() -> list.getChildCount() == 3);
        // The whole window in on-screen order: the toolbar and search/filter labels, each
        // vehicle's "name - plate" and IMEI, then the bottom navigation labels.
        assertEquals(List.of("Vehicle", "Search", "Filter", "All", "Toyota Avanza - B 1234 XYZ", "IMEI : 860000000000658",
                "Mitsubishi L300 - B 5678 ABC", "IMEI : 860000000000659", "Isuzu Elf - B 9012 DEF", "IMEI : 860000000000660",
                "Vehicles", "Alarm", "Report"), screen(home));
        List<String> services = new ArrayList<>();
        // Drains every started service, and containsAll lets other services be started as well.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) services.add(started.getComponent().getClassName());
        assertTrue(services.containsAll(List.of(GPSService.class.getName(), GeofenceService.class.getName())));
    }

    @Test
    public void theAlarmAndNoticeTabsOpenFromTheBottomNavigation() {
        HomeActivity home = signedInHome();
        home.findViewById(R.id.nav_alarm).performClick();
        waitFor(() -> screen(home).contains("Overspeed"));
        assertEquals("Alarm & Notice", home.getSupportActionBar().getTitle());
        // The filter spinner is hidden on the alarm tab and shown again once the device tab is
        // back.
        assertEquals(View.GONE, home.findViewById(R.id.spnFilter).getVisibility());
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals(List.of("Alarm", "Notice"), List.of(tabs.getTabAt(0).getText(), tabs.getTabAt(1).getText()));
        tabs.getTabAt(1).select();
        waitFor(() -> screen(home).contains("KIR inspection is due"));

        home.findViewById(R.id.nav_device).performClick();
        waitFor(() -> screen(home).contains("Toyota Avanza - B 1234 XYZ"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.spnFilter).getVisibility());
    }

    @Test
    public void theReportsOpenFromTheBottomNavigation() {
        HomeActivity home = signedInHome();
        home.findViewById(R.id.nav_report).performClick();
        waitFor(() -> home.findViewById(R.id.crdTravelReport) != null);
        assertEquals("Report", home.getSupportActionBar().getTitle());
        home.findViewById(R.id.crdTravelReport).performClick();
        // Only the intent is checked; the report screen itself is never built.
        assertEquals(TravelReportActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void geofencesOpenFromTheMenu() {
        HomeActivity home = signedInHome();
        shadowOf(home).clickMenuItem(R.id.action_geofence);
        MenuGeofence geofences = follow(home);
        waitFor(() -> screen(geofences).containsAll(List.of("Kantor", "Gudang")));
    }

    @Test
    public void settingsOpenFromTheMenu() {
        HomeActivity home = signedInHome();
        shadowOf(home).clickMenuItem(R.id.action_settings);
        MenuSettings settings = follow(home);
        waitFor(() -> screen(settings).containsAll(List.of("Settings", "Geofence service", "Change password", "App version")));
    }

    @Test
    public void changePasswordOpensFromTheMenu() {
        HomeActivity home = signedInHome();
        shadowOf(home).clickMenuItem(R.id.action_change_pass);
        assertEquals(MenuChangePasswod.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutOpensFromTheMenuWithTheCustomersContacts() {
        HomeActivity home = signedInHome();
        shadowOf(home).clickMenuItem(R.id.action_about);
        AboutApp about = follow(home);
        assertTrue(screen(about).containsAll(List.of("Jl. Merdeka 1, Jakarta", "budi@example.com")));
    }

    @Test
    public void logoutFromTheMenuForgetsTheDeviceAndReturnsToLogin() {
        deliverToken("token-budi");
        // The server's customer 15 holds the device's token, which logout must clear along with
        // the cached customer id.
        server.model().customer("15").idfirebase = "token-budi";
        HomeActivity home = signedInHome();
        shadowOf(home).clickMenuItem(R.id.action_logout);
        waitFor(home::isFinishing);
        assertEquals(Login.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(server.model().customer("15").idfirebase);
        assertNull(Func.aCfg(Config.CACHE_IDCUSTOMER, app));
    }

    @Test
    public void aPushWhileHomeIsOpenIsToastedAndComingBackClearsTheTray() {
        signIn("budi");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // The extras form a "guard" data message from the global topic, and startCommand delivers
        // it as a push would arrive.
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .putExtra("from", "/topics/global").putExtra("type", "guard").putExtra("title", "Guard")
                .putExtra("message", "Guard alert B 5678 ABC").putExtra("datetime", "2024-03-05 10:00:00")).create().startCommand(0, 1);
        // The toast is "Notification: " followed by the message, " - " and the datetime.
        waitFor(() -> "Notification: Guard alert B 5678 ABC - 2024-03-05 10:00:00".equals(ShadowToast.getTextOfLatestToast()));
        NotificationManager tray = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(tray).getAllNotifications().size());
        // One notification is in the tray, and pausing and resuming home removes it.
        controller.pause().resume();
        assertEquals(0, shadowOf(tray).getAllNotifications().size());
    }

    @Test
    public void theOlderMainScreenStillOpensWithTheVehicleList() {
        signIn("budi");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> screen(main).containsAll(List.of("All Vehicle", "Toyota Avanza - B 1234 XYZ", "Isuzu Elf - B 9012 DEF")));
    }

    @Test
    public void theOlderMainScreenToastsAPushOnceAfterComingBackAndClosesAtLogout() {
        signIn("budi");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor(() -> screen(main).contains("Toyota Avanza - B 1234 XYZ"));
        controller.pause().resume();
        // The count is taken after the resume, so the push must add exactly one toast, not one per
        // resume.
        int toasts = ShadowToast.shownToastCount();
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .putExtra("from", "/topics/global").putExtra("type", "guard").putExtra("title", "Guard")
                .putExtra("message", "Guard alert B 5678 ABC").putExtra("datetime", "2024-03-05 10:00:00")).create().startCommand(0, 1);
        waitFor(() -> "Notification: Guard alert B 5678 ABC - 2024-03-05 10:00:00".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        // Logout from the older screen must also finish it and start Login.
        shadowOf(main).clickMenuItem(R.id.action_logout);
        waitFor(main::isFinishing);
        assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
