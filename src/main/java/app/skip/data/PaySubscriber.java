/*
 * Relays the membership-check reply to the callback after casting it to CheckVip. A failed request
 * leaves the callback uncalled because onError is empty, and an item of another type throws
 * ClassCastException.
 */
package app.skip.data;

import com.auto.skip.model.bean.CheckVip;

import io.reactivex.disposables.Disposable;

/**
 * 会员检查请求的结果转交给回调
 */

public class PaySubscriber implements io.reactivex.Observer {

    public final ApiClient.ResultCallback callback;

    public PaySubscriber(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        CheckVip checkVip = (CheckVip) o;
        callback.onResult(checkVip);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }


}
