/*
 * Runs the main screen. onCreate binds the layout, wires the bottom navigation, filter spinner and
 * search to a single MenuListMobil, starts the GPS and geofence services, and registers a local
 * receiver for token, push and share broadcasts. Filter, search and refresh reach the list through
 * the SpnClick interface, and search and refresh are sent only while the list fragment is
 * attached. Logout tells the server, then on any finish clears settings, stops services and
 * returns to Login. onDestroy unregisters the receiver and stops the two services that onCreate
 * started.
 */
package com.talvirel.maxtracker.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.android.volley.VolleyError;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.BottomNavigationViewHelper;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.component.entitas.MobilGS;
import com.talvirel.maxtracker.databinding.ActivityHomeBinding;
import com.talvirel.maxtracker.databinding.BottomSheetCarBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;
import com.talvirel.maxtracker.function.NotificationUtils;
import com.talvirel.maxtracker.menu.alarm_notice.ui.AlarmNoticeFragment;
import com.talvirel.maxtracker.menu.geofence.MenuGeofence;
import com.talvirel.maxtracker.menu.login.Login;
import com.talvirel.maxtracker.menu.login.MenuChangePasswod;
import com.talvirel.maxtracker.menu.other.AboutApp;
import com.talvirel.maxtracker.menu.report.MenuReportFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Home screen after login: the vehicle list with its filters, search and refresh, and the alarm,
 * notice and report sections in the bottom navigation; geofences, settings and about in the menu.
 */
