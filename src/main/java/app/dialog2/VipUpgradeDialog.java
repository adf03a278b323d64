package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.ResIds;

import com.auto.greenskipad.R;

import unnamed.BuyVipClickListener;

public final class VipUpgradeDialog extends Dialog {
    public View dialogView;

    public VipUpgradeDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        View inflate = View.inflate(getContext(), R.layout.layout_dialog_bevip, null);
        this.dialogView = inflate;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(17);
            window.setContentView(this.dialogView, new ViewGroup.LayoutParams(-2, -2));
        }
        setCancelable(true);
        View view2 = this.dialogView;
        if (view2 != null) {
            setContentView(view2);
            ((TextView) findViewById(ResIds.btn_lijikaiqi2)).setOnClickListener(new BuyVipClickListener(0, this));
            ((ImageView) findViewById(ResIds.iv_close_bevip_dialog)).setOnClickListener(new BuyVipClickListener(1, this));
        }
    }
}
