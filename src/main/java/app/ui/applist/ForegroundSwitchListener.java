package app.ui.applist;

import android.content.Intent;
import android.os.Build;

import com.auto.skip.MyService;
import com.auto.skip.activities.permission.PermissionActivity;
import com.suke.widget.SwitchButton;

import app.cleaner.PrefsStore;

/**
 * The "前台服务" switch of PermissionActivity: stores the choice (App reads it at start) and starts
 * or stops MyService, the foreground service that keeps the app alive, at once.
 */
public final class ForegroundSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final PermissionActivity activity;

    public ForegroundSwitchListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        PrefsStore.putBoolean("KEY_isStartForegroundService", isChecked);
        Intent intent = new Intent(activity, MyService.class);
        if (isChecked) {
            // Same start as App.onCreate: from Android O a background start must be a foreground
            // start, and MyService calls startForeground in onStartCommand.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                activity.startService(intent);
            } else {
                activity.startForegroundService(intent);
            }
        } else {
            activity.stopService(intent);
        }
    }
}
