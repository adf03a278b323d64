package com.auto.skip.activities.course;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.auto.greenskipad.R;
import com.auto.skip.bean.VideoCourseUrl;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Locale;

import app.session.ServerConfigManager;
import app.ui.util.StatusBarHelper;

/**
 * The course of 自启动 (letting the app start by itself): the video of the server config's
 * videoCourseUrl.zqd for this phone's system (MIUI, EMUI, HarmonyOS, OriginOS, ColorOS), played as
 * on the other video introductions, with the player's back arrow.
 */
public final class AutoStartCourseActivity extends AppCompatActivity {
    public StandardGSYVideoPlayer videoPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_start_course);
        StatusBarHelper.transparent(this);
        String url = courseUrl(ServerConfigManager.getInstance().getVideoCourseUrl().getZqd());
        if (url == null) {
            Toast.makeText(this, R.string.intro_no_course, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        videoPlayer = findViewById(R.id.videoPlayer);
        videoPlayer.setUp(url, true, "自启动教程");
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
        videoPlayer.startPlayLogic();
    }

    /** The video for this phone's brand, or null for a brand that has none. */
    private static String courseUrl(VideoCourseUrl.ZQD zqd) {
        switch (Build.BRAND.toLowerCase(Locale.ROOT)) {
            case "xiaomi":
                return zqd.getMiui();
            case "huawei":
            case "honor":
                return isHarmonyOs() ? zqd.getHos() : zqd.getEmui();
            case "vivo":
                return zqd.getOriginos();
            case "oppo":
            case "oneplus":
                return zqd.getColoros();
            default:
                return null;
        }
    }

    /** HarmonyOS phones say so through Huawei's BuildEx; EMUI ones do not. */
    private static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            return "harmony".equals(buildEx.getMethod("getOsBrand").invoke(null));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        GSYVideoManager.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
