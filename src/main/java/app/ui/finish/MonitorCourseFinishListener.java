package app.ui.finish;

import android.view.View;

import com.auto.skip.activities.course.MonitorCourseActivity;

/**
 * The back arrow (iv_back_to_permission) of the monitor course screen: closes it.
 */
public final class MonitorCourseFinishListener implements View.OnClickListener {
    public final MonitorCourseActivity activity;

    public MonitorCourseFinishListener(MonitorCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
