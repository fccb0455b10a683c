// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/** A plain line chart: draws each data set as a line (with its points and values when asked) and the x labels. */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView marker;
    /**
     * The grid background is drawn by default in this stub, whereas the library's line chart
     * leaves it off until setDrawGridBackground(true) is called.
     */
    private boolean drawGridBackground = true;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; }
    public MarkerView getMarker() { return marker; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public void setDrawGridBackground(boolean enabled) { this.drawGridBackground = enabled; }
    public void setGridBackgroundColor(int color) { this.gridBackgroundColor = color; }
    /**
     * The drag, scale and pinch-zoom flags are only stored here, since this stub handles no touch
     * at all, so it never zooms, highlights or shows the marker set below, unlike the library.
     */
    public boolean isDragEnabled() { return dragEnabled; }
    public void setDragEnabled(boolean enabled) { this.dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { this.scaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { this.pinchZoom = enabled; }

    private float[] xRange() {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) { min = Math.min(min, e.getX()); max = Math.max(max, e.getX()); }
        }
        if (xAxis.hasAxisMinimum()) min = xAxis.getAxisMinimum();
        if (xAxis.hasAxisMaximum()) max = xAxis.getAxisMaximum();
        return new float[] { min, max };
    }

    private float[] yRange(YAxis axis) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            if (set.getAxisDependency() != axis.getAxisDependency()) continue;
            for (Entry e : set.getEntries()) { min = Math.min(min, e.getY()); max = Math.max(max, e.getY()); }
        }
        // The y range fits the data exactly here, while the library's y axes add ten percent of
        // space above and below the data by default.
        if (axis.hasAxisMinimum()) min = axis.getAxisMinimum();
        if (axis.hasAxisMaximum()) max = axis.getAxisMaximum();
        return new float[] { min, max };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = 12f * getResources().getDisplayMetrics().scaledDensity;
        float left = getPaddingLeft() + textSize, top = getPaddingTop() + textSize;
        float right = getWidth() - getPaddingRight() - textSize;
        float bottom = getHeight() - getPaddingBottom() - 2 * textSize;
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        // The legend, the description and both y axes (labels, lines and grid lines) are never
        // drawn here, though the library draws them when they are enabled.
        if (data == null || right <= left || bottom <= top) return;
        float[] xr = xRange();
        if (xr[0] > xr[1]) return;
        float xSpan = xr[1] - xr[0] == 0f ? 1f : xr[1] - xr[0];
        paint.setTextSize(textSize);
        for (LineDataSet set : data.getDataSets()) {
            YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
            float[] yr = yRange(axis);
            float ySpan = yr[1] - yr[0] == 0f ? 1f : yr[1] - yr[0];
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float px = left + (e.getX() - xr[0]) / xSpan * (right - left);
                float py = bottom - (e.getY() - yr[0]) / ySpan * (bottom - top);
                if (first) path.moveTo(px, py); else path.lineTo(px, py);
                first = false;
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(px, py, set.getCircleRadius(), paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(axis.getTextColor());
                    // Values are printed with String.valueOf rather than through a value formatter
                    // as the library does, so they show every digit of the float.
                    canvas.drawText(String.valueOf(e.getY()), px, py - set.getCircleRadius() - 2f, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() && xAxis.getValueFormatter() != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTypeface(xAxis.getTypeface());
            // X labels go at every granularity step from the minimum, even when granularity is not
            // enabled, and always sit below the plot whatever the XAxis position, unlike the
            // library.
            float step = xAxis.getGranularity() <= 0f ? 1f : xAxis.getGranularity();
            for (float x = xr[0]; x <= xr[1]; x += step) {
                float px = left + (x - xr[0]) / xSpan * (right - left);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), px, bottom + textSize * 1.5f, paint);
            }
        }
    }
}
