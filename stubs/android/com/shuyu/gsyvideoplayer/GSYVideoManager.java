/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer), which no registry serves.
 * It has only the member the app calls. There is no real playback: releasing resets the players' state.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public final class GSYVideoManager {
    private GSYVideoManager() {
    }

    /** Releases every player that was started and not yet released. */
    public static void releaseAllVideos() {
        GSYVideoView.releaseAllPlayers();
    }
}
