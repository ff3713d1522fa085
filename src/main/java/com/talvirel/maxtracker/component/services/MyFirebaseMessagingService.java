/*
 * Receives Firebase Cloud Messaging data messages, turns them into system notifications and keeps
 * the device's registration token. handleNotif maps the data payload into a NotifGS and checks the
 * user's alarm or security switch. It then builds the display text, broadcasts it locally when the
 * app is in the foreground, and posts a notification through NotificationUtils. onNewToken stores
 * a new token in private preferences and announces it with a local broadcast.
 */
package com.talvirel.maxtracker.component.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talvirel.maxtracker.component.entitas.NotifGS;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.NotificationUtils;
import com.talvirel.maxtracker.menu.HomeActivity;
import com.talvirel.maxtracker.menu.alarm_notice.ui.alarm.MenuAlarmDetail;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    private NotificationUtils notificationUtils;

    /**
     * Called by Firebase for each incoming message; all handling is in handleNotif, which catches
     * its own exceptions.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        handleNotif(remoteMessage);
      FuncApp.showLog("Firebase msg " + remoteMessage.getData().toString() );

    }

    /**
     * Expected data keys are type, datetime, tanggalbeat, idcar, nopol, lat, lng, id, title and
     * message. A missing "type" or "message" throws on dereference; the catch logs it and the
     * message is dropped without a notification.
     */
    private void handleNotif(RemoteMessage remoteMessage) {
        try {
            FuncApp.showLog("Firebase msg " + remoteMessage.getData() );
            // memverifikasi data json objek dlm push notif
            Map<String, String> json = remoteMessage.getData();
            NotifGS gs=new NotifGS();
            gs.setType(json.get("type").toUpperCase());
            gs.setDatetime(json.get("datetime"));
            gs.setTanggalbeat(json.get("tanggalbeat"));
            gs.setIdcar(json.get("idcar"));
            gs.setNopol(json.get("nopol"));
            gs.setLat(json.get("lat"));
            gs.setLng(json.get("lng"));
            gs.setId(json.get("id"));
            gs.setTittle(json.get("title"));

            // The text falls back to the current time when the payload has no datetime, while the
            // raw datetime is what is passed on as the timestamp.
            String cDate = gs.getDatetime()!=null ? gs.getDatetime():Func.getDateTimeNow();
            // The type was upper-cased above, so "alarm" and "Alarm" also count as ALARM.
            boolean isAlarm = gs.getType().equals("ALARM");
            String cMsg;
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // Both switches default to true, so notifications appear until the user turns them
            // off; ALARM messages check cache_notif_alarm and every other type checks
            // cache_notif_guard.
            boolean enableSecurity = pref.getBoolean("cache_notif_guard", true);
            FuncApp.showLog("Testtt " + enableSecurity);
            if (isAlarm) {
                FuncApp.showLog("Mask alam ");
                boolean enableAlarm = pref.getBoolean("cache_notif_alarm", true);
                if (!enableAlarm) return;
                // A message containing "miss car" in any case is rewritten with the time elapsed
                // since tanggalbeat, giving "Lost Communication for <elapsed> - <nopol> <date>".
                if (json.get("message").toLowerCase().contains("miss car")){
                    cMsg = "Lost Communication for " + Func.getElapsedTime(Func.stringToDate(gs.getTanggalbeat()))+ " - " + gs.getNopol() + " " + cDate;
                } else {
                    cMsg =  json.get("message")+ ", " + gs.getNopol() + " " + cDate;
                }
            } else {
                FuncApp.showLog("Mask gg ");
                if (!enableSecurity) return;
                cMsg = json.get("message") + " - " + cDate ;
            }
            gs.setMessage(cMsg);
            FuncApp.showLog("Firebase " + gs.toString());
            String title =gs.getTittle();
            String message =gs.getMessage();
            // cek the app is running
            if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
                // the apps is executed
                Intent pushNotification = new Intent("pushNotification");pushNotification.putExtra("message", message);
                // Only a foreground app gets the text through the local "pushNotification"
                // broadcast; the system notification below is posted in both cases.
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
            }
            Intent resultIntent;

            // A tap on an alarm opens MenuAlarmDetail, any other type opens HomeActivity; the
            // NotifGS and the built message travel as extras.
            if (isAlarm)
                resultIntent = new Intent(getApplicationContext(), MenuAlarmDetail.class);
            else
                resultIntent = new Intent(getApplicationContext(), HomeActivity.class);
            resultIntent.putExtra("data", gs);
            resultIntent.putExtra("message", message);
            showNotificationMessage(getApplicationContext(), title, message, gs.getDatetime(), resultIntent,gs);

        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }
    /**
     * NEW_TASK lets the activity start from a non-activity context, and CLEAR_TASK drops the
     * existing task so the tapped screen starts fresh; an empty image URL is passed.
     */
    public void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent, NotifGS n) {
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent,"",n);
    }
    private void showNotificationMessageWithBigImage(Context context, String title, String message, String timeStamp, Intent intent, String imageUrl) {
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl,null);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        FuncApp.showLog("UBAH FIREBASE TOKEN NEW " + token);
        storeRegIdInPref(token);
        FuncApp.showLog("Firebase  uye" + token);
        sendRegistrationToServer(token);
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);

    }
    private void sendRegistrationToServer(final String token) {
        Log.e(TAG, "sendRegistrationToServer: " + token);
    }

    private void storeRegIdInPref(String token) {
        // MODE_PRIVATE: only this app can read the stored token.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", token);
        editor.apply();
    }

}
