/*
 * Shows tracked vehicles on a Google map, keeps their markers in step with fresh positions, and
 * lets the user select, follow and command one vehicle. Vehicle data comes from the MobilBUS
 * singleton; doLoadMaps turns each entry into a marker kept in vaMap by vehicle id, and later
 * calls, from onMapReady or the SERVICE_GPS broadcast, slide existing markers to new positions.
 * The selected id in cID links the status panel, info window, camera following, up/down buttons
 * and the command, call and navigation actions. Geofences and points of interest are fetched over
 * HTTP once the map is ready and drawn as shapes and markers.
 */
package com.talvirel.maxtracker.menu.maps;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.ui.IconGenerator;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.component.entitas.GeoenceGS;
import com.talvirel.maxtracker.component.entitas.LoginGS;
import com.talvirel.maxtracker.component.entitas.MobilGS;
import com.talvirel.maxtracker.component.entitas.NotifGS;
import com.talvirel.maxtracker.component.entitas.PoiGS;
import com.talvirel.maxtracker.component.services.GeofenceTrasitionService;
import com.talvirel.maxtracker.databinding.ActivityMenuMapsBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;
import com.talvirel.maxtracker.menu.alarm_notice.ui.alarm.MenuListAlarm;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class MenuMaps extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnPolygonClickListener, GoogleMap.OnCircleClickListener {
    /**
     * Log tag used by the geofence helpers and makeNotificationIntent.
     */
    private static String TAG = "Tomas";
    /**
     * Id of the currently selected vehicle; it is compared against marker tags and used as the key
     * into vaMap, and it may be null when nothing is selected or a non-vehicle marker was tapped.
     */
    private String cID = null;
    /**
     * Shared source of the vehicle list; the order of getVaMobil() defines the positions that
     * nPosCar walks through.
     */
    private static MobilBUS mobilBUS;
    private double curLat, curLng;
    /**
     * Static so the static helpers and every instance share one map; it stays null until
     * onMapReady runs, which is why several loaders check it first.
     */
    private static GoogleMap mMap;
    /**
     * True until the camera has made its first zoomed jump to the selected vehicle; after that,
     * following keeps the user's zoom level.
     */
    private boolean isFirstLoad = true;
    /**
     * Vehicle id to marker plus the latest vehicle data; filled by doLoadMaps and read by every
     * action that needs the selected vehicle.
     */
    private static Map<String, MarkerGS> vaMap;
    /**
     * Geofence name to its label marker, so circle and polygon clicks, which carry the name as
     * their tag, can open that marker's info window.
     */
    private static Map<String, Marker> vaMarker;
    private static Geocoder geo;
    private Gson gson;
    private ArrayList<GeoenceGS> vaGeofence;
    private ArrayList<PoiGS> vaPoi;
    /**
     * Every vehicle marker, used only to build the bounds for the show-all view.
     */
    private ArrayList<Marker> vaCarMerker;
    private FuncApp funcApp;
    private ActivityMenuMapsBinding mView;
    /**
     * Index into mobilBUS.getVaMobil() of the vehicle reached with the up/down buttons; doLoadMaps
     * resets it to match cID.
     */
    private int nPosCar = 0;
    private ArrayList<Geofence> mGeofenceList;
    private PendingIntent geoFencePendingIntent;
    private IntentFilter intentFilter;
    /**
     * Custom tile layer currently drawn over the map, removed before any other map type is
     * applied.
     */
    private TileOverlay tileOverlay;
    /**
     * Whether the camera is showing all vehicles at once; the all button toggles between that view
     * and the selected vehicle.
     */
    private boolean showAll = false;
    /**
     * Temporary marker placed for an alarm notification; its tag "alarm" makes a tap on it close
     * the screen.
     */
    private Marker markerAlarm;
    /**
     * Zoom used whenever the camera jumps to a single vehicle or location; onMapReady caps the map
     * at 20.
     */
    private final int zoomLvl = 18;
    private GoogleApiClient mGAPi;
    /**
     * Request code given to PendingIntent.getService for the geofence transition service.
     */
    private final int GEOFENCE_REQ_CODE = 0;

    /**
     * Pairs a vehicle's map marker with the most recent vehicle record it was drawn from, so both
     * can be looked up by id.
     */
    private class MarkerGS {
        private Marker marker;
        private MobilGS mobilGS;

        Marker getMarker() {
            return marker;
        }

        MarkerGS(Marker marker, MobilGS mobilGS) {
            this.marker = marker;
            this.mobilGS = mobilGS;
        }

        public void setMarker(Marker marker) {
            this.marker = marker;
        }

        public MobilGS getMobilGS() {
            return mobilGS;
        }

        public void setMobilGS(MobilGS mobilGS) {
            this.mobilGS = mobilGS;
        }
    }

    /**
     * Runs the same loading sequence as onMapReady inside doInBackground: create the geocoder,
     * place vehicle markers, set the info-window handler and request geofences and POIs;
     * onPostExecute then hides the progress bar on the UI thread.
     */
    private class loadMap extends AsyncTask<String, String, String> {
        protected String doInBackground(String... param) {
            geo = new Geocoder(getApplicationContext(), Locale.getDefault());
            doLoadMaps();
            // Tapping an info window opens the detail dialog only for markers whose tag is a known
            // vehicle id; geofence and POI markers have no such entry and are ignored.
            mMap.setOnInfoWindowClickListener(marker -> {
                cID = (String) marker.getTag();
                if (vaMap.get(cID) != null && !(vaMap.get(cID).getMobilGS() == null)) {
                    FuncApp.DialogDetailTrx(MenuMaps.this, vaMap.get(cID).getMobilGS());
                }
            });
            doLoadGeofence();
            doLoadPoi();
            return null;
        }

        @Override
        protected void onPostExecute(String param) {
            super.onPostExecute(param);
            funcApp.hideProgressBar();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the stored preference is on, the screen is kept awake for as long as this window is
        // shown.
        if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("cahce_always_on_maps", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        mView = DataBindingUtil.setContentView(MenuMaps.this, R.layout.activity_menu_maps);
        // The launching intent may name a vehicle to select; if it does, doLoadMaps fills the
        // status panel and the camera focuses on it once markers exist.
        cID = getIntent().getStringExtra("ID");
        funcApp = new FuncApp();
        // The progress bar stays up until onMapReady (or the loadMap task) hides it.
        funcApp.showProgressBar(this, "Preparing map...");
        SupportMapFragment mapFragment = new SupportMapFragment();
        GeofencingClient mGeofencingClient = LocationServices.getGeofencingClient(this);
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called back asynchronously; the lists created below are needed by then,
        // which they are because this all runs on the main thread before the callback can be
        // delivered.
        mapFragment.getMapAsync(this);
        mobilBUS = MobilBUS.getInstance();
        vaMap = new HashMap<>();
        vaMarker = new HashMap<>();
        vaGeofence = new ArrayList<>();
        vaPoi = new ArrayList<>();
        gson = new Gson();
        vaCarMerker = new ArrayList<>();
        IconGenerator iconFactory = new IconGenerator(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        intentFilter = new IntentFilter();
        // Broadcasts with this action trigger a marker refresh through broadcastReceiver.
        intentFilter.addAction("SERVICE_GPS");
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(view -> DialogChooseMap(MenuMaps.this));
        final CheckBox checkBox = findViewById(R.id.cbliveTraffic);
        // The traffic setting is both saved to the config store and applied to the live map, so it
        // needs mMap to be set.
        checkBox.setOnClickListener(view -> {
            if (((CheckBox) view).isChecked()) {
                Func.updCfg(Config.CACHE_LIVE_TRAFFIC, "1", MenuMaps.this);
                mMap.setTrafficEnabled(true);
            } else {
                Func.updCfg(Config.CACHE_LIVE_TRAFFIC, "0", MenuMaps.this);
                mMap.setTrafficEnabled(false);
            }
        });
        mView.slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
            }
        });
        // Tapping the faded area outside the panel collapses it.
        mView.slidingLayout.setFadeOnClickListener(view -> mView.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED));
        // Both commands go through the demo-account check and password prompt before anything is
        // sent.
        mView.btnRestore.setOnClickListener(view -> showLoginCek("RESTORE"));
        mView.btnCut.setOnClickListener(view -> showLoginCek("CUT"));
        // Dials the SIM number stored for the selected vehicle; the dialer opens with the number
        // filled in but does not place the call.
        mView.btnCall.setOnClickListener(view -> {
            if (vaMap.get(cID) != null) {
                MobilGS mobilGS = vaMap.get(cID).mobilGS;
                String uri = "tel:" + mobilGS.getSimcard();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(uri));
                startActivity(intent);
            } else {
                FuncApp.showToast("Error : marker is not a vehicle", getApplicationContext());
            }
        });
        // Matches the panel and button colours to the stored map type before the map is even
        // ready.
        changeColor();
        mView.btnCarUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upCar();
            }
        });
        mView.btnCarDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downCar();
            }
        });
        mView.btnCarAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The all button toggles: from the overview it returns to the selected vehicle,
                // otherwise it fits every vehicle on screen.
                if (showAll) {
                    showLatestCar();
                } else {
                    showAllCar();
                }
            }
        });
        mView.btnZoomPLus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CameraPosition cameraPosition = mMap.getCameraPosition();
                // Zooming in stops below 20, matching the maximum zoom preference set in
                // onMapReady.
                if (cameraPosition.zoom < 20.0f) {
                    mMap.moveCamera(CameraUpdateFactory.zoomIn());
                }
            }
        });
        mView.btnMinZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMap.moveCamera(CameraUpdateFactory.zoomOut());
            }
        });
        mView.btnStreetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Street View and external maps both need the selected id to be a vehicle in
                // vaMap; any other selection shows an error toast.
                if (vaMap.get(cID) != null) {
                    MobilGS mobilGS = vaMap.get(cID).getMobilGS();
                    Func.openStreetView(mobilGS.getLat(), mobilGS.getLng(), getApplicationContext());
                } else {
                    FuncApp.showToast("Error : marker is not a vehicle", getApplicationContext());
                }
            }
        });
        mView.btnShowMaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vaMap.get(cID) != null) {
                    MobilGS mobilGS = vaMap.get(cID).getMobilGS();
                    Func.openGoogleMaps(mobilGS.getLat(), mobilGS.getLng(), mobilGS.getJenis() + " - " + mobilGS.getNopol(), getApplicationContext());
                } else {
                    FuncApp.showToast("Error : marker is not a vehicle", getApplicationContext());
                }
            }
        });
    }

    /**
     * Only the "terrain" map type, which the chooser pairs with a dark map style, switches the
     * panel to dark background and white text; every other stored value, including null, gives the
     * light scheme.
     */
    private void changeColor() {
        String mapType = Func.aCfg(Config.CACHE_MAP_TYPE, getApplicationContext());
        if (mapType != null && mapType.equals("terrain")) {
            mView.lyUpdData.setBackgroundColor(getResources().getColor(R.color.colorDark));
            mView.tvStatus.setTextColor(getResources().getColor(R.color.colorWhite));
            mView.tvSatelite.setTextColor(getResources().getColor(R.color.colorWhite));
            mView.tvSpeed.setTextColor(getResources().getColor(R.color.colorWhite));
            mView.tvEngine.setTextColor(getResources().getColor(R.color.colorWhite));
            mView.fab.setBackgroundTintList(getResources().getColorStateList(R.color.colorBlackTemenan));
            mView.fab.setImageResource(R.drawable.ic_layers_white);
        } else {
            mView.lyUpdData.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            mView.tvStatus.setTextColor(getResources().getColor(R.color.colorBlack));
            mView.tvSatelite.setTextColor(getResources().getColor(R.color.colorBlack));
            mView.tvSpeed.setTextColor(getResources().getColor(R.color.colorBlack));
            mView.tvEngine.setTextColor(getResources().getColor(R.color.colorBlack));
            mView.fab.setBackgroundTintList(getResources().getColorStateList(R.color.colorWhite));
            mView.fab.setImageResource(R.drawable.ic_layers);
        }
    }

    /**
     * Usernames containing "demo" in any letter case are refused with a dialog and never reach the
     * password prompt; everyone else must re-enter their password, which cekAcc verifies before
     * the command is sent.
     */
    private void showLoginCek(final String cCommand) {
        String username = Func.aCfg(Config.CACHE_USERNAME, getApplicationContext());
        if (username != null && username.toLowerCase().contains("demo")) {
            new FuncApp.OkNoDialog(MenuMaps.this, "Failed", "Sorry, you don't have access to send command", null, "OK").setOnFinish(new FuncApp.OkNoDialog.ButtonClick() {
                @Override
                public void onClick(Boolean isOKButton) {

                }
            });
            return;
        }

        final String msg = "For security reason, you will be able to send command ["+cCommand+"] after you enter your correct password";
        new FuncApp.showInputDialog(MenuMaps.this, "Enter Password", msg).setOnFinish(password -> cekAcc(password, cCommand));
    }

    /**
     * Re-checks the password by posting the stored username and the typed password to the login
     * endpoint; the progress bar shown here stays up through doSendCommand on success and is
     * hidden on every other path.
     */
    private void cekAcc(String password, final String cCommand) {
        String cAccount = Func.aCfg(Config.CACHE_USERNAME, getApplicationContext());
        funcApp.showProgressBar(MenuMaps.this, "Loading...");
        Map<String, String> data = new HashMap<>();
        data.put("username", cAccount);
        data.put("password", password);
        new FuncHTTP.sendRequest(getApplicationContext(), data, Config.HTTP_URL_LOGIN, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {
                if (cResponse != null) {
                    // Removing the brackets turns a one-element JSON array into a single object
                    // that Gson can map to LoginGS. An empty body after stripping gives null from
                    // Gson and is treated as a wrong password.
                    cResponse = cResponse.replace("[", "");
                    cResponse = cResponse.replace("]", "");
                    try {
                        final LoginGS loginGS = gson.fromJson(cResponse, LoginGS.class);
                        if (loginGS != null) {
                            doSendCommand(cCommand);
                        } else {
                            funcApp.hideProgressBar();
                            new FuncApp.OkNoDialog(MenuMaps.this, "Authorization Failed", "Please enter the correct password, and try again", null, "OK").setOnFinish(b->{

                            });
                        }
                    } catch (JsonSyntaxException e) {
                        // A body that is not valid JSON for LoginGS ends here with a toast instead
                        // of a dialog.
                        funcApp.hideProgressBar();
                        FuncApp.showToast("Terjadi kesalahan saat mengolah response, coba lagi nanti", getApplicationContext());
                    }
                } else {
                    funcApp.hideProgressBar();
                    // No response means a network or server error; the Volley error is turned into
                    // readable text.
                    FuncApp.showToast(FuncHTTP.getReadableErrorMsg(error), getApplicationContext());

                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Posts the command for the selected vehicle together with its IMEI, the customer id and the
     * current time. It expects cID to be a vehicle already in vaMap, because the IMEI is read from
     * that entry without a null check.
     */
    private void doSendCommand(final String cCommand) {
        Map<String, String> data = new HashMap<>();
        data.put("idcar",  cID);
        data.put("datetime", Func.getDateTimeNow());
        data.put("idcustomer", Func.aCfg(Config.CACHE_IDCUSTOMER, getApplicationContext()));
        data.put("imei", vaMap.get(cID).getMobilGS().getImei());
        data.put("command", cCommand);
        new FuncHTTP.sendRequest(getApplicationContext(), data, Config.HTTP_URL_SENDCOMMAND, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {
                // Hides the progress bar that cekAcc left visible, whatever the outcome.
                funcApp.hideProgressBar();
                if (cResponse != null) {
                    new FuncApp.OkNoDialog(MenuMaps.this, "Succes", "Send Command ["+cCommand+"] success", null, "OK").setOnFinish(new FuncApp.OkNoDialog.ButtonClick() {
                        @Override
                        public void onClick(Boolean isOKButton) {

                        }
                    });
                } else {
                    FuncApp.showToast(FuncHTTP.getReadableErrorMsg(error), getApplicationContext());
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Each SERVICE_GPS broadcast reruns doLoadMaps, which moves markers whose vehicles have
     * shifted and adds markers for new ones.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                if (intent.getAction().contains("SERVICE_GPS")) {
                    doLoadMaps();
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver only listens while registered; it is registered when the screen resumes.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Slides a marker in a straight line to toPosition over 500 ms, redrawing about every 16 ms on
     * the main thread. The start point goes through the map projection to screen pixels and back,
     * so it is snapped to the current screen position. Example: 250 ms in, t = 0.5 and the marker
     * sits halfway between start and target.
     */
    public void animateMarker(final Marker marker, final LatLng toPosition,
                              final MobilGS mobilGS) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final Projection proj = mMap.getProjection();
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 500;

        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // Elapsed time over duration gives progress; capping at 1 stops overshoot when a
                // frame runs late.
                float t = Math.min(1f, interpolator.getInterpolation((float) elapsed
                        / duration));
                double lng = t * toPosition.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * toPosition.latitude + (1 - t)
                        * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                updMapsIcon(mobilGS, marker);
                marker.setTitle(mobilGS.getJenis() + " - " + mobilGS.getNopol());
                // Only the selected vehicle drives the camera: its info window is kept open and
                // the camera follows each step, with a tilted zoom-18 jump on the first follow and
                // the user's current zoom afterwards.
                if (cID != null && vaMap.get(cID) != null && mobilGS.getId().equals(cID)) {
                    FuncApp.showLog("ID KLik aa > " + cID);
                    vaMap.get(cID).getMarker().showInfoWindow();
                    Float cZom = mMap.getCameraPosition().zoom;
                    LatLng update = new LatLng(lat, lng);
                    if (isFirstLoad) {
                        CameraPosition cmPos = new CameraPosition.Builder()
                                .target(update)
                                .zoom(zoomLvl)
                                .bearing(0)
                                .tilt(45)
                                .build();
                        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cmPos));
                        isFirstLoad = false;
                    } else {
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(update, cZom));
                    }
                }
                // Repeat till progress is completed.
                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * Moves a vehicle marker to finalPosition by linear interpolation over 3000 ms, reposting
     * every 16 ms on the main thread; it is the routine doLoadMaps uses for position updates.
     * Example: 1500 ms in, t = 0.5, so a move from latitude 1.0 to 1.2 draws the marker at 1.1.
     * Each step also reloads the icon and title from mobilGS and, for the selected vehicle, keeps
     * the info window open and the camera on it.
     */
    private void updatePosMaps(final Marker myMarker, final LatLng finalPosition, final MobilGS mobilGS) {
        final LatLng startPosition = myMarker.getPosition();
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            long elapsed;
            float t;

            @Override
            public void run() {
                FuncApp.showLog("dadada ");
                elapsed = SystemClock.uptimeMillis() - start;
                // Progress runs from 0 to 1 over three seconds and is capped at 1 so the final
                // frame lands exactly on the target.
                t = Math.min(1f, elapsed / 3000f);
                LatLng currentPosition = new LatLng(
                        startPosition.latitude * (1 - t) + finalPosition.latitude * t,
                        startPosition.longitude * (1 - t) + finalPosition.longitude * t);
                myMarker.setPosition(currentPosition);
                updMapsIcon(mobilGS, myMarker);
                myMarker.setTitle(mobilGS.getJenis() + " - " + mobilGS.getNopol());
                if (cID != null && vaMap.get(cID) != null && mobilGS.getId().equals(cID)) {
                    FuncApp.showLog("ID KLik aa > " + cID);
                    vaMap.get(cID).getMarker().showInfoWindow();
                    Float cZom = mMap.getCameraPosition().zoom;
                    if (isFirstLoad) {
                        CameraPosition cmPos = new CameraPosition.Builder()
                                .target(currentPosition)
                                .zoom(zoomLvl)
                                .bearing(0)
                                .tilt(45)
                                .build();
                        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cmPos));
                        isFirstLoad = false;
                    } else {
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentPosition, cZom));
                    }
                }
                // Once t reaches 1 the loop stops posting itself and the marker is made visible.
                if (t < 1) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                } else {
                    myMarker.setVisible(true);
                }
            }
        });
    }

    /**
     * Decides whether a marker needs animating by measuring the straight-line distance in metres
     * between the old and new points; only shifts over half a metre count as movement, so GPS
     * jitter below that leaves the marker still.
     */
    private boolean isMoving(double lat1, double lng1, double lat2, double lng2) {
        Location startPoint = new Location("A");
        startPoint.setLatitude(lat1);
        startPoint.setLongitude(lng1);

        Location endPoint = new Location("B");
        endPoint.setLatitude(lat2);
        endPoint.setLongitude(lng2);

        double distance = startPoint.distanceTo(endPoint);
        FuncApp.showLog("difff " + distance);
        return distance > .5;
    }


    private String cIMAGE = null;
    /**
     * Picks the direction variant of a vehicle icon: for headings above 0 up to 180 a "b" is
     * inserted just before ".png", so "icons/car.png" with heading 90 becomes "icons/carb.png",
     * while heading 0 or 200 keeps the original. A URL in that range must contain ".png", since
     * inserting at index -1 throws StringIndexOutOfBoundsException.
     */
    private String getIcon(int nArah, String cURL) {
        if (nArah > 0 && nArah <= 180) {
            int ndx = cURL.indexOf(".png");
            StringBuilder myString = new StringBuilder(cURL);
            myString.insert(ndx, "b");
            cURL = myString.toString();
        }
        return cURL;
    }

    /**
     * Chooses the icon path for the vehicle's heading and loads it from the server through Glide;
     * the marker keeps its previous icon until the bitmap arrives and onResourceReady applies the
     * resized version.
     */
    private void updMapsIcon(MobilGS mobilGS, final Marker marker) {
        String cTmp = getIcon(mobilGS.getDirection(), mobilGS.getIcon());
        cIMAGE = cIMAGE == null ? cTmp : cIMAGE;
        if (cTmp.equals(cIMAGE)) {
            cIMAGE = cTmp;
        }
        String image = Config.HTTP_URL + cTmp;

        Glide.with(getApplicationContext()).asBitmap().load(image).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                marker.setIcon(resizeBitmap(resource));
            }
        });
    }

    /**
     * Scales a downloaded icon to a size chosen from the screen density and then shrinks both
     * sides by 40 pixels. Examples: xhdpi (320) picks 130 and ends at 90x90; xxxhdpi (640) picks
     * 140 by 150 and ends at 100x110; any density not listed, such as 400, uses 150 and ends at
     * 110x110.
     */
    private BitmapDescriptor resizeBitmap(Bitmap b) {
        int bitWidth = 0, bitHeight = 0;
        int dpi = getResources().getDisplayMetrics().densityDpi;
        FuncApp.showLog("aaa " + dpi);
        //LDPI_DPI ;                        // 120
        //MDPI_DPI;                        // 160
        //TVDPI_DPI ;                       // 213
        //HDPI_DPI ;                        // 240
        //XHDPI_DPI ;                       // 320
        //XXHDPI_DPI ;                      // 480
        //XXXHDPI_DPI ;                     // 640
        //TV_4K;                            // 560
        int nValue = 150;
        // Only exact densityDpi values match a case; every other value falls through to the
        // default size.
        switch (dpi) {
            case DisplayMetrics.DENSITY_LOW:
                bitWidth = 75;
                bitHeight = 75;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                bitWidth = 85;
                bitHeight = 85;
                break;
            case DisplayMetrics.DENSITY_TV:
                bitWidth = nValue;
                bitHeight = nValue;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                bitWidth = 90;
                bitHeight = 90;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                bitWidth = 130;
                bitHeight = 130;
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                bitWidth = 145;
                bitHeight = 145;
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                bitWidth = 140;
                bitHeight = nValue;
                break;
            case DisplayMetrics.DENSITY_560:
                bitWidth = nValue;
                bitHeight = nValue;
                break;
            default:
                bitWidth = nValue;
                bitHeight = nValue;
                break;
        }
        FuncApp.showLog("aaa " + bitHeight);
        bitWidth = bitWidth - 40;
        bitHeight = bitHeight - 40;
        // Scaling without filtering keeps it cheap but gives harder edges.
        Bitmap resized = Bitmap.createScaledBitmap(b, bitWidth, bitHeight, false);
        return BitmapDescriptorFactory.fromBitmap(resized);
    }

    /**
     * Steps the selection to the previous vehicle in the list, wrapping from the first to the
     * last: with 3 vehicles, index 0 goes to 2, then 1, then 0. It refreshes the panel, updates
     * cID, and moves the camera to the marker, zooming in to level 18 if the overview was showing.
     * The marker for that vehicle must already be in vaMap.
     */
    private void upCar() {
        int nCount = mobilBUS.getVaMobil().size();
        if (nCount > 0) {
            FuncApp.showLog("Car UP start " + nPosCar);
            if (nPosCar == 0) {
                nPosCar = nCount - 1;
            } else {
                nPosCar--;
            }
            FuncApp.showLog("Car UP end " + nPosCar);
            MobilGS mobilGS = mobilBUS.getVaMobil().get(nPosCar);
            setStatusCar(mobilGS);
            cID = mobilGS.getId();
            focusCamereToCar();
            if (showAll) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(vaMap.get(cID).getMarker().getPosition(), zoomLvl));
                showAll = false;
                mView.btnCarAll.setImageResource(R.drawable.ic_locations);
            } else {
                mMap.moveCamera(CameraUpdateFactory.newLatLng(vaMap.get(cID).getMarker().getPosition()));
            }
        } else {
            FuncApp.showToast("Car is empty ", getApplicationContext());
        }
    }

    /**
     * Leaves the overview and returns to the selected vehicle at zoom 18, refreshing its status
     * from the list position in nPosCar; this needs cID to be a vehicle with a marker.
     */
    private void showLatestCar() {
        showAll = false;
        mView.btnCarAll.setImageResource(R.drawable.ic_locations);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(vaMap.get(cID).getMarker().getPosition(), zoomLvl));
        focusCamereToCar();
        setStatusCar(mobilBUS.getVaMobil().get(nPosCar));
    }

    /**
     * Fits every vehicle marker on screen with 250 px of padding and switches the button icon;
     * with no markers it only shows a toast and leaves showAll unchanged.
     */
    private void showAllCar() {
        if (vaCarMerker.isEmpty()) {
            FuncApp.showToast("Car is empty ", getApplicationContext());
            return;
        }
        showAll = true;
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        mView.btnCarAll.setImageResource(R.drawable.ic_detail_location);
        for (Marker marker : vaCarMerker) {
            builder.include(marker.getPosition());
        }
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 250);
        mMap.moveCamera(cu);
    }

    /**
     * Mirror of upCar: steps to the next vehicle and wraps from the last back to the first, so
     * with 3 vehicles index 2 goes to 0. Here the camera moves before focusCamereToCar and the
     * panel update.
     */
    private void downCar() {
        int nCount = mobilBUS.getVaMobil().size();
        if (nCount > 0) {
            FuncApp.showLog("Car down start " + nPosCar);
            if (nCount - 1 <= nPosCar) {
                nPosCar = 0;
            } else {
                nPosCar++;
            }
            FuncApp.showLog("Car Down end " + nPosCar);
            MobilGS mobilGS = mobilBUS.getVaMobil().get(nPosCar);
            cID = mobilGS.getId();
            if (showAll) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(vaMap.get(cID).getMarker().getPosition(), zoomLvl));
                showAll = false;
                mView.btnCarAll.setImageResource(R.drawable.ic_locations);
            } else {
                mMap.moveCamera(CameraUpdateFactory.newLatLng(vaMap.get(cID).getMarker().getPosition()));
            }
            focusCamereToCar();
            setStatusCar(mobilGS);
        } else {
            FuncApp.showToast("Car is empty ", getApplicationContext());
        }
    }

    /**
     * Fills the status panel from one vehicle record. Status and engine texts show how long ago
     * their timestamps were; fuel, temperature and battery show "-" when their availability flag
     * is 0, for example isFuel 0 gives "-" and isFuel 1 with tank 60 gives "60%".
     */
    private void setStatusCar(MobilGS mobilGS) {
        FuncApp.showLog("Tanggal Status "+mobilGS.getTanggalstatus()+" Tanggal "+mobilGS.getTanggal());
        mView.tvStatus.setText(mobilGS.getStatus() + " - " + Func.getElapsedTime(Func.stringToDate(mobilGS.getTanggalstatus())));
        mView.tvSpeed.setText(mobilGS.getSpeed() + " KM/H");
        mView.tvEngine.setText(mobilGS.getEngine() + " - " + Func.getElapsedTime(Func.stringToDate(mobilGS.getTanggalengine())));
        mView.tvSatelite.setText("Satellite" + " - " + mobilGS.getGpssatelite());
        mView.tvFuel.setText(mobilGS.getIsFuel()== 0 ? "-" : String.valueOf(mobilGS.getTank()) +"%");
        mView.tvTemp.setText(mobilGS.getIsTemp()==0 ? "-" :mobilGS.getTemp() + "\u00B0");
        mView.tvAccu.setText(mobilGS.getIsVolt()==0 ? "-" : mobilGS.getVolt() + "v");
    }

    /**
     * Opens the selected vehicle's info window and, only on the first focus, jumps the camera to
     * it at zoom 18; later calls leave the camera where it is. cID must be a key in vaMap.
     */
    private void focusCamereToCar() {
        FuncApp.showLog("ID KLik > " + cID);
        vaMap.get(cID).getMarker().showInfoWindow();
        if (isFirstLoad) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(vaMap.get(cID).getMarker().getPosition(), zoomLvl));
            isFirstLoad = false;
        }
    }

    /**
     * Syncs vehicle markers with the current MobilBUS list. A vehicle that already has a marker is
     * animated to its new spot if it moved more than half a metre; a new vehicle gets a marker
     * tagged with its id, stored in vaMap and vaCarMerker, with its icon loaded asynchronously.
     * Markers of vehicles no longer in the list are left on the map.
     */
    private void doLoadMaps() {
        if (mMap == null) {
            FuncApp.showToast("Unable to iniziale map, please update your Google Play Service ", getApplicationContext());
            return;
        }
        Marker marker;
        int nIndex = 0;
        for (final MobilGS mobilGS : mobilBUS.getVaMobil()) {
            final LatLng sydney = new LatLng(mobilGS.getLat(), mobilGS.getLng());
            marker = vaMap.get(mobilGS.getId()) != null ? vaMap.get(mobilGS.getId()).getMarker() : null;

            // Keeps nPosCar equal to the list position of the selected vehicle, so the up/down
            // buttons step from the vehicle that was chosen elsewhere.
            if (cID != null && cID.equals(mobilGS.getId())) {
                setStatusCar(mobilGS);
                nPosCar = nIndex;
            }
            nIndex++;

            if (marker != null) {
                if (isMoving(marker.getPosition().latitude, marker.getPosition().longitude, mobilGS.getLat(), mobilGS.getLng())) {
                    updatePosMaps(marker, sydney, mobilGS);
                }
                curLat = sydney.latitude;
                curLng = sydney.longitude;
            } else {
                MarkerOptions options = new MarkerOptions()
                        .position(new LatLng(mobilGS.getLat(), mobilGS.getLng()))
                        .title(mobilGS.getJenis() + " - " + mobilGS.getNopol());
                marker = mMap.addMarker(options);
                marker.setTag(mobilGS.getId());
                updMapsIcon(mobilGS, marker);
                vaCarMerker.add(marker);
                vaMap.put(mobilGS.getId(), new MarkerGS(marker, mobilGS));
                FuncApp.showLog("ID > " + mobilGS.getId());
            }

            double mLatt = mobilGS.getLat();
            double mLngg = mobilGS.getLng();
        }
        // Focus runs only after the loop so the selected vehicle's marker exists even when it was
        // created in this pass.
        if (cID != null && vaMap.get(cID) != null) {
            focusCamereToCar();
        }
    }

    /**
     * Reverse-geocodes a point to the first line of the first address found. It returns "error"
     * when the geocoder has no result or throws IOException; geo must already be created, which
     * onMapReady and loadMap do.
     */
    private String getSomeAddress(double latitude, double longitude) {
        String fullAddress = "error";
        try {
            List<Address> addresses = null;
            addresses = geo.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                fullAddress = addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fullAddress;
    }

    /**
     * Builds a request for one geofence that fires an enter event at once if the device is already
     * inside it when the fence is added.
     */
    private GeofencingRequest createGeofenceRequest(Geofence geofence) {
        Log.d(TAG, "createGeofenceRequest");
        return new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofence(geofence)
                .build();
    }

    /**
     * Returns the held PendingIntent when there is one; otherwise it builds a service
     * PendingIntent aimed at GeofenceTrasitionService with request code 0, and FLAG_UPDATE_CURRENT
     * makes a matching existing intent take this intent's extras.
     */
    private PendingIntent createGeofencePendingIntent() {
        Log.d(TAG, "createGeofencePendingIntent");
        if (geoFencePendingIntent != null)
            return geoFencePendingIntent;
        Intent intent = new Intent(this, GeofenceTrasitionService.class);
        return PendingIntent.getService(
                this, GEOFENCE_REQ_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Static helper for the geofence service: it logs the message and returns an intent that opens
     * this screen.
     */
    public static Intent makeNotificationIntent(Context geofenceService, String msg) {
        Log.d(TAG, msg);
        return new Intent(geofenceService, MenuMaps.class);
    }

    /**
     * Draws every loaded geofence as a polygon when it has a point list and as a circle otherwise,
     * each with a name-labelled marker at its centre. The colour variables live outside the loop,
     * so a geofence whose colour fails to parse keeps the previous geofence's colours, or red if
     * none came before.
     */
    private void makeGeofence() {
        if (mMap == null) {
            FuncApp.showToast("Unable to initiate map, please update your Google Play Service ", getApplicationContext());
            return;
        }
        int mColor = Color.RED;
        int mFillColor = 0x44FF0000;
        FuncApp.showLog("AMP " + vaGeofence.size());
        for (GeoenceGS gs : vaGeofence) {
            try {
                if (gs.getColor() != null && !gs.getColor().isEmpty()) {
                    String mStr = gs.getColor();
                    // The fill colour is the stored colour with "#" replaced by "70" as the alpha
                    // byte: "#FF0000" becomes "#70FF0000", a translucent red. A value without "#"
                    // is used as given, so "FF0000" gives an opaque fill.
                    mFillColor = Color.parseColor("#" + mStr.replace("#", "70"));
                }
                // The stroke uses the stored colour as given; null or an invalid string throws
                // here and is caught, leaving the previous stroke colour.
                mColor  = Color.parseColor(gs.getColor());
            }catch (StringIndexOutOfBoundsException | IllegalArgumentException | NullPointerException e){
                FuncApp.showToast("Failed to load geofence color, using default color.", getApplicationContext());
            }
            LatLng sydney = new LatLng(gs.getLat(), gs.getLng());
            FuncApp.showLog("LALALA :"+gs.getPosisi()+"p");
            if (gs.getPosisi() != null && gs.getPosisi().length() > 0) {
                FuncApp.showLog("AMP " + gs.getPosisi());
                // Polygon points are separated by "|" and each point is "lat lng" with one space,
                // for example "1.0 2.0|1.5 2.5|2.0 2.0"; pieces that do not split into exactly two
                // parts are skipped, while non-numeric parts make parseDouble throw.
                String[] cSp = gs.getPosisi().split("\\|");
                PolygonOptions polyOpt = new PolygonOptions()
                        .strokeColor(mColor)
                        .strokeWidth(3.0f)
                        .fillColor(mFillColor);
                ArrayList<LatLng> latLngs = new ArrayList<>();
                for (String cPosPoly : cSp) {
                    String[] cStrPos = cPosPoly.split(" ");
                    if (cStrPos.length == 2) {
                        LatLng cPol = new LatLng(Double.parseDouble(cStrPos[0]), Double.parseDouble(cStrPos[1]));
                        polyOpt.add(cPol);
                        latLngs.add(cPol);
                    }
                }
                // Polygons place their label marker at the computed centre of their points rather
                // than at the record's own lat/lng.
                sydney = Func.getPolygonCenterPoint(latLngs);
                // The name tag lets onPolygonClick find this shape's label marker in vaMarker.
                mMap.addPolygon(polyOpt).setTag(gs.getNama());
            } else {
                // Circle radius is given to the map in metres.
                CircleOptions builder = new CircleOptions()
                        .center(sydney)
                        .radius(gs.getRadius())
                        .fillColor(mFillColor)
                        .strokeColor(mColor)
                        .strokeWidth(3.0f);
                mMap.addCircle(builder).setTag(gs.getNama());
                Log.d(TAG, "addGeofence");
            }

            MarkerOptions marker = new MarkerOptions().position(sydney);
            marker.title(gs.getNama()).icon(BitmapDescriptorFactory.fromResource(R.drawable.a));
            // Keyed by name, so two geofences with the same name leave only the last marker
            // reachable from a shape click.
            vaMarker.put(gs.getNama(), mMap.addMarker(marker));
        }
    }

    /**
     * Adds one titled marker per POI and swaps in its server icon, resized for the screen, once
     * Glide has loaded it; these markers carry no tag.
     */
    private void makePoi() {
        if (mMap == null) {
            FuncApp.showToast("Unable to iniziale map, please update your Google Play Service ", getApplicationContext());
            return;
        }

        for (PoiGS gs : vaPoi) {
            LatLng sydney = new LatLng(gs.getLat(), gs.getLng());
            MarkerOptions marker = new MarkerOptions().position(sydney).title(gs.getNama());
            final Marker mark = mMap.addMarker(marker);

            String cTmp = gs.getIcon();
            String image = Config.HTTP_URL + cTmp;
            Glide.with(getApplicationContext()).asBitmap().load(image).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    mark.setIcon(resizeBitmap(resource));
                }
            });
        }
    }

    /**
     * Requests the customer's POIs and, on a non-null parsed list, replaces vaPoi; a non-empty
     * list is then drawn. An empty list only clears vaPoi, and markers already drawn stay on the
     * map.
     */
    private void doLoadPoi() {
        Map<String, String> data = new HashMap<>();
        data.put("idcustomer", Func.aCfg(Config.CACHE_IDCUSTOMER, getApplicationContext()));
        new FuncHTTP.sendRequest(getApplicationContext(), data, Config.HTTP_URL_LOADPOI, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {
                if (cResponse != null) {
                    final Type listType = new TypeToken<ArrayList<PoiGS>>() {
                    }.getType();
                    // The response is expected to be a JSON array of POI objects.
                    final ArrayList<PoiGS> vaPoiTmp = gson.fromJson(cResponse, listType);
                    if (vaPoiTmp != null) {
                        vaPoi.clear();
                        if (vaPoiTmp.size() > 0) {
                            vaPoi.addAll(vaPoiTmp);
                            makePoi();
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
     * Same flow as doLoadPoi for geofences: a parsed non-null list replaces vaGeofence and is
     * drawn when non-empty, while a failed request changes nothing.
     */
    private void doLoadGeofence() {
        Map<String, String> data = new HashMap<>();
        data.put("idcustomer", Func.aCfg(Config.CACHE_IDCUSTOMER, getApplicationContext()));
        new FuncHTTP.sendRequest(getApplicationContext(), data, Config.HTTP_URL_LOADGEOFENCE, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {
                if (cResponse != null) {
                    final Type listType = new TypeToken<ArrayList<GeoenceGS>>() {
                    }.getType();
                    // The response is expected to be a JSON array of geofence objects.
                    final ArrayList<GeoenceGS> vaPoiTmp = gson.fromJson(cResponse, listType);
                    if (vaPoiTmp != null) {
                        vaGeofence.clear();
                        if (vaPoiTmp.size() > 0) {
                            vaGeofence.addAll(vaPoiTmp);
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

    @Override
    public void onMapReady(GoogleMap googleMap) {
        System.setProperty("http.agent", "lalalla");
        mMap = googleMap;
        // Restores the saved map style and keeps any tile layer it creates so the chooser can
        // remove it later.
        tileOverlay = Func.setMapsStyle(getApplicationContext(), mMap);
        // The my-location layer is enabled only when fine location permission is already granted;
        // the focus menu item asks for it otherwise.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }
        mMap.setMaxZoomPreference(20.0f);
        mMap.getUiSettings().setMapToolbarEnabled(true);
        mMap.setOnMapClickListener(this);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.setBuildingsEnabled(true);
        mMap.setIndoorEnabled(true);
        mMap.setOnMarkerClickListener(this);
        FuncApp.showLog("lalalala ");
        geo = new Geocoder(getApplicationContext(), Locale.getDefault());
        // 450 px of bottom padding keeps map controls and centring clear of the sliding status
        // panel.
        mMap.setPadding(0, 0, 0, 450);
        doLoadMaps();
        mMap.setOnInfoWindowClickListener(marker -> {
            cID = (String) marker.getTag();
            FuncApp.showLog("klik infowindow " + cID);
            if (vaMap.get(cID) != null && !(vaMap.get(cID).getMobilGS() == null)) {
                FuncApp.DialogDetailTrx(MenuMaps.this, vaMap.get(cID).getMobilGS());
            }
        });
        // These requests return asynchronously, so geofences and POIs appear after the progress
        // bar is already hidden.
        doLoadGeofence();
        doLoadPoi();
        funcApp.hideProgressBar();
        mMap.setOnCircleClickListener(this);
        checkNotifMarker();
        mMap.setOnPolygonClickListener(this);
    }

    /**
     * If the screen was opened from a notification, drops a marker at its position with the plate
     * as title and the message as snippet, zooms there, and removes it 120000 ms (2 minutes)
     * later. Any older alarm marker is removed first so only one is shown.
     */
    private void checkNotifMarker() {
        NotifGS notifGS = getIntent().getParcelableExtra("notif");
        if (notifGS != null) {
            if (markerAlarm != null){
                markerAlarm.remove();
            }
            // Notification coordinates come as strings and must parse as decimal numbers.
            LatLng latLng = new LatLng(Double.parseDouble(notifGS.getLat()), Double.parseDouble(notifGS.getLng()));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLvl));
            MarkerOptions marker = new MarkerOptions().position(latLng).snippet(notifGS.getMessage()).title(notifGS.getNopol());
            markerAlarm = mMap.addMarker(marker);
            markerAlarm.setTag("alarm");
            FuncApp.showToast("Alarm Marker will be removed after 2 minutes from now", getApplicationContext());
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    markerAlarm.remove();
                }
            }, 120000);
        }
    }


    @Override
    public void onCircleClick(Circle circle) {
        FuncApp.showLog("OUUU Circle " + circle.getTag() + " " + vaMarker.get(circle.getTag().toString()).getTitle());
        vaMarker.get(circle.getTag().toString()).showInfoWindow();
    }

    @Override
    public void onPolygonClick(Polygon p) {
        FuncApp.showLog("OUUU POi " + p.getTag() + " " + vaMarker.get(p.getTag().toString()).getTitle());
        vaMarker.get(p.getTag().toString()).showInfoWindow();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        FuncApp.showLog("Marker Click ");
        if (cID != null && cID.equals(marker.getTag()) && vaMap.get(cID) != null) {
            FuncApp.showLog("Marker Click acc");
            if (marker.isInfoWindowShown()) {
                FuncApp.DialogDetailTrx(this, vaMap.get(cID).getMobilGS());
            }
        } else {
            if (marker.getTag() != null && marker.getTag().equals("alarm")){
                finish();
            }else {
                cID = (String) marker.getTag();
            }
        }
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (cID != null && vaMap.get(cID) != null) {
            vaMap.get(cID).getMarker().showInfoWindow();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 is the request code passed by onConnectionFailed; when the resolution succeeds the
        // client is connected again.
        if (requestCode == 999) {
            if (resultCode == RESULT_OK) {
                mGAPi.connect();
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i("asd", "GoogleApiClient connection failed: " + connectionResult.toString());
        if (!connectionResult.hasResolution()) {
            GoogleApiAvailability.getInstance().getErrorDialog(this, connectionResult.getErrorCode(), 0).show();
            return;
        }

        try {
            connectionResult.startResolutionForResult(this, 999);
        } catch (IntentSender.SendIntentException e) {
            Log.e("asd", "Exception while starting resolution activity", e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_maps, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_focus:
                // When permission is missing, the request is sent and the code goes on anyway;
                // getMyLocation then usually returns null and the toast below is shown.
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                } else if (mMap != null) {
                    mMap.setMyLocationEnabled(true);
                }
                if (mMap == null) {
                    FuncApp.showToast("Unable to iniziale map, please update your Google Play Service ", getApplicationContext());
                    return true;
                }
                Location mLocation = mMap.getMyLocation();
                if (mLocation != null) {
                    LatLng mlocation = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mlocation, zoomLvl));
                } else {
                    Toast.makeText(this, "Unable to fetch the current location", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.action_direction:
                // Opens a maps app with driving directions to the selected vehicle; requireNonNull
                // throws when cID is set but not a vehicle in vaMap.
                if (cID != null && vaMap != null) {
                    MobilGS mobil = Objects.requireNonNull(vaMap.get(cID)).mobilGS;
                    String Destination = String.valueOf(mobil.getLat());
                    String Destination1 = String.valueOf(mobil.getLng());
                    String x = "http://maps.google.com/maps?daddr=" + Destination + "," + Destination1;
                    Uri location = Uri.parse(x);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, location);
                    startActivity(mapIntent);
                }
                break;
            case R.id.action_alarm:
                // The alarm list gets the selected id and, when it is a vehicle, its plate number;
                // otherwise the plate extra is null.
                Intent intent = new Intent(getApplicationContext(), MenuListAlarm.class);
                intent.putExtra("car", cID);
                intent.putExtra("nopol", vaMap.get(cID) != null ? vaMap.get(cID).getMobilGS().getNopol() : null);
                startActivity(intent);
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * Shows a dialog of map types. Each choice removes any tile layer, applies its map type, style
     * or tile source, saves the choice, recolours the panel and closes the dialog. The "terrain"
     * choice is a normal map with a dark style, which is why changeColor turns dark for it.
     */
    private void DialogChooseMap(final Context context) {
        final AlertDialog builder = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View legend2 = inflater != null ? inflater.inflate(R.layout.dialog_set_map_type, null) : null;
        builder.setView(legend2);
        RadioButton rbNormal = legend2.findViewById(R.id.rbNormal);
        RadioButton rbTerrain = legend2.findViewById(R.id.rbTerrain);
        RadioButton rbHybrid = legend2.findViewById(R.id.rbHybrid);
        RadioButton rbSatelite = legend2.findViewById(R.id.rbSatelite);
        RadioButton rbOsm = legend2.findViewById(R.id.rbOsm);
        RadioButton rbWaze = legend2.findViewById(R.id.rbWaze);
        RadioGroup rUla = legend2.findViewById(R.id.rbUla);
        rbNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tileOverlay != null) {
                    tileOverlay.remove();
                }
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                MapStyleOptions mapStyleOptions = MapStyleOptions.loadRawResourceStyle(getApplicationContext(), R.raw.maps_normal);
                mMap.setMapStyle(mapStyleOptions);
                Func.updCfg(Config.CACHE_MAP_TYPE, "normal", getApplicationContext());
                changeColor();
                builder.dismiss();
            }
        });
        rbTerrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tileOverlay != null) {
                    tileOverlay.remove();
                }
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                MapStyleOptions mapStyleOptions = MapStyleOptions.loadRawResourceStyle(getApplicationContext(), R.raw.maps_dark);
                mMap.setMapStyle(mapStyleOptions);
                Func.updCfg(Config.CACHE_MAP_TYPE, "terrain", getApplicationContext());
                changeColor();
                builder.dismiss();
            }
        });
        rbSatelite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tileOverlay != null) {
                    tileOverlay.remove();
                }
                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                Func.updCfg(Config.CACHE_MAP_TYPE, "satt", getApplicationContext());
                changeColor();
                builder.dismiss();
            }
        });
        rbHybrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tileOverlay != null) {
                    tileOverlay.remove();
                }
                mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                Func.updCfg(Config.CACHE_MAP_TYPE, "hybrid", getApplicationContext());
                changeColor();
                builder.dismiss();
            }
        });
        rbWaze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tileOverlay != null) {
                    tileOverlay.remove();
                }
                // Tile sources are URL templates whose three %d placeholders receive zoom and tile
                // coordinates from Func.setMapTile; the new overlay is kept so the next choice can
                // remove it.
                tileOverlay = Func.setMapTile("https://worldtiles1.waze.com/tiles/%d/%d/%d.png", mMap, getApplicationContext());
                Func.updCfg(Config.CACHE_MAP_TYPE, "waze", getApplicationContext());
                changeColor();
                builder.dismiss();
            }
        });
        rbOsm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tileOverlay != null) {
                    tileOverlay.remove();
                }
                tileOverlay = Func.setMapTile("https://a.tile.openstreetmap.org/%d/%d/%d.png", mMap, getApplicationContext());
                Func.updCfg(Config.CACHE_MAP_TYPE, "osm", getApplicationContext());
                changeColor();
                builder.dismiss();
            }
        });
        // Pre-checks the button for the saved type; an unknown or missing value checks "normal".
        // setChecked does not fire the click listeners, so opening the dialog changes nothing.
        String maptype = Func.aCfg(Config.CACHE_MAP_TYPE, getApplicationContext());
        if (maptype != null) {
            switch (maptype) {
                case "normal":
                    rbNormal.setChecked(true);
                    break;
                case "terrain":
                    rbTerrain.setChecked(true);
                    break;
                case "hybrid":
                    rbHybrid.setChecked(true);
                    break;
                case "satt":
                    rbSatelite.setChecked(true);
                    break;
                case "osm":
                    rbOsm.setChecked(true);
                    break;
                case "waze":
                    rbWaze.setChecked(true);
                    break;
                default:
                    rbNormal.setChecked(true);
                    break;
            }
        } else {
            rbNormal.setChecked(true);
        }
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded status panel; only a second back, with the panel not
        // expanded, closes the screen.
        if (mView.slidingLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            mView.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            finish();
        }
    }
}
