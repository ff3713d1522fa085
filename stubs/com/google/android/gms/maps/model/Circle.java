// Stand-in for Google Maps' Circle: a circle its GoogleMap holds, with a radius in metres and a tag.
package com.google.android.gms.maps.model;

/**
 * Unlike the library's Circle, only the radius and tag can change here: there is no setter for
 * centre, colours or stroke width, and no remove.
 */
public final class Circle {
    private final LatLng center;
    private double radius;
    private final int strokeColor, fillColor;
    private final float strokeWidth;
    private final Runnable changed;
    private Object tag;

    public Circle(CircleOptions options, Runnable changed) {
        this.changed = changed;
        center = options.center;
        radius = options.radius;
        strokeColor = options.strokeColor;
        fillColor = options.fillColor;
        strokeWidth = options.strokeWidth;
    }

    public LatLng getCenter() { return center; }
    public double getRadius() { return radius; }
    public void setRadius(double radius) { this.radius = radius; changed.run(); }
    public int getStrokeColor() { return strokeColor; }
    public int getFillColor() { return fillColor; }
    public float getStrokeWidth() { return strokeWidth; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
}
