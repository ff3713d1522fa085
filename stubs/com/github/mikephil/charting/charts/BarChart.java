// Stand-in for MPAndroidChart's BarChart: draws a bar from the baseline for each entry of its data sets.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flag is never read here, and this stub always pads x by 0.5; MPAndroidChart pads the
     * range by half the bar width only when this is set.
     */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    protected float xPadding() {
        return 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (IBarDataSet set : getData().getDataSets()) {
            for (BarEntry e : set.getValues()) {
                float top = py(e.getY() * phaseY), base = py(baseline());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(px(e.getX() - 0.4f), Math.min(top, base), px(e.getX() + 0.4f), Math.max(top, base), paint);
                drawValue(canvas, set, e, px(e.getX()), top);
            }
        }
    }
}
