package unnamed;

import android.view.View;

import app.ui.LogoutDialog;
import app.session.UserSession;

/**
 * Handles the two buttons of a LogoutDialog, chosen by index.
 */
public final class LogoutDialogClickListener implements View.OnClickListener {
    // 0 confirms and clears the session, 1 only closes the dialog
    public final int index;
    public final Object dialog;


    public LogoutDialogClickListener(int index, Object dialog) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (index) {
            // The session is cleared before the listener runs, so onLogout already sees the
            // logged-out state.
            case 0:
                UserSession.getInstance().clear();
                ((LogoutDialog)dialog).dismiss();
                ((LogoutDialog)dialog).listener.onLogout();
                return;
            case 1:
                ((LogoutDialog)dialog).dismiss();
                return;
            default:
                // Any index other than 0 or 1 throws NullPointerException.
                throw null;
        }

    }
}
