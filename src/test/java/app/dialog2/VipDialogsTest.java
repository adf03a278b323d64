package app.dialog2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.auto.greenskipad.R;
import com.auto.greenskipad.wxapi.WeChat;
import com.auto.skip.activities.buy.BuyActivity;
import com.auto.skip.activities.login.LoginWechatActivity;
import com.auto.skip.activities.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.cleaner.PrefsStore;
import app.session.UserSession;
import app.ui.util.DialogWindowHelper;
import testing.Host;

/** The VIP upgrade and warm-counts dialogs: "open VIP" goes to the shop, to login first when logged out; close closes. */
@RunWith(RobolectricTestRunner.class)
public class VipDialogsTest {

    @After
    public void logOut() {
        UserSession.getInstance().clear();
    }

    private static Intent press(Dialog dialog, int button) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        if (!dialog.isShowing()) dialog.show();
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void openVipSendsToLoginFirstThenToTheShop() {
        Host.server();
        PrefsStore.put("KEY_allJumpCount", 1000); // the free skips are used up: the main screen warns
        MainActivity main = Host.mainScreen().get();
        Dialog warm = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof WarmCountsDialog).findFirst().get();
        DialogWindowHelper.showVipDialog(main);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        Intent toLogin = press(warm, R.id.btn_start_server);
        assertEquals(LoginWechatActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals(1, toLogin.getIntExtra("type", 0));
        assertEquals(toLogin.toUri(0), press(upgrade, R.id.btn_lijikaiqi2).toUri(0));

        Robolectric.buildActivity(LoginWechatActivity.class, toLogin).setup().get().findViewById(R.id.btn_wechat_login).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        WeChat.login("warm"); // type 1: a user who is not VIP goes on to the shop
        assertEquals(BuyActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        assertEquals(BuyActivity.class.getName(), press(new WarmCountsDialog(main), R.id.btn_start_server).getComponent().getClassName());
        assertEquals(BuyActivity.class.getName(), press(new VipUpgradeDialog(main), R.id.btn_lijikaiqi2).getComponent().getClassName());
        assertNull(press(new WarmCountsDialog(main), R.id.iv_close_dialog));
        assertNull(press(new VipUpgradeDialog(main), R.id.iv_close_bevip_dialog));
    }
}
