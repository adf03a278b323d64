package unnamed;

import android.view.View;

import app.dialog2.StartServiceDialog;

/**
 * Passes the StartServiceDialog's button choice on to its listener.
 */
public final class StartServiceDialogClickListener implements View.OnClickListener {
    // 0 reports the positive choice, 1 the negative one
    public final int index;
    public final Object dialog;


    public StartServiceDialogClickListener(int index, Object dialog) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (index) {
            // The listener is called before the dialog is dismissed, so it still runs while the
            // dialog is showing.
            case 0:
                ((StartServiceDialog)dialog).listener.onGo();
                ((StartServiceDialog)dialog).dismiss();
                return;
            case 1:
                ((StartServiceDialog)dialog).listener.onCancel();
                ((StartServiceDialog)dialog).dismiss();
                return;
            default:
                // Any index other than 0 or 1 throws NullPointerException.
                throw null;
        }

    }
}
