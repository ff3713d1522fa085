/*
 * Shows a list of AlarmGS records in a RecyclerView, one row per element of the list given to the
 * constructor, and opens the MenuMapsAlarm screen for the tapped record. onCreateViewHolder
 * inflates the row binding and stores the parent's Context in a field. The row click handlers
 * later use that Context to build and start the Intent. The list is kept by reference, so later
 * changes to it appear only after the caller notifies the adapter.
 */
package com.talvirel.maxtracker.component.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.maxtracker.component.entitas.AlarmGS;
import com.talvirel.maxtracker.databinding.ItemListAlarmBinding;
import com.talvirel.maxtracker.menu.alarm_notice.ui.alarm.MenuMapsAlarm;

import java.util.ArrayList;

public class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.Holder> {
    /**
     * Assigned from the parent view inside onCreateViewHolder and null until the first row has
     * been created; the click handlers depend on it.
     */
    private Context context;
    private ArrayList<AlarmGS> vaAlaram;

    public AlarmAdapter(ArrayList<AlarmGS> vaAlaram) {
        this.vaAlaram = vaAlaram;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView; the assignment inside the call
        // also records the Context for the click handlers.
        ItemListAlarmBinding view = ItemListAlarmBinding.inflate(LayoutInflater.from(context=parent.getContext()),parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(vaAlaram.get(position));

    }

    @Override
    public int getItemCount() {
        return vaAlaram.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        ItemListAlarmBinding v;
        public Holder(ItemListAlarmBinding itemview) {
            super(itemview.getRoot());
            v = itemview;
        }

        /**
         * Fills the four text views from the record, then gives the whole row and the arrow image
         * the same action.
         */
        void bind(AlarmGS alarmGS){
            v.tvAlarm.setText(alarmGS.getAlarm());
            v.tvJenisCar.setText(alarmGS.getJenis());
            v.tvDateTime.setText(alarmGS.getTanggal());
            v.tvNopol.setText(alarmGS.getNopol());
            v.lyMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MenuMapsAlarm.class);
                    // The record travels under the key "alarm", so AlarmGS has to be Serializable
                    // or Parcelable for this overload to apply.
                    intent.putExtra("alarm",alarmGS);
                    context.startActivity(intent);
                }
            });
            v.imgArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MenuMapsAlarm.class);
                    intent.putExtra("alarm",alarmGS);
                    context.startActivity(intent);
                }
            });
        }
    }
}
