/*
 * Lists a customer's notices. onCreateView inflates the bound layout, and onViewCreated then
 * builds an empty NoticeGS list, gives it to NoticeAdapter, attaches the adapter to a vertical
 * RecyclerView and calls loadNotice. loadNotice shows a shimmer placeholder in place of the list
 * and sends the stored customer id to Config.HTTP_URL_LOADNOTICECUSTOMER through
 * FuncHTTP.sendRequest. The callback parses the reply into NoticeGS items, appends them and
 * refreshes the adapter, or shows a toast when there is no reply or it can't be parsed.
 */
package com.talvirel.maxtracker.menu.alarm_notice.ui.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.adapter.NoticeAdapter;
import com.talvirel.maxtracker.component.entitas.NoticeGS;
import com.talvirel.maxtracker.databinding.FragmentNoticeBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NoticeFragment extends Fragment {

    private NoticeAdapter mAdapter;
    /**
     * Shared with the adapter: the callback appends here and then notifies the adapter.
     */
    private ArrayList<NoticeGS> vaNoticeGS;

    private Gson gson;

    /**
     * Set in onCreateView; onViewCreated and the request callback both use it, so neither may run
     * before inflation.
     */
    FragmentNoticeBinding mView;

    @Override
    public void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);
    }

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new list per view creation, so rows from an earlier view are not carried over.
        vaNoticeGS = new ArrayList<>();
        mAdapter = new NoticeAdapter(vaNoticeGS);
        mView.rvNotice.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mView.rvNotice.setLayoutManager(mLayoutManager);
        mView.rvNotice.setAdapter(mAdapter);

        gson = new Gson();

        loadNotice();
    }

    private void loadNotice() {
        Map<String,String> params = new HashMap<>();
        // Placeholder while loading; each branch of onFinish stops it and hides it.
        mView.shimmerViewContainer.startShimmerAnimation();
        mView.shimmerViewContainer.setVisibility(View.VISIBLE);
        mView.rvNotice.setVisibility(View.GONE);


        // idcustomer is the only parameter, read through Func.aCfg under Config.CACHE_IDCUSTOMER.
        params.put("idcustomer", Func.aCfg(Config.CACHE_IDCUSTOMER, getActivity()));

        new FuncHTTP.sendRequest(getActivity(), params, Config.HTTP_URL_LOADNOTICECUSTOMER, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {

                // Shown before the reply is checked, so the list appears even when the load fails.
                mView.rvNotice.setVisibility(View.VISIBLE);
                FuncApp.showLog("rudiii "+ cResponse );
                if(cResponse != null) {
                    TypeToken<ArrayList<NoticeGS>> token = new TypeToken<ArrayList<NoticeGS>>() {
                    };

                    // Gson yields null for an empty body, and a body that is not JSON is taken as
                    // null too, which leads to the toast branch.
                    ArrayList<NoticeGS> array;
                    try {
                        array = gson.fromJson(cResponse, token.getType());
                    } catch (JsonSyntaxException e) {
                        array = null;
                    }


                    mView.shimmerViewContainer.stopShimmerAnimation();
                    mView.shimmerViewContainer.setVisibility(View.GONE);

                    if (array != null) {
                        // Appends to the rows already present rather than replacing them.
                        vaNoticeGS.addAll(array);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        FuncApp.showToast("Gagal memuat geofence " + cResponse, getActivity());
                    }

                }
                else{
                    // With no response, the toast text comes from FuncHTTP.getReadableErrorMsg
                    // applied to the error.
                    mView.shimmerViewContainer.stopShimmerAnimation();
                    mView.shimmerViewContainer.setVisibility(View.GONE);
                    FuncApp.showToast(FuncHTTP.getReadableErrorMsg(error), getActivity());
                }
            }

            // Nothing is undone on cancel, so the shimmer stays on and the list stays hidden.
            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root itself.
        mView = DataBindingUtil.inflate(inflater, R.layout.fragment_notice, container, false);
        return mView.getRoot();
    }
}
