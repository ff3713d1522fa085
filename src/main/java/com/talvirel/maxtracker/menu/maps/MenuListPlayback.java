/*
 * Shows a vehicle's travel history for a date and time range passed in the launching intent.
 * loadHistory posts the car id and the start and end stamps to a report URL and parses the JSON
 * reply into ListTravelGS items held in vaHistory. The getAddress task then turns each item into a
 * ListHistoryGS appended to vaData, the list the adapter was built with, and refreshes the adapter
 * on the UI thread. A shimmer placeholder covers the list from the request until the load ends,
 * whether it succeeds, comes back empty, fails or is cancelled.
 */
package com.talvirel.maxtracker.menu.maps;

import android.annotation.SuppressLint;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.adapter.HistoriPlayback;
import com.talvirel.maxtracker.component.entitas.ListHistoryGS;
import com.talvirel.maxtracker.component.entitas.ListTravelGS;
import com.talvirel.maxtracker.databinding.ActivityMenuListPlaybackBinding;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MenuListPlayback extends AppCompatActivity {

    private ActivityMenuListPlaybackBinding m;
    private ArrayList<ListTravelGS> vaHistory;
    private ArrayList<ListHistoryGS> vaData;
    private HistoriPlayback mAdpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m = DataBindingUtil.setContentView(this, R.layout.activity_menu_list_playback);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if(getSupportActionBar()!=null){
            getSupportActionBar().setTitle("Travel Vehicle");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        vaHistory = new ArrayList<>();
        vaData = new ArrayList<>();
        LinearLayoutManager vlyHistory = new LinearLayoutManager(getApplicationContext());
        vlyHistory.setOrientation(LinearLayoutManager.VERTICAL);
        m.rvHistory.setHasFixedSize(true);
        m.rvHistory.setLayoutManager(vlyHistory);
        // vaData is handed to the adapter here and only filled in place later, so results reach
        // the screen through notifyDataSetChanged and not through a new adapter.
        mAdpater = new HistoriPlayback(vaData,new Geocoder(getApplicationContext(), Locale.getDefault()));
        m.rvHistory.setAdapter(mAdpater);

        // The request starts only after the adapter is attached, so the callback always has a list
        // and adapter to fill.
        loadHistory();
    }

    /**
     * Swaps the placeholder for the list. It is called on every finishing path of loadHistory:
     * after the background conversion, on an empty or unparsable reply, and on a failed request.
     */
    void hideShimmer(){
        m.shimmerViewContainer.setVisibility(View.GONE);
        m.shimmerViewContainer.stopShimmerAnimation();
        m.rvHistory.setVisibility(View.VISIBLE);
    }

    private void loadHistory(){
        Map<String, String> params = new HashMap<>();
        params.put("idcar", getIntent().getStringExtra("idcar"));
        // Each stamp is the date extra and the time extra joined by one space, e.g. date D and
        // time T are sent as "D T".
        params.put("datetimeawal", getIntent().getStringExtra("cDate1")+" "+getIntent().getStringExtra("cTime1"));
        params.put("datetimeakhir", getIntent().getStringExtra("cDate2")+" "+getIntent().getStringExtra("cTime2"));
        params.put("isTravel", "1");

        // The placeholder is shown and the list hidden before the request goes out, so the old
        // list is not visible while loading.
        m.shimmerViewContainer.startShimmerAnimation();
        m.shimmerViewContainer.setVisibility(View.VISIBLE);
        m.rvHistory.setVisibility(View.GONE);
        new FuncHTTP.sendRequest(
            getApplicationContext(),
            params,
            Config.HTTP_URL_LOADREPORTLISTPARK,
            Config.DEFAULT_TIMEOUT_TRX,
            new FuncHTTP.sendRequest.Permintaan() {
                @Override
                public void onFinish(String cResponse, VolleyError error) {
                    FuncApp.showLog("Data GPRS tas "+cResponse);
                    if(cResponse!=null){
                        // The TypeToken keeps the full generic type ArrayList<ListTravelGS>, which
                        // Gson needs to build list elements of the right class.
                        Type type = new TypeToken<ArrayList<ListTravelGS>>(){}.getType();
                        ArrayList<ListTravelGS> mData = new Gson().fromJson(cResponse,type);
                        // A null result, which Gson gives for an empty reply, is treated as a
                        // failed load and shows a toast.
                        if(mData!=null){

                            // Cleared first so a repeated load replaces the previous travel list
                            // instead of adding to it.
                            vaHistory.clear();
                            if(mData.size()>0){
                                vaHistory.addAll(mData);

                                // The conversion runs off the main thread. The shimmer stays
                                // visible until the task's onPostExecute hides it.
                                new getAddress().execute();
                            }else{
                                hideShimmer();
                            }

                        }else{
                            hideShimmer();
                            FuncApp.showToast("Gagal memuat daftar mobil",getApplicationContext());
                        }
                    }else{
                        hideShimmer();
                        // A null response means the request failed, so the readable error is shown
                        // in a dialog with only an OK button, whose click handler does nothing.
                        new FuncApp.OkNoDialog(MenuListPlayback.this,null,FuncHTTP.getReadableErrorMsg(error),null,"OK").setOnFinish(new FuncApp.OkNoDialog.ButtonClick() {
                            @Override
                            public void onClick(Boolean isOKButton) {

                            }
                        });
                    }
                }

                @Override
                public void onCancel() {
                    // Same three steps as hideShimmer, so a cancelled request leaves the list
                    // visible and not the placeholder.
                    m.shimmerViewContainer.setVisibility(View.GONE);
                    m.shimmerViewContainer.stopShimmerAnimation();
                    m.rvHistory.setVisibility(View.VISIBLE);
                }
            });
    }

    /**
     * The toolbar back arrow closes the screen. Every other item is also reported as handled.
     */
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
     * Background step of the load. doInBackground appends one converted entry to vaData for each
     * travel item in vaHistory. onPostExecute runs on the UI thread and hides the placeholder
     * before telling the adapter the data changed.
     */
    @SuppressLint("StaticFieldLeak")
    class getAddress extends AsyncTask<Void,Void,Void>{

        int nParkDurTMP=0;

        @Override
        protected Void doInBackground(Void... voids) {

            if(vaHistory.size()>0){
                for(int i=0;i<vaHistory.size(); i++){
                    vaData.add(vaHistory.get(i).toHistory());
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            hideShimmer();
            mAdpater.notifyDataSetChanged();
        }
    }

}
