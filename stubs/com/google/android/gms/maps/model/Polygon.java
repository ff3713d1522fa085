// Stand-in for Google Maps' Polygon: a polygon its GoogleMap holds, with colours and a tag.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's Polygon, this stub has no setPoints or setStrokeWidth, so only the colours
 * and tag can be set, and the polygon can be removed.
 */
public final class Polygon {
    private final List<Polygon> map;
    private final Runnable changed;
    private final List<LatLng> points;
    private final float strokeWidth;
    private int strokeColor, fillColor;
    private Object tag;

    public Polygon(PolygonOptions options, List<Polygon> map, Runnable changed) {
        this.map = map;
        this.changed = changed;
        points = new ArrayList<>(options.points);
        strokeWidth = options.strokeWidth;
        strokeColor = options.strokeColor;
        fillColor = options.fillColor;
    }

    public List<LatLng> getPoints() { return points; }
    public float getStrokeWidth() { return strokeWidth; }
    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int color) { strokeColor = color; changed.run(); }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { fillColor = color; changed.run(); }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public void remove() { map.remove(this); changed.run(); }
}
