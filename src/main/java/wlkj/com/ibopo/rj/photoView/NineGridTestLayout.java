package wlkj.com.ibopo.rj.photoView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine pictures of a record: one picture is shown large (2/3 of the width), four
 * in a 2 x 2 grid, any other count in rows of three square cells. No picture: no height.
 */
public class NineGridTestLayout extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private static final float SPACING_DP = 3;

    private final List<String> urlList = new ArrayList<>();
    private final int spacing;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (SPACING_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Shows the pictures at these URLs (the first nine non-empty ones); null or empty clears the
     * grid.
     */
    public void setUrlList(List<String> urls) {
        urlList.clear();
        if (urls != null) {
            for (String url : urls) {
                if (url != null && url.trim().length() > 0 && urlList.size() < MAX_COUNT) {
                    urlList.add(url.trim());
                }
            }
        }
        while (getChildCount() < urlList.size()) {
            addView(new SimpleDraweeView(getContext()));
        }
        for (int i = 0; i < getChildCount(); i++) {
            SimpleDraweeView image = (SimpleDraweeView) getChildAt(i);
            if (i < urlList.size()) {
                image.setVisibility(VISIBLE);
                image.setImageURI(urlList.get(i));
            } else {
                image.setVisibility(GONE);
            }
        }
        requestLayout();
    }

    private int columns() {
        int count = urlList.size();
        if (count == 1) {
            return 1;
        }
        return count == 4 ? 2 : 3;
    }

    private int cellSize(int contentWidth) {
        if (urlList.size() == 1) {
            return contentWidth * 2 / 3;
        }
        return Math.max(0, (contentWidth - 2 * spacing) / 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int count = urlList.size();
        int height = getPaddingTop() + getPaddingBottom();
        if (count > 0) {
            int cell = cellSize(contentWidth);
            int rows = (count + columns() - 1) / columns();
            height += rows * cell + (rows - 1) * spacing;
            int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = urlList.size();
        if (count == 0) {
            return;
        }
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        int columns = columns();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % columns) * (cell + spacing);
            int top = getPaddingTop() + (i / columns) * (cell + spacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
