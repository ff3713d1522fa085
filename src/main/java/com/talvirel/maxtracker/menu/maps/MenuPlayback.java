/*
 * Replays a vehicle's recorded positions on a Google map, step by step, with a speed-coloured
 * track, parking stops and trip totals. onCreate wires the date and time pickers, buttons and seek
 * bar and asks for the map. onMapReady then places the vehicle marker and fetches geofences. Load
 * clears the map and calls loadHistory, which fills vaHistori and has makePolyline draw the track.
 * Play posts a tick Runnable that walks nPlayback through vaHistori, pans the camera and glides
 * the marker with animateMarker. The map (mMap, mMarker) must be ready before Load, Play or Stop
 * run, since their handlers use it without checks.
 */
package com.talvirel.maxtracker.menu.maps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RadioButton;
import android.widget.SeekBar;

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
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.CustomInfoWindowGoogleMap;
import com.talvirel.maxtracker.component.entitas.GeoenceGS;
import com.talvirel.maxtracker.component.entitas.HistoriGS;
import com.talvirel.maxtracker.component.entitas.MobilGS;
import com.talvirel.maxtracker.component.entitas.ParkingGS;
import com.talvirel.maxtracker.databinding.ActivityMenuPlaybackBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Receives the map-ready callback and both picker results itself; each picker is shown with a tag
 * that onDateSet and onTimeSet use to tell the start field from the end field.
 */
public class MenuPlayback extends AppCompatActivity implements OnMapReadyCallback, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {

    /**
     * Binding for activity_menu_playback, assigned first in onCreate; every view reached below
     * goes through it, so no listener can be set before that assignment.
     */
    ActivityMenuPlaybackBinding mView;
    private FuncApp funcApp;
    /**
     * Last vehicle bitmap Glide delivered in updMapsIcon; clearMaps puts it back on the re-created
     * marker so the icon outlives mMap.clear().
     */
    private Bitmap mIcon;
    private GoogleMap mMap;
    private Gson gson;

    //Hitory Movement
    private ArrayList<HistoriGS> vaHistori;
    private ArrayList<Polyline> vaPolyline;
    /**
     * Last segment added by makePolyline. clearMaps treats a non-null value as proof that a track
     * was drawn and the map needs wiping.
     */
    private Polyline mPolyline;
    private SlidingUpPanelLayout mLayout;

    //for geofence
    private ArrayList<GeoenceGS> vaGeofence;
    /**
     * Geofence label markers keyed by geofence name. A repeated name replaces the earlier entry in
     * the map, but both markers stay on the map. The field is static, so onCreate's new map also
     * drops entries from any earlier instance.
     */
    private static Map<String, Marker> vaMarker;
    /**
     * The moving vehicle marker. It is created in onMapReady and created again in clearMaps,
     * because mMap.clear() removes every marker.
     */
    private Marker mMarker;
    private MobilGS mobil;
    /**
     * Vehicle position when the map became ready; makePolyline falls back to it as the camera
     * target when there are no points.
     */
    private LatLng posAwal;
    private String cIMAGE = null;
    /**
     * Options of the vehicle marker, kept so clearMaps can re-add a marker with the same anchor
     * and flat setting at the starting position.
     */
    private MarkerOptions mOption;

    //Variable for Mileage, avg Speed, Parking, and Engine Time
    private Map<String, MobilGS> vaMileage;

    //Playback
    private boolean isMarkerRotating;
    /**
     * Handler running the playback ticks; playHistori replaces it on each start, and stopPlayback
     * removes mPlayback from it.
     */
    private Handler playbackService;
    private Runnable mPlayback;
    /**
     * Gate checked first by every playback tick and every marker-glide frame. Clearing it ends
     * both loops at their next run, even when a callback is already queued.
     */
    private boolean isPlaybackRunning;

    // Playback Speed Movement
    int nStatusSpeed = 2;
    /**
     * Delay per point at 1x.
     */
    private final long nSpeedNormal = 600;
    /**
     * Tick delay in ms. btnSpeed cycles it 600, 150, 85, 66 and back to 600. Each tick reads it
     * afresh, so a change applies at once, while initPlaback's total duration stays as computed at
     * start.
     */
    private long nSpeedPlayback = nSpeedNormal;
    /**
     * Index of the next point to show. The seek bar, both stop buttons and the tick all move it; a
     * value above zero makes initPlaback size the run from that point.
     */
    private int nPlayback = 0;

    /**
     * The range defaults to today from 00:00:00 to 23:59:00. These four strings are sent to the
     * server as "date time" pairs and handed to MenuListPlayback.
     */
    private String cDate1 = Func.getDateNow();
    private String cDate2 = Func.getDateNow();
    private String cTime1 = "00:00:00";
    private String cTime2 = "23:59:00";

    /**
     * True only while the user drags the seek bar, so onProgressChanged moves the marker for drags
     * and ignores the setProgress calls made by the tick.
     */
    boolean isTouch = false;
    /**
     * Zoom used once, when onMapReady first centres the camera on the vehicle.
     */
    private int zoomLvl = 18;
    private Float widgetDX = 0.0f;
    private Float widgetDY = 0.0f;


    private Float widgetXOrigin = 0.0f;
    private Float widgetYOrigin = 0.0f;


