// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer), written from this app's calls.
package com.xiao.nicevideoplayer;

/** Tracks the one player that is playing, so starting another releases it. */
public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager sInstance;
    private NiceVideoPlayer mCurrentPlayer;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    /** Called by a player when it starts; releases the previous one. */
    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (mCurrentPlayer != player) {
            releaseNiceVideoPlayer();
            mCurrentPlayer = player;
        }
    }

    void clearCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (mCurrentPlayer == player) {
            mCurrentPlayer = null;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (mCurrentPlayer != null) {
            NiceVideoPlayer player = mCurrentPlayer;
            mCurrentPlayer = null;
            player.release();
        }
    }

    /**
     * Lets the player handle Back first. True means it was consumed; this player has no full-screen
     * or small-window mode to leave, so Back is never consumed.
     */
    public boolean onBackPressd() {
        return false;
    }
}
