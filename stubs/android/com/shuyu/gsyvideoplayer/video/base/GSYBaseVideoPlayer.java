/*
 * Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu.gsyvideoplayer.video.base), which no
 * registry serves. It has only the members the app calls; they keep the full-screen settings, which
 * nothing here acts on (the stand-in has no full-screen mode).
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    protected boolean lockLand;
    protected boolean autoFullWithSize;
    protected boolean showFullAnimation = true;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }
}
