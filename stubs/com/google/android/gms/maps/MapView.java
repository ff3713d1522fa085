// Stand-in for Google Maps' MapView: a plain FrameLayout that draws its GoogleMap and turns taps into the map's click events.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View infoWindow;
    private float downX, downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /**
     * Lifecycle calls do nothing in this stub, unlike Google Maps' MapView, which needs each of
     * them forwarded to run its map.
     */
    public void onCreate(Bundle savedInstanceState) {}
    public void onResume() {}
    public void onPause() {}
    public void onDestroy() {}
    public void onLowMemory() {}

    void changed() {
        invalidate();
        if (infoWindow != null) removeView(infoWindow);
        infoWindow = null;
        Marker shown = null;
        for (Marker m : map.getMarkers()) if (m.isInfoWindowShown() && m.isVisible()) shown = m;
        if (shown == null) return;
        GoogleMap.InfoWindowAdapter adapter = map.infoWindowAdapter;
        View v = adapter != null ? adapter.getInfoWindow(shown) : null;
        if (v == null && adapter != null) v = adapter.getInfoContents(shown);
        if (v == null && shown.getTitle() != null) {
            TextView t = new TextView(getContext());
            t.setText(shown.getSnippet() == null ? shown.getTitle() : shown.getTitle() + "\n" + shown.getSnippet());
            v = t;
        }
        if (v == null) return;
        Marker clicked = shown;
        v.setBackgroundColor(Color.WHITE);
        v.setOnClickListener(x -> {
            if (map.infoWindowClickListener != null) map.infoWindowClickListener.onInfoWindowClick(clicked);
        });
        v.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        Point p = map.getProjection().toScreenLocation(shown.getPosition());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = p.x - v.getMeasuredWidth() / 2;
        lp.topMargin = (int) (p.y - shown.getAnchorV() * map.icon(shown).getHeight()) - v.getMeasuredHeight();
        infoWindow = v;
        // The adapter's view is added as a live child that can take its own clicks, unlike Google
        // Maps, which shows only an image of it.
        addView(v, lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only taps within touch slop reach the map; drags and pinches never move the camera,
        // unlike Google Maps.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP
                && Math.hypot(e.getX() - downX, e.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            map.tap(new Point((int) e.getX(), (int) e.getY()));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No map tiles are drawn: the background is one flat colour for MAP_TYPE_NORMAL and
        // another for every other type.
        canvas.drawColor(map.getMapType() == GoogleMap.MAP_TYPE_NORMAL ? 0xFFEDEAE2 : 0xFF3A5A40);
        Projection projection = map.getProjection();
        for (Circle c : map.getCircles()) {
            Point o = projection.toScreenLocation(c.getCenter());
            float r = (float) (c.getRadius() / projection.metersPerPixel(c.getCenter().latitude));
            fill(c.getFillColor());
            canvas.drawCircle(o.x, o.y, r, paint);
            stroke(c.getStrokeColor(), c.getStrokeWidth());
            canvas.drawCircle(o.x, o.y, r, paint);
        }
        for (Polygon p : map.getPolygons()) {
            Path path = path(projection, p.getPoints());
            path.close();
            fill(p.getFillColor());
            canvas.drawPath(path, paint);
            stroke(p.getStrokeColor(), p.getStrokeWidth());
            canvas.drawPath(path, paint);
        }
        for (Polyline l : map.getPolylines()) {
            stroke(l.getColor(), l.getWidth());
            canvas.drawPath(path(projection, l.getPoints()), paint);
        }
        for (Marker m : map.getMarkers()) {
            if (!m.isVisible()) continue;
            Bitmap icon = map.icon(m);
            Point o = projection.toScreenLocation(m.getPosition());
            canvas.drawBitmap(icon, o.x - m.getAnchorU() * icon.getWidth(), o.y - m.getAnchorV() * icon.getHeight(), null);
        }
    }

    private static Path path(Projection projection, List<LatLng> points) {
        Path path = new Path();
        for (LatLng ll : points) {
            Point p = projection.toScreenLocation(ll);
            if (path.isEmpty()) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
        }
        return path;
    }

    private void fill(int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    private void stroke(int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
    }
}
