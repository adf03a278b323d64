package app.dialog2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.session.UserSession;

import com.auto.skip.activities.buy.BuyActivity;
import com.auto.skip.activities.login.LoginWechatActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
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
            Activity activity2 = ((WarmCountsDialog) this.dialog).activity;
            Intent intent2 = new Intent(((WarmCountsDialog) this.dialog).activity, LoginWechatActivity.class);
            intent2.putExtra("type", 1);
            activity2.startActivity(intent2);
        }
        ((WarmCountsDialog) this.dialog).dismiss();
    }

    public ActionClickListener(int i, Object obj) {
        this.action = i;
        this.dialog = obj;
    }
}
