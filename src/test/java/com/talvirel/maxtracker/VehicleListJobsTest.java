/*
 * Robolectric tests for the vehicle list in Home, each signing in as a customer of the test
 * server, opening Home and then acting on the cards much as a user would. Taps, long presses,
 * popup menu choices, dialog buttons, the state filter and the search box drive the app, and the
 * assertions read back both what is on screen and what the server's model now holds. The helpers
 * near the end find a card by its plate and read its colour or shield icon. They also run the
 * polling service by hand, choose popup items and fill in the password prompt, so a test can go
 * from a gesture to the effect it expects. Server state is edited in place between steps to show
 * how the list, detail dialog and editor react to changed, failing or empty answers.
 */
package com.talvirel.maxtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.GPSService;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.component.entitas.MobilGS;
import com.talvirel.maxtracker.menu.HomeActivity;
import com.talvirel.maxtracker.menu.maps.MenuMaps;
import com.talvirel.maxtracker.menu.maps.MenuPlayback;
import com.talvirel.maxtracker.menu.other.SettingCar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import standin.server.Model;

/** The vehicle list in Home and what its cards offer. */
public class VehicleListJobsTest extends JobTestBase {
    /**
     * Set by openList, which every test calls first; the helpers below all read it.
     */
    private HomeActivity home;
    /**
     * The RecyclerView of vehicle cards inside Home, looked up again each time openList runs.
     */
    private RecyclerView list;

    /**
     * Signs in before Home opens, so Home's first load already comes back with that customer's
     * cars.
     */
    private void openList(String username) {
        signIn(username);
        home = HomeJobsTest.openHome();
        list = home.findViewById(R.id.rvMobil);
    }

    @Test
    public void theListShowsACardPerVehicleColouredByStatusAndRefreshes() {
        // The expected texts come in pairs per card, the type and plate line followed by the IMEI
        // line, in the server's car order 658, 659 and 660.
        openList("budi");
        assertEquals(List.of("Toyota Avanza - B 1234 XYZ", "IMEI : 860000000000658", "Mitsubishi L300 - B 5678 ABC",
                "IMEI : 860000000000659", "Isuzu Elf - B 9012 DEF", "IMEI : 860000000000660"), visibleTexts(list));
        // The colours match the filter test below: the Move car is green, the Park car orange and
        // the Miss car red.
        assertEquals(app.getColor(R.color.colorGreen), colour("B 1234 XYZ"));
        assertEquals(app.getColor(R.color.colorOrange), colour("B 5678 ABC"));
        assertEquals(app.getColor(R.color.colorRed), colour("B 9012 DEF"));
        assertEquals(R.drawable.guard_off, shield("B 1234 XYZ"));
        assertEquals(R.drawable.guard_on, shield("B 5678 ABC"));
        ImageView icon = card("B 1234 XYZ").findViewById(R.id.imgIcon);
        // The vehicle icon is filled in later than the texts, so the test waits for a drawable
        // instead of checking it at once.
        waitFor(() -> icon.getDrawable() != null);

        // The model is changed in place, so only a fresh request can bring the new plate onto the
        // card.
        server.model().car("660").nopol = "B 1 NEW";
        refresh();
        assertTrue(visibleTexts(list).contains("Isuzu Elf - B 1 NEW"));
        // The polling service that Home starts redraws the list by itself.
        server.model().car("660").nopol = "B 2 NEW";
        poll();
        waitFor(() -> visibleTexts(list).contains("Isuzu Elf - B 2 NEW"));
    }

