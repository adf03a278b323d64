package app.ui.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.auto.greenskipad.R;
import com.auto.skip.activities.feedback.FeedbackActivity;
import com.auto.skip.model.bean.FanKuiBean;

import app.session.UserSession;
import app.skip.data.ApiClient;
import app.skip.data.AppFeedbackCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 提交反馈: an empty feedback is refused with a message; else it goes to the server with the
 * user's token, and the screen closes once the server has it.
 */
public final class FeedbackSubmitListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String content = ((EditText) activity._$_findCachedViewById(R.id.et_feedback)).getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(activity, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient apiClient = ApiClient.RepositoryHolder.INSTANCE;
        apiClient.apiService.feedback(UserSession.getInstance().getToken(), content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppFeedbackCallback(apiClient, result -> {
                    // A refused feedback (e.g. no login) is not stored: the screen stays, with the server's reason.
                    if (((FanKuiBean) result).code != 0) { Toast.makeText(activity, ((FanKuiBean) result).msg, Toast.LENGTH_SHORT).show(); return; }
                    Toast.makeText(activity, "反馈成功，感谢您的宝贵意见", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }));
    }
}
