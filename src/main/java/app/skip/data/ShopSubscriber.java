/*
 * Casts the goods-list reply to ShopBean and hands it to the callback. On error no callback is
 * made, completion does nothing, and an item of another type throws ClassCastException.
 */
package app.skip.data;

import com.auto.skip.bean.ShopBean;

import io.reactivex.disposables.Disposable;

/**
 * 商品列表请求的结果转交给回调
 */

public class ShopSubscriber implements io.reactivex.Observer {
    public final ApiClient.ResultCallback callback;

    public ShopSubscriber(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        ShopBean shopBean = (ShopBean) o;
        callback.onResult(shopBean);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
