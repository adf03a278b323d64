/*
 * Passes the membership-terms reply to the callback as a VipTiaoKuanBean. Only onNext acts: a
 * failed request calls nothing, and an emitted item of another type throws ClassCastException at
 * the cast.
 */
package app.skip.data;

import com.auto.skip.model.bean.VipTiaoKuanBean;

import io.reactivex.disposables.Disposable;

/**
 * 会员条款请求的结果转交给回调
 */

public class VipTiaoKuanSubscriber implements io.reactivex.Observer {

    public final ApiClient.ResultCallback callback;

    public VipTiaoKuanSubscriber(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        VipTiaoKuanBean vipTiaoKuanBean = (VipTiaoKuanBean) o;
        callback.onResult(vipTiaoKuanBean);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
