/*
 * Edits one geofence: a name, an alert-on-enter switch, an alert-on-exit switch, a colour, an area
 * drawn on a Google map, and the vehicles it applies to. The geofence arrives as the "geo" extra,
 * or is absent for a new one, and its fields fill the form, derive the stroke and fill colours,
 * and pre-check vehicles from the shared MobilBUS list. Tapping the map opens MapsGeofence; the
 * chosen circle or polygon comes back through onActivityResult and is redrawn. dal copies the form
 * into the geofence and sends it as JSON to the update endpoint. deleteGeo sends only its id to
 * the delete endpoint.
 */
package com.talvirel.maxtracker.menu.geofence;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.component.adapter.CarGeofenceAdapter;
import com.talvirel.maxtracker.component.entitas.GeoenceGS;
import com.talvirel.maxtracker.component.entitas.MobilGS;
import com.talvirel.maxtracker.databinding.ActivityDetailGeofenceBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailGeofence extends AppCompatActivity implements OnMapReadyCallback {
    private ActivityDetailGeofenceBinding mView;
    private GeoenceGS geoenceGS;
    /**
     * Colour saved with the geofence and handed to MapsGeofence. It is set from the stored colour,
     * from the picker, or from shadeColor when nothing is stored.
     */
    private int nColor = Color.parseColor("#1E90FF");
    private int[] colorKu;
    /**
     * Both values are derived from the chosen colour: stroke is opaque and shade is translucent,
     * and every circle and polygon drawn here uses them.
     */
    private int strokeColor = Color.RED, shadeColor = 0x44ff0000;
    private CarGeofenceAdapter carAdapter;
    /**
     * Backing list owned by carAdapter. proses refills it in place so the adapter keeps the same
     * reference.
     */
    private ArrayList<MobilGS> vaMobil;
    private FusedLocationProviderClient fusedLocationClient;
    private GoogleMap mMap;
    /**
     * Kept so the colour picker can recolour the drawn polygon without clearing the map.
     */
    private Polygon currentPolygon;
    /**
     * Centre of the current circle, used by the colour picker to redraw it; it is null until a
     * stored or chosen circle sets it.
     */
    private LatLng latLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = DataBindingUtil.setContentView(DetailGeofence.this, R.layout.activity_detail_geofence);
        vaMobil = new ArrayList<>();
        carAdapter = new CarGeofenceAdapter(vaMobil);
        getSupportActionBar().setTitle("Detail Geofence");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        colorKu = new int[]{Color.parseColor("#1E90FF"), Color.parseColor("#FF1493"), Color.parseColor("#32CD32"), Color.parseColor("#FF8C00"), Color.parseColor("#4B0082")};
        // ColorUtils.setAlphaComponent(color, 75) keeps the RGB and sets alpha to 75 of 255. For
        // the default blue this gives 0x4B1E90FF.
        shadeColor = ColorUtils.setAlphaComponent(nColor, 75);
        strokeColor = nColor;

        // MapView needs its host's lifecycle calls, starting here and continuing in onResume,
        // onPause, onDestroy and onLowMemory, before it can render.
        mView.mapView.onCreate(savedInstanceState);
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // The map is requested only when both location permissions are granted. Otherwise
                // onMapReady never runs and mMap stays null, which the null checks in the colour
                // picker and onActivityResult guard against.
                if (report.areAllPermissionsGranted()) {
                    mView.mapView.getMapAsync(DetailGeofence.this::onMapReady);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

            }


        }).check();
        // Assigned before any map callback can arrive, because onMapReady reads it for the
        // last-known location.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);


        mView.imgColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the five presets in colorKu can be chosen: no custom colour, shades or
                // alpha.
                ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                        .setAllowCustom(false)
                        .setColor(colorKu[0])
                        .setPresets(colorKu)
                        .setShowColorShades(false)
                        .setShowAlphaSlider(false)
                        .create();

                dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                    @Override
                    public void onColorSelected(int pDialogId, int pColor) {
                        nColor = pColor;
                        shadeColor = ColorUtils.setAlphaComponent(pColor, 75);
                        strokeColor = pColor;
                        // Masking with 0xFFFFFF drops the alpha, so 0xFF1E90FF becomes "#1E90FF",
                        // the format stored on the geofence.
                        String nResult = String.format("#%06X", (0xFFFFFF & pColor));
                        if (geoenceGS == null) {
                            geoenceGS = new GeoenceGS();
                        }
                        geoenceGS.setColor(nResult);
                        mView.imgColor.setBackgroundColor(Color.parseColor(nResult));
                        if (mMap != null) {
                            // The colour is already stored above. Only the redraw needs a shape,
                            // which comes from a stored geofence or from MapsGeofence.
                            if (geoenceGS.getBentuk() == null) {
                                FuncApp.showToast("Please choose area of geofence first with click maps above", getApplicationContext());
                                return;
                            }

                            FuncApp.showLog("sadsad 3 " + geoenceGS.getBentuk());
                            if (geoenceGS.getBentuk().equals("circle")) {
                                FuncApp.showLog("sadsad 9");
                                if (latLng != null) {
                                    FuncApp.showLog("sadsad 9 " + latLng.latitude);
                                    // The map is cleared first so the old circle does not stay
                                    // under the recoloured one.
                                    mMap.clear();
                                    mMap.addCircle(new CircleOptions()
                                            .center(latLng)
                                            .radius(geoenceGS.getRadius())
                                            .strokeColor(strokeColor)
                                            .fillColor(shadeColor));
                                }
                            } else {
                                FuncApp.showLog("sadsad 2");
                                // Polygons are recoloured in place through the saved reference
                                // rather than redrawn.
                                if (currentPolygon != null) {
                                    FuncApp.showLog("sadsad 1");
                                    currentPolygon.setFillColor(shadeColor);
                                    currentPolygon.setStrokeColor(strokeColor);
                                }
                            }
                        }
                    }

                    @Override
                    public void onDialogDismissed(int dialogId) {

                    }
                });

                dialog.show(getSupportFragmentManager(), "ColorPickerDialog");
            }
        });

        // This is null for a new geofence. It stays null until an area is chosen or a colour is
        // picked.
        geoenceGS = getIntent().getParcelableExtra("geo");
        if (geoenceGS != null) {
            mView.etName.setText(geoenceGS.getNama());

            // With no stored colour (null or empty), nColor falls back to the current shadeColor.
            nColor = TextUtils.isEmpty(geoenceGS.getColor()) ? shadeColor : Color.parseColor(geoenceGS.getColor());
            mView.imgColor.setBackgroundColor(TextUtils.isEmpty(geoenceGS.getColor()) ? shadeColor : Color.parseColor(geoenceGS.getColor()));
            mView.swAlertON.setChecked(geoenceGS.isAlertin());
            mView.swAlertOUT.setChecked(geoenceGS.isAlertout());

            // Stored so the colour picker can redraw the circle around this centre.
            latLng = new LatLng(geoenceGS.getLat(), geoenceGS.getLng());

            // Runs before onMapReady can draw, so the stored shape uses the geofence's own
            // colours.
            getColor();
        }
        mView.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dal();
            }
        });


        // Called after the geofence is read, because the vehicle checks depend on its IMEI list.
        proses();
    }

    private void proses() {
        mView.shimmerViewContainer.startShimmerAnimation();
        mView.shimmerViewContainer.setVisibility(View.VISIBLE);
        mView.rvMobil.setVisibility(View.GONE);

        vaMobil.clear();
        // Copies references to the MobilBUS vehicles, so setChecked below changes the shared
        // objects themselves.
        vaMobil.addAll(MobilBUS.getInstance().getVaMobil());
        // The vehicles are shared with earlier geofence screens, so their checks start cleared.
        for (MobilGS mobil : vaMobil) mobil.setChecked(false);

        if (geoenceGS != null) {
            // Stored IMEIs are joined with "#", the same format getVehicle() produces. Checks are
            // OR-ed, so a vehicle is checked if it matches any stored IMEI.
            String[] imeis = geoenceGS.getImei().split("#");
            for (String imei : imeis) {
                for (int i = 0; i < vaMobil.size(); i++) {
                    // For example, with stored "111#222", vehicles 111 and 222 end up checked and
                    // the rest unchecked.
                    vaMobil.get(i).setChecked(vaMobil.get(i).isChecked() || vaMobil.get(i).getImei().equals(imei));
                }
            }
        }

        mView.shimmerViewContainer.stopShimmerAnimation();
        mView.shimmerViewContainer.setVisibility(View.GONE);
        mView.rvMobil.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mView.rvMobil.setHasFixedSize(true);
        mView.rvMobil.setLayoutManager(linearLayoutManager);
        // The adapter is attached only after the checks are set, so the first bind shows them.
        mView.rvMobil.setAdapter(carAdapter);

        carAdapter.notifyDataSetChanged();
    }

    private void getColor() {
        // Replacing "#" with "70" puts an alpha byte in front of the stored RGB: "#1E90FF" becomes
        // "#701E90FF", alpha 0x70 (112 of 255). An empty or null colour keeps the current shade.
        shadeColor = (geoenceGS.getColor() != null && !geoenceGS.getColor().isEmpty()) ? Color.parseColor("#" + geoenceGS.getColor().replace("#", "70")) : shadeColor;

        try {
            // When parsing throws StringIndexOutOfBoundsException, strokeColor keeps its earlier
            // value and a toast is shown.
            strokeColor = (geoenceGS.getColor() != null && !geoenceGS.getColor().isEmpty()) ? Color.parseColor(geoenceGS.getColor()) : strokeColor;
        } catch (StringIndexOutOfBoundsException o) {
            FuncApp.showToast("Failed to load geofence color, using default color.", getApplicationContext());
        }
    }


    /**
     * Builds the IMEI list that proses reads back. The checked vehicles are joined with "#" in
     * list order, e.g. "111#222".
     */
    private String getVehicle() {
        List<String> vaImei = new ArrayList<>();
        for (int i = 0; i < vaMobil.size(); i++) {
            String imei = vaMobil.get(i).getImei();
            if (vaMobil.get(i).isChecked()) {
                vaImei.add(imei);
            }
        }

        // When no vehicle is checked, an empty string is stored rather than null.
        return (vaImei.size() > 0) ? TextUtils.join("#", vaImei) : "";
    }

    private void dal() {
        // A geofence object must exist, either loaded or created by choosing an area or a colour,
        // before anything can be saved.
        if (geoenceGS == null) {
            FuncApp.showToast("Please choose area for geofence", getApplicationContext());
            return;
        }

        geoenceGS.setAlertin(mView.swAlertON.isChecked());
        geoenceGS.setAlertout(mView.swAlertOUT.isChecked());
        geoenceGS.setNama(mView.etName.getText().toString());
        geoenceGS.setImei(getVehicle());
        // The alpha is masked off. With no stored or picked colour, nColor is the default shade
        // 0x4B1E90FF, which is saved as "#1E90FF".
        geoenceGS.setColor(String.format("#%06X", (0xFFFFFF & nColor)));

        Gson gson = new Gson();
        Map<String, String> header = new HashMap<>();

        String toJson = gson.toJson(geoenceGS);
        FuncApp.showLog("loney kk " + toJson);
        // The whole geofence is serialised with Gson and passed under the key "geo" in the map
        // given to FuncHTTP.sendRequest.
        header.put("geo", toJson);

        new FuncHTTP.sendRequest(getApplicationContext(), header, Config.HTTP_URL_UPDGEOFENCE, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String pResponse, VolleyError pError) {
                FuncApp.showLog("loney kk " + pResponse);
                // Any non-null response counts as success and closes the screen. On failure the
                // screen stays open with a readable error so the user can retry.
                if (pResponse != null) {
                    finish();
                    FuncApp.showToast("Save success", getApplicationContext());
                } else {
                    FuncApp.showToast(FuncHTTP.getReadableErrorMsg(pError), getApplicationContext());
                }
            }

            @Override
            public void onCancel() {

            }


        });


    }

    private void deleteGeo() {
        if (geoenceGS == null) {
            return;
        }
        final FuncApp funcApp = new FuncApp();
        funcApp.showProgressBar(this, "Logout..");
        Map<String, String> header = new HashMap<>();
        // Only the id is sent; the other fields of the geofence do not matter for deletion.
        header.put("idgeofence", geoenceGS.getIdgeofence());
        new FuncHTTP.sendRequest(getApplicationContext(), header, Config.HTTP_URL_DELETEGEOFENCE, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String pResponse, VolleyError pError) {
                funcApp.hideProgressBar();
                if (pResponse != null) {
                    FuncApp.showToast("Delete success " + geoenceGS.getNama(), getApplicationContext());
                } else {
                    FuncApp.showToast("Error, " + pError.getMessage(), getApplicationContext());
                }
                // The screen closes after both success and failure. Only a cancel keeps it open.
                finish();
            }

            @Override
            public void onCancel() {
                funcApp.hideProgressBar();
            }


        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail_geofence, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow only closes this screen; no result is set.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_delete) {
            deleteGeo();
        }
        // Returns true for every item, including ones not handled here.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code used when the map click opens MapsGeofence. A cancelled pick
        // returns no data and is ignored.
        if (requestCode == 123 && data != null) {
            if (geoenceGS == null) {
                geoenceGS = new GeoenceGS();
            }

            // The customer id comes from the cached config so a newly created geofence is tied to
            // the logged-in customer.
            geoenceGS.setIdcustomer(Func.aCfg(Config.CACHE_IDCUSTOMER, getApplicationContext()));
            GeoenceGS newGeo = data.getParcelableExtra("geo");
            FuncApp.showLog("sadsa " + newGeo.toString());
            // Only the shape fields are taken from the returned geofence. Name, colour, alerts and
            // vehicles keep the values already edited here.
            geoenceGS.setRadius(String.valueOf(newGeo.getRadius()));
            geoenceGS.setLat(String.valueOf(newGeo.getLat()));
            geoenceGS.setLng(String.valueOf(newGeo.getLng()));
            geoenceGS.setBentuk(newGeo.getBentuk());
            geoenceGS.setPosisi(newGeo.getPosisi());

            // Any shape other than "circle" is treated as a polygon built from the posisi string.
            if (newGeo.getBentuk().equals("circle")) {
                latLng = new LatLng(geoenceGS.getLat(), geoenceGS.getLng());
                // A screen recreated while the area was chosen has no map yet; onMapReady draws
                // the new area when it comes.
                if (mMap == null) return;
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
                mMap.clear();
                mMap.addCircle(new CircleOptions()
                        .center(latLng)
                        .radius(geoenceGS.getRadius())
                        .strokeColor(strokeColor)
                        .fillColor(shadeColor));
            } else {
                if (mMap == null) return;
                mMap.clear();
                if (geoenceGS.getPosisi() != null && geoenceGS.getPosisi().length() > 0) {
                    FuncApp.showLog("AMP " + geoenceGS.getPosisi());
                    // posisi holds points separated by "|", each written as "lat lng". For example
                    // "1.0 2.0|1.5 2.5" gives two vertices, and any entry that does not split into
                    // exactly two parts is skipped.
                    String[] posisi = geoenceGS.getPosisi().split("\\|");
                    PolygonOptions polygonOptions = new PolygonOptions()
                            .strokeColor(strokeColor).strokeWidth(3)
                            .fillColor(shadeColor);
                    for (String s : posisi) {
                        String[] ss = s.split(" ");
                        if (ss.length == 2) {
                            polygonOptions.add(new LatLng(Double.parseDouble(ss[0]), Double.parseDouble(ss[1])));
                        }
                    }

                    // The camera zooms to level 16 on the last vertex added.
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(polygonOptions.getPoints().get(polygonOptions.getPoints().size() - 1), 16f));


                    // The reference is kept so a later colour pick can recolour this polygon.
                    currentPolygon = mMap.addPolygon(polygonOptions);
                    currentPolygon.setTag(geoenceGS.getNama());
                }
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Each map tap opens the area editor with the current geofence, which may be null,
                // and the current colour. The result returns to onActivityResult with code 123.
                Intent intent = new Intent(getApplicationContext(), MapsGeofence.class);
                intent.putExtra("geo", DetailGeofence.this.geoenceGS);
                intent.putExtra("COLOR", nColor);
                startActivityForResult(intent, 123);
            }
        });

        if (geoenceGS != null) {
            if (geoenceGS.getBentuk().equals("circle")) {
                // This local shadows the field. The field was already set to the same point in
                // onCreate.
                LatLng latLng = new LatLng(geoenceGS.getLat(), geoenceGS.getLng());
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
                mMap.addCircle(new CircleOptions()
                        .center(latLng)
                        .radius(geoenceGS.getRadius())
                        .strokeColor(strokeColor)
                        .fillColor(shadeColor));
            } else {
                if (geoenceGS.getPosisi() != null && geoenceGS.getPosisi().length() > 0) {
                    FuncApp.showLog("AMP " + geoenceGS.getPosisi());
                    String[] posisi = geoenceGS.getPosisi().split("\\|");
                    PolygonOptions polygonOptions = new PolygonOptions()
                            .strokeColor(strokeColor).strokeWidth(3)
                            .fillColor(shadeColor);
                    // Tracks the last valid vertex so the camera can centre on it, as
                    // onActivityResult does.
                    LatLng last = null;
                    for (String s : posisi) {
                        String[] ss = s.split(" ");
                        if (ss.length == 2) {
                            last = new LatLng(Double.parseDouble(ss[0]), Double.parseDouble(ss[1]));
                            polygonOptions.add(last);
                        }
                    }

                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(last, 16f));
                    currentPolygon = mMap.addPolygon(polygonOptions);
                    currentPolygon.setTag(geoenceGS.getNama());
                }
            }
        }

        // Each time the map becomes ready, the last known location is fetched. Only the camera
        // centre moves; the zoom is unchanged.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Last known location can be null; only center on it when no geofence is loaded
                        if (location != null && DetailGeofence.this.geoenceGS == null) {
                            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                            mMap.moveCamera(CameraUpdateFactory.newLatLng(ll));
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        // MapView must be resumed and paused together with the activity. It is resumed before
        // super here and paused after super below.
        mView.mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mView.mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the MapView release its map resources along with the activity.
        mView.mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwards low-memory signals so the MapView can trim its caches.
        mView.mapView.onLowMemory();
    }
}
