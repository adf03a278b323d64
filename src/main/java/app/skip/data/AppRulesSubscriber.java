package app.skip.data;

import android.util.Log;

import com.auto.skip.bean.AppRulesBean;

import io.reactivex.disposables.Disposable;

/**
 * 应用规则库请求的结果转交给回调
 */

public class AppRulesSubscriber implements io.reactivex.Observer {
    public final ApiClient.ResultCallback callback;

    public AppRulesSubscriber(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        AppRulesBean appRulesBean = (AppRulesBean) o;
        callback.onResult(appRulesBean);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("AppRulesSubscriber", "appRules", e);
        callback.onResult(null);
    }

    @Override
    public void onComplete() {

    }
}
