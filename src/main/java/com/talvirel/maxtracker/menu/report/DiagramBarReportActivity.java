/*
 * Shows a bar chart of one vehicle's mileage or speed over a chosen date range. The "nJenis"
 * intent extra fixes the mode: 0 gives mileage and any other value gives speed. The user picks a
 * vehicle from the MobilBUS list and two dates, and the process button posts them to that mode's
 * report URL. A non-empty JSON reply replaces vaHistori; fetchData then turns each record into one
 * bar, initChartTheme resets the chart and its formatters, and setData attaches the bars.
 * vaHistori, cSatuan and maxValue are shared by these steps and by the axis formatters and marker,
 * so they must be filled before the chart is drawn.
 */
package com.talvirel.maxtracker.menu.report;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.component.MyPopUpDiagram;
import com.talvirel.maxtracker.component.adapter.MobileSpinnerAdapter;
import com.talvirel.maxtracker.component.entitas.MobilGS;
import com.talvirel.maxtracker.databinding.ActivityMileageDiagramReportBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the listener for both date pickers; onDateSet tells them apart by the dialog's
 * fragment tag.
 */
public class DiagramBarReportActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    ActivityMileageDiagramReportBinding mView;
    private Gson gson ;
    private FuncApp funcApp ;
    private ArrayList<MobilGS> vaHistori ;
    private BarChart chart;
    private ArrayList<BarEntry> vaEntry ;
    private MobileSpinnerAdapter mMobileAdapter ;
    /**
     * maxValue becomes the y-axis top; fetchData recomputes it as the tallest bar plus 5.
     */
    private float maxValue = 0, atas = 0;
    /**
     * 0 selects mileage (mileage URL, distance text values, date labels, " km"); any other value
     * selects speed (speed URL, numeric speed, interval labels, " km/h").
     */
    private int nJenis = 0 ;
    private YAxis yAxis ;
    private String cDateAwal ;
    private String cDateAkhir ;
    /**
     * Unit suffix appended to y-axis labels and handed to the marker; fetchData sets it per mode
     * before the chart is styled.
     */
    String cSatuan = "" ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = DataBindingUtil.setContentView(this,R.layout.activity_mileage_diagram_report);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        nJenis = getIntent().getIntExtra("nJenis",0) ;
        String cTittle = "Mileage Report" ;


        if (nJenis == 0){
            cTittle = "Mileage Report" ;
        }else cTittle = "Speed Report" ;

        getSupportActionBar().setTitle(cTittle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        gson = new Gson() ;
        vaHistori = new ArrayList<>() ;
        vaEntry = new ArrayList<>() ;
        chart = mView.lineChart ;

        FuncApp.showLog("caraa " +  MobilBUS.getInstance().getVaMobil().size());
        // The spinner lists the vehicles held by the MobilBUS singleton; GetDataHistori reads the
        // selected one back by position.
        mMobileAdapter = new MobileSpinnerAdapter(MobilBUS.getInstance().getVaMobil(), getApplicationContext()) ;
        mView.spnMobil.setAdapter(mMobileAdapter);

        funcApp = new FuncApp() ;

        initDate();


        mView.btnProses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               GetDataHistori();
            }
        });
    }

    /**
     * Starts both range ends at today's date and makes each text field open a date picker when
     * tapped.
     */
    private void initDate() {
        //tanggal
        cDateAwal = Func.getDateNow(); //yyyy-MM-dd
        cDateAkhir = Func.getDateNow(); //yyyy-MM-dd
        mView.etFrom.setText(cDateAwal);
        mView.etTo.setText(cDateAkhir);

        // Each Calendar is kept across clicks and reset from the stored date string before every
        // dialog, so the picker reopens on the last chosen day rather than on today.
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

                com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(DiagramBarReportActivity.this, now.get(Calendar.YEAR), // Initial year selection
                        now.get(Calendar.MONTH), // Initial month selection
                        now.get(Calendar.DAY_OF_MONTH) // Inital day selection
                );
                // The "datefrom" tag is what onDateSet checks to route the picked date to the
                // start of the range.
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

                com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(DiagramBarReportActivity.this, now2.get(Calendar.YEAR), // Initial year selection
                        now2.get(Calendar.MONTH), // Initial month selection
                        now2.get(Calendar.DAY_OF_MONTH) // Inital day selection
                );
                // Any tag other than "datefrom" makes onDateSet store the date as the end of the
                // range.
                datePickerDialog.show(getFragmentManager(), "dateto");
            }
        });

    }

    /**
     * Sends the selected vehicle and a whole-day range: the start date gets 00:00:00 and the end
     * date 23:59:59, so picking the same day twice covers that full day.
     */
    private void GetDataHistori(){
        MobilGS mm = mMobileAdapter.getItem(mView.spnMobil.getSelectedItemPosition());
        Map<String,String> client_data = new HashMap<>();
        client_data.put("idcar", mm.getId());
        client_data.put("datetimeawal", cDateAwal+" 00:00:00" );
        client_data.put("datetimeakhir", cDateAkhir+" 23:59:59" );
        funcApp.showProgressBar(this,"Getting data...");

        String cURL = (nJenis == 0 ? Config.HTTP_URL_LOADREPORTDIAGRAMMILEAGE : Config.HTTP_URL_LOADREPORTDIAGRAMSPEED) ;

        new FuncHTTP.sendRequest(getApplicationContext(), client_data,cURL, Config.DEFAULT_TIMEOUT_TRX , new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String response, VolleyError error) {
                // Hidden before any branch so the progress bar closes on every outcome, including
                // a parse failure.
                funcApp.hideProgressBar();
                FuncApp.showLog("aaaaaaas " + response);
                if (response != null) {
                    // HTML line breaks are removed from the body before it is parsed as a JSON
                    // array of MobilGS.
                    String cRespon = response.replace("<br />", "");
                    Type listHistori = new TypeToken<ArrayList<MobilGS>>() {}.getType();
                    ArrayList<MobilGS> vaResultHistori;
                    try {
                        vaResultHistori = gson.fromJson(cRespon, listHistori);
                    } catch (JsonSyntaxException e) {
                        // Any other body, such as a warning text, is told as a failed request.
                        FuncApp.showToast(FuncHTTP.getReadableErrorMsg(new ParseError(e)), getApplicationContext());
                        return;
                    }

                    // Only a non-empty list replaces vaHistori; a null or empty result leaves the
                    // old list in place but wipes the bars from the chart.
                    if(vaResultHistori!=null && vaResultHistori.size()>0) {
                        vaHistori.clear();
                        vaHistori.addAll(vaResultHistori);

                        fetchData();

                    }else {
                        // Empties the existing data object rather than removing it, then notifies
                        // and redraws so the previous bars disappear.
                        if (chart != null && chart.getData() != null) {
                            chart.getData().clearValues();
                            chart.getData().notifyDataChanged();
                            chart.notifyDataSetChanged();
                            chart.invalidate();
                        }

                        FuncApp.showToast("There is no data available", getApplicationContext());
                    }
                }else{
                    // A null response means the request failed; the message comes from FuncHTTP,
                    // and any exception while building it is dropped.
                    try {
                        FuncApp.showToast(FuncHTTP.getReadableErrorMsg(error), getApplicationContext());
                    }catch (Exception ex){}
                }
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Rebuilds vaEntry from vaHistori with one bar per record at x equal to its index, tracking
     * the largest value for the y-axis top.
     */
    private void fetchData() {
        vaEntry.clear();
        maxValue = 0 ;
        float speed = 0 ;

        for (int i = 0; i < vaHistori.size(); i++) {
            MobilGS mobil = vaHistori.get(i);
            if (nJenis == 0){
                atas = mobil.getSpeedlimit() ;
                // Mileage arrives as text: null or empty becomes "0" and a comma separator becomes
                // a dot, so "12,5" parses to 12.5; other non-numeric text makes parseFloat throw.
                String cSpeed = mobil.getJarak() != null ? mobil.getJarak() : "0" ;
                cSpeed = !cSpeed.isEmpty() ? mobil.getJarak() : "0" ;
                if (cSpeed != null) speed = Float.parseFloat(cSpeed.replace(",","."));
                else speed = 0 ;
                cSatuan = " km";
            }else {
                atas = mobil.getSpeedlimit();
                // Speed mode takes the numeric speed directly, with no text parsing.
                speed = mobil.getSpeed();
                cSatuan = " km/h";
            }


            maxValue = Math.max(speed,maxValue);
            vaEntry.add(new BarEntry(i , speed));
        }
        // Leaves 5 units of headroom above the tallest bar: bars of 3 and 12.5 give an axis top of
        // 17.5.
        maxValue = maxValue + 5 ;
        // initChartTheme has to run first, because it clears the chart and assigns yAxis, which
        // setData needs for the maximum.
        initChartTheme();
        setData();
    }

    /**
     * Clears the chart and reapplies the styling, both axis formatters and the marker on every
     * load, so they pick up the current vaHistori and cSatuan.
     */
    private void initChartTheme(){
        chart.clear();
        chart.setBackgroundColor(Color.WHITE);

        chart.getAxisLeft().setDrawGridLines(true);

        chart.getDescription().setEnabled(false);


        chart.setTouchEnabled(true);


        chart.setDrawGridBackground(true);
        chart.setFitBars(false);
        chart.setPinchZoom(true);

        // vertical grid lines
        XAxis xAxis = chart.getXAxis();

        // labels at the bottom
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setLabelRotationAngle(90);

        FuncApp.showLog("label count " + vaHistori.size());
        // Asks for one x label per record; the labels are rotated 90 degrees above.
        xAxis.setLabelCount(vaHistori.size());
        chart.getXAxis().setSpaceMax(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Bars sit at whole x positions, so a fractional position or one outside the list
                // gets an empty label: 2.0 shows record 2's date or interval, and 2.5 shows
                // nothing.
                float nDec = value % 1 ;
                if (nDec != 0) return "";

                if (value >= 0 && value < vaHistori.size()){
                    if (nJenis == 0)
                        return vaHistori.get((int) value).getTanggal();
                    else return vaHistori.get((int) value).getIntervals();
                } else return "";
            }
        });


        yAxis = chart.getAxisLeft();

        yAxis.setAxisMinimum(0f);
        chart.getAxisRight().setEnabled(false);

        yAxis.enableGridDashedLine(10f, 10f, 0f);

        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Rounds to at most two decimals, turns a locale comma into a dot and reparses, so
                // 12.345 shows as "12.35 km" and 10 as "10.0 km" in mileage mode.
                DecimalFormat format = new DecimalFormat("#.##");
                return String.valueOf(Double.parseDouble(format.format(value).replace(",","."))) + cSatuan;
            }
        });


        // The marker gets vaHistori and the unit current for this load, so it is built anew on
        // each chart reset.
        MyPopUpDiagram mv = new MyPopUpDiagram(this, R.layout.custom_marker_view,vaHistori , cSatuan );
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart


        chart.animateY(1500);

        // get the legend
        chart.getLegend().setEnabled(false);
        // The legend is disabled just above, so these settings only show if it is enabled again.
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
    }

    /**
     * Wraps vaEntry in a single bar data set with value labels and icons off, then attaches it
     * with the y-axis top from fetchData.
     */
    private void setData() {


        if (chart != null && chart.getData() != null) {
            chart.getData().clearValues();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();
        }


        // create a dataset
        BarDataSet set1 = new BarDataSet(vaEntry, "");
        set1.setDrawIcons(false);
        set1.setDrawValues(false);


        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        // create a data object with the datasets
        BarData data = new BarData(dataSets);
        chart.setFitBars(true);

        // Uses fetchData's maxValue as the axis top, with 1 as the fallback when it is zero.
        yAxis.setAxisMaximum((maxValue == 0 ? 1 : maxValue));

        // set data
        chart.setData(data);
    }


    /**
     * Up navigation closes the activity; every item, handled or not, is reported as consumed.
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

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int Year, int month, int Day) {
        // Adds 1 to the picker's zero-based month and stores the yyyy-MM-dd result in cDateAwal or
        // cDateAkhir. GetDataHistori then sends that value.
        if(view.getTag().equals("datefrom")){
            cDateAwal = Year+"-"+Func.getTimeNumber(month+1)+"-"+Func.getTimeNumber(Day);
            mView.etFrom.setText(cDateAwal);
        }else{
            cDateAkhir = Year+"-"+Func.getTimeNumber(month+1)+"-"+Func.getTimeNumber(Day);
            mView.etTo.setText(cDateAkhir);
        }
    }
}
