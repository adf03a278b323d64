package app.dialog2;

import android.view.View;

import com.auto.skip.event.StartServiceEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Action 0 posts StartServiceEvent, then dismisses; action 1 only dismisses. Any other value
 * throws NullPointerException, and a dialog that is not a UseRemindDialog fails the cast.
 */
public final class StartServiceClickListener implements View.OnClickListener {
    public final int action;
    public final Object dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (action != 0) {
            if (action != 1) {
                throw null;
            }
            ((UseRemindDialog) this.dialog).dismiss();
            return;
        }
        EventBus.getDefault().post(new StartServiceEvent());
        ((UseRemindDialog) this.dialog).dismiss();
    }

    public StartServiceClickListener(int action, Object dialog) {
        this.action = action;
        this.dialog = dialog;
    }
}
