// Stand-in for Google Maps' OnStreetViewPanoramaReadyCallback: receives the StreetViewPanorama of its fragment.
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