    @Test
    public void aFailedOrEmptyAnswerKeepsWhatTheListAndTheDetailShow() {
        // Customer budi is the one whose three cars appear in every test of this class.
        openList("budi");
        // A car without any fix makes the server fail.
        server.model().history.get("658").clear();
        refresh();
        assertEquals("Terjadi kesalahan saat mengirim data, coba lagi nanti", ShadowToast.getTextOfLatestToast());
        // After the failed refresh the three cards from the earlier load are still there.
        assertEquals(3, plates(list).size());
        card("B 1234 XYZ").findViewById(R.id.crdMobil).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDetail).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        waitFor(() -> detail.findViewById(R.id.lyProgress).getVisibility() == View.GONE);
        // The detail still fills in speed and mileage for car 658 even though its history was
        // emptied.
        assertEquals(List.of("Toyota Avanza - B 1234 XYZ", "35 km/h", "12,345.60 km"),
                List.of(text(detail, R.id.tvUnitType), text(detail, R.id.tvSpeed), text(detail, R.id.tvMileage)));

        // A customer without cars gets an empty list.
        server.model().cars.clear();
        refresh();
        // An empty car list from the server leaves the same three cards in place instead of
        // clearing them.
        assertEquals(3, plates(list).size());
    }

    @Test
    public void theStateFilterKeepsTheCardsOfThatStateOnly() {
        openList("budi");
        Spinner filter = home.findViewById(R.id.spnFilter);
        // Spinner position 0 shows every card, and positions 1 to 3 match these state names and
        // these plates in turn; for example position 2 gives Park and only the L300.
        String[] shown = {"Move", "Park", "Miss"};
        String[] plates = {"Toyota Avanza - B 1234 XYZ", "Mitsubishi L300 - B 5678 ABC", "Isuzu Elf - B 9012 DEF"};
        for (int i = 1; i <= 3; i++) {
            filter.setSelection(i);
            String plate = plates[i - 1];
            // Copied into a local because the lambda needs an effectively final value.
            waitFor(() -> plates(list).equals(List.of(plate)));
            assertEquals(shown[i - 1], filter.getSelectedItem());
        }
        filter.setSelection(0);
        waitFor(() -> plates(list).size() == 3);
    }

    @Test
    public void searchNarrowsByPlateOrTypeAndHoldsOffTheAutomaticRefresh() {
        openList("budi");
        // The list loads twice as it opens (onActivityCreated and onResume); let the second answer land first.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        // The SearchView is the action view of the toolbar's search item, so it can only be
        // reached after Home has built its menu.
        SearchView search = (SearchView) ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // The query is matched ignoring case against the type, since "l300" finds "Mitsubishi
        // L300", and against the plate, since "9012" finds "B 9012 DEF".
        search.setQuery("l300", false);
        waitFor(() -> plates(list).equals(List.of("Mitsubishi L300 - B 5678 ABC")));
        search.setQuery("9012", false);
        waitFor(() -> plates(list).equals(List.of("Isuzu Elf - B 9012 DEF")));
        // What the polling service brings meanwhile does not undo the search.
        server.model().car("659").nopol = "B 5678 NEW";
        poll();
        // Index 1 of the shared vehicle list is car 659, so this wait ends once the poll has
        // stored the new plate.
        waitFor(() -> MobilBUS.getInstance().getVaMobil().get(1).getNopol().equals("B 5678 NEW"));
        waitFor(() -> true);
        // The shared list has changed, yet the filtered cards still show only the Isuzu.
        assertEquals(List.of("Isuzu Elf - B 9012 DEF"), plates(list));
        search.setQuery("", false);
        // Clearing the query brings back every card, and the L300 card now shows the plate that
        // arrived through the poll.
        waitFor(() -> plates(list).size() == 3 && plates(list).contains("Mitsubishi L300 - B 5678 NEW"));
    }

    @Test
    public void theShieldArmsAndDisarmsTheGuardAndWarnsWhileARequestIsPending() {
        openList("budi");
        card("B 1234 XYZ").findViewById(R.id.imgShield).performClick();
        // The first car's shield was off, so tapping it sends an arm request.
        assertEquals("Activating Guard, please wait.. ", ShadowToast.getTextOfLatestToast());
        card("B 5678 ABC").findViewById(R.id.imgShield).performClick();
        // A second tap made while the first request is still open gets this warning and sends
        // nothing.
        assertEquals("Please wait, we still processing your previous request", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "1".equals(server.model().car("658").guard) && shield("B 1234 XYZ") == R.drawable.guard_on);
        // Car 659 started armed (guard_on in the first test), so it still holds "1" because the
        // refused tap changed nothing.
        assertEquals("1", server.model().car("659").guard);

        card("B 5678 ABC").findViewById(R.id.imgShield).performClick();
        assertEquals("Deactivating Guard, please wait.. ", ShadowToast.getTextOfLatestToast());
        // Car 659 is now armed, so this tap disarms it, both on the server and on its shield icon.
        waitFor(() -> "0".equals(server.model().car("659").guard) && shield("B 5678 ABC") == R.drawable.guard_off);

        // A search narrows the list before the answer lands: the answer is still the tapped car's.
        SearchView search = (SearchView) ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // Holding this lock keeps the arm request for 659 unanswered while the search narrows the
        // list to the Isuzu card.
        synchronized (brokenAnswers) { // the server answers once the block ends
            card("B 5678 ABC").findViewById(R.id.imgShield).performClick();
            search.setQuery("9012", false);
            waitFor(() -> plates(list).equals(List.of("Isuzu Elf - B 9012 DEF")));
        }
        // The answer updates car 659 in the shared list at index 1, not the card that now sits
        // first on screen.
        waitFor(() -> "1".equals(MobilBUS.getInstance().getVaMobil().get(1).getGuard()));
        assertEquals("1", server.model().car("659").guard);
        search.setQuery("", false);
        waitFor(() -> plates(list).size() == 3 && shield("B 5678 ABC") == R.drawable.guard_on);
    }

    @Test
    public void aLongPressOffersDetailPlaybackAndCancel() {
        openList("budi");
        card("B 1234 XYZ").findViewById(R.id.crdMobil).performLongClick();
        Dialog options = ShadowDialog.getLatestDialog();
        // All texts in the options dialog, title first, read from the root view of one of its
        // rows.
        assertEquals(List.of("Options", "Vehicle detail", "Playback", "Cancel"), visibleTexts(options.findViewById(R.id.tvDetail).getRootView()));
        options.findViewById(R.id.btnBatal).performClick();
        assertFalse(options.isShowing());

        card("B 1234 XYZ").findViewById(R.id.crdMobil).performLongClick();
        options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.tvPlayback).performClick();
        assertFalse(options.isShowing());
        Intent playback = shadowOf(home).getNextStartedActivity();
        assertEquals(MenuPlayback.class.getName(), playback.getComponent().getClassName());
        // The playback screen gets the whole vehicle as a parcelable extra under "datamobil", and
        // its id is that of the pressed card.
        assertEquals("658", playback.<MobilGS>getParcelableExtra("datamobil").getId());
    }

    @Test
    public void theDetailDialogShowsWhatTheServerNowHolds() {
        openList("budi");
        // Changed after the list has loaded, so the 20,000.00 km shown below can only have come
        // from the detail dialog's own request.
        server.model().car("658").odometer = "20000";
        card("B 1234 XYZ").findViewById(R.id.crdMobil).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDetail).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        waitFor(() -> detail.findViewById(R.id.lyProgress).getVisibility() == View.GONE);
        assertEquals("Toyota Avanza - B 1234 XYZ", text(detail, R.id.tvUnitType));
        assertEquals("GPS Valid", text(detail, R.id.tvSignal));
        assertTrue(text(detail, R.id.tvStatus).startsWith("Move - "));
        assertEquals("35 km/h", text(detail, R.id.tvSpeed));
        assertEquals("300°(NW)", text(detail, R.id.tvDirection));
        // The odometer string "20000" is shown with thousands separators, two decimals and a km
        // suffix.
        assertEquals("20,000.00 km", text(detail, R.id.tvMileage));
        assertEquals("-6.17866 - 106.75412", text(detail, R.id.tvPosition));
        waitFor(() -> text(detail, R.id.tvAddress).equals("Error"));

        detail.findViewById(R.id.btnPlaback).performClick();
        assertEquals(MenuPlayback.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        detail.findViewById(R.id.btnCancel).performClick();
        assertFalse(detail.isShowing());

        // An empty odometer string is shown as "-", while the speed line is unaffected.
        server.model().car("658").odometer = "";
        card("B 1234 XYZ").findViewById(R.id.crdMobil).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDetail).performClick();
        Dialog empty = ShadowDialog.getLatestDialog();
        waitFor(() -> empty.findViewById(R.id.lyProgress).getVisibility() == View.GONE);
        assertEquals(List.of("-", "35 km/h"), List.of(text(empty, R.id.tvMileage), text(empty, R.id.tvSpeed)));
    }

    @Test
    public void aCommandFromTheSheetIsSentAfterThePasswordCheck() {
        openList("budi");
        // The command log grows across tests in this class, so counts are taken relative to this
        // starting size.
        int before = server.model().commands.size();
        Dialog sheet = openCommandSheet();
        sheet.findViewById(R.id.tvCut).performClick();
        // Each command first asks for the account password in a MaterialDialog, and the command
        // name appears in brackets.
        assertEquals("For security reason, you will be able to send command [CUT] after you enter your correct password",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        submitPassword("rahasia");
        waitFor(() -> latestDialogTexts().contains("Send Command [CUT] success"));

        sheet.findViewById(R.id.lyCapture).performClick();
        // Capture opens a popup of cameras, and "Camera 2" sends the command CAPTURECAM2.
        clickPopupItem("Camera 2");
        submitPassword("rahasia");
        waitFor(() -> latestDialogTexts().contains("Send Command [CAPTURECAM2] success"));
        List<Map<String, String>> log = server.model().commands;
        assertEquals(before + 2, log.size());
        // Each logged command holds the car id, the command name and its status; this is the CUT
        // entry sent first.
        assertEquals(List.of("658", "CUT", "Proses"), List.of(log.get(before).get("idcar"), log.get(before).get("command"), log.get(before).get("status")));
        assertEquals("CAPTURECAM2", log.get(before + 1).get("command"));

        sheet.findViewById(R.id.tvCall).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Call does not send a command; it starts a dial intent for the car's number.
        assertEquals("tel:08120000658", dial.getDataString());
    }

    @Test
    public void aWrongPasswordOrADemoAccountSendsNoCommand() {
        // A second customer is added to the model so a demo account can sign in during this test.
        Model.Customer demo = new Model.Customer();
        demo.idcustomer = "15";
        demo.username = "demo15";
        demo.password = "demo";
        server.model().customers.add(demo);
        openList("budi");
        int before = server.model().commands.size();
        openCommandSheet().findViewById(R.id.tvRestart).performClick();
        // The password given here is not budi's, so the prompt is answered with an authorization
        // failure.
        submitPassword("salah");
        waitFor(() -> latestDialogTexts().contains("Please enter the correct password, and try again"));
        assertTrue(latestDialogTexts().contains("Authorization Failed"));

        // Home stays open with the same list, so the command sheet below is opened again under the
        // demo account.
        signIn("demo15");
        openCommandSheet().findViewById(R.id.tvRestore).performClick();
        // The demo account is turned away before any password prompt, and nothing reaches the log
        // in either case.
        assertEquals(List.of("Failed", "Sorry, you don't have access to send command", "OK"), latestDialogTexts());
        assertEquals(before, server.model().commands.size());
    }

    @Test
    public void editSavesTheVehicleSettingsOnTheServer() {
        openList("budi");
        card("B 1234 XYZ").findViewById(R.id.imgMore).performClick();
        clickPopupItem("Edit");
        // Edit starts the SettingCar activity, and follow moves the test over to it.
        SettingCar edit = follow(home);
        assertEquals("B 1234 XYZ", text(edit, R.id.etNopol));
        assertEquals("80", text(edit, R.id.etSpeedLimit));
        assertEquals("2027-01-31", text(edit, R.id.etSTNK));
        Spinner icons = edit.findViewById(R.id.spnIcon);
        // The icon spinner's items arrive after the other fields, so the test waits until three
        // icons have loaded.
        waitFor(() -> icons.getCount() == 3);
        assertEquals("Icon/Object/11.png", icons.getSelectedItem());
        Spinner day = edit.findViewById(R.id.spnDay);
        assertEquals("Monday", day.getSelectedItem());

        ((TextView) edit.findViewById(R.id.etNopol)).setText("B 777 NEW");
        ((TextView) edit.findViewById(R.id.etSpeedLimit)).setText("90");
        icons.setSelection(2);
        edit.findViewById(R.id.cbAutoRestart).performClick();
        // Position 4 of the day spinner is saved on the server as "jumat".
        day.setSelection(4);
        edit.findViewById(R.id.etSTNK).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so month 5 is June and the field reads
        // 2029-06-30.
        picker.updateDate(2029, 5, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(edit, R.id.etSTNK).equals("2029-06-30"));
        edit.findViewById(R.id.btnSimpan).performClick();
        waitFor(() -> "Data updated".equals(ShadowToast.getTextOfLatestToast()));
        Model.Car car = server.model().car("658");
        // Position 2 of the icon spinner is Icon/Object/21.png, and the ticked auto-restart box is
        // saved as "1".
        assertEquals(List.of("B 777 NEW", "Icon/Object/21.png", "2029-06-30", "1", "jumat"),
                List.of(car.nopol, car.icon, car.stnk, car.isAutoReset, car.HariAutoReset));
        assertEquals(90, car.speedlimit);
        // Saving leaves the editor open; only Cancel finishes it.
        assertFalse(edit.isFinishing());
        edit.findViewById(R.id.btnCancel).performClick();
        assertTrue(edit.isFinishing());
    }

    @Test
    public void editKeepsAnIconThatTheLoadedIconListLacks() {
        // An icon that the loaded icon list does not contain.
        server.model().car("658").icon = "Icon/Object/99.png";
        openList("budi");
        card("B 1234 XYZ").findViewById(R.id.imgMore).performClick();
        clickPopupItem("Edit");
        SettingCar edit = follow(home);
        Spinner icons = edit.findViewById(R.id.spnIcon);
        waitFor(() -> icons.getCount() > 1);
        // The car's own icon is still selected, which suggests the editor adds it to the spinner
        // rather than falling back to the first item.
        assertEquals("Icon/Object/99.png", icons.getSelectedItem());
        edit.findViewById(R.id.btnSimpan).performClick();
        waitFor(() -> "Data updated".equals(ShadowToast.getTextOfLatestToast()));
        // Saving without touching the spinner writes the unknown icon back unchanged.
        assertEquals("Icon/Object/99.png", server.model().car("658").icon);
    }

    @Test
    public void shareHandsALinkForThePeriodToTheShareSheet() {
        openList("budi");
        card("B 5678 ABC").findViewById(R.id.imgMore).performClick();
        clickPopupItem("Share");
        // The share sheet's content appears after the popup choice, so the test waits until its
        // Share button exists.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnShare) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Mitsubishi L300 - B 5678 ABC", text(sheet, R.id.tvCar));
        assertEquals("Park", text(sheet, R.id.tvStatus));
        ((TextView) sheet.findViewById(R.id.etHours)).setText("2");
        ((TextView) sheet.findViewById(R.id.etMinutes)).setText("30");
        sheet.findViewById(R.id.btnShare).performClick();
        assertFalse(sheet.isShowing());
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The link is Config.URL_SHARE followed by the car id and the entered period, for example
        // 659 with 2 hours and 30 minutes.
        assertEquals(Config.URL_SHARE + "659&hours=2&minutes=30", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aTapOnACardOpensTheLiveMapOfThatVehicle() {
        openList("budi");
        card("B 9012 DEF").findViewById(R.id.crdMobil).performClick();
        Intent map = shadowOf(home).getNextStartedActivity();
        assertEquals(MenuMaps.class.getName(), map.getComponent().getClassName());
        // The live map receives only the car id, as a string extra under "ID", rather than the
        // whole vehicle.
        assertEquals("660", map.getStringExtra("ID"));
    }

    /** Home's Refresh action, until the answer is in. */
    private void refresh() {
        // Fires the toolbar item through Robolectric's activity shadow and then waits until the
        // loading layout is hidden again.
        shadowOf(home).clickMenuItem(R.id.action_refresh);
        waitFor(() -> home.findViewById(R.id.lyLoading).getVisibility() == View.GONE);
    }

    /** Runs the polling service as the system would, until its first answer is in. */
    private static void poll() {
        // The service is built and given a start command directly, with no flags and start id 1.
        Robolectric.buildService(GPSService.class).create().startCommand(0, 1);
        // Advancing the main looper by one second lets the service's first scheduled round and its
        // reply handling run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Only cards currently laid out as children of the RecyclerView are searched, and the first
     * whose plate line ends with nopol is returned.
     */
    private View card(String nopol) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (((TextView) child.findViewById(R.id.tvPlat)).getText().toString().endsWith(nopol)) return child;
        }
        // A plate with no card fails the test right here, so a later findViewById cannot fail with
        // an unclear null.
        throw new AssertionError("no card " + nopol);
    }

    private int colour(String nopol) {
        // Reads the default colour of the CardView's background list, which is the colour the
        // adapter set for the state.
        return ((CardView) card(nopol).findViewById(R.id.crdMobil)).getCardBackgroundColor().getDefaultColor();
    }

    private int shield(String nopol) {
        // Gives the resource id the shield drawable was inflated from, so it can be compared with
        // guard_on or guard_off.
        return shadowOf(((ImageView) card(nopol).findViewById(R.id.imgShield)).getDrawable()).getCreatedFromResId();
    }

    /** The plates of the cards on screen. */
    private static List<String> plates(RecyclerView list) {
        List<String> texts = visibleTexts(list);
        // Dropping the IMEI lines leaves one type and plate line per card; this needs visibleTexts
        // to return a list that can be changed.
        texts.removeIf(t -> t.startsWith("IMEI"));
        return texts;
    }

    /**
     * Expects a TextView under that id in the dialog; any other view fails the cast.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The command sheet is always opened for car 658, the first card.
     */
    private Dialog openCommandSheet() {
        card("B 1234 XYZ").findViewById(R.id.imgMore).performClick();
        clickPopupItem("Command");
        return ShadowDialog.getLatestDialog();
    }

    private static void submitPassword(String password) {
        // The latest dialog has to be the password prompt, which is a MaterialDialog with an input
        // field.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(password);
        // Pressing the positive action sends the password, and the result shows up later as a new
        // dialog.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static List<String> latestDialogTexts() {
        // Reads the whole decor view of the latest dialog, so its title, content and buttons all
        // appear.
        return visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Chooses an item of the popup menu on screen, as a tap on its row does. */
    private void clickPopupItem(String title) {
        // Popup menus are taken from the app's shadow, so only the most recently shown window is
        // checked.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView rows = findList(popup.getContentView());
        assertNotNull(rows);
        ListAdapter adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are matched by the string form of each adapter item, so the title has to equal
            // the item's text exactly.
            if (String.valueOf(adapter.getItem(i)).equals(title)) {
                // A null view is passed, and only the position and id reach the list's item-click
                // listener.
                rows.performItemClick(null, i, adapter.getItemId(i));
                return;
            }
        }
        throw new AssertionError("no item " + title);
    }

    /**
     * Depth-first search that returns the first ListView it finds, or null when the tree contains
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }
}
