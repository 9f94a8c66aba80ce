// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Polylines with a circle on each point, over a grid. The left axis sets the plotted y range;
 * the right axis labels its own range along the right edge.
 */
public class LineChart extends Chart<LineData> {

    private static final int GRID_COLOR = Color.rgb(200, 200, 200);

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground;
    private boolean mScaleEnabled = true;

    // Geometry of the last draw, for touches and the marker.
    private final RectF mContent = new RectF();
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Fills the plot area light grey when true. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Kept for the caller; this stand-in never zooms. */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    private float pixelX(float x) {
        return mContent.left + (x - mXMin) / mXRange * mContent.width();
    }

    private float pixelY(float y) {
        return mContent.bottom - (y - mYMin) / mYRange * mContent.height();
    }

    private float labelWidth(YAxis axis, float[] values) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float w = 0f;
        for (float v : values) w = Math.max(w, mTextPaint.measureText(axis.getFormattedLabel(v)));
        return w + dp(6f);
    }

    @Override
    protected void drawChart(Canvas canvas, RectF r) {
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        if (xMax <= xMin) xMax = xMin + 1f;
        // Every data set is scaled to the left axis range, whatever axis it depends on, unlike
        // MPAndroidChart, which plots each set against the axis of its own axis dependency.
        float yMin = mAxisLeft.resolveMinimum(mData.getYMin());
        float yMax = mAxisLeft.resolveMaximum(mData.getYMax());
        if (yMax <= yMin) yMax = yMin + 1f;
        float rMin = mAxisRight.resolveMinimum(mData.getYMin());
        float rMax = mAxisRight.resolveMaximum(mData.getYMax());
        if (rMax <= rMin) rMax = rMin + 1f;
        float[] leftLabels = mAxisLeft.computeLabelValues(yMin, yMax);
        float[] rightLabels = mAxisRight.computeLabelValues(rMin, rMax);
        float[] xLabels = mXAxis.computeLabelValues(xMin, xMax);

        boolean drawXLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        float xLabelHeight = drawXLabels ? dp(mXAxis.getTextSize()) * 1.2f + dp(mXAxis.getYOffset()) : 0f;
        float xLabelHalfWidth = 0f;
        if (drawXLabels) {
            for (float v : xLabels) xLabelHalfWidth = Math.max(xLabelHalfWidth, mTextPaint.measureText(mXAxis.getFormattedLabel(v)) / 2f);
        }
        boolean xOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float edge = Math.max(dp(8f), xLabelHalfWidth);
        mContent.set(r.left + Math.max(labelWidth(mAxisLeft, leftLabels), edge),
                r.top + dp(8f) + (xOnTop ? xLabelHeight : 0f),
                r.right - Math.max(labelWidth(mAxisRight, rightLabels), edge),
                r.bottom - dp(4f) - (xOnTop ? 0f : xLabelHeight));
        mXMin = xMin;
        mXRange = xMax - xMin;
        mYMin = yMin;
        mYRange = yMax - yMin;

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.7f));
        mPaint.setColor(GRID_COLOR);

        // Left axis: grid, labels, line.
        if (mAxisLeft.isEnabled()) {
            mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
            mTextPaint.setColor(mAxisLeft.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            for (float v : leftLabels) {
                float py = pixelY(v);
                if (mAxisLeft.isDrawGridLinesEnabled()) canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
                if (mAxisLeft.isDrawLabelsEnabled()) {
                    canvas.drawText(mAxisLeft.getFormattedLabel(v), mContent.left - dp(3f), baselineFor(mTextPaint, py), mTextPaint);
                }
            }
            if (mAxisLeft.isDrawAxisLineEnabled()) canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }

        // Right axis: labels of its own range, line.
        if (mAxisRight.isEnabled()) {
            mTextPaint.setTextSize(dp(mAxisRight.getTextSize()));
            mTextPaint.setColor(mAxisRight.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            // Grid lines of the right axis are never drawn, whatever its grid setting, whereas
            // MPAndroidChart draws them for the right axis as it does for the left.
            if (mAxisRight.isDrawLabelsEnabled()) {
                for (float v : rightLabels) {
                    float py = mContent.bottom - (v - rMin) / (rMax - rMin) * mContent.height();
                    canvas.drawText(mAxisRight.getFormattedLabel(v), mContent.right + dp(3f), baselineFor(mTextPaint, py), mTextPaint);
                }
            }
            if (mAxisRight.isDrawAxisLineEnabled()) canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mPaint);
        }

        // X axis: grid, labels, line.
        if (mXAxis.isEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float labelCenterY = xOnTop ? mContent.top - xLabelHeight / 2f : mContent.bottom + xLabelHeight / 2f;
            for (float v : xLabels) {
                float px = pixelX(v);
                if (mXAxis.isDrawGridLinesEnabled()) canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
                if (drawXLabels) canvas.drawText(mXAxis.getFormattedLabel(v), px, baselineFor(mTextPaint, labelCenterY), mTextPaint);
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                float ay = xOnTop ? mContent.top : mContent.bottom;
                canvas.drawLine(mContent.left, ay, mContent.right, ay, mPaint);
            }
        }

        // Data sets.
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            ILineDataSet set = mData.getDataSetByIndex(d);
            if (set.getEntryCount() == 0) continue;
            // Points are always joined by straight segments with no fill below the line, where
            // MPAndroidChart also offers cubic, stepped and filled lines, chosen per data set.
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(pixelX(e.getX()), pixelY(e.getY()));
                } else {
                    path.lineTo(pixelX(e.getX()), pixelY(e.getY()));
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);

            // Circles and their holes are drawn for every set, the hole always at half the circle
            // radius, whereas MPAndroidChart skips them for a set with circles or the hole turned
            // off and uses the set's own hole radius.
            mPaint.setStyle(Paint.Style.FILL);
            float radius = dp(set.getCircleRadius());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY()), radius, mPaint);
                mPaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY()), radius / 2f, mPaint);
            }

            if (set.isDrawValuesEnabled()) {
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    canvas.drawText(formatValue(set, e.getY(), e, d), pixelX(e.getX()), pixelY(e.getY()) - radius - dp(3f), mTextPaint);
                }
            }
        }

        // Highlight: cross lines through the tapped point.
        Entry h = mHighlight == null ? null : getEntryForHighlight(mHighlight);
        if (h != null) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(mData.getDataSetByIndex(mHighlight.getDataSetIndex()).getHighLightColor());
            canvas.drawLine(pixelX(h.getX()), mContent.top, pixelX(h.getX()), mContent.bottom, mPaint);
            canvas.drawLine(mContent.left, pixelY(h.getY()), mContent.right, pixelY(h.getY()), mPaint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mContent.isEmpty()) return null;
        if (x < mContent.left - dp(20f) || x > mContent.right + dp(20f)) return null;
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            ILineDataSet set = mData.getDataSetByIndex(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(pixelX(e.getX()) - x);
                float dy = Math.abs(pixelY(e.getY()) - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    best = e;
                    bestSet = d;
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        return best == null ? null : new Highlight(best.getX(), best.getY(), bestSet);
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        ILineDataSet set = mData == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) return null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == h.getX()) return set.getEntryForIndex(i);
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        Entry e = getEntryForHighlight(h);
        return e == null ? null : new float[]{pixelX(e.getX()), pixelY(e.getY())};
    }
}
