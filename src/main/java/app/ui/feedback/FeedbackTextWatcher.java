package app.ui.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.auto.greenskipad.R;
import com.auto.skip.activities.feedback.FeedbackActivity;

/**
 * Typing in the feedback box enables "submit"; an empty box disables it.
 */
public final class FeedbackTextWatcher implements TextWatcher {
    public final FeedbackActivity activity;

    public FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean typed = s.length() > 0;
        TextView commit = (TextView) activity._$_findCachedViewById(R.id.tv_commit);
        commit.setEnabled(typed);
        commit.setTextColor(ContextCompat.getColor(activity, typed ? R.color.permissionAction : R.color.gray));
    }
}
