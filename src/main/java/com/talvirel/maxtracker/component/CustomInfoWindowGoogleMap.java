/*
 * Fills the map's info window for markers tagged with a ParkingGS, showing the start and end
 * times, the duration and the coordinates inside the default frame. Markers without such a tag
 * fall back to the map's default contents.
 */
package com.talvirel.maxtracker.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.entitas.ParkingGS;

public class CustomInfoWindowGoogleMap implements GoogleMap.InfoWindowAdapter {

    private Context context;

    public CustomInfoWindowGoogleMap(Context ctx){
        context = ctx;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null makes the map keep its default frame and ask getInfoContents for the
        // inner view.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {

        // The context must be an Activity; any other Context makes this cast throw.
        View view = ((Activity)context).getLayoutInflater()
                .inflate(R.layout.info_windows, null);

        TextView tvStart = view.findViewById(R.id.tvStart);
        TextView tvEnd = view.findViewById(R.id.tvEnd);
        TextView tvDuration = view.findViewById(R.id.tvDuration);
        TextView tvPosition = view.findViewById(R.id.tvPosition);

        ParkingGS pInfo;

        // A missing tag and a tag of another type (the cast throws and is caught) both return
        // null, which gives the default info contents.
        try
        {
            pInfo = (ParkingGS) marker.getTag();
            if (pInfo == null)
            {
                return null;
            }
        }
        catch (Exception e)
        {
            return null;
        }

        tvStart.setText(pInfo.getStartTime());
        tvEnd.setText(pInfo.getEndTime());

        // Adds the underline to the existing paint flags rather than replacing them. The text is
        // lat and lng joined by " , ", for example -6.2 , 106.8.
        tvPosition.setPaintFlags(tvPosition.getPaintFlags() |
                Paint.UNDERLINE_TEXT_FLAG);
        tvPosition.setText(pInfo.getLat()+" , "+pInfo.getLng());

        tvDuration.setText(pInfo.getDuration());


        return view;
    }
}
