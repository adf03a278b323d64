package com.auto.skip.activities.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.auto.greenskipad.R;
import com.auto.skip.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.cleaner.PrefsStore;
import app.dialog2.PrivacyDialog;
import app.session.ServerConfigManager;
import testing.Host;

/** The start, as a phone's launcher does it: the launcher intent of the manifest opens GuideActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(GuideActivity.class, launcher).setup().get();
    }

    @Test
    public void firstStartGoesThroughTheGuideToTheMainScreen() {
        Host.server();
        Activity guide = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());
        privacy.findViewById(R.id.tv_confirm).performClick();
        assertFalse(privacy.isShowing());

        ViewPager pager = guide.findViewById(R.id.viewpager_lunbo);
        int[] next = {R.id.iv_next_page1, R.id.iv_next_page2, R.id.iv_next_page3, R.id.iv_next_page4, R.id.iv_next_page5};
        for (int i = 0; i < next.length; i++) {
            assertEquals(i, pager.getCurrentItem());
            pager.findViewById(next[i]).performClick();
        }
        assertEquals(5, pager.getCurrentItem());
        pager.findViewById(R.id.enter_button).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertEquals(false, PrefsStore.get("KEY_isFirstOpen", true));
    }

    @Test
    public void laterStartGoesStraightToTheMainScreen() {
        PrefsStore.put("KEY_isFirstOpen", false);
        Activity guide = launch();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void mainScreenStartsWithTheServersConfigCountsAndLoggedOutHeader() {
        Host.server();
        PrefsStore.put("KEY_allJumpCount", 12);
        MainActivity main = Host.mainScreen().get();
        // the stand-in's config differs from the bundled one: 30 free skips instead of 50
        Host.waitFor(() -> ServerConfigManager.getInstance().getData().getFreeCountBeforeLogin() == 30);
        assertEquals("30", String.valueOf(PrefsStore.get("KEY_serverConfig", "")).replaceAll(".*\"freeCountBeforeLogin\":(\\d+).*", "$1"));
        assertEquals("12", ((TextView) main.findViewById(R.id.tv_skip_counts_new)).getText().toString());
        assertEquals("为您节省时间: 60 秒", ((TextView) main.findViewById(R.id.tv_skip_time)).getText().toString());
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.tv_hi)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_username_new).getVisibility());
    }
}