public class HomeActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private ActivityHomeBinding mView;

    /**
     * These are the callbacks the vehicle list implements: OnClick gets the filter position,
     * OnSearch the query text, and OnRefresh a reload request.
     */
    public interface SpnClick{
        void OnClick(int checked);
        void OnSearch(String s);
        void OnRefresh();
    }

    public SpnClick spnClick;
    /**
     * One instance lives for the activity's whole life, so returning to the Vehicle tab shows the
     * same list and showSection can recognise it by identity.
     */
    private final MenuListMobil menuListMobil = new MenuListMobil();
    private FuncApp funcApp;
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting is handled as one more text change.
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Queries typed while another section is showing are dropped.
        if (menuListMobil.isAdded()) spnClick.OnSearch(newText);
        return true;
    }

    private final BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = item -> {
        switch (item.getItemId()) {
            case R.id.nav_device:
                showSection(menuListMobil, "Vehicle");
                return true;
            case R.id.nav_alarm:
                // The alarm and report sections are built new on each selection.
                showSection(new AlarmNoticeFragment(), "Alarm & Notice");
                return true;
            case R.id.nav_report:
                showSection(new MenuReportFragment(), "Report");
                return true;
        }
        return false;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mView = DataBindingUtil.setContentView(this, R.layout.activity_home);

        // With readAgain false, the defaults from the preference XML are written only the first
        // time, so values the user changed are kept.
        PreferenceManager.setDefaultValues(this, R.xml.preference, false);
        BottomNavigationViewHelper.disableShiftMode(mView.navigation);
        // The font is loaded from assets on each create; a missing font file makes createFromAsset
        // throw.
        mView.tvLFilter.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Quicksand-Medium.ttf"));

        funcApp = new FuncApp();
        // spnClick is set before any listener is wired, because the spinner reports its first
        // selection through it.
        spnClick = menuListMobil;

        setSupportActionBar(mView.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
        }

        mView.navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Selecting the item runs the listener above, so the vehicle list is the first section
        // shown.
        mView.navigation.setSelectedItemId(R.id.nav_device);

        mView.spnFilter.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                Arrays.asList("All", "Move", "Park", "Miss")));
        mView.spnFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                // The position is passed straight on: 0 is All, 1 Move, 2 Park, 3 Miss.
                spnClick.OnClick(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The GPS service starts every time, while the geofence service starts only when
        // run_geofence is on, as Func decides.
        Func.startPINGService(getApplicationContext());
        Func.startGEOService(getApplicationContext());

        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Config.REGISTRATION_COMPLETE.equals(intent.getAction())) {
                    // Once a push token is registered, the device joins the global topic.
                    FirebaseMessaging.getInstance().subscribeToTopic(Config.TOPIC_GLOBAL);
                } else if (Config.PUSH_NOTIFICATION.equals(intent.getAction())) {
                    Toast.makeText(getApplicationContext(), "Notification: " + intent.getStringExtra("message"), Toast.LENGTH_LONG).show();
                } else if (Config.SHARE_CAR.equals(intent.getAction())) {
                    // The share broadcast must carry the vehicle under "mobil", because
                    // showShareCar needs it to be present.
                    showShareCar(intent.getParcelableExtra("mobil"));
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Config.REGISTRATION_COMPLETE);
        intentFilter.addAction(Config.PUSH_NOTIFICATION);
        intentFilter.addAction(Config.SHARE_CAR);
        // The receiver is registered with the local manager, so only broadcasts sent inside this
        // app arrive; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, intentFilter);
    }

    private void showSection(Fragment fragment, String title) {
        // Replacing rather than adding keeps one section at a time in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.uye, fragment).commit();
        // The filter row shows only for the vehicle list; the identity check works because that
        // list is the one kept instance.
        int filter = fragment == menuListMobil ? View.VISIBLE : View.GONE;
        mView.tvLFilter.setVisibility(filter);
        mView.spnFilter.setVisibility(filter);
        if (getSupportActionBar() != null) getSupportActionBar().setTitle(title);
    }

    /**
     * The share sheet of a vehicle: the link opens its position for the hours and minutes given.
     */
    private void showShareCar(MobilGS mobil) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        BottomSheetCarBinding sheet = BottomSheetCarBinding.inflate(getLayoutInflater());
        sheet.tvCar.setText(mobil.getJenis() + " - " + mobil.getNopol());
        sheet.tvStatus.setText(mobil.getStatus());
        sheet.tvAddress.setText(mobil.getAddress());
        sheet.btnShare.setOnClickListener(v -> {
            String hours = String.valueOf(sheet.etHours.getText()).trim();
            String minutes = String.valueOf(sheet.etMinutes.getText()).trim();
            // Empty fields count as 0: hours "2" with minutes left blank give URL_SHARE + id +
            // "&hours=2&minutes=0".
            String link = Config.URL_SHARE + mobil.getId() + "&hours=" + (hours.isEmpty() ? "0" : hours)
                    + "&minutes=" + (minutes.isEmpty() ? "0" : minutes);
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, mobil.getNopol());
            send.putExtra(Intent.EXTRA_TEXT, link);
            // The chooser lets the user pick any app that takes plain text, and the sheet closes
            // once it is launched.
            startActivity(Intent.createChooser(send, "Share " + mobil.getNopol()));
            dialog.dismiss();
        });
        dialog.setContentView(sheet.getRoot());
        dialog.show();
    }

    private void logOut() {
        funcApp.showProgressBar(this, "Logout..");
        Map<String, String> params = new HashMap<>();
        params.put("idfirebase", Func.getFirebaseID(getApplicationContext()));
        // onFinish receives both success and error, so the local logout below goes ahead even when
        // the server call fails; only onCancel keeps the user signed in.
        new FuncHTTP.sendRequest(getApplicationContext(), params, Config.HTTP_URL_LOGOUT, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {
                funcApp.hideProgressBar();
                Func.updCfg(Config.CACHE_REMEMBER_ME, "", HomeActivity.this);
                // Clearing the default preferences wipes every setting, including run_geofence and
                // the map choices, so nothing set by this user remains in them.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().clear().apply();
                Func.stopPINGService(getApplicationContext());
                Func.stopGEOService(getApplicationContext());
                // The miss service is stopped here, on logout, and not in onDestroy.
                Func.stopMISSService(getApplicationContext());
                MobilBUS.setNull();
                startActivity(new Intent(getApplicationContext(), Login.class));
                // Ending this activity keeps Back on the login screen from returning to it.
                finish();
            }

            @Override
            public void onCancel() {
                // The user stays signed in; only the progress bar goes away.
                funcApp.hideProgressBar();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opening the home screen dismisses every notification the app has shown.
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    boolean doubleBackToExitPressedOnce = false;
    @Override
    public void onBackPressed() {
        // A second press within 2000 ms closes every activity of the task through finishAffinity.
        // After that window the handler resets the flag, and a press only warns again.
        if (doubleBackToExitPressedOnce) {
            finishAffinity();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
        // new Handler() uses the looper of the thread it is made on, here the main thread, so the
        // reset runs there.
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_utama, menu);
        // Each keystroke in the search field goes to onQueryTextChange.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_logout:
                logOut();
                return true;
            case R.id.action_change_pass:
                startActivity(new Intent(getApplicationContext(), MenuChangePasswod.class));
                return true;
            case R.id.action_settings:
                startActivity(new Intent(getApplicationContext(), MenuSettings.class));
                return true;
            case R.id.action_geofence:
                startActivity(new Intent(getApplicationContext(), MenuGeofence.class));
                return true;
            case R.id.action_about:
                startActivity(new Intent(getApplicationContext(), AboutApp.class));
                return true;
            case R.id.action_refresh:
                // A refresh asked for while another section is open does nothing.
                if (menuListMobil.isAdded()) spnClick.OnRefresh();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registration in onCreate; after it the activity gets no more
        // broadcasts.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        // Leaving the home screen stops the GPS and geofence services started in onCreate.
        Func.stopPINGService(getApplicationContext());
        Func.stopGEOService(getApplicationContext());
    }
}
