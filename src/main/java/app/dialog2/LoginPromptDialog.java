package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.resources.ResIds;

import com.auto.greenskipad.R;
import com.auto.skip.model.bean.GetTokenBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class LoginPromptDialog extends Dialog {
    public Activity activity;
    public View dialogView;

    public LoginPromptDialog(Activity activity2) {
        super(activity2);
        this.activity = activity2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        View inflate = View.inflate(getContext(), R.layout.layout_dialog_login, null);
        this.dialogView = inflate;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(17);
            window.setContentView(this.dialogView, new ViewGroup.LayoutParams(-2, -2));
        }
        setCancelable(false);
        View view2 = this.dialogView;
        if (view2 != null) {
            setContentView(view2);
            ((TextView) findViewById(ResIds.btn_login_now)).setOnClickListener(new LoginClickListener(this));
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

    @Subscribe
    public final void runEvent(GetTokenBean getTokenBean) {
        dismiss();
    }
}
