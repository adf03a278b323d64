package com.auto.greenskipad.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.auto.greenskipad.R;
import com.auto.skip.App;
import com.auto.skip.activities.buy.BuyActivity;
import com.auto.skip.model.bean.CheckVip;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.cover.NetCallback;
import app.skip.presenter.PayPresenter;
import app.session.UserSession;
import app.pay.task.DelayedStopTask;
import app.pay.task.PollVipTask;

import java.util.Timer;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler,NetCallback.VipCheckCallback {

    public Handler handler = new Handler();
    public PayPresenter payPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpayentry);
        // Uses the application's shared IWXAPI, which App.onCreate creates and registers.
        App.instance.wxApi.handleIntent(getIntent(), this);
    }

    

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (payPresenter != null) {
            payPresenter.setView(null);
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Any code other than OK, including a user cancel, shows the failure toast and closes.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            payPresenter = new PayPresenter();
            payPresenter.setView(this);
            // The order id is read from a static field on BuyActivity, so it must be set there
            // before payment starts.
            String orderId = BuyActivity.vipOrderId;
            String token = UserSession.getInstance().getToken();
            payPresenter.checkVip(orderId,token);
        }else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onVipChecked(CheckVip data) {
        Log.e("","");
        // The server refused the check (an order it does not know, a lost login): no VIP change, the user is told.
        if (data.getData() == null) { Toast.makeText(this, "支付失败请加群123456789 联系客服开通", Toast.LENGTH_SHORT).show(); finish(); return; }
        boolean isVip = data.getData().isIsVip();
        UserSession.getInstance().updateVip(isVip,data.getData().getVipFinishTime());
        // If the server does not report VIP yet, the failure notice starts at once and repeats
        // every 2000 ms. A second timer runs the stop task after 7 s, which shows it at about 0, 2,
        // 4 and 6 s.
        if (isVip) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
        }else {
            Timer timer = new Timer();
            PollVipTask task = new PollVipTask(WXPayEntryActivity.this);
            timer.schedule(task, 0, 2000);
            DelayedStopTask stopTask = new DelayedStopTask(WXPayEntryActivity.this, timer);
            new Timer().schedule(stopTask, 7 * 1000);
        }
        // Finishes in both branches. The timers keep running after the activity is gone.
        finish();
    }

    

}
