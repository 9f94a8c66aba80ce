/*
 * Converts the limit to pixels once at construction and substitutes it in every overScrollBy call.
 */
package wlkj.com.ibopo.rj.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView whose content can be pulled up to 80dp past either end and springs back on release.
 */
public class OverScrollView extends ScrollView {
    private static final float MAX_OVER_SCROLL_DP = 80;

    private int maxOverScrollY;

    public OverScrollView(Context context) {
        super(context);
        init(context);
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Truncates to whole pixels: 80dp at density 2.75 gives 220px.
        maxOverScrollY = (int) (MAX_OVER_SCROLL_DP * context.getResources().getDisplayMetrics().density);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Replaces only the vertical limit that ScrollView passes in with this view's own value.
        // The horizontal limit and all other arguments pass through unchanged.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, this.maxOverScrollY, isTouchEvent);
    }
}
