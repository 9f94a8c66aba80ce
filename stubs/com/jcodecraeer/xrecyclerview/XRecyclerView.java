// Stand-in for the XRecyclerView library (com.jcodecraeer.xrecyclerview), which no registry serves:
// a RecyclerView that calls LoadingListener.onRefresh when pulled down at its top and
// LoadingListener.onLoadMore when scrolled to its last item. refreshComplete/loadMoreComplete end
// those states. It adds no header or footer rows, so adapter positions stay the app's own.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean refreshing;
    private boolean loadingMore;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;

    /** Finger travel down, from a touch that started at the top, that starts a refresh. */
    private final int pullDistance;
    private final int touchSlop;
    private float downY;
    private boolean downAtTop;
    /** Set when the list moved, or the finger moved, toward the end since the last touch down. */
    private boolean movedTowardEnd;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = (int) (80 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    /** Stored only: this stand-in draws no refresh header. */
    public void setRefreshProgressStyle(int style) {
        this.refreshProgressStyle = style;
    }

    /** Stored only: this stand-in draws no load-more footer. */
    public void setLoadingMoreProgressStyle(int style) {
        this.loadingMoreProgressStyle = style;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downAtTop = !canScrollVertically(-1);
                movedTowardEnd = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() < downY - touchSlop) {
                    movedTowardEnd = true;
                }
                break;
            default:
                break;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && downAtTop && !canScrollVertically(-1)
                && ev.getY() - downY > pullDistance && loadingListener != null && !refreshing && !loadingMore) {
            refreshing = true;
            loadingListener.onRefresh();
        }
        return handled;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            movedTowardEnd = true;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && movedTowardEnd) {
            movedTowardEnd = false;
            loadMoreIfAtEnd();
        }
    }

    private void loadMoreIfAtEnd() {
        Adapter adapter = getAdapter();
        LayoutManager layoutManager = getLayoutManager();
        if (loadingListener == null || refreshing || loadingMore || adapter == null || layoutManager == null) {
            return;
        }
        int count = adapter.getItemCount();
        if (count > 0 && lastVisiblePosition(layoutManager) >= count - 1) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    private static int lastVisiblePosition(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return NO_POSITION;
    }
}