    /**
     * Builds the screen and wires every control. The map arrives later through getMapAsync, so
     * mMap and mMarker stay null until onMapReady runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = DataBindingUtil.setContentView(this, R.layout.activity_menu_playback);

        // vaGeofence must exist before onMapReady, because doLoadGeofence's callback clears and
        // fills it.
        vaMarker = new HashMap<>();
        vaGeofence = new ArrayList<>();

        // Keeps the screen on during playback when the shared preference under this exact key is
        // true; it defaults to false.
        if(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("cahce_always_on_maps", false)){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Controls that only matter once a track is loaded or playing start hidden.
        mView.fabStop.hide();
        mView.lyUpdData.setVisibility(View.GONE);
        mView.lyMoreDetail.setVisibility(View.GONE);

        // Vehicle handed over by the caller. onMapReady, loadHistory, getIcon and clearMaps all
        // dereference it, so the activity needs this extra.
        mobil = getIntent().getParcelableExtra("datamobil");
        gson = new Gson();
        vaHistori = new ArrayList<>();
        vaPolyline = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Playback");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map loads asynchronously; onMapReady receives it through this activity as the
        // callback.
        mapFragment.getMapAsync(this);

        // Captured once here, so every picker opens at the moment the activity was created, not at
        // the current time or the value already chosen.
        final Calendar now = Calendar.getInstance();
        mView.etKalendar1.setOnClickListener(view -> DatePickerDialog.newInstance(
                MenuPlayback.this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        ).show(getFragmentManager(), "datefrom"));
        mView.etKalendar2.setOnClickListener(view -> DatePickerDialog.newInstance(
                MenuPlayback.this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)).
                show(getFragmentManager(), "dateto"));

        // Both time pickers use 24-hour mode; onTimeSet ignores the seconds they return and writes
        // ":00".
        mView.etTime1.setOnClickListener(view -> TimePickerDialog.newInstance(MenuPlayback.this,
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                now.get(Calendar.SECOND),
                true
        ).show(getFragmentManager(), "timefrom"));

        mView.etTime2.setOnClickListener(view -> TimePickerDialog.newInstance(MenuPlayback.this,
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                now.get(Calendar.SECOND),
                true
        ).show(getFragmentManager(), "timeto"));


        // Clearing first removes the old track, parking and start/end markers before loadHistory
        // draws new ones.
        mView.btnLoad.setOnClickListener(view -> {
            clearMaps();
            loadHistory();
        });

        // Full stop: sets the index and seek bar to 0, removes the queued tick and puts the camera
        // and marker back on the first point. It reads vaHistori.get(0), so it expects a loaded
        // history.
        mView.btnStop.setOnClickListener(view -> {
            isPlaybackRunning = false;
            nPlayback = 0;
            mView.sBarControl.setProgress(0);
            stopPlayback(false);
            mView.btnPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_white));
            mView.btnStop.setVisibility(View.GONE);
            LatLng newPos = new LatLng(vaHistori.get(0).getLat(), vaHistori.get(0).getLng());
            mMap.moveCamera(CameraUpdateFactory.newLatLng(newPos));
            mMarker.setPosition(newPos);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 5000);
            mView.lyUpdData.setVisibility(View.GONE);
        });

        // Play/pause toggle for the panel button. Pausing keeps nPlayback, so the next Play
        // resumes from the same point.
        mView.btnPlay.setOnClickListener(view -> {
            mView.btnStop.setVisibility(View.VISIBLE);
            if (mLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED))
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            if (isPlaybackRunning) {
                isPlaybackRunning = false;
                mView.btnPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_white));
                stopPlayback(true);
            } else {
                if (vaHistori == null || vaHistori.size() <= 0) {
                    FuncApp.showToast("Tidak ada data playback ", getApplicationContext());
                    return;
                }

                mView.btnPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));

                // Set before playHistori because the first tick returns at once while this flag is
                // false.
                isPlaybackRunning = true;

                // start playback history here
                playHistori();
                mView.lyKetWarnaSpeed.setVisibility(View.GONE);
            }

        });

        // Same toggle as btnPlay, but it swaps the floating button's icon and leaves btnStop and
        // the speed legend as they are.
        mView.fabPLay.setOnClickListener(view -> {
            // start playback here

            if (mLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED))
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

            if (isPlaybackRunning) {
                isPlaybackRunning = false;
                mView.fabPLay.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_white));
                stopPlayback(true);
            } else {
                if (vaHistori == null || vaHistori.size() <= 0) {
                    FuncApp.showToast("Tidak ada data playback ", getApplicationContext());
                    return;
                }

                mView.fabPLay.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));

                isPlaybackRunning = true;

                // start playback history here
                playHistori();

            }
        });

        // Full stop from the floating button: index back to 0, camera and marker on the first
        // point, and the detail panels hidden.
        mView.fabStop.setOnClickListener(view -> {
            mView.fabPLay.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_white));
            mView.btnPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_white));
            LatLng newPos = new LatLng(vaHistori.get(0).getLat(), vaHistori.get(0).getLng());
            mMap.moveCamera(CameraUpdateFactory.newLatLng(newPos));
            mMarker.setPosition(newPos);
            nPlayback = 0;
            isPlaybackRunning = false;
            stopPlayback(false);
            mView.fabStop.hide();
            mView.lyUpdData.setVisibility(View.GONE);
            mView.lyMoreDetail.setVisibility(View.GONE);
        });

        // Opens an external map at the vehicle position passed in the intent, not at the current
        // playback point.
        mView.btnShowMaps.setOnClickListener(v -> {
            if (mobil != null) {
                Func.openGoogleMaps(mobil.getLat(), mobil.getLng(), mobil.getJenis() + " - " + mobil.getNopol(), getApplicationContext());
            } else {
                FuncApp.showToast("Error : marker is not a vehicle", getApplicationContext());
            }
        });

        //SlindingUpPanel
        mLayout = findViewById(R.id.sliding_layout);

        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
            }
        });

        // Tapping the faded area over the map collapses the panel.
        mLayout.setFadeOnClickListener(view -> mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED));

        mView.tvTglFrom.setText(cDate1 + " " + cTime1);
        mView.tvTglTO.setText(cDate2 + " " + cTime2);

        mView.etKalendar1.setText(cDate1);
        mView.etKalendar2.setText(cDate2);
        mView.etTime1.setText(cTime1);
        mView.etTime2.setText(cTime2);

        // Opens the map-type dialog; its choice is saved and changeColor re-themes the panels.
        mView.fab.setOnClickListener(v -> DialogChooseMap(MenuPlayback.this));

        // Applies the panel colours for the map type saved earlier, before any map is shown.
        changeColor();

        // nStatusSpeed holds the next step of the cycle. From the start value 2, one tap sets 150
        // ms and stores 4; the next sets 85 ms and stores 8; then 66 ms and stores 1; then back to
        // 600 ms.
        mView.btnSpeed.setOnClickListener(v -> {
            switch (nStatusSpeed) {
                case 8:
                    nSpeedPlayback = 66;
                    mView.btnSpeed.setImageDrawable(getResources().getDrawable(R.drawable.ic_8k));
                    nStatusSpeed = 1;
                    break;
                case 4:
                    nSpeedPlayback = 85;
                    mView.btnSpeed.setImageDrawable(getResources().getDrawable(R.drawable.ic_4x));
                    nStatusSpeed = 8;
                    break;
                case 2:
                    nSpeedPlayback = 150;
                    mView.btnSpeed.setImageDrawable(getResources().getDrawable(R.drawable.ic_2x));
                    nStatusSpeed = 4;
                    break;
                case 1:
                    nSpeedPlayback = nSpeedNormal;
                    nStatusSpeed = 2;
                    mView.btnSpeed.setImageDrawable(getResources().getDrawable(R.drawable.ic_1x));
                    break;
            }
        });

        mView.sBarControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar sBar, int progress, boolean fromtouch) {
                if (isTouch) {
                    // Max is vaHistori.size(), one past the last index, so dragging to the end
                    // would overrun the list without this guard.
                    if (progress < vaHistori.size()) {
                        nPlayback = progress;
                        LatLng newPos = new LatLng(vaHistori.get(progress).getLat(), vaHistori.get(progress).getLng());
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(newPos));
                        mMarker.setPosition(newPos);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTouch = true;

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTouch = false;

            }
        });

        mView.imgArrorSpeed.setOnClickListener(view -> {
            if (mView.lyKetWarnaSpeed.getVisibility() == View.VISIBLE) mView.lyKetWarnaSpeed.setVisibility(View.GONE);
            else mView.lyKetWarnaSpeed.setVisibility(View.VISIBLE);
        });

    }

    /**
     * The saved type "terrain" gets dark panels with white text; any other value, or none, gets
     * white panels with black text. Only the dark branch sets the fab's tint and icon, so the
     * light branch leaves them as they were.
     */
    private void changeColor() {
        String nTypeMap =  Func.aCfg(Config.CACHE_MAP_TYPE, getApplicationContext());

        if(nTypeMap != null && nTypeMap.equals("terrain")) {
            mView.lyMoreDetail.setBackgroundColor(getResources().getColor(R.color.colorDark));
            mView.lyUpdData.setBackgroundColor(getResources().getColor(R.color.colorDark));
            mView.dragView.setBackgroundColor(getResources().getColor(R.color.colorDark));
            mView.tvMiliage.setTextColor(getResources().getColor(R.color.colorWhite));
            mView.tvAvgSpeed.setTextColor(getResources().getColor(R.color.colorWhite));
            mView.tvEngineTime.setTextColor(getResources().getColor(R.color.colorWhite));
            mView.tvPark.setTextColor(getResources().getColor(R.color.colorWhite));
            mView.etKalendar1.setTextColor(getResources().getColor(R.color.colorWhite));
            mView.etKalendar2.setTextColor(getResources().getColor(R.color.colorWhite));
            mView.etTime1.setTextColor(getResources().getColor(R.color.colorWhite));
            mView.etTime2.setTextColor(getResources().getColor(R.color.colorWhite));
            mView.fab.setBackgroundTintList(getResources().getColorStateList(R.color.colorBlackTemenan));
            mView.fab.setImageResource(R.drawable.ic_layers_white);
        } else {
            mView.lyMoreDetail.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            mView.lyUpdData.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            mView.dragView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            mView.tvMiliage.setTextColor(getResources().getColor(R.color.colorBlack));
            mView.tvAvgSpeed.setTextColor(getResources().getColor(R.color.colorBlack));
            mView.tvEngineTime.setTextColor(getResources().getColor(R.color.colorBlack));
            mView.tvPark.setTextColor(getResources().getColor(R.color.colorBlack));
            mView.etKalendar1.setTextColor(getResources().getColor(R.color.colorBlack));
            mView.etKalendar2.setTextColor(getResources().getColor(R.color.colorBlack));
            mView.etTime1.setTextColor(getResources().getColor(R.color.colorBlack));
            mView.etTime2.setTextColor(getResources().getColor(R.color.colorBlack));
        }

    }

