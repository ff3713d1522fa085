/*
 * Builds the settings screen from the preference XML and wires its entries: the version entry
 * shows and toasts the app version, the password entry opens the change-password screen, the
 * geofence switch starts or stops the geofence service, and the logout entry runs logOut. logOut
 * posts the customer and Firebase ids to the logout endpoint. When the request finishes, whatever
 * its outcome, it wipes cached login data, stops the background services, clears the default
 * shared preferences and relaunches the app in a fresh task. The two notification helpers build
 * notifications through NotificationUtils or NotificationCompat and read no state of the fragment.
 */
package com.talvirel.maxtracker.menu.other;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.android.volley.VolleyError;
import com.talvirel.maxtracker.MainActivity;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.component.entitas.NotifGS;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;
import com.talvirel.maxtracker.function.NotificationUtils;
import com.talvirel.maxtracker.menu.HomeActivity;
import com.talvirel.maxtracker.menu.login.Login;
import com.talvirel.maxtracker.menu.login.MenuChangePasswod;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Must run before the findPreference calls, which can only return entries inflated here; a
        // key missing from R.xml.preference comes back as null.
        setPreferencesFromResource(R.xml.preference, rootKey);
        Preference pLogout      = findPreference("prefLogout");
        Preference pVersi_app   = findPreference("prefAppVersion");
        Preference pChangePass   = findPreference("prefChangePass");
        Preference pRunGeo = findPreference("run_geofence");


        // requireNonNull makes a detached fragment fail right here rather than pass a null
        // activity into Func.
        pVersi_app.setSummary(Func.getVersiAPP(Objects.requireNonNull(getActivity())));

        pLogout.setOnPreferenceClickListener(preference -> {
            logOut();

            // Returning true marks the click as handled.
            return true;
        });

        pVersi_app.setOnPreferenceClickListener(preference -> {
            FuncApp.showToast(Func.getVersiAPP(Objects.requireNonNull(getActivity())), getActivity());
            return true;
        });

        pChangePass.setOnPreferenceClickListener(preference -> {
            Intent intent = new Intent(getActivity(), MenuChangePasswod.class);
            startActivity(intent);
            return true;
        });

        pRunGeo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The switch acts on the service state reported by Func, not on newValue: if the
                // service can run it is stopped, otherwise it is started with the flag true.
                boolean isRunGeo = Func.canRunServiceGEO(getActivity());
                FuncApp.showLog("asdasdsad " + isRunGeo);
                if (isRunGeo) {
                    Func.stopGEOService(getActivity()); } else { Func.startGEOService(getActivity(), true); }
                // Returning true lets the preference store the new switch value.
                return true;
            }
        });

    }

    /**
     * Builds a test notification through NotificationUtils with a GEOFENCE-typed NotifGS; the
     * flags on the MainActivity intent start it in a new task that replaces the existing one when
     * the intent is launched.
     */
    private void notifTest() {
        Intent intent   = new Intent(getActivity(), MainActivity.class);
        NotificationUtils mNotificationUtils = new NotificationUtils(getActivity());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        NotifGS notifGS = new NotifGS();
        notifGS.setType("GEOFENCE");

        mNotificationUtils.showNotificationMessage("Testing",
                "papa mau testinf",
                "1672367236",
                intent,
                "", notifGS);
    }

    private void showNotificationGeo(String cMsg) {
        final NotificationUtils mNotificationUtils = new NotificationUtils(getActivity());
        Intent    intent = new Intent(getActivity(), HomeActivity.class);
        final PendingIntent pendingIntent;
        // From Android 12 (VERSION_CODES.S) a PendingIntent must declare its mutability, so
        // FLAG_IMMUTABLE is added there; older versions pass no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }else{
            pendingIntent = PendingIntent.getActivity(getActivity(), 0, intent, 0);
        }
        // setAutoCancel removes the notification when tapped, BigTextStyle lets a long cMsg expand
        // past one line, and setWhen takes the current time after a round trip through Func's
        // string format.
        Notification mNotification = new NotificationCompat.Builder(getActivity(), "default_channel_id")
                .setSmallIcon(R.mipmap.ic_launcher_normal)
                .setContentTitle("Geofence Alert")
                .setAutoCancel(true)
                .setContentText(cMsg)
                .setWhen(Func.stringToDate(Func.getDateTimeNow()).getTime())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(cMsg))
                .setLargeIcon(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_launcher_normal))
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setPriority(Notification.PRIORITY_HIGH)
                .build();
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The id is the current time in whole seconds, so each call posts a new notification
            // unless two come within the same second, in which case the later replaces the
            // earlier.
            notificationManager.notify((int) (System.currentTimeMillis() / 1000), mNotification);
        }
    }

    /**
     * Shows a progress bar, then sends the cached customer id and this device's Firebase id to the
     * logout endpoint; all local cleanup happens in the callback.
     */
    private void logOut(){
        FuncApp funcApp = new FuncApp();
        funcApp.showProgressBar(getActivity(),"Logout..");
        Map<String, String> para = new HashMap<>();

        String firebaseId = Func.getFirebaseID(getActivity());
        para.put("id_customer", Func.aCfg(Config.CACHE_IDCUSTOMER, getActivity()));
        para.put("idfirebase",firebaseId);
        // onFinish does not check cResponse or error: the session is cleared whether the server
        // replied or the request failed, so logout completes locally either way.
        new FuncHTTP.sendRequest(getActivity(), para, Config.HTTP_URL_LOGOUT, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {
                funcApp.hideProgressBar();
                Func.updCfg(Config.CACHE_REMEMBER_ME, "",getActivity());
                Func.updCfg(Config.CACHE_USER_MLEBU, "",getActivity());
                Func.updCfg(Config.CACHE_PAS_MLEBU, "",getActivity());
                Func.updCfg(Config.CACHE_IDCUSTOMER, "",getActivity());
                Func.stopGEOService(getActivity());
                Func.updCfg(Config.CACHE_RUN_GEO_SERVICE, false, getActivity());
                Func.stopPINGService(getActivity());
                // Resets the shared MobilBUS instance, the source other screens such as the
                // command report read their vehicle list from.
                MobilBUS.setNull();
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                // Removes every key in the default shared preferences file, not only the ones
                // reset above.
                preferences.edit().clear().apply();

                // The launch intent targets the package's launcher activity; NEW_TASK with
                // CLEAR_TASK discards the whole back stack so Back cannot return to a logged-in
                // screen. Login is opened instead when the package has no launch intent.
                Intent restart = Objects.requireNonNull(getActivity()).getPackageManager().
                        getLaunchIntentForPackage(getActivity().getPackageName());
                if (restart == null) {
                    startActivity(new Intent(getActivity(), Login.class));
                }else {
                    restart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    restart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(restart);
                }
            }

            @Override
            public void onCancel() {
                // Cancel only hides the progress bar and leaves all cached login data as it was.
                funcApp.hideProgressBar();
            }
        });

    }
}
