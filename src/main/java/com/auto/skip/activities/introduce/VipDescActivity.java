/*
 * Plays a remotely configured introduction video in a GSY player and marks that the screen was
 * opened. Only on API 26 is a transparent theme applied before inflation. onCreate then sets a 300
 * ms bounds enter transition where supported and configures the player under ResIds.videoPlayer:
 * source, local cover, hidden title, visible back button, click handlers, orientation and playback
 * flags. Playback starts at the end of onCreate. The lifecycle overrides pause, resume and release
 * the player in step with the activity. Every lookup goes through findCachedView, so the repeated
 * casts all refer to one cached player view.
 */
package com.auto.skip.activities.introduce;

import android.os.Build;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.auto.greenskipad.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import app.resources.ResIds;
import app.session.ServerConfigManager;
import app.cleaner.PrefsStore;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.util.StatusBarHelper;

import java.util.HashMap;

import unnamed.VipDescClickListener;

public final class VipDescActivity extends AppCompatActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only API 26 exactly gets TransparentOreo. setTheme has to run before setContentView so
        // that the inflated layout uses it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            this.setTheme(R.style.TransparentOreo);
        }
        setContentView(R.layout.activity_vip_desc);
        StatusBarHelper.transparent(this);
        StatusBarHelper.darkFont(this);
        // Transition APIs start at API 21. Below that no enter transition is installed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ChangeBounds changeBounds = new ChangeBounds();
            changeBounds.setDuration(300L);
            // Leaving the status bar background out of the transition keeps it from being animated
            // along with the content.
            changeBounds.excludeTarget(android.R.id.statusBarBackground, true);
            Window window = this.getWindow();
            // Turning off both overlaps makes the enter and return transitions wait for the
            // outgoing transition to finish.
            window.setAllowEnterTransitionOverlap(false);
            window = this.getWindow();
            window.setAllowReturnTransitionOverlap(false);
            window = this.getWindow();
            window.setEnterTransition(changeBounds);
        }

        // 视频
        GSYVideoControlView videoPlayer = (GSYVideoControlView) this.findCachedView(ResIds.videoPlayer);
        ServerConfigManager configHolder = ServerConfigManager.getInstance();
        // The boolean is the GSY cache-while-playing flag. The title passed here is hidden shortly
        // after.
        videoPlayer.setUp(configHolder.getVideoCourseUrl().getVipDesc(), true, "教程");
        ImageView coverView = new ImageView(this);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A local cover drawable is shown until playback starts, so the player is not blank while
        // the remote video loads.
        coverView.setImageResource(R.mipmap.fengmian2);
        videoPlayer = (GSYVideoControlView) this.findCachedView(ResIds.videoPlayer);
        videoPlayer.setThumbImageView(coverView);
        GSYVideoControlView playerForTitle = (GSYVideoControlView) findCachedView(ResIds.videoPlayer);
        TextView titleTextView = playerForTitle.getTitleTextView();
        titleTextView.setVisibility(View.GONE);
        GSYVideoControlView playerForBack = (GSYVideoControlView) this.findCachedView(ResIds.videoPlayer);
        ImageView backButton = playerForBack.getBackButton();
        backButton.setVisibility(View.VISIBLE);

        GSYVideoControlView playerForFullscreen = (GSYVideoControlView) findCachedView(ResIds.videoPlayer);
        ImageView fullscreenButton = playerForFullscreen.getFullscreenButton();
        // VipDescClickListener is shared by three controls. The first argument picks the control:
        // 0 for fullscreen, 1 for the back button, 2 for see later.
        fullscreenButton.setOnClickListener(new VipDescClickListener(0, VipDescActivity.this));
        ((StandardGSYVideoPlayer) findCachedView(ResIds.videoPlayer)).setIsTouchWiget(true);
        // 关闭按钮
        GSYVideoControlView playerForClose = (GSYVideoControlView) findCachedView(ResIds.videoPlayer);
        ImageView closeButton = playerForClose.getBackButton();
        closeButton.setOnClickListener(new VipDescClickListener(1, VipDescActivity.this));

        // 横屏问题
        GSYBaseVideoPlayer basePlayer = (GSYBaseVideoPlayer) this.findCachedView(ResIds.videoPlayer);
        basePlayer.setLockLand(true); // 锁定横屏
        basePlayer = (GSYBaseVideoPlayer) this.findCachedView(ResIds.videoPlayer);
        // With size-based fullscreen on, the player chooses the fullscreen orientation from the
        // video's dimensions, which takes precedence over the landscape lock just above.
        basePlayer.setAutoFullWithSize(true);  // 是否自动旋转横屏
        GSYVideoView videoView = (GSYVideoView) this.findCachedView(ResIds.videoPlayer);
        videoView.setReleaseWhenLossAudio(false); // 失去焦点是否暂停
        basePlayer = (GSYBaseVideoPlayer) this.findCachedView(ResIds.videoPlayer);
        // The setIsTouchWiget(false) that follows replaces the earlier true, so false is in force
        // when startPlayLogic runs.
        basePlayer.setShowFullAnimation(false);// 全屏切换动画
        ((StandardGSYVideoPlayer) this.findCachedView(ResIds.videoPlayer)).setIsTouchWiget(false);
        ((StandardGSYVideoPlayer) this.findCachedView(ResIds.videoPlayer)).startPlayLogic();

        //标识已看过功能介绍
        Boolean watched = true;
        // The flag is stored as soon as onCreate reaches this point, regardless of how much of the
        // video is played.
        PrefsStore.put("KEY_isWatchVipDesc", watched);

        //稍后观看点击监听
        TextView seeLaterView = (TextView) findCachedView(ResIds.tv_see_later);
        seeLaterView.setOnClickListener(new VipDescClickListener(2, VipDescActivity.this));
    }

    @Override
    public void onBackPressed() {
        // Here the release helper runs before the callbacks are cleared, and super handles the
        // back press last.
        PlaybackReleaser.release();
        StandardGSYVideoPlayer videoPlayer = (StandardGSYVideoPlayer) findCachedView(ResIds.videoPlayer);
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, every video held by GSYVideoManager is released, not only this
        // player.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        // The video is paused whenever the activity leaves the foreground, and onResume resumes
        // it.
        super.onPause();
        ((StandardGSYVideoPlayer) this.findCachedView(ResIds.videoPlayer)).onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((StandardGSYVideoPlayer) this.findCachedView(ResIds.videoPlayer)).onVideoResume();
    }

    /**
     * Memoizes findViewById by id and creates the map on first use. A null lookup is stored but
     * reads back as null, so a missing id is searched again each call.
     */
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
