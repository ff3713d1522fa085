// Stand-in for Google Maps' Marker: a marker its GoogleMap holds, with position, texts, tag, icon, visibility and info window.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> map;
    private final Runnable changed;
    private LatLng position;
    private String title;
    private final String snippet;
    private BitmapDescriptor icon;
    private final float anchorU, anchorV;
    private Object tag;
    private boolean visible = true, infoWindowShown;

    public Marker(MarkerOptions options, List<Marker> map, Runnable changed) {
        this.map = map;
        this.changed = changed;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; changed.run(); }
    public String getTitle() { return title; }
    /**
     * The open info window is rebuilt on every change here; Google Maps needs showInfoWindow()
     * again to refresh it.
     */
    public void setTitle(String title) { this.title = title; changed.run(); }
    public String getSnippet() { return snippet; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; changed.run(); }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; changed.run(); }
    public boolean isInfoWindowShown() { return infoWindowShown; }

    public void showInfoWindow() {
        for (Marker m : map) m.infoWindowShown = false;
        infoWindowShown = map.contains(this);
        changed.run();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        changed.run();
    }

    public void remove() {
        infoWindowShown = false;
        map.remove(this);
        changed.run();
    }
}
