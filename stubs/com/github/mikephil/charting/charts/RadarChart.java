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
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/**
 * A spider web with one spoke per entry index (the first at the top, then clockwise) and a
 * polygon per data set. Spoke labels come from the x axis formatter, given the index; the web
 * rings sit at the y axis label values.
 */
public class RadarChart extends Chart<RadarData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mYAxis = new YAxis();
    private float mWebLineWidth = 2.5f;
    private float mWebLineWidthInner = 1.5f;
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private int mWebAlpha = 150;
    private boolean mRotationEnabled = true;

    // Geometry of the last draw, for touches and the marker.
    private int mCount;
    private float mCenterX;
    private float mCenterY;
    private float mRadius;
    private float mYMin;
    private float mYRange = 1f;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    /** Width of the spokes, in dp. */
    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    /** Width of the rings, in dp. */
    public void setWebLineWidthInner(float width) {
        mWebLineWidthInner = width;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    /** Alpha (0-255) of spokes and rings. */
    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    /** Kept for the caller; this stand-in does not turn the web by dragging. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    private double angleOf(int index) {
        // The first spoke is fixed at the top (-90 degrees), the same place as MPAndroidChart's
        // default rotation angle of 270; this stub has no way to turn the web to another start
        // angle.
        return Math.toRadians(-90.0 + 360.0 * index / mCount);
    }

    private float radiusFor(float value) {
        return Math.max(0f, (value - mYMin) / mYRange * mRadius);
    }

    private float[] point(int index, float radius) {
        double a = angleOf(index);
        return new float[]{mCenterX + (float) Math.cos(a) * radius, mCenterY + (float) Math.sin(a) * radius};
    }

    @Override
    protected void drawChart(Canvas canvas, RectF r) {
        mCount = mData.getMaxEntryCount();
        float yMin = mYAxis.resolveMinimum(Math.min(0f, mData.getYMin()));
        float yMax = mYAxis.resolveMaximum(mData.getYMax());
        if (yMax <= yMin) yMax = yMin + 1f;
        mYMin = yMin;
        mYRange = yMax - yMin;

        boolean drawXLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        float labelWidth = 0f;
        float labelHeight = 0f;
        if (drawXLabels) {
            for (int i = 0; i < mCount; i++) {
                labelWidth = Math.max(labelWidth, mTextPaint.measureText(mXAxis.getFormattedLabel(i)));
            }
            labelHeight = mXAxis.getTextSize() > 0 ? dp(mXAxis.getTextSize()) * 1.2f : 0f;
        }
        float gap = dp(4f + mXAxis.getYOffset());
        mCenterX = r.centerX();
        mCenterY = r.centerY();
        mRadius = Math.min(r.width() / 2f - labelWidth - gap, r.height() / 2f - labelHeight - gap);
        mRadius = Math.max(mRadius, Math.min(r.width(), r.height()) / 6f);

        // Spokes.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(mWebLineWidth));
        mPaint.setColor(mWebColor);
        mPaint.setAlpha(mWebAlpha);
        for (int i = 0; i < mCount; i++) {
            float[] p = point(i, mRadius);
            canvas.drawLine(mCenterX, mCenterY, p[0], p[1], mPaint);
        }

        // Rings at the y label values.
        float[] levels = mYAxis.computeLabelValues(yMin, yMax);
        mPaint.setStrokeWidth(dp(mWebLineWidthInner));
        mPaint.setColor(mWebColorInner);
        mPaint.setAlpha(mWebAlpha);
        for (float level : levels) {
            if (level <= yMin) continue;
            canvas.drawPath(polygon(null, radiusFor(level)), mPaint);
        }
        if (mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(dp(mYAxis.getTextSize()));
            mTextPaint.setColor(mYAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            for (float level : levels) {
                float[] p = point(0, radiusFor(level));
                canvas.drawText(mYAxis.getFormattedLabel(level), p[0] + dp(3f), baselineFor(mTextPaint, p[1]), mTextPaint);
            }
        }

        // Data sets.
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IRadarDataSet set = mData.getDataSetByIndex(d);
            if (set.getEntryCount() == 0) continue;
            Path path = polygon(set, 0f);
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    RadarEntry e = set.getEntryForIndex(i);
                    float[] p = point(i, radiusFor(e.getY()));
                    canvas.drawText(formatValue(set, e.getY(), e, d), p[0], p[1] - dp(5f), mTextPaint);
                }
            }
        }

        drawHighlight(canvas);

        // Spoke labels, placed outside the web along each spoke.
        if (drawXLabels) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < mCount; i++) {
                String label = mXAxis.getFormattedLabel(i);
                double a = angleOf(i);
                float[] p = point(i, mRadius + gap);
                float x = p[0] + (float) Math.cos(a) * mTextPaint.measureText(label) / 2f;
                float y = p[1] + (float) Math.sin(a) * labelHeight / 2f;
                canvas.drawText(label, x, baselineFor(mTextPaint, y), mTextPaint);
            }
        }
    }

    /** The closed polygon of set's values, or of a ring at ringRadius when set is null. */
    private Path polygon(IRadarDataSet set, float ringRadius) {
        Path path = new Path();
        int n = set == null ? mCount : set.getEntryCount();
        for (int i = 0; i < n; i++) {
            float[] p = point(i, set == null ? ringRadius : radiusFor(set.getEntryForIndex(i).getY()));
            if (i == 0) {
                path.moveTo(p[0], p[1]);
            } else {
                path.lineTo(p[0], p[1]);
            }
        }
        path.close();
        return path;
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null) return;
        IRadarDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        int index = (int) mHighlight.getX();
        if (set == null || index < 0 || index >= set.getEntryCount()) return;
        float[] p = point(index, radiusFor(set.getEntryForIndex(index).getY()));
        // When highlight indicators are on, this stub draws one line from the centre along the
        // tapped spoke to the rim, unlike MPAndroidChart, which draws a vertical and a horizontal
        // line through the highlighted point.
        if (set.isDrawHighlightIndicators()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(set.getHighLightColor());
            float[] edge = point(index, mRadius);
            canvas.drawLine(mCenterX, mCenterY, edge[0], edge[1], mPaint);
        }
        if (set.isDrawHighlightCircleEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(p[0], p[1], dp(4f), mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(2f));
            mPaint.setColor(set.getColor());
            canvas.drawCircle(p[0], p[1], dp(4f), mPaint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mCount == 0 || mRadius <= 0f) return null;
        double dist = Math.hypot(x - mCenterX, y - mCenterY);
        if (dist > mRadius + dp(10f)) return null;
        double deg = Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX)) + 90.0;
        deg = ((deg % 360.0) + 360.0) % 360.0;
        double slice = 360.0 / mCount;
        int index = (int) ((deg + slice / 2.0) / slice) % mCount;
        int best = -1;
        double bestDiff = Double.MAX_VALUE;
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IRadarDataSet set = mData.getDataSetByIndex(d);
            if (index >= set.getEntryCount()) continue;
            double diff = Math.abs(radiusFor(set.getEntryForIndex(index).getY()) - dist);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = d;
            }
        }
        if (best < 0) return null;
        return new Highlight(index, mData.getDataSetByIndex(best).getEntryForIndex(index).getY(), best);
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        IRadarDataSet set = mData == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
        int index = (int) h.getX();
        return set == null || index < 0 || index >= set.getEntryCount() ? null : set.getEntryForIndex(index);
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        Entry e = getEntryForHighlight(h);
        return e == null || mCount == 0 ? null : point((int) h.getX(), radiusFor(e.getY()));
    }
}
