/*
 * Lists one vehicle's event report for a chosen date range in a RecyclerView: PTO, engine hour,
 * park, idle or door, as chosen by the "nJenis" intent extra. The user picks a vehicle from the
 * MobilBUS list and two dates. The process button passes that vehicle's type and plate to the
 * adapter, then posts the range to the URL for the report type. Each reply clears vaHistori and a
 * non-empty JSON array refills it, after which the adapter, built around that list, is notified.
 * For engine hour, park and idle, the summed duration of all rows is shown as a total.
 */
package com.talvirel.maxtracker.menu.report;

import android.location.Geocoder;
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
import com.talvirel.maxtracker.component.adapter.ListReportAdapter;
import com.talvirel.maxtracker.component.adapter.MobileSpinnerAdapter;
import com.talvirel.maxtracker.component.entitas.ListReportGS;
import com.talvirel.maxtracker.component.entitas.MobilGS;
import com.talvirel.maxtracker.databinding.ActivityListReportBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ListReportActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    private ActivityListReportBinding mView;
    private FuncApp funcApp ;
    private Gson gson ;
    private MobileSpinnerAdapter mMobileAdapter ;
    private ListReportAdapter mAdapter ;
    private ArrayList<ListReportGS> vaHistori ;
    private String cDateAwal ;
    private String cDateAkhir ;
    /**
     * 1 is PTO, 2 engine hour, 3 park and 4 idle; any other value, 0 included, means door.
     */
    private int nJenis = 0 ;
    /**
     * Holds the report title, which is also reused as the label of the duration total.
     */
    String cTittle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = DataBindingUtil.setContentView(this,R.layout.activity_list_report);

        nJenis = getIntent().getIntExtra("nJenis", 0);
        cTittle = nJenis == 1 ? "PTO" : nJenis == 2 ? "Engine Hour" : (nJenis == 3 ? "Park" : (nJenis == 4 ? "Idle" : "Door"));
        cTittle = cTittle+" Report" ;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(cTittle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        gson = new Gson() ;
        vaHistori = new ArrayList<>() ;

        funcApp = new FuncApp() ;

        mMobileAdapter = new MobileSpinnerAdapter(MobilBUS.getInstance().getVaMobil(), getApplicationContext()) ;
        mView.spnMobil.setAdapter(mMobileAdapter);
        FuncApp.showLog("banyakkk  " + MobilBUS.getInstance().getVaMobil().size());

        // The adapter is given vaHistori and the report type; GetDataHistori later refills that
        // same list and notifies the adapter.
        mAdapter = new ListReportAdapter(nJenis,vaHistori,new Geocoder(getApplicationContext(), Locale.getDefault()));
        LinearLayoutManager lm = new LinearLayoutManager(getApplicationContext());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), lm.getOrientation());

        mView.rvListReport.addItemDecoration(dividerItemDecoration);
        mView.rvListReport.setHasFixedSize(true);
        mView.rvListReport.setLayoutManager(lm);
        mView.rvListReport.setAdapter(mAdapter);


        initDate();


        mView.btnProses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetDataHistori();
            }
        });
    }

    /**
     * Passes the selected vehicle's type and plate to the adapter, then requests its rows for
     * whole days, from the start date at 00:00:00 to the end date at 23:59:59.
     */
    private void GetDataHistori(){
        MobilGS mm = mMobileAdapter.getItem(mView.spnMobil.getSelectedItemPosition());
        String cURL = Config.HTTP_URL_LOADREPORTLIST ;

        mAdapter.setCarData(mm.getJenis(), mm.getNopol());

        Map<String,String> client_data = new HashMap<>();
        client_data.put("idcar", mm.getId());
        client_data.put("datetimeawal", cDateAwal+" 00:00:00" );
        client_data.put("datetimeakhir", cDateAkhir+" 23:59:59" );
        client_data.put("tipe", String.valueOf(nJenis) );
        funcApp.showProgressBar(this,"Getting data...");

        // Types 2, 3 and 4 have their own endpoints; PTO, door and any other value use the default
        // list URL, with the type sent as "tipe".
        if (nJenis == 2){
            cURL = Config.HTTP_URL_LOADREPORTLISTENGINE ;
        }else if (nJenis == 3){
            cURL = Config.HTTP_URL_LOADREPORTLISTPARK ;
        }else if (nJenis == 4){
            cURL = Config.HTTP_URL_LOADREPORTIDLE ;
        }

        new FuncHTTP.sendRequest(getApplicationContext(), client_data,cURL, Config.DEFAULT_TIMEOUT_TRX , new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String response, VolleyError error) {
                funcApp.hideProgressBar();
                // Cleared on every response, including errors and empty results, so old rows and
                // their total never stay next to a failure. The notify call runs on every path.
                vaHistori.clear();
                mView.tvJumlah.setVisibility(View.GONE);
                FuncApp.showLog("aaaaaaas " + response);
                if (response != null) {
                    // HTML line breaks are stripped before the body is parsed as a JSON array of
                    // ListReportGS.
                    String cRespon = response.replace("<br />", "");
                    Type listHistori = new TypeToken<ArrayList<ListReportGS>>() {}.getType();
                    ArrayList<ListReportGS> vaResultHistori;
                    try {
                        vaResultHistori = gson.fromJson(cRespon, listHistori);
                    } catch (JsonSyntaxException e) {
                        // Any other body, such as a warning text, is told as a failed request.
                        FuncApp.showToast(FuncHTTP.getReadableErrorMsg(new ParseError(e)), getApplicationContext());
                        mAdapter.notifyDataSetChanged();
                        return;
                    }

                    if(vaResultHistori!=null && vaResultHistori.size()>0) {
                        vaHistori.addAll(vaResultHistori);

                        mView.tvJumlah.setVisibility(View.VISIBLE);
                        // Only duration reports get a total; each row adds its end time minus its
                        // start time, in milliseconds.
                        if (nJenis == 2 || nJenis == 3 || nJenis == 4){
                            long dif = 0 ;
                            for (ListReportGS mobil : vaHistori){
                                Date mulai = Func.stringToDate(mobil.getTanggalFrom());
                                Date berhenti = Func.stringToDate(mobil.getTanggalTo());
                                dif += berhenti.getTime() - mulai.getTime() ;
                            }

                            // Hours are not capped at 24, and minutes and seconds are the
                            // remainders: 5,430,000 ms gives "1h, 30m, 30s".
                            long hours = TimeUnit.MILLISECONDS.toHours(dif);
                            long minutes = dif % (60 * 60 *1000) / (60 * 1000) ;
                            long seconds = dif % (60 * 1000) / 1000;

                            String waktu = hours +"h, "+minutes+"m, "+seconds+"s";
                            mView.tvJumlah.setText("Total " + cTittle + " : " + waktu);
                        }else mView.tvJumlah.setVisibility(View.GONE);
                    }
                    else FuncApp.showToast("There is no data available", getApplicationContext());


                }else{
                    // A null response means the request failed; any exception while building the
                    // message is dropped.
                    try {
                        FuncApp.showToast(FuncHTTP.getReadableErrorMsg(error), getApplicationContext());
                    }catch (Exception ex){}
                }

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Sets both range ends to today and makes each text field open a date picker when tapped.
     */
    private void initDate() {
        //tanggal
        cDateAwal = Func.getDateNow(); //yyyy-MM-dd
        cDateAkhir = Func.getDateNow(); //yyyy-MM-dd
        mView.etFrom.setText(cDateAwal);
        mView.etTo.setText(cDateAkhir);

        // Both Calendars are reset from the stored strings before each dialog, so the picker
        // reopens on the last chosen day.
        final Calendar now = Calendar.getInstance();
        final Calendar now2 = Calendar.getInstance();
        mView.etFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cDateAwal!=null) {
                    Date selectedDate = Func.stringToDate(cDateAwal, "yyyy-MM-dd");
                    FuncApp.showLog("aaaaa "+selectedDate.toString());
                    now.setTime(selectedDate);
                }

                com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(ListReportActivity.this, now.get(Calendar.YEAR), // Initial year selection
                        now.get(Calendar.MONTH), // Initial month selection
                        now.get(Calendar.DAY_OF_MONTH) // Inital day selection
                );
                // onDateSet routes by this tag, and any other tag sets the end date.
                datePickerDialog.show(getFragmentManager(), "datefrom");
            }
        });

        mView.etTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cDateAkhir!=null) {
                    Date selectedDate = Func.stringToDate(cDateAkhir, "yyyy-MM-dd");
                    now2.setTime(selectedDate);
                }

                com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(ListReportActivity.this, now2.get(Calendar.YEAR), // Initial year selection
                        now2.get(Calendar.MONTH), // Initial month selection
                        now2.get(Calendar.DAY_OF_MONTH) // Inital day selection
                );
                datePickerDialog.show(getFragmentManager(), "dateto");
            }
        });

    }

    /**
     * Up navigation finishes the activity; all items are reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                break;
        }

        return true;
    }

    /**
     * Adds 1 to the zero-based picker month and stores the result as cDateAwal or cDateAkhir in
     * yyyy-MM-dd form for the next request.
     */
    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int Year, int month, int Day) {
        if(view.getTag().equals("datefrom")){
            cDateAwal = Year+"-"+Func.getTimeNumber(month+1)+"-"+Func.getTimeNumber(Day);
            mView.etFrom.setText(cDateAwal);
        }else{
            cDateAkhir = Year+"-"+Func.getTimeNumber(month+1)+"-"+Func.getTimeNumber(Day);
            mView.etTo.setText(cDateAkhir);
        }
    }
}
