/*
 * Drives each report screen as a user would, through Robolectric: sign in once, open Home's report
 * menu, tap a card, choose a vehicle and a date range, press Process, then check what the screen
 * shows against the history seeded in the server model. openReport builds Home on its first call
 * and reuses it for every later call in the same test, so several cards can be opened from one
 * session. process runs pick for both date fields and then presses Process. row, values and touch
 * read the results back from RecyclerViews and MPAndroidChart charts after settle has let the main
 * looper run. Some tests change the server model or brokenAnswers before processing, to reach the
 * empty and failing paths.
 */
package com.talvirel.maxtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.menu.HomeActivity;
import com.talvirel.maxtracker.menu.maps.MenuStreetview;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The report screens, each opened from the report menu of Home for budi (vehicles 658, 659,
 * 660 in the spinner), the vehicle and days chosen as the user does, against the stand-in server's
 * seed history (times relative to the day the server starts; 660 has no fix today).
 */
public class ReportJobsTest extends JobTestBase {
    /**
     * Positions passed to the vehicle spinner's setSelection. They must match the order in which
     * the spinner lists the three loaded vehicles, or every expected row is checked against the
     * wrong vehicle.
     */
    private static final int AVANZA = 0, L300 = 1, ELF = 2;
    /**
     * Computed once per test instance, so each expected timestamp is built from the day the
     * assertions run.
     */
    private final LocalDate today = LocalDate.now(), yesterday = today.minusDays(1);
    /**
     * Null until the first openReport call, then kept so that later cards in the same test open
     * from the Home that is already signed in.
     */
    private HomeActivity home;

    /** Home's report menu (bottom navigation "Report") once budi's vehicles are loaded; taps the card. */
    private <T extends Activity> T openReport(int card) {
        // Only the first call signs in and builds Home. It waits for MobilBUS to hold three
        // vehicles, the count that the AVANZA, L300 and ELF indexes assume, before switching to
        // the Report tab.
        if (home == null) {
            signIn("budi");
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            waitFor(() -> MobilBUS.getInstance().getVaMobil().size() == 3);
            home.findViewById(R.id.nav_report).performClick();
            settle();
        }
        // The card is tapped on the cached Home, and follow returns the activity Home started,
        // cast to whatever type the caller asks for.
        home.findViewById(card).performClick();
        return follow(home);
    }

