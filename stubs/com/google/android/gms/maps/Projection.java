// Stand-in for Google Maps' Projection: Web Mercator between LatLng and screen pixels for one camera position.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class Projection {
    private final CameraPosition camera;
    private final int width, height;
    private final int[] padding;
    private final float tileSize;

    Projection(CameraPosition camera, int width, int height, int[] padding, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.padding = padding.clone();
        this.tileSize = 256 * density;
    }

    private static double x(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double y(LatLng p) {
        double s = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(p.latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private double world() { return tileSize * Math.pow(2, camera.zoom); }
    private double centerX() { return padding[0] + (width - padding[0] - padding[2]) / 2.0; }
    private double centerY() { return padding[1] + (height - padding[1] - padding[3]) / 2.0; }

    /**
     * Tilt and bearing are ignored, so north is always up and the map is flat, unlike Google Maps.
     */
    public Point toScreenLocation(LatLng p) {
        return new Point((int) Math.round(centerX() + (x(p) - x(camera.target)) * world()),
                (int) Math.round(centerY() + (y(p) - y(camera.target)) * world()));
    }

    public LatLng fromScreenLocation(Point point) {
        double px = x(camera.target) + (point.x - centerX()) / world();
        double py = y(camera.target) + (point.y - centerY()) / world();
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py)))), px * 360 - 180);
    }

    double metersPerPixel(double latitude) {
        return 40075016.686 * Math.cos(Math.toRadians(latitude)) / world();
    }

    CameraPosition fit(LatLngBounds bounds, int margin) {
        double w = width - padding[0] - padding[2] - 2.0 * margin, h = height - padding[1] - padding[3] - 2.0 * margin;
        double dx = (x(bounds.northeast) - x(bounds.southwest)) * tileSize, dy = (y(bounds.southwest) - y(bounds.northeast)) * tileSize;
        float zoom = w > 0 && h > 0 ? (float) (Math.log(Math.min(w / dx, h / dy)) / Math.log(2)) : camera.zoom;
        return new CameraPosition(bounds.getCenter(), zoom, camera.tilt, camera.bearing);
    }
}
