/*
 * Observer for the feedback request. Each emitted item is cast to FanKuiBean and passed to the
 * callback, while subscription, errors and completion do nothing, so a failed request produces no
 * callback at all.
 */
package app.skip.data;

import com.auto.skip.model.bean.FanKuiBean;

import io.reactivex.disposables.Disposable;

/**
 * 问题反馈回调
 */

public class AppFeedbackCallback implements io.reactivex.Observer {

    public final ApiClient.ResultCallback callback;

    public AppFeedbackCallback(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        FanKuiBean feedbackBean = (FanKuiBean) o;
        callback.onResult(feedbackBean);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
