/*
 * Drives MenuMaps and the screens it opens under Robolectric against the test server from
 * JobTestBase, checking what the map draws and what each button and menu item does. Most tests
 * call openMap, which loads the vehicle list into MobilBUS, opens MenuMaps for car 658 and waits
 * for the vehicle markers; mapOf stores that map and its view in the base-class fields that
 * marker, pixel, tap and infoWindow read. Tests change the server's model before opening the
 * screen, or while it polls, then advance the main looper with idleFor and waitFor so HTTP answers
 * and animations land. Started screens are opened with follow, dialogs are read through
 * ShadowDialog and toasts through ShadowToast.
 */
package com.talvirel.maxtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.menu.alarm_notice.ui.alarm.MenuListAlarm;
import com.talvirel.maxtracker.menu.alarm_notice.ui.alarm.MenuMapsAlarm;
import com.talvirel.maxtracker.menu.maps.MenuMaps;
import com.talvirel.maxtracker.menu.maps.MenuStreetview;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.server.Model;

/** The live map and the street-view screen, against the stand-in server. */
public class LiveMapJobsTest extends MapJobsTestBase {

    /** The map as a vehicle card opens it. */
    private MenuMaps openMap(String idcar) {
        // This must run first: the screen reads its vehicles from MobilBUS, which the base's setUp
        // leaves empty through setNull.
        loadVehicles();
        // The "ID" extra names the car the screen selects on opening, here the Avanza in the tests
        // that pass "658".
        MenuMaps screen = Robolectric.buildActivity(MenuMaps.class, new Intent(app, MenuMaps.class).putExtra("ID", idcar)).setup().get();
        mapOf(screen);
        // Markers can exist before their icons are set, and pixel() needs an icon, so the wait
        // also requires every marker to have one; three is the number of vehicles the tests name.
        waitFor(() -> map.getMarkers().size() >= 3 && map.getMarkers().stream().allMatch(m -> m.getIcon() != null));
        return screen;
    }

    /**
     * Throws AssertionError when no marker has this title, so a missing vehicle fails at the
     * lookup; with duplicate titles the first in map order wins.
     */
    private Marker marker(String title) {
        return map.getMarkers().stream().filter(m -> title.equals(m.getTitle())).findFirst().orElseThrow(AssertionError::new);
    }

