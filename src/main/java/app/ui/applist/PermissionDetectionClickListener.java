package app.ui.applist;

import android.content.Intent;
import android.view.View;

import com.auto.skip.activities.detection.DetectionActivity;
import com.auto.skip.activities.permission.PermissionActivity;

/**
 * The "运行服务检测" card of PermissionActivity: opens the service test report, which shows the
 * normal state or, when the service is not running, the repair steps ("查看帮助").
 */
public final class PermissionDetectionClickListener implements View.OnClickListener {
    public final PermissionActivity activity;

    public PermissionDetectionClickListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, DetectionActivity.class));
    }
}
