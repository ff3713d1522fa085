/*
 * Exercises the session screens end to end: splash start with and without a remembered login,
 * login and its checks, the boot-permission prompt, forgotten and changed passwords, logout,
 * settings and About. Each test sets state through Func.updCfg and the server's Model, drives
 * activities through Robolectric, and then checks up to three things: which activity was started
 * next, what the config cache holds, and what the server's customer record holds. Answers arrive
 * in MaterialDialogs, and isAnswer tells an answer dialog from the progress dialog by its visible
 * positive button. The unique work "my_unique_worker" is read from WorkManager to see whether a
 * start left it running or cancelled.
 */
package com.talvirel.maxtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.karumi.dexter.DexterActivity;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.services.GeofenceService;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.menu.HomeActivity;
import com.talvirel.maxtracker.menu.MenuSettings;
import com.talvirel.maxtracker.menu.login.Login;
import com.talvirel.maxtracker.menu.login.MenuChangePasswod;
import com.talvirel.maxtracker.menu.login.MenuLupaPasswordActivity;
import com.talvirel.maxtracker.menu.other.AboutApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.Model;

/** Start, login, forgotten and changed password, logout, settings, about. */
public class SessionJobsTest extends JobTestBase {

    @Test
    public void startWithRememberedLoginLogsInAndOpensHome() throws Exception {
        // Fills the cache the way a remember-me login would, so the splash logs in again with no
        // typing.
        remember("budi", "rahasia");
        Activity splash = launch();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), next(splash));
        // The customer's address and phone come from the login answer and are written to the
        // cache.
        assertEquals("Jl. Merdeka 1, Jakarta", cfg(Config.CACHE_ALAMATCUSTOMER));
        assertEquals("+62 800-0000-0000", cfg(Config.CACHE_TELEPONCUS));
        // After a successful start, the unique work is still pending or running.
        assertFalse(missWork().getState().isFinished());
    }

    @Test
    public void startWithoutUsableLoginGoesToLogin() throws Exception {
        // With an empty cache, the splash goes straight to Login.
        assertEquals(Login.class.getName(), next(launch()));

        // Remember-me and a customer id without a stored username or password send the user to
        // Login with a relogin toast.
        Func.updCfg(Config.CACHE_REMEMBER_ME, "yes", app);
        Func.updCfg(Config.CACHE_IDCUSTOMER, "15", app);
        assertEquals(Login.class.getName(), next(launch()));
        assertEquals("Please relogin to your account", ShadowToast.getTextOfLatestToast());

        // A stored password the server rejects leads, once the dialog is confirmed, to Login,
        // clears remember-me and the password, and cancels the unique work.
        remember("budi", "lama");
        Activity splash = launch();
        waitFor(() -> isAnswer(dialog()));
        assertEquals("Login Failed", dialog().getTitleView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Login.class.getName(), next(splash));
        assertNull(cfg(Config.CACHE_REMEMBER_ME));
        assertNull(cfg(Config.CACHE_PAS_MLEBU));
        assertEquals(WorkInfo.State.CANCELLED, missWork().getState());
    }

    @Test
    public void aRememberedLoginThatCannotBeCheckedOpensLoginAndReportsNoPassword() {
        remember("budi", "rahasia");
        // A null broken answer for login, and later warning text, cover the two ways the check can
        // fail. Both open Login.
        brokenAnswers.put("login", null);
        Activity splash = launch();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(Login.class.getName(), next(splash));

        brokenAnswers.put("login", "Warning: database busy");
        Activity again = launch();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(Login.class.getName(), next(again));
        assertEquals("Failed to check your account, please try again", ShadowToast.getTextOfLatestToast());
        // No log line may contain the remembered password.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("rahasia")));
    }

    @Test
    public void loginWithRememberMeRegistersDeviceAndOpensHome() {
        // The push token is delivered before login, so the login registers it and the server
        // stores it as the customer's idfirebase.
        deliverToken("fcm-budi");
        Login login = openLogin();
        login.<CheckBox>findViewById(R.id.cbRememberMe).setChecked(true);
        pressLogin(login, "budi", "rahasia");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("Welcome, Budi Santoso", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), next(login));
        assertEquals("fcm-budi", customer("budi").idfirebase);
        assertEquals("yes", cfg(Config.CACHE_REMEMBER_ME));
        assertEquals("rahasia", cfg(Config.CACHE_PAS_MLEBU));
        assertEquals("15", cfg(Config.CACHE_IDCUSTOMER));
        // A successful login enables the geofence service.
        assertTrue(Func.canRunServiceGEO(app));
    }

    @Test
    public void loginWithoutPushTokenWarnsThenOpensHome() {
        // No token is delivered here, so login warns first and continues to Home only after the
        // dialog is confirmed.
        Login login = openLogin();
        pressLogin(login, "sari", "sari123");
        waitFor(() -> isAnswer(dialog()));
        assertEquals("Warning", dialog().getTitleView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Welcome, Sari Wulandari", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), next(login));
        assertNull(customer("sari").idfirebase);
    }

    @Test
    public void loginChecksStayOnLogin() {
        Login login = openLogin();
        assertTrue(visibleTexts(login.getWindow().getDecorView()).contains("Version 1.3.8.0"));
        // A blank username, and then a blank password, is refused with a toast before any request.
        pressLogin(login, " ", "rahasia");
        assertEquals("Username tidak valid", ShadowToast.getTextOfLatestToast());
        pressLogin(login, "budi", " ");
        assertEquals("password tidak valid", ShadowToast.getTextOfLatestToast());
        pressLogin(login, "budi", "salah");
        waitFor(() -> isAnswer(dialog()));
        assertEquals("Login Failed", dialog().getTitleView().getText().toString());
        assertEquals("Please enter the correct password, and try again", dialog().getContentView().getText().toString());
        assertNull(shadowOf(login).peekNextStartedActivity());
        // A wrong password caches no customer id and opens nothing.
        assertNull(cfg(Config.CACHE_IDCUSTOMER));
    }

    @Test
    public void loginWithBootPermissionRefusedClosesApp() {
        // With the boot permission denied, Login's press goes through Dexter's activity instead of
        // passing at once.
        shadowOf(app).denyPermissions(Manifest.permission.RECEIVE_BOOT_COMPLETED);
        Login login = openLogin();
        ((EditText) login.findViewById(R.id.etUsername)).setText("budi");
        ((EditText) login.findViewById(R.id.etPassword)).setText("rahasia");
        login.findViewById(R.id.btnLogin).performClick();
        DexterActivity dexter = follow(login);
        // The denial is fed back with the request code Dexter used, which makes Login finish with
        // a warning toast.
        int code = shadowOf(dexter).getLastRequestedPermission().requestCode;
        dexter.onRequestPermissionsResult(code, new String[]{Manifest.permission.RECEIVE_BOOT_COMPLETED}, new int[]{PackageManager.PERMISSION_DENIED});
        waitFor(login::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Maaf, aplikasi mungkin tidak dapat berjalan normal"));
        assertNull(customer("budi").idfirebase);
    }

    @Test
    public void forgotPasswordSendsCode() {
        Login login = openLogin();
        login.findViewById(R.id.tvLupaPassword).performClick();
        MenuLupaPasswordActivity forgot = follow(login);
        ((EditText) forgot.findViewById(R.id.etUsername)).setText("budi");
        forgot.findViewById(R.id.btnGetCode).performClick();
        waitFor(() -> isAnswer(dialog()));
        assertEquals("Code verification has been sent to your email", dialog().getContentView().getText().toString());
        // The server stores a six-character code, and the screen swaps the send button for a
        // countdown.
        assertEquals(6, customer("budi").code.length());
        assertEquals(View.GONE, forgot.findViewById(R.id.btnGetCode).getVisibility());
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.tvCount).getVisibility());
    }

    @Test
    public void forgotPasswordSetsNewPasswordWithCode() {
        // The code is planted on the server record, so the form's code matches it.
        customer("budi").code = "A7K2Q9";
        MenuLupaPasswordActivity forgot = Robolectric.buildActivity(MenuLupaPasswordActivity.class, new Intent(app, MenuLupaPasswordActivity.class)).setup().get();
        fillForgot(forgot, "budi", "A7K2Q9", "baru123", "baru123");
        // Both the server's new password and the answer dialog are awaited, since the dialog can
        // show before the check.
        waitFor(() -> "baru123".equals(customer("budi").password) && isAnswer(dialog()));
        assertEquals("Your password has been successfully change, return to login page?", dialog().getContentView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(forgot.isFinishing());
        // Confirming finishes the screen after clearing the form.
        assertEquals("", ((EditText) forgot.findViewById(R.id.etCode)).getText().toString());
    }

    @Test
    public void forgotPasswordChecksAndRefusals() {
        MenuLupaPasswordActivity forgot = Robolectric.buildActivity(MenuLupaPasswordActivity.class, new Intent(app, MenuLupaPasswordActivity.class)).setup().get();
        forgot.findViewById(R.id.btnGetCode).performClick();
        // Requesting a code with no username only sets a field error.
        assertEquals("Username cannot be empty", ((EditText) forgot.findViewById(R.id.etUsername)).getError().toString());
        fillForgot(forgot, "budi", "A7K2Q9", "baru123", "baru124");
        assertEquals("Password different", ((EditText) forgot.findViewById(R.id.etRePassword)).getError().toString());
        // A differing repeat is refused locally, so no dialog, not even progress, is shown.
        assertNull(ShadowDialog.getLatestDialog());
        fillForgot(forgot, "budi", "A7K2Q9", "baru123", "baru123");
        waitFor(() -> isAnswer(dialog()));
        assertEquals("Invalid verification code", dialog().getContentView().getText().toString());
        // A code that does not match leaves the stored password unchanged.
        assertEquals("rahasia", customer("budi").password);
    }

    @Test
    public void changePasswordFromSettingsLogsOut() {
        signIn("budi");
        Activity settings = openSettings();
        clickRow(settings, "Change password");
        MenuChangePasswod change = follow(settings);
        fillChange(change, "rahasia", "baru123", "baru123");
        waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
        // A successful change logs the user out to Login and drops the cached customer id.
        assertEquals(Login.class.getName(), next(change));
        assertEquals("baru123", customer("budi").password);
        assertNull(cfg(Config.CACHE_IDCUSTOMER));
    }

    @Test
    public void changePasswordChecksOldPasswordAndRepeat() {
        signIn("budi");
        MenuChangePasswod change = Robolectric.buildActivity(MenuChangePasswod.class, new Intent(app, MenuChangePasswod.class)).setup().get();
        fillChange(change, "rahasia", "baru123", "baru124");
        assertEquals("Password does not match", ((EditText) change.findViewById(R.id.etReNewPassword)).getError().toString());
        fillChange(change, "salah", "baru123", "baru123");
        // The wrong-password error is set only after the server answers, hence the wait.
        waitFor(() -> ((EditText) change.findViewById(R.id.etPassword)).getError() != null);
        assertEquals("Wrong password", ((EditText) change.findViewById(R.id.etPassword)).getError().toString());
        assertEquals("Sorry password that you typed is wrong, try again", ShadowToast.getTextOfLatestToast());
        assertEquals("rahasia", customer("budi").password);
        assertNull(shadowOf(change).peekNextStartedActivity());
    }

    @Test
    public void logoutFromSettingsForgetsDeviceAndShowsLogin() {
        signIn("budi");
        remember("budi", "rahasia");
        deliverToken("fcm-budi");
        // The server record holds the token too, so logout can be seen clearing it.
        customer("budi").idfirebase = "fcm-budi";
        Activity settings = openSettings();
        clickRow(settings, "Logout");
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        // Logout restarts from the splash with FLAG_ACTIVITY_CLEAR_TASK, so no earlier screen
        // stays in the back stack.
        assertTrue((shadowOf(settings).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Activity splash = follow(settings);
        assertTrue(splash instanceof SplashActivity);
        assertEquals(Login.class.getName(), next(splash));
        assertNull(customer("budi").idfirebase);
        assertNull(cfg(Config.CACHE_IDCUSTOMER));
        assertNull(cfg(Config.CACHE_REMEMBER_ME));
        // Logout also stops the geofence service.
        assertEquals(GeofenceService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void settingsShowVersionAndToggleGeofenceService() {
        signIn("budi");
        Activity settings = openSettings();
        List<String> texts = visibleTexts(settings.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Geofence service", "Alarm notifications", "Guard notifications",
                "Keep screen on in maps", "Change password", "App version", "1.3.8.0")));
        clickRow(settings, "App version");
        assertEquals("1.3.8.0", ShadowToast.getTextOfLatestToast());

        // Each tap toggles the service: the first starts it and allows it, the second stops it and
        // disallows it.
        clickRow(settings, "Geofence service");
        assertEquals(GeofenceService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(Func.canRunServiceGEO(app));
        clickRow(settings, "Geofence service");
        assertEquals(GeofenceService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(Func.canRunServiceGEO(app));

        clickRow(settings, "Alarm notifications");
        // The preference defaults to true when unset, so false here means the tap stored it.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("cache_notif_alarm", true));
    }

    @Test
    public void aboutShowsCustomerContact() {
        signIn("sari");
        Func.updCfg(Config.CACHE_TELEPONCUS, "+62 800-0000-0000", app);
        AboutApp about = Robolectric.buildActivity(AboutApp.class, new Intent(app, AboutApp.class)).setup().get();
        assertTrue(visibleTexts(about.getWindow().getDecorView())
                .containsAll(List.of("Jl. Asia Afrika 8, Bandung", "sari@example.com", "+62 800-0000-0000")));
    }

    private Activity launch() {
        // The package manager's launcher intent makes the splash start as it would from the home
        // screen.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** The cache that a login with "remember me" leaves. */
    private void remember(String username, String password) {
        Func.updCfg(Config.CACHE_REMEMBER_ME, "yes", app);
        Func.updCfg(Config.CACHE_USER_MLEBU, username, app);
        Func.updCfg(Config.CACHE_PAS_MLEBU, password, app);
        // The customer id comes from the server model, so it matches the username.
        Func.updCfg(Config.CACHE_IDCUSTOMER, customer(username).idcustomer, app);
    }

    private Login openLogin() {
        return Robolectric.buildActivity(Login.class, new Intent(app, Login.class)).setup().get();
    }

    /** Types and presses Login; Dexter finds the boot permission granted by the host and opens no screen. */
    private static void pressLogin(Login login, String username, String password) {
        ((EditText) login.findViewById(R.id.etUsername)).setText(username);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> true);
    }

    private static void fillForgot(Activity forgot, String username, String code, String password, String repeat) {
        ((EditText) forgot.findViewById(R.id.etUsername)).setText(username);
        ((EditText) forgot.findViewById(R.id.etCode)).setText(code);
        ((EditText) forgot.findViewById(R.id.etPassword)).setText(password);
        ((EditText) forgot.findViewById(R.id.etRePassword)).setText(repeat);
        forgot.findViewById(R.id.btnChangePass).performClick();
    }

    private static void fillChange(Activity change, String old, String password, String repeat) {
        ((EditText) change.findViewById(R.id.etPassword)).setText(old);
        ((EditText) change.findViewById(R.id.etNewPassword)).setText(password);
        ((EditText) change.findViewById(R.id.etReNewPassword)).setText(repeat);
        change.findViewById(R.id.btnLogin).performClick();
    }

    private Activity openSettings() {
        return Robolectric.buildActivity(MenuSettings.class, new Intent(app, MenuSettings.class)).setup().get();
    }

    /** Scrolls the settings list to the row with that title and taps it. */
    private static void clickRow(Activity settings, String title) {
        View view = find(settings.getWindow().getDecorView(), title);
        // Up to 20 scrolls of 100 px, searching again after each, since rows off screen are not
        // laid out.
        for (int i = 0; view == null && i < 20; i++) {
            ((RecyclerView) settings.findViewById(androidx.preference.R.id.recycler_view)).scrollBy(0, 100);
            view = find(settings.getWindow().getDecorView(), title);
        }
        assertNotNull(title, view);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
        waitFor(() -> true);
    }

    private static String next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // Returns the class name only; a missing start fails with that message.
        return intent.getComponent().getClassName();
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** An answer dialog, not the progress one. */
    private static boolean isAnswer(MaterialDialog dialog) {
        // The progress dialog has no visible positive button, so this holds only once an answer is
        // shown.
        return dialog != null && dialog.getActionButton(DialogAction.POSITIVE).getVisibility() == View.VISIBLE;
    }

    private String cfg(String key) {
        return Func.aCfg(key, app);
    }

    private static Model.Customer customer(String username) {
        // Fails with an exception when no customer has that username.
        return server.model().customers.stream().filter(c -> c.username.equals(username)).findFirst().orElseThrow();
    }

    private WorkInfo missWork() throws Exception {
        // Reads the first WorkInfo of the unique work, blocking on the future; the list is
        // expected to be non-empty.
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("my_unique_worker").get().get(0);
    }
}
