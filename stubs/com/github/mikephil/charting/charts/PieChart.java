// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * A pie or doughnut: one slice per entry, clockwise from the rotation angle, with the value (or
 * its percentage of the total) and the entry label drawn on or beside each slice and an optional
 * centre text in the hole. A tap on a slice highlights it (moves it out) and tells the listener.
 */
public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;

    // Geometry of the last draw, for touches and the marker.
    private float mCenterX;
    private float mCenterY;
    private float mRadius;
    private float[] mStartAngles = new float[0];
    private float[] mSweepAngles = new float[0];

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws each value as its percentage of the sum of all values. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    /** Radius of the translucent ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    /** Text in the hole; spans (size, colour) are honoured. */
    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /** Kept for the caller; this stand-in does not turn the pie by dragging. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** Kept for the caller; there is no fling rotation to slow down. */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    private float total(IPieDataSet set) {
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) sum += Math.abs(set.getEntryForIndex(i).getY());
        return sum;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF r) {
        IPieDataSet set = mData.getDataSet();
        int n = set.getEntryCount();
        float total = total(set);
        mStartAngles = new float[n];
        mSweepAngles = new float[n];
        if (total <= 0f) {
            mRadius = 0f;
            return;
        }

        boolean drawValues = set.isDrawValuesEnabled();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        String[] values = new String[n];
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        float textWidth = 0f;
        for (int i = 0; i < n; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float v = mUsePercentValues ? Math.abs(e.getY()) / total * 100f : e.getY();
            values[i] = formatValue(set, v, e, 0);
            textWidth = Math.max(textWidth, mTextPaint.measureText(values[i]));
            if (e.getLabel() != null) textWidth = Math.max(textWidth, mTextPaint.measureText(e.getLabel()));
        }
        float textHeight = dp(set.getValueTextSize()) * 1.2f;
        float shift = dp(set.getSelectionShift());
        float part1 = set.getValueLinePart1Length();
        float part2 = set.getValueLinePart2Length();

        mCenterX = r.centerX();
        mCenterY = r.centerY();
        if (drawValues && outside) {
            mRadius = Math.min((r.width() / 2f - textWidth - dp(4f)) / (1f + part1 + part2),
                    (r.height() / 2f - 2f * textHeight) / (1f + part1));
        } else {
            mRadius = Math.min(r.width(), r.height()) / 2f - shift;
        }
        mRadius = Math.max(mRadius, Math.min(r.width(), r.height()) / 6f);

        // Slices.
        RectF oval = new RectF(mCenterX - mRadius, mCenterY - mRadius, mCenterX + mRadius, mCenterY + mRadius);
        float gap = set.getSliceSpace() > 0f ? (float) Math.toDegrees(dp(set.getSliceSpace()) / mRadius) : 0f;
        float angle = mRotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < n; i++) {
            float sweep = 360f * Math.abs(set.getEntryForIndex(i).getY()) / total;
            mStartAngles[i] = angle;
            mSweepAngles[i] = sweep;
            RectF o = new RectF(oval);
            if (mHighlight != null && (int) mHighlight.getX() == i) {
                double mid = Math.toRadians(angle + sweep / 2f);
                o.offset((float) Math.cos(mid) * shift, (float) Math.sin(mid) * shift);
            }
            if (sweep > gap) {
                mPaint.setColor(set.getColor(i));
                canvas.drawArc(o, angle + gap / 2f, sweep - gap, true, mPaint);
            }
            angle += sweep;
        }

        // Hole with its translucent ring.
        if (mDrawHole) {
            if (mTransparentCircleRadius > mHoleRadius) {
                mPaint.setColor(mTransparentCircleColor);
                mPaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadius / 100f, mPaint);
            }
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mHoleRadius / 100f, mPaint);
            if (mDrawCenterText && mCenterText.length() > 0) {
                TextPaint centerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                centerPaint.setTextSize(dp(12f));
                centerPaint.setColor(Color.BLACK);
                int width = Math.max(1, (int) (mRadius * mHoleRadius / 100f * 1.6f));
                StaticLayout layout = new StaticLayout(mCenterText, centerPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
                int save = canvas.save();
                canvas.translate(mCenterX - width / 2f, mCenterY - layout.getHeight() / 2f);
                layout.draw(canvas);
                canvas.restoreToCount(save);
            }
        }

        // Values and labels.
        if (!drawValues) return;
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        for (int i = 0; i < n; i++) {
            if (mSweepAngles[i] <= 0f) continue;
            // Each entry label is drawn with the data set's value text size and colour, unlike
            // MPAndroidChart, which styles entry labels apart (by default white, set with
            // setEntryLabelColor and setEntryLabelTextSize).
            String label = set.getEntryForIndex(i).getLabel();
            double mid = Math.toRadians(mStartAngles[i] + mSweepAngles[i] / 2f);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            if (outside) {
                float r0 = mRadius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r1 = mRadius * (1f + part1);
                float x1 = mCenterX + cos * r1;
                float y1 = mCenterY + sin * r1;
                float x2 = x1 + (cos >= 0f ? 1f : -1f) * mRadius * part2;
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(1f));
                mPaint.setColor(set.getColor(i));
                canvas.drawLine(mCenterX + cos * r0, mCenterY + sin * r0, x1, y1, mPaint);
                canvas.drawLine(x1, y1, x2, y1, mPaint);
                mTextPaint.setTextAlign(cos >= 0f ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float tx = x2 + (cos >= 0f ? dp(2f) : -dp(2f));
                canvas.drawText(values[i], tx, baselineFor(mTextPaint, y1 - textHeight / 2f), mTextPaint);
                if (label != null) canvas.drawText(label, tx, baselineFor(mTextPaint, y1 + textHeight / 2f), mTextPaint);
            } else {
                float rr = mRadius * (mDrawHole ? (mHoleRadius / 100f + 1f) / 2f : 0.65f);
                float x = mCenterX + cos * rr;
                float y = mCenterY + sin * rr;
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                float valueY = label == null ? y : y - textHeight / 2f;
                canvas.drawText(values[i], x, baselineFor(mTextPaint, valueY), mTextPaint);
                if (label != null) canvas.drawText(label, x, baselineFor(mTextPaint, y + textHeight / 2f), mTextPaint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mRadius <= 0f) return null;
        double dist = Math.hypot(x - mCenterX, y - mCenterY);
        if (dist > mRadius || (mDrawHole && dist < mRadius * mHoleRadius / 100f)) return null;
        double deg = Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX));
        for (int i = 0; i < mStartAngles.length; i++) {
            double rel = (((deg - mStartAngles[i]) % 360.0) + 360.0) % 360.0;
            if (rel < mSweepAngles[i]) {
                return new Highlight(i, mData.getDataSet().getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        if (mData == null) return null;
        IPieDataSet set = mData.getDataSet();
        int index = (int) h.getX();
        return index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        int i = (int) h.getX();
        if (i < 0 || i >= mStartAngles.length) return null;
        double mid = Math.toRadians(mStartAngles[i] + mSweepAngles[i] / 2f);
        float rr = mRadius * 0.75f;
        return new float[]{mCenterX + (float) Math.cos(mid) * rr, mCenterY + (float) Math.sin(mid) * rr};
    }
}
