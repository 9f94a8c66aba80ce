// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), written from this app's calls.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView showing an IndexableAdapter, with a bar of its index letters along the right
 * edge. Touching a letter scrolls its group to the top and shows the letter in a centred overlay.
 */
public class IndexableLayout extends FrameLayout {

    private final RecyclerView mRecyclerView;
    private final IndexBar mIndexBar;
    private final TextView mOverlay;
    private IndexableAdapter<?> mAdapter;
    private int mCompareMode = IndexableAdapter.MODE_FAST;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mIndexBar.setLetters(mAdapter.getIndexTitles());
        }
    };

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library's IndexableLayout, this stub adds no sticky title view over the list;
        // only the RecyclerView, the index bar and the centred letter overlay are created, so
        // group titles scroll away with their rows.
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new IndexBar(context);
        addView(mIndexBar, new LayoutParams(dp(24), LayoutParams.MATCH_PARENT, Gravity.END));
        mOverlay = new TextView(context);
        mOverlay.setGravity(Gravity.CENTER);
        mOverlay.setTextColor(Color.WHITE);
        mOverlay.setTextSize(32);
        mOverlay.setVisibility(GONE);
        setOverlayColor(Color.argb(180, 0, 0, 0));
        addView(mOverlay, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public <T> void setAdapter(IndexableAdapter<T> adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        adapter.registerAdapterDataObserver(mObserver);
        adapter.setCompareMode(mCompareMode);
        mRecyclerView.setAdapter(adapter);
        mIndexBar.setLetters(adapter.getIndexTitles());
    }

    /** The letter overlay becomes a circle of color. */
    public void setOverlayStyle_MaterialDesign(int color) {
        setOverlayColor(color);
    }

    private void setOverlayColor(int color) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        mOverlay.setBackground(circle);
    }

    /** IndexableAdapter.MODE_FAST or MODE_ALL_LETTERS. */
    public void setCompareMode(int mode) {
        mCompareMode = mode;
        if (mAdapter != null) {
            mAdapter.setCompareMode(mode);
        }
    }

    private void scrollToLetter(String letter) {
        int position = mAdapter == null ? -1 : mAdapter.getPositionOfTitle(letter);
        if (position < 0) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }

    /** The column of letters; letters sit in equal slots centred vertically. */
    private class IndexBar extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private List<String> mLetters = new ArrayList<>();

        IndexBar(Context context) {
            super(context);
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(dp(12));
        }

        void setLetters(List<String> letters) {
            mLetters = letters;
            setVisibility(letters.isEmpty() ? INVISIBLE : VISIBLE);
            invalidate();
        }

        private float slot() {
            return mLetters.isEmpty() ? 0f : Math.min(getHeight() / (float) mLetters.size(), dp(18));
        }

        private float top() {
            return (getHeight() - slot() * mLetters.size()) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float slot = slot();
            float top = top();
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            for (int i = 0; i < mLetters.size(); i++) {
                float centerY = top + slot * i + slot / 2f;
                canvas.drawText(mLetters.get(i), getWidth() / 2f, centerY - (fm.ascent + fm.descent) / 2f, mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mLetters.isEmpty()) return false;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    int index = (int) ((event.getY() - top()) / slot());
                    index = Math.max(0, Math.min(mLetters.size() - 1, index));
                    String letter = mLetters.get(index);
                    mOverlay.setText(letter);
                    mOverlay.setVisibility(VISIBLE);
                    scrollToLetter(letter);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mOverlay.setVisibility(GONE);
                    return true;
                default:
                    return true;
            }
        }
    }
}
