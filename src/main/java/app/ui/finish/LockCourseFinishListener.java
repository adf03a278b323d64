package app.ui.finish;

import android.view.View;

import com.auto.skip.activities.course.LockCourseActivity;

/**
 * The back arrow (iv_back_to_permission) of the lock-the-app course screen: closes it.
 */
public final class LockCourseFinishListener implements View.OnClickListener {
    public final LockCourseActivity activity;

    public LockCourseFinishListener(LockCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
