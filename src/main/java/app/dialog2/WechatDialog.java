package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.auto.greenskipad.R;
import com.suke.widget.SwitchButton;

import app.ui.switches.MainStreamFragment;
import unnamed.WechatCheckedListener;

/**
 * 微信快捷方式: two switches that add or remove the "微信扫一扫" and "微信付款" long-press shortcuts
 * (WechatCheckedListener 0 and 1); each shows the stored state.
 */
public final class WechatDialog extends Dialog {
    public final Activity activity;
    public View dialogView;

    public WechatDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflated without a parent. The window gives it wrap_content size below.
        dialogView = View.inflate(getContext(), R.layout.dialog_wechat, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(dialogView);
        SwitchButton scan = (SwitchButton) findViewById(R.id.sb_wechat_scan);
        // The stored state is shown before the listener is attached, so restoring it does not fire
        // WechatCheckedListener and add or remove a shortcut.
        MainStreamFragment.showStoredState(scan, "KEY_isOpenWechatScanLongClick");
        // The number picks the shortcut, 0 scan and 1 pay. It must match what
        // WechatCheckedListener expects.
        scan.setOnCheckedChangeListener(new WechatCheckedListener(0, this));
        SwitchButton pay = (SwitchButton) findViewById(R.id.sb_wechat_pay);
        MainStreamFragment.showStoredState(pay, "KEY_isOpenWechatPayLongClick");
        pay.setOnCheckedChangeListener(new WechatCheckedListener(1, this));
        // Cancelable is left at its default, so back closes the dialog as well as the X.
        findViewById(R.id.iv_close_wechat_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
