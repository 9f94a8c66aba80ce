// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;

/**
 * Base of the charts: holds the data, legend, marker and the tapped highlight. Subclasses draw the
 * data into the area left by the legend and map touches to highlights. Sizes set in the API are
 * in dp.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    private static final String NO_DATA_TEXT = "No chart data available.";

    protected T mData;
    protected Highlight mHighlight;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The description is held for the callers' settings but never drawn, unlike MPAndroidChart,
     * whose charts draw the text of an enabled description near a corner.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final DecimalFormat mDefaultValueFormat = new DecimalFormat("###,###,##0.0");
    private IMarker mMarker;
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mHighlightPerTapEnabled = true;
    private float mExtraLeft;
    private float mExtraTop;
    private float mExtraRight;
    private float mExtraBottom;
    private float mDownX;
    private float mDownY;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /** Highlights the first of highs; null or empty clears the highlight. No listener is told. */
    public void highlightValues(Highlight[] highs) {
        mHighlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
        invalidate();
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottom = offset;
        invalidate();
    }

    /** The stand-in draws its final state at once; the animate calls only redraw. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingOption easingX,
                          Easing.EasingOption easingY) {
        invalidate();
    }

    /** Draws the data inside content (pixels). */
    protected abstract void drawChart(Canvas canvas, RectF content);

    /** The value under a tap at x, y, or null; uses the geometry of the last draw. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract Entry getEntryForHighlight(Highlight h);

    /** Pixel position of a highlighted value, where the marker goes, or null. */
    protected abstract float[] getMarkerPosition(Highlight h);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Text of a drawn value: the data set's formatter, else one decimal. */
    protected String formatValue(IDataSet<?> set, float value, Entry entry, int dataSetIndex) {
        if (set.getValueFormatter() != null) {
            return set.getValueFormatter().getFormattedValue(value, entry, dataSetIndex);
        }
        return mDefaultValueFormat.format(value);
    }

    /** Baseline that centres text of paint vertically on centerY. */
    protected static float baselineFor(Paint paint, float centerY) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return centerY - (fm.ascent + fm.descent) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getMaxEntryCount() == 0) {
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, baselineFor(mTextPaint, getHeight() / 2f), mTextPaint);
            return;
        }
        RectF area = new RectF(getPaddingLeft() + dp(mExtraLeft), getPaddingTop() + dp(mExtraTop),
                getWidth() - getPaddingRight() - dp(mExtraRight), getHeight() - getPaddingBottom() - dp(mExtraBottom));
        RectF content = new RectF(area);
        float band = legendBand();
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            content.top += band;
        } else {
            content.bottom -= band;
        }
        drawChart(canvas, content);
        if (mLegend.isEnabled()) {
            drawLegend(canvas, area);
        }
        if (mMarker != null && mHighlight != null) {
            Entry e = getEntryForHighlight(mHighlight);
            float[] pos = getMarkerPosition(mHighlight);
            if (e != null && pos != null) {
                mMarker.refreshContent(e, mHighlight);
                mMarker.draw(canvas, pos[0], pos[1]);
            }
        }
    }

    private int legendEntryCount() {
        int n = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            String label = mData.getDataSetByIndex(i).getLabel();
            if (label != null && label.length() > 0) n++;
        }
        return n;
    }

    private float legendLineHeight() {
        return dp(mLegend.getTextSize()) * 1.2f;
    }

    /** Height the legend takes from the chart, 0 when it is off or drawn inside. */
    private float legendBand() {
        if (!mLegend.isEnabled() || mLegend.isDrawInsideEnabled()) return 0f;
        int n = legendEntryCount();
        if (n == 0) return 0f;
        int lines = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL ? n : 1;
        return lines * legendLineHeight() + (lines - 1) * dp(mLegend.getYEntrySpace()) + 2 * dp(mLegend.getYOffset());
    }

    /**
     * Each entry is drawn as a filled square followed by its label, in one row or one column with
     * no wrapping, whereas MPAndroidChart draws the legend's chosen form shape (square, circle,
     * line and others) and can wrap a horizontal legend.
     */
    private void drawLegend(Canvas canvas, RectF area) {
        int n = legendEntryCount();
        if (n == 0) return;
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.FILL);
        float form = dp(8f);
        float formGap = dp(4f);
        float line = legendLineHeight();
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;

        float blockWidth = 0f;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            String label = mData.getDataSetByIndex(i).getLabel();
            if (label == null || label.length() == 0) continue;
            float w = form + formGap + mTextPaint.measureText(label);
            blockWidth = vertical ? Math.max(blockWidth, w) : blockWidth + w + (blockWidth > 0 ? dp(mLegend.getXEntrySpace()) : 0f);
        }
        float blockHeight = vertical ? n * line + (n - 1) * dp(mLegend.getYEntrySpace()) : line;

        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = area.centerX() - blockWidth / 2f;
                break;
            case RIGHT:
                x = area.right - dp(mLegend.getXOffset()) - blockWidth;
                break;
            default:
                x = area.left + dp(mLegend.getXOffset());
        }
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? area.top + dp(mLegend.getYOffset())
                : area.bottom - dp(mLegend.getYOffset()) - blockHeight;

        float startX = x;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<?> set = mData.getDataSetByIndex(i);
            String label = set.getLabel();
            if (label == null || label.length() == 0) continue;
            float centerY = y + line / 2f;
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, mPaint);
            canvas.drawText(label, x + form + formGap, baselineFor(mTextPaint, centerY), mTextPaint);
            if (vertical) {
                x = startX;
                y += line + dp(mLegend.getYEntrySpace());
            } else {
                x += form + formGap + mTextPaint.measureText(label) + dp(mLegend.getXEntrySpace());
            }
        }
    }

    /**
     * Only taps are handled: a press that moves beyond the touch slop before it lifts does
     * nothing. There is no dragging, zooming or highlighting while dragging, all of which
     * MPAndroidChart's line and bar charts offer through their touch listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.hypot(event.getX() - mDownX, event.getY() - mDownY) <= slop) {
                    performClick();
                    if (mHighlightPerTapEnabled && mData != null) {
                        onTap(event.getX(), event.getY());
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** A tap highlights the value under it; a tap on nothing or on the same value clears it. */
    private void onTap(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h == null || h.equalTo(mHighlight)) {
            mHighlight = null;
            if (mSelectionListener != null) mSelectionListener.onNothingSelected();
        } else {
            mHighlight = h;
            if (mSelectionListener != null) mSelectionListener.onValueSelected(getEntryForHighlight(h), h);
        }
        invalidate();
    }
}
