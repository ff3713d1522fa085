/*
 * Supplies rows for a spinner or list, each showing an image that Glide loads from Config.HTTP_URL
 * joined with one icon path from the list. Each row's text view gets the path without the
 * "Icon/Object/" prefix but stays hidden, so only the image is visible.
 */
package com.talvirel.maxtracker.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;

import java.util.ArrayList;

public class CarIconAdapter extends BaseAdapter {

    private ArrayList<String> vaIcon;
    private Context context;

    public CarIconAdapter(ArrayList<String> vaIcon, Context context) {
        this.vaIcon = vaIcon;
        this.context = context;
    }

    @Override
    public int getCount() {
        return vaIcon.size();
    }

    @Override
    public Object getItem(int position) {
        return vaIcon.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so the ids cannot tell items apart.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the given convertView is ignored; inflating with
        // a null root means the layout's root layout parameters are not applied.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner_image,null);

        ImageView imgCar = convertView.findViewById(R.id.imgCar);
        TextView tvCar = convertView.findViewById(R.id.tvCar);
        tvCar.setVisibility(View.GONE);
        String icon = vaIcon.get(position);
        // For example, the icon "Icon/Object/car.png" loads Config.HTTP_URL followed by that path
        // and sets the hidden text to "car.png".
        String url = Config.HTTP_URL + icon;
        Glide.with(context).load(url).into(imgCar);
        tvCar.setText(icon.replace("Icon/Object/",""));

        return convertView;
    }
}
