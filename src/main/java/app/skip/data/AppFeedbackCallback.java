package app.skip.data;

import com.auto.skip.model.bean.FanKuiBean;

import i0.a.k.b;

/**
 * 问题反馈回调
 */

public class AppFeedbackCallback implements i0.a.g {

    public final ApiClient.ResultCallback callback;

    public AppFeedbackCallback(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b d) {

    }

    @Override
    public void b(Object o) {
        FanKuiBean feedbackBean = (FanKuiBean) o;
        callback.onResult(feedbackBean);
    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void b() {

    }
}
