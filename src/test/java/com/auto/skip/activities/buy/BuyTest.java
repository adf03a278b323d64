package com.auto.skip.activities.buy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.auto.greenskipad.R;
import com.auto.greenskipad.wxapi.WXPayEntryActivity;
import com.auto.greenskipad.wxapi.WeChat;
import com.auto.skip.activities.login.LoginWechatActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.session.UserSession;
import testing.Host;

/** Purchase: the shop list, a chosen price row, the order, WeChat Pay's answer and the server's check of the order. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    private static final String UNPAID = "支付失败请加群123456789 联系客服开通";

    @After
    public void logOut() {
        UserSession.getInstance().clear();
        BuyActivity.vipOrderId = null;
    }

    private static BuyActivity shop() {
        Host.server();
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class).setup().get();
        Host.waitFor(() -> !buy.goods.isEmpty());
        return buy;
    }

    private static WXPayEntryActivity payAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return Robolectric.buildActivity(WXPayEntryActivity.class, WeChat.answer(WXPayEntryActivity.class, resp)).setup().get();
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void chosenRowIsOrderedPaidInWeChatAndTheUnpaidOrderGrantsNoVip() {
        WeChat.install();
        WeChat.login("buyer");
        BuyActivity buy = shop();
        assertTrue(buy.findViewById(R.id.ll_buy_type2).isSelected()); // the server's checked goods
        buy.findViewById(R.id.ll_buy_type1).performClick();
        assertTrue(buy.findViewById(R.id.ll_buy_type1).isSelected());
        assertFalse(buy.findViewById(R.id.ll_buy_type2).isSelected());
        assertEquals(0xFFFF502F, ((TextView) buy.findViewById(R.id.tv_price_type1)).getCurrentTextColor());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        buy.findViewById(R.id.tv_buy).performClick();
        Host.waitFor(() -> BuyActivity.vipOrderId != null);
        Intent toWeChat = started();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("prepay-" + BuyActivity.vipOrderId, toWeChat.getStringExtra("_wxapi_payreq_prepayid"));

        WXPayEntryActivity paid = payAnswer(BaseResp.ErrCode.ERR_OK);
        Host.waitFor(paid::isFinishing);
        assertFalse(UserSession.getInstance().isVip());
        // told every 2 s until the stop task ends it at 7 s
        Host.waitFor(() -> ShadowToast.shownToastCount() >= 2);
        Host.waitFor(() -> ShadowToast.shownToastCount() == 4);
        assertEquals(UNPAID, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutBuyerLogsInFirstAndComesBack() {
        BuyActivity buy = shop();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        buy.findViewById(R.id.tv_buy).performClick();
        Intent toLogin = started();
        assertEquals(LoginWechatActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(buy.isFinishing());
        Robolectric.buildActivity(LoginWechatActivity.class, toLogin).setup().get().findViewById(R.id.btn_wechat_login).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        WeChat.login("later-buyer");
        assertEquals(BuyActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void goodsNotOnSaleAreNotOfferedAndARefusedCheckOrCancelledPaymentTellTheUser() {
        WeChat.login("refused");
        BuyActivity buy = shop();
        // 永久会员 is not on sale: three rows, its row hidden and not orderable
        assertEquals(3, buy.goods.size());
        assertEquals(android.view.View.GONE, buy.findViewById(R.id.ll_buy_type4).getVisibility());
        buy.findViewById(R.id.ll_buy_type4).performClick();
        buy.findViewById(R.id.tv_buy).performClick();
        assertEquals("请选择会员套餐", ShadowToast.getTextOfLatestToast());
        assertNull(BuyActivity.vipOrderId);

        BuyActivity.vipOrderId = "SO-unknown"; // e.g. the app was restarted while WeChat paid
        WXPayEntryActivity unknown = payAnswer(BaseResp.ErrCode.ERR_OK);
        Host.waitFor(unknown::isFinishing);
        assertEquals(UNPAID, ShadowToast.getTextOfLatestToast());
        assertTrue(payAnswer(BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(UserSession.getInstance().isLoggedIn() && !UserSession.getInstance().isVip());
    }
}
