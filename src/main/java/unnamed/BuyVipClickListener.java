package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialog2.VipUpgradeDialog;
import app.session.UserSession;

import com.auto.skip.activities.buy.BuyActivity;
import com.auto.skip.activities.login.LoginWechatActivity;

/**
 * Handles the two buttons of a VipUpgradeDialog, chosen by index: 0 opens the purchase screen
 * (the login screen first when logged out), 1 only closes the dialog.
 */
public final class BuyVipClickListener implements View.OnClickListener {
    public final int index;
    public final Object dialog;

    public BuyVipClickListener(int index, Object dialog) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                Context context = ((VipUpgradeDialog) dialog).getContext();
                if (UserSession.getInstance().isLoggedIn()) {
                    context.startActivity(new Intent(context, BuyActivity.class));
                } else {
                    // type 1: after login the purchase screen opens for a user who is not VIP.
                    Intent intent = new Intent(context, LoginWechatActivity.class);
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                }
                ((VipUpgradeDialog) dialog).dismiss();
                return;
            case 1:
                ((VipUpgradeDialog) dialog).dismiss();
                return;
            default:
                throw new IllegalArgumentException("index " + index);
        }
    }
}
