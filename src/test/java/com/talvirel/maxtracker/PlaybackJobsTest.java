/*
 * Drives MenuPlayback for car 658 under Robolectric against the test server, replaying the day's
 * history that the server holds for it. openPlayback loads the vehicles into MobilBUS, hands the
 * matching MobilGS to the screen in the "datamobil" extra and waits for the first marker; mapOf
 * keeps its map in the base-class fields. loadMorning picks today 07:10 to 09:00 through the
 * picker dialogs' listeners and presses Load, waiting for the route's polylines. Tests then check
 * the route colours, summary fields, playback steps on the looper clock, parking stops, the travel
 * list and an empty period, with expected dates built from today.
 */
package com.talvirel.maxtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.component.entitas.MobilGS;
import com.talvirel.maxtracker.menu.maps.MenuListPlayback;
import com.talvirel.maxtracker.menu.maps.MenuPlayback;
import com.talvirel.maxtracker.menu.maps.MenuStreetview;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

/** Playback of a vehicle's route, against the stand-in server. */
public class PlaybackJobsTest extends MapJobsTestBase {
    /**
     * Set by openPlayback, which every test calls before the helpers below read this field.
     */
    private MenuPlayback screen;

    /** A vehicle from the server's list, as the options or detail dialog hands it to playback. */
    private void openPlayback(String idcar) {
        loadVehicles();
        // get() throws NoSuchElementException when the loaded list has no vehicle with this id.
        MobilGS mobil = MobilBUS.getInstance().getVaMobil().stream().filter(m -> m.getId().equals(idcar)).findFirst().get();
        screen = Robolectric.buildActivity(MenuPlayback.class, new Intent(app, MenuPlayback.class).putExtra("datamobil", mobil)).setup().get();
        mapOf(screen);
        waitFor(() -> !map.getMarkers().isEmpty());
    }

