/*
 * Observer for the share-for-membership request. Each item is cast to AddVipShareBean and passed
 * to the stored callback; because onError does nothing, a caller waiting on that callback hears
 * nothing when the request fails.
 */
package app.skip.data;

import com.auto.skip.model.bean.AddVipShareBean;

import io.reactivex.disposables.Disposable;

/**
 * 分享获得会员请求的结果回调
 */

public class ShareVipCallback implements io.reactivex.Observer {
    public final ApiClient.ResultCallback callback;

    public ShareVipCallback(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        AddVipShareBean addVipShareBean = (AddVipShareBean) o;
        callback.onResult(addVipShareBean);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
