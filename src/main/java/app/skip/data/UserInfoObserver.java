/*
 * Observer for the check-in info request. Each emitted reply is cast to UserCheckInInfoBean and
 * given to the callback, while failures end in the empty onError, so the caller receives no call
 * for them.
 */
package app.skip.data;

import com.auto.skip.model.bean.UserCheckInInfoBean;

import io.reactivex.disposables.Disposable;

/**
 * 用户签到信息请求的结果转交给回调
 */

public class UserInfoObserver implements io.reactivex.Observer {

    public final ApiClient.ResultCallback callback;

    public UserInfoObserver(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        UserCheckInInfoBean userCheckInInfoBean = (UserCheckInInfoBean) o;
        callback.onResult(userCheckInInfoBean);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }


}
