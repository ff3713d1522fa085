/*
 * Shows one checkbox row per MobilGS, labelled with getNopol(), and writes every check change back
 * into the list given to the constructor. A caller can therefore read the selected vehicles
 * straight from its own list. The checked state is restored from the record on every bind, so
 * recycled rows show the state of the item they currently display.
 */
package com.talvirel.maxtracker.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.maxtracker.component.entitas.MobilGS;
import com.talvirel.maxtracker.databinding.ItemVehicleCheckBinding;

import java.util.ArrayList;

public class CarGeofenceAdapter extends RecyclerView.Adapter<CarGeofenceAdapter.ViewHolder> {
    private Context context;
    /**
     * The empty list created here is replaced by the constructor's argument.
     */
    private ArrayList<MobilGS> vaMobil = new ArrayList<>();

    public CarGeofenceAdapter(ArrayList<MobilGS> vaMobil) {
        this.vaMobil = vaMobil;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        ItemVehicleCheckBinding view = ItemVehicleCheckBinding.inflate(LayoutInflater.from(context=parent.getContext()),parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(vaMobil.get(position));

    }

    @Override
    public int getItemCount() {
        return vaMobil.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemVehicleCheckBinding v;
        public ViewHolder(ItemVehicleCheckBinding itemView) {
            super(itemView.getRoot());
            v = itemView;
        }

        void bind(MobilGS mobilGS){
            v.tvCb.setText(mobilGS.getNopol());
            // The checkbox takes its state from the record before a new listener is attached.
            v.tvCb.setChecked(mobilGS.isChecked());
            v.tvCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The record is found by the holder's current adapter position, not the object
                    // passed to bind, so the update goes to whatever item the row shows now.
                    vaMobil.get(getAdapterPosition()).setChecked(isChecked);
                }
            });
        }
    }
}
