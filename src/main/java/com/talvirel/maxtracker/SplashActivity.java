/*
 * Decides at launch whether a saved login can be reused. onCreate creates the notification
 * channel, then reads the remember-me flag, the customer id and the stored username and password
 * through Func.aCfg. If all of them are present, it hands off to checkLogin; otherwise it opens
 * Login directly. checkLogin schedules the periodic MissWork job and posts the credentials to the
 * login endpoint. Its callback either caches the returned profile and opens HomeActivity, or sends
 * the user back to Login. clear runs only after the server rejects the login, and it resets stored
 * state, background work and MobilBUS before restarting the app.
 */
package com.talvirel.maxtracker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.MissWork;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.component.entitas.LoginGS;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;
import com.talvirel.maxtracker.menu.HomeActivity;
import com.talvirel.maxtracker.menu.login.Login;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered first, before any work is scheduled further down.
        Func.createNotificationChannel(getApplicationContext());
        FuncApp.showLog("Firebase ID  gua "+Func.getFirebaseID(SplashActivity.this.getApplicationContext()));

        // Stays null on the checkLogin path, so onCreate starts nothing there and leaves
        // navigation to the HTTP callback.
        Intent ints = null;

        String cRmbr = Func.aCfg(Config.CACHE_REMEMBER_ME, this);
        // A missing flag becomes an empty string so the equals check below cannot throw; only the
        // exact value "yes" counts as remembered.
        if (cRmbr == null) cRmbr = "";

        String cIdc = Func.aCfg(Config.CACHE_IDCUSTOMER, this);

        // The customer id is only checked for null here and its value is not used; checkLogin
        // caches a new one from the server response.
        if (cRmbr.equals("yes") && cIdc != null)
        {
            String cUsername = Func.aCfg(Config.CACHE_USER_MLEBU, this.getApplicationContext());
            String cPassword = Func.aCfg(Config.CACHE_PAS_MLEBU, this.getApplicationContext());

            // If either credential is missing, the saved session cannot be replayed, so the user
            // goes to Login with a toast.
            if (cPassword == null || cUsername == null)
            {
                ints = new Intent(this, Login.class);
                FuncApp.showToast("Please relogin to your account", this.getApplicationContext());
            }
            else
            {
                checkLogin(cUsername, cPassword);
            }
        }
        else
        {
            ints = new Intent(this, Login.class);
        }


        if (ints != null) startActivity(ints);

        // The argument 90 falls in the 1 to 180 range, so getIcon builds and logs the variant URL;
        // the returned string is not kept.
        getIcon(90);
    }

    /**
     * Returns the default object icon URL, or for nArah from 1 to 180 the same URL with "b"
     * inserted at index 41, just before ".png". For 90, the file name 11.png becomes 11b.png;
     * values of 0 or less, or above 180, keep the plain name.
     */
    private String getIcon(int nArah) {

        String cGet = "http://10.0.2.2/maxtracker/Icon/Object/11.png";

        if (nArah > 0 && nArah <= 180) {
            StringBuilder builder = new StringBuilder("http://10.0.2.2/maxtracker/Icon/Object/11.png");
            builder.insert(41, "b");
            cGet = builder.toString();
        }

        FuncApp.showLog("Teterev " + cGet);
        return cGet;
    }

    private void checkLogin(final String pUsername, final String pPassword)
    {

        // The job is enqueued before the login answer arrives. REPLACE under the fixed name means
        // each launch that reaches this point restarts the 10-minute schedule instead of adding a
        // second copy.
        final PeriodicWorkRequest taskLDMobil = new PeriodicWorkRequest.Builder(MissWork.class, 10, TimeUnit.MINUTES).build();
        WorkManager.getInstance(this.getApplicationContext()).enqueueUniquePeriodicWork("my_unique_worker", ExistingPeriodicWorkPolicy.REPLACE, taskLDMobil);

        final String cUsername = pUsername;
        final String cPassword = pPassword;
        // Sent as the username and password form fields of the login request.
        final Map<String, String> vaData = new HashMap<>();
        vaData.put("username", cUsername);
        vaData.put("password", cPassword);

        FuncApp.showLog("Login user "+cUsername);
        // Runs asynchronously, so navigation on this path happens only inside onFinish; onCancel
        // takes no action.
        new FuncHTTP.sendRequest(SplashActivity.this, vaData, Config.HTTP_URL_LOGIN, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError err) {


                FuncApp.showLog("sadasd kirim "+cResponse);
                // A null response is treated as a request failure and handled in the else branch
                // using err.
                if(cResponse!=null)
                {
                    // Every [ and ] in the text is removed, not just the outer pair, so a
                    // one-element array like [{...}] becomes a single object that Gson can read
                    // into LoginGS.
                    String cCutString = cResponse.replace("[","");
                    cCutString = cCutString.replace("]","");
                    FuncApp.showLog("asem "+cCutString);
                    try {

                        LoginGS objLogin = new Gson().fromJson(cCutString, LoginGS.class);
                        // Gson returns null for empty input, so a response of [] (stripped to an
                        // empty string) reaches the failure dialog rather than the catch block.
                        if (objLogin != null) {
                            // Each profile field is cached under its Config key before
                            // HomeActivity is opened.
                            Func.updCfg(Config.CACHE_IDCUSTOMER, objLogin.getIdcustomer(), SplashActivity.this.getApplicationContext());
                            Func.updCfg(Config.CACHE_EMAIL, objLogin.getEmail(), SplashActivity.this.getApplicationContext());
                            Func.updCfg(Config.CACHE_NAMA, objLogin.getNama(), SplashActivity.this.getApplicationContext());
                            Func.updCfg(Config.CACHE_USERNAME, objLogin.getUsername(), SplashActivity.this.getApplicationContext());
                            Func.updCfg(Config.CACHE_COMPANY, objLogin.getCompany(), SplashActivity.this.getApplicationContext());
                            Func.updCfg(Config.CACHE_ALAMATCUSTOMER, objLogin.getAlamat(), SplashActivity.this.getApplicationContext());
                            // The telephone value comes from this fixed string, not from the
                            // response.
                            String cTelepon = "+62 800-0000-0000";
                            Func.updCfg(Config.CACHE_TELEPONCUS, cTelepon, SplashActivity.this.getApplicationContext());

                            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                            SplashActivity.this.startActivity(intent);
                        } else {
                            // Closing the dialog wipes saved credentials and state through clear,
                            // then opens Login.
                            new FuncApp.OkNoDialog(SplashActivity.this, "Login Failed", "Your username or password has been change, please enter the correct password, and try again", null, "OK")
                                    .setOnFinish(result -> {
                                        SplashActivity.this.clear();
                                        SplashActivity.this.startActivity(new Intent(SplashActivity.this, Login.class));
                                    });
                        }
                    }
                    catch (JsonSyntaxException jsonS)
                    {
                        // The username, the stripped response text and the exception go to
                        // sendCustomKeys before the user is sent back to Login.
                        Func.sendCustomKeys(SplashActivity.this.getApplicationContext(), cUsername, cCutString, jsonS);
                        FuncApp.showToast("Failed to check your account, please try again", SplashActivity.this.getApplicationContext());
                        SplashActivity.this.startActivity(new Intent(SplashActivity.this, Login.class));
                    }
                }
                else
                {
                    FuncApp.showLog("apaan ");
                    // This branch reads err.getMessage(), so it expects err to be set whenever
                    // cResponse is null.
                    Func.sendCustomKeys(SplashActivity.this.getApplicationContext(), cUsername, err.getMessage(), new Throwable("response null"));
                    FuncApp.showToast(FuncHTTP.getReadableErrorMsg(err), SplashActivity.this.getApplicationContext());
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, Login.class));
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Undoes a remembered login. It blanks the remember-me flag and both stored credentials, stops
     * the GEO and PING services, and cancels all WorkManager work, including the MissWork job from
     * checkLogin. It then resets MobilBUS and clears the default shared preferences.
     */
    private void clear()
    {
        Func.updCfg(Config.CACHE_REMEMBER_ME,"",this.getApplicationContext());
        Func.updCfg(Config.CACHE_USER_MLEBU,"",this.getApplicationContext());
        Func.updCfg(Config.CACHE_PAS_MLEBU,"",this.getApplicationContext());

        Func.stopGEOService(this.getApplicationContext());
        Func.stopPINGService(this.getApplicationContext());

        WorkManager.getInstance(this.getApplicationContext()).cancelAllWork();

        MobilBUS.setNull();
        // Logs the vehicle list size taken from getInstance after setNull.
        FuncApp.showLog("Nana Size "+MobilBUS.getInstance().getVaMobil().size());

        PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit().clear().apply();

        Context c         = Objects.requireNonNull(this.getApplicationContext());
        PackageManager pm        = c.getPackageManager();
        // The package's launch intent restarts the app with CLEAR_TOP and NEW_TASK; if the package
        // has no launch intent, Login is opened instead.
        Intent         intent    = pm.getLaunchIntentForPackage(this.getApplicationContext().getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else
        {
            startActivity(new Intent(this.getApplicationContext(), Login.class));
        }

    }
}
