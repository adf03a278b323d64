package com.auto.skip.activities.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.auto.greenskipad.R;
import com.auto.skip.bean.ImgUrlBean;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cleaner.PrefsStore;
import app.session.ServerConfigManager;
import testing.Pictures;

/** The course screens: the brand chooser and the courses that the permission screen opens. */
@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void brandChooserOpensTheCourseOfAListedBrandAndTheNoMatchScreenForOthers() throws Exception {
        ImgUrlBean.Pri pri = Pictures.serverImages().getPri();
        Activity chooser = Robolectric.buildActivity(MobileBrandActivity.class).setup().get();
        Class<?> course = MonitorCourseActivity.class, none = NoMatchActivity.class;
        Object[][] buttons = {{R.id.Huawei, "Huawei", course}, {R.id.Xiaomi, "Xiaomi", course}, {R.id.OPPO, "OPPO", course},
                {R.id.vivo, "vivo", course}, {R.id.oneplus, "OnePlus", course}, {R.id.meizu, "Meizu", none},
                {R.id.samsung, "samsung", none}, {R.id.smartisan, "smartisan", none}, {R.id.otherbrand, "other", none}};
        Map<String, Intent> started = new HashMap<>();
        for (Object[] b : buttons) {
            chooser.findViewById((Integer) b[0]).performClick();
            Intent intent = shadowOf(chooser).getNextStartedActivity();
            assertEquals(((Class<?>) b[2]).getName(), intent.getComponent().getClassName());
            assertEquals(b[1], intent.getStringExtra("brand"));
            assertEquals(b[1], PrefsStore.get("KEY_phoneBrand", ""));
            started.put((String) b[1], intent);
        }

        Activity onePlus = Robolectric.buildActivity(MonitorCourseActivity.class, started.get("OnePlus")).setup().get();
        assertEquals("一加", text(onePlus, R.id.tv_mobile_brand));
        assertEquals(View.VISIBLE, onePlus.findViewById(R.id.oppo_course).getVisibility());
        assertEquals(View.GONE, onePlus.findViewById(R.id.huawei_course).getVisibility());
        assertEquals(pri.getOppo1(), Pictures.shownFrom(onePlus, R.id.oppo_course1));
        onePlus.findViewById(R.id.iv_back_to_permission).performClick();
        assertTrue(onePlus.isFinishing());

        String[][] noMatch = {{"other", "暂无其它机型教程,\n请自行百度查看设置"}, {"Meizu", "暂无该机型教程,请\n自行百度查看设置"}};
        for (String[] brand : noMatch) {
            Activity screen = Robolectric.buildActivity(NoMatchActivity.class, started.get(brand[0])).setup().get();
            assertEquals(brand[1], text(screen, R.id.tv_not_support));
            screen.findViewById(R.id.iv_back_to_mobile_brand).performClick();
            assertTrue(screen.isFinishing());
        }
        chooser.findViewById(R.id.iv_back_to_course).performClick();
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void theLockShortcutHighPowerAndAutoStartCoursesShowThePhonesCourseAndClose() throws Exception {
        ImgUrlBean img = Pictures.serverImages();
        ShadowBuild.setBrand("vivo");
        PrefsStore.put("KEY_phoneBrand", "vivo");

        Activity lock = Robolectric.buildActivity(LockCourseActivity.class).setup().get();
        assertEquals("vivo", text(lock, R.id.tv_mobile_brand));
        assertEquals(img.getPri().getVivo3(), Pictures.shownFrom(lock, R.id.vivo_course1));
        lock.findViewById(R.id.iv_back_to_permission).performClick();
        assertTrue(lock.isFinishing());

        Activity shortcut = Robolectric.buildActivity(ShortcutActivity.class).setup().get();
        assertEquals(img.getPub().getImg_shortcult(), Pictures.shownFrom(shortcut, R.id.iv_shortcut));
        assertEquals(View.GONE, shortcut.findViewById(R.id.progress).getVisibility());
        shortcut.onBackPressed();
        assertTrue(shortcut.isFinishing());

        Activity highPower = Robolectric.buildActivity(HighPowerActivity.class).setup().get();
        assertEquals(img.getPri().getVivo5(), Pictures.shownFrom(highPower, R.id.iv_high_power));
        assertEquals(View.GONE, highPower.findViewById(R.id.progress).getVisibility());
        highPower.findViewById(R.id.iv_back).performClick();
        assertTrue(highPower.isFinishing());

        AutoStartCourseActivity autoStart = Robolectric.buildActivity(AutoStartCourseActivity.class).setup().get();
        StandardGSYVideoPlayer player = autoStart.findViewById(R.id.videoPlayer);
        assertEquals(ServerConfigManager.getInstance().getVideoCourseUrl().getZqd().getOriginos(), Pictures.videoOf(player));
        assertEquals(StandardGSYVideoPlayer.STATE_PLAYING, player.getCurrentState());
        player.getBackButton().performClick();
        assertTrue(autoStart.isFinishing());
        assertEquals(StandardGSYVideoPlayer.STATE_NORMAL, player.getCurrentState());
    }

    @Test
    public void onAPhoneWithoutACourseHighPowerAndAutoStartSaySoAndClose() {
        ShadowBuild.setBrand("samsung");
        for (Class<? extends Activity> course : List.of(HighPowerActivity.class, AutoStartCourseActivity.class)) {
            ShadowToast.reset();
            Activity screen = Robolectric.buildActivity(course).setup().get();
            assertTrue(screen.isFinishing());
            assertEquals("暂无该机型教程,请自行百度查看设置", ShadowToast.getTextOfLatestToast());
        }
    }
}
