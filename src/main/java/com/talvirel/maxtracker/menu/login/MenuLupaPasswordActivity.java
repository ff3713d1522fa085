/*
 * Resets a forgotten password in two steps. Get Code creates a six-character verification code on
 * the device and posts it with the username to the send-code URL. An ok reply hides that button
 * behind a 120-second countdown. Change Password posts the username, the entered code and the new
 * password to the forgot-password URL. Each reply, or a readable network error, is shown in a
 * dialog, and a successful reset clears the form.
 */
package com.talvirel.maxtracker.menu.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.databinding.ActivityChangePasswordBinding;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.RandomStringUtils;

public class MenuLupaPasswordActivity extends AppCompatActivity {

    ActivityChangePasswordBinding mView;
    FuncApp funcApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = DataBindingUtil.setContentView(this, R.layout.activity_change_password);

        // Uses the layout's toolbar as the action bar, so the title and Up arrow set below have a
        // bar to appear on.
        setSupportActionBar(findViewById(R.id.toolbar));

        funcApp = new FuncApp();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Forgot Password");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mView.btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                validCode();
            }
        });

        mView.btnChangePass.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                validData();
            }
        });

    }

    /**
     * Only the username is checked here. A new code is generated on every tap, but it is sent only
     * when the username is filled.
     */
    private void validCode() {


        String cUsername = Objects.requireNonNull(mView.etUsername.getText()).toString();
        EditText fokusView;
        String cPesan;
        fokusView = null;
        cPesan = null;
        if (cUsername.isEmpty()){
            fokusView = mView.etUsername;
            cPesan = "Username cannot be empty";
        }
        // With start and end both 0 and letters and numbers both true, RandomStringUtils picks six
        // characters from A-Z, a-z and 0-9, drawing from the given SecureRandom.
        String otp = RandomStringUtils.random(6, 0, 0, true, true, null, new SecureRandom());

        if (cPesan != null) {
            fokusView.setError(cPesan);
        } else {
            doGetCode(cUsername,otp);
        }
    }

    /**
     * Hides Get Code for 120000 ms and updates the label every 1000 ms, so a new code can't be
     * requested until the timer finishes. A tick with 45500 ms left shows 45s because of integer
     * division.
     */
    private void startCountDown(){
        mView.btnGetCode.setVisibility(View.GONE);
        mView.tvCount.setVisibility(View.VISIBLE);
        new CountDownTimer(120000, 1000) {
            @Override public void onTick(long l) {
                mView.tvCount.setText((l / 1000) + "s");
            }

            @Override public void onFinish() {
                mView.btnGetCode.setVisibility(View.VISIBLE);
                mView.tvCount.setVisibility(View.GONE);
            }
        }.start();
    }

    private void doGetCode(String cUsername, String otp){
        Map<String, String> cParam = new HashMap<String, String>();
        cParam.put("username", cUsername);
        cParam.put("code", otp);

        funcApp.showProgressBar(this, "Wait....");
        new FuncHTTP.sendRequest(getApplicationContext(), cParam, Config.HTTP_URL_SENDCODE, Config.DEFAULT_TIMEOUT_TRX,
                new FuncHTTP.sendRequest.Permintaan() {
                    @Override
                    public void onFinish(String cResponse, VolleyError error) {
                        FuncApp.showLog("Data GPRS tas " + cResponse);
                        funcApp.hideProgressBar();
                        if(cResponse != null){
                            // Only the exact body ok starts the countdown and is replaced with a
                            // friendly message. Any other body is shown to the user unchanged.
                            if(cResponse.equals("ok")){
                                startCountDown();
                                cResponse = "Code verification has been sent to your email";
                            }
                        }else{
                            cResponse = FuncHTTP.getReadableErrorMsg(error);
                        }

                        new FuncApp.OkNoDialog(MenuLupaPasswordActivity.this, null, cResponse,
                                null, "OK").setOnFinish(new FuncApp.OkNoDialog.ButtonClick() {
                            @Override public void onClick(Boolean isOKButton) {

                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                }
        );
    }



    /**
     * The else-if chain reports only the first empty field in the order username, code, password,
     * retyped password. The mismatch check runs afterwards and overrides it. Example: an empty
     * username with password abc and retyped abd shows Password different on the retyped field. An
     * empty username with matching passwords shows Username cannot be empty.
     */
    private void validData() {


        String cUsername = Objects.requireNonNull(mView.etUsername.getText()).toString();
        String cCode = Objects.requireNonNull(mView.etCode.getText()).toString();
        String cPass = Objects.requireNonNull(mView.etPassword.getText()).toString();
        String cRePass = Objects.requireNonNull(mView.etRePassword.getText()).toString();
        EditText fokusView;
        String cPesan;
        fokusView = null;
        cPesan = null;
        if (cUsername.isEmpty()){
            fokusView = mView.etUsername;
            cPesan = "Username cannot be empty";
        }else if (cCode.isEmpty()){
            fokusView = mView.etCode;
            cPesan = "Code cannot be empty";
        }else if (cPass.isEmpty()){
            fokusView = mView.etPassword;
            cPesan = "Password cannot be empty";
        }else if (cRePass.isEmpty()){
            fokusView = mView.etRePassword;
            cPesan = "Re Password cannot be empty";
        }
        if (!cPass.equals(cRePass)){
            fokusView = mView.etRePassword;
            cPesan = "Password different";
        }

        // fokusView is always assigned together with cPesan, so it is non-null whenever a message
        // exists.
        if (cPesan != null) {
            fokusView.setError(cPesan);
        } else {
            doChangePasword(cUsername,cCode,cPass);
        }
    }

    private void doChangePasword(String cUsername, String cCode, String cPass){
        Map<String, String> cParam = new HashMap<String, String>();
        cParam.put("username", cUsername);
        cParam.put("code", cCode);
        cParam.put("password", cPass);

        funcApp.showProgressBar(this, "Wait....");
        new FuncHTTP.sendRequest(getApplicationContext(), cParam, Config.HTTP_URL_LUPAPASSWORD, Config.DEFAULT_TIMEOUT_TRX,
                new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {
                FuncApp.showLog("Data GPRS tas " + cResponse);
                funcApp.hideProgressBar();
                boolean isok = false;
                if(cResponse != null){
                    if(cResponse.equals("ok")){
                        isok = true;
                        cResponse="Your password has been successfully change, return to login page?";
                    }

                }else{
                    cResponse = FuncHTTP.getReadableErrorMsg(error);
                }

                // Copied to an effectively final local so the anonymous listener can read it.
                boolean finalIsok = isok;
                new FuncApp.OkNoDialog(MenuLupaPasswordActivity.this, null, cResponse,
                        null, "OK").setOnFinish(new FuncApp.OkNoDialog.ButtonClick() {
                    @Override public void onClick(Boolean isOKButton) {
                        // On success, the form is cleared whichever way the dialog closes, and OK
                        // also finishes the activity. After a failed reset, the typed values stay
                        // for another try.
                        if (finalIsok){
                            if (isOKButton){
                                finish();
                            }
                            clearForm();
                        }
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        }
        );
    }

    private void clearForm() {
        mView.etUsername.setText("");
        mView.etCode.setText("");
        mView.etPassword.setText("");
        mView.etRePassword.setText("");
    }
}
