package app.dialog2;

import app.cleaner.PrefsStore;

import com.suke.widget.SwitchButton;

/**
 * Holds no state, so one shared instance serves every switch. Each toggle is written straight to
 * prefs.
 */
public final class HideRemindSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public static final HideRemindSwitchListener INSTANCE = new HideRemindSwitchListener();

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        PrefsStore.putBoolean("KEY_isHideSkipRemindWord", Boolean.valueOf(isChecked));
    }
}
