package com.auto.skip.activities.introduce;

import android.os.Build;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayResultActivity;
import com.auto.greenskipad.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import app.skip.core.ViewIds;
import app.skip.core.config.ConfigHolder;
import app.skip.core.util.PrefsUtil;
import f.k.a.c;

import h1.b.k.h;

import java.util.HashMap;

import unnamed.VipDescClickListener;

public final class VipDescActivity extends h {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_desc);
        PayResultActivity.b.e(this);
        PayResultActivity.b.c(this);
        if (Build.VERSION.SDK_INT == 26) {
            this.setTheme(R.style.TransparentOreo);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            ChangeBounds changeBounds = new ChangeBounds();
            changeBounds.setDuration(300L);
            changeBounds.excludeTarget(android.R.id.statusBarBackground, true);
            Window window = this.getWindow();
            window.setAllowEnterTransitionOverlap(false);
            window = this.getWindow();
            window.setAllowReturnTransitionOverlap(false);
            window = this.getWindow();
            window.setEnterTransition(changeBounds);
        }

        // 视频
        GSYVideoControlView videoPlayer = (GSYVideoControlView) this.findCachedView(ViewIds.videoPlayer);
        ConfigHolder configHolder = ConfigHolder.INSTANCE;
        videoPlayer.setUp(configHolder.getConfig().getVideoConfig().getVipDesc(), true, "教程");
        ImageView coverView = new ImageView(this);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverView.setImageResource(R.mipmap.fengmian2);
        videoPlayer = (GSYVideoControlView) this.findCachedView(ViewIds.videoPlayer);
        videoPlayer.setThumbImageView((View) coverView);
        GSYVideoControlView playerForTitle = (GSYVideoControlView) findCachedView(ViewIds.videoPlayer);
        TextView titleTextView = playerForTitle.getTitleTextView();
        titleTextView.setVisibility(8);
        GSYVideoControlView playerForBack = (GSYVideoControlView) this.findCachedView(ViewIds.videoPlayer);
        ImageView backButton = playerForBack.getBackButton();
        backButton.setVisibility(View.VISIBLE);

        GSYVideoControlView playerForFullscreen = (GSYVideoControlView) findCachedView(ViewIds.videoPlayer);
        ImageView fullscreenButton = playerForFullscreen.getFullscreenButton();
        fullscreenButton.setOnClickListener(new VipDescClickListener(0, VipDescActivity.this));
        ((StandardGSYVideoPlayer) findCachedView(ViewIds.videoPlayer)).setIsTouchWiget(true);
        // 关闭按钮
        GSYVideoControlView playerForClose = (GSYVideoControlView) findCachedView(ViewIds.videoPlayer);
        ImageView closeButton = playerForClose.getBackButton();
        closeButton.setOnClickListener(new VipDescClickListener(1, VipDescActivity.this));

        // 横屏问题
        GSYBaseVideoPlayer basePlayer = (GSYBaseVideoPlayer) this.findCachedView(ViewIds.videoPlayer);
        basePlayer.setLockLand(true); // 锁定横屏
        basePlayer = (GSYBaseVideoPlayer) this.findCachedView(ViewIds.videoPlayer);
        basePlayer.setAutoFullWithSize(true);  // 是否自动旋转横屏
        GSYVideoView videoView = (GSYVideoView) this.findCachedView(ViewIds.videoPlayer);
        videoView.setReleaseWhenLossAudio(false); // 失去焦点是否暂停
        basePlayer = (GSYBaseVideoPlayer) this.findCachedView(ViewIds.videoPlayer);
        basePlayer.setShowFullAnimation(false);// 全屏切换动画
        ((StandardGSYVideoPlayer) this.findCachedView(ViewIds.videoPlayer)).setIsTouchWiget(false);
        ((StandardGSYVideoPlayer) this.findCachedView(ViewIds.videoPlayer)).startPlayLogic();

        //标识已看过功能介绍
        Boolean watched = true;
        PrefsUtil.put("KEY_isWatchVipDesc", watched);

        //稍后观看点击监听
        TextView seeLaterView = (TextView) findCachedView(ViewIds.tv_see_later);
        seeLaterView.setOnClickListener(new VipDescClickListener(2, VipDescActivity.this));
    }

    @Override
    public void onBackPressed() {
        PlaybackReleaser.release();
        StandardGSYVideoPlayer videoPlayer = (StandardGSYVideoPlayer) findCachedView(ViewIds.videoPlayer);
        videoPlayer.setVideoAllCallBack(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        c.c();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((StandardGSYVideoPlayer) this.findCachedView(ViewIds.videoPlayer)).onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((StandardGSYVideoPlayer) this.findCachedView(ViewIds.videoPlayer)).onVideoResume();
    }

    public View findCachedView(int resourceId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(resourceId);
        if (cachedView == null) {
            cachedView = this.findViewById(resourceId);
            this.viewCache.put(resourceId, cachedView);
        }

        return cachedView;
    }
}
