/*
 * Edit form for one car passed as the parcelable extra "car". onCreate fills the fields from the
 * car, wires the STNK and KIR checkboxes to enable their date fields, and starts loadIcon, which
 * replaces the icon spinner's list with the server's list. Date fields open a picker that writes
 * yyyy-MM-dd text. saveData sends every field, the checkbox flags as "1" or "0", and the
 * auto-reset day name to the edit URL, then toasts the reply. getDatePos and getDateIndo map day
 * names and spinner positions 0 to 6 in the same order, so the days_array resource is expected to
 * list days in that order too.
 */
package com.talvirel.maxtracker.menu.other;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.adapter.CarIconAdapter;
import com.talvirel.maxtracker.component.entitas.MobilGS;
import com.talvirel.maxtracker.databinding.ActivitySettingCarBinding;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SettingCar extends AppCompatActivity {

    ActivitySettingCarBinding mView;
    MobilGS mobilGS;
    ArrayList<String> vaIcon;
    CarIconAdapter spnAdapter;
    FuncApp funcApp;
    private SimpleDateFormat dateFormatter;
    private DatePickerDialog datePickerDialog;
    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mView = DataBindingUtil.setContentView(this, R.layout.activity_setting_car);
        funcApp = new FuncApp();
        gson = new Gson();
        vaIcon = new ArrayList<>();
        // The adapter gets vaIcon, which is later changed in place and followed by
        // notifyDataSetChanged.
        spnAdapter = new CarIconAdapter(vaIcon, getApplicationContext());

        setSupportActionBar(mView.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Edit Car Entity");

        mobilGS = getIntent().getParcelableExtra("car");
        // Without a car there is nothing to edit. The early return stops onCreate before any field
        // reads the car.
        if(mobilGS==null){
            FuncApp.showToast("Failed to get car data, try again later",getApplicationContext());
            finish();
            return;
        }

        mView.etNopol.setText(mobilGS.getNopol());
        mView.etType.setText(mobilGS.getJenis());
        mView.etImei.setText(mobilGS.getImei());
        mView.etMileage.setText(mobilGS.getOdometer());
        mView.etSpeedLimit.setText(String.valueOf(mobilGS.getSpeedlimit()));
        mView.etSTNK.setText(mobilGS.getStnk());
        mView.etKIR.setText(mobilGS.getKir());
        mView.etPaket.setText(mobilGS.getPaket());

        mView.spnIcon.setAdapter(spnAdapter);
        // The spinner first holds only the car's own icon, so it has a valid selection before the
        // icon list arrives.
        vaIcon.add(mobilGS.getIcon());
        spnAdapter.notifyDataSetChanged();
        mView.spnIcon.setSelection(0);

        // A positive temp value checks the box and makes its date field editable. Zero or less
        // leaves both off.
        mView.cbKir.setChecked(mobilGS.getTempkir()>0);
        mView.cbStnk.setChecked(mobilGS.getTempstnk()>0);
        mView.etKIR.setEnabled(mobilGS.getTempkir()>0);
        mView.etSTNK.setEnabled(mobilGS.getTempstnk()>0);

        // An empty string leaves auto-reset unchecked. Otherwise the text is parsed as an integer
        // and any value above 0 checks it, e.g. "1" checks and "0" unchecks.
        if(!mobilGS.getIsAutoReset().equals("")){
            mView.cbAutoRestart.setChecked(Integer.parseInt(mobilGS.getIsAutoReset())>0);
        }else{
            mView.cbAutoRestart.setChecked(false);
        }

        // The date fields follow their checkboxes at once, so unchecking STNK disables its field
        // without a reload.
        mView.cbStnk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mView.etSTNK.setEnabled(isChecked);
            }
        });
        mView.cbKir.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mView.etKIR.setEnabled(isChecked);
            }
        });
        // A click opens the date picker, and the chosen date replaces the field's text.
        mView.etSTNK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog(mView.etSTNK);
            }
        });
        mView.etKIR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog(mView.etKIR);
            }
        });
        mView.btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
            }
        });
        mView.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Runs after the car's own icon is in the list, so the reply's handling can find and keep
        // that icon.
        loadIcon();
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.days_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mView.spnDay.setAdapter(adapter);
        // Selects the stored auto-reset day. An unknown name selects position 0.
        mView.spnDay.setSelection(getDatePos(mobilGS.getHariAutoReset()));
    }

    /**
     * Maps a lowercase day name to its spinner position, e.g. "rabu" gives 2. Any name not listed,
     * including a different case, falls back to 0.
     */
    private int getDatePos(String date){
        switch(date){
            case "senin":
                return 0;
            case "selasa":
                return 1;
            case "rabu":
                return 2;
            case "kamis":
                return 3;
            case "jumat":
                return 4;
            case "sabtu":
                return 5;
            case "minggu":
                return 6;
        }

        return 0;
    }

    private void loadIcon(){
        Map<String, String> params = new HashMap<>();

        // A single pair with an empty key and an empty value is the whole request body for the
        // icon list.
        params.put("", "");
        new FuncHTTP.sendRequest(
            getApplicationContext(),
            params,
            Config.HTTP_URL_LOADICON_UYE,
            Config.DEFAULT_TIMEOUT_TRX,
            new FuncHTTP.sendRequest.Permintaan() {
                @Override
                public void onFinish(String cResponse, VolleyError error) {
                    if(cResponse!=null){
                        Type type = new TypeToken<ArrayList<String>>(){}.getType();
                        ArrayList<String> vaBuffer = gson.fromJson(cResponse, type);
                        if(vaBuffer!=null){
                            vaIcon.clear();
                            vaIcon.addAll(vaBuffer);
                            // The car's own icon stays first when the loaded list lacks it, so the
                            // spinner always has a selection and a save keeps that icon.
                            if (!vaIcon.contains(mobilGS.getIcon())) vaIcon.add(0, mobilGS.getIcon());
                            spnAdapter.notifyDataSetChanged();

                            // The icon is now always in the list, so pos is never -1. If the
                            // loaded list is a, b, c and the car's icon is b, pos is 1; if the
                            // icon was missing, it was inserted first and pos is 0.
                            int pos = vaIcon.indexOf(mobilGS.getIcon());
                            FuncApp.showLog("pos "+mobilGS.getIcon());
                            mView.spnIcon.setSelection(pos);
                        }
                    }
                }

                // Nothing happens on cancel; the spinner keeps its earlier single-icon list.
                @Override
                public void onCancel() {

                }
            });
    }

    /**
     * Builds and sends the edit request. The day name is resolved first, so a missing selection
     * stops the save before the progress bar appears.
     */
    private void saveData(){

        String cDay = getDateIndo(mView.spnDay.getSelectedItemPosition());
        // getDateIndo returns null for any position outside 0 to 6, including -1 when the spinner
        // has no selection.
        if(cDay==null){
            FuncApp.showToast("Gagal mengambil hari",getApplicationContext());
            return;
        }

        // The progress bar stays until the reply arrives; onFinish hides it on both success and
        // failure.
        funcApp.showProgressBar(this,"Updating data...");
        Map<String, String> params = new HashMap<>();

        params.put("idcar",mobilGS.getId());
        params.put("nopol",mView.etNopol.getText().toString());
        params.put("typecar",mView.etType.getText().toString());
        // The date text is sent even when its checkbox is off. The checkbox state goes separately
        // as tempstnk or tempkir.
        params.put("stnk",mView.etSTNK.getText().toString());
        params.put("mileage",mView.etMileage.getText().toString());
        params.put("speedlimit",mView.etSpeedLimit.getText().toString());
        // The selected icon's text is sent, which is the car's own icon unless the user picked
        // another from the loaded list.
        params.put("icon",mView.spnIcon.getSelectedItem().toString());
        params.put("kir",mView.etKIR.getText().toString());
        params.put("tempkir",mView.cbKir.isChecked()?"1":"0");
        params.put("tempstnk",mView.cbStnk.isChecked()?"1":"0");
        params.put("autoreset",mView.cbAutoRestart.isChecked()?"1":"0");
        params.put("hariautoreset",cDay);

        new FuncHTTP.sendRequest(
            getApplicationContext(),
            params,
            Config.HTTP_URL_EDITCAR,
            Config.DEFAULT_TIMEOUT_TRX,
            new FuncHTTP.sendRequest.Permintaan() {
                @Override
                public void onFinish(String cResponse, VolleyError error) {
                    funcApp.hideProgressBar();
                    FuncApp.showLog("error "+cResponse);
                    // The server's reply text is shown as is; a failed request tells its error.
                    if(cResponse!=null){
                        FuncApp.showToast(cResponse,getApplicationContext());
                    }else{
                        FuncApp.showToast(FuncHTTP.getReadableErrorMsg(error),getApplicationContext());
                    }
                }

                @Override
                public void onCancel() {

                }
            });
    }

    /**
     * Opens a date picker on today's date and writes the chosen date into the given field.
     */
    private void showDateDialog(EditText editText) {

        Calendar calendar = Calendar.getInstance();
        // Locale.US keeps the digits and separators in a fixed form whatever the device locale is.
        // The field is read later by the listener when a date is picked.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {

                Calendar newDate = Calendar.getInstance();
                // monthOfYear is zero-based, as Calendar.set expects, so month index 0 is
                // formatted as "01".
                newDate.set(year, monthOfYear, dayOfMonth);

                editText.setText(dateFormatter.format(newDate.getTime()));
            }
        },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return true;
    }

    /**
     * Inverse of getDatePos, e.g. position 4 gives "jumat". Any other position gives null, which
     * saveData treats as a failure.
     */
    private String getDateIndo(int pos){
        switch(pos){
            case 0:
                return "senin";
            case 1:
                return "selasa";
            case 2:
                return "rabu";
            case 3:
                return "kamis";
            case 4:
                return "jumat";
            case 5:
                return "sabtu";
            case 6:
                return "minggu";
            default:
                return null;
        }
    }
}