    /**
     * Picks a marker size from the screen density bucket and takes 40 px off each side. XHIGH
     * gives 130, so 90 x 90. XXXHIGH gives width 100 and height 110. Densities outside the six
     * named buckets fall to the default and get 110 x 110.
     */
    private BitmapDescriptor resizeBitmap(Bitmap bitmap) {

        int HPx, WPx;
        int density = getResources().getDisplayMetrics().densityDpi;
        FuncApp.showLog("aaa " + density);
        switch (density) {
            case DisplayMetrics.DENSITY_LOW: {
                HPx = 75;
                WPx = 75;
                break;
            }
            case DisplayMetrics.DENSITY_MEDIUM: {
                HPx = 85;
                WPx = 85;
                break;
            }
            case DisplayMetrics.DENSITY_HIGH: {
                HPx = 90;
                WPx = 90;
                break;
            }
            case DisplayMetrics.DENSITY_XHIGH: {
                HPx = 130;
                WPx = 130;
                break;
            }
            case DisplayMetrics.DENSITY_XXHIGH: {
                HPx = 145;
                WPx = 145;
                break;
            }
            case DisplayMetrics.DENSITY_XXXHIGH: {
                HPx = 150;
                WPx = 140;
                break;
            }
            default: {
                HPx = 150;
                WPx = 150;
            }
        }
        FuncApp.showLog("aaa " + HPx);


        double HImg = HPx - 40;
        double WImg = WPx - 40;
        bitmap = Bitmap.createScaledBitmap(bitmap, (int) WImg, (int) HImg, false);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Used by pause, stop and onDestroy. It only removes the queued tick; callers reset the index and
     * the icons.
     */
    private void stopPlayback(boolean isPause) {
        if (playbackService != null && mPlayback != null) playbackService.removeCallbacks(mPlayback);
    }

    /**
     * Adds "b" just before ".png" in the vehicle's icon name when the heading is in 1..180. For
     * example "car.png" with heading 90 becomes "carb.png", while 0, 181 or a negative heading
     * keeps "car.png". A name without ".png" gives index -1, and insert then throws
     * StringIndexOutOfBoundsException.
     */
    private String getIcon(int nArah) {
        String cIcon = mobil.getIcon();
        if (nArah > 0 && nArah <= 180) {
            int pos = cIcon.indexOf(".png");
            StringBuilder str1 = new StringBuilder(cIcon);
            str1.insert(pos, "b");
            cIcon = str1.toString();
        }

        return cIcon;
    }

    /**
     * The Handler binds to the calling thread's looper, here the main thread. Posting without
     * delay runs the first tick at once.
     */
    private void playHistori() {
        playbackService = new Handler();
        initPlaback();
        playbackService.post(mPlayback);
    }

    /**
     * Total run time is the number of remaining points times the chosen speed's delay plus
     * 1000 ms. At 1x, 100 points from the start take 61,000 ms; resuming at index 40 gives
     * 60 × 600 + 1000 = 37,000 ms.
     */
    private void initPlaback() {
        // Elapsed time is measured from this moment for the whole run. Pausing and resuming calls
        // initPlaback again, which takes a new start and a new duration.
        final long start = SystemClock.uptimeMillis();
        long nDuration = (nPlayback > 0 ? vaHistori.size() - nPlayback : vaHistori.size()) * nSpeedPlayback + 1000;

        final Interpolator interpolator = new LinearInterpolator();

        mView.lyUpdData.setVisibility(View.VISIBLE);

        mMap.getProjection().toScreenLocation(mMarker.getPosition());

        // setMin exists only from API 26. On older versions the bar's minimum stays 0, even when
        // resuming part way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mView.sBarControl.setMin(nPlayback);
        }
        mView.sBarControl.setMax(vaHistori.size());
        mPlayback = new Runnable() {
            @Override
            public void run() {
                // A tick that fires after pause or stop does nothing and does not post itself
                // again, so the loop ends.
                if (!isPlaybackRunning) return;

                long elapsed = SystemClock.uptimeMillis() - start;
                // With a linear interpolator, t is simply elapsed / nDuration. It passes 1 once
                // the planned run time is over.
                float t = interpolator.getInterpolation((float) elapsed / nDuration);

                FuncApp.showLog("PLAYBACK PRG " + nPlayback + " < " + vaHistori.size());
                // Once the index passes the last point, ticks skip this block but keep counting
                // until the time runs out.
                if (nPlayback < vaHistori.size()) {

                    final HistoriGS histori = vaHistori.get(nPlayback);
                    mView.sBarControl.setProgress(nPlayback);
                    final LatLng singlePoint = new LatLng(histori.getLat(), histori.getLng());
                    // The marker only starts gliding after the camera move ends. A move cancelled
                    // by the next tick's camera call takes the same path, so the marker never
                    // skips a point.
                    mMap.animateCamera(CameraUpdateFactory.newLatLng(singlePoint), new GoogleMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            animateMarker(mMarker, singlePoint, false);
                            // Each point can change the heading, so the icon is reloaded and may
                            // switch between the plain and "b" variants.
                            updMapsIcon(histori.getArah());
                        }

                        @Override
                        public void onCancel() {
                            animateMarker(mMarker, singlePoint, false);
                            updMapsIcon(histori.getArah());
                        }
                    });

                    mView.tvDate.setText(vaHistori.get(nPlayback).getTanggal());
                    mView.tvSpeed.setText(vaHistori.get(nPlayback).getSpeed() + " KM/H");
                    mView.tvFuel.setText(vaHistori.get(nPlayback).getADCFuel() + "%");
                    mView.tvTemp.setText(vaHistori.get(nPlayback).getADCTemp() + "\u00B0");
                    mView.tvAccu.setText(vaHistori.get(nPlayback).getADCVolt() + "v");
                }

                nPlayback++;
                FuncApp.showLog("PLAYBACK PRG " + nPlayback);
                // The loop ends once the elapsed time runs out and the index has passed the last
                // point. The last second's ticks skip the display block and only count up, while
                // the marker finishes its glide to the last point.
                if (t < 1.0 || nPlayback < vaHistori.size()) {
                    FuncApp.showLog("PLAYBACK PRG " + nPlayback + " delay");
                    playbackService.postDelayed(this, nSpeedPlayback);
                } else {
                    FuncApp.showLog("PLAYBACK PRG " + nPlayback + " dunno");
                    mMarker.setVisible(true);
                    mView.fabStop.hide();
                    nPlayback = 0;
                    isPlaybackRunning = false;
                    mView.fabPLay.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_white));
                    mView.btnPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_white));
                }
                FuncApp.showLog("PLAYBACK PRG " + nPlayback + " FINISH");
            }
        };
    }

    /**
     * Glides the marker from where it is to toPosition over 500 ms, one frame every 16 ms.
     * Latitude and longitude are blended linearly, so at 250 ms the marker sits halfway. Below 1x,
     * ticks come faster than 500 ms, so a new glide can start while the last one is still running.
     */
    public void animateMarker(final Marker marker, final LatLng toPosition,
                              final boolean hideMarker) {

        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = mMap.getProjection();
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        // The start is taken as a screen point and turned back into a LatLng, so the glide begins
        // from the marker's position as snapped to the current projection.
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 500;

        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {

                // Stops the glide mid-way when playback is paused or stopped, leaving the marker
                // where this frame put it.
                if (!isPlaybackRunning) return;

                long elapsed = SystemClock.uptimeMillis() - start;
                // Clamped to 1 so a late frame never overshoots the target.
                float t = Math.min(1f, interpolator.getInterpolation((float) elapsed
                        / duration));
                double lng = t * toPosition.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * toPosition.latitude + (1 - t)
                        * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));

                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                } else {
                    // Both callers in this class pass false, so the marker ends visible.
                    if (hideMarker) {
                        marker.setVisible(false);
                    } else {
                        marker.setVisible(true);
                    }
                }
            }
        });
    }

    /**
     * Chooses a square icon size from the screen size class: 80 for small, 100 for normal, 250 for
     * large, 300 for xlarge, 50 otherwise. The cast needs a bitmap resource; any other drawable
     * type throws ClassCastException.
     */
    private BitmapDescriptor getSmalIcon(int resourceID) {
        int HPx, WPx;
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            HPx = 250;
            WPx = 250;
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            HPx = 100;
            WPx = 100;
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            HPx = 80;
            WPx = 80;
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            HPx = 300;
            WPx = 300;
        } else {
            HPx = 50;
            WPx = 50;
        }

        BitmapDrawable bitmapDraw = (BitmapDrawable) getResources().getDrawable(resourceID);
        Bitmap b = bitmapDraw.getBitmap();
        Bitmap bitmap;
        bitmap = Bitmap.createScaledBitmap(b, HPx, WPx, false);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Only runs once a track has been drawn. It empties the history, wipes the map, redraws the
     * geofences from vaGeofence and adds a fresh vehicle marker at its onMapReady position,
     * restoring the last icon when one was loaded.
     */
    private void clearMaps() {
        mView.lyMoreDetail.setVisibility(View.GONE);
        if (mPolyline != null) {
            vaHistori.clear();
            mMap.clear();
            makeGeofence();
            mMarker = mMap.addMarker(mOption);
            mMarker.setTag(mobil.getId());
            if (mIcon != null) mMarker.setIcon(resizeBitmap(mIcon));
        }
    }

    /**
     * Draws the track in coloured runs and adds start, finish and parking markers. It also sums
     * engine-on time, distance and average speed into the detail panel. It needs at least one
     * point, because it reads vaHistori.get(0); loadHistory only calls it when the list is
     * non-empty.
     */
    private void makePolyline() {
        PolylineOptions poly = new PolylineOptions();
        poly.width(12.0f).color(getResources().getColor(R.color.colorGreen)).geodesic(true);

        LatLng startLatLng = new LatLng(vaHistori.get(0).getLat(), vaHistori.get(0).getLng());
        LatLng endLatLng = new LatLng(vaHistori.get(vaHistori.size() - 1).getLat(), vaHistori.get(vaHistori.size() - 1).getLng());

        MarkerOptions markerOptions = new MarkerOptions().position(startLatLng).icon(getSmalIcon(R.drawable.ic_start_playback));
        MarkerOptions markerOptions1 = new MarkerOptions().position(endLatLng).icon(getSmalIcon(R.drawable.ic_finish_playback));


        // Colour band of the segment being built: 0 green below 60, 1 accent for 60 to 79, 2
        // orange for 80 to 99, 3 red for 100 and up, all in the units shown as KM/H.
        int nPolyColor = 0;
        int nParrk = 0;
        String nAcc = null;
        List<ParkingGS> parkingGSList = new ArrayList<>();
        long nAccTime = 0;
        float nMileage = 0;
        int nAvgSpeed = 0;
        CustomInfoWindowGoogleMap adapter = new CustomInfoWindowGoogleMap(MenuPlayback.this);
        // Parking markers show their title through this adapter.
        mMap.setInfoWindowAdapter(adapter);
        for (int i = 0; i < vaHistori.size(); i++) {
            HistoriGS histori = vaHistori.get(i);
            int nSpeed = histori.getSpeed();
            LatLng latLng = new LatLng(histori.getLat(), histori.getLng());
            poly.add(latLng);
            // Each point is first added to the open segment. On a band change that segment is
            // committed and a new one opened in the new colour, and the point is added again so
            // the runs join. For speeds 50, 50, 70 the green run ends at the third point and the
            // accent run starts there.
            if (histori.getSpeed() < 60) {
                if (nPolyColor != 0) {
                    mPolyline = mMap.addPolyline(poly);
                    poly = new PolylineOptions();
                    poly.width(12.0f).color(getResources().getColor(R.color.colorGreen)).geodesic(true);
                }
                nPolyColor = 0;
            } else if (nSpeed >= 60 && nSpeed < 80) {
                if (nPolyColor != 1) {
                    mPolyline = mMap.addPolyline(poly);
                    poly = new PolylineOptions();
                    poly.width(12.0f).color(getResources().getColor(R.color.colorAccent)).geodesic(true);
                }
                nPolyColor = 1;
            } else if (nSpeed >= 80 && nSpeed < 100) {
                if (nPolyColor != 2) {
                    mPolyline = mMap.addPolyline(poly);
                    poly = new PolylineOptions();
                    poly.width(12.0f).color(getResources().getColor(R.color.colorOrangeMore)).geodesic(true);
                }
                nPolyColor = 2;
            } else {
                if (nPolyColor != 3) {
                    mPolyline = mMap.addPolyline(poly);
                    poly = new PolylineOptions();
                    poly.width(12.0f).color(getResources().getColor(R.color.colorRed)).geodesic(true);
                }
                nPolyColor = 3;
            }
            poly.add(latLng);

            // for parking logs
            int nParrkDur = histori.getParkingduration().isEmpty() ? 0 : Integer.parseInt(histori.getParkingduration());
            // Stops longer than 180 seconds get a parking marker, except at the first point.
            if (nParrkDur > 180 && i != 0 && i != vaHistori.size()) {
                MarkerOptions mPark = new MarkerOptions().
                        position(latLng).title(getReadableDuration(nParrkDur)
                ).icon(getSmalIcon(R.drawable.ic_park_playback));
                nParrk++;
                ParkingGS parking = new ParkingGS();
                int[] hms = Func.splitToComponentTimes(BigDecimal.valueOf(nParrkDur));
                long nPartkHours = (nParrkDur - (nParrkDur % 60)) / 60;
                int nParkMin = (int) (nPartkHours %= 60);
                String cDuration = String.format(Locale.getDefault(), "%02d", hms[0]) + ":" + String.format(Locale.getDefault(), "%02d", hms[1]) + ":" + String.format(Locale.getDefault(), "%02d", hms[2]);
                parking.setDuration(cDuration);
                FuncApp.showLog("nParrk " + nParrkDur + " " + cDuration);
                String cTanggal = histori.getTanggal();
                // The end time is the point's timestamp plus the stop length: a stop at 08:15:00
                // lasting 600 s ends at 08:25:00. An unparsable timestamp leaves d null, and
                // c.setTime then throws NullPointerException.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date d = null;
                try {
                    d = simpleDateFormat.parse(cTanggal);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar c = Calendar.getInstance();
                c.setTime(d);
                c.add(Calendar.SECOND, nParrkDur);
                parking.setEndTime(simpleDateFormat.format(c.getTime()));
                parking.setStartTime(histori.getTanggal());
                parking.setLat(histori.getLat());
                parking.setLng(histori.getLng());
                Marker marker = mMap.addMarker(mPark);
                // The ParkingGS tag is what the info-window click listener in onMapReady reads to
                // open Street View.
                marker.setTag(parking);
            }

            // for ACC Duration or ACC time
            if (histori.getAcc() != null) {
                if (i == 0) {
                    if (histori.getAcc().equals("On")) {
                        nAcc = histori.getTanggal();
                    }
                } else {
                    HistoriGS mOld = vaHistori.get(i - 1);
                    if (!"On".equals(mOld.getAcc()) && histori.getAcc().equals("On")) {
                        nAcc = histori.getTanggal();
                    }

                    if ("On".equals(mOld.getAcc()) && histori.getAcc().equals("Off")) {
                        nAccTime = nAccTime + Func.getDiffDate(nAcc, histori.getTanggal());
                    }

                }

            }

            // Distance text is parsed as a float and summed, so a non-numeric value throws
            // NumberFormatException. Speeds are summed for the average below.
            nMileage += Float.parseFloat(histori.getJarak());
            nAvgSpeed += histori.getSpeed();

        }

        // The total is formatted as milliseconds: 5,430,000 ms gives 01:30:30. Hours do not wrap
        // at 24.
        String duration = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(nAccTime),
                TimeUnit.MILLISECONDS.toMinutes(nAccTime) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(nAccTime) % TimeUnit.MINUTES.toSeconds(1));

        FuncApp.showLog("lalal " + nAccTime);
        mView.tvEngineTime.setText(duration);

        // Uses the default locale, so the decimal separator follows the device; 12.345 shows as
        // 12.35.
        String cMileage = String.format("%.2f", nMileage) + "  KM";
        mView.tvMiliage.setText(cMileage);

        // Integer division: speeds 10, 20 and 25 sum to 55, and 55 / 3 shows as 18.
        String cAverageSpeedPlayback = String.valueOf(nAvgSpeed / vaHistori.size());
        mView.tvAvgSpeed.setText(cAverageSpeedPlayback + "  KM/H");

        String cParkPlayback = String.valueOf(nParrk);
        mView.tvPark.setText(cParkPlayback);

        mView.lyMoreDetail.setVisibility(View.VISIBLE);
        // Commits the last open segment, which the loop never commits itself.
        mPolyline = mMap.addPolyline(poly);
        mMap.addMarker(markerOptions);
        mMap.addMarker(markerOptions1);

        LatLng startloc;
        if (vaHistori.size() > 0)
            startloc = new LatLng(vaHistori.get(0).getLat(), vaHistori.get(0).getLng());
        else startloc = posAwal;

        mMap.moveCamera(CameraUpdateFactory.newLatLng(startloc));
        mMarker.setPosition(startloc);

    }

    /**
     * Whole hours, then the minutes left over; seconds are dropped. 3725 seconds gives "1 Hours 2
     * Minutes".
     */
    private String getReadableDuration(int seconds) {
        long duration = seconds;
        int hour = (int) ((duration / 60) / 60);
        return hour + " Hours " + (duration - hour * 3600) / 60 + " Minutes";
    }

    //Load History
    private void loadHistory() {
        Map<String, String> body = new HashMap<>();
        body.put("idcar", mobil.getId());
        body.put("datetimeawal", cDate1 + " " + cTime1);
        body.put("datetimeakhir", cDate2 + " " + cTime2);
        mView.pgLoading.setVisibility(View.VISIBLE);
        FuncApp.showLog("Lalal " + mobil.getId() + " " + cDate1 + " " + cTime1);
        mView.pgLoading.setIndeterminate(true);
        new FuncHTTP.sendRequest(getApplicationContext(), body, Config.HTTP_URL_LOADPLAYBACK, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {
                FuncApp.showLog("Data GPRS tas " + cResponse);
                mView.pgLoading.setVisibility(View.GONE);
                if (cResponse != null) {
                    Type type = new TypeToken<ArrayList<HistoriGS>>() {
                    }.getType();
                    ArrayList<HistoriGS> vaData = gson.fromJson(cResponse, type);
                    if (vaData != null) {
                        // Cleared before the size check, so an empty result also drops any earlier
                        // history.
                        vaHistori.clear();
                        if (vaData.size() > 0) {
                            vaHistori.addAll(vaData);
                            makePolyline();
                            mView.lyControl.setVisibility(View.VISIBLE);
                            mView.lyFuel.setVisibility(View.VISIBLE);
                            mView.lyKetWarnaSpeed.setVisibility(View.VISIBLE);
                            mView.dividerDate.setVisibility(View.VISIBLE);
                        } else {
                            mView.lyFuel.setVisibility(View.GONE);
                            mView.lyKetWarnaSpeed.setVisibility(View.GONE);
                            mView.lyControl.setVisibility(View.GONE);
                        }
                    } else {
                        FuncApp.showToast("Gagal memuat daftar mobil", getApplicationContext());
                    }
                } else {
                    new FuncApp.OkNoDialog(MenuPlayback.this, null, FuncHTTP.getReadableErrorMsg(error), null, "OK").setOnFinish(new FuncApp.OkNoDialog.ButtonClick() {
                        @Override
                        public void onClick(Boolean isOKButton) {
                        }
                    });
                }
            }

            @Override
            public void onCancel() {
                mView.pgLoading.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Stores the map, caps zoom at 20 and adds the vehicle marker centred and flat at the intent's
     * position. It then loads the icon and the geofences and centres the camera.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        Func.setMapsStyle(getApplicationContext(), mMap);
        mMap.setMaxZoomPreference(20.0f);
        LatLng newPos = new LatLng(mobil.getLat(), mobil.getLng());
        posAwal = newPos;

        FuncApp.showLog("Uyee " + mobil.toString());
        mOption = new MarkerOptions().position(newPos).anchor(0.5f, 0.5f).flat(true);
        mMarker = mMap.addMarker(mOption);
        mMarker.setTag(mobil.getId());

        // 181 lies outside the 1..180 heading range, so the first icon uses the plain name.
        updMapsIcon(181);

        doLoadGeofence();

        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(newPos, zoomLvl));

        // Only parking markers carry a ParkingGS tag. Geofence and start/finish markers have no
        // tag, give null and are ignored here.
        mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                ParkingGS parking = (ParkingGS) marker.getTag();
                if (parking != null) {
                    Func.openStreetView(parking.getLat(), parking.getLng(), getApplicationContext());
                }
            }
        });
    }

    /**
     * Loads the icon for a heading from Config.HTTP_URL plus its file name. Glide delivers the
     * bitmap later, and it is resized onto whichever vehicle marker mMarker holds at that moment.
     * Playback calls this once per point, so each tick starts a load.
     */
    private void updMapsIcon(int nArah) {
        String cIMAGE2 = getIcon(nArah);
        cIMAGE = cIMAGE == null ? cIMAGE2 : cIMAGE;
        if (cIMAGE2.equals(cIMAGE)) {
            cIMAGE = cIMAGE2;
        }

        String cURL = Config.HTTP_URL + cIMAGE2;
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(cURL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mIcon = resource;
                        mMarker.setIcon(resizeBitmap(resource));
                    }
                });
    }

    /**
     * Fetches this customer's geofences using the cached customer id. A non-empty result replaces
     * vaGeofence and is drawn; an empty or failed response leaves the map as it is.
     */
    private void doLoadGeofence() {
        Map<String, String> body = new HashMap<>();
        body.put("idcustomer", Func.aCfg(Config.CACHE_IDCUSTOMER, getApplicationContext()));
        new FuncHTTP.sendRequest(getApplicationContext(), body, Config.HTTP_URL_LOADGEOFENCE, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {
                FuncApp.showLog("geofence " + cResponse);
                if (cResponse != null) {
                    Type type = new TypeToken<ArrayList<GeoenceGS>>() {
                    }.getType();
                    ArrayList<GeoenceGS> vaData = gson.fromJson(cResponse, type);

                    if (vaData != null) {
                        vaGeofence.clear();
                        if (vaData.size() > 0) {
                            vaGeofence.addAll(vaData);
                            makeGeofence();
                        }
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Draws each geofence as a polygon or a circle, plus a label marker named after it. It needs
     * the map, and returns with a toast when mMap is still null.
     */
    private void makeGeofence() {
        if (mMap == null) {
            FuncApp.showToast("Unable to initiate map, please update your Google Play Service ", getApplicationContext());
            return;
        }

        FuncApp.showLog("AMP " + vaGeofence.size());
        // Defaults are a red border and a red fill with alpha 0x44. They are declared outside the
        // loop, so a geofence whose colour fails to parse takes the previous geofence's colours.
        int nColor = Color.RED;
        int nColor2 = 0x44ff0000;
        for (GeoenceGS geoence : vaGeofence) {

            // for color inside geofence
            try {
                if (geoence.getColor() != null && !geoence.getColor().isEmpty()) {
                    // "#RRGGBB" becomes "#70RRGGBB", the same colour with fill alpha 0x70:
                    // "#00FF00" gives "#7000FF00".
                    String cColor = "#" + geoence.getColor().replace("#", "70");
                    nColor2 = Color.parseColor(cColor);
                }

                // for color border
                nColor = Color.parseColor(geoence.getColor());
            } catch (StringIndexOutOfBoundsException | IllegalArgumentException | NullPointerException err) {
                FuncApp.showToast("Failed to load geofence color, using default color.", getApplicationContext());
            }

            LatLng latLng = new LatLng(geoence.getLat(), geoence.getLng());

            FuncApp.showLog("LALALA :" + geoence.getPosisi() + "p");
            // display multiple polygon
            if (geoence.getPosisi() != null && geoence.getPosisi().length() > 0) {
                FuncApp.showLog("AMP " + geoence.getPosisi());
                String[] posisi = geoence.getPosisi().split("\\|");

                PolygonOptions poligon = new PolygonOptions()
                        .strokeColor(nColor)
                        .strokeWidth(3)
                        .fillColor(nColor2);
                ArrayList<LatLng> vaCenter = new ArrayList<>();
                for (String posisi1 : posisi) {
                    String[] latlong = posisi1.split(" ");
                    if (latlong.length == 2) {
                        LatLng newPoint = new LatLng(Double.parseDouble(latlong[0]), Double.parseDouble(latlong[1]));
                        poligon.add(newPoint);
                        vaCenter.add(newPoint);
                    }
                }
                // The label marker goes at the polygon's computed centre rather than the
                // geofence's own lat/lng.
                latLng = Func.getPolygonCenterPoint(vaCenter);
                Polygon p = mMap.addPolygon(poligon);
                p.setTag(geoence.getNama());
            } else {
                // Add circle
                CircleOptions circleOptions = new CircleOptions().center(latLng).radius(geoence.getRadius()).fillColor(nColor2).strokeColor(nColor).strokeWidth(3.0f);
                Circle circle = mMap.addCircle(circleOptions);
                circle.setTag(geoence.getNama());
                Log.d("Playbac", "addGeofence");
            }

            MarkerOptions marker = new MarkerOptions().position(latLng);

            marker.title(geoence.getNama()).icon(BitmapDescriptorFactory.fromResource(R.drawable.a));
            // Label marker titled with the geofence name; a later geofence with the same name
            // takes over its key.
            vaMarker.put(geoence.getNama(), mMap.addMarker(marker));

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_playback, menu);
        return true;
    }

    /**
     * Home closes the screen. The list action opens MenuListPlayback with the same car and range,
     * and only when a history is loaded. Every item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home: {
                finish();
                return true;
            }
            case R.id.action_speed_desc:
                FuncApp.dialogSpeedDescription(MenuPlayback.this);
                break;
            case R.id.action_list: {
                if (vaHistori.size() > 0) {
                    Intent intent = new Intent(getApplicationContext(), MenuListPlayback.class);
                    intent.putExtra("idcar", mobil.getId());
                    intent.putExtra("cDate1", cDate1);
                    intent.putExtra("cDate2", cDate2);
                    intent.putExtra("cTime1", cTime1);
                    intent.putExtra("cTime2", cTime2);
                    startActivity(intent);
                } else {
                    FuncApp.showToast("Sorry, there is no data", getApplicationContext());
                }
            }
        }

        return true;
    }

    /**
     * Month comes 0-based from the picker, hence +1 before padding. The day is appended as is, so
     * single-digit days keep one digit. Any tag other than "datefrom" updates the end date.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        if (view.getTag().equals("datefrom")) {
            cDate1 = year + "-" + Func.getTimeNumber(monthOfYear + 1) + "-" + dayOfMonth;
            mView.etKalendar1.setText(cDate1);
            mView.tvTglFrom.setText(cDate1 + " " + cTime1);
        } else {
            cDate2 = year + "-" + Func.getTimeNumber(monthOfYear + 1) + "-" + dayOfMonth;
            mView.etKalendar2.setText(cDate2);
            mView.tvTglTO.setText(cDate2 + " " + cTime2);
        }
    }

    /**
     * Seconds are always written as ":00"; any tag other than "timefrom" updates the end time.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        if (view.getTag().equals("timefrom")) {
            cTime1 = Func.getTimeNumber(hourOfDay) + ":" + Func.getTimeNumber(minute) + ":00";
            mView.etTime1.setText(cTime1);
            mView.tvTglFrom.setText(cDate1 + " " + cTime1);
        } else {
            cTime2 = Func.getTimeNumber(hourOfDay) + ":" + Func.getTimeNumber(minute) + ":00";
            mView.etTime2.setText(cTime2);
            mView.tvTglTO.setText(cDate2 + " " + cTime2);
        }
    }

    /**
     * Shows a radio dialog for the map type. Each choice saves its key under CACHE_MAP_TYPE,
     * re-themes the panels and closes the dialog. "terrain" only applies the dark style and leaves
     * the map type unchanged, and satellite and hybrid keep whatever style is set. The local mView
     * hides the binding field inside this method.
     */
    private void DialogChooseMap(final Context context) {
        final AlertDialog builder = new AlertDialog.Builder(context).create();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = null;
        if (layoutInflater != null)
            mView = layoutInflater.inflate(R.layout.dialog_set_map_type, null);
        builder.setView(mView);
        RadioButton rbNormal = mView.findViewById(R.id.rbNormal);
        RadioButton rbTerrain = mView.findViewById(R.id.rbTerrain);
        RadioButton rbHybrid = mView.findViewById(R.id.rbHybrid);
        RadioButton rbSatelite = mView.findViewById(R.id.rbSatelite);

        rbNormal.setOnClickListener(v -> {
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            MapStyleOptions style = MapStyleOptions.loadRawResourceStyle(MenuPlayback.this, R.raw.maps_normal);
            mMap.setMapStyle(style);
            Func.updCfg(Config.CACHE_MAP_TYPE, "normal", MenuPlayback.this);
            changeColor();
            builder.dismiss();
        });

        rbTerrain.setOnClickListener(v -> {
            MapStyleOptions style = MapStyleOptions.loadRawResourceStyle(MenuPlayback.this, R.raw.maps_dark);
            mMap.setMapStyle(style);
            Func.updCfg(Config.CACHE_MAP_TYPE, "terrain", MenuPlayback.this);
            changeColor();
            builder.dismiss();
        });

        rbSatelite.setOnClickListener(v -> {
            mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            Func.updCfg(Config.CACHE_MAP_TYPE, "satt", MenuPlayback.this);
            changeColor();
            builder.dismiss();
        });
        rbHybrid.setOnClickListener(v -> {
            mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            Func.updCfg(Config.CACHE_MAP_TYPE, "hybrid", MenuPlayback.this);
            changeColor();
            builder.dismiss();
        });


        // A saved key preselects its radio; no saved key, or an unknown one, selects normal.
        String cCfg = Func.aCfg(Config.CACHE_MAP_TYPE, this);
        if (cCfg == null) {
            rbNormal.setChecked(true);
        } else {
            switch (cCfg) {
                case "normal":
                    rbNormal.setChecked(true);
                    break;
                case "terrain":
                    rbTerrain.setChecked(true);
                    break;
                case "satt":
                    rbSatelite.setChecked(true);
                    break;
                case "hybrid":
                    rbHybrid.setChecked(true);
                    break;
                default:
                    rbNormal.setChecked(true);
            }
        }

        builder.show();
    }

    /**
     * Clearing the flag also ends any marker glide at its next frame, since those run on their own
     * handlers that stopPlayback does not reach.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isPlaybackRunning = false;
        stopPlayback(false);
    }

    /**
     * Back first collapses an expanded panel and only closes the screen on a second press.
     */
    @Override
    public void onBackPressed() {
        if (mLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            finish();
        }
    }

}
