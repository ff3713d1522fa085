/*
 * Hosts the main screen: a toolbar, a bottom tab bar, a hidden filter spinner and a search view,
 * each forwarding the user's choice to whatever object is stored in the public spnClick field. On
 * creation it loads MenuListMobil into the container, selects the first tab, starts the ping and
 * geo services and registers a local broadcast receiver for three actions. Logout posts the
 * Firebase ID to the server, then clears saved preferences, stops services and opens Login. Back
 * must be pressed twice within two seconds to close the task.
 */
package com.talvirel.maxtracker;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.android.volley.VolleyError;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.talvirel.maxtracker.component.BottomNavigationViewHelper;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.databinding.ActivityMainBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;
import com.talvirel.maxtracker.function.NotificationUtils;
import com.talvirel.maxtracker.menu.MenuListMobil;
import com.talvirel.maxtracker.menu.MenuSettings;
import com.talvirel.maxtracker.menu.login.Login;
import com.talvirel.maxtracker.menu.login.MenuChangePasswod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private ActivityMainBinding mView;


    /**
     * Set from outside through spnClick; this activity only calls it. Tabs send 0 to 3 through
     * OnClick, the spinner sends its position, and both search listener methods send text to
     * OnSearch, where spnClick must already be assigned.
     */
    public interface SpnClick{
        void OnClick(int checked);
        void OnSearch(String s);
        void OnRefresh();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        this.spnClick.OnSearch(query);

        // Returning true marks the query as handled, so the SearchView skips its default submit
        // action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each keystroke is forwarded as well, so the receiver can filter while the user types,
        // not only on submit.
        this.spnClick.OnSearch(newText);
        return true;
    }

    public SpnClick spnClick;

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Each tab maps to a fixed index and toolbar title; for example nav_report sends 1 and
            // shows "Move Vehicle". Returning true marks the tab as selected, while any other id
            // returns false and leaves the selection unchanged.
            switch (item.getItemId()) {
                case R.id.nav_device:
                    // The null check lets the title change even when no callback has been set yet.
                    if(spnClick!=null) spnClick.OnClick(0);
                    getSupportActionBar().setTitle("All Vehicle");
                    return true;
                case R.id.nav_report:
                    if(spnClick!=null) spnClick.OnClick(1);
                    getSupportActionBar().setTitle("Move Vehicle");
                    return true;
                case R.id.nav_alarm:
                    if(spnClick!=null) spnClick.OnClick(2);
                    getSupportActionBar().setTitle("Park Vehicle");
                    return true;
                case R.id.nav_playback:
                    if(spnClick!=null) spnClick.OnClick(3);
                    getSupportActionBar().setTitle("Miss Vehicle");
                    return true;
            }
            return false;
        }
    };
    private FuncApp funcApp;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private IntentFilter intentFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data binding inflates the layout, and mView gives typed access to the navigation bar,
        // toolbar, spinner and label used below.
        mView = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // With readAgain false, defaults from the preference XML are written only once, so values
        // the user changed are kept.
        PreferenceManager.setDefaultValues(this, R.xml.preference, false);
        FuncApp.showLog("Firebase ID gua "+Func.getFirebaseID(this));
        BottomNavigationViewHelper.disableShiftMode(mView.navigation);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Quicksand-Medium.ttf");
        mView.tvLFilter.setTypeface(font);

        funcApp =new FuncApp();

        setSupportActionBar(mView.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
        }

        BottomNavigationView navigation = findViewById(R.id.navigation);
        // The list fragment is placed before the listener is attached and the first tab is
        // selected.
        initView();
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // Selecting the tab here fires the listener, which sets the title "All Vehicle" and passes
        // 0 to the callback if one exists.
        navigation.setSelectedItemId(R.id.nav_device);

        // Spinner entries by position are 0 All, 1 Offline and 2 Online, and this position is what
        // reaches OnClick.
        List<String> list = new ArrayList<String>();
        list.add("All");
        list.add("Offline");
        list.add("Online");

        ArrayAdapter<String> adp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list);
        mView.spnFilter.setAdapter(adp);
        mView.spnFilter.setVisibility(View.GONE);

        // Both services are stopped again in onDestroy and on the logout path.
        Func.startPINGService(getApplicationContext());
        Func.startGEOService(getApplicationContext());

        mView.spnFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                // Spinner indexes 0 to 2 share OnClick with the tab indexes 0 to 3, so the value
                // alone does not reveal which control sent it.
                if(spnClick!=null) spnClick.OnClick(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The filter is kept in a field so onResume can register again with the same three
        // actions.
        intentFilter = new IntentFilter();
        intentFilter.addAction("registrationComplete");
        intentFilter.addAction("pushNotification");
        intentFilter.addAction("shareCar");


        // LocalBroadcastManager delivers to this receiver on the main thread, so showing a Toast
        // here is allowed.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // Actions are compared as exact strings, and an intent without an action is
                // ignored.
                if (intent.getAction() != null) {
                    // checking for type intent filter
                    if (intent.getAction().equals("registrationComplete")) {
                        // subscribe to `global` topic to receive app wide notifications
                        FirebaseMessaging.getInstance().subscribeToTopic("global");

                    } else if (intent.getAction().equals("pushNotification")) {
                        // new push notification is received
                        String message = intent.getStringExtra("message");
                        // Without a "message" extra, getStringExtra returns null and the toast
                        // reads "Notification: null".
                        Toast.makeText(getApplicationContext(), "Notification: " + message, Toast.LENGTH_LONG).show();

                    }else if(intent.getAction().equals("shareCar")){
                        // For shareCar, only a log line is written.
                        FuncApp.showLog("masukkkk");
                    }
                }
            }
        };

        /** register this filter with a broadcast receiver */
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,intentFilter);

    }

    /**
     * replace removes any fragment already in container uye. The transaction joins the back stack,
     * but Back never pops it, because onBackPressed never calls super.
     */
    private void initView() {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.uye, new MenuListMobil());
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * The cleanup in onFinish runs whether or not the request failed, since error is never
     * checked, so a network failure still logs the user out locally.
     */
    private void logOut() {

        funcApp.showProgressBar(this,"Logout..");
        Map<String, String> params = new HashMap<>();
        // The Firebase ID is the only parameter sent to the logout URL.
        params.put("idfirebase",Func.getFirebaseID(getApplicationContext()));
        String url= Config.HTTP_URL_LOGOUT;
        new FuncHTTP.sendRequest(getApplicationContext(), params, url,Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {
                funcApp.hideProgressBar();
                // Cleanup runs before Login starts, and finish() removes this activity so Back
                // from Login cannot return here.
                logout();
                Func.stopPINGService(getApplicationContext());
                Func.stopGEOService(getApplicationContext());
                // The miss service is stopped on this path only, not in onDestroy.
                Func.stopMISSService(getApplicationContext());
                MobilBUS.setNull();
                startActivity(new Intent(getApplicationContext(), Login.class));
                finish();
            }

            @Override
            public void onCancel() {
                // On cancel only the progress bar goes away; the session, services and preferences
                // stay as they were.
                funcApp.hideProgressBar();
            }
        });
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Registering again would add a second entry for the same receiver, so the earlier one goes first.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        // Together with the removal above, this keeps the receiver registered exactly once after
        // onCreate and every later resume.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, intentFilter);

        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(getApplicationContext());
    }


    // tekan dua kali baru close app
    boolean doubleBackToExitPressedOnce = false;
    @Override
    public void onBackPressed() {
        // On a second press inside the 2000 ms window, finishAffinity closes this activity and
        // those below it in the task.
        if (doubleBackToExitPressedOnce) {
            finishAffinity();
            return;
        }

        // Example: a press at t=0 sets the flag and shows the toast, a press at 1.5 s exits, and a
        // press at 2.5 s only shows the toast again.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();

        // A Handler built with no argument uses the current thread's looper, here the main thread,
        // so the flag is reset on the UI thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_utama, menu);


        // Requires menu_utama to hold action_search with a SearchView action view; this activity
        // becomes its listener.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search)
                .getActionView();

        searchView.setOnQueryTextListener(this);

        return true;
    }

    /**
     * Clears the remember-me entry and then every value in the default shared preferences.
     */
    private void logout(){
        Func.updCfg(Config.CACHE_REMEMBER_ME, "",MainActivity.this);
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().clear().apply();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // Only logout contacts the server, while password and settings open their own screens
            // on top of this one.
            case R.id.action_logout:
                logOut();
                return true;
            case R.id.action_change_pass:
                startActivity(new Intent(getApplicationContext(), MenuChangePasswod.class));
                return true;
            case R.id.action_settings:
                startActivity(new Intent(getApplicationContext(), MenuSettings.class));
                return true;
            case R.id.action_refresh:
                // This is called without a null check, so spnClick must be set before refresh is
                // tapped.
                spnClick.OnRefresh();
                return true;
            default:
                // Unknown ids also return true, so they count as handled and are never passed to
                // super.
                return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // getInstance gives one manager per application, so the application context reaches the
        // same manager the receiver was registered with.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mRegistrationBroadcastReceiver);
        // Only the ping and geo services are stopped here; the miss service is left to the logout
        // path.
        Func.stopPINGService(getApplicationContext());
        Func.stopGEOService(getApplicationContext());

    }

}