    /** Lets the main looper run its frames, as the screen would draw. */
    private static void settle() {
        // idleFor moves the paused main looper's clock forward 100 ms and runs whatever falls due,
        // so posted layout and fragment work finishes before the next view lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Chooses the vehicle and both days in the spinner and the two date pickers, then taps Process. */
    private static void process(Activity screen, int vehicle, LocalDate from, LocalDate to) {
        ((Spinner) screen.findViewById(R.id.spnMobil)).setSelection(vehicle);
        // From is picked before To. Each pick asserts the field's text, so a date the picker
        // refuses fails here rather than in the report.
        pick(screen, R.id.etFrom, "datefrom", from);
        pick(screen, R.id.etTo, "dateto", to);
        screen.findViewById(R.id.btnProses).performClick();
    }

    /** Opens the field's picker, taps the day and OK. */
    private static void pick(Activity screen, int field, String tag, LocalDate day) {
        screen.findViewById(field).performClick();
        // The picker is shown through the framework FragmentManager, and findFragmentByTag would
        // return null right after the click unless the pending transactions run first.
        screen.getFragmentManager().executePendingTransactions();
        DatePickerDialog picker = (DatePickerDialog) screen.getFragmentManager().findFragmentByTag(tag);
        // The picker's month is zero-based, hence getMonthValue() - 1; for example, March (3) is
        // passed as 2.
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Pressing OK writes the day into the field. After settle, the field must read the
        // yyyy-MM-dd form that LocalDate.toString gives.
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        settle();
        assertEquals(day.toString(), ((TextView) screen.findViewById(field)).getText().toString());
    }

    /** The texts of one row of the list, scrolled into view. */
    private static List<String> row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled there and given a frame first.
        list.scrollToPosition(position);
        settle();
        return visibleTexts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static String title(Activity screen) {
        // String.valueOf turns a null title into "null" instead of throwing, so a missing title
        // fails the equality check.
        return String.valueOf(((AppCompatActivity) screen).getSupportActionBar().getTitle());
    }

    private String at(LocalDate day, String time) {
        // Matches the format the screens show: the yyyy-MM-dd day, a space, then HH:mm:ss, e.g.
        // at(today, "07:08:00").
        return day + " " + time;
    }

    /** Waits for the screen's answer: a toast with the text, no screen started. */
    private static void assertToast(Activity screen, String text) {
        // Waits until the latest toast has exactly this text, then checks that no activity was
        // started. The reset stops a later assertToast from passing on this same toast.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        ShadowToast.reset();
    }

    private static List<Float> values(BarLineChartBase<?> chart) {
        List<Float> ys = new ArrayList<>();
        // Only the first data set is read, giving its Y values in entry order.
        for (Entry e : chart.getData().getDataSets().get(0).getValues()) ys.add(e.getY());
        return ys;
    }

    private static List<Float> floats(double... values) {
        List<Float> list = new ArrayList<>();
        // Chart entries store floats, so expected values are narrowed the same way; 47.9 then
        // equals the stored float exactly under List.equals.
        for (double v : values) list.add((float) v);
        return list;
    }

    /** Taps the chart's point at x as the finger would, and gives the marker's two lines. */
    private static List<String> touch(BarLineChartBase<?> chart, float x) {
        // highlightValue(x, 0) highlights the entry at x in data set 0, as a tap would, which
        // refreshes the marker view whose two texts are then read.
        chart.highlightValue(x, 0);
        return visibleTexts(chart.getMarker());
    }

    @Test
    public void travelReportOpensTheTripsAndStopsOfTheChosenDay() {
        Activity screen = openReport(R.id.crdTravelReport);
        assertEquals("Travel Report", title(screen));
        process(screen, AVANZA, today, today);
        // Process starts a further screen only once the request has answered, so the test waits
        // for the start before following it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Activity travel = follow(screen);
        assertEquals("Travel Vehicle", title(travel));
        RecyclerView rows = travel.findViewById(R.id.rvHistory);
        // Four rows for the day, alternating between a stop and the trip after it.
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        // A stop row ends with its duration: 06:30 to 07:08 gives "0 h, 38 m, 0s". A trip row ends
        // with its distance instead.
        assertEquals(Arrays.asList(at(today, "06:30:00"), "Get address", at(today, "07:08:00"), "Get address", "0 h, 38 m, 0s"), row(rows, 0));
        assertEquals(Arrays.asList(at(today, "07:08:00"), "Get address", at(today, "07:20:00"), "Get address", "10.20  KM"), row(rows, 1));
        assertEquals(Arrays.asList(at(today, "07:20:00"), "Get address", at(today, "08:25:00"), "Get address", "1 h, 5 m, 0s"), row(rows, 2));
        assertEquals(Arrays.asList(at(today, "08:25:00"), "Get address", at(today, "08:37:00"), "Get address", "14.73  KM"), row(rows, 3));

        // Same screen, a vehicle with no history today: the answer is only a toast, and no
        // activity is opened.
        process(screen, ELF, today, today);
        assertToast(screen, "Data tidak ditemukan");
    }

    @Test
    public void travelReportTellsOfAFailedRequestInADialog() {
        Activity screen = openReport(R.id.crdTravelReport);
        // Removing the vehicle's history from the server model makes the request fail, so the
        // error arrives in a dialog, whose visible texts are scanned.
        server.model().history.remove("658");
        process(screen, AVANZA, today, today);
        waitFor(() -> visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Terjadi kesalahan saat mengirim data, coba lagi nanti"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void photoReportShowsTheChosenVehiclesPhotosAndSharesTheZoomedOne() {
        Activity screen = openReport(R.id.crdFotoReport);
        assertEquals("Photos Report", title(screen));
        // A two-day range, so the grid holds photos from both yesterday and today.
        process(screen, AVANZA, yesterday, today);
        Activity photos = follow(screen);
        RecyclerView grid = photos.findViewById(R.id.rvData);
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        // Photos are listed newest first across both days, each captioned with the camera and the
        // time.
        assertEquals(Arrays.asList("CAM1 " + at(today, "07:25:00")), row(grid, 0));
        assertEquals(Arrays.asList("CAM2 " + at(today, "07:30:00")), row(grid, 1));
        assertEquals(Arrays.asList("CAM1 " + at(yesterday, "16:24:00")), row(grid, 2));

        // Tapping the first photo's lyMain opens the viewer for that photo.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lyMain).performClick();
        Activity zoom = follow(photos);
        assertEquals("Photo Viewer", title(zoom));
        // The pixel width of the decoded bitmap shows that the image was actually fetched and
        // decoded.
        assertEquals(64, ((BitmapDrawable) ((ImageView) zoom.findViewById(R.id.photo_view)).getDrawable()).getBitmap().getWidth());
        zoom.findViewById(R.id.btnShare).performClick();
        // Share wraps an ACTION_SEND intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(zoom).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals("CAM1 " + at(today, "07:25:00"), share.getStringExtra(Intent.EXTRA_TEXT));
        // Sharing saves the photo as a JPEG under Pictures/FilShare in the app's external files,
        // named after its caption. A non-zero length shows the file was written.
        File saved = new File(new File(zoom.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare"), "maxtracker-CAM1 " + at(today, "07:25:00") + ".jpeg");
        assertTrue(saved.length() > 0);
        // The stream URI points through the app's content provider to that file. The name goes
        // through Uri.encode because the caption holds spaces and colons.
        assertEquals(Uri.parse("content://com.talvirel.maxtracker.provider/pictures/Pictures/FilShare/" + Uri.encode(saved.getName())),
                share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Only 658 has photos: the photos asked for are the chosen vehicle's
        process(screen, L300, yesterday, today);
        // The photo screen still opens for a vehicle without photos, then shows the toast and an
        // empty grid.
        Activity none = follow(screen);
        assertToast(none, "Data tidak ditemukan");
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rvData)).getAdapter().getItemCount());
    }

    @Test
    public void fuelTemperatureAndBatteryChartsPlotTheDaysSamples() {
        // Each row holds the card id, the title, the expected Y values, the marker's value text at
        // x = 2, and the labels with values of the left axis's limit lines.
        Object[][] charts = {
                {R.id.crdFuel, "Fuel Report", floats(48, 48, 47.9, 47.8, 47.6, 47.5, 47.5, 47.5), "47.9 %", Arrays.asList()},
                {R.id.crdTemperature, "Temperature Report", floats(24.6, 27.0, 27.9, 28.8, 27.6, 28.5, 24.3, 25.8), "27.9°c",
                        Arrays.asList("Upper Limit 30.0", "Lower Limit 5.0")},
                {R.id.crdBattery, "External Battery Report", floats(12.4, 13.8, 13.8, 13.8, 13.8, 13.8, 12.4, 12.4), "13.8 V", Arrays.asList()}};
        for (Object[] expected : charts) {
            // openReport reuses the cached Home, so each card in turn is opened from the same
            // session.
            Activity screen = openReport((Integer) expected[0]);
            assertEquals(expected[1], title(screen));
            process(screen, L300, today, today);
            BarLineChartBase<?> chart = screen.findViewById(R.id.lineChart);
            waitFor(() -> chart.getData() != null);
            // fetched again, the chart is drawn anew, its limit lines too
            Object first = chart.getData();
            process(screen, L300, today, today);
            // The asserts run after the second fetch, so any limit line added again on each fetch
            // would appear twice in the list.
            waitFor(() -> chart.getData() != first);
            assertEquals(expected[2], values(chart));
            // Index 2 is the third sample, taken at 07:38; for fuel its value is 47.9.
            assertEquals(Arrays.asList(expected[3], at(today, "07:38:00")), touch(chart, 2));
            // The X axis labels each sample with its day and time on two lines.
            assertEquals(today + "\n07:38:00", chart.getXAxis().getValueFormatter().getFormattedValue(2));
            List<String> limits = new ArrayList<>();
            // Each line reads as label, space, float limit, e.g. "Upper Limit 30.0".
            for (LimitLine line : chart.getAxisLeft().getLimitLines()) limits.add(line.getLabel() + " " + line.getLimit());
            assertEquals(expected[4], limits);
        }
    }

    @Test
    public void speedChartPlotsTheSpeedsAgainstTheVehiclesLimit() {
        Activity screen = openReport(R.id.crdSpeedReport);
        assertEquals("Speed Report", title(screen));
        process(screen, AVANZA, today, today);
        BarLineChartBase<?> chart = screen.findViewById(R.id.lineChart);
        waitFor(() -> chart.getData() != null);
        // Twenty-two samples, with zeros while parked.
        assertEquals(floats(0, 0, 0, 35, 48, 55, 66, 60, 42, 0, 0, 0, 0, 0, 0, 38, 61, 84, 96, 72, 45, 35), values(chart));
        // This axis shows only HH:mm; index 3 is the first moving sample, at 07:08.
        assertEquals("07:08", chart.getXAxis().getValueFormatter().getFormattedValue(3));
        // Index 18 is the day's peak of 96.
        assertEquals(Arrays.asList("96.0 km/h", at(today, "08:31:00")), touch(chart, 18));
        LimitLine limit = chart.getAxisLeft().getLimitLines().get(0);
        assertEquals("Speed Limit 80.0", limit.getLabel() + " " + limit.getLimit());
        // 106 lies above both the 96 peak and the 80 limit, so both are drawn inside the axis.
        assertEquals(106f, chart.getAxisLeft().getAxisMaximum(), 0);

        process(screen, ELF, today, today);
        assertToast(screen, "There is no data available");
        // The chart is emptied rather than left showing the previous vehicle's speeds.
        assertEquals(0, chart.getData().getEntryCount());
    }

    @Test
    public void mileageChartHasABarOfKilometresADay() {
        Activity screen = openReport(R.id.crdMiliage);
        assertEquals("Mileage Report", title(screen));
        // From is picked once beforehand and process then picks it again, which checks that the
        // picker can reopen and replace an earlier choice.
        pick(screen, R.id.etFrom, "datefrom", today.withDayOfMonth(5));
        process(screen, AVANZA, yesterday, today);
        BarLineChartBase<?> chart = screen.findViewById(R.id.lineChart);
        waitFor(() -> chart.getData() != null);
        // One bar per day: yesterday's kilometres, then today's.
        assertEquals(floats(11.67, 24.93), values(chart));
        assertEquals(yesterday.toString(), chart.getXAxis().getValueFormatter().getFormattedValue(0));
        // x = 1 is today's bar.
        assertEquals(Arrays.asList("24.93 km", today.toString()), touch(chart, 1));

        process(screen, ELF, today, today);
        assertToast(screen, "There is no data available");
        assertEquals(0, chart.getData().getEntryCount());

        // brokenAnswers, keyed by request name, makes the server send warning text in place of
        // data, which the screen reports with the send-error toast.
        brokenAnswers.put("loadreportdiagrammileage", "Warning: some text");
        process(screen, AVANZA, yesterday, today);
        assertToast(screen, "Terjadi kesalahan saat mengirim data, coba lagi nanti");
    }

    @Test
    public void listReportsShowTheDoorPtoEngineParkAndIdleSpansWithTheirTotals() {
        // Each entry holds the card id, the title, the expected total text (null when the total is
        // hidden), then one expected list per row.
        Object[][] reports = {
                {R.id.crdDoor, "Door Report", null, Arrays.asList(at(today, "07:25:00") + " s/d " + at(today, "07:40:00"), "Open", "Click to get address")},
                {R.id.crdPTO, "PTO Report", null, Arrays.asList(at(today, "07:30:00") + " s/d " + at(today, "07:50:00"), "Active", "Click to get address")},
                {R.id.crdEngineHourReport, "Engine Hour Report", "Total Engine Hour Report : 0h, 37m, 0s",
                        Arrays.asList(at(today, "07:00:00") + " s/d " + at(today, "07:20:00"), "Engine On : 20m"),
                        Arrays.asList(at(today, "08:20:00") + " s/d " + at(today, "08:37:00"), "Engine On : 17m")},
                {R.id.crdParkReport, "Park Report", "Total Park Report : 1h, 30m, 0s",
                        Arrays.asList(at(today, "06:30:00") + " s/d " + at(today, "07:00:00"), "Park Time : 30m", "Click to get address"),
                        Arrays.asList(at(today, "07:20:00") + " s/d " + at(today, "08:20:00"), "Park Time : 1h", "Click to get address")},
                {R.id.crdIdleReport, "Idle Report", "Total Idle Report : 0h, 13m, 0s",
                        Arrays.asList(at(today, "07:00:00") + " s/d " + at(today, "07:08:00"), "Idle Time : 8m", "Click to get address"),
                        Arrays.asList(at(today, "08:20:00") + " s/d " + at(today, "08:25:00"), "Idle Time : 5m", "Click to get address")}};
        // Kept after the loop, the last screen opened is the Idle report, which the checks below
        // use.
        Activity screen = null;
        for (Object[] report : reports) {
            screen = openReport((Integer) report[0]);
            assertEquals(report[1], title(screen));
            process(screen, AVANZA, today, today);
            RecyclerView rows = screen.findViewById(R.id.rvListReport);
            // Row count is the entry length minus the three leading fields.
            waitFor(() -> rows.getAdapter().getItemCount() == report.length - 3);
            TextView total = screen.findViewById(R.id.tvJumlah);
            // A hidden total is read as null, so entries without a total expect tvJumlah to be
            // gone.
            assertEquals(report[2], total.getVisibility() == View.VISIBLE ? total.getText().toString() : null);
            // Row i is checked against entry element i + 3.
            for (int i = 3; i < report.length; i++) assertEquals(report[i], row(rows, i - 3));
            // street view from every spot but the engine's
            assertEquals(report[0].equals(R.id.crdEngineHourReport) ? View.GONE : View.VISIBLE,
                    rows.findViewHolderForAdapterPosition(report.length - 4).itemView.findViewById(R.id.btnStreet).getVisibility());
        }

        // The idle spot: its place asked of the phone's geocoder (which knows none here), and street view there
        RecyclerView rows = screen.findViewById(R.id.rvListReport);
        // The first idle span's location is tapped, which starts the address lookup.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvLokasi).performClick();
        // row() re-reads the texts on each poll, so the wait ends when the failed lookup's text is
        // shown.
        waitFor(() -> row(rows, 0).contains("Error while getting address"));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnStreet).performClick();
        // The street-view button starts MenuStreetview with the first idle span's coordinates as
        // the Lat and Lng extras.
        Intent street = shadowOf(screen).getNextStartedActivity();
        assertEquals(MenuStreetview.class.getName(), street.getComponent().getClassName());
        assertEquals(-6.2001, street.getDoubleExtra("Lat", 0), 1e-9);
        assertEquals(106.79077, street.getDoubleExtra("Lng", 0), 1e-9);

        process(screen, ELF, today, today);
        assertToast(screen, "There is no data available");
        // An empty answer clears the list and hides the total.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.tvJumlah).getVisibility());
    }

    @Test
    public void commandReportNumbersTheVehiclesCommandsAndColoursTheirStatus() {
        // besides the seed's two: one still in progress and one that failed, as the server's log holds them
        for (String status : new String[]{"Proses", "Gagal"}) {
            // Each command is a map with the vehicle id, a time, the command and a status, added
            // to the server's command log before the screen opens.
            Map<String, String> command = new HashMap<>();
            command.put("idcar", "658");
            command.put("tanggal", at(today, status.equals("Proses") ? "09:00:00" : "09:05:00"));
            command.put("command", "RESTORE");
            command.put("status", status);
            server.model().commands.add(command);
        }
        Activity screen = openReport(R.id.crdCommandReport);
        assertEquals("Report Command", title(screen));
        process(screen, AVANZA, yesterday, today);
        RecyclerView rows = screen.findViewById(R.id.rvCommand);
        // Two seeded commands and two added ones, numbered 1 to 4 in time order.
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("1", "Toyota Avanza", "B 1234 XYZ", "CUT", at(yesterday, "16:45:00"), "Success"), row(rows, 0));
        assertEquals(Arrays.asList("2", "Toyota Avanza", "B 1234 XYZ", "RESTORE", at(yesterday, "16:50:00"), "Success"), row(rows, 1));
        assertEquals(Arrays.asList("3", "Toyota Avanza", "B 1234 XYZ", "RESTORE", at(today, "09:00:00"), "Proses"), row(rows, 2));
        assertEquals(Arrays.asList("4", "Toyota Avanza", "B 1234 XYZ", "RESTORE", at(today, "09:05:00"), "Gagal"), row(rows, 3));
        // Status colours: "Success" is green, "Proses" blue, "Gagal" red.
        int[] colours = {R.color.colorGreen, R.color.colorGreen, R.color.colorTextBlue, R.color.colorRed};
        for (int i = 0; i < colours.length; i++) {
            // row() is called only to scroll the row into view, so that its view holder exists.
            row(rows, i);
            assertEquals(app.getColor(colours[i]), ((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvStatus)).getCurrentTextColor());
        }

        process(screen, ELF, yesterday, today);
        assertToast(screen, "There is no data available");
        assertEquals(0, rows.getAdapter().getItemCount());

        // A warning answer to loadreportcommand gives the send-error toast.
        brokenAnswers.put("loadreportcommand", "Warning: some text");
        process(screen, AVANZA, yesterday, today);
        assertToast(screen, "Terjadi kesalahan saat mengirim data, coba lagi nanti");
    }
}