    private void pickDate(int field, String tag, LocalDate day) {
        screen.findViewById(field).performClick();
        // The click shows the picker as a fragment; idling commits that transaction so
        // findFragmentByTag can find it under its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) screen.getFragmentManager().findFragmentByTag(tag);
        // The listener is called directly instead of tapping the calendar; its month is 0-based,
        // so March, month 3, is passed as 2.
        picker.getOnDateSetListener().onDateSet(picker, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.dismiss();
    }

    private void pickTime(int field, String tag, int hour, int minute) {
        screen.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) screen.getFragmentManager().findFragmentByTag(tag);
        // Seconds are always 0, so the period's ends fall on whole minutes, as the 07:10:00 and
        // 09:00:00 checks expect.
        picker.getOnTimeSetListener().onTimeSet(picker, hour, minute, 0);
        picker.dismiss();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Today from 07:10 to 09:00, picked as the user picks it, then Load. */
    private void loadMorning() {
        LocalDate today = LocalDate.now();
        pickDate(R.id.etKalendar1, "datefrom", today);
        pickDate(R.id.etKalendar2, "dateto", today);
        pickTime(R.id.etTime1, "timefrom", 7, 10);
        pickTime(R.id.etTime2, "timeto", 9, 0);
        screen.findViewById(R.id.btnLoad).performClick();
        // A drawn polyline marks that the server's history answer has arrived and been drawn.
        waitFor(() -> !map.getPolylines().isEmpty());
    }

    /** Today as the server writes it. */
    private static String day() {
        // LocalDate.toString gives yyyy-MM-dd, the form the screens show before a time.
        return LocalDate.now().toString();
    }

    private Marker markerAt(double lat) {
        // Matches latitude within 1e-9 and throws AssertionError when no marker stands there.
        return map.getMarkers().stream().filter(m -> Math.abs(m.getPosition().latitude - lat) < 1e-9).findFirst().orElseThrow(AssertionError::new);
    }

    @Test
    public void aRouteIsReplayedForTheChosenPeriodFromTheServersHistory() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openPlayback("658");
        loadMorning();
        assertTrue(text(R.id.tvTglFrom).endsWith(" 07:10:00"));
        assertTrue(text(R.id.tvTglTO).endsWith(" 09:00:00"));
        // 18 fixes from 07:10 to 08:37: a trip, a stop from 07:20 to 08:25 and the trip back.
        int green = app.getColor(R.color.colorGreen), accent = app.getColor(R.color.colorAccent), orange = app.getColor(R.color.colorOrangeMore);
        // The 18 fixes are drawn as seven polylines whose colours alternate in this order.
        assertEquals(List.of(green, accent, green, accent, orange, accent, green),
                map.getPolylines().stream().map(Polyline::getColor).collect(Collectors.toList()));
        // The first polyline starts at the first fix; the third point of the last polyline is the
        // final fix, the Avanza's current position.
        assertAt(new LatLng(-6.21541, 106.79966), map.getPolylines().get(0).getPoints().get(0));
        assertAt(new LatLng(-6.17866, 106.75412), map.getPolylines().get(6).getPoints().get(2));
        // The stop from 07:20 to 08:25 lasts 65 minutes, shown on its marker as 1 hour and 5
        // minutes.
        assertEquals("1 Hours 5 Minutes", markerAt(-6.28117).getTitle());
        // The vehicle and the start flag stand at the first fix, the finish flag at the last.
        assertEquals(2, map.getMarkers().stream().filter(m -> m.getPosition().latitude == -6.21541).count());
        // The finish flag at the last fix; markerAt fails if none is there.
        markerAt(-6.17866);
        assertEquals(List.of("22.97  KM", "39  KM/H", "00:10:00", "1"),
                List.of(text(R.id.tvMiliage), text(R.id.tvAvgSpeed), text(R.id.tvEngineTime), text(R.id.tvPark)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lyControl).getVisibility());
        assertEquals("Kantor", map.getCircles().get(0).getTag());
        assertEquals("Gudang", map.getPolygons().get(0).getTag());

        // Another period replaces the route; the geofences are drawn again, once.
        pickTime(R.id.etTime1, "timefrom", 8, 20);
        // The new period starts at 08:20, inside the stop, so it holds no whole stop and the park
        // count becomes 0; that count marks the new answer's arrival.
        screen.findViewById(R.id.btnLoad).performClick();
        waitFor(() -> text(R.id.tvPark).equals("0"));
        assertAt(new LatLng(-6.28117, 106.83315), map.getPolylines().get(0).getPoints().get(0));
        // One circle, one polygon and two geofence markers show the geofences were cleared before
        // being drawn again, not added twice.
        assertEquals(1, map.getCircles().size());
        assertEquals(1, map.getPolygons().size());
        assertEquals(2, map.getMarkers().stream().filter(m -> "Kantor".equals(m.getTitle()) || "Gudang".equals(m.getTitle())).count());
    }

