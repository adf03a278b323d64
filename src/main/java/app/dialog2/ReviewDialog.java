package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import app.resources.ResIds;

import com.auto.greenskipad.R;

import j0.t.c.h;

import java.util.ArrayList;

public final class ReviewDialog extends Dialog {
    public Activity activity;
    public final ArrayList<String> items;
    public View dialogView;

    public ReviewDialog(Activity activity2) {
        super(activity2);
        h.c(activity2, "mActivity");
        this.activity = activity2;
        this.items = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        View inflate = View.inflate(getContext(), R.layout.dialog_haoping, null);
        h.b(inflate, "View.inflate(context, R.…out.dialog_haoping, null)");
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
        setCancelable(true);
        View view2 = this.dialogView;
        if (view2 != null) {
            setContentView(view2);
            ((Button) findViewById(ResIds.btn_haoping)).setOnClickListener(new RateClickListener(this));
            ((Button) findViewById(ResIds.btn_shangchuan)).setOnClickListener(new ImagePickClickListener(this));
            return;
        }
        h.b("mView");
        throw null;
    }
}
