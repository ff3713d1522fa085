/*
 * Robolectric tests that drive the alarm and notice tabs, the push-message service, its
 * notifications and the notification switches against the server model reached through the
 * inherited server field. Pushes are built as message intents and run through
 * MyFirebaseMessagingService, and notifications are read back through the shadow
 * NotificationManager. Map screens are checked by reading markers from the map fragment's view
 * once at least one marker exists. Each test that needs a customer calls signIn before opening
 * screens, and brokenAnswers makes chosen server requests return plain text instead of data.
 */
package com.talvirel.maxtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.talvirel.maxtracker.component.services.MyFirebaseMessagingService;
import com.talvirel.maxtracker.menu.HomeActivity;
import com.talvirel.maxtracker.menu.MenuSettings;
import com.talvirel.maxtracker.menu.alarm_notice.ui.alarm.MenuAlarmDetail;
import com.talvirel.maxtracker.menu.alarm_notice.ui.alarm.MenuListAlarm;
import com.talvirel.maxtracker.menu.alarm_notice.ui.alarm.MenuMapsAlarm;
import com.talvirel.maxtracker.menu.login.Login;
import com.talvirel.maxtracker.menu.maps.MenuMaps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The alarm and notice tabs, push messages, their notifications and settings. */
public class AlarmNoticeJobsTest extends JobTestBase {

    @Test
    public void alarmTabListsTheCustomersAlarmsNewestFirstAndOpensOneOnTheMap() {
        signIn("budi");
        HomeActivity home = openHome();
        home.findViewById(R.id.nav_alarm).performClick();
        // Exactly three rows must appear: the signed-in customer's alarms only, so a vehicle of
        // another customer must stay absent.
        waitFor(() -> home.findViewById(R.id.rvAlarm) != null && ((RecyclerView) home.findViewById(R.id.rvAlarm)).getChildCount() == 3);
        RecyclerView list = home.findViewById(R.id.rvAlarm);
        List<String> rows = visibleTexts(list);
        assertTrue(rows.toString(), rows.containsAll(List.of("Overspeed", "Door Open", "Power Cut", "B 1234 XYZ", "Toyota Avanza")));
        // Newest-first order: the Overspeed row must come before the Door Open row.
        assertTrue(rows.indexOf("Overspeed") < rows.indexOf("Door Open"));
        assertFalse(rows.contains("D 4321 GHI"));

        // Tapping the first row's main layout starts MenuMapsAlarm from home, which follow returns
        // as a running activity.
        list.getChildAt(0).findViewById(R.id.lyMain).performClick();
        MenuMapsAlarm map = follow(home);
        // The first alarm in the server model is the one shown in the first row, so its fields
        // must match the marker.
        Map<String, String> alarm = server.model().alarms.get(0);
        Marker marker = map(map).getMarkers().get(0);
        assertEquals("B 1234 XYZ - Toyota Avanza", marker.getTitle());
        // The snippet joins the alert type and the alarm's tanggal field on two lines.
        assertEquals("Alert type : Overspeed\nTime : " + alarm.get("tanggal"), marker.getSnippet());
        assertEquals(Double.parseDouble(alarm.get("lat")), marker.getPosition().latitude, 1e-9);
        // The map opens the marker's info window by itself, without a tap.
        assertTrue(marker.isInfoWindowShown());
    }

    @Test
    public void noticeTabListsTheCustomersNotices() {
        signIn("budi");
        HomeActivity home = openHome();
        home.findViewById(R.id.nav_alarm).performClick();
        waitFor(() -> home.findViewById(R.id.tabLayout) != null);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView list = home.findViewById(R.id.rvNotice);
        // Two notice rows are expected; the Oil change due notice must not be listed.
        waitFor(() -> list.getChildCount() == 2);
        List<String> rows = visibleTexts(list);
        assertTrue(rows.toString(), rows.containsAll(List.of("Isuzu Elf", "B 9012 DEF", "KIR inspection is due", "Service due at 40500 km")));
        assertFalse(rows.contains("Oil change due"));
    }

