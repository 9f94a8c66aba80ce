// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer), written from this app's calls.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Controller built in code: a cover image, a top bar with a back button and the title, a
 * play/pause button in the middle, a loading spinner and the video length. While playing, a tap
 * shows or hides the bar and the button.
 */
public class TxVideoPlayerController extends NiceVideoPlayerController {

    /** Told when the back button in the top bar is pressed. */
    public interface BtnClickListener {
        void leftClick();
    }

    private final ImageView mImage;
    private final LinearLayout mTop;
    private final TextView mTitle;
    private final ImageView mPlayPause;
    private final ProgressBar mLoading;
    private final TextView mLength;
    private BtnClickListener mListener;
    private long mLengthMillis;
    private int mState = NiceVideoPlayer.STATE_IDLE;

    /**
     * The library's controller also has a bottom bar with a seek bar, position and duration times,
     * and a full-screen button. This stub builds none of these, so it offers no seeking and no
     * full screen.
     */
    public TxVideoPlayerController(Context context) {
        super(context);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTop = new LinearLayout(context);
        mTop.setOrientation(LinearLayout.HORIZONTAL);
        mTop.setGravity(Gravity.CENTER_VERTICAL);
        mTop.setBackgroundColor(Color.argb(100, 0, 0, 0));
        TextView back = new TextView(context);
        back.setText("‹");
        back.setTextColor(Color.WHITE);
        back.setTextSize(26);
        back.setPadding(dp(12), 0, dp(12), dp(4));
        back.setOnClickListener(v -> {
            if (mListener != null) mListener.leftClick();
        });
        mTop.addView(back, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(16);
        mTitle.setSingleLine(true);
        mTop.addView(mTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mTop, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44), Gravity.TOP));

        mPlayPause = new ImageView(context);
        mPlayPause.setImageResource(android.R.drawable.ic_media_play);
        mPlayPause.setOnClickListener(v -> onPlayPauseClick());
        addView(mPlayPause, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(dp(40), dp(40), Gravity.CENTER));

        mLength = new TextView(context);
        mLength.setTextColor(Color.WHITE);
        mLength.setTextSize(12);
        mLength.setBackgroundColor(Color.argb(100, 0, 0, 0));
        mLength.setPadding(dp(6), dp(2), dp(6), dp(2));
        mLength.setVisibility(GONE);
        LayoutParams lengthParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        lengthParams.setMargins(0, 0, dp(8), dp(8));
        addView(mLength, lengthParams);

        // Here the bar and button only show or hide on a tap. The library also hides them by
        // itself a while after they appear during playback.
        setOnClickListener(v -> {
            if (mState == NiceVideoPlayer.STATE_PLAYING || mState == NiceVideoPlayer.STATE_PAUSED) {
                int visibility = mPlayPause.getVisibility() == VISIBLE ? GONE : VISIBLE;
                mPlayPause.setVisibility(visibility);
                mTop.setVisibility(visibility);
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /** Video length in ms, shown as m:ss on the cover; 0 or less hides it. */
    public void setLenght(long length) {
        mLengthMillis = length;
        if (length > 0) {
            long seconds = length / 1000;
            mLength.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
            mLength.setVisibility(VISIBLE);
        } else {
            mLength.setVisibility(GONE);
        }
    }

    /** The cover image, shown until playback starts; load the poster into it. */
    public ImageView imageView() {
        return mImage;
    }

    public void setListener(BtnClickListener listener) {
        mListener = listener;
    }

    private void onPlayPauseClick() {
        if (mNiceVideoPlayer == null) return;
        if (mNiceVideoPlayer.isPlaying()) {
            mNiceVideoPlayer.pause();
        } else if (mNiceVideoPlayer.isPaused()) {
            mNiceVideoPlayer.restart();
        } else {
            mNiceVideoPlayer.start();
        }
    }

    @Override
    protected void onPlayStateChanged(int state) {
        mState = state;
        switch (state) {
            case NiceVideoPlayer.STATE_PREPARING:
                mImage.setVisibility(VISIBLE);
                mLoading.setVisibility(VISIBLE);
                mPlayPause.setVisibility(GONE);
                break;
            case NiceVideoPlayer.STATE_PLAYING:
                mImage.setVisibility(GONE);
                mLength.setVisibility(GONE);
                mLoading.setVisibility(GONE);
                mPlayPause.setImageResource(android.R.drawable.ic_media_pause);
                mPlayPause.setVisibility(GONE);
                mTop.setVisibility(GONE);
                break;
            case NiceVideoPlayer.STATE_PAUSED:
                mLoading.setVisibility(GONE);
                mPlayPause.setImageResource(android.R.drawable.ic_media_play);
                mPlayPause.setVisibility(VISIBLE);
                mTop.setVisibility(VISIBLE);
                break;
            default:
                // Idle, completed or error: back to the cover.
                mImage.setVisibility(VISIBLE);
                mLength.setVisibility(mLengthMillis > 0 ? VISIBLE : GONE);
                mLoading.setVisibility(GONE);
                mPlayPause.setImageResource(android.R.drawable.ic_media_play);
                mPlayPause.setVisibility(VISIBLE);
                mTop.setVisibility(VISIBLE);
        }
    }
}
