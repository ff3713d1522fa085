// Stand-in for MPAndroidChart's BarLineChartBase: the data, axes, legend, marker, animation and tap highlight of LineChart and BarChart, drawn plainly.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();
    protected final float dp;
    protected float phaseX = 1, phaseY = 1;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private T data;
    private MarkerView marker;
    private Highlight highlight;
    private boolean touchEnabled = true, drawGridBackground, dragEnabled = true, scaleEnabled = true, pinchZoom;
    private float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
    }

    public T getData() { return data; }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    /**
     * The description is kept but never drawn in this stub, while MPAndroidChart draws its text in
     * the chart's lower right when it is enabled.
     */
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    /**
     * The right axis is handed out but never read or drawn here, while MPAndroidChart draws a
     * right axis by default.
     */
    public YAxis getAxisRight() { return axisRight; }
    public MarkerView getMarker() { return marker; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    /**
     * The drag, scale and pinch flags are only stored. This stub handles just a tap (ACTION_UP),
     * which highlights a point, and it never pans or zooms as MPAndroidChart does.
     */
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public void animateX(int durationMillis) { animate(durationMillis, true); }
    public void animateY(int durationMillis) { animate(durationMillis, false); }

    private void animate(int durationMillis, boolean alongX) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            if (alongX) phaseX = (float) a.getAnimatedValue(); else phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void highlightValue(float x, int dataSetIndex) {
        Entry best = null;
        if (data != null && dataSetIndex >= 0 && dataSetIndex < data.getDataSets().size())
            for (Entry e : data.getDataSets().get(dataSetIndex).getValues())
                if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) best = e;
        highlight = best == null ? null : new Highlight(best.getX(), best.getY(), dataSetIndex);
        if (best != null && marker != null) marker.refreshContent(best, highlight);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getEntryCount() == 0) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = xMin + (event.getX() - content.left) / content.width() * (xMax - xMin);
            int bestSet = 0;
            float bestDistance = Float.MAX_VALUE;
            List<? extends IDataSet<? extends Entry>> sets = data.getDataSets();
            for (int i = 0; i < sets.size(); i++)
                for (Entry e : sets.get(i).getValues())
                    if (Math.abs(e.getX() - x) < bestDistance) {
                        bestDistance = Math.abs(e.getX() - x);
                        bestSet = i;
                    }
            highlightValue(x, bestSet);
        }
        return true;
    }

    protected float px(float x) { return content.left + (x - xMin) / (xMax - xMin) * content.width(); }
    protected float py(float y) { return content.bottom - (y - yMin) / (yMax - yMin) * content.height(); }
    protected float xPadding() { return 0; }
    protected float baseline() { return Math.max(yMin, Math.min(0, yMax)); }

    protected abstract void drawData(Canvas canvas);

    protected void drawValue(Canvas canvas, IDataSet<?> set, Entry e, float x, float y) {
        if (!set.isDrawValuesEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(set.getValueTextSize() * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        // Values are formatted with the left axis's formatter here, whereas MPAndroidChart uses
        // each data set's own value formatter.
        canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(e.getY()), x, y - 4 * dp, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(12 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.getEntryCount() == 0) {
            canvas.drawText("No chart data available", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        xMin = data.getXMin() - xPadding();
        xMax = Math.max(data.getXMax() + xPadding() + xAxis.getSpaceMax(), xMin + 1);
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : data.getYMin();
        yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : data.getYMax();
        if (yMax <= yMin) yMax = yMin + 1;

        int yCount = Math.max(2, axisLeft.getLabelCount());
        String[] yLabels = new String[yCount];
        float left = 8 * dp;
        paint.setTextSize(axisLeft.getTextSize() * dp);
        for (int k = 0; k < yCount; k++) {
            yLabels[k] = axisLeft.getValueFormatter().getFormattedValue(yMin + k * (yMax - yMin) / (yCount - 1));
            if (axisLeft.isEnabled()) left = Math.max(left, paint.measureText(yLabels[k]) + 8 * dp);
        }
        int step = Math.max(1, (int) Math.ceil((xMax - xMin) / Math.max(1, xAxis.getLabelCount())));
        float lineHeight = xAxis.getTextSize() * dp * 1.2f, labelSpace = 0;
        paint.setTextSize(xAxis.getTextSize() * dp);
        for (int i = (int) Math.ceil(xMin); i <= xMax; i += step) {
            String[] lines = xAxis.getValueFormatter().getFormattedValue(i).split("\n");
            float longest = 0;
            for (String line : lines) longest = Math.max(longest, paint.measureText(line));
            labelSpace = Math.max(labelSpace, xAxis.getLabelRotationAngle() != 0 ? longest : lines.length * lineHeight);
        }
        float legendSpace = legend.isEnabled() ? 16 * dp : 0;
        content.set(left, 8 * dp, getWidth() - 8 * dp, getHeight() - labelSpace - legendSpace - 8 * dp);

        if (drawGridBackground) {
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int k = 0; k < yCount; k++) {
            float y = py(yMin + k * (yMax - yMin) / (yCount - 1));
            if (axisLeft.isDrawGridLinesEnabled()) gridLine(canvas, content.left, y, content.right, y, axisLeft.getGridDashPathEffect());
            if (axisLeft.isEnabled()) text(canvas, yLabels[k], content.left - 4 * dp, y, axisLeft.getTextSize());
        }
        for (int i = (int) Math.ceil(xMin); i <= xMax; i += step) {
            float x = px(i);
            if (xAxis.isDrawGridLinesEnabled()) gridLine(canvas, x, content.top, x, content.bottom, xAxis.getGridDashPathEffect());
            if (!xAxis.isEnabled()) continue;
            canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), x, content.bottom + 4 * dp);
            paint.setTextAlign(xAxis.getLabelRotationAngle() != 0 ? Paint.Align.LEFT : Paint.Align.CENTER);
            String[] lines = xAxis.getValueFormatter().getFormattedValue(i).split("\n");
            for (int l = 0; l < lines.length; l++) text(canvas, lines[l], x, content.bottom + 4 * dp + (l + 0.8f) * lineHeight, xAxis.getTextSize());
            canvas.restore();
        }
        if (axisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas);
        drawData(canvas);
        if (!axisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas);
        if (legend.isEnabled()) drawLegend(canvas);
        if (highlight != null && marker != null) marker.draw(canvas, px(highlight.getX()), py(highlight.getY()));
    }

    private void text(Canvas canvas, String text, float x, float y, float size) {
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(size * dp);
        canvas.drawText(text, x, y, paint);
    }

    private void gridLine(Canvas canvas, float x1, float y1, float x2, float y2, android.graphics.PathEffect effect) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(dp);
        paint.setPathEffect(effect);
        canvas.drawLine(x1, y1, x2, y2, paint);
        paint.setPathEffect(null);
    }

    private void drawLimitLines(Canvas canvas) {
        for (LimitLine line : axisLeft.getLimitLines()) {
            if (!line.isEnabled() || line.getLimit() < yMin || line.getLimit() > yMax) continue;
            float y = py(line.getLimit());
            paint.setStyle(Paint.Style.STROKE);
            // Limit lines come only from the left axis and are drawn in one fixed red in this
            // stub, unlike MPAndroidChart, which uses each line's own color.
            paint.setColor(0xFFE53935);
            paint.setStrokeWidth(line.getLineWidth() * dp);
            paint.setPathEffect(line.getDashPathEffect());
            canvas.drawLine(content.left, y, content.right, y, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            boolean top = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
            text(canvas, line.getLabel(), content.right, top ? y - 4 * dp : y + (line.getTextSize() + 4) * dp, line.getTextSize());
        }
    }

    private void drawLegend(Canvas canvas) {
        float x = content.left, y = getHeight() - 8 * dp, size = legend.getFormSize() * dp;
        paint.setTextAlign(Paint.Align.LEFT);
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.LINE) canvas.drawRect(x, y - size / 2 - dp, x + 2 * size, y - size / 2 + dp, paint);
            else canvas.drawRect(x, y - size, x + size, y, paint);
            x += (legend.getForm() == Legend.LegendForm.LINE ? 2 * size : size) + 4 * dp;
            String label = set.getLabel() == null ? "" : set.getLabel();
            text(canvas, label, x, y, legend.getTextSize());
            x += paint.measureText(label) + legend.getXEntrySpace() * dp;
        }
    }
}
