/*
 * Timer task that, each time it runs, posts a short payment-failed toast to the activity's
 * handler. The toast is therefore shown on the handler's thread, since the timer thread has no
 * Looper.
 */
package app.pay.task;

import android.widget.Toast;

import com.auto.greenskipad.wxapi.WXPayEntryActivity;

import java.util.TimerTask;

public class PollVipTask extends TimerTask {

    public final WXPayEntryActivity activity;

    public PollVipTask(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.post(() -> {
            // 更新UI，显示Toast
            Toast.makeText(activity, "支付失败请加群123456789 联系客服开通", Toast.LENGTH_SHORT).show();
        });
    }
}
