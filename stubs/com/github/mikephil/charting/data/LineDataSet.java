// Stand-in for MPAndroidChart's LineDataSet: the entries of a line with its line, circle, fill and legend settings.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private float lineWidth = 2, circleRadius = 4, formLineWidth = 1, formSize = 8;
    private DashPathEffect dashPathEffect, highlightDashPathEffect, formLineDashEffect;
    private boolean drawCircles = true, drawCircleHole = true, drawFilled;
    private int circleColor = 0xFF1E88E5, fillColor = 0xFF1E88E5;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    @Override public float getLineWidth() { return lineWidth; }
    /**
     * Any width is stored as given here, while MPAndroidChart clamps it to 0 to 10 dp and converts
     * it to pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    @Override public DashPathEffect getDashPathEffect() { return dashPathEffect; }
    public void enableDashedLine(float lineLength, float spaceLength, float phase) { dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase); }
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) { highlightDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase); }
    @Override public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    @Override public float getCircleRadius() { return circleRadius; }
    /**
     * Radii below 1 are stored too in this stub, unlike MPAndroidChart, which ignores radii under
     * 1 dp and converts the rest to pixels.
     */
    public void setCircleRadius(float radius) { circleRadius = radius; }
    @Override public int getCircleColor() { return circleColor; }
    public void setCircleColor(int color) { circleColor = color; }
    @Override public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    @Override public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { fillColor = color; }
    public void setFormLineWidth(float width) { formLineWidth = width; }
    public void setFormLineDashEffect(DashPathEffect effect) { formLineDashEffect = effect; }
    public void setFormSize(float size) { formSize = size; }
}
