/*
 * Lays labels out like wrapped text. setLabels() creates one styled TextView per item, and
 * onMeasure() works out how many lines they need for the given width. onLayout() then places the
 * labels with the same wrapping rule. Each label's tag holds its item and index, which onClick()
 * passes to the listener. The gaps are 8dp between labels on a line and 8dp between lines.
 */
package wlkj.com.ibopo.rj.Widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Tag cloud: one TextView per label, laid out left to right and wrapped onto new lines.
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {

    /**
     * Gives the text shown for one label.
     */
    public interface LabelTextProvider<T> {
        /**
         * Lets the caller derive the text from its item. The label view is passed in too, and
         * position is the item's index in the list.
         */
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    /** Kept in each label's tag. */
    private static class LabelTag {
        final Object data;
        final int position;

        LabelTag(Object data, int position) {
            this.data = data;
            this.position = position;
        }
    }

    private OnLabelClickListener onLabelClickListener;
    /**
     * onMeasure and onLayout both use these margins, so the measured size matches where the labels
     * are placed.
     */
    private final int wordMargin;
    private final int lineMargin;
    private final float density;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        wordMargin = dp(8);
        lineMargin = dp(8);
    }

    private int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    /**
     * Replaces the labels with one per item of labels, its text given by provider.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // Old labels are cleared first, so a null list leaves the view empty.
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setTextColor(0xFF333333);
            label.setPadding(dp(10), dp(5), dp(10), dp(5));
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFFFFFFF);
            background.setStroke(dp(1), 0xFFCCCCCC);
            background.setCornerRadius(dp(12));
            label.setBackground(background);
            // Without a provider the text is String.valueOf(data), which gives "null" for a null
            // item.
            label.setText(provider != null ? provider.getLabelText(label, i, data) : String.valueOf(data));
            label.setTag(new LabelTag(data, i));
            label.setOnClickListener(this);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (onLabelClickListener != null) {
            // Every label added by setLabels() carries a LabelTag, which this cast relies on.
            LabelTag tag = (LabelTag) v.getTag();
            onLabelClickListener.onLabelClick((TextView) v, tag.data, tag.position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // An UNSPECIFIED width sets no limit, so all labels stay on one line.
        boolean wrap = widthMode != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Wraps only when the line already holds a label, so a label wider than the line still
            // gets a line of its own. Example with a 300px width and an 8px gap: widths 120, 120
            // and 100 give a first line of 248; since 248 + 8 + 100 = 356 exceeds 300, the 100
            // goes on a second line.
            if (lineWidth > 0 && wrap && lineWidth + wordMargin + w > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + lineMargin;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? wordMargin : 0) + w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Closes the last line, which adds its height without a trailing line gap.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // resolveSize keeps the size of an EXACTLY spec and caps the size at the limit of an
        // AT_MOST spec.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same rule as onMeasure: x already includes the gap after the previous label. In the
            // example, 256 + 100 > 300 moves the third label to a new line.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + wordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
