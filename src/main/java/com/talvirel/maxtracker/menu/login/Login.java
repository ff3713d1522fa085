/*
 * Signs a user in. The login button first asks for the boot-completed permission. It then checks
 * the typed username and password, caches them for remember-me if the box is ticked, and posts
 * them to the login URL. A parsed LoginGS response has its fields cached, then the device's
 * Firebase ID is sent to the server before HomeActivity opens. The progress bar shown in
 * cekValiditas is hidden by whichever later step ends the chain. Back must be pressed twice within
 * two seconds to leave the app.
 */
package com.talvirel.maxtracker.menu.login;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.entitas.LoginGS;
import com.talvirel.maxtracker.databinding.ActivityLoginBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;
import com.talvirel.maxtracker.menu.HomeActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Login extends AppCompatActivity {

    private ActivityLoginBinding mView;
    private Gson gson;
    /**
     * Assigned from a parsed login response and read later by setFirebaseID for the welcome toast,
     * so setFirebaseID must run only after this is set.
     */
    private LoginGS login;
    private FuncApp funcApp;
    /**
     * Armed by the first back press and cleared by a delayed runnable 2000 ms later.
     */
    boolean doubleBackToExitPressedOnce = false;

    static {
        // A static block runs once when the class loads, so vector drawables from resources become
        // usable through the compat layer before any instance inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = DataBindingUtil.setContentView(this, R.layout.activity_login);

        gson   = new Gson();
        funcApp = new FuncApp();
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Quicksand-Medium.ttf");
        mView.textView1.setTypeface(tf);
        mView.textView2.setTypeface(tf);
        mView.tvLupaPassword.setTypeface(tf);
        mView.tvVersion.setText("Version " + Func.getVersiAPP(getApplicationContext()));

        mView.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Login goes ahead only when Dexter reports every requested permission granted. A
                // denial closes all activities in this task, not just this screen, and then shows
                // a toast.
                Dexter.withActivity(Login.this).withPermissions(
                        Manifest.permission.RECEIVE_BOOT_COMPLETED
                ).withListener(new MultiplePermissionsListener() {
                    @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if(report.areAllPermissionsGranted()){
                            cekValiditas();
                        }else{
                            finishAffinity();
                            FuncApp.showToast("Maaf, aplikasi mungkin tidak dapat berjalan normal " +
                                    "jika semua permintaan akses tidak diizinkan", getApplicationContext());
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without a custom rationale, so the system
                        // permission dialog appears straight away.
                        token.continuePermissionRequest();
                    }
                }).check();
            }
        });

        mView.tvLupaPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // A view holds one click listener, so this one replaces the empty listener set just above
        // and is what opens the forgot-password screen.
        mView.tvLupaPassword.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), MenuLupaPasswordActivity.class));
            }
        });

    }

    /**
     * Both fields must be non-blank after trimming. With both blank, only the username toast
     * appears because of the else-if. The remember-me checkbox either caches the typed credentials
     * or resets the three cached values to empty strings. This happens before the request is sent,
     * so it takes effect even if the login then fails.
     */
    private void cekValiditas(){
        String cUser = mView.etUsername.getText().toString();
        String cPass = mView.etPassword.getText().toString();

        if(cUser.trim().equals("")){
            FuncApp.showToast("Username tidak valid", getApplicationContext());
        }
        else if(cPass.trim().equals("")){
            FuncApp.showToast("password tidak valid", getApplicationContext());
        }

        if((!cUser.trim().equals("") && !cPass.trim().equals(""))){
            if(mView.cbRememberMe.isChecked()){
                Func.updCfg(Config.CACHE_REMEMBER_ME, "yes", this);
                Func.updCfg(Config.CACHE_USER_MLEBU, cUser, this);
                Func.updCfg(Config.CACHE_PAS_MLEBU, cPass, this);
            }else{
                Func.updCfg(Config.CACHE_REMEMBER_ME, "", this);
                Func.updCfg(Config.CACHE_USER_MLEBU, "", this);
                Func.updCfg(Config.CACHE_PAS_MLEBU, "", this);
            }
            // The progress bar stays up until doLogin or setFirebaseID hides it on a result path.
            funcApp.showProgressBar(this, "Please wait...");
            doLogin(cUser, cPass);
        }
    }

    private void doLogin(String cUser, String cPass){
        Map<String, String> cParam = new HashMap<String, String>();
        cParam.put("username", cUser);
        cParam.put("password", cPass);

        FuncApp.showLog("Login " + cUser);

        new FuncHTTP.sendRequest(
                this, cParam, Config.HTTP_URL_LOGIN, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {
                FuncApp.showLog("sadasd " + cResponse);
                if(cResponse != null) {
                    // Removes every square bracket, so a one-element array such as [{...}] becomes
                    // the single object {...} that Gson can map to LoginGS. Brackets inside string
                    // values would be removed as well.
                    cResponse = cResponse.replace("[", "").replace("]", "");
                    FuncApp.showLog("asem "  + cResponse);
                    try{
                        // Gson returns null for an empty body, which leads to the Login Failed
                        // dialog. Malformed JSON throws JsonSyntaxException instead and reaches
                        // the catch below.
                        login = gson.fromJson(cResponse, LoginGS.class);
                        if(login != null){
                            Func.updCfg(Config.CACHE_IDCUSTOMER, login.getIdcustomer(), getApplicationContext());
                            Func.updCfg(Config.CACHE_EMAIL, login.getEmail(), getApplicationContext());
                            Func.updCfg(Config.CACHE_NAMA, login.getNama(), getApplicationContext());
                            Func.updCfg(Config.CACHE_USERNAME, login.getUsername(), getApplicationContext());
                            Func.updCfg(Config.CACHE_COMPANY, login.getCompany(), getApplicationContext());
                            Func.updCfg(Config.CACHE_ALAMATCUSTOMER, login.getAlamat(), getApplicationContext());
                            Func.updCfg(Config.CACHE_TELEPONCUS, "+62 800-0000-0000", getApplicationContext());
                            // The progress bar is left showing here; setFirebaseID hides it on
                            // each of its result paths.
                            setFirebaseID(login.getIdcustomer());
                        }
                        else{
                            funcApp.hideProgressBar();
                            new FuncApp.OkNoDialog(Login.this, "Login Failed", "Please enter the correct password, and try again" ,
                                    null, "OK").
                                    setOnFinish(new FuncApp.OkNoDialog.ButtonClick() {
                                @Override public void onClick(Boolean isOKButton) {

                                }
                            });
                        }
                    }catch(JsonSyntaxException ex){
                        funcApp.hideProgressBar();
                        FuncApp.showToast("Terjadi kesalahan saat mengolah response, coba lagi nanti", getApplicationContext());
                    }
                }else{
                    // A null body means the request failed, so the Volley error is turned into a
                    // readable toast and the user stays on this screen.
                    funcApp.hideProgressBar();
                    FuncApp.showToast(FuncHTTP.getReadableErrorMsg(error), getApplicationContext());
                }
            }

            @Override
            public void onCancel() {
            }
        });

    }
    /**
     * Registers this device's Firebase ID against the customer ID from the login response. When no
     * local ID is available, it skips the request and shows a warning dialog, and HomeActivity
     * still opens once OK is tapped. Otherwise both values are posted. A response opens home,
     * while an error only shows a toast and leaves the user here.
     */
    private void setFirebaseID(String cID){
        final String cFirebaseID = Func.getFirebaseID(getApplicationContext());
        if(cFirebaseID == null){
            funcApp.hideProgressBar();
            new FuncApp.OkNoDialog(this, "Warning",
                    "Failed to registering your device to server, you may will not receive alarm and guard notification. " +
                            "Re login to fix this problem and make sure your internet connection is working. " +
                            "If this problem still exist please contact our support team",
                    null, "OK", false).setOnFinish(new FuncApp.OkNoDialog.ButtonClick() {
                @Override
                public void onClick(Boolean isOKButton) {
                    FuncApp.showToast("Welcome, " + login.getNama(), Login.this);
                    Intent home = new Intent(Login.this, HomeActivity.class);
                    startActivity(home);
                }
            });
            return;
        }
        Map<String, String> cParam = new HashMap<String, String>();
        cParam.put("idcustomer", cID);
        cParam.put("idfirebase", cFirebaseID);
        new FuncHTTP.sendRequest(this, cParam, Config.HTTP_URL_SETFIREBASEID, Config.DEFAULT_TIMEOUT_TRX,
            new FuncHTTP.sendRequest.Permintaan() {
                @Override
                public void onFinish(String cResponse, VolleyError error) {
                    funcApp.hideProgressBar();
                    if(cResponse  != null){
                        // The geo-service flag is set only when registration succeeds, not on the
                        // warning path above.
                        Func.updCfg(Config.CACHE_RUN_GEO_SERVICE, true, getApplicationContext());
                        FuncApp.showToast("Welcome, " + login.getNama(), Login.this);
                        Intent home = new Intent(Login.this, HomeActivity.class);
                        startActivity(home);
                    }
                    else{
                        FuncApp.showLog("apaan ");
                        FuncApp.showToast(FuncHTTP.getReadableErrorMsg(error), getApplicationContext());
                    }
                }

                @Override
                public void onCancel() {

                }
            }
        );
    }

    @Override
    public void onBackPressed() {
        // The first press arms the flag and a 2000 ms timer clears it; a second press before then
        // closes all activities in the task. Example: presses at 0 ms and 1500 ms exit the app,
        // while presses at 0 ms and 2500 ms just show the toast twice.
        if (doubleBackToExitPressedOnce) {
            finishAffinity();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }
}
