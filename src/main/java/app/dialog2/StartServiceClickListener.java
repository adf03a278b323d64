package app.dialog2;

import android.view.View;

import com.auto.skip.event.StartServiceEvent;

import org.greenrobot.eventbus.EventBus;

public final class StartServiceClickListener implements View.OnClickListener {
    public final int action;
    public final Object dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((UseRemindDialog) this.dialog).dismiss();
            return;
        }
        EventBus.getDefault().post(new StartServiceEvent());
        ((UseRemindDialog) this.dialog).dismiss();
    }

    public StartServiceClickListener(int i, Object obj) {
        this.action = i;
        this.dialog = obj;
    }
}
