// Stand-in for MPAndroidChart's LineChart: draws each line data set as a path, with its fill, circles and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : getData().getDataSets()) {
            List<Entry> values = set.getValues();
            int count = (int) Math.ceil(values.size() * phaseX);
            if (count == 0) continue;
            Path line = new Path();
            for (int i = 0; i < count; i++) {
                Entry e = values.get(i);
                if (i == 0) line.moveTo(px(e.getX()), py(e.getY() * phaseY)); else line.lineTo(px(e.getX()), py(e.getY() * phaseY));
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(px(values.get(count - 1).getX()), py(baseline()));
                fill.lineTo(px(values.get(0).getX()), py(baseline()));
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * dp);
            paint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(line, paint);
            paint.setPathEffect(null);
            for (int i = 0; i < count; i++) {
                Entry e = values.get(i);
                // Circles are drawn solid in this stub, while MPAndroidChart by default also draws
                // a hole in each circle.
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(px(e.getX()), py(e.getY() * phaseY), set.getCircleRadius() * dp, paint);
                }
                drawValue(canvas, set, e, px(e.getX()), py(e.getY() * phaseY));
            }
        }
    }
}
