package com.auto.skip.activities.introduce;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Stops and releases the video of an introduction screen (AppDescActivity, VipDescActivity) when
 * the screen is left with Back.
 */
final class PlaybackReleaser {
    private PlaybackReleaser() {
    }

    static void release() {
        GSYVideoManager.releaseAllVideos();
    }
}
