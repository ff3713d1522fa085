/*
 * Shows a line chart of one vehicle's history over a chosen date range, either temperature,
 * external battery voltage, speed or fuel level, as picked by the "nJenis" intent extra. The user
 * picks a vehicle from a spinner filled from MobilBUS's shared list and picks From and To days in
 * date dialogs, whose onDateSet callback stores them. The process button calls GetDataHistori,
 * which posts the vehicle id and a whole-day time range and parses the JSON reply into vaHistori.
 * fetchData turns each record into a chart point and sets the unit and maximum, then
 * initChartTheme sets up axes, limit lines and the marker before setData hands the points to the
 * chart. The x-axis label formatter and the marker read vaHistori directly, so they always reflect
 * the latest fetch.
 */
package com.talvirel.maxtracker.menu.report;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.component.MyPopUpDiagram;
import com.talvirel.maxtracker.component.adapter.MobileSpinnerAdapter;
import com.talvirel.maxtracker.component.entitas.MobilGS;
import com.talvirel.maxtracker.databinding.ActivityDiagramBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DiagramActivity extends AppCompatActivity implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {
    private ActivityDiagramBinding mView;
    private LineChart chart;
    private MobileSpinnerAdapter mMobileAdapter;
    private FuncApp funcApp;
    private Gson gson;
    /**
     * Report kind: 1 temperature, 2 external battery, 3 speed, and any other value, including the
     * default 0, fuel.
     */
    private int nJenis =0;
    /**
     * Points of the current fetch; each x is the record's index in vaHistori, which lets the
     * x-axis formatter map a label back to its record.
     */
    private ArrayList<Entry> vaEntry;
    private ArrayList<MobilGS> vaHistori;

    /**
     * Chosen days as yyyy-MM-dd text; GetDataHistori appends the time of day to each.
     */
    private String cDateAwal,cDateAkhir;
    /**
     * Filled from the records in fetchData for speed reports only; with several records the last
     * one's value is kept.
     */
    private float nSpeedLimit = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = DataBindingUtil.setContentView(this,R.layout.activity_diagram);

        nJenis = getIntent().getIntExtra("nJenis",0);
        String jenis = "Temperature Report";
        if (nJenis == 1){
            jenis = "Temperature Report";
        }else if (nJenis == 2){
            jenis = "External Battery Report";
        }else if(nJenis == 3){
            jenis="Speed Report";
        }else{
            jenis = "Fuel Report";
        }
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(jenis);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        gson = new Gson();


        vaHistori = new ArrayList<>();
        vaEntry = new ArrayList<>();
        chart = mView.lineChart;

        FuncApp.showLog("caraa "+ MobilBUS.getInstance().getVaMobil().size());
        // The adapter and initChartTheme both index MobilBUS's vehicle list by spinner position,
        // so the spinner's order must match that list.
        mMobileAdapter = new MobileSpinnerAdapter(MobilBUS.getInstance().getVaMobil(), getApplicationContext());
        mView.spnMobil.setAdapter(mMobileAdapter);
        funcApp = new FuncApp();

        initDate();

        // Nothing is loaded until the button is pressed; the chart stays empty on first open.
        mView.btnProses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetDataHistori();
            }
        });
    }

    /**
     * Both days start at today, and each field keeps its own Calendar so the From and To dialogs
     * each open on their own current day. The dialog tags "datefrom" and "dateto" are what
     * onDateSet uses to decide which field to update.
     */
    private void initDate(){
        cDateAwal = Func.getDateNow();
        cDateAkhir = Func.getDateNow();
        mView.etFrom.setText(cDateAwal);
        mView.etTo.setText(cDateAkhir);
        final Calendar now = Calendar.getInstance();
        final Calendar now2 = Calendar.getInstance();

        mView.etFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-seeds the calendar from the stored text each time, so the dialog opens on the
                // last chosen day rather than on today.
                if (cDateAwal != null){
                    Date tgl = Func.stringToDate(cDateAwal,"yyyy-MM-dd");
                    FuncApp.showLog("aaaaa "+tgl.toString());
                    now.setTime(tgl);
                }
                DatePickerDialog
                        .newInstance(DiagramActivity.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
                        .show(getFragmentManager(), "datefrom");
            }
        });

        mView.etTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cDateAkhir != null){
                    Date tgl = Func.stringToDate(cDateAkhir,"yyyy-MM-dd");
                    now2.setTime(tgl);
                }
                DatePickerDialog
                        .newInstance(DiagramActivity.this, now2.get(Calendar.YEAR), now2.get(Calendar.MONTH), now2.get(Calendar.DAY_OF_MONTH))
                        .show(getFragmentManager(),"dateto");
            }
        });
    }

    /**
     * The parameter shadows the field: here 0 means the From field and anything else the To field,
     * and the stored text includes hours, minutes and seconds.
     */
    private void openDateTimePicker(final int nJenis){
        new SingleDateAndTimePickerDialog.Builder(this)
                .bottomSheet()
                .title(nJenis == 0 ? "From" : "To")
                .displayYears(true)
                .listener(
                        new SingleDateAndTimePickerDialog.Listener()  {
                            @Override
                            public void onDateSelected(Date date) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                if (nJenis == 0){
                                    cDateAwal = sdf.format(date);
                                    mView.etFrom.setText(cDateAwal);
                                }else{
                                    cDateAkhir = sdf.format(date);
                                    mView.etTo.setText(cDateAkhir);
                                }

                            }
                        }).display();
    }

    /**
     * Days d1 and d2 become "d1 00:00:00" and "d2 23:59:59", so both end days are covered in full.
     * The request carries no report kind; only the address differs, and fetchData picks the value
     * to plot.
     */
    private void GetDataHistori(){
        // Relies on the spinner having a selected vehicle.
        MobilGS mobilGS = mMobileAdapter.getItem(mView.spnMobil.getSelectedItemPosition());

        Map<String, String> req = new HashMap<>();
        req.put("idcar",mobilGS.getId());
        req.put("datetimeawal", cDateAwal+" 00:00:00");
        req.put("datetimeakhir",cDateAkhir+" 23:59:59");

        funcApp.showProgressBar(this,"Getting data...");
        FuncApp.showLog("reqqq "+gson.toJson(req));

        String ALAMAT = Config.HTTP_URL_LOADREPORTDIAGRAM;
        if (nJenis == 3){
            ALAMAT = Config.HTTP_URL_LOADREPORTDIAGRAMSPEED;
        }
        new FuncHTTP.sendRequest(getApplicationContext(), req, ALAMAT, Config.DEFAULT_TIMEOUT_TRX,
                new FuncHTTP.sendRequest.Permintaan() {
                    @Override
                    public void onFinish(String mensaje, VolleyError error) {
                        // Hidden before any branch, so the progress bar goes away on success,
                        // empty result, parse failure and transport error alike.
                        funcApp.hideProgressBar();

                        FuncApp.showLog("aaaaaaas "+mensaje);

                        if (mensaje != null) {
                            // Strips HTML line breaks so a reply with such fragments can still be
                            // parsed as JSON.
                            mensaje = mensaje.replace("<br />", "");

                            Type type = new TypeToken<ArrayList<MobilGS>>(){}.getType();
                            ArrayList<MobilGS> mobils;
                            try {
                                mobils = gson.fromJson(mensaje,type);
                            } catch (JsonSyntaxException e) {
                                // Any other body, such as a warning text, is told as a failed request.
                                FuncApp.showToast(FuncHTTP.getReadableErrorMsg(new ParseError(e)),getApplicationContext());
                                return;
                            }


                            // Only a non-empty list replaces the previous history; a null result
                            // or an empty array keeps the old records but clears the drawn values.
                            if (mobils != null && mobils.size() > 0 ){
                                vaHistori.clear();
                                vaHistori.addAll(mobils);

                                fetchData();
                            }else{
                                // Empties the drawn data so the previous vehicle's curve does not
                                // remain under the no-data message.
                                if (chart != null && chart.getData() != null){
                                    chart.getData().clearValues();
                                    chart.getData().notifyDataChanged();
                                    chart.notifyDataSetChanged();
                                    chart.invalidate();
                                }

                                FuncApp.showToast("There is no data available",getApplicationContext());
                            }


                        } else {
                            // Any exception while building or showing the message is swallowed, in
                            // which case no toast appears.
                            try {
                                FuncApp.showToast(FuncHTTP.getReadableErrorMsg(error),getApplicationContext());
                            }catch (Exception ignored){}
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Unit suffix read by the y-axis formatter and passed to the marker; set per record in
     * fetchData.
     */
    String cSatuan = "";
    /**
     * Largest plotted value of the current fetch, used for the y-axis top; it starts at 0, so it
     * never goes below 0.
     */
    float max = 0;
    /**
     * Temperature and battery values arrive as text: null or empty counts as "0" and a comma
     * decimal is turned into a point, so "12,5" plots as 12.5. Text that is still not a number
     * makes parseFloat throw NumberFormatException. Speed and tank come as numbers and are cast to
     * float.
     */
    private void fetchData(){
        vaEntry.clear();
        // Reset so a higher value from an earlier fetch does not stretch the axis.
        max = 0;

        for (int i =0; i< vaHistori.size(); i++){
            MobilGS data = vaHistori.get(i);
            float nilai = 0;
            if (nJenis != 0){
                if (nJenis == 1) {
                    // an empty value counts as zero
                    String temp = "0";

                    if (!((data.getTemp() == null) ? "0" : data.getTemp()).isEmpty()){
                        temp = data.getTemp();
                    }
                    if (temp != null) {
                        nilai = Float.parseFloat(temp.replace(",", "."));
                    }

                    cSatuan = "°c";
                }else if (nJenis == 2){
                    String volt = "0";

                    if (!((data.getVolt() == null) ? "0" : data.getVolt()).isEmpty()){
                        volt = data.getVolt();
                    }
                    if (volt != null) {
                        nilai = Float.parseFloat(volt.replace(",", "."));
                    }

                    cSatuan = " V";
                }else if (nJenis == 3){
                    nilai = (float) data.getSpeed();

                    cSatuan = " km/h";

                    nSpeedLimit = data.getSpeedlimit();
                }
            }else{
                nilai = (float) data.getTank();

                cSatuan = " %";
            }

            max = Math.max(nilai,max);

            // The x value is the record's position, not its time; labels are looked up from
            // vaHistori instead.
            vaEntry.add(new Entry(i, nilai));
        }

        // The theme must run first because it builds the marker from the cSatuan value set in the
        // loop above.
        initChartTheme();
        setData();
    }

    /**
     * Runs again on every fetch, reapplying the formatters, limit lines, marker and animation.
     */
    private void initChartTheme(){
        chart.setBackgroundColor(Color.WHITE);
        chart.getDescription().setEnabled(false);

        chart.setTouchEnabled(true);
        chart.setDrawGridBackground(false);


        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);

        XAxis xAxis = chart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setLabelRotationAngle(90f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only whole positions get labels; zooming produces fractional ticks, which are
                // left blank, and ticks outside the record range are also blank.
                if (value % 1 != 0) {
                    return "";
                }else{
                    if (value < 0 || value >= vaHistori.size() ){
                        return "";
                    }else{
                        if (nJenis == 3){
                            return vaHistori.get((int)value).getIntervals();
                        }else{
                            // Expects "date time" with a space, drawn as two lines; a value
                            // without a space would make tglsplit[1] throw.
                            String tglsplit[] = vaHistori.get((int)value).getTanggal().split(" ");
                            return tglsplit[0]+"\n"+tglsplit[1];
                        }
                    }

                }
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();

        rightAxis.setEnabled(false);

        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // Battery reports keep the automatic y range. Fuel is fixed to 0–100, temperature and
        // speed to 0 up to max plus 10, so a top speed of 72 gives 0–82.
        if (nJenis != 2){
            float nMax = 100;
            if (nJenis != 0){
                nMax = max + 10;
            }
            leftAxis.setAxisMaximum(nMax);
            leftAxis.setAxisMinimum(0f);
        }

        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Rounds to two decimals, then reparses through Double, so 3.14159 shows "3.14"
                // and 10 shows "10.0". The comma swap lets the parse work where the locale writes
                // commas.
                DecimalFormat df2 = new DecimalFormat("#.##");
                return ""+Double.parseDouble(df2.format(value).replace(",","."))+cSatuan;
            }
        });





        LimitLine hightWarning = new LimitLine(9f, "Index 10");
        hightWarning.setLineWidth(4f);

        hightWarning.enableDashedLine(10f, 10f, 0f);
        hightWarning.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        hightWarning.setTextSize(10f);


        // Limits come from the selected vehicle's own settings; a null limit becomes 0, and
        // non-numeric text makes parseFloat throw.
        MobilGS mobilGS = MobilBUS.getInstance().getVaMobil().get(mView.spnMobil.getSelectedItemPosition());
        float nBatasTempAtas = mobilGS.getTempatas() == null ? 0 : Float.parseFloat(mobilGS.getTempatas());
        float nBatasTempBawah = mobilGS.getTempbawah() == null ? 0 : Float.parseFloat(mobilGS.getTempbawah());

        LimitLine hightTempAtas = new LimitLine(nBatasTempAtas, "Upper Limit");
        hightTempAtas.setLineWidth(4f);
        hightTempAtas.enableDashedLine(10f, 10f, 0f);
        hightTempAtas.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        hightTempAtas.setTextSize(10f);

        LimitLine lowWarnin = new LimitLine(nBatasTempBawah, "Lower Limit");
        lowWarnin.setLineWidth(4f);
        lowWarnin.enableDashedLine(10f, 10f, 0f);
        lowWarnin.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lowWarnin.setTextSize(10f);

        leftAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Temperature draws the vehicle's upper and lower limits, speed draws the speed limit from
        // the records, and battery and fuel add no lines.
        if (nJenis == 1){
            // Clears the lines of an earlier fetch, so only the current vehicle's limits are drawn.
            leftAxis.removeAllLimitLines();
            leftAxis.addLimitLine(hightTempAtas);
            leftAxis.addLimitLine(lowWarnin);
        }else if (nJenis == 3){
            FuncApp.showLog("Atas "+nSpeedLimit);
            LimitLine hightSpeedAjas = new LimitLine(nSpeedLimit, "Speed Limit");
            FuncApp.showLog(String.valueOf(nSpeedLimit));
            hightSpeedAjas.setLineWidth(4f);
            hightSpeedAjas.enableDashedLine(10f, 10f, 0f);
            hightSpeedAjas.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            hightSpeedAjas.setTextSize(10f);

            leftAxis.removeAllLimitLines();
            leftAxis.addLimitLine(hightSpeedAjas);
        }

        // The marker gets the same history list and unit, so tapping a point can show that record
        // with its unit.
        MyPopUpDiagram popUpDiagram = new MyPopUpDiagram(this,R.layout.custom_marker_view,vaHistori,cSatuan);

        popUpDiagram.setChartView(chart);
        chart.setMarker(popUpDiagram);

        // The x animation replays on each fetch.
        chart.animateX(1500);
        chart.getLegend().setForm(Legend.LegendForm.LINE);


    }

    /**
     * Empties any data from an earlier fetch, then builds one filled, dashed, black data set from
     * vaEntry and makes it the chart's only data. The empty label keeps the legend entry without
     * text.
     */
    private void setData() {
        // The chart has no data before the first successful fetch, hence the null check.
        if(chart != null && chart.getData() != null) {
            chart.getData().clearValues();
            chart.getData().notifyDataChanged();

            chart.notifyDataSetChanged();
            chart.invalidate();
        }

        LineDataSet set1;


        set1 = new LineDataSet(vaEntry, "");

        set1.setDrawIcons(false);

        set1.setDrawValues(false);

        set1.enableDashedLine(10f, 5f, 0f);
        set1.setDrawCircles(false);
        set1.setColor(Color.BLACK);
        set1.setCircleColor(Color.BLACK);
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);

        set1.setFormLineWidth(1f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(15.f);

        set1.setValueTextSize(9f);

        set1.enableDashedHighlightLine(10f, 5f, 0f);

        set1.setDrawFilled(true);


        set1.setFillColor(Color.parseColor("#FF1C6BBA"));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets

        // create a data object with the data sets
        LineData data = new LineData(dataSets);

        // set data
        chart.setData(data);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes the screen; any other item is also reported as handled by
        // returning true.
        if (id == android.R.id.home) {
            finish();
            return  true;
        }

        return true;
    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The tag comes from the show call in initDate; the picker's month is zero-based, so March
        // arrives as 2 and is stored as 3.
        if (view.getTag().equals("datefrom")){
            cDateAwal = year + "-" + Func.getTimeNumber(monthOfYear+1)+"-"+Func.getTimeNumber(dayOfMonth);

            mView.etFrom.setText(cDateAwal);
        }else{
            cDateAkhir = year + "-" + Func.getTimeNumber(monthOfYear+1)+"-"+Func.getTimeNumber(dayOfMonth);

            mView.etTo.setText(cDateAkhir);
        }
    }
}
