/*
 * RxJava observer for the member-goods request. onNext casts the item to AddVipGoodBean and hands
 * it to the stored ResultCallback, while the other three events are empty.
 */
package app.skip.data;

import com.auto.skip.model.bean.AddVipGoodBean;

import io.reactivex.disposables.Disposable;

/**
 * 会员商品请求的结果转交给回调
 */

public class AddVipGoodSubscriber implements io.reactivex.Observer {
    public final ApiClient.ResultCallback callback;

    public AddVipGoodSubscriber(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // An emitted item of any other type throws ClassCastException here; an error never reaches
        // the callback.
        AddVipGoodBean addVipGoodBean = (AddVipGoodBean) o;
        callback.onResult(addVipGoodBean);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
