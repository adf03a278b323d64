/*
 * Saves a switch's checked state in PrefsStore under one of two keys chosen by which, with shared
 * instances for 0, which writes the auto-login key, and 1, which writes the auto-sync key.
 */
package unnamed;

import com.suke.widget.SwitchButton;

import app.cleaner.PrefsStore;

public final class WechatSwitchListeners implements SwitchButton.OnCheckedChangeListener {
    public static final WechatSwitchListeners autoLoginListener = new WechatSwitchListeners(0);
    public static final WechatSwitchListeners autoSyncMsgListener = new WechatSwitchListeners(1);
    public final int which;

    public WechatSwitchListeners(int which) {
        this.which = which;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean checked) {
        int which = this.which;
        if (which != 0) {
            if (which != 1) {
                // Only 0 and 1 are handled; the two shared instances use exactly those, but a new
                // instance with any other value throws NullPointerException when toggled.
                throw null;
            }
            PrefsStore.put("KEY_isAutoSyncMsgWechat", Boolean.valueOf(checked));
            return;
        }
        PrefsStore.put("KEY_isAutoLoginWechat", Boolean.valueOf(checked));
    }
}
