// Stand-in for Google Maps' StreetViewPanorama: shows the position it is set to in its fragment's view.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

public class StreetViewPanorama {
    private final TextView view;

    StreetViewPanorama(TextView view) {
        this.view = view;
    }

    public void setPosition(LatLng position) {
        view.setText("Street View " + position.latitude + ", " + position.longitude);
    }
}
