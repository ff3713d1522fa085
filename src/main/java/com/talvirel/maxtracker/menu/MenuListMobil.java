/*
 * Shows the customer's cars in a vertical RecyclerView and keeps that list current. doLoadMobil
 * fetches the list from the server when the activity is created, on every resume and on OnRefresh,
 * replaces the shown list and copies it into the shared MobilBUS list. A "SERVICE_GPS" broadcast
 * rebuilds the shown list from that shared list, except while a search is active. HomeActivity
 * drives category choice, search and refresh through the SpnClick callbacks. onCreateView must run
 * before onActivityCreated, since every view access goes through the binding it creates.
 */
package com.talvirel.maxtracker.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.component.adapter.MobilListAdapter;
import com.talvirel.maxtracker.component.entitas.MobilGS;
import com.talvirel.maxtracker.databinding.FragmentMenuListMobilBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MenuListMobil extends Fragment implements HomeActivity.SpnClick {

    FragmentMenuListMobilBinding m;
    MobilListAdapter mAdapter;
    /**
     * The adapter is built on this very instance, so the code only clears and refills it in place
     * and then notifies the adapter.
     */
    ArrayList<MobilGS> vaMobil;
    Gson gson;
    /**
     * Stays 0 in this class; it is only handed to the adapter constructor.
     */
    private int nYopo=0;
    private IntentFilter intentFilter;
    /**
     * True while the search query is non-empty; it keeps GPS broadcasts from overwriting the
     * filtered rows.
     */
    public boolean isSearching = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m = DataBindingUtil.inflate(inflater, R.layout.fragment_menu_list_mobil, container, false);
        return m.getRoot();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created before the adapter so that the adapter receives this instance.
        vaMobil = new ArrayList<>();
        gson = new Gson();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        m.rvMobil.setHasFixedSize(true);
        m.rvMobil.setLayoutManager(mLayoutManager);
        mAdapter = new MobilListAdapter(vaMobil, getActivity(), nYopo);
        m.rvMobil.setAdapter(mAdapter);
        doLoadMobil();

        intentFilter = new IntentFilter();
        intentFilter.addAction("SERVICE_GPS");
        intentFilter.addAction("shareCar");
        // Listens for both actions; onReceive tells them apart.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // basically, this is to reload the fragment/tab when user go back from menu detail

        doLoadMobil();
        // getActivity() returns null once the fragment is detached, so registration is skipped
        // then.
        if (getActivity()!=null) {
            // restart broadcast receiver
            getActivity().registerReceiver(broadcastReceiver, intentFilter);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (getActivity()!=null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
    }

    /*
    this for refresh data, get new from server
     */
    private void doLoadMobil() {

        // Request body holds the cached customer id under "idcustomer", read through Func.aCfg.
        Map<String, String> vaData = new HashMap<>();
        FuncApp.showLog("ID Customer "+ Func.aCfg(Config.CACHE_IDCUSTOMER, getActivity()));

        vaData.put("engine","");

        vaData.put("idcustomer", Func.aCfg(Config.CACHE_IDCUSTOMER, getActivity()));
        // The loading layer stays up until onFinish, which hides it whether the request succeeded
        // or failed.
        m.lyLoading.setVisibility(View.VISIBLE);

        new FuncHTTP.sendRequest(getActivity(), vaData, Config.HTTP_URL_LOADMOBIL, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {
                m.lyLoading.setVisibility(View.GONE);
                if (cResponse != null) {

                    try {
                        // Strips HTML line-break markup so that it does not reach the JSON parser.
                        cResponse = cResponse.replace("<br />", "");
                        Type listType = new TypeToken<ArrayList<MobilGS>>() {
                        }.getType();

                        ArrayList<MobilGS> tempMobil;
                        tempMobil = gson.fromJson(cResponse, listType);

                        // A null or empty result leaves both the shown list and the shared list as
                        // they were, so a body of "[]" keeps the old cars on screen.
                        if (tempMobil != null) {
                            if (tempMobil.size() > 0) {
                                vaMobil.clear();
                                vaMobil.addAll(tempMobil);
                                mAdapter.notifyDataSetChanged();

                                // Mirrors the fresh list into MobilBUS so that the broadcast
                                // receiver can rebuild the view from it later.
                                MobilBUS.getInstance().getVaMobil().clear();
                                MobilBUS.getInstance().getVaMobil().addAll(vaMobil);
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        // On a parse failure the list is left untouched, and the request map, raw
                        // response and exception go to Func.sendCustomKeys.
                        Func.sendCustomKeys(getActivity(),gson.toJson(vaData), cResponse ,e);
                    }

                } else {
                    // A null response shows a readable error toast; any exception thrown while
                    // showing it is swallowed.
                    try {
                        FuncApp.showToast(FuncHTTP.getReadableErrorMsg(error), getActivity());
                    }catch (Exception ignore){

                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }


    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Rebuilds the rows from the shared MobilBUS list, which can differ from the last
            // server load; a search in progress blocks this.
            if (intent.getAction()!= null && intent.getAction().contains("SERVICE_GPS") && !isSearching ) {
                vaMobil.clear();
                vaMobil.addAll(MobilBUS.getInstance().getVaMobil());
                mAdapter.notifyDataSetChanged();
            }else if (intent.getAction().contains("shareCar")){

                FuncApp.showLog("masukkkk 2");
            }

        }
    };


    /**
     * Stores the chosen category index in MobilBUS and redraws. The null check covers a call that
     * arrives before onActivityCreated has built the adapter.
     */
    @Override
    public void OnClick(int pos) {

        MobilBUS.getInstance().setnCategori(pos);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnSearch(String cQuery) {

        // Filtering runs through the adapter's Filter. An empty query clears isSearching, so GPS
        // refreshes resume.
        Filter filterMobil = mAdapter.getFilter();
        filterMobil.filter(cQuery);

        isSearching = cQuery.length() > 0;

    }

    @Override
    public void OnRefresh() {
        doLoadMobil();
    }
}
