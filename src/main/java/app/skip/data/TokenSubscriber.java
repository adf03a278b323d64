/*
 * Passes the token reply, cast to GetTokenBean, to the stored ResultCallback. Unlike most
 * observers here it also answers on error, with a newly built empty bean.
 * LoginPresenter.handleToken drops null, so this non-null bean is what lets the view learn of the
 * failure.
 */
package app.skip.data;

import com.auto.skip.model.bean.GetTokenBean;

import io.reactivex.disposables.Disposable;

/**
 * Token请求的结果转交给回调
 */

public class TokenSubscriber implements io.reactivex.Observer {

    public final ApiClient.ResultCallback callback;

    public TokenSubscriber(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        GetTokenBean getTokenBean = (GetTokenBean) o;
        callback.onResult(getTokenBean);
    }

    @Override
    public void onError(Throwable e) {
        // No answer (no network): the login ends as when the server refuses the code.
        callback.onResult(new GetTokenBean());
    }

    @Override
    public void onComplete() {

    }
}
