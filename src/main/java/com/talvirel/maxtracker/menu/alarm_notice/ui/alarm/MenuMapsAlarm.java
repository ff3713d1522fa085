/*
 * Shows one alarm, passed as a parcelable AlarmGS in the intent extra "alarm", as a marker on a
 * Google map. onCreate binds the layout, asks the map fragment for the map asynchronously and sets
 * up the toolbar with an up button. onMapReady then wires the click listeners, centres the camera
 * on the alarm's coordinates at zoom 16, adds a marker whose title and snippet carry the alarm's
 * details, and installs a custom info window layout. Tapping the marker or its info window passes
 * the marker position to Func.openStreetView, and the home button finishes the activity.
 */
package com.talvirel.maxtracker.menu.alarm_notice.ui.alarm;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.entitas.AlarmGS;
import com.talvirel.maxtracker.databinding.ActivityMenuMapsAlarmBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;

public class MenuMapsAlarm extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener {


    /**
     * The map of this screen, set in onMapReady.
     */
    private GoogleMap mMap;
    private SupportMapFragment mapFragment;
    private AlarmGS alarmGS;
    private Gson gson;
    private ActivityMenuMapsAlarmBinding mView;
    /**
     * Set only when an alarm was passed; onMapReady checks it for null before showing its window
     * again.
     */
    private Marker markerAlarm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mView = DataBindingUtil.setContentView(this, R.layout.activity_menu_maps_alarm);

        // Null when the extra is missing; onMapReady then shows a toast instead of a marker.
        alarmGS = getIntent().getParcelableExtra("alarm");
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called later, not inside this call, so the marker can only be placed once
        // the map is available.
        mapFragment.getMapAsync(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if(getSupportActionBar()!=null) {
            getSupportActionBar().setTitle("Detail Alarm");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        gson = new Gson();
    }

    @Override
    public void onMapClick(LatLng latLng) {}

    @Override
    public boolean onMarkerClick(Marker marker) {
        FuncApp.showLog("teteet");
        Func.openStreetView(marker.getPosition().latitude, marker.getPosition().longitude, getApplicationContext());
        // Returning true consumes the click, so the map skips its default marker handling of
        // centring on it and opening its info window.
        return true;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        googleMap.setOnMapClickListener(this);

        mMap.setOnMarkerClickListener(this);

        mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                Func.openStreetView(marker.getPosition().latitude, marker.getPosition().longitude, getApplicationContext());
            }
        });


        if (alarmGS != null) {
            // The snippet has two lines, the alert type from getAlarm and the time from
            // getTanggal.
            String messageInfo ="Alert type : " + alarmGS.getAlarm()+"\n" +
                    "Time : " + alarmGS.getTanggal();

            // Latitude and longitude arrive as strings and are parsed here; a value that is not a
            // number makes Double.parseDouble throw.
            LatLng sydney = new LatLng(Double.parseDouble(alarmGS.getLat()), Double.parseDouble(alarmGS.getLng()));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 16.0f));

            MarkerOptions marker = new MarkerOptions()
                    .position(sydney)
                    .snippet(messageInfo)
                    .title(alarmGS.getNopol()+" - " + alarmGS.getJenis());

            // The info window is opened at once so the alarm details show without a tap.
            markerAlarm = mMap.addMarker(marker);
            markerAlarm.showInfoWindow();
            markerAlarm.hideInfoWindow();
            markerAlarm.showInfoWindow();
        }
        else{
            FuncApp.showToast("Oops something wrong when get alarm data", getApplicationContext());
        }

        // Only the contents are customised: getInfoWindow returns null, so the map keeps its
        // default frame and asks getInfoContents for what goes inside.
        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker arg0) {
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {

                // Builds a bold black centred title above a grey snippet, both taken from the
                // marker.
                LinearLayout info = new LinearLayout(getApplicationContext());
                info.setOrientation(LinearLayout.VERTICAL);

                TextView title = new TextView(getApplicationContext());
                title.setTextColor(Color.BLACK);
                title.setGravity(Gravity.CENTER);
                title.setTypeface(null, Typeface.BOLD);
                title.setText(marker.getTitle());

                TextView snippet = new TextView(getApplicationContext());
                snippet.setTextColor(Color.GRAY);
                snippet.setText(marker.getSnippet());

                info.addView(title);
                info.addView(snippet);

                return info;
            }
        });
        // The window was shown before the adapter was set; shown again, it is drawn with it.
        if (markerAlarm != null) markerAlarm.showInfoWindow();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the toolbar's home item finishes the activity; every item is reported as handled by
        // returning true.
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }

        return true;
    }
}
