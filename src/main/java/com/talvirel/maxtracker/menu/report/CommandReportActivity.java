/*
 * Lets the user pick a vehicle and a date range and lists the commands recorded for it. onCreate
 * fills the spinner from the vehicles held by MobilBUS, binds the RecyclerView to vaCommand, and
 * sets both dates to today through initDate. The date fields open pickers whose results come back
 * to onDateSet, which rewrites cDateAwal or cDateAkhir. The Process button runs GetDataHistori,
 * which sends the selected vehicle id and range to the report endpoint and refills vaCommand from
 * the JSON reply. mAdapter holds that same list instance, so the list is changed in place and the
 * adapter is notified afterwards.
 */
package com.talvirel.maxtracker.menu.report;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.component.adapter.ListCommandAdapter;
import com.talvirel.maxtracker.component.adapter.MobileSpinnerAdapter;
import com.talvirel.maxtracker.component.entitas.CommandGS;
import com.talvirel.maxtracker.component.entitas.MobilGS;
import com.talvirel.maxtracker.databinding.ActivityCommandReportBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CommandReportActivity extends AppCompatActivity implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {

    private ActivityCommandReportBinding mView;

    /**
     * Start and end dates as yyyy-MM-dd strings; initDate sets both to today and onDateSet
     * replaces them.
     */
    private String cDateAwal,cDateAkhir;


    private Gson gson;
    /**
     * Never reassigned, because mAdapter keeps this exact list; results are cleared and added into
     * it rather than swapped for a new list.
     */
    private ArrayList<CommandGS> vaCommand;
    private ListCommandAdapter mAdapter;

    private MobileSpinnerAdapter mMobileAdapter;

    private FuncApp funcApp;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = DataBindingUtil.setContentView(this, R.layout.activity_command_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Report Command");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        gson = new Gson();
        vaCommand = new ArrayList<>();
        funcApp = new FuncApp();
        // Vehicles come from the shared MobilBUS instance; GetDataHistori later reads the selected
        // one back from this adapter by spinner position.
        mMobileAdapter = new MobileSpinnerAdapter(MobilBUS.getInstance().getVaMobil(),getApplicationContext());
        mView.spnMobil.setAdapter(mMobileAdapter);
        mAdapter = new ListCommandAdapter(vaCommand);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(),
                mLayoutManager.getOrientation());
        mView.rvCommand.addItemDecoration(dividerItemDecoration);
        // Tells RecyclerView that item changes don't alter its own size, which saves layout
        // passes.
        mView.rvCommand.setHasFixedSize(true);
        mView.rvCommand.setLayoutManager(mLayoutManager);
        mView.rvCommand.setAdapter(mAdapter);

        initDate();

        mView.btnProses.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                GetDataHistori();
            }
        });
    }

    private void initDate() {
        cDateAwal = Func.getDateNow();
        cDateAkhir  = Func.getDateNow();

        mView.etFrom.setText(cDateAwal);
        mView.etTo.setText(cDateAkhir);

        // Each calendar is created once and captured by its lambda, and it is set from the stored
        // date string before each show, so a picker opens at the date currently chosen.
        Calendar fromCalendar = Calendar.getInstance();
        Calendar toCalendar = Calendar.getInstance();

        mView.etFrom.setOnClickListener(v -> {
            if (cDateAwal != null) {
                Date x = Func.stringToDate(cDateAwal, "yyyy-MM-dd");
                FuncApp.showLog("aaaaa " + x.toString());
                fromCalendar.setTime(x);
            }
            // The tag "datefrom" or "dateto" is how onDateSet tells which field to update, because
            // both dialogs report to this activity.
            DatePickerDialog dpd = DatePickerDialog.newInstance(CommandReportActivity.this, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));
            dpd.show(getFragmentManager(), "datefrom");
        });

        mView.etTo.setOnClickListener(v -> {
            if (cDateAkhir != null) {
                Date y = Func.stringToDate(cDateAkhir, "yyyy-MM-dd");
                toCalendar.setTime(y);
            }
            DatePickerDialog dpd = DatePickerDialog.newInstance(CommandReportActivity.this, toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));
            dpd.show(getFragmentManager(), "dateto");
        });
    }

    private void GetDataHistori() {
        MobilGS mobilGS = mMobileAdapter.getItem(mView.spnMobil.getSelectedItemPosition());
        Map<String, String> parameters = new HashMap<>();
        parameters.put("idcar", mobilGS.getId());
        // The time bounds make the range whole days inclusive: the same day picked for both gives
        // 00:00:00 to 23:59:59 of that day.
        parameters.put("datetimeawal", cDateAwal+ " 00:00:00");
        parameters.put("datetimeakhir", cDateAkhir+ " 23:59:59");

        funcApp.showProgressBar(CommandReportActivity.this,"Getting data...");
        String url = Config.HTTP_URL_LOADREPORTCOMMAND;
        FuncApp.showLog("idcarrr " + gson.toJson(parameters));
        // onFinish receives either a response body or a VolleyError; onCancel does nothing.
        new FuncHTTP.sendRequest(getApplicationContext(), parameters, url, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {
                funcApp.hideProgressBar();
                // Cleared before any branch, so a failed or empty reply also removes the rows
                // shown before.
                vaCommand.clear();
                FuncApp.showLog("aaaaaaas " + cResponse);
                if (cResponse != null) {
                    // Any <br /> tags are stripped first so they cannot break the JSON parse.
                    cResponse = cResponse.replace("<br />", "");
                    // TypeToken keeps the element type CommandGS, which a plain ArrayList.class
                    // would lose at runtime.
                    java.lang.reflect.Type listType = new TypeToken<ArrayList<CommandGS>>() {}.getType();
                    ArrayList<CommandGS> vaResultCommand;
                    try {
                        vaResultCommand = gson.fromJson(cResponse, listType);
                    } catch (JsonSyntaxException e) {
                        // Any other body, such as a warning text, is told as a failed request.
                        FuncApp.showToast(FuncHTTP.getReadableErrorMsg(new ParseError(e)), getApplicationContext());
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    // Gson returns null for an empty body or the literal null; both that and an
                    // empty array end in the no-data toast.
                    if(vaResultCommand != null && vaResultCommand.size() > 0) {
                        vaCommand.addAll(vaResultCommand);
                    }else {
                        FuncApp.showToast("There is no data available",getApplicationContext());
                    }
                } else {
                    // Building the error text is wrapped so that a failure there cannot end the
                    // callback before the adapter is notified below.
                    try {
                        FuncApp.showToast(FuncHTTP.getReadableErrorMsg(error), getApplicationContext());
                    } catch (Exception e) {
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Any tag other than datefrom is treated as the end date.
        if (view.getTag().equals("datefrom")) {
            // monthOfYear is zero-based, hence the +1. Month and day are padded to yyyy-MM-dd.
            cDateAwal = year + "-" + Func.getTimeNumber(monthOfYear + 1) + "-" + Func.getTimeNumber(dayOfMonth);
            mView.etFrom.setText(cDateAwal);
        }else {
            cDateAkhir = year + "-" + Func.getTimeNumber(monthOfYear + 1) + "-" + Func.getTimeNumber(dayOfMonth);
            mView.etTo.setText(cDateAkhir);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar Up arrow closes the screen; every item returns true, so all are marked
        // consumed.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;

    }


}