    @Test
    public void playPauseSpeedSeekAndStop() {
        openPlayback("658");
        loadMorning();
        Marker vehicle = map.getMarkers().get(0);
        // One press switches to double speed, at which each fix lasts 150 ms.
        screen.findViewById(R.id.btnSpeed).performClick();
        screen.findViewById(R.id.btnPlay).performClick();
        // Idling runs the first step at once, showing the 07:10 fix and its speed, fuel,
        // temperature and battery values.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lyUpdData).getVisibility());
        assertTrue(text(R.id.tvDate).endsWith(" 07:10:00"));
        assertEquals(List.of("48 KM/H", "60.9%", "28.9\u00B0", "13.8v"), List.of(text(R.id.tvSpeed), text(R.id.tvFuel), text(R.id.tvTemp), text(R.id.tvAccu)));
        // At 2x a fix lasts 150 ms.
        idleFor(150);
        idleFor(150);
        // Two 150 ms steps advance from the first fix to the third, dated 07:14.
        assertTrue(text(R.id.tvDate).endsWith(" 07:14:00"));
        assertEquals("66 KM/H", text(R.id.tvSpeed));

        // A second Play press pauses: a further second of looper time leaves the date at 07:14.
        screen.findViewById(R.id.btnPlay).performClick();
        idleFor(1000);
        assertTrue(text(R.id.tvDate).endsWith(" 07:14:00"));
        SeekBar bar = screen.findViewById(R.id.sBarControl);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        // Start and stop tracking wrap the progress change the way a user's drag would; progress
        // 10 moves the vehicle and camera to that fix at the parking spot.
        drag.onStartTrackingTouch(bar);
        bar.setProgress(10);
        drag.onStopTrackingTouch(bar);
        assertAt(new LatLng(-6.28117, 106.83315), vehicle.getPosition());
        assertAt(new LatLng(-6.28117, 106.83315), map.getCameraPosition().target);
        // Play resumes from the seek position, so the next step shows 08:20.
        screen.findViewById(R.id.btnPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(R.id.tvDate).endsWith(" 08:20:00"));

        // Stop puts the vehicle back at the first fix, hides the data panel and stops the timer,
        // so the shown date stays at 08:20.
        screen.findViewById(R.id.btnStop).performClick();
        assertAt(new LatLng(-6.21541, 106.79966), vehicle.getPosition());
        assertEquals(View.GONE, screen.findViewById(R.id.lyUpdData).getVisibility());
        idleFor(1000);
        assertTrue(text(R.id.tvDate).endsWith(" 08:20:00"));
    }

    @Test
    public void atTwiceTheSpeedTheRunEndsWithItsLastFixAndPlayStartsAgain() {
        openPlayback("658");
        loadMorning();
        screen.findViewById(R.id.btnSpeed).performClick();
        screen.findViewById(R.id.btnPlay).performClick();
        // 18 fixes of 150 ms, and a second for the marker's last glide.
        idleFor(18 * 150 + 1200);
        assertTrue(text(R.id.tvDate).endsWith(" 08:37:00"));
        // Once the run has ended on its last fix, Play starts again from 07:10.
        screen.findViewById(R.id.btnPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(R.id.tvDate).endsWith(" 07:10:00"));
    }

    @Test
    public void aFixWithoutTheEngineStateCountsTheEngineFromTheNextOne() {
        // Clearing acc on the 07:10 fix shortens the engine time from 00:10:00, as the first test
        // shows it, to 00:08:00.
        server.model().history.get("658").stream().filter(p -> p.tanggal.endsWith("07:10:00")).forEach(p -> p.acc = null);
        openPlayback("658");
        loadMorning();
        assertEquals("00:08:00", text(R.id.tvEngineTime));
    }

