// Stand-in for Google Maps' StreetViewPanoramaFragment: a plain platform Fragment showing its panorama's position.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class StreetViewPanoramaFragment extends Fragment {
    private TextView view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
        // Posted at once with the current view; the panorama only prints its position as text.
        new Handler(Looper.getMainLooper()).post(() -> callback.onStreetViewPanoramaReady(new StreetViewPanorama(view)));
    }
}
