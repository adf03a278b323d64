/*
 * Relays the payment-confirmation reply: onNext casts it to PayMentBean and calls the
 * ResultCallback, which LoginRedirectPresenter uses to reach its view. Errors and completion
 * trigger nothing.
 */
package app.skip.data;

import com.auto.skip.model.bean.PayMentBean;

import io.reactivex.disposables.Disposable;

/**
 * 支付请求的结果转交给回调
 */

public class PayMentSubscriber implements io.reactivex.Observer {

    public final ApiClient.ResultCallback callback;

    public PayMentSubscriber(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        PayMentBean payMentBean = (PayMentBean) o;
        callback.onResult(payMentBean);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
