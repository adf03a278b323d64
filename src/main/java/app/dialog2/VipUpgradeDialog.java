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

import unnamed.BuyVipClickListener;

/**
 * VIP prompt. One BuyVipClickListener class serves both buttons, told apart by 0 for the buy
 * button and 1 for the close icon.
 */
public final class VipUpgradeDialog extends Dialog {
    public View dialogView;

    public VipUpgradeDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.dialogView = View.inflate(getContext(), R.layout.layout_dialog_bevip, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setContentView(this.dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setCancelable(true);
        if (dialogView != null) {
            setContentView(dialogView);
            findViewById(ResIds.btn_lijikaiqi2).setOnClickListener(new BuyVipClickListener(0, this));
            findViewById(ResIds.iv_close_bevip_dialog).setOnClickListener(new BuyVipClickListener(1, this));
        }
    }
}
