package com.auto.skip.activities.introduce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.auto.greenskipad.R;
import com.auto.skip.bean.ImgUrlBean;
import com.auto.skip.bean.VideoCourseUrl;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cleaner.PrefsStore;
import app.session.ServerConfigManager;
import testing.Pictures;

/** The introduction screens: one picture from the server's config each, and the two video introductions. */
@RunWith(RobolectricTestRunner.class)
public class IntroduceScreensTest {

    private VideoCourseUrl savedVideos;

    @After
    public void restoreVideos() {
        if (savedVideos != null) {
            ServerConfigManager.getInstance().setVideoCourseUrl(savedVideos);
        }
    }

    @Test
    public void eachImageIntroductionShowsItsPictureFromTheConfigAndItsBackControlClosesIt() throws Exception {
        ImgUrlBean.Pub pub = Pictures.serverImages().getPub();
        ImgUrlBean.Pri pri = ServerConfigManager.getInstance().getImgUrl().getPri();
        Object[][] screens = {
                {AiqiyiAutoFullscreenActivity.class, R.id.iv_aiqiyi, pub.getA16()},
                {AlertSignActivity.class, R.id.iv_alert_sign, pri.getA24()},
                {AlipayQuickPayIntroduceActivity.class, R.id.iv_alipay, pri.getA3()},
                {AutoInstallActivity.class, R.id.iv_auto_install, pub.getA9()},
                {AutoLoginQQActivity.class, R.id.iv_qq_auto_login, pub.getA6()},
                {AutoLoginWechatActivity.class, R.id.iv_wechat_auto_login, pub.getA5()},
                {AutoQQLookOrgPicActivity.class, R.id.iv_auto_qq_look_org_pic, pub.getA13()},
                {AutoQQSendOrgPicActivity.class, R.id.iv_auto_qq_send_orgpic, pub.getA14()},
                {AutoVoiceTransTextActivity.class, R.id.iv_auto_voice_trans_text, pub.getA10()},
                {AutoWechatLookOrgPicActivity.class, R.id.iv_auto_wechat_look_org_pic, pub.getA11()},
                {AutoWechatSendOrgPicActivity.class, R.id.iv_auto_wechat_send_orgpic, pub.getA12()},
                {HideSkipWordActivity.class, R.id.iv_hide_skip_word, pri.getA7()},
                {LookMsgActivity.class, R.id.iv_look_msg, pub.getA26()},
                {QingshaonianActivity.class, R.id.iv_qingshaonian, pub.getA25()},
                {SkipKuaiShouPopActivity.class, R.id.iv_skip_kuaishou_pop, pub.getA28()},
                {SkipTiktokPopActivity.class, R.id.iv_skip_tiktok_pop, pub.getA27()},
                {StartForegroundServiceCourseActivity.class, R.id.iv_start_foreground_service, pri.getA23()},
                {TencentVideoAutoFullscreenActivity.class, R.id.iv_tencent_video, pub.getA18()},
                {WechatQuickPayActivity.class, R.id.iv_wechat_quick_pay, pri.getA4()},
                {YinCangRenwulanActivity.class, R.id.iv_yincang_renwulan, pri.getA8()},
                {YoukuAutoFullscreenActivity.class, R.id.iv_youku, pub.getA17()},
        };
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup().get();
            String name = screen.getClass().getSimpleName();
            assertEquals(name, (String) s[2], Pictures.shownFrom(screen, (Integer) s[1]));
            assertEquals(name, View.GONE, screen.findViewById(R.id.progress).getVisibility());
            View back = screen.findViewById(R.id.iv_back);
            if (back != null) {
                back.performClick();
            } else {
                screen.onBackPressed();
            }
            assertTrue(name, screen.isFinishing());
        }
    }

    @Test
    public void videoIntroductionsPlayTheConfigsVideoMarkThemselvesWatchedAndTheirButtonsWork() throws Exception {
        ServerConfigManager config = ServerConfigManager.getInstance();
        savedVideos = config.getVideoCourseUrl();
        config.setVideoCourseUrl(new VideoCourseUrl(savedVideos.getWza(), savedVideos.getZqd(), "", "",
                "http://127.0.0.1/app_desc.mp4", "http://127.0.0.1/vip_desc.mp4"));
        Object[][] screens = {
                {AppDescActivity.class, "http://127.0.0.1/app_desc.mp4", "KEY_isWatchAppDesc"},
                {VipDescActivity.class, "http://127.0.0.1/vip_desc.mp4", "KEY_isWatchVipDesc"},
        };
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) s[0];
            Activity screen = Robolectric.buildActivity(type).setup().get();
            StandardGSYVideoPlayer player = screen.findViewById(R.id.videoPlayer);
            assertEquals(s[1], Pictures.videoOf(player));
            assertEquals(StandardGSYVideoPlayer.STATE_PLAYING, player.getCurrentState());
            assertEquals(true, PrefsStore.get((String) s[2], false));

            player.getFullscreenButton().performClick();
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
            player.getFullscreenButton().performClick();
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
            assertEquals(View.VISIBLE, player.getBackButton().getVisibility());
            player.getBackButton().performClick();
            assertTrue(screen.isFinishing());
            assertEquals(StandardGSYVideoPlayer.STATE_NORMAL, player.getCurrentState());

            Activity later = Robolectric.buildActivity(type).setup().get();
            later.findViewById(R.id.tv_see_later).performClick();
            assertTrue(later.isFinishing());
        }
    }
}
