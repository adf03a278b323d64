package app.dialog2;

import app.cleaner.PrefsStore;

import com.suke.widget.SwitchButton;

public final class HideRemindSwitchListener implements SwitchButton.d {
    public static final HideRemindSwitchListener INSTANCE = new HideRemindSwitchListener();

    @Override // com.suke.widget.SwitchButton.d
    public final void a(SwitchButton switchButton, boolean z) {
        PrefsStore.putBoolean("KEY_isHideSkipRemindWord", Boolean.valueOf(z));
    }
}
