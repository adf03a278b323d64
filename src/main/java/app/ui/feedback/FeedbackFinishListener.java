package app.ui.feedback;

import android.view.View;

import com.auto.skip.activities.feedback.FeedbackActivity;

/**
 * The back arrow of the feedback screen.
 */
public final class FeedbackFinishListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackFinishListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
