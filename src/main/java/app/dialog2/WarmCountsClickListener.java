package app.dialog2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.session.UserSession;

import com.auto.skip.activities.buy.BuyActivity;
import com.auto.skip.activities.login.LoginWechatActivity;

/**
 * Clicks in WarmCountsDialog. Action 0 opens BuyActivity when logged in, otherwise WeChat login,
 * then closes. Action 1 only closes.
 */
public final class WarmCountsClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed Object but cast to WarmCountsDialog on every click, so any other type throws
     * ClassCastException.
     */
    public final Object dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (action != 0) {
            if (action != 1) {
                // Only actions 0 and 1 exist. Any other value throws NullPointerException on
                // click.
                throw null;
            }
            ((WarmCountsDialog) this.dialog).dismiss();
            return;
        }
        if (UserSession.getInstance().isLoggedIn()) {
            Activity activity = ((WarmCountsDialog) this.dialog).activity;
            Intent intent = new Intent(((WarmCountsDialog) this.dialog).activity, BuyActivity.class);
            activity.startActivity(intent);
        } else {
            Activity activity = ((WarmCountsDialog) this.dialog).activity;
            Intent intent = new Intent(((WarmCountsDialog) this.dialog).activity, LoginWechatActivity.class);
            intent.putExtra("type", 1);
            activity.startActivity(intent);
        }
        ((WarmCountsDialog) this.dialog).dismiss();
    }

    public WarmCountsClickListener(int action, Object dialog) {
        this.action = action;
        this.dialog = dialog;
    }
}
