package app.dialog2;

import android.view.View;

/**
 * Used when no newer version exists. The button only dismisses the dialog.
 */
public final class CheckVersionContinueListener implements View.OnClickListener {
    public final CheckVersionDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public CheckVersionContinueListener(CheckVersionDialog checkVersionDialog) {
        this.dialog = checkVersionDialog;
    }
}
