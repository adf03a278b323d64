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

import j0.t.c.h;

import m0.a.a.c;
import m0.a.a.m;

public final class LoginPromptDialog extends Dialog {
    public Activity activity;
    public View dialogView;

    public LoginPromptDialog(Activity activity2) {
        super(activity2);
        h.c(activity2, "mActivity");
        this.activity = activity2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        c.b().c(this);
        View inflate = View.inflate(getContext(), R.layout.layout_dialog_login, null);
        h.b(inflate, "View.inflate(context, R.…ayout_dialog_login, null)");
        this.dialogView = inflate;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(17);
            View view = this.dialogView;
            if (view != null) {
                window.setContentView(view, new ViewGroup.LayoutParams(-2, -2));
            } else {
                h.b("mView");
                throw null;
            }
        }
        setCancelable(false);
        View view2 = this.dialogView;
        if (view2 != null) {
            setContentView(view2);
            ((TextView) findViewById(ResIds.btn_login_now)).setOnClickListener(new LoginClickListener(this));
            return;
        }
        h.b("mView");
        throw null;
    }

    @m
    public final void runEvent(GetTokenBean getTokenBean) {
        h.c(getTokenBean, "event");
        dismiss();
    }
}
