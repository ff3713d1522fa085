/*
 * Shows a customer's alarms in a vertical list. onCreateView inflates the bound layout, then
 * onActivityCreated builds an empty list, hands it to AlarmAdapter, attaches the adapter to the
 * RecyclerView and calls loadAlarm. loadAlarm hides the list behind a shimmer placeholder and
 * posts the stored customer id to Config.HTTP_URL_LOADALARMCUSTOMER through FuncHTTP.sendRequest.
 * Its callback parses the reply into AlarmGS items, appends them to the list the adapter was built
 * with and refreshes it, or shows a toast when the reply is missing or can't be parsed.
 */
package com.talvirel.maxtracker.menu.alarm_notice.ui.alarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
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
import com.talvirel.maxtracker.databinding.FragmentMenuListAlarmBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MenuListAlarmFragment extends Fragment {

    private Gson gson;
    private AlarmAdapter mAdapter;
    /**
     * Set by onCreateView; onActivityCreated and the request callback both read it, so both depend
     * on the view having been inflated first.
     */
    private FragmentMenuListAlarmBinding mView;
    /**
     * Filled by the load callback, which only tells the adapter that the data changed, so the rows
     * shown come from the list passed to the adapter's constructor.
     */
    private ArrayList<AlarmGS> vaAlarm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = DataBindingUtil.inflate(inflater, R.layout.fragment_menu_list_alarm, container, false);
        return mView.getRoot();
    }

    @Override
    public void onActivityCreated( @Nullable Bundle save) {
        super.onActivityCreated(save);

        // A new list is made each time, so a re-created view starts empty before loading again.
        vaAlarm = new ArrayList<>();
        mAdapter = new AlarmAdapter(vaAlarm);
        gson = new Gson();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), mLayoutManager.getOrientation());
        mView.rvAlarm.setHasFixedSize(true);
        mView.rvAlarm.setLayoutManager(mLayoutManager);
        mView.rvAlarm.setAdapter(mAdapter);
        loadAlarm();
    }


    private void loadAlarm(){

        Map<String,String> params = new HashMap<>();
        // The shimmer stands in for the list while the request is under way; both branches of
        // onFinish stop it and hide it again.
        mView.shimmerViewContainer.startShimmerAnimation();
        mView.shimmerViewContainer.setVisibility(View.VISIBLE);
        mView.rvAlarm.setVisibility(View.GONE);

        // The request carries one parameter, idcustomer, read through Func.aCfg under
        // Config.CACHE_IDCUSTOMER.
        params.put("idcustomer", Func.aCfg(Config.CACHE_IDCUSTOMER, getActivity()));

        new FuncHTTP.sendRequest(getActivity(), params, Config.HTTP_URL_LOADALARMCUSTOMER, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {

                // The list is made visible before the reply is checked, so on failure it shows
                // whatever rows it already held.
                mView.rvAlarm.setVisibility(View.VISIBLE);


                FuncApp.showLog("resss "+ cResponse );
                // A null response is the failure case; the error is then turned into readable text
                // for the toast.
                if(cResponse != null) {
                    TypeToken<ArrayList<AlarmGS>> token = new TypeToken<ArrayList<AlarmGS>>() {
                    };

                    // Gson yields null for an empty body, and a body that is not JSON is taken as
                    // null too, which takes the toast branch below.
                    ArrayList<AlarmGS> array;
                    try {
                        array = gson.fromJson(cResponse, token.getType());
                    } catch (JsonSyntaxException e) {
                        array = null;
                    }

                    mView.shimmerViewContainer.stopShimmerAnimation();
                    mView.shimmerViewContainer.setVisibility(View.GONE);

                    if (array != null) {
                        // Rows are appended, not replaced: a reply of 3 alarms into a list already
                        // holding 2 leaves 5.
                        vaAlarm.addAll(array);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        FuncApp.showToast("Gagal memuat geofence " + cResponse, getActivity());
                    }
                }
                else{
                    mView.shimmerViewContainer.stopShimmerAnimation();
                    mView.shimmerViewContainer.setVisibility(View.GONE);
                    FuncApp.showToast(FuncHTTP.getReadableErrorMsg(error), getActivity());
                }

            }

            // Cancelling does nothing here, so the shimmer keeps running and the list stays
            // hidden.
            @Override
            public void onCancel() {

            }
        });


    }

}
