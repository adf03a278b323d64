package com.auto.skip.activities.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.auto.greenskipad.R;
import com.auto.greenskipad.wxapi.WeChat;
import com.auto.skip.activities.PrivacyActivity;
import com.auto.skip.activities.buy.BuyActivity;
import com.auto.skip.activities.feedback.FeedbackActivity;
import com.auto.skip.activities.login.LoginWechatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.cleaner.PrefsStore;
import app.dialog2.CheckVersionDialog;
import app.dialog2.ReviewDialog;
import app.session.UserSession;
import app.ui.ShareDialog;
import testing.Host;

/** The me page (PersonalInformationActivity showing MeFragment): the user, each row's action, logout, write-off. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationTest {
    private PersonalInformationActivity me;

    @After
    public void logOut() {
        UserSession.getInstance().clear();
    }

    private void open() {
        me = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        shadowOf(me).clearNextStartedActivities();
    }

    private String text(int id) {
        return ((TextView) me.findViewById(id)).getText().toString();
    }

    private String press(int id) {
        me.findViewById(id).performClick();
        Intent next = shadowOf(me).getNextStartedActivity();
        return next == null ? ShadowDialog.getLatestDialog().getClass().getName() : next.getComponent().getClassName();
    }

    @Test
    public void mePageShowsTheUserAndEachRowActs() {
        WeChat.login("me");
        PrefsStore.put("KEY_allJumpCount", 1000); // the free skips are used up: the panel offers VIP
        open();
        assertEquals(UserSession.getInstance().getUserName(), text(R.id.tv_username1));
        Host.waitFor(() -> ((ImageView) me.findViewById(R.id.iv_avatar1)).getDrawable() != null);

        assertEquals(ShareDialog.class.getName(), press(R.id.layout_share));
        me.findViewById(R.id.layout_afterService).performClick();
        assertEquals("123456789", me.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals(PrivacyActivity.class.getName(), press(R.id.rl_privacy));
        assertEquals(FeedbackActivity.class.getName(), press(R.id.rl_callback));
        assertEquals(CheckVersionDialog.class.getName(), press(R.id.rl_checkversion));
        assertEquals(ReviewDialog.class.getName(), press(R.id.rl_give_like));
        assertEquals(BuyActivity.class.getName(), press(R.id.btn_lijikaitong));
    }

    @Test
    public void vipUserSeesTheDaysLeftAndRenews() {
        WeChat.login("vip");
        long day = 86_400_000L;
        UserSession.getInstance().updateVip(true, System.currentTimeMillis() + 10 * day + 3_600_000L);
        open();
        assertEquals(UserSession.getInstance().getUserName(), text(R.id.tv_username2));
        assertEquals("VIP剩余时长：10 天", text(R.id.tv_vip_finish_time));
        assertEquals(BuyActivity.class.getName(), press(R.id.tv_xvfei));
        UserSession.getInstance().updateVip(true, System.currentTimeMillis() + 51 * 365 * day);
        open();
        assertEquals("VIP剩余时长：永久", text(R.id.tv_vip_finish_time));
        assertFalse(me.findViewById(R.id.tv_xvfei).isShown());
    }

    @Test
    public void logoutAndWriteOffClearTheSession() {
        WeChat.login("logout");
        ActivityController<MainActivity> main = Host.mainScreen().pause().stop();
        open();
        press(R.id.btn_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_confirm).performClick();
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals("", PrefsStore.get("KEY_token", "x"));
        assertTrue(me.findViewById(R.id.btn_login).isShown());
        main.start().resume();
        assertEquals("点击登录", ((TextView) main.get().findViewById(R.id.tv_hi)).getText().toString());

        me.findViewById(R.id.rl_write_off).performClick();
        assertEquals("您还未登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginWechatActivity.class.getName(), press(R.id.btn_login));
        WeChat.login("writeoff");
        open();
        press(R.id.rl_write_off);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_write_off_confirm).performClick();
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertTrue(me.findViewById(R.id.btn_login).isShown());
    }
}
