package com.talvirel.maxtracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.talvirel.maxtracker.component.GPSService;
import com.talvirel.maxtracker.component.MobilBUS;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The map screens' tests: the vehicle list as Home's polling service leaves it, and the map as the user touches it. */
abstract class MapJobsTestBase extends JobTestBase {
    protected GoogleMap map;
    protected MapView mapView;

    /** Signs budi in and lets the polling service (started by Home) load his vehicles. */
    protected void loadVehicles() {
        signIn("budi");
        Robolectric.buildService(GPSService.class).create().startCommand(0, 1);
        waitFor(() -> !MobilBUS.getInstance().getVaMobil().isEmpty());
    }

    /** The screen's map, once its fragment has handed it over. */
    protected void mapOf(FragmentActivity screen) {
        mapView = (MapView) ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getView();
        map = map(mapView);
    }

    /** The map-type button, then a choice in its dialog. */
    protected static Dialog chooseMapType(Activity screen, int choice) {
        screen.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        return dialog;
    }

    /** A finger tap on the marker's icon. */
    protected void tap(Marker m) {
        Point p = map.getProjection().toScreenLocation(m.getPosition());
        float y = p.y - (m.getAnchorV() - 0.5f) * m.getIcon().getBitmap(app.getResources()).getHeight();
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, p.x, y, 0));
    }

    /** The info window the map shows over its marker. */
    protected View infoWindow() {
        return mapView.getChildAt(mapView.getChildCount() - 1);
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
