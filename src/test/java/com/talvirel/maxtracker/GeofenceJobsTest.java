/*
 * Robolectric tests that drive the geofence list, detail and area screens with touch events, menu
 * clicks and handed-back activity results, then check what the fake server model stored and what
 * the list shows. Each test first calls openList, which signs in, waits for the home screen's
 * three vehicles and opens the list, setting the shared fields listScreen and list that the row
 * helpers and reload steps depend on. Detail and area screens are reached with follow.
 * returnResult passes each finished screen's result back to the screen that started it, which
 * Robolectric does not do on its own.
 */
package com.talvirel.maxtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.Gson;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.menu.HomeActivity;
import com.talvirel.maxtracker.menu.geofence.DetailGeofence;
import com.talvirel.maxtracker.menu.geofence.MapsGeofence;
import com.talvirel.maxtracker.menu.geofence.MenuGeofence;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import standin.server.Model;

/** The geofence list, creating and editing a geofence with its area, deleting one. */
public class GeofenceJobsTest extends JobTestBase {
    /**
     * Kept so that tests can pause and resume the list screen, which makes it load the geofences
     * again.
     */
    private ActivityController<MenuGeofence> listScreen;
    private RecyclerView list;

    /** A phone of today's usual height, on which the detail screen's vehicle list has room, with location allowed. */
    @Before
    public void phone() {
        // Qualifiers only affect activities built after this call, so it has to run before
        // openList builds any screen.
        RuntimeEnvironment.setQualifiers("w360dp-h760dp");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void theListShowsEachGeofenceAndReloadsWhenScrolledToTheEnd() {
        Gson gson = new Gson();
        // Each copy is made by a JSON round trip, so it is a separate object whose id and name can
        // change without touching geofence 0; this adds ids 100 to 119, named "Area 0" to "Area
        // 19".
        for (int i = 0; i < 20; i++) {
            Model.Geofence copy = gson.fromJson(gson.toJson(server.model().geofences.get(0)), Model.Geofence.class);
            copy.idgeofence = String.valueOf(100 + i);
            copy.nama = "Area " + i;
            server.model().geofences.add(copy);
        }
        openList();
        // Kantor's radius of 200 is shown as "200m", while Gudang's radius column is empty;
        // Kantor's alert-out "OFF" is also drawn in red, as checked below.
        assertEquals(List.of("Kantor", "Jl. Gatot Subroto 12, Jakarta", "200m", "ON", "OFF"), row(0));
        assertEquals(List.of("Gudang", "Jl. Raya Pasar Minggu, Jakarta", "", "ON", "ON"), row(1));
        TextView out = list.getChildAt(0).findViewById(R.id.tvAlertOut);
        assertEquals(app.getColor(R.color.colorRed), out.getCurrentTextColor());

        // The last geofence is renamed only on the server after the first load, so the new name
        // can appear only if the scroll makes the screen fetch again.
        server.model().geofences.get(server.model().geofences.size() - 1).nama = "Area 19 renamed";
        // A distance far larger than the content reaches the end of the list whatever the row
        // height.
        list.scrollBy(0, 100000);
        waitFor(() -> visibleTexts(list).contains("Area 19 renamed"));
    }

    @Test
    public void aReloadChangesTheListOnlyWhenTheScreenTakesTheAnswer() {
        openList();
        List<Runnable> background = new ArrayList<>();
        // Queued background work is collected here instead of being run, so the test decides when
        // each load's answer arrives.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        server.model().geofences.remove(1);
        listScreen.pause().resume();
        waitFor(() -> !background.isEmpty());
        // Running the first queued task alone must leave the adapter at its two items.
        background.get(0).run();
        assertEquals(2, list.getAdapter().getItemCount());
        // The screen loads twice as it opens (onCreate, onResume); a late answer to those may be
        // the task taken first, so each task that comes is run, and none changes the list itself.
        int[] ran = {1};
        waitFor(() -> {
            for (; ran[0] < background.size(); ran[0]++) {
                int shown = list.getAdapter().getItemCount();
                background.get(ran[0]).run();
                assertEquals(shown, list.getAdapter().getItemCount());
            }
            // A single row shows that the answer to the reload after the removal was finally
            // applied.
            return list.getChildCount() == 1;
        });
    }

    @Test
    public void aServerErrorTextInPlaceOfTheGeofencesIsShownAndTheListKept() {
        openList();
        // The loadgeofence request is answered with this plain text instead of geofence data.
        brokenAnswers.put("loadgeofence", "Warning: some text");
        listScreen.pause().resume();
        // The toast is a fixed prefix followed by the raw server text.
        waitFor(() -> "Gagal memuat geofence Warning: some text".equals(ShadowToast.getTextOfLatestToast()));
        // The two rows from the earlier load stay in place.
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void aNewCircleGeofenceIsSavedWithItsColourAlertsAndVehicles() {
        openList();
        listScreen.get().findViewById(R.id.fab).performClick();
        DetailGeofence detail = follow(listScreen.get());
        ((EditText) detail.findViewById(R.id.etName)).setText("Monas");

        MapsGeofence area = chooseArea(detail);
        GoogleMap map = map(area.findViewById(R.id.map));
        // tapMiddle returns the map position under the centre before tapping, so the circle's
        // centre can be compared with it.
        LatLng tapped = tapMiddle(area.findViewById(R.id.map), map);
        assertAt(tapped, map.getCircles().get(0).getCenter());
        // Dragging to half of the track gives a radius of 50, within 0.5 to allow for the touch
        // position.
        drag(area.findViewById(R.id.sbRadius), 0.5f);
        assertEquals(50, map.getCircles().get(0).getRadius(), 0.5);

        shadowOf(area).clickMenuItem(R.id.action_search);
        AutocompleteActivity search = follow(area);
        Address monas = new Address(Locale.US);
        monas.setFeatureName("Monas");
        monas.setLatitude(-6.1754);
        monas.setLongitude(106.8272);
        // The search screen's geocoder is given one Address, so searching "Monas" yields exactly
        // that place at -6.1754, 106.8272.
        shadowOf(search.getGeocoder()).setFromLocation(List.of(monas));
        EditText query = search.findViewById(android.R.id.edit);
        query.setText("Monas");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The result list fills asynchronously after the search action.
        waitFor(() -> ((ListView) search.findViewById(android.R.id.list)).getCount() == 1);
        ((ListView) search.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        returnResult(area, search);
        // The newest marker takes its title from the chosen place.
        assertEquals("Monas", map.getMarkers().get(map.getMarkers().size() - 1).getTitle());
        shadowOf(area).clickMenuItem(R.id.action_save);
        // Saving finishes the area screen, and its result carries the area back to the detail
        // screen.
        returnResult(detail, area);

        detail.findViewById(R.id.imgColor).performClick();
        // Grid position 2 of the picker gives #32CD32, as the stroke colour and saved.color below
        // show.
        pickColour(detail, 2);
        Circle drawn = map(detail.findViewById(R.id.mapView)).getCircles().get(0);
        assertAt(new LatLng(-6.1754, 106.8272), drawn.getCenter());
        assertEquals(Color.parseColor("#32CD32"), drawn.getStrokeColor());
        // One click turns the alert-in switch on; alert-out stays off, as the saved flags show.
        detail.findViewById(R.id.swAlertON).performClick();
        // Checking B 1234 XYZ (IMEI 860000000000658) and B 9012 DEF (860000000000660) is stored as
        // "860000000000658#860000000000660", joined by '#' in list order.
        check(detail, "B 1234 XYZ");
        check(detail, "B 9012 DEF");
        detail.findViewById(R.id.btnSave).performClick();
        waitFor(detail::isFinishing);
        assertEquals("Save success", ShadowToast.getTextOfLatestToast());

        // A new geofence is appended at the end of the server list.
        Model.Geofence saved = server.model().geofences.get(server.model().geofences.size() - 1);
        // Coordinates and radius are stored as strings, so a radius of 50 becomes "50.0"; "15" is
        // the customer of the signed-in user.
        assertEquals(List.of("Monas", "circle", "-6.1754", "106.8272", "50.0", "#32CD32", "860000000000658#860000000000660", "15"),
                List.of(saved.nama, saved.bentuk, saved.lat, saved.lng, saved.radius, saved.color, saved.imei, saved.idcustomer));
        assertTrue(saved.alertin);
        assertFalse(saved.alertout);
        listScreen.pause().resume();
        // After the reload the new geofence fills the third row, at index 2.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("Monas", ((TextView) list.getChildAt(2).findViewById(R.id.tvNama)).getText().toString());
    }

    @Test
    public void editingAGeofenceRedrawsItAsAPolygonAndKeepsItsId() {
        openList();
        list.getChildAt(0).performClick();
        DetailGeofence detail = follow(listScreen.get());
        assertEquals("Kantor", ((EditText) detail.findViewById(R.id.etName)).getText().toString());
        // Kantor opens with only the vehicles it stores checked: the first two plates, not the
        // third.
        assertTrue(checked(detail, "B 1234 XYZ") && checked(detail, "B 5678 ABC") && !checked(detail, "B 9012 DEF"));
        assertEquals(200, map(detail.findViewById(R.id.mapView)).getCircles().get(0).getRadius(), 0);

        MapsGeofence area = chooseArea(detail);
        ((CompoundButton) area.findViewById(R.id.rbtnCustom)).setChecked(true);
        View mapView = area.findViewById(R.id.map);
        GoogleMap map = map(mapView);
        // Four taps add four corners, and btnDelBack then removes the last one, leaving three.
        tap(mapView, 40, 40);
        tap(mapView, 200, 40);
        tap(mapView, 120, 300);
        tap(mapView, 10, 300);
        area.findViewById(R.id.btnDelBack).performClick();
        List<LatLng> corners = map.getPolygons().get(0).getPoints();
        assertEquals(3, corners.size());
        shadowOf(area).clickMenuItem(R.id.action_save);
        returnResult(detail, area);
        List<LatLng> drawn = map(detail.findViewById(R.id.mapView)).getPolygons().get(0).getPoints();
        // The detail map must show the same three corners in the same order.
        for (int i = 0; i < 3; i++) assertAt(corners.get(i), drawn.get(i));

        // check toggles the box, so this unticks B 1234 XYZ and leaves only 860000000000659.
        check(detail, "B 1234 XYZ");
        detail.findViewById(R.id.btnSave).performClick();
        waitFor(detail::isFinishing);
        Model.Geofence saved = server.model().geofences.get(0);
        // Id "3" is kept, so the edit replaces Kantor instead of adding a geofence, and the count
        // stays at 3.
        assertEquals(List.of("3", "Kantor", "polygon", "860000000000659"), List.of(saved.idgeofence, saved.nama, saved.bentuk, saved.imei));
        // posisi holds the corners separated by '|', each written as "lat lng" with one space.
        String[] posisi = saved.posisi.split("\\|");
        assertEquals(3, posisi.length);
        assertEquals(corners.get(2).latitude + " " + corners.get(2).longitude, posisi[2]);
        assertEquals(3, server.model().geofences.size());
    }

    @Test
    public void editingACircleKeepsItsRadiusUntilTheSliderResizesIt() {
        openList();
        list.getChildAt(0).performClick();
        DetailGeofence detail = follow(listScreen.get());
        MapsGeofence area = chooseArea(detail);
        // The slider is moved to 50, and the home item then leaves the area screen without saving.
        drag(area.findViewById(R.id.sbRadius), 0.5f);
        assertEquals(50, map(area.findViewById(R.id.map)).getCircles().get(0).getRadius(), 0.5);
        shadowOf(area).clickMenuItem(android.R.id.home);

        // Reopening the area screen and saving without touching the slider must keep Kantor's
        // stored 200, so the abandoned resize is not carried over.
        area = chooseArea(detail);
        shadowOf(area).clickMenuItem(R.id.action_save);
        returnResult(detail, area);
        detail.findViewById(R.id.btnSave).performClick();
        waitFor(detail::isFinishing);
        assertEquals("200.0", server.model().geofences.get(0).radius);
    }

    @Test
    public void aGeofenceOpensWithOnlyItsOwnVehiclesChecked() {
        openList();
        list.getChildAt(0).performClick();
        DetailGeofence kantor = follow(listScreen.get());
        // The change is left without saving, and a new geofence opened afterwards must start with
        // every box unticked.
        check(kantor, "B 9012 DEF");
        shadowOf(kantor).clickMenuItem(android.R.id.home);
        listScreen.get().findViewById(R.id.fab).performClick();
        DetailGeofence fresh = follow(listScreen.get());
        assertFalse(checked(fresh, "B 1234 XYZ") || checked(fresh, "B 5678 ABC") || checked(fresh, "B 9012 DEF"));
    }

    @Test
    public void aGeofenceWithAnEmptyColourOpensInTheDefaultColour() {
        server.model().geofences.get(0).color = "";
        openList();
        list.getChildAt(0).performClick();
        DetailGeofence detail = follow(listScreen.get());
        assertEquals("Kantor", ((EditText) detail.findViewById(R.id.etName)).getText().toString());
        // With an empty stored colour the circle is drawn in #1E90FF.
        assertEquals(Color.parseColor("#1E90FF"), map(detail.findViewById(R.id.mapView)).getCircles().get(0).getStrokeColor());
    }

    @Test
    public void aScreenWithoutLocationLeavesTheMapOfAnEarlierScreenAlone() {
        openList();
        list.getChildAt(0).performClick();
        DetailGeofence first = follow(listScreen.get());
        GoogleMap firstMap = map(first.findViewById(R.id.mapView));
        // A snapshot of the first screen's circles, kept for comparison after the second screen
        // has changed colour.
        List<Circle> drawn = List.copyOf(firstMap.getCircles());
        shadowOf(first).clickMenuItem(android.R.id.home);

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        list.getChildAt(0).performClick();
        DetailGeofence second = follow(listScreen.get());
        // With location denied, the second detail screen starts an activity that asks for the
        // permissions.
        Activity ask = follow(second);
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        // Every requested permission is answered as denied, whatever the number requested.
        int[] declined = new int[request.requestedPermissions.length];
        Arrays.fill(declined, PackageManager.PERMISSION_DENIED);
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, declined);
        second.findViewById(R.id.imgColor).performClick();
        pickColour(second, 2);
        // Recolouring on the second screen must leave the first screen's map exactly as it was
        // drawn.
        assertEquals(drawn, firstMap.getCircles());
    }

    @Test
    public void deleteRemovesTheGeofenceAndClosesTheScreen() {
        openList();
        list.getChildAt(1).performClick();
        DetailGeofence detail = follow(listScreen.get());
        shadowOf(detail).clickMenuItem(R.id.action_delete);
        waitFor(detail::isFinishing);
        assertEquals("Delete success Gudang", ShadowToast.getTextOfLatestToast());
        // Gudang has id "4", and no geofence with that id may remain.
        assertNull(server.model().geofences.stream().filter(g -> g.idgeofence.equals("4")).findFirst().orElse(null));
        listScreen.pause().resume();
        // Only Kantor's row is left after the reload.
        waitFor(() -> list.getChildCount() == 1);
    }

    @Test
    public void savingOrColouringBeforeChoosingAnAreaAsksForTheArea() {
        openList();
        listScreen.get().findViewById(R.id.fab).performClick();
        DetailGeofence detail = follow(listScreen.get());
        detail.findViewById(R.id.btnSave).performClick();
        assertEquals("Please choose area for geofence", ShadowToast.getTextOfLatestToast());
        map(detail.findViewById(R.id.mapView));
        detail.findViewById(R.id.imgColor).performClick();
        pickColour(detail, 1);
        assertEquals("Please choose area of geofence first with click maps above", ShadowToast.getTextOfLatestToast());
        // Neither attempt reached the server, which still holds its three geofences.
        assertEquals(3, server.model().geofences.size());
    }

    /**
     * Signs in as budi and waits until MobilBUS holds the three vehicles before the geofence menu
     * item is clicked; the list screen is then built from the intent that home started, and the
     * method waits for the two seeded rows.
     */
    private void openList() {
        signIn("budi");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        waitFor(() -> MobilBUS.getInstance().getVaMobil().size() == 3);
        shadowOf(home).clickMenuItem(R.id.action_geofence);
        listScreen = Robolectric.buildActivity(MenuGeofence.class, shadowOf(home).getNextStartedActivity()).setup();
        list = listScreen.get().findViewById(R.id.rvGeo);
        waitFor(() -> list.getChildCount() >= 2);
    }

    /**
     * A tap in the middle of the detail screen's small map starts the area screen, and the area
     * screen's map is fetched before it is returned, so callers can use it straight away.
     */
    private MapsGeofence chooseArea(DetailGeofence detail) {
        View mapView = detail.findViewById(R.id.mapView);
        tapMiddle(mapView, map(mapView));
        MapsGeofence area = follow(detail);
        map(area.findViewById(R.id.map));
        return area;
    }

    /** Hands the result of a finished screen back to the one that started it for a result. */
    private static void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // A waitFor whose condition already holds serves as a pause, letting the caller process
        // the result it has just received.
        waitFor(() -> true);
    }

    private static LatLng tapMiddle(View mapView, GoogleMap map) {
        // The point is the view's centre; a 360 by 300 view, for example, is tapped at (180, 150).
        android.graphics.Point middle = new android.graphics.Point(mapView.getWidth() / 2, mapView.getHeight() / 2);
        LatLng at = map.getProjection().fromScreenLocation(middle);
        tap(mapView, middle.x, middle.y);
        return at;
    }

    /**
     * A DOWN and an UP at the same point 50 ms apart make a short tap rather than a drag.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
    }

    /** Drags the slider's thumb from its start to the given share of its track and lets go. */
    private static void drag(SeekBar bar, float share) {
        // The track excludes the padding: a 300 px bar with 16 px on each side has a width of 268,
        // so a share of 0.5 moves the thumb to x = 16 + 134 = 150.
        float left = bar.getPaddingLeft(), width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, left, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, left + width * share, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, left + width * share, y, 0));
    }

    /** Chooses the preset at the position in the colour picker and presses its Select button. */
    private static void pickColour(DetailGeofence detail, int preset) {
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("ColorPickerDialog") != null);
        DialogFragment picker = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ColorPickerDialog");
        // The grid id comes from the colour picker library's own resources, not from the app.
        ViewGroup grid = picker.getDialog().findViewById(com.jaredrummler.android.colorpicker.R.id.gridView);
        waitFor(() -> grid.getChildCount() > preset);
        // Each grid cell is a group whose first child is the swatch that takes the click.
        ViewGroup item = (ViewGroup) grid.getChildAt(preset);
        item.getChildAt(0).performClick();
        ((androidx.appcompat.app.AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    private List<String> row(int position) {
        View row = list.getChildAt(position);
        List<String> texts = new java.util.ArrayList<>();
        // Texts are collected in column order: name, address, radius, alert in, alert out.
        for (int id : new int[]{R.id.tvNama, R.id.tvAlamat, R.id.tvRadius, R.id.tvAlertIn, R.id.tvAlertOut}) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The vehicle's check box, scrolled into view. */
    private static CompoundButton box(DetailGeofence detail, String plate) {
        RecyclerView vehicles = detail.findViewById(R.id.rvMobil);
        // Only the first three adapter positions are searched; each is scrolled into view first,
        // because a RecyclerView binds only rows near the screen, and an unknown plate fails the
        // test.
        for (int i = 0; i < 3; i++) {
            int position = i;
            vehicles.scrollToPosition(position);
            waitFor(() -> vehicles.findViewHolderForAdapterPosition(position) != null);
            CompoundButton box = vehicles.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvCb);
            if (box.getText().toString().equals(plate)) return box;
        }
        throw new AssertionError("no vehicle " + plate);
    }

    private static boolean checked(DetailGeofence detail, String plate) {
        return box(detail, plate).isChecked();
    }

    private static void check(DetailGeofence detail, String plate) {
        // A click toggles the box, so calling this on a ticked vehicle unticks it.
        box(detail, plate).performClick();
    }
}
