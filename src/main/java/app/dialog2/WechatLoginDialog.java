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
import unnamed.WechatSwitchListeners;

/**
 * 微信自动登录: the switches "自动登录" and "自动同步消息" (WechatSwitchListeners), each showing its
 * stored state.
 */
public final class WechatLoginDialog extends Dialog {
    public final Activity activity;
    public View dialogView;

    public WechatLoginDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflated without a parent. The window gives it wrap_content size below.
        dialogView = View.inflate(getContext(), R.layout.dialog_wechat_login, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(dialogView);
        SwitchButton autoLogin = (SwitchButton) findViewById(R.id.sb_auto_login_wechat);
        // Each stored state is shown before its listener is attached, so restoring it does not
        // fire WechatSwitchListeners as if the user had switched.
        MainStreamFragment.showStoredState(autoLogin, "KEY_isAutoLoginWechat");
        // Shared listener instances, used the same way wherever these switches appear.
        autoLogin.setOnCheckedChangeListener(WechatSwitchListeners.autoLoginListener);
        SwitchButton autoSync = (SwitchButton) findViewById(R.id.sb_auto_sync_msg_wechat);
        MainStreamFragment.showStoredState(autoSync, "KEY_isAutoSyncMsgWechat");
        autoSync.setOnCheckedChangeListener(WechatSwitchListeners.autoSyncMsgListener);
        // Cancelable is left at its default, so back closes the dialog as well as the X.
        findViewById(R.id.iv_close_wechat_login_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
