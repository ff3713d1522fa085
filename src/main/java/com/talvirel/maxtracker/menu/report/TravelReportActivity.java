/*
 * Lets the user pick a car and a from/to day, then either loads playback history for that range or
 * opens the photos report. The "jenis" extra, read once in onCreate, decides which: 0, the
 * default, runs loadHistory, and any other value runs openPhotosReport; it also sets the title.
 * initDate seeds both days with today and wires two date pickers, and onDateSet, shared by both
 * pickers, writes the picked day back into cDateAwal or cDateAkhir according to the dialog tag.
 * Those two yyyy-MM-dd strings are what both actions send, each widened to the whole day.
 */
package com.talvirel.maxtracker.menu.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.component.adapter.MobileSpinnerAdapter;
import com.talvirel.maxtracker.component.entitas.HistoriGS;
import com.talvirel.maxtracker.component.entitas.MobilGS;
import com.talvirel.maxtracker.databinding.ActivityTravelReportBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;
import com.talvirel.maxtracker.menu.maps.MenuListPlayback;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TravelReportActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    private ActivityTravelReportBinding mView;
    /**
     * Start day as yyyy-MM-dd text; the from-picker, the request and both intents all read it.
     */
    private String cDateAwal;
    /**
     * End day in the same format, set by the to-picker and read in the same places as the start
     * day.
     */
    private String cDateAkhir;
    private FuncApp funcApp;
    private Gson gson;
    /**
     * Filled with the rows of the last non-empty history response; the playback intent does not
     * carry them.
     */
    private ArrayList<HistoriGS> vaHistori;
    /**
     * Holds the cars from the MobilBUS singleton; the spinner's selected position indexes it in
     * both actions.
     */
    private MobileSpinnerAdapter mMobileAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = DataBindingUtil.setContentView(this, R.layout.activity_travel_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // 0 = travel report, otherwise photos report
        final int nJenis = getIntent().getIntExtra("jenis", 0);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(nJenis == 0 ? "Travel Report" : "Photos Report");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        gson = new Gson();
        vaHistori = new ArrayList<>();
        mMobileAdapter = new MobileSpinnerAdapter(MobilBUS.getInstance().getVaMobil() , getApplicationContext());
        mView.spnMobil.setAdapter(mMobileAdapter);

        // initDate runs before the button listener is set, so both day strings exist before any
        // tap on the process button.
        initDate();
        funcApp = new FuncApp();

        mView.btnProses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // nJenis is final so the listener can read it, and it stays fixed for the life of
                // the activity.
                if(nJenis == 0) {
                    loadHistory();
                } else {
                    openPhotosReport();
                }
            }
        });
    }

    private void openPhotosReport() {
        // Reads the spinner at tap time, so the car selected at that moment is the one sent.
        MobilGS mobilGS = mMobileAdapter.getItem(mView.spnMobil.getSelectedItemPosition());

        // Only the car and the day range are needed here; PhotosReportActivity appends the start
        // and end times itself when it builds its request.
        Intent intent = new Intent(getApplicationContext(), PhotosReportActivity.class);
        intent.putExtra("idcar", mobilGS.getId());
        intent.putExtra("cDate1", cDateAwal);
        intent.putExtra("cDate2", cDateAkhir);
        intent.putExtra("cTime1", "00:00:00");
        intent.putExtra("cTime2", "23:59:59");

        startActivity(intent);

    }

    private void initDate() {
        cDateAwal = Func.getDateNow();
        cDateAkhir = Func.getDateNow();
        mView.etFrom.setText(cDateAwal);
        mView.etTo.setText(cDateAkhir);

        // Two calendars, one per field, are created once and kept by the listeners, so each picker
        // reopens at its own field's last chosen day.
        final Calendar now = Calendar.getInstance();
        final Calendar now2 = Calendar.getInstance();

        mView.etFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parses the current text back with yyyy-MM-dd so the dialog opens on the chosen
                // day rather than on today.
                if (cDateAwal != null) {
                    Date date = Func.stringToDate(TravelReportActivity.this.cDateAwal, "yyyy-MM-dd");
                    FuncApp.showLog("aaaaa " + date.toString());
                    now.setTime(date);
                }

                DatePickerDialog dpd = DatePickerDialog.newInstance(TravelReportActivity.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                // The tag is what onDateSet compares to tell the two pickers apart.
                dpd.show(getFragmentManager(), "datefrom");
            }
        });

        mView.etTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cDateAkhir != null) {
                    Date date = Func.stringToDate(TravelReportActivity.this.cDateAkhir, "yyyy-MM-dd");
                    now2.setTime(date);
                }

                DatePickerDialog dpd = DatePickerDialog.newInstance(TravelReportActivity.this, now2.get(Calendar.YEAR), now2.get(Calendar.MONTH), now2.get(Calendar.DAY_OF_MONTH));
                dpd.show(getFragmentManager(), "dateto");
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Any tag other than "datefrom" updates the end day.
        if (view.getTag().equals("datefrom")) {
            // The picker gives months counting from zero, hence the +1: picking the first month
            // gives monthOfYear 0, and the month part is built from 1. The parts go in
            // year-month-day order to match the pattern the click handlers parse.
            cDateAwal = year + "-" + Func.getTimeNumber(monthOfYear+1) + "-" + Func.getTimeNumber(dayOfMonth);
            mView.etFrom.setText(cDateAwal);
        } else {
            cDateAkhir = year + "-" + Func.getTimeNumber(monthOfYear+1) + "-" + Func.getTimeNumber(dayOfMonth);
            mView.etTo.setText(cDateAkhir);
        }
    }

    private void loadHistory() {
        // Final so the callback can reuse the same car for the playback intent, even if the
        // spinner changes while the request runs.
        final MobilGS mobilGS = mMobileAdapter.getItem(mView.spnMobil.getSelectedItemPosition());
        Map<String, String> vaData = new HashMap<>();
        vaData.put("idcar", mobilGS.getId());
        // The same whole-day widening as the photos screen: the start day at 00:00:00 and the end
        // day at 23:59:59.
        vaData.put("datetimeawal", cDateAwal + " 00:00:00");
        vaData.put("datetimeakhir", cDateAkhir + " 23:59:59");

        funcApp.showProgressBar(TravelReportActivity.this, "Getting data...");
        FuncApp.showLog("Tomo request " + gson.toJson(vaData));

        FuncHTTP.sendRequest req = new FuncHTTP.sendRequest(getApplicationContext(), vaData, Config.HTTP_URL_LOADPLAYBACK, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {
                FuncApp.showLog("Data GPRS tas " + cResponse);
                funcApp.hideProgressBar();

                // A null body means failure, and the error text goes to the dialog instead.
                if(cResponse !=null) {
                    Type type = new TypeToken<ArrayList<HistoriGS>>() {}.getType();
                    ArrayList<HistoriGS> _list;
                    try {
                        // An unparsable body is caught and treated like a null list.
                        _list = gson.fromJson(cResponse, type);
                    } catch (JsonSyntaxException e) {
                        // Any other body, such as a warning text, fails as an unreadable list does.
                        _list = null;
                    }
                    if(_list != null) {
                        // Cleared before the size check, so an empty result also drops the rows of
                        // an earlier search.
                        vaHistori.clear();

                        if(_list.size() > 0) {
                            vaHistori.addAll(_list);
                            // Playback opens only when history exists; it gets the car, the days
                            // and the fixed whole-day times.
                            Intent intent = new Intent(getApplicationContext(), MenuListPlayback.class);
                            intent.putExtra("idcar", mobilGS.getId());
                            intent.putExtra("cDate1", TravelReportActivity.this.cDateAwal);
                            intent.putExtra("cDate2", TravelReportActivity.this.cDateAkhir);
                            intent.putExtra("cTime1", "00:00:00");
                            intent.putExtra("cTime2", "23:59:59");

                            startActivity(intent);
                        } else {
                            FuncApp.showToast("Data tidak ditemukan", getApplicationContext());
                        }
                    } else {
                        FuncApp.showToast("Gagal memuat daftar mobil", getApplicationContext());
                    }
                } else {
                    // The handler is empty: the dialog only reports the error.
                    new FuncApp.OkNoDialog(TravelReportActivity.this, null, FuncHTTP.getReadableErrorMsg(error), null, "OK").setOnFinish(new FuncApp.OkNoDialog.ButtonClick() {
                        @Override
                        public void onClick(Boolean isOKButton) {
                        }
                    });
                }
            }

            @Override
            public void onCancel() {
                // Keeps the progress bar from staying on screen after a cancelled request.
                funcApp.hideProgressBar();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        // Returns true for every item, so no selection is passed on to the superclass.
        return true;
    }
}
