package app.ui.applist;

import com.suke.widget.SwitchButton;

import app.cleaner.PrefsStore;

/**
 * The "隐藏任务栏" switch of PermissionActivity: stores the choice under KEY_isYinCangRenWuLan, which
 * App reads each time an activity stops to hide the task from the recents list.
 */
public final class YinCangSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public static final YinCangSwitchListener instance = new YinCangSwitchListener();

    private YinCangSwitchListener() {
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        PrefsStore.putBoolean("KEY_isYinCangRenWuLan", isChecked);
    }
}
