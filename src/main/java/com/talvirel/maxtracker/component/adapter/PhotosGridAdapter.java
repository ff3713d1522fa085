/*
 * Lays out photo records in a RecyclerView grid where each cell shows a decoded image with a
 * caption, and tapping a cell opens ZoomImageActivity with the same bytes and caption. Holder.bind
 * reads the record by position from the shared list and depends on the context field set in
 * onCreateViewHolder, which RecyclerView always calls before binding a holder.
 */
package com.talvirel.maxtracker.component.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvirel.maxtracker.component.entitas.PhotosGS;
import com.talvirel.maxtracker.databinding.ItemPhotosBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.menu.other.ZoomImageActivity;

import java.util.ArrayList;

public class PhotosGridAdapter extends RecyclerView.Adapter<PhotosGridAdapter.Holder>{
    /**
     * Set from the parent in onCreateViewHolder, then used by bind both for Glide and for starting
     * the zoom activity.
     */
    Context context;
    ArrayList<PhotosGS> listPhotos;

    public PhotosGridAdapter(ArrayList<PhotosGS> listPhotos) {
        this.listPhotos = listPhotos;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemPhotosBinding v = ItemPhotosBinding.inflate(LayoutInflater.from(context), parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return listPhotos.size();
    }

    public class Holder extends RecyclerView.ViewHolder{
        ItemPhotosBinding mView;


        public Holder(@NonNull ItemPhotosBinding itemView) {
            super(itemView.getRoot());
            mView = itemView;
        }

        void bind(int pos){
            PhotosGS g = listPhotos.get(pos);

            // Spaces are removed before Func.hexStringToByteArray turns the text into bytes; the
            // array is final so the click listener below can capture it.
            final byte[] img = Func.hexStringToByteArray(g.getData().replace(" ",""));

            // Glide loads straight from the byte array, so no file or URL is involved.
            Glide.with(context).load(img).into(mView.imgFoto);

            // Caption is the camera value, one space, then the tanggal value, so camera "A" and
            // tanggal "B" give "A B".
            final String name = g.getCamera()+" "+g.getTanggal();
            mView.tvDate.setText(name);
            mView.lyMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras use the keys "foto" and "nama", which the receiving activity must
                    // read back. A new listener replaces the old one on each bind, so a recycled
                    // cell opens its current photo.
                    Intent zoom = new Intent(context, ZoomImageActivity.class);
                    zoom.putExtra("foto", img);
                    zoom.putExtra("nama", name);
                    context.startActivity(zoom);
                }
            });
        }

    }
}
