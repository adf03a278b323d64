package com.auto.greenskipad.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.auto.greenskipad.R;
import com.auto.skip.activities.buy.BuyActivity;
import com.auto.skip.model.bean.GetTokenBean;
import com.auto.skip.model.bean.PayMentBean;
import com.auto.skip.bean.ShopBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import app.cover.NetCallback;
import app.cleaner.PrefsStore;
import app.skip.presenter.LoginPresenter;
import app.skip.presenter.LoginRedirectPresenter;
import app.session.UserSession;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry activity the WeChat SDK delivers results to. It handles the login response and then the
 * token that the presenter returns.
 */
public class WXEntryActivity extends Activity implements  IWXAPIEventHandler,NetCallback.TokenCallback,NetCallback.PaymentCallback{
    public String   appId = "YOUR_WECHAT_APP_ID";
    public IWXAPI wxApi;
    public LoginPresenter loginPresenter;
    public LoginRedirectPresenter redirectPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechatlogin);
        wxApi = WXAPIFactory.createWXAPI(this, appId, false);
        loginPresenter = new LoginPresenter();
        loginPresenter.setView(this);
        // The login presenter gets its view before handleIntent runs, because onResp can pass the
        // code to it at once.
        wxApi.handleIntent(getIntent(), this);
        redirectPresenter = new LoginRedirectPresenter();
        redirectPresenter.setView(this);
    }

    

    @Override
    public void onDestroy() {
        super.onDestroy();
        loginPresenter.setView(null);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {


        // Only ERR_OK carries a code. The cast to SendAuth.Resp assumes every response arriving
        // here comes from an auth request.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                String code = ((SendAuth.Resp) resp).code;
                loginPresenter.onCodeReceived(code);
                break;
            // Falls through, so cancel and denied both just close the screen. Any other error code
            // leaves the activity open.
            case BaseResp.ErrCode.ERR_USER_CANCEL:

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;

        }

    }


    @Override
    public void onTokenReceived(GetTokenBean data) {

        // A null result returns before finish, so the activity stays on screen.
        if (data == null) {
            return;
        }
        // The server refused the code (its answer has no user): nothing is stored and the screen closes.
        if (data.getData() == null) { finish(); return; }
        GetTokenBean.DataBean bean = data.getData();
        String token = bean.getToken();
        String userName = bean.getUserName();
        String userId = bean.getUserId();
        String avatar = bean.getAvatar();
        boolean vip = bean.isVip();
        long vipFinishTime = bean.getVipFinishTime();
        //更新单例
        UserSession.getInstance().updateSession(token, userName, userId, avatar,vip,vipFinishTime);
        //保存本地数据
        PrefsStore.put("KEY_token",token);
        PrefsStore.put("KEY_userName",userName);
        PrefsStore.put("KEY_userId",userId);
        PrefsStore.put("KEY_avatar",avatar);
        PrefsStore.put("KEY_isVip",vip);
        PrefsStore.put("KEY_vipFinishTime",vipFinishTime);
        
        // A one-shot flag set elsewhere. A value of 1 opens the purchase screen only for non-VIP
        // users, 2 always opens it, and 3 only logs an event. Each of these resets it to 0.
        int isGoToBuy = (int) PrefsStore.get("KEY_isGoToBuy",0);
        if (isGoToBuy == 1) {
            if (!UserSession.getInstance().isVip()) {
                Intent intent = new Intent(this,BuyActivity.class);
                startActivity(intent);
            }
            PrefsStore.put("KEY_isGoToBuy",0);
        }else if (isGoToBuy == 2) {
            Intent intent = new Intent(this,BuyActivity.class);
            startActivity(intent);
            PrefsStore.put("KEY_isGoToBuy",0);
        }else if (isGoToBuy == 3) {
            Map<String, Object> map = new HashMap<>();
            map.put("1", "12");
            MobclickAgent.onEventObject(this,"15", map);
            PrefsStore.put("KEY_isGoToBuy",0);
        }
        finish();
        // The session and prefs are already updated before this event is posted, so subscribers
        // can read the new values.
        EventBus.getDefault().post(new GetTokenBean());

        // Defaults to true, so this event is logged only on the first successful login, after
        // which the flag is cleared.
        boolean isMaiDian13 = (boolean) PrefsStore.get("KEY_isMaiDian13",true);
        if (isMaiDian13) {
            Map<String, Object> map = new HashMap<>();
            map.put("1", "12");
            MobclickAgent.onEventObject(this,"13", map);
            PrefsStore.put("KEY_isMaiDian13",false);
        }
    }

    @Override
    public void onPaymentResult(PayMentBean data) {

    }

    @Override
    public void onShopList(ShopBean data) {

    }
}