    @Test
    public void geofencesWithAMissingOrMalformedColourAreDrawnInTheDefaultColour() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        server.model().geofences.get(0).color = null;
        server.model().geofences.get(1).color = "#FF8C0";
        openPlayback("658");
        // Geofences are drawn without loading a period, so the wait is on polygons and not on the
        // route.
        waitFor(() -> !map.getPolygons().isEmpty());
        assertEquals(0xFFFF0000, map.getCircles().get(0).getStrokeColor());
        assertEquals(0xFFFF0000, map.getPolygons().get(0).getStrokeColor());
    }

    @Test
    public void aParkingStopShowsItsDetailsAndOpensStreetView() {
        openPlayback("658");
        loadMorning();
        Marker park = markerAt(-6.28117);
        // Tapping the parking marker opens its info window with the stop's start, end, duration
        // and position.
        tap(park);
        assertTrue(park.isInfoWindowShown());
        View window = infoWindow();
        assertEquals(List.of(day() + " 07:20:00", day() + " 08:25:00", "01:05:00", "-6.28117 , 106.83315"),
                List.of(R.id.tvStart, R.id.tvEnd, R.id.tvDuration, R.id.tvPosition).stream()
                        .map(id -> ((TextView) window.findViewById(id)).getText().toString()).collect(Collectors.toList()));
        // A click on the window opens Street View at the stop's coordinates.
        window.performClick();
        MenuStreetview street = follow(screen);
        waitFor(() -> visibleTexts(street.getWindow().getDecorView()).contains("Street View -6.28117, 106.83315"));
    }

    @Test
    public void theSpeedColourLegendAndItsDescription() {
        openPlayback("658");
        loadMorning();
        View legend = screen.findViewById(R.id.lyKetWarnaSpeed);
        assertEquals(View.VISIBLE, legend.getVisibility());
        // The arrow toggles the speed legend between GONE and VISIBLE on each press.
        screen.findViewById(R.id.imgArrorSpeed).performClick();
        assertEquals(View.GONE, legend.getVisibility());
        screen.findViewById(R.id.imgArrorSpeed).performClick();
        assertEquals(View.VISIBLE, legend.getVisibility());
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_speed_desc));
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(help.getWindow().getDecorView()).containsAll(List.of("Under 60 km/h", "60 - 79 km/h", "80 - 99 km/h", "100 km/h and more")));
        // The help dialog's button closes it.
        help.findViewById(R.id.btnBatal).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void theTravelListOfTheLoadedPeriod() {
        openPlayback("658");
        loadMorning();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_list));
        MenuListPlayback travel = follow(screen);
        assertEquals("Travel Vehicle", travel.getSupportActionBar().getTitle().toString());
        RecyclerView list = travel.findViewById(R.id.rvHistory);
        // Three rows: the trip out, the stop and the trip back.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        // A 2000-pixel height lets all three rows be laid out as child views.
        list.layout(0, 0, 480, 2000);
        // The first row is the trip from 07:10 to 07:20, 8.23 km, with its address not yet
        // fetched.
        assertTrue(visibleTexts(list.getChildAt(0)).containsAll(List.of(day() + " 07:10:00", day() + " 07:20:00", "Get address", "8.23  KM")));
        assertTrue(visibleTexts(list.getChildAt(1)).contains("1 h, 5 m, 0s"));
        assertTrue(visibleTexts(list.getChildAt(2)).contains(day() + " 08:37:00"));

        // The address is looked up on the phone, whose geocoder here knows no place.
        list.getChildAt(0).findViewById(R.id.tvGetAlamatFrom).performClick();
        // The row is rebound once the lookup fails, so each try measures and lays the list out
        // again before reading its texts.
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 2000);
            return visibleTexts(list.getChildAt(0)).contains("Error while getting address");
        });
    }

    @Test
    public void mapTypeAndGoogleMapsOnThePlaybackScreen() {
        openPlayback("658");
        // Map types work here without a loaded period.
        chooseMapType(screen, R.id.rbSatelite);
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        chooseMapType(screen, R.id.rbTerrain);
        assertTrue(map.getMapStyle().getJson().length() > 2);
        assertEquals(app.getColor(R.color.colorWhite), ((TextView) screen.findViewById(R.id.tvMiliage)).getCurrentTextColor());
        screen.findViewById(R.id.btnShowMaps).performClick();
        Intent maps = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // With no period loaded, Google Maps is opened at the vehicle's current position.
        assertTrue(maps.getDataString().startsWith("geo:-6.17866,106.75412?q="));
    }

    @Test
    public void aPeriodWithoutFixesLeavesNothingToPlayOrList() {
        openPlayback("658");
        loadMorning();
        // Tomorrow has no fixes; loading it hides the controls and clears the morning's polylines.
        pickDate(R.id.etKalendar1, "datefrom", LocalDate.now().plusDays(1));
        pickDate(R.id.etKalendar2, "dateto", LocalDate.now().plusDays(1));
        screen.findViewById(R.id.btnLoad).performClick();
        waitFor(() -> screen.findViewById(R.id.lyControl).getVisibility() == View.GONE);
        assertTrue(map.getPolylines().isEmpty());
        screen.findViewById(R.id.fabPLay).performClick();
        // With nothing loaded, Play and the travel list each answer with a toast instead of
        // opening anything.
        assertEquals("Tidak ada data playback ", ShadowToast.getTextOfLatestToast());
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_list));
        assertEquals("Sorry, there is no data", ShadowToast.getTextOfLatestToast());
    }
}
