/*
 * Timer task that cancels the timer it was given when it runs, ending that timer's scheduled
 * tasks. The activity argument is not stored.
 */
package app.pay.task;

import com.auto.greenskipad.wxapi.WXPayEntryActivity;

import java.util.Timer;
import java.util.TimerTask;

public class DelayedStopTask extends TimerTask {
    public final Timer timer;
    public DelayedStopTask(WXPayEntryActivity activity, Timer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.cancel();
    }
}
