/*
 * Lists the customer's geofences from the server, and its floating button opens DetailGeofence.
 * loadGeofence posts the customer id and a limit value, parses the JSON array with Gson and hands
 * it to checkAddress. checkAddress then refills vaGeo on the main thread and refreshes the
 * adapter. Scrolling to the end of the list, and each resume after the first load, add 20 to
 * nLimit and reload. The loading flag blocks further scroll-triggered loads until a response
 * arrives.
 */
package com.talvirel.maxtracker.menu.geofence;

import android.content.Intent;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.adapter.GeofenceAdapter;
import com.talvirel.maxtracker.component.entitas.GeoenceGS;
import com.talvirel.maxtracker.databinding.ActivityMenuGeofenceBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MenuGeofence extends AppCompatActivity {

    ActivityMenuGeofenceBinding mView;
    ArrayList<GeoenceGS> vaGeo;
    Gson gson;
    GeofenceAdapter mAdapter;
    /**
     * Scroll metrics read from the layout manager to detect when the last item is on screen.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * While true, reaching the end of the list may start a load. It is set false when a scroll
     * load starts and true again after a response for a non-zero limit.
     */
    private boolean loading = true;
    Geocoder geocoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = DataBindingUtil.setContentView(this, R.layout.activity_menu_geofence);


        setSupportActionBar(findViewById(R.id.toolbar));
        FloatingActionButton fab =  findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), DetailGeofence.class));
            }
        });

        // checkAddress refills this same list and then calls notifyDataSetChanged on the adapter
        // built from it.
        vaGeo = new ArrayList<>();
        mAdapter = new GeofenceAdapter(vaGeo);
        gson = new Gson();
        // The request is asynchronous, so the RecyclerView is fully set up below before any
        // response is handled.
        loadGeofence();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(),
                layoutManager.getOrientation());

        mView.rvGeo.setHasFixedSize(true);
        mView.rvGeo.addItemDecoration(dividerItemDecoration);
        mView.rvGeo.setLayoutManager(layoutManager);
        mView.rvGeo.setAdapter(mAdapter);

        geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        // Pull-to-refresh is disabled; the refresh spinner only shows that a later page is
        // loading.
        mView.swipeRefresh.setEnabled(false);
        mView.rvGeo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked. With 20 items, 8 on screen and the first
                // visible at position 12, 8 + 12 >= 20 triggers a load with nLimit raised to 20.
                if (dy > 0) {
                    FuncApp.showLog("limit " + nLimit);
                    //Scrolling down
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            nLimit = nLimit + 20;
                            FuncApp.showLog("limit " + nLimit);
                            loadGeofence();
                            FuncApp.showLog("assuuu8uu scroll");
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first loadGeofence in onCreate sets fist to false, so the first onResume does
        // nothing. Each later resume, such as a return from DetailGeofence, raises the limit by 20
        // and reloads.
        if (!fist) {
            nLimit = nLimit + 20;
            loadGeofence();
        }
    }

    /**
     * Sent as "limit". A value of 0 marks the first load, which shows the shimmer; any larger
     * value shows the refresh spinner instead.
     */
    int nLimit = 0;
    boolean fist = true;
    private void loadGeofence() {
        fist = false;
        FuncApp.showLog("assuuu8uu limit  " + nLimit);
        Map<String, String> maPost = new HashMap<>();
        if (nLimit == 0) {
            mView.shimmerViewContainer.startShimmerAnimation();
            mView.shimmerViewContainer.setVisibility(View.VISIBLE);
            mView.rvGeo.setVisibility(View.GONE);
        } else {
            mView.swipeRefresh.setRefreshing(true);
            FuncApp.showLog("assuuu8uu c");
        }

        // The customer id comes from the cached config and identifies whose geofences are
        // returned.
        maPost.put("idcustomer", Func.aCfg(Config.CACHE_IDCUSTOMER, getApplicationContext()));
        maPost.put("limit", String.valueOf(nLimit));
        FuncApp.showLog("ayaya " + gson.toJson(maPost));

        new FuncHTTP.sendRequest(getApplicationContext(), maPost,
                Config.HTTP_URL_LOADGEOFENCE,
                Config.DEFAULT_TIMEOUT_TRX,
                new FuncHTTP.sendRequest.Permintaan() {
                    @Override
                    public void onFinish(String cResponse, VolleyError errorMsg) {
                        mView.rvGeo.setVisibility(View.VISIBLE);
                        FuncApp.showLog("assuuu8uu a " + cResponse);
                        // A null response means the request failed and the Volley error is shown.
                        // A body that Gson parses to null, or cannot parse, is reported with the raw
                        // text.
                        if (cResponse != null) {
                            TypeToken<ArrayList<GeoenceGS>> token = new TypeToken<ArrayList<GeoenceGS>>() {
                            };
                            ArrayList<GeoenceGS> vaBus;
                            try {
                                // Malformed JSON is caught and handled like a body that parses to
                                // null.
                                vaBus = gson.fromJson(cResponse, token.getType());
                            } catch (JsonSyntaxException e) {
                                vaBus = null;
                            }

                            // Any parsed list, even an empty one, goes to checkAddress, which
                            // stops the shimmer when it finishes.
                            if (vaBus != null)
                                new checkAddress().execute(vaBus);
                            else {
                                mView.shimmerViewContainer.stopShimmerAnimation();
                                mView.shimmerViewContainer.setVisibility(View.GONE);
                                FuncApp.showToast("Gagal memuat geofence "+cResponse, getApplicationContext());
                            }
                        } else {
                            mView.shimmerViewContainer.stopShimmerAnimation();
                            mView.shimmerViewContainer.setVisibility(View.GONE);
                            FuncApp.showToast(FuncHTTP.getReadableErrorMsg(errorMsg), getApplicationContext());
                        }

                        FuncApp.showLog("assuuu8uu");
                        if (mView.swipeRefresh.isRefreshing())
                            mView.swipeRefresh.setRefreshing(false);

                        // The flag is re-armed only after a non-zero limit. After the first load
                        // it still holds its initial true value.
                        if (nLimit > 0)
                            loading = true;
                    }

                    @Override
                    public void onCancel() {

                    }
                }
        );
    }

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
     * Copies a non-empty response into vaGeo, replacing the old contents, on the main thread in
     * onPostExecute, as the adapter shows vaGeo. An empty response leaves the current list and
     * returns null, so onPostExecute only hides the shimmer and skips the adapter refresh.
     */
    private class checkAddress extends AsyncTask<Object, Object, Object> {
        @Override
        protected Object doInBackground(Object[] objects) {
            // The cast is unchecked; the only caller passes the list parsed in loadGeofence.
            ArrayList<GeoenceGS> vaGeoResp = (ArrayList) objects[0];
            if (vaGeoResp.size() > 0) {
                return vaGeoResp;
            } else
                return null;

        }

        @Override
        protected void onPostExecute(Object s) {
            super.onPostExecute(s);
            mView.shimmerViewContainer.stopShimmerAnimation();
            mView.shimmerViewContainer.setVisibility(View.GONE);
            if (s != null) {
                vaGeo.clear();
                // The old items were cleared just above, so after this loop the list shows exactly
                // the latest response.
                for(GeoenceGS mGeo : (ArrayList<GeoenceGS>) s){
                    vaGeo.add(mGeo);
                    FuncApp.showLog("sajajajs");
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
