package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import app.resources.ResIds;

import com.auto.greenskipad.R;

public final class WarmCountsDialog extends Dialog {
    public View dialogView;
    public final Activity activity;

    public WarmCountsDialog(Activity activity2) {
        super(activity2);
        this.activity = activity2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        View inflate = View.inflate(getContext(), R.layout.layout_usewarmcounts, null);
        this.dialogView = inflate;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(17);
            View view = this.dialogView;
            if (view != null) {
                window.setContentView(view, new ViewGroup.LayoutParams(-2, -2));
            } else {
                throw null;
            }
        }
        setCancelable(true);
        View view2 = this.dialogView;
        if (view2 != null) {
            setContentView(view2);
            ((Button) findViewById(ResIds.btn_start_server)).setOnClickListener(new WarmCountsClickListener(0, this));
            ((ImageView) findViewById(ResIds.iv_close_dialog)).setOnClickListener(new WarmCountsClickListener(1, this));
            return;
        }
        throw null;
    }
}
