// Stand-in for MPAndroidChart's DataSet: the entries, label, colour and value settings of one data set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class DataSet<E extends Entry> implements IDataSet<E> {
    private final List<E> values;
    private final String label;
    private int color = 0xFF1E88E5;
    private boolean drawValues = true, drawIcons = true;
    private float valueTextSize = 9;

    public DataSet(List<E> values, String label) {
        // A null list stays null in this stub, whereas MPAndroidChart puts an empty list in its
        // place.
        this.values = values;
        this.label = label;
    }

    @Override public List<E> getValues() { return values; }
    @Override public String getLabel() { return label; }
    @Override public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    @Override public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }
    @Override public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float size) { valueTextSize = size; }
}
