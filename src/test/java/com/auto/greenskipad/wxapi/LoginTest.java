package com.auto.greenskipad.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.auto.greenskipad.R;
import com.auto.skip.activities.PrivacyActivity;
import com.auto.skip.activities.login.LoginWechatActivity;
import com.auto.skip.activities.main.MainActivity;
import com.auto.skip.activities.main.PersonalInformationActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.cleaner.PrefsStore;
import app.dialog2.LoginPromptDialog;
import app.session.UserSession;
import testing.Host;

/** Login: the login screen asks WeChat; WeChat's code reaches WXEntryActivity and is exchanged with the server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void logOut() {
        UserSession.getInstance().clear();
    }

    @Test
    public void weChatsCodeBecomesTheSessionShownInTheHeaderAndTheMePage() {
        Host.server();
        ActivityController<MainActivity> mainScreen = Host.mainScreen();
        MainActivity main = mainScreen.get();
        main.findViewById(R.id.tv_hi).performClick();
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        mainScreen.pause().stop();

        LoginWechatActivity login = Robolectric.buildActivity(LoginWechatActivity.class, toLogin).setup().get();
        login.findViewById(R.id.iv_agree_yinsizhengce).performClick();
        assertTrue(login.findViewById(R.id.iv_agree_yinsizhengce).isSelected());
        login.findViewById(R.id.tv_yinsizhengce).performClick();
        assertEquals(PrivacyActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.btn_wechat_login).performClick();
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", toWeChat.getStringExtra("_wxapi_sendauth_req_scope"));
        assertTrue(login.isFinishing());

        WeChat.login("login");
        String name = UserSession.getInstance().getUserName();
        assertTrue(name.startsWith("用户"));
        assertEquals(name, PrefsStore.get("KEY_userName", ""));
        mainScreen.start().resume();
        assertEquals("Hi", ((TextView) main.findViewById(R.id.tv_hi)).getText().toString());
        assertEquals(name, ((TextView) main.findViewById(R.id.tv_username_new)).getText().toString());
        PersonalInformationActivity me = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        assertEquals(name, ((TextView) me.findViewById(R.id.tv_username)).getText().toString());
    }

    @Test
    public void cancelledOrRefusedLoginStoresNothing() {
        assertTrue(WeChat.answerLogin(BaseResp.ErrCode.ERR_USER_CANCEL, null).isFinishing());
        WXEntryActivity refused = WeChat.answerLogin(BaseResp.ErrCode.ERR_OK, ""); // a code the server refuses
        Host.waitFor(refused::isFinishing);
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals("", PrefsStore.get("KEY_token", ""));

        // no network: the code gets no answer, and the login screen still closes
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "no-network";
        Host.offline();
        WXEntryActivity unanswered = Robolectric.buildActivity(WXEntryActivity.class, WeChat.answer(WXEntryActivity.class, resp)).setup().get();
        Host.waitFor(unanswered::isFinishing);
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void loginPromptOpensLoginAndClosesOnceLoggedIn() {
        LoginPromptDialog prompt = new LoginPromptDialog(Host.mainScreen().get());
        prompt.show();
        prompt.findViewById(R.id.btn_login_now).performClick();
        Intent toLogin = shadowOf(prompt.activity).getNextStartedActivity();
        assertEquals(LoginWechatActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals(3, toLogin.getIntExtra("type", 0));
        prompt.show();
        WeChat.login("prompt");
        assertFalse(prompt.isShowing());
        assertFalse(EventBus.getDefault().isRegistered(prompt)); // dismissed, the bus no longer holds it
    }
}