    @Test
    public void alarmAndNoticeListsShowAServerErrorTextAsAToast() {
        signIn("budi");
        // Both list requests answer with plain text, which each tab must show in a toast after its
        // fixed prefix.
        brokenAnswers.put("loadAlarmCustomer", "Warning: alarms are down");
        brokenAnswers.put("loadNoticeCustomer", "Warning: notices are down");
        HomeActivity home = openHome();
        home.findViewById(R.id.nav_alarm).performClick();
        waitFor(() -> ShadowToast.showedToast("Gagal memuat geofence Warning: alarms are down"));
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitFor(() -> ShadowToast.showedToast("Gagal memuat geofence Warning: notices are down"));

        // showedToast searches every toast since the last reset, so resetting makes the next wait
        // prove that MenuListAlarm raised its own toast.
        ShadowToast.reset();
        // MenuListAlarm, started directly with a car id and plate, goes through the same failing
        // alarm request.
        Robolectric.buildActivity(MenuListAlarm.class, new Intent(app, MenuListAlarm.class).putExtra("car", "658").putExtra("nopol", "B 1234 XYZ")).setup();
        waitFor(() -> ShadowToast.showedToast("Gagal memuat geofence Warning: alarms are down"));
    }

    @Test
    public void alarmPushPostsANotificationThatOpensTheAlarmToTurnOff() {
        signIn("budi");
        push("type", "alarm", "id", "901", "idcar", "658", "nopol", "B 1234 XYZ", "lat", "-6.2101", "lng", "106.8267",
                "datetime", "2024-03-05 09:12:00", "title", "Alarm", "message", "Overspeed");
        // The notification id is the push's id field, here 901.
        Notification n = notifications().getNotification(901);
        assertEquals("Alarm", n.extras.getString(Notification.EXTRA_TITLE));
        // The text is built as message, comma, plate, a space, then the datetime.
        assertEquals("Overspeed, B 1234 XYZ 2024-03-05 09:12:00", n.extras.getString(Notification.EXTRA_TEXT));

        // The intent saved inside the PendingIntent is launched as a tap would launch it.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        MenuAlarmDetail detail = Robolectric.buildActivity(MenuAlarmDetail.class, tap).setup().get();
        // Opening the detail cancels the notification that led to it.
        assertNull(notifications().getNotification(901));
        Marker marker = map(detail).getMarkers().get(0);
        assertEquals("B 1234 XYZ", marker.getTitle());
        assertEquals(-6.2101, marker.getPosition().latitude, 1e-9);
        assertTrue(visibleTexts(detail.findViewById(R.id.tvDate).getRootView()).containsAll(List.of("2024-03-05 09:12:00", "B 1234 XYZ",
                "-6.2101 - 106.8267", "Overspeed, B 1234 XYZ 2024-03-05 09:12:00")));

        // The marker starts with a plain icon that is replaced later; the test below shows the
        // icon stays plain when the car detail request fails.
        BitmapDescriptor plain = marker.getIcon();
        waitFor(() -> marker.getIcon() != plain);

        // Turning the alarm off hides the button, shows a success dialog and marks the alarm
        // Deactivated in the server model.
        detail.findViewById(R.id.btnTurnOff).performClick();
        waitFor(() -> detail.findViewById(R.id.btnTurnOff).getVisibility() == View.GONE);
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Success turning off alarm"));
        assertEquals("Deactivated", server.model().alarms.get(0).get("aktifalarm"));

        View mapView = detail.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        long now = SystemClock.uptimeMillis();
        // A down and an up event at the same point act as a tap on the map, which opens the live
        // MenuMaps screen.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        MenuMaps live = follow(detail);
        // The live map adds an alarm-tagged marker for the vehicle, which a toast says is
        // temporary.
        waitFor(() -> map(live).getMarkers().stream().anyMatch(m -> "alarm".equals(m.getTag()) && "B 1234 XYZ".equals(m.getTitle())));
        assertEquals("Alarm Marker will be removed after 2 minutes from now", ShadowToast.getTextOfLatestToast());

        // The up arrow asks for confirmation first; confirming finishes the detail and starts
        // SplashActivity.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        MaterialDialog leave = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(leave.getView()).contains("Are you sure want to leave this menu, because you cannot open this menu again except from Alarm Notification ?"));
        leave.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAlarmWhoseCarTheServerCannotDescribeKeepsItsPlainMarker() {
        signIn("budi");
        // The car detail request fails with plain text, so the marker's icon must never be
        // replaced.
        brokenAnswers.put("loaddetailmobil", "Warning: some text");
        push("type", "alarm", "id", "901", "idcar", "658", "nopol", "B 1234 XYZ", "lat", "-6.2101", "lng", "106.8267",
                "datetime", "2024-03-05 09:12:00", "title", "Alarm", "message", "Overspeed");
        Intent tap = shadowOf(notifications().getNotification(901).contentIntent).getSavedIntent();
        MenuAlarmDetail detail = Robolectric.buildActivity(MenuAlarmDetail.class, tap).setup().get();
        Marker marker = map(detail).getMarkers().get(0);
        BitmapDescriptor plain = marker.getIcon();
        detail.findViewById(R.id.btnTurnOff).performClick();
        waitFor(() -> detail.findViewById(R.id.btnTurnOff).getVisibility() == View.GONE);
        assertEquals(plain, marker.getIcon());
    }

    @Test
    public void otherPushesPostASecurityNotificationThatOpensHome() {
        signIn("budi");
        openHome();
        // A push type with no screen of its own, and empty coordinates, still posts a notification
        // and, with Home open, a toast.
        push("type", "guard", "id", "5", "nopol", "B 5678 ABC", "lat", "", "lng", "", "datetime", "2024-03-05 10:00:00",
                "title", "Guard", "message", "B 5678 ABC moved while guarded");
        assertEquals("Notification: B 5678 ABC moved while guarded - 2024-03-05 10:00:00", ShadowToast.getTextOfLatestToast());
        Notification n = notifications().getAllNotifications().get(0);
        assertEquals("B 5678 ABC moved while guarded - 2024-03-05 10:00:00", n.extras.getString(Notification.EXTRA_TEXT));
        // Tapping this kind of notification opens HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // An uppercase ALARM push titled Miss car gets a text counting the time since tanggalbeat.
        // The count grows with the current time, so only its shape is matched.
        push("type", "ALARM", "id", "77", "nopol", "B 9012 DEF", "lat", "-6.3", "lng", "106.9", "datetime", "2024-03-05 10:00:00",
                "tanggalbeat", "2024-03-05 08:30:00", "title", "Miss car", "message", "Miss Car");
        String text = notifications().getNotification(77).extras.getString(Notification.EXTRA_TEXT);
        assertTrue(text, text.matches("Lost Communication for \\d+d.* - B 9012 DEF 2024-03-05 10:00:00"));
    }

    @Test
    public void pushesThatShowNothing() {
        // A push without a type posts nothing.
        push("id", "1", "lat", "0", "lng", "0", "message", "no type");
        assertEquals(0, notifications().size());

        AppCompatActivity settings = Robolectric.buildActivity(MenuSettings.class).setup().get();
        // Toggling the Guard notifications preference blocks geofence pushes while alarm pushes
        // still post; toggling Alarm notifications then blocks alarm pushes too.
        clickText(settings, "Guard notifications");
        push("type", "GEOFENCE", "id", "2", "lat", "0", "lng", "0", "title", "Geofence", "message", "B 1234 XYZ left Kantor");
        assertEquals(0, notifications().size());
        push("type", "ALARM", "id", "3", "lat", "0", "lng", "0", "title", "Alarm", "message", "Door Open");
        assertNotNull(notifications().getNotification(3));

        clickText(settings, "Alarm notifications");
        push("type", "ALARM", "id", "4", "lat", "0", "lng", "0", "title", "Alarm", "message", "Door Open");
        assertNull(notifications().getNotification(4));
    }

    @Test
    public void aNewTokenIsSubscribedToTheGlobalTopicAndSentAtTheNextLogin() {
        signIn("budi");
        openHome();
        // The topics are cleared first, so finding global afterwards proves that the new-token
        // handler subscribed to it.
        FirebaseMessaging.getInstance().getSubscribedTopics().clear();
        deliverToken("token-b7");
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("global"));

        // A later login, as a different customer, sends the stored token, which the server model
        // keeps as that customer's idfirebase.
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((TextView) login.findViewById(R.id.etUsername)).setText("sari");
        ((TextView) login.findViewById(R.id.etPassword)).setText("sari123");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> "token-b7".equals(server.model().customer("16").idfirebase));
    }

    private HomeActivity openHome() {
        return Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    }

    private void push(String... data) {
        // The intent mimics a message from the global topic, and the data arrives as key and value
        // pairs; an odd count of arguments fails on the last key.
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtra("from", "/topics/global");
        for (int i = 0; i < data.length; i += 2) message.putExtra(data[i], data[i + 1]);
        // Starting the service with the message intent runs it as a delivered push.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        waitFor(() -> true);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static GoogleMap map(AppCompatActivity activity) {
        // It waits for the first marker, so callers can read getMarkers().get(0) at once.
        GoogleMap map = map(activity.getSupportFragmentManager().findFragmentById(R.id.map).getView());
        waitFor(() -> !map.getMarkers().isEmpty());
        return map;
    }

    /** Taps the row that shows the text, as the user does in a list. */
    static void clickText(Activity activity, String text) {
        // It first waits until a view with that text exists in the window.
        waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        waitFor(() -> true);
    }
}
