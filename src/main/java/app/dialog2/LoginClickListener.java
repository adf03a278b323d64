package app.dialog2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.auto.skip.activities.login.LoginWechatActivity;

/**
 * Login-prompt button handler. It dismisses the prompt, then starts LoginWechatActivity from the
 * dialog's activity with an int extra "type" of 3.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginPromptDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
        Activity activity = this.dialog.activity;
        Intent intent = new Intent(this.dialog.activity, LoginWechatActivity.class);
        intent.putExtra("type", 3);
        activity.startActivity(intent);
    }

    public LoginClickListener(LoginPromptDialog loginPromptDialog) {
        this.dialog = loginPromptDialog;
    }
}
