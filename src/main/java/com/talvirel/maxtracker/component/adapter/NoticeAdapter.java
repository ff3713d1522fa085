/*
 * Shows NoticeGS records in a RecyclerView: onCreateViewHolder inflates one ItemListNoticeBinding
 * row per holder, and onBindViewHolder passes the record at each position to Holder.bind, which
 * copies its four text values into that row's text views.
 */
package com.talvirel.maxtracker.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.maxtracker.component.entitas.NoticeGS;
import com.talvirel.maxtracker.databinding.ItemListNoticeBinding;

import java.util.ArrayList;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.Holder> {
    private Context context;
    /**
     * Kept by reference, not copied, so the row count follows the caller's list; after changing it
     * the caller has to notify the adapter for the rows to refresh.
     */
    private ArrayList<NoticeGS> vaNotice;

    public NoticeAdapter(ArrayList<NoticeGS> vaNotice) {
        this.vaNotice = vaNotice;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the parent on each create and used only to get the LayoutInflater.
        context = parent.getContext();
        ItemListNoticeBinding v = ItemListNoticeBinding.inflate(LayoutInflater.from(context), parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(vaNotice.get(position));
    }

    @Override
    public int getItemCount() {
        return vaNotice.size();
    }

    public class Holder extends RecyclerView.ViewHolder{
        ItemListNoticeBinding v;
        public Holder(ItemListNoticeBinding v) {
            super(v.getRoot());
            this.v = v;
        }

        /**
         * Every call sets all four text views, so a recycled row keeps nothing from the notice it
         * showed before.
         */
        void bind(NoticeGS noticeGS){
            v.tvJenisCar.setText(noticeGS.getJenis());
            v.tvDateTime.setText(noticeGS.getTanggal());
            v.tvNopol.setText(noticeGS.getNopol());
            v.tvNotice.setText(noticeGS.getKeterangan());
        }
    }
}
