/*
 * Changes the signed-in user's password in two server calls. The typed old password is first
 * checked by posting it, with the cached username, to the login URL. An AsyncTask parses that
 * response off the main thread. Only when it maps to a LoginGS is the new password posted, with
 * the cached customer ID, to the change-password URL. A successful change clears cached settings,
 * stops the background services and returns to Login.
 */
package com.talvirel.maxtracker.menu.login;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.component.entitas.LoginGS;
import com.talvirel.maxtracker.databinding.ActivityMenuChangePasswodBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;

import java.util.HashMap;
import java.util.Map;

public class MenuChangePasswod extends AppCompatActivity {

    private ActivityMenuChangePasswodBinding mView;
    private FuncApp funcApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = DataBindingUtil.setContentView(this, R.layout.activity_menu_change_passwod);
        funcApp = new FuncApp();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mView.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The progress bar is shown before validation, so attemptChange hides it on each
                // early return.
                funcApp.showProgressBar(MenuChangePasswod.this, "Loading...");
                attemptChange();
            }
        });

    }

    /**
     * Each empty check overwrites focusView, so the last empty field in the order old, new,
     * retyped wins. For example, with old and new both empty, the error and focus go to the
     * new-password field. The retyped value is compared with the new one only after all three are
     * filled.
     */
    private void attemptChange(){
        String cOldPass  = mView.etPassword.getText().toString();
        String cNewPass = mView.etNewPassword.getText().toString();
        String cReNewPasswod = mView.etReNewPassword.getText().toString();
        EditText focusView = null;
        if(cOldPass.isEmpty()) {
            focusView = mView.etPassword;
        }
        if(cNewPass.isEmpty()){
            focusView = mView.etNewPassword;
        }
        if(cReNewPasswod.isEmpty()){
            focusView = mView.etReNewPassword;
        }

        if (focusView != null) {
            focusView.setError("You must fill this empty field");
            focusView.requestFocus();
            funcApp.hideProgressBar();
            return;
        }
        if(!cReNewPasswod.equals(cNewPass)){
            funcApp.hideProgressBar();
            mView.etReNewPassword.setError("Password does not match");
            return;
        }
        // The old password is verified against the username cached at login, not a value typed on
        // this screen.
        doCheckPasswod(Func.aCfg(Config.CACHE_USERNAME, getApplicationContext()), cOldPass, cNewPass);
    }

    private void doCheckPasswod(String cUser, String cPass, final String cNewPass){
        Map<String, String> cParam = new HashMap<String, String>();
        cParam.put("username", cUser);
        cParam.put("password", cPass);

        new FuncHTTP.sendRequest(
                getApplicationContext(), cParam, Config.HTTP_URL_LOGIN, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {
                if(cResponse != null) {
                    // Strips every square bracket so a one-element JSON array becomes the bare
                    // object that cekKebenaran parses.
                    cResponse = cResponse.replace("[", "").replace("]", "");
                    // Parsing is handed to cekKebenaran, whose onPostExecute runs back on the main
                    // thread to act on the result.
                    new cekKebenaran().execute(cResponse);
                }
                else{
                    funcApp.hideProgressBar();
                    FuncApp.showLog("apaan ");
                    FuncApp.showToast(FuncHTTP.getReadableErrorMsg(error), getApplicationContext());
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }
    /**
     * Posts the cached customer ID with the new password. The progress bar is hidden on any
     * response, and only a non-null body counts as success.
     */
    private void doChangePasswod(String cNewPass){
        FuncApp.showLog("Tono Lalala");
        Map<String, String> cParam = new HashMap<String, String>();
        cParam.put("idcustomer", Func.aCfg(Config.CACHE_IDCUSTOMER, getApplicationContext()));
        cParam.put("newpassword", cNewPass);

        new FuncHTTP.sendRequest(
                getApplicationContext(), cParam, Config.HTTP_URL_CHANGEPASSWORD, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {
                funcApp.hideProgressBar();
                if(cResponse != null) {
                    // After success, the remember-me flag is reset and every default shared
                    // preference is cleared. The ping, geo and miss services are stopped and
                    // MobilBUS is reset before Login starts, so the user must sign in again.
                    Func.updCfg(Config.CACHE_REMEMBER_ME,  "", getApplicationContext());
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().clear().apply();
                    Func.stopPINGService(getApplicationContext());
                    Func.stopGEOService(getApplicationContext());
                    Func.stopMISSService(getApplicationContext());
                    MobilBUS.setNull();
                    startActivity(new Intent(getApplicationContext(), Login.class));
                }else{
                    FuncApp.showToast(FuncHTTP.getReadableErrorMsg(error), getApplicationContext());
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }


    // Checks the login response: "a" = old password correct, "b" = wrong, "c" = unparsable response
    private class cekKebenaran extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            try{
                // Gson yields null for an empty string, which maps to "b" and is reported as a
                // wrong password.
                LoginGS login = new Gson().fromJson(strings[0], LoginGS.class);
                if(login != null) return "a";
                return "b";
            }catch(JsonSyntaxException ex){
                return "c";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            switch (s){
                case "a" :
                    // Reads the new password from the field again rather than using the value
                    // passed to doCheckPasswod; both come from the same field.
                    doChangePasswod(mView.etNewPassword.getText().toString());
                    break;

                case "b" :
                    funcApp.hideProgressBar();
                    mView.etPassword.setError("Wrong password");
                    mView.etPassword.requestFocus();
                    FuncApp.showToast("Sorry password that you typed is wrong, try again", getApplicationContext());
                    break;

                case "c" :
                    funcApp.hideProgressBar();
                    FuncApp.showToast("Terjadi kesalahan saat mengolah response, coba lagi nanti", getApplicationContext());
                    break;
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

}
