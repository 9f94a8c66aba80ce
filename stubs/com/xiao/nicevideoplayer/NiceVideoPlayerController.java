// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer), written from this app's calls.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

/** The overlay of a NiceVideoPlayer: drives the player and follows its state. */
public abstract class NiceVideoPlayerController extends FrameLayout {

    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    /** Called by NiceVideoPlayer.setController. */
    public void setNiceVideoPlayer(NiceVideoPlayer player) {
        mNiceVideoPlayer = player;
    }

    /** state is one of the NiceVideoPlayer.STATE_* values. */
    protected abstract void onPlayStateChanged(int state);
}
