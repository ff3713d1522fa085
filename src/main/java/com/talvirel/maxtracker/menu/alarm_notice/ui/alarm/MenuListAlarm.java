/*
 * Lists alarm reports for the cached customer and, when the "car" extra is present, also sends
 * that car id in the request. The toolbar title includes the "nopol" extra when given. onCreate
 * sets up the RecyclerView over vaAlarm and calls loadAlarm once. loadAlarm shows a shimmer
 * placeholder while the request runs, then appends the parsed AlarmGS list or shows a toast.
 */
package com.talvirel.maxtracker.menu.alarm_notice.ui.alarm;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.adapter.AlarmAdapter;
import com.talvirel.maxtracker.component.entitas.AlarmGS;
import com.talvirel.maxtracker.databinding.ActivityMenuListAlarmBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MenuListAlarm extends AppCompatActivity {
    private ActivityMenuListAlarmBinding mView;
    /**
     * The adapter is built on this instance; it is only appended to and never replaced.
     */
    private ArrayList<AlarmGS> vaAlarm;
    private Gson gson;
    private AlarmAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = DataBindingUtil.setContentView(this, R.layout.activity_menu_list_alarm);
        vaAlarm = new ArrayList<>();
        mAdapter = new AlarmAdapter(vaAlarm);
        gson = new Gson();

        FuncApp.showLog("test");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null){
            String nopol = getIntent().getStringExtra("nopol");
            // With nopol "X1" the title reads "Alarm Report - X1"; without the extra it is just
            // "Alarm Report".
            String cTitle = nopol != null ? "Alarm Report - "+ nopol : "Alarm Report";
            getSupportActionBar().setTitle(cTitle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), layoutManager.getOrientation());

        mView.rvAlarm.setHasFixedSize(true);
        mView.rvAlarm.setLayoutManager(layoutManager);
        mView.rvAlarm.setAdapter(mAdapter);

        loadAlarm();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Home item finishes the activity; every item returns true, so all selections count as
        // handled.
        switch (item.getItemId()){
            case  android.R.id.home:
                this.finish();
        }
        return true;
    }

    private void loadAlarm(){
        Map<String, String> vaData = new HashMap<>();

        mView.shimmerViewContainer.startShimmerAnimation();
        mView.shimmerViewContainer.setVisibility(View.VISIBLE);
        mView.rvAlarm.setVisibility(View.GONE);
        String cIdMobil = getIntent().getStringExtra("car");

        // "idcar" is sent only when the "car" extra is present; otherwise only "idcustomer" is
        // sent.
        if(cIdMobil != null) vaData.put("idcar",cIdMobil);

        vaData.put("idcustomer", Func.aCfg(Config.CACHE_IDCUSTOMER, getApplicationContext()));

        FuncApp.showLog("respps test " + cIdMobil + " " + Func.aCfg(Config.CACHE_IDCUSTOMER, getApplicationContext()) + " " + Config.HTTP_URL_LOADALARMCUSTOMER);

        new FuncHTTP.sendRequest(getApplicationContext(), vaData, Config.HTTP_URL_LOADALARMCUSTOMER, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {
                // The list is made visible on every outcome, including failure, where it keeps
                // whatever it already held.
                mView.rvAlarm.setVisibility(View.VISIBLE);

                FuncApp.showLog("resss " + cResponse);
                if(cResponse != null){
                    Type listType = new TypeToken<ArrayList<AlarmGS>>() {
                    }.getType();

                    ArrayList<AlarmGS> tempGeofence;
                    // A parse failure is turned into null, so it takes the same toast path as a
                    // null parse result.
                    try {
                        tempGeofence = gson.fromJson(cResponse, listType);
                    } catch (JsonSyntaxException e) {
                        tempGeofence = null;
                    }

                    mView.shimmerViewContainer.stopShimmerAnimation();
                    mView.shimmerViewContainer.setVisibility(View.GONE);
                    if(tempGeofence != null){
                        // Results are appended rather than replacing the list; since loadAlarm
                        // runs once, from onCreate, the list starts empty.
                        vaAlarm.addAll(tempGeofence);
                        mAdapter.notifyDataSetChanged();

                    }else{
                        // A null parse result, such as from an empty body, or a body that is not
                        // JSON shows the raw response in the toast.
                        FuncApp.showToast("Gagal memuat geofence "+ cResponse , getApplicationContext());
                    }

                }else{
                    // loading failed
                    mView.shimmerViewContainer.stopShimmerAnimation();
                    // A null response stops the placeholder and shows a readable message built
                    // from the Volley error.
                    mView.shimmerViewContainer.setVisibility(View.GONE);
                    FuncApp.showToast(FuncHTTP.getReadableErrorMsg(error), getApplicationContext());
                }
            }

            @Override
            public void onCancel() {

            }
        });

    }

}
