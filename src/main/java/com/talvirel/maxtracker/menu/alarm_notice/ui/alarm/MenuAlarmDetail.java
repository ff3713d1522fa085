/*
 * Shows one alarm notification, passed in as a NotifGS under the extra "data". onCreate removes
 * its system notification, fills the text fields and wires the turn-off button. When the map is
 * ready, it centres on the alarm location, writes the reverse-geocoded street into tvNamaJalan and
 * places a marker whose icon is later replaced by the car picture fetched from the server and
 * scaled for screen density. Tapping the map opens MenuMaps with the same notification. onMapReady
 * depends on notifGS, which onCreate sets before the main thread can deliver the map callback.
 */
package com.talvirel.maxtracker.menu.alarm_notice.ui.alarm;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.SplashActivity;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.entitas.MobilGS;
import com.talvirel.maxtracker.component.entitas.NotifGS;
import com.talvirel.maxtracker.databinding.ActivityMenuAlarmDetailBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;
import com.talvirel.maxtracker.menu.maps.MenuMaps;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MenuAlarmDetail extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMapClickListener{

    private ActivityMenuAlarmDetailBinding mView;
    private NotifGS notifGS;
    private Gson gson;
    private FuncApp funcApp;

    /**
     * Created inside onMapReady's posted block; getSomeAddress relies on it already being set.
     */
    private static Geocoder geo;
    private GoogleMap mMap;
    private SupportMapFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = DataBindingUtil.setContentView(this, R.layout.activity_menu_alarm_detail);
        mapFragment = new SupportMapFragment();
        gson = new Gson();
        funcApp = new FuncApp();

        // Uses the map fragment declared in the layout under R.id.map; getMapAsync later delivers
        // onMapReady on the main thread.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // The rest of the activity reads this without null checks, so the launching intent must
        // carry a NotifGS under "data".
        notifGS = getIntent().getParcelableExtra("data");

        // start ping and geo services
        Func.startPINGService(getApplicationContext());
        Func.startGEOService(getApplicationContext());

        // Text from the "message" extra is shown as is in tvMsg.
        String cMsg = getIntent().getStringExtra("message");

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Alarm");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black);

        // The alarm id is parsed as an int and used as the notification id to cancel. A
        // non-numeric id throws NumberFormatException and stops onCreate.
        int notifId = Integer.parseInt(notifGS.getId());
        // remove notification from system tray
        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != mNotificationManager) {
            mNotificationManager.cancel(notifId); // notif id
        }

        mView.tvDate.setText(notifGS.getDatetime());
        mView.tvNopol.setText(notifGS.getNopol());
        mView.tvLatLng.setText(notifGS.getLat() + " - " + notifGS.getLng());
        mView.tvMsg.setText(cMsg);

        mView.btnTurnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // turn off in server
                turnOffAlarm();
            }
        });

    }

    /**
     * Picks a square marker size from the screen's density bucket and scales without filtering.
     * For example, 320 dpi gives 130x130, while a density that is not listed, such as 400 or 560,
     * falls to the default of 150x150.
     */
    private BitmapDescriptor resizeBitmap(Bitmap original){

        int den = getResources().getDisplayMetrics().densityDpi;
                FuncApp.showLog("aaa "+ den);
        int width, height;
        switch (den){
            case DisplayMetrics.DENSITY_LOW: // 120
                width = 75; height = 75;
                break;

            case DisplayMetrics.DENSITY_MEDIUM: // 160
                width = 85; height = 85;
                break;

            case DisplayMetrics.DENSITY_HIGH: // 240
                width = 90; height = 90;
                break;

            case DisplayMetrics.DENSITY_XHIGH: // 320
                width = 130; height = 130;
                break;

            case DisplayMetrics.DENSITY_XXHIGH: // 480
                width = 145; height = 145;
                break;

            default:
                width = 150; height = 150;
                break;

        }

        FuncApp.showLog("aaa "+ width);
        return BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(original, width, height, false));
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The activity is started from the application context, and a non-activity context needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        Intent anIntent = new Intent(this.getApplicationContext(), MenuMaps.class);
        anIntent.putExtra("notif", notifGS);
        anIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.getApplication().startActivity(anIntent);
    }

    /**
     * Posts the alarm id under "idalarm" with a progress bar shown until the response. The result
     * dialog has only an Ok button, and its callback does nothing.
     */
    private void turnOffAlarm() {
        Map<String, String> vaData = new HashMap<>();
        vaData.put("idalarm",notifGS.getId());
        funcApp.showProgressBar(MenuAlarmDetail.this, "Turning off...");
        new FuncHTTP.sendRequest(getApplicationContext(), vaData, Config.HTTP_URL_TURNOFFALARM, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {
                String cTitle, cMsg;
                funcApp.hideProgressBar();
                // Any non-null response counts as success; its content is not inspected. Success
                // hides the turn-off button on this screen.
                if(cResponse != null){
                    // do local action
                    mView.btnTurnOff.setVisibility(View.GONE);

                    cTitle = "Success";
                    cMsg = "Success turning off alarm";
                }else{
                    cTitle = "Failed";
                    cMsg = "Failed to turning off alarm, please check your internet connection";
                }

                new FuncApp.OkNoDialog(MenuAlarmDetail.this, cTitle, cMsg, null, "Ok").setOnFinish(new FuncApp.OkNoDialog.ButtonClick() {
                    @Override
                    public void onClick(Boolean isOKButton) {
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Asks the server for the car's details by "idcar", reads the icon path from the parsed
     * MobilGS and prefixes Config.HTTP_URL. Glide then loads the image, which becomes the marker
     * icon after resizeBitmap. A null response or a parse failure leaves the default marker.
     */
    private void loadGbrMobil(Marker m){

        Map<String, String> map = new HashMap<>();
        map.put("idcar", notifGS.getIdcar());

        new FuncHTTP.sendRequest(getApplicationContext(), map, Config.HTTP_URL_LOADDETAILMOBIL, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {
                if(cResponse != null){
                    try{
                        String cPath = gson.fromJson(cResponse, MobilGS.class).getIcon();
                        String cURLImg= Config.HTTP_URL +cPath;
                        FuncApp.showLog("URl image " + cURLImg);

                        Glide.with(getApplicationContext()).asBitmap().load(cURLImg).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                m.setIcon(resizeBitmap(resource));
                            }
                        });
                    }catch (JsonIOException | JsonSyntaxException e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Returns the first address line of the first geocoder match. It returns "error" when there is
     * no match or the lookup throws IOException.
     */
    private String getSomeAddress(double lat, double lng) {
        List<Address> el;
        String cRet = "error";
        try {
            el = geo.getFromLocation(lat, lng, 1);

            if (el != null) {
                if (el.size() > 0) {
                    cRet = el.get(0).getAddressLine(0);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cRet;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Scrolling is disabled so that the map stays on the alarm location; taps go to onMapClick
        // instead.
        mMap.getUiSettings().setScrollGesturesEnabled(false);
        mMap.setOnMapClickListener(this);

        // Posts the work to the main-thread queue so it runs after onMapReady returns; the
        // geocoder is created here before getSomeAddress uses it.
        new Handler().post(() -> {
            Marker marker;
            MarkerOptions markerOptions;

            FuncApp.showLog("Fire nopol " + notifGS.getNopol());
            geo = new Geocoder(getApplicationContext(), Locale.getDefault());

            // The latitude and longitude strings are parsed as doubles, and the camera jumps there
            // at zoom level 16.
            LatLng anLatLng = new LatLng(Double.parseDouble(notifGS.getLat()), Double.parseDouble(notifGS.getLng()));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(anLatLng, 16));

            mView.tvNamaJalan.setText(getSomeAddress(Double.parseDouble(notifGS.getLat()), Double.parseDouble(notifGS.getLng())));

            markerOptions = new MarkerOptions().position(anLatLng).title(notifGS.getNopol());

            marker = mMap.addMarker(markerOptions);

            // The marker is passed on so its icon can be swapped once the car image arrives.
            loadGbrMobil(marker);
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Home button asks for confirmation first; confirming finishes this screen and starts
        // SplashActivity. Every item returns true, so all menu selections count as handled.
        switch (item.getItemId()){
            case  android.R.id.home:
                new FuncApp.OkNoDialog(this, "Warning", "Are you sure want to leave this menu, because you cannot open this menu again except from Alarm Notification ?", "Cancel", "Sure, let me out").setOnFinish(new FuncApp.OkNoDialog.ButtonClick() {
                    @Override
                    public void onClick(Boolean isOKButton) {
                        if (isOKButton) {
                            finish();
                            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                            startActivity(intent);
                        }
                    }
                });

        }

        return true;
    }

}
