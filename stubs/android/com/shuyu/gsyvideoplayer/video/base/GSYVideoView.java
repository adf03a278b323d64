/*
 * Stand-in for GSYVideoPlayer's GSYVideoView (com.shuyu.gsyvideoplayer.video.base), which no registry
 * serves. It has only the members the app calls, plus a state getter. It plays nothing: it keeps the video
 * address, the title and the play state (normal, playing, paused) that the calls set.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class GSYVideoView extends FrameLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;

    /** Players started and not yet released, for GSYVideoManager.releaseAllVideos(). */
    private static final Set<GSYVideoView> STARTED =
            Collections.newSetFromMap(new WeakHashMap<GSYVideoView, Boolean>());

    protected String url;
    protected String title;
    protected boolean cacheWithPlay;
    protected boolean releaseWhenLossAudio = true;
    protected VideoAllCallBack videoAllCallBack;
    private int state = STATE_NORMAL;

    public GSYVideoView(Context context) {
        super(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the video address, whether to cache while playing, and the title. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        setState(STATE_NORMAL);
        return true;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    /** Starts "playing" the video that setUp named. */
    public void startPlayLogic() {
        STARTED.add(this);
        setState(STATE_PLAYING);
    }

    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            setState(STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (state == STATE_PAUSE) {
            setState(STATE_PLAYING);
        }
    }

    public void release() {
        STARTED.remove(this);
        setState(STATE_NORMAL);
    }

    public int getCurrentState() {
        return state;
    }

    /** Releases every started player (used by GSYVideoManager). */
    public static void releaseAllPlayers() {
        for (GSYVideoView player : new ArrayList<>(STARTED)) {
            player.release();
        }
    }

    private void setState(int newState) {
        state = newState;
        onStateChanged(newState);
    }

    /** Lets the views show the state. */
    protected void onStateChanged(int newState) {
    }
}
