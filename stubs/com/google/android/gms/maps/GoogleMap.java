// Stand-in for Google Maps' GoogleMap: holds the markers, shapes, overlays, camera, type, style, padding and listeners it is given.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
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
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.tasks.Task;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMapClickListener { void onMapClick(LatLng latLng); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnPolygonClickListener { void onPolygonClick(Polygon polygon); }
    public interface OnCircleClickListener { void onCircleClick(Circle circle); }
    public interface CancelableCallback { void onFinish(); void onCancel(); }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final Runnable changed;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final BitmapDescriptor defaultIcon = BitmapDescriptorFactory.defaultMarker(0);
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private int[] padding = new int[4];
    private float maxZoom = 21;
    private int mapType = MAP_TYPE_NORMAL;
    private MapStyleOptions mapStyle;
    private boolean trafficEnabled, buildingsEnabled = true, indoorEnabled = true;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnPolygonClickListener polygonClickListener;
    private OnCircleClickListener circleClickListener;
    OnInfoWindowClickListener infoWindowClickListener;
    InfoWindowAdapter infoWindowAdapter;

    GoogleMap(MapView view) {
        this.view = view;
        changed = view::changed;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options, markers, changed);
        markers.add(m);
        changed.run();
        return m;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(options);
        polylines.add(p);
        changed.run();
        return p;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon p = new Polygon(options, polygons, changed);
        polygons.add(p);
        changed.run();
        return p;
    }

    public Circle addCircle(CircleOptions options) {
        Circle c = new Circle(options, changed);
        circles.add(c);
        changed.run();
        return c;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay t = new TileOverlay(options, tileOverlays, changed);
        tileOverlays.add(t);
        changed.run();
        return t;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        circles.clear();
        tileOverlays.clear();
        changed.run();
    }

    /**
     * Google Maps' GoogleMap has no getters like these and does not hand back the shapes added to
     * it.
     */
    public List<Marker> getMarkers() { return Collections.unmodifiableList(markers); }
    public List<Polyline> getPolylines() { return Collections.unmodifiableList(polylines); }
    public List<Polygon> getPolygons() { return Collections.unmodifiableList(polygons); }
    public List<Circle> getCircles() { return Collections.unmodifiableList(circles); }
    public List<TileOverlay> getTileOverlays() { return Collections.unmodifiableList(tileOverlays); }

    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) {
        CameraPosition c = update.apply.apply(this);
        camera = new CameraPosition(c.target, Math.max(2, Math.min(maxZoom, c.zoom)), c.tilt, c.bearing);
        changed.run();
    }

    public void animateCamera(CameraUpdate update) {
        // The camera jumps to its new position at once in this stub, whereas Google Maps moves it
        // over a short animation.
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveCamera(update);
        // Here onFinish is always posted and onCancel is never called, while Google Maps calls
        // onCancel when the animation is interrupted.
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onFinish);
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), padding, view.getResources().getDisplayMetrics().density);
    }

    public void setMaxZoomPreference(float maxZoom) { this.maxZoom = maxZoom; }
    public void setPadding(int left, int top, int right, int bottom) { padding = new int[]{left, top, right, bottom}; changed.run(); }
    /**
     * Google Maps' GoogleMap has no padding or style getters; this padding getter returns a copy.
     */
    public int[] getPadding() { return padding.clone(); }
    public UiSettings getUiSettings() { return uiSettings; }
    public int getMapType() { return mapType; }
    public void setMapType(int type) { mapType = type; changed.run(); }
    public MapStyleOptions getMapStyle() { return mapStyle; }

    public boolean setMapStyle(MapStyleOptions style) {
        try {
            if (style != null) new JSONArray(style.getJson());
        } catch (JSONException e) {
            return false;
        }
        mapStyle = style;
        changed.run();
        return true;
    }

    private boolean myLocationEnabled;

    public boolean isTrafficEnabled() { return trafficEnabled; }
    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }
    public void setBuildingsEnabled(boolean enabled) { buildingsEnabled = enabled; }
    public void setIndoorEnabled(boolean enabled) { indoorEnabled = enabled; }

    /**
     * The flag is stored without a permission check, unlike Google Maps, which throws
     * SecurityException when the app lacks location permission.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    /** As in the real library: no location while the my-location layer is off. */
    public Location getMyLocation() {
        // This stub returns null while the layer is off, whereas Google Maps' getMyLocation throws
        // IllegalStateException in that case.
        if (!myLocationEnabled) return null;
        Task<Location> last = LocationServices.getFusedLocationProviderClient(view.getContext()).getLastLocation();
        return last.isSuccessful() ? last.getResult() : null;
    }

    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener l) { infoWindowClickListener = l; }
    public void setOnPolygonClickListener(OnPolygonClickListener l) { polygonClickListener = l; }
    public void setOnCircleClickListener(OnCircleClickListener l) { circleClickListener = l; }
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; changed.run(); }

    Bitmap icon(Marker m) {
        return (m.getIcon() != null ? m.getIcon() : defaultIcon).getBitmap(view.getResources());
    }

    private Marker markerAt(Point p) {
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            Bitmap icon = icon(m);
            Point o = projection.toScreenLocation(m.getPosition());
            float left = o.x - m.getAnchorU() * icon.getWidth(), top = o.y - m.getAnchorV() * icon.getHeight();
            if (m.isVisible() && p.x >= left && p.x <= left + icon.getWidth() && p.y >= top && p.y <= top + icon.getHeight()) return m;
        }
        return null;
    }

    void tap(Point p) {
        Marker m = markerAt(p);
        if (m != null) {
            if (markerClickListener == null || !markerClickListener.onMarkerClick(m)) {
                m.showInfoWindow();
                moveCamera(CameraUpdateFactory.newLatLng(m.getPosition()));
            }
            return;
        }
        for (Marker shown : markers) if (shown.isInfoWindowShown()) shown.hideInfoWindow();
        if (mapClickListener != null) mapClickListener.onMapClick(getProjection().fromScreenLocation(p));
    }
}
