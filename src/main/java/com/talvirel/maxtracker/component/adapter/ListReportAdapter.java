/*
 * Shows a list of report entries, each a time range for one vehicle. The label on each row depends
 * on the mode in nJenis, which is fixed when the adapter is built. Tapping a row's location text
 * starts a background reverse-geocoding of that entry's start coordinates. The result is written
 * back into the shared entry list and only that row is rebound, so bind then shows the stored
 * address instead of the prompt. The street button opens a street view at the same start
 * coordinates.
 */
package com.talvirel.maxtracker.component.adapter;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.maxtracker.component.entitas.ListReportGS;
import com.talvirel.maxtracker.databinding.ItemListReportBinding;
import com.talvirel.maxtracker.function.Func;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ListReportAdapter extends  RecyclerView.Adapter<ListReportAdapter.Holder>  {

    /**
     * Mode for every row: 0 shows "Open", 1 "Active", 2 the engine-on duration, 3 the park time
     * and 4 the idle time; any other value leaves "-".
     */
    private int nJenis = 0;
    /**
     * Captured in onCreateViewHolder and later used by the street view click, so it is null until
     * the first holder has been created.
     */
    private Context context;
    private ArrayList<ListReportGS> vaHistori;
    private Geocoder geo;
    private String carName = "", nopol = "";
    Intent intent;

    /**
     * The list is kept by reference, so addresses that getAddress stores land in the caller's
     * entries too.
     */
    public ListReportAdapter(int nJenis , ArrayList<ListReportGS> vaHistori, Geocoder geo) {
        this.nJenis = nJenis;
        this.vaHistori = vaHistori;
        this.geo = geo;
    }

    public void setCarData(String carName, String nopol) {
        this.carName = carName;
        this.nopol = nopol;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemListReportBinding mView = ItemListReportBinding.inflate(LayoutInflater.from(context), parent, false);
        return new Holder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull   Holder holder, int position) {
        holder.bind(vaHistori.get(position));
        // The listener captures the bound position, and the task uses that index both to pick the
        // coordinates and to choose the row to refresh.
        holder.mView.tvLokasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new getAddress().execute(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return vaHistori.size();
    }

    public class Holder extends RecyclerView.ViewHolder  {
        ItemListReportBinding mView;

        public Holder(ItemListReportBinding itemView) {
            super(itemView.getRoot());
            mView = itemView;
        }

        public void bind(ListReportGS mobilGS) {
            String cNilai = "-";
            if (nJenis == 0) { // OPEN
                cNilai = "Open";
            } else if (nJenis == 1) {
                cNilai = "Active";
            } else if (nJenis == 2) { // ENGINE
                // The duration is what Func.getDiference returns for the parsed start and end
                // strings of the entry.
                cNilai = "Engine On : " + Func.getDiference(Func.stringToDate(mobilGS.getTanggalFrom()), Func.stringToDate(mobilGS.getTanggalTo()));
                // The button is hidden only in mode 2. Because nJenis never changes per adapter,
                // recycled holders never need it shown again.
                mView.btnStreet.setVisibility(View.GONE);
            } else if (nJenis == 3 || nJenis == 4) { // PARK & IDLE
                Date dtm1 = Func.stringToDate(mobilGS.getTanggalFrom());
                Date dtm2 = Func.stringToDate(mobilGS.getTanggalTo());
                // Example: in mode 3, with a start and end a given gap apart, the label reads
                // "Park Time : " followed by the difference that getDiference returns.
                String cJenis = nJenis == 3 ? "Park" : "Idle";
                cNilai = cJenis + " Time : " + Func.getDiference(dtm1, dtm2);
            }
            mView.tvNilai.setText(cNilai);
            // Both raw date strings are joined with " s/d " between them.
            String cTanggal = mobilGS.getTanggalFrom() + " s/d " + mobilGS.getTanggalTo();
            mView.tvTanggal.setText(cTanggal);
            if (mobilGS.getAddress() != null) {
                mobilGS.getAddress();
            }
            String cAlamatTo = "";
            // Engine rows show no location text; other rows show the stored address, or a prompt
            // while none has been fetched.
            if (nJenis == 2) {
                cAlamatTo = "";
            } else {
                cAlamatTo = mobilGS.getAddress() == null ? "Click to get address" : mobilGS.getAddress();
            }
            mView.tvLokasi.setText(cAlamatTo);
            mView.btnStreet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Func.openStreetView(mobilGS.getLatFrom(), mobilGS.getLngFrom(), context);
                }
            });
        }
    }

    /**
     * doInBackground runs the geocoder off the main thread; onPostExecute then runs on the main
     * thread, where touching the adapter is allowed.
     */
    class getAddress extends AsyncTask<Integer, Object, String> {

        /**
         * Stored during doInBackground so that onPostExecute, which receives only the address
         * string, knows which entry to update.
         */
        private int pos;

        @Override
        protected String doInBackground(Integer... positions) {
            pos = positions[0];
            String addr = "Error while getting address";
            try {
                double lat = vaHistori.get(pos).getLatFrom();
                double lng = vaHistori.get(pos).getLngFrom();
                // At most one result is requested, and only its first address line is used.
                List<Address> addresses = geo.getFromLocation(lat,lng, 1);
                if (addresses != null && addresses.size() > 0 ) {
                    Address address = addresses.get(0);
                    addr = address.getAddressLine(0);
                }else {
                    addr = "Error while getting address";
                }

            } catch (Exception e) {
                e.printStackTrace();
                addr = "Error "+e.toString();

            }
            return addr;

        }

        @Override
        protected void onPostExecute(String addr) {
            super.onPostExecute(addr);
            // Setting the address before notifyItemChanged matters: the rebind reads getAddress to
            // fill the location text.
            vaHistori.get(pos).setAddress(addr);
            notifyItemChanged(pos);
        }
    }
}
