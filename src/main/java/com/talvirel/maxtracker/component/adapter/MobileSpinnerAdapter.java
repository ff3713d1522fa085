/*
 * Fills a spinner with cars, showing each car's type and plate. getItem returns the MobilGS
 * itself, and BaseAdapter's default drop-down view reuses getView, so both the closed and open
 * spinner use this layout.
 */
package com.talvirel.maxtracker.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvirel.maxtracker.component.entitas.MobilGS;
import com.talvirel.maxtracker.databinding.ItamMobilSpinnerBinding;

import java.util.ArrayList;

public class MobileSpinnerAdapter extends BaseAdapter {

    private ArrayList<MobilGS> datamobil;
    private Context context;

    public MobileSpinnerAdapter(ArrayList<MobilGS> datamobil, Context context) {
        this.datamobil = datamobil;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datamobil.size();
    }


    @Override
    public MobilGS getItem(int i) {
        return datamobil.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids do not tell cars apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored, so a new binding is inflated on every call.
        ItamMobilSpinnerBinding mView = ItamMobilSpinnerBinding.inflate(LayoutInflater.from(context), parent, false);

        MobilGS mobilGS = datamobil.get(position);
        mView.tvJenisCar.setText(mobilGS.getJenis());
        mView.tvNopol.setText(mobilGS.getNopol());

        return mView.getRoot();
    }
}
