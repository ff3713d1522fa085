/*
 * Lists GeoenceGS records with name, address, a shape icon, radius text and the on/off state of
 * the entry and exit alerts, and opens DetailGeofence for the tapped record. Unlike the
 * binding-based adapters beside it, it looks up views by id once in the Holder constructor and
 * fills them in onBindViewHolder. The Context saved in onCreateViewHolder supplies the color
 * resources and is also used to start the detail screen.
 */
package com.talvirel.maxtracker.component.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.entitas.GeoenceGS;
import com.talvirel.maxtracker.menu.geofence.DetailGeofence;

import java.util.ArrayList;
import java.util.Locale;

public class GeofenceAdapter extends RecyclerView.Adapter<GeofenceAdapter.Holder> {
    /**
     * Set in onCreateViewHolder, so it is available by the time any row is bound or clicked.
     */
    private Context context;
    private ArrayList<GeoenceGS> vaGeo;

    public GeofenceAdapter(ArrayList<GeoenceGS> vaGeo) {
        this.vaGeo = vaGeo;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context  = parent.getContext();
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_geofence,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder,  int position) {
        GeoenceGS geo = vaGeo.get(position);
        holder.tvNama.setText(geo.getNama());
        holder.tvAlamat.setText(geo.getAddress());
        // Only the exact lowercase string "circle" gets the radius and the circle icon. Any other
        // shape gets the hexagon icon and an empty radius, which also clears text that a recycled
        // row kept from an earlier circle. A null shape throws here.
        if (geo.getBentuk().equals("circle")) {
            // Rounds to a whole number using the English locale, so the digits do not depend on
            // the device locale; a radius of 150.6 shows as "151m".
            String radius = String.format(Locale.ENGLISH,"%.0f",geo.getRadius());
            holder.tvRadius.setText(radius+"m");
            holder.imgGeo.setImageResource(R.drawable.ic_circle);
        } else {
            holder.imgGeo.setImageResource(R.drawable.ic_hexagon);
            holder.tvRadius.setText("");
        }

        // Green marks an enabled alert and red a disabled one, for both the IN and OUT labels.
        int imGreen = context.getResources().getColor(R.color.colorGreen);
        int imRed = context.getResources().getColor(R.color.colorRed);


        // Every bind sets both text and color, so a recycled row never keeps the previous item's
        // alert state.
        holder.tvAlertIN.setText(geo.isAlertin() ? "ON" : "OFF");
        holder.tvAlertOUT.setText(geo.isAlertout() ? "ON" : "OFF");
        holder.tvAlertIN.setTextColor(geo.isAlertin() ? imGreen : imRed);
        holder.tvAlertOUT.setTextColor(geo.isAlertout() ? imGreen : imRed);


        holder.tvAlamat.setText(geo.getAddress());
        holder.lyMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailGeofence.class);
                // The listener captures this row's geo, so a click sends the record that was bound
                // at that time under the key "geo".
                intent.putExtra("geo",geo);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return vaGeo.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private LinearLayout lyMain;
        private TextView tvAlamat, tvNama, tvAlertIN, tvAlertOUT, tvRadius;
        private ImageView imgGeo;

        /**
         * Each child view is found once here, so binding does not search the view hierarchy again.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            tvAlamat = itemView.findViewById(R.id.tvAlamat);
            tvNama = itemView.findViewById(R.id.tvNama);
            tvAlertIN = itemView.findViewById(R.id.tvAlertIn);
            tvAlertOUT = itemView.findViewById(R.id.tvAlertOut);
            tvRadius = itemView.findViewById(R.id.tvRadius);
            imgGeo = itemView.findViewById(R.id.imgGeo);
            lyMain = itemView.findViewById(R.id.lyMain);

        }
    }

}