    /**
     * The icon's centre pixel tells which bitmap a marker carries without comparing whole images;
     * the tests compare it with fixed ARGB values.
     */
    private int pixel(Marker m) {
        Bitmap b = m.getIcon().getBitmap(app.getResources());
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static String panel(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void vehiclesArePlacedTurnedAndMovedFromTheServersPositionsAsTheScreenPolls() {
        // Because 658 is passed as the ID, the Avanza starts selected: its info window is open,
        // the camera is on it and the panel shows its status, speed and fuel.
        MenuMaps screen = openMap("658");
        Marker avanza = marker("Toyota Avanza - B 1234 XYZ");
        assertAt(new LatLng(-6.17866, 106.75412), avanza.getPosition());
        // Heading 300: the server's plain icon 11.png; the L300 heads 140, so it shows 12b.png, a shade darker.
        assertEquals(0xFF1E88E5, pixel(avanza));
        assertEquals(0xFF2E7031, pixel(marker("Mitsubishi L300 - B 5678 ABC")));
        assertTrue(avanza.isInfoWindowShown());
        assertEquals(-6.17866, map.getCameraPosition().target.latitude, 1e-9);
        assertTrue(panel(screen, R.id.tvStatus).startsWith("Move - "));
        assertEquals("35 KM/H", panel(screen, R.id.tvSpeed));
        assertEquals("59.1%", panel(screen, R.id.tvFuel));

        // The tracker reports a new fix, heading east; the next poll moves and turns the marker.
        Model.Point fix = new Model.Point();
        // The fix is dated now, after the stored points, so it becomes the vehicle's latest
        // position in the next poll's answer.
        fix.tanggal = Func.getDateTimeNow();
        fix.lat = -6.1790;
        fix.lng = 106.7600;
        fix.speed = 50;
        fix.arah = 90;
        fix.acc = "On";
        // Adding to the server's model directly changes its next answer without any request from
        // the test.
        server.model().history.get("658").add(fix);
        // idleFor moves the looper clock 1000 ms so the polling timer fires; waitFor then pumps
        // until the answer has updated MobilBUS with speed 50.
        idleFor(1000);
        waitFor(() -> MobilBUS.getInstance().getVaMobil().get(0).getSpeed() == 50);
        // Another 4000 ms of looper time lets the screen pick up the new list and run the marker's
        // animation; the wait ends once the icon for heading 90 is in place.
        idleFor(4000);
        waitFor(() -> pixel(avanza) == 0xFF155FA0);
        // The marker glides there.
        assertEquals(-6.1790, avanza.getPosition().latitude, 1e-4);
        assertEquals(106.7600, avanza.getPosition().longitude, 1e-4);
        assertEquals(106.7600, map.getCameraPosition().target.longitude, 1e-4);
        assertEquals("50 KM/H", panel(screen, R.id.tvSpeed));
    }

    @Test
    public void geofencesAndPointsOfInterestAreDrawnOnTheMap() {
        // With the location permission the screen also draws geofences and points of interest: 7
        // markers are the 3 vehicles, Kantor, Gudang, SPBU Thamrin and Bengkel Sentosa.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Kantor was saved without a colour: it is drawn in the default red.
        server.model().geofences.get(0).color = "";
        openMap("658");
        waitFor(() -> map.getMarkers().size() == 7);
        // The empty colour is reported by a toast and replaced by the default.
        assertEquals("Failed to load geofence color, using default color.", ShadowToast.getTextOfLatestToast());
        Circle kantor = map.getCircles().get(0);
        assertEquals("Kantor", kantor.getTag());
        // The circle keeps the geofence's 200 m radius from the server.
        assertEquals(200, kantor.getRadius(), 0);
        assertEquals(0xFFFF0000, kantor.getStrokeColor());
        // The default red is drawn with alpha 0x44 for the fill, while Gudang's own orange below
        // gets 0x70.
        assertEquals(0x44FF0000, kantor.getFillColor());
        Polygon gudang = map.getPolygons().get(0);
        assertEquals("Gudang", gudang.getTag());
        assertEquals(4, gudang.getPoints().size());
        assertEquals(0xFFFF8C00, gudang.getStrokeColor());
        assertEquals(0x70FF8C00, gudang.getFillColor());
        assertEquals(-6.28125, marker("Gudang").getPosition().latitude, 1e-9);
        // These two icons are set after their markers exist, so the test waits before sampling
        // their pixels.
        waitFor(() -> marker("SPBU Thamrin").getIcon() != null && marker("Bengkel Sentosa").getIcon() != null);
        assertEquals(0xFFFDD835, pixel(marker("SPBU Thamrin")));
        assertEquals(0xFF8E24AA, pixel(marker("Bengkel Sentosa")));
    }

    @Test
    public void geofencesWithAMissingOrMalformedColourAreDrawnInTheDefaultColour() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        server.model().geofences.get(0).color = null;
        // Five hex digits is one short of an RGB colour, so this value cannot be parsed and falls
        // back to the default, like the null above.
        server.model().geofences.get(1).color = "#FF8C0";
        openMap("658");
        waitFor(() -> map.getMarkers().size() == 7);
        assertEquals(0xFFFF0000, map.getCircles().get(0).getStrokeColor());
        assertEquals(0xFFFF0000, map.getPolygons().get(0).getStrokeColor());
        // A polygon in the default colour gets the same 0x44 fill as the default circle.
        assertEquals(0x44FF0000, map.getPolygons().get(0).getFillColor());
    }

    @Test
    public void withoutTheLocationPermissionEveryGeofenceIsStillDrawnWithItsMarker() {
        // No permission is granted here, yet the same 7 markers, the circle and the polygon
        // appear.
        openMap("658");
        waitFor(() -> map.getMarkers().size() == 7);
        assertEquals("Kantor", map.getCircles().get(0).getTag());
        assertEquals("Gudang", map.getPolygons().get(0).getTag());
        assertAt(new LatLng(-6.2231, 106.8458), marker("Kantor").getPosition());
        assertEquals(-6.28125, marker("Gudang").getPosition().latitude, 1e-9);
    }

    @Test
    public void previousNextAndAllVehiclesAndZoom() {
        // A phone's screen, which has room for the padding that "all vehicles" leaves around them.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp-xxhdpi");
        MenuMaps screen = openMap("658");
        // Down steps to the next vehicle in list order, Avanza to L300; the two Up presses below
        // go L300 to Avanza, then wrap from the first vehicle to the last, the Elf.
        screen.findViewById(R.id.btnCarDown).performClick();
        Marker l300 = marker("Mitsubishi L300 - B 5678 ABC");
        assertAt(l300.getPosition(), map.getCameraPosition().target);
        assertTrue(l300.isInfoWindowShown());
        assertTrue(panel(screen, R.id.tvStatus).startsWith("Park - "));
        screen.findViewById(R.id.btnCarUp).performClick();
        screen.findViewById(R.id.btnCarUp).performClick();
        assertAt(marker("Isuzu Elf - B 9012 DEF").getPosition(), map.getCameraPosition().target);
        assertTrue(panel(screen, R.id.tvStatus).startsWith("Miss - "));

        // "All vehicles" fits the camera to every vehicle; the first three markers are the
        // vehicles, and each must project strictly inside the map view's bounds.
        screen.findViewById(R.id.btnCarAll).performClick();
        for (Marker m : map.getMarkers().subList(0, 3)) {
            Point p = map.getProjection().toScreenLocation(m.getPosition());
            assertTrue(p.x > 0 && p.x < mapView.getWidth() && p.y > 0 && p.y < mapView.getHeight());
        }
        // One zoom in and two zoom outs leave a net change of one level down from this value.
        float zoom = map.getCameraPosition().zoom;
        screen.findViewById(R.id.btnZoomPLus).performClick();
        assertEquals(zoom + 1, map.getCameraPosition().zoom, 1e-6);
        screen.findViewById(R.id.btnMinZoom).performClick();
        screen.findViewById(R.id.btnMinZoom).performClick();
        assertEquals(zoom - 1, map.getCameraPosition().zoom, 1e-6);
    }

    @Test
    public void withNoVehiclesLoadedTheButtonsSayThereIsNoVehicle() {
        // Signing in without running GPSService leaves MobilBUS empty, so the vehicle buttons have
        // nothing to select.
        signIn("budi");
        MenuMaps screen = Robolectric.buildActivity(MenuMaps.class, new Intent(app, MenuMaps.class).putExtra("ID", "658")).setup().get();
        mapOf(screen);
        screen.findViewById(R.id.btnCarDown).performClick();
        assertEquals("Car is empty ", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.btnCarAll).performClick();
        assertEquals("Car is empty ", ShadowToast.getTextOfLatestToast());
        // With no vehicle selected, the call button reports through a toast instead of dialling.
        screen.findViewById(R.id.btnCall).performClick();
        assertEquals("Error : marker is not a vehicle", ShadowToast.getTextOfLatestToast());
        // A tap on the map, with no vehicle's info window to show, leaves the screen as it is.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // A down and an up at the same point 10 ms apart make a tap on the map.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void mapTypeAndLiveTrafficAreAppliedAndKept() {
        MenuMaps screen = openMap("658");
        chooseMapType(screen, R.id.rbSatelite);
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        // The dialog closes after a choice; Terrain keeps the normal type but applies a style
        // whose JSON is longer than two characters, and the panel text turns white.
        Dialog dialog = chooseMapType(screen, R.id.rbTerrain);
        assertFalse(dialog.isShowing());
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
        assertTrue(map.getMapStyle().getJson().length() > 2);
        assertEquals(app.getColor(R.color.colorWhite), ((TextView) screen.findViewById(R.id.tvSpeed)).getCurrentTextColor());
        // OSM adds one tile overlay over the map.
        chooseMapType(screen, R.id.rbOsm);
        assertEquals(1, map.getTileOverlays().size());
        screen.findViewById(R.id.cbliveTraffic).performClick();
        assertTrue(map.isTrafficEnabled());

        // The choices are kept: the next map opens with the OSM tiles and traffic, and a new choice removes the tiles.
        MenuMaps next = Robolectric.buildActivity(MenuMaps.class, new Intent(app, MenuMaps.class).putExtra("ID", "658")).setup().get();
        // mapOf replaces the map and mapView fields, so the asserts below read the second screen's
        // map, which starts with the kept OSM tiles and traffic.
        mapOf(next);
        assertEquals(1, map.getTileOverlays().size());
        assertTrue(map.isTrafficEnabled());
        chooseMapType(next, R.id.rbHybrid);
        assertEquals(0, map.getTileOverlays().size());
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
    }

    /**
     * Types the password, presses the positive button, then waits for a different dialog with a
     * non-empty title, which is the answer to the server's check; comparing by identity keeps the
     * password dialog itself from ending the wait.
     */
    private MaterialDialog enterPassword(String password) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(password);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().length() > 0);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void cutAndRestoreAfterThePasswordCheckAndCallTheVehicle() {
        MenuMaps screen = openMap("658");
        screen.findViewById(R.id.btnCut).performClick();
        MaterialDialog answer = enterPassword("rahasia");
        assertEquals("Send Command [CUT] success", answer.getContentView().getText().toString());
        // The last entry in the server's command list is the one just sent, with the car id, the
        // command and the status "Proses".
        Map<String, String> sent = server.model().commands.get(server.model().commands.size() - 1);
        assertEquals("658", sent.get("idcar"));
        assertEquals("CUT", sent.get("command"));
        assertEquals("Proses", sent.get("status"));

        // A wrong password sends nothing.
        int count = server.model().commands.size();
        // Restore with the wrong password ends with a failed-authorization dialog and the command
        // count unchanged.
        screen.findViewById(R.id.btnRestore).performClick();
        answer = enterPassword("salah");
        assertEquals("Authorization Failed", answer.getTitleView().getText().toString());
        assertEquals(count, server.model().commands.size());

        screen.findViewById(R.id.btnCall).performClick();
        // The call button opens the dialler with the vehicle's number, not a direct call.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:08120000658", dial.getDataString());

        // A demo account may not send commands: nothing is asked or sent.
        Func.updCfg(Config.CACHE_USERNAME, "demo", app);
        // The username in the cache is checked before any password is asked, so a demo account
        // gets a refusal dialog and nothing is sent.
        screen.findViewById(R.id.btnCut).performClick();
        assertEquals("Sorry, you don't have access to send command", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertEquals(count, server.model().commands.size());
    }

    @Test
    public void googleMapsDirectionsAndMyLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MenuMaps screen = openMap("658");
        screen.findViewById(R.id.btnShowMaps).performClick();
        Intent maps = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The geo URI carries the Avanza's coordinates, the selected vehicle's position.
        assertTrue(maps.getDataString().startsWith("geo:-6.17866,106.75412?q="));
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_direction));
        assertEquals("http://maps.google.com/maps?daddr=-6.17866,106.75412", shadowOf(app).getNextStartedActivity().getDataString());

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_focus));
        // With the permission but no location fix yet, focusing on the phone reports a toast;
        // after placePhone the camera moves to the fix.
        assertEquals("Unable to fetch the current location", ShadowToast.getTextOfLatestToast());
        placePhone();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_focus));
        assertAt(new LatLng(-6.21, 106.85), map.getCameraPosition().target);
    }

    private void placePhone() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.21);
        here.setLongitude(106.85);
        here.setTime(System.currentTimeMillis());
        // Feeding a GPS fix to the shadow LocationManager gives the screen a location to move to.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @Test
    public void myLocationAsksForTheLocationPermissionThenFindsThePhone() {
        MenuMaps screen = openMap("658");
        placePhone();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_focus));
        // Without the permission, the first focus asks for it; once granted, the second focus
        // moves the camera.
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_focus));
        assertAt(new LatLng(-6.21, 106.85), map.getCameraPosition().target);
    }

    @Test
    public void streetViewOfTheVehicleFromThePanelAndFromItsDetails() {
        // Kantor's marker stands on the L300's spot and would take the tap: it is moved aside.
        server.model().geofences.get(0).lat = "-6.2331";
        MenuMaps screen = openMap("658");
        screen.findViewById(R.id.btnStreetView).performClick();
        // The first Street View is for the selected Avanza, so its title carries the Avanza's
        // coordinates.
        MenuStreetview street = follow(screen);
        waitFor(() -> visibleTexts(street.getWindow().getDecorView()).contains("Street View -6.17866, 106.75412"));

        // Tapping another vehicle selects it; its info window opens its details, whose Street view opens the same screen.
        tap(marker("Mitsubishi L300 - B 5678 ABC"));
        // The info window is the map view's last child once the tap has selected the L300.
        infoWindow().performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        // The detail dialog fills its fields after it is shown, so the wait reads the unit type.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvUnitType)).getText().toString().equals("Mitsubishi L300 - B 5678 ABC"));
        detail.findViewById(R.id.btnStreet).performClick();
        MenuStreetview street2 = follow(screen);
        // This time the title carries the L300's coordinates.
        waitFor(() -> visibleTexts(street2.getWindow().getDecorView()).contains("Street View -6.22306, 106.8458"));
    }

    @Test
    public void withAGeofenceTappedTheAlarmMenuListsTheAlarmsOfEveryVehicle() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MenuMaps screen = openMap("658");
        waitFor(() -> map.getMarkers().size() == 7);
        // Moving the camera first keeps the Gudang marker on screen, so tap() projects it to a
        // point the map view can receive.
        map.moveCamera(CameraUpdateFactory.newLatLng(marker("Gudang").getPosition()));
        tap(marker("Gudang"));
        // With a geofence selected instead of a vehicle, the alarm list's title has no plate, as
        // it lists every vehicle's alarms.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_alarm));
        MenuListAlarm alarms = follow(screen);
        assertEquals("Alarm Report", alarms.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void alarmHistoryOfOneVehicleAndAnAlarmOnTheMap() {
        MenuMaps screen = openMap("658");
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_alarm));
        MenuListAlarm alarms = follow(screen);
        // With the Avanza selected, the title carries its plate.
        assertEquals("Alarm Report - B 1234 XYZ", alarms.getSupportActionBar().getTitle().toString());
        RecyclerView list = alarms.findViewById(R.id.rvAlarm);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The list has no child views to read until it is measured and laid out; 480 by 800 leaves
        // room for the single row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        List<String> row = visibleTexts(list.getChildAt(0));
        assertTrue(row.containsAll(List.of("Overspeed", "Toyota Avanza", "B 1234 XYZ")));
        list.getChildAt(0).findViewById(R.id.lyMain).performClick();

        MenuMapsAlarm alarmMap = follow(alarms);
        mapOf(alarmMap);
        Marker alarm = map.getMarkers().get(0);
        assertEquals("B 1234 XYZ - Toyota Avanza", alarm.getTitle());
        // The alarm time is today at 08:31, so the expected snippet is built from Func.getDateNow;
        // startsWith allows further lines after it.
        assertTrue(alarm.getSnippet().startsWith("Alert type : Overspeed\nTime : " + Func.getDateNow() + " 08:31:00"));
        assertEquals(-6.21271, alarm.getPosition().latitude, 1e-9);
        assertTrue(visibleTexts(infoWindow()).contains("B 1234 XYZ - Toyota Avanza"));
        // A click on the alarm's info window opens Street View at the alarm's position.
        infoWindow().performClick();
        MenuStreetview street = follow(alarmMap);
        waitFor(() -> visibleTexts(street.getWindow().getDecorView()).contains("Street View -6.21271, 106.79612"));
    }
}
