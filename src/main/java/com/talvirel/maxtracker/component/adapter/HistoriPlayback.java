/*
 * Shows a trip history as rows that are either parking stops, showing duration in orange, or
 * movement segments, showing distance in km in blue, each with from and to times and addresses.
 * Addresses are fetched on demand. Tapping a get-address label stores the marker "nyari" in the
 * record, refreshes the row so it shows a shimmer placeholder, and starts a getAddress task that
 * reverse-geocodes the from or to coordinates with the Geocoder given to the constructor. When the
 * task finishes it writes the address or an error text into the record and refreshes the row
 * again. Each address field drives its row: null shows the fetch label, "nyari" shows the shimmer,
 * and any other value is shown as text.
 */
package com.talvirel.maxtracker.component.adapter;

import android.content.Context;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.entitas.ListHistoryGS;
import com.talvirel.maxtracker.databinding.ItemHistoryPlaybackBinding;
import com.talvirel.maxtracker.function.FuncApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HistoriPlayback extends RecyclerView.Adapter<HistoriPlayback.ViewHolder> {
    private Context context;
    private ArrayList<ListHistoryGS> vaHistory;
    /**
     * Shared by every getAddress task this adapter starts; the lookups run on AsyncTask background
     * threads.
     */
    private Geocoder geo;
    private int lastPos = 0;
    private boolean isFirst = true;
    public HistoriPlayback(ArrayList<ListHistoryGS> vaHistory, Geocoder geo) {
        this.vaHistory = vaHistory;
        this.geo = geo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHistoryPlaybackBinding view = ItemHistoryPlaybackBinding.inflate(LayoutInflater.from(context=parent.getContext()),parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is passed along so the click handlers can update the right record and
        // refresh that row.
        holder.bind(vaHistory.get(position),position);
    }

    @Override
    public int getItemCount() {
        return vaHistory.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemHistoryPlaybackBinding mView;
        public ViewHolder(ItemHistoryPlaybackBinding itemView) {
            super(itemView.getRoot());
            mView = itemView;
        }

        /**
         * Each address area has three mutually exclusive states, and every branch sets the
         * visibility of all three views, so a recycled row cannot keep the previous item's state.
         */
        public void bind(ListHistoryGS historiGS,final int pos) {
            int green = Color.parseColor("#dbefdc");
            int blue = Color.parseColor("#d1e1f1");
            int orange = Color.parseColor("#ffeacc");
            int red = Color.parseColor("#f0d1d1");
            // Logs the record on every bind.
            FuncApp.showLog(historiGS.toStrang());

            if (historiGS.isPark()) {
                // The parking duration is a count of seconds held as a string; text that is not an
                // integer throws NumberFormatException here.
                int durasi = Integer.parseInt(historiGS.getParkingduration());
                // For example, 3725 seconds gives detik 5 and menit 62, then jam 1 and menit 2, so
                // the row shows "1 h, 2 m, 5s".
                int detik = durasi % 60;
                int menit = durasi / 60;
                int jam = menit / 60;
                menit = menit % 60;

                String skrg = jam+" h, "+menit + " m, "+detik+"s";
                // Sets the defaults for the "to" side; the null and "nyari" checks below may
                // override them.
                mView.shimmerTo.setVisibility(View.GONE);
                mView.tvTglTo.setVisibility(View.VISIBLE);
                mView.tvGetAlamatTo.setVisibility(View.VISIBLE);
                mView.tvTglTo.setText(historiGS.getTanggalTo());
                mView.tvTglFrom.setText(historiGS.getTanggalFrom());
                if (historiGS.getAlamatFrom()==null){
                    mView.shimmerFrom.setVisibility(View.GONE);
                    mView.tvAlamatFrom.setVisibility(View.GONE);
                    mView.tvGetAlamatFrom.setVisibility(View.VISIBLE);
                }else{
                    mView.tvGetAlamatFrom.setVisibility(View.GONE);
                    // Any address text that contains "nyari" counts as the loading marker and
                    // shows the shimmer instead of text.
                    if (historiGS.getAlamatFrom().contains("nyari")){
                        mView.tvAlamatFrom.setVisibility(View.GONE);
                        mView.shimmerFrom.setVisibility(View.VISIBLE);
                        mView.shimmerFrom.startShimmerAnimation();
                    }else{
                        mView.tvAlamatFrom.setVisibility(View.VISIBLE);
                        mView.tvAlamatFrom.setText(historiGS.getAlamatFrom());
                        mView.shimmerFrom.setVisibility(View.GONE);
                        // Stopping the shimmer matters because a recycled row may still be
                        // animating from a lookup on another item.
                        mView.shimmerFrom.stopShimmerAnimation();
                    }
                }

                if (historiGS.getAlamatTo()==null){
                    mView.shimmerTo.setVisibility(View.GONE);
                    mView.tvAlamatTo.setVisibility(View.GONE);
                    mView.tvGetAlamatTo.setVisibility(View.VISIBLE);
                }else{
                    mView.tvGetAlamatTo.setVisibility(View.GONE);
                    if (historiGS.getAlamatTo().contains("nyari")){
                        mView.tvAlamatTo.setVisibility(View.GONE);
                        mView.shimmerTo.setVisibility(View.VISIBLE);
                        mView.shimmerTo.startShimmerAnimation();
                    }else{
                        mView.tvAlamatTo.setVisibility(View.VISIBLE);
                        mView.tvAlamatTo.setText(historiGS.getAlamatTo());
                        mView.shimmerTo.setVisibility(View.GONE);
                        mView.shimmerTo.stopShimmerAnimation();
                    }
                }
                mView.tvKilometer.setText(skrg);
                mView.imageView3.setImageResource(R.drawable.ic_park_history);
                mView.crdKilometer.setCardBackgroundColor(orange);
                mView.crdStatus.setCardBackgroundColor(orange);


            } else {
                // Movement segment: the same address handling as the parking branch, but the card
                // shows distance instead of duration.
                mView.tvTglFrom.setText(historiGS.getTanggalFrom());
                mView.tvTglTo.setVisibility(View.VISIBLE);

                mView.tvTglTo.setText(historiGS.getTanggalTo());
                if (historiGS.getAlamatFrom()==null){
                    mView.shimmerFrom.setVisibility(View.GONE);
                    mView.tvAlamatFrom.setVisibility(View.GONE);
                    mView.tvGetAlamatFrom.setVisibility(View.VISIBLE);
                }else{
                    mView.tvGetAlamatFrom.setVisibility(View.GONE);
                    if (historiGS.getAlamatFrom().contains("nyari")){
                        mView.tvAlamatFrom.setVisibility(View.GONE);
                        mView.shimmerFrom.startShimmerAnimation();
                        mView.shimmerFrom.setVisibility(View.VISIBLE);
                    }else{
                        mView.tvAlamatFrom.setVisibility(View.VISIBLE);
                        mView.tvAlamatFrom.setText(historiGS.getAlamatFrom());
                        mView.shimmerFrom.stopShimmerAnimation();
                        mView.shimmerFrom.setVisibility(View.GONE);
                    }
                }
                if (historiGS.getAlamatTo()==null){
                    mView.shimmerTo.setVisibility(View.GONE);
                    mView.tvAlamatTo.setVisibility(View.GONE);
                    mView.tvGetAlamatTo.setVisibility(View.VISIBLE);
                }else{
                    mView.tvGetAlamatTo.setVisibility(View.GONE);
                    if (historiGS.getAlamatTo().contains("nyari")){
                        mView.tvAlamatTo.setVisibility(View.GONE);
                        mView.shimmerTo.setVisibility(View.VISIBLE);
                        mView.shimmerTo.startShimmerAnimation();
                    }else{
                        mView.tvAlamatTo.setVisibility(View.VISIBLE);
                        mView.tvAlamatTo.setText(historiGS.getAlamatTo());
                        mView.shimmerTo.setVisibility(View.GONE);
                        mView.shimmerTo.stopShimmerAnimation();
                    }
                }

                Float kilo = historiGS.getTotalJarak();
                // Two decimals in English locale followed by two spaces, so 3.5 shows as "3.50
                // KM".
                String total = String.format(Locale.ENGLISH,"%.2f",kilo)+"  KM";
                mView.tvKilometer.setText(total);
                mView.imageView3.setImageResource(R.drawable.ic_mlaku);
                mView.crdKilometer.setCardBackgroundColor(blue);
                mView.crdStatus.setCardBackgroundColor(blue);
            }

            // Listeners are attached again on every bind and capture pos, the position at bind
            // time.
            mView.tvGetAlamatFrom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The marker goes into the record before notifyItemChanged, so the rebind
                    // shows the shimmer while the lookup runs.
                    vaHistory.get(pos).setAlamatFrom("nyari");
                    notifyItemChanged(pos);
                    // The second argument picks the end of the segment: 0 for the from
                    // coordinates, any other value for the to coordinates.
                    new getAddress().execute(pos,0);
                }
            });
            mView.tvGetAlamatTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vaHistory.get(pos).setAlamatTo("nyari");
                    notifyItemChanged(pos);
                    new getAddress().execute(pos,1);
                }
            });
        }
    }

    /**
     * Reverse-geocodes one end of one history record off the main thread, then stores the result
     * and refreshes that row on the main thread.
     */
    class getAddress extends AsyncTask<Integer, Object,String>{
        /**
         * Both fields are set in doInBackground and read in onPostExecute, which AsyncTask runs on
         * the main thread after the background step.
         */
        private int pos,posUpd;
        @Override
        protected String doInBackground(Integer... baas) {
            String value = "";
            List<Address> hasil;
            try{
                pos = baas[0];
                posUpd = baas[1];
                double lat =  posUpd==0 ? vaHistory.get(pos).getLatFrom() : vaHistory.get(pos).getLatTo();
                double lng = posUpd==0 ? vaHistory.get(pos).getLngFrom() : vaHistory.get(pos).getLngTo();
                // Asks the Geocoder for at most one address, which can block, so it stays in
                // doInBackground.
                hasil = geo.getFromLocation(lat,lng,1);
                // A null or empty result becomes a fixed error text, so the row leaves the loading
                // state instead of shimmering forever.
                value = hasil!=null && hasil.size()>0 ? hasil.get(0).getAddressLine(0) : "Error while getting address";
            }catch (Exception e){
                e.printStackTrace();
                // Any exception, such as a geocoder failure, becomes the stored address text, so
                // the row shows the error.
                value = "Error "+e.toString();
            }

            return value;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // posUpd 0 writes the from address and any other value writes the to address, matching
            // the choice made in doInBackground.
            if(posUpd==0) vaHistory.get(pos).setAlamatFrom(s);
            else vaHistory.get(pos).setAlamatTo(s);
            // Refreshes only the row whose lookup finished, using the position captured when the
            // label was tapped.
            notifyItemChanged(pos);
        }
    }

}
