/*
 * Lists CommandGS records with a 1-based row number and colors the status text according to its
 * value. The Context kept in onCreateViewHolder supplies those colors when a row is bound.
 */
package com.talvirel.maxtracker.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.entitas.CommandGS;
import com.talvirel.maxtracker.databinding.ItemListCommandBinding;

import java.util.ArrayList;

public class ListCommandAdapter extends RecyclerView.Adapter<ListCommandAdapter.Holder> {
    Context context;
    ArrayList<CommandGS> vaCommandGS;

    public ListCommandAdapter(ArrayList<CommandGS> vaCommandGS) {
        this.vaCommandGS = vaCommandGS;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemListCommandBinding view = ItemListCommandBinding.inflate(LayoutInflater.from(context=parent.getContext()),parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Passes the position rather than the record, so bind can both read the list and number
        // the row.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return vaCommandGS.size();
    }

    public class Holder extends RecyclerView.ViewHolder{
        ItemListCommandBinding v;
        public Holder(ItemListCommandBinding view) {
            super(view.getRoot());
            v = view;
        }

        public void bind(int pos){
            CommandGS commandGS = vaCommandGS.get(pos);

            v.tvCommand.setText(commandGS.getCommand());
            v.tvJenisCar.setText(commandGS.getJenis());
            // Rows are numbered from one: the item at position 0 shows "1".
            v.tvNo.setText(String.valueOf(pos+1));
            v.tvNopol.setText(commandGS.getNopol());
            v.tvStatus.setText(commandGS.getStatus());
            v.tvTanggal.setText(commandGS.getTanggal());

            // status starts as green, but every branch of the switch assigns it again.
            int green = context.getResources().getColor(R.color.colorGreen);
            int status = green;
            // Exact, case-sensitive match: "Success" is green, "Proses" is blue, and any other
            // value is red; a null status makes the switch throw NullPointerException.
            switch (commandGS.getStatus()){
                case "Success":
                    status = context.getResources().getColor(R.color.colorGreen);
                    break;
                case "Proses":
                    status = context.getResources().getColor(R.color.colorTextBlue);
                    break;
                default:
                    status = context.getResources().getColor(R.color.colorRed);

            }
            v.tvStatus.setTextColor(status);
        }
    }
}
