/*
 * Lets the user draw a geofence on a Google map and returns it to the calling screen. The geofence
 * is either a circle around the current, tapped or searched location, or a polygon built from
 * tapped points. onCreate reads an optional GeoenceGS under "geo" and a colour, then wires the
 * seek bar, the shape radio group and the undo and clear buttons. onMapReady then centres the map
 * on the last known location or redraws the passed geofence, and installs the tap handler. radius,
 * currentLatLang, vaPolygon and vaMerkerPoli are shared by these handlers, and the save action
 * writes them back into a GeoenceGS result.
 */
package com.talvirel.maxtracker.menu.geofence;

import android.content.Intent;
import android.graphics.Color;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.entitas.GeoenceGS;
import com.talvirel.maxtracker.databinding.ActivityMapsGeofenceBinding;
import com.talvirel.maxtracker.function.FuncApp;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapsGeofence extends AppCompatActivity implements OnMapReadyCallback {

    private ActivityMapsGeofenceBinding mView;
    private static Geocoder geo;
    private GoogleMap mMap;
    private SupportMapFragment mapFragment;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Circle radius in metres, as Maps circles use. It starts at 100, or at the radius of the
     * circle being edited, and is replaced by the seek bar value when the thumb is released.
     */
    private double radius = 100;
    /**
     * Circle drawn in circular mode. Each redraw replaces it, and the seek bar resizes it in
     * place.
     */
    private Circle circle;
    private boolean Is_MAP_Moveable;
    /**
     * Centre for circular mode, set from the last known location, a map tap or a place search.
     * Save writes it as the lat and lng strings.
     */
    private LatLng currentLatLang;
    /**
     * Geofence being edited, taken from the "geo" extra, or null for a new one. On save it is
     * filled in and returned as the result.
     */
    private GeoenceGS geoenceGS;
    /**
     * Polygon currently on the map. Draw_Map removes it and replaces it with one built from
     * vaPolygon.
     */
    private Polygon polygon;
    private PolygonOptions rectOptions;
    private Projection projection;
    /**
     * Polygon vertices in the order they were tapped or loaded. Save joins them into the posisi
     * string.
     */
    private ArrayList<LatLng> vaPolygon;
    /**
     * Azure markers added for tapped vertices, in the same order, so undo can drop the newest one.
     * Vertices loaded from a stored geofence get no marker.
     */
    private ArrayList<Marker> vaMerkerPoli;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Is_MAP_Moveable = false;

        mView = DataBindingUtil.setContentView(this, R.layout.activity_maps_geofence);
        geoenceGS = getIntent().getParcelableExtra("geo");
        // A colour of 0 counts as absent and the red defaults stay. Otherwise the fill is the same
        // colour with alpha 75 of 255, so 0xFF0000FF gives a fill of 0x4B0000FF.
        int cWarna = getIntent().getIntExtra("COLOR", 0);
        FuncApp.showLog("jan ooo " +cWarna);
        if(cWarna != 0) {
            FuncApp.showLog("jan ooo " +cWarna);
            strokeColor = cWarna;
            shadeColor = ColorUtils.setAlphaComponent(cWarna, 75);
        }

        mapFragment = new SupportMapFragment();
        vaPolygon = new ArrayList<>();
        vaMerkerPoli = new ArrayList<>();
        Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");

        getSupportActionBar().setTitle("Choose area");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Place fields requested from autocomplete; LAT_LNG is what onActivityResult needs to
        // centre the circle.
        fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

        // getMapAsync calls onMapReady later, so mMap stays null until then, and the listeners
        // below check it before drawing.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        mView.sbRadius.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // The radius changes only when the thumb is released, and the progress value is
                // used directly as metres.
                radius = seekBar.getProgress();
                if (circle != null)
                    circle.setRadius(radius);
            }
        });

        mView.rbtnGrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching to custom removes every drawn object, including the circle and the
                // location marker.
                if (checkedId == R.id.rbtnCustom) {
                    if(mMap != null)
                        mMap.clear();
                    mView.lyCircular.setVisibility(View.GONE);
                    mView.lyCustom.setVisibility(View.VISIBLE);


                } else if (checkedId == R.id.rbtnCircular) {
                    mView.lyCircular.setVisibility(View.VISIBLE);
                    mView.lyCustom.setVisibility(View.GONE);
                    // With no known centre or no map yet, only the controls are switched; the
                    // circle is drawn later by onMapReady or a tap.
                    if (currentLatLang == null || mMap == null)
                        return;
                    mMap.clear();
                    circle = mMap.addCircle(new CircleOptions()
                            .center(currentLatLang)
                            .radius(radius)
                            .strokeColor(strokeColor)
                            .fillColor(shadeColor));
                }
            }
        });

        mView.btnDelBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undo removes the last vertex and its marker, then redraws with null so that no
                // new marker is added.
                if(vaPolygon == null)
                    return;
                if(vaPolygon.size() > 0) {
                    vaPolygon.remove(vaPolygon.size() - 1);
                    if (vaMerkerPoli != null && vaMerkerPoli.size() > 0) {
                        vaMerkerPoli.get(vaMerkerPoli.size() - 1).remove();
                        vaMerkerPoli.remove(vaMerkerPoli.size() - 1);
                    }
                    Draw_Map(null);
                }
            }
        });

        mView.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lists are emptied, and mMap.clear removes the markers and polygon already
                // drawn from them.
                vaPolygon.clear();
                vaMerkerPoli.clear();
                if (mMap != null)
                    mMap.clear();
            }
        });

        // A stored geofence picks the matching radio button. This fires the checked listener while
        // mMap is still null, so only the layouts are switched. A geofence with no shape is
        // treated as a new one.
        if (geoenceGS != null) {
            FuncApp.showLog("ette " + geoenceGS.getBentuk());
            if(geoenceGS.getBentuk() == null){
                geoenceGS = null;
                return;
            }

            if (geoenceGS.getBentuk().equals("circle"))
                mView.rbtnCircular.setChecked(true);
            else
                mView.rbtnCustom.setChecked(true);
        }
    }
    /**
     * Rebuilds the whole polygon from vaPolygon on every call, removing the previous one first;
     * with no vertices nothing is redrawn. A non-null point also gets an azure marker. It relies
     * on mMap, which vertices can only be added after.
     */
    public void Draw_Map(LatLng newLatLng) {
        if (vaPolygon.size() == 0)
            return;

        if (polygon != null)
            polygon.remove();

        rectOptions = new PolygonOptions();
        rectOptions.strokeColor(strokeColor);
        rectOptions.fillColor(shadeColor);

        rectOptions.addAll(vaPolygon);

        //border
        rectOptions.strokeWidth(3);

        //warna kotak
        rectOptions.fillColor(shadeColor);
        polygon = mMap.addPolygon(rectOptions);

        if(newLatLng != null)
            vaMerkerPoli.add(mMap.addMarker(new MarkerOptions().position(newLatLng).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))));

    }

    /**
     * The last-location lookup is asynchronous, so the stored geofence below is drawn first. The
     * location callback acts only when no geofence was passed, so it never moves the camera away
     * from one.
     */
    @Override
    public void onMapReady(@NonNull final GoogleMap googleMap) {
        mMap = googleMap;
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Got last known location. In some rare situations this can be null.
                        if (location != null && geoenceGS == null) {
                            currentLatLang = new LatLng(location.getLatitude(), location.getLongitude());
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLang, 16));
                            mMap.addMarker(new MarkerOptions().position(currentLatLang));
                            if (mView.rbtnCircular.isChecked()) {
                                circle = mMap.addCircle(new CircleOptions()
                                        .center(currentLatLang)
                                        .radius(radius)
                                        .strokeColor(strokeColor)
                                        .fillColor(shadeColor));
                            }
                        }
                    }
                });
        if (geoenceGS != null) {
            // getBentuk is non-null here, because onCreate sets geoenceGS to null when the shape
            // is missing.
            if (geoenceGS.getBentuk().equals("circle")) {
                LatLng lng = new LatLng(geoenceGS.getLat(), geoenceGS.getLng());
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 16));
                // The stored radius is kept unless the slider moves, and the slider resizes this circle.
                radius = geoenceGS.getRadius();
                circle = mMap.addCircle(new CircleOptions()
                        .center(lng)
                        .radius(radius)
                        .strokeColor(strokeColor)
                        .fillColor(shadeColor));
            } else if (geoenceGS.getPosisi() != null && geoenceGS.getPosisi().length() > 0) {
                FuncApp.showLog("AMP " + geoenceGS.getPosisi());
                // posisi has the form "lat lng|lat lng|…", as written by save. Pieces without
                // exactly two space-separated parts are skipped. For example, "-6.2 106.8|-6.3
                // 106.9" yields two vertices.
                String[] acPosisi = geoenceGS.getPosisi().split("\\|");
                rectOptions = new PolygonOptions()
                        .strokeColor(strokeColor)
                        .strokeWidth(3)
                        .fillColor(shadeColor);

                for (String cString : acPosisi) {
                    String[] acString = cString.split(" ");
                    if (acString.length == 2) {
                        LatLng latLng = new LatLng(Double.parseDouble(acString[0]),
                                Double.parseDouble(acString[1]));
                        rectOptions.add(latLng);
                        // The vertices also go into vaPolygon, so later taps extend this polygon
                        // and save keeps these points.
                        vaPolygon.add(latLng);
                    }
                }

                // The camera centres on the last parsed vertex.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(rectOptions.getPoints().get(rectOptions.getPoints().size()-1), 16));
                polygon = mMap.addPolygon(rectOptions);
            }
        }
        // In circular mode a tap wipes the map and puts a fresh circle and marker at the tapped
        // point, which becomes the new centre. Otherwise the tap appends a vertex and redraws the
        // polygon.
        mMap.setOnMapClickListener(latLng -> {
            if (mView.rbtnCircular.isChecked()) {
                mMap.clear();
                circle = mMap.addCircle(new CircleOptions()
                        .center(latLng)
                        .radius(radius)
                        .strokeColor(strokeColor)
                        .fillColor(shadeColor));
                currentLatLang = latLng;
                mMap.addMarker(new MarkerOptions().position(latLng));
                FuncApp.showLog("tetet");
            } else {
                vaPolygon.add(latLng);
                Draw_Map(latLng);
            }


        });
    }


    List<Place.Field> fields;
    /**
     * Request code that onActivityResult matches to recognise the autocomplete result.
     */
    int AUTOCOMPLETE_REQUEST_CODE = 909;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_save:
                Intent intent = new Intent();
                // A new geofence starts as an empty GeoenceGS, while an edited one keeps its other
                // fields.
                if (geoenceGS == null)
                    geoenceGS = new GeoenceGS();
                // Without a known centre, the lat and lng already in geoenceGS are left unchanged.
                if (currentLatLang != null) {
                    geoenceGS.setLat(String.valueOf(currentLatLang.latitude));
                    geoenceGS.setLng(String.valueOf(currentLatLang.longitude));
                }
                // The radius is written for both shapes, and the shape comes from the radio
                // buttons.
                geoenceGS.setRadius(String.valueOf(radius));
                geoenceGS.setBentuk(mView.rbtnCircular.isChecked() ? "circle" : "polygon");
                String cPoligon = "";
                if (vaPolygon != null) {
                    // i counts the vertices so that "|" goes only between pairs. For example,
                    // (1.0,2.0) and (3.0,4.0) give "1.0 2.0|3.0 4.0", the format onMapReady
                    // parses. An empty list gives an empty string.
                    int i = 0;
                    for (LatLng latLng : vaPolygon) {
                        i++;
                        cPoligon += latLng.latitude + " " + latLng.longitude;

                        if (i < vaPolygon.size())
                            cPoligon += "|";
                    }
                }
                geoenceGS.setPosisi(cPoligon);
                intent.putExtra("geo", geoenceGS);
                setResult(RESULT_OK, intent);
                finish();
                return true;
            case R.id.action_search:
                // Opens the fullscreen Places search with the fields above; the chosen place
                // arrives in onActivityResult.
                Intent searchPlace = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(MapsGeofence.this);
                startActivityForResult(searchPlace, AUTOCOMPLETE_REQUEST_CODE);
                return true;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE && data != null) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);

                // The centre is stored before the map check, so a save still uses the chosen place
                // even when nothing could be drawn.
                currentLatLang = place.getLatLng();
                // A screen recreated during the search has no map yet.
                if (mMap == null) return;
                // Draws a circle of the current radius at the place, then moves the camera there
                // and adds a marker titled with the place name.
                circle = mMap.addCircle(new CircleOptions()
                        .center(currentLatLang)
                        .radius(radius)
                        .strokeColor(strokeColor)
                        .fillColor(shadeColor));
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLang, 16));
                mMap.addMarker(new MarkerOptions().title(place.getName()).position(currentLatLang));
                Log.i("asd", "Place: " + place.getName() + ", " + place.getId());
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // On an autocomplete error only the status message is logged, and the map is left
                // as it was.
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i("asd", status.getStatusMessage());
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_geofence, menu);
        return true;
    }
    /**
     * Default colours, used unless onCreate receives a COLOR extra. The fill's alpha of 0x44 is 68
     * of 255.
     */
    int strokeColor = Color.RED; //red outline
    int shadeColor = 0x44ff0000; //translucent red fill
}
