// Stand-in for MPAndroidChart's AxisBase: an axis's range, labels, formatter, grid and limit lines.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter = new ValueFormatter() {};
    private final List<LimitLine> limitLines = new ArrayList<>();
    private DashPathEffect gridDashPathEffect;
    private boolean drawGridLines = true, drawLimitLinesBehindData, axisMinCustom, axisMaxCustom;
    private float axisMinimum, axisMaximum, spaceMax;
    private int labelCount = 6;

    public ValueFormatter getValueFormatter() { return valueFormatter; }
    /**
     * A null formatter is kept as null in this stub, unlike MPAndroidChart, which puts a default
     * axis formatter in its place.
     */
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public List<LimitLine> getLimitLines() { return limitLines; }
    public void addLimitLine(LimitLine line) { limitLines.add(line); }
    public void removeAllLimitLines() { limitLines.clear(); }
    public boolean isDrawLimitLinesBehindDataEnabled() { return drawLimitLinesBehindData; }
    public void setDrawLimitLinesBehindData(boolean behind) { drawLimitLinesBehindData = behind; }
    public DashPathEffect getGridDashPathEffect() { return gridDashPathEffect; }
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) { gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase); }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isAxisMinCustom() { return axisMinCustom; }
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float min) { axisMinimum = min; axisMinCustom = true; }
    public boolean isAxisMaxCustom() { return axisMaxCustom; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float max) { axisMaximum = max; axisMaxCustom = true; }
    public int getLabelCount() { return labelCount; }
    /**
     * Any count is stored as given in this stub, unlike MPAndroidChart, which clamps it to between
     * 2 and 25.
     */
    public void setLabelCount(int count) { labelCount = count; }
    public float getSpaceMax() { return spaceMax; }
    public void setSpaceMax(float space) { spaceMax = space; }
}
