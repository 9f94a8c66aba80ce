// Stand-in for the MaterialRefreshLayout library (com.cjj), which no registry serves: a FrameLayout
// around one content view. Pulling the content down while it is at its top starts a refresh
// (listener.onRefresh); pulling it up while it is at its end, with load-more enabled, starts a
// load-more (listener.onRefreshLoadMore). A spinner shows until finishRefresh/finishRefreshLoadMore.
package com.cjj;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import java.util.ArrayDeque;

public class MaterialRefreshLayout extends FrameLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;
    /** The content follows the finger at this fraction of the finger's travel. */
    private static final float DRAG_RATE = 0.5f;

    private MaterialRefreshListener listener;
    /** On unless the app turns it off: most screens override onRefreshLoadMore and never enable it. */
    private boolean loadMore = true;
    private boolean refreshing;
    private boolean loadingMore;

    private final ProgressBar header;
    private final ProgressBar footer;
    private final int touchSlop;
    /** Content offset at which a release starts the refresh or load-more. */
    private final int triggerDistance;
    private final int maxDistance;
    /** Content offset kept while a refresh or load-more runs, so the spinner stays visible. */
    private final int holdDistance;

    private float downY;
    private int dragDirection = DRAG_NONE;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int spinnerSize = (int) (36 * density);
        int margin = (int) (8 * density);
        triggerDistance = (int) (56 * density);
        maxDistance = (int) (120 * density);
        holdDistance = spinnerSize + 2 * margin;
        header = createSpinner(context, spinnerSize, margin, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footer = createSpinner(context, spinnerSize, margin, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar createSpinner(Context context, int size, int margin, int gravity) {
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setVisibility(View.GONE);
        LayoutParams lp = new LayoutParams(size, size, gravity);
        lp.topMargin = margin;
        lp.bottomMargin = margin;
        addView(spinner, lp);
        return spinner;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /** Ends a running refresh: hides the spinner, moves the content back and calls onfinish. */
    public void finishRefresh() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        header.setVisibility(View.GONE);
        moveContent(0, true);
        if (listener != null) {
            listener.onfinish();
        }
    }

    /** Ends a running load-more: hides the spinner, moves the content back and calls onfinish. */
    public void finishRefreshLoadMore() {
        if (!loadingMore) {
            return;
        }
        loadingMore = false;
        footer.setVisibility(View.GONE);
        moveContent(0, true);
        if (listener != null) {
            listener.onfinish();
        }
    }

    /** The first child that is not one of the two spinners. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** The first visible scrolling view in the content (breadth first), else the content itself. */
    private View getScrollTarget(View content) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (view instanceof AbsListView || view instanceof ScrollView || view instanceof RecyclerView
                    || view instanceof NestedScrollView || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    private boolean canContentScroll(View content, int direction) {
        return getScrollTarget(content).canScrollVertically(direction);
    }

    /** Picks the pull direction for a finger travel of dy, or DRAG_NONE if neither pull applies. */
    private int pullDirection(View content, float dy) {
        if (dy > touchSlop && !canContentScroll(content, -1)) {
            return DRAG_DOWN;
        }
        if (dy < -touchSlop && loadMore && !canContentScroll(content, 1)) {
            return DRAG_UP;
        }
        return DRAG_NONE;
    }

    private boolean isBusy() {
        return refreshing || loadingMore || !isEnabled();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null || isBusy()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                dragDirection = pullDirection(content, ev.getY() - downY);
                return dragDirection != DRAG_NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragDirection = DRAG_NONE;
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null || isBusy()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch: follow it here so an empty content can be pulled too.
                downY = ev.getY();
                dragDirection = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (dragDirection == DRAG_NONE) {
                    dragDirection = pullDirection(content, dy);
                }
                if (dragDirection == DRAG_DOWN) {
                    float offset = Math.min(Math.max(dy * DRAG_RATE, 0), maxDistance);
                    moveContent(offset, false);
                    header.setVisibility(offset > 0 ? View.VISIBLE : View.GONE);
                } else if (dragDirection == DRAG_UP) {
                    float offset = Math.max(Math.min(dy * DRAG_RATE, 0), -maxDistance);
                    moveContent(offset, false);
                    footer.setVisibility(offset < 0 ? View.VISIBLE : View.GONE);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float offset = content.getTranslationY();
                int direction = dragDirection;
                dragDirection = DRAG_NONE;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && direction == DRAG_DOWN && offset >= triggerDistance) {
                    startRefresh();
                } else if (released && direction == DRAG_UP && -offset >= triggerDistance) {
                    startLoadMore();
                } else {
                    header.setVisibility(View.GONE);
                    footer.setVisibility(View.GONE);
                    moveContent(0, true);
                }
                return true;
            }
            default:
                return true;
        }
    }

    private void startRefresh() {
        refreshing = true;
        header.setVisibility(View.VISIBLE);
        footer.setVisibility(View.GONE);
        moveContent(holdDistance, true);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loadingMore = true;
        footer.setVisibility(View.VISIBLE);
        header.setVisibility(View.GONE);
        moveContent(-holdDistance, true);
        if (listener != null) {
            listener.onRefreshLoadMore(this);
        }
    }

    private void moveContent(float offset, boolean animate) {
        View content = getContent();
        if (content == null) {
            return;
        }
        content.animate().cancel();
        if (animate) {
            content.animate().translationY(offset).setDuration(200).start();
        } else {
            content.setTranslationY(offset);
        }
    }
}
