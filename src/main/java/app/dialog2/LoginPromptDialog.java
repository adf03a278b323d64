package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.resources.ResIds;

import com.auto.greenskipad.R;
import com.auto.skip.model.bean.GetTokenBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Login prompt that is not cancelable, so neither the back key nor an outside touch closes it. It
 * closes through its button or through a GetTokenBean event.
 */
public final class LoginPromptDialog extends Dialog {
    public Activity activity;
    public View dialogView;

    public LoginPromptDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.dialogView = View.inflate(getContext(), R.layout.layout_dialog_login, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setContentView(this.dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setCancelable(false);
        if (dialogView != null) {
            setContentView(dialogView);
            findViewById(ResIds.btn_login_now).setOnClickListener(new LoginClickListener(this));
        }
    }

    // Registered while shown: each show registers again, each dismiss lets go of the dialog.
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any GetTokenBean posted while the dialog is shown dismisses it; the event's contents are
     * ignored.
     */
    @Subscribe
    public final void runEvent(GetTokenBean getTokenBean) {
        dismiss();
    }
}
