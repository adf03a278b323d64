package app.skip.data;

import android.util.Log;

import com.auto.skip.bean.CommonBean;

import io.reactivex.disposables.Disposable;

/**
 * 规则上传请求的结果转交给回调
 */

public class RuleAddSubscriber implements io.reactivex.Observer {
    public final ApiClient.ResultCallback callback;

    public RuleAddSubscriber(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        CommonBean commonBean = (CommonBean) o;
        callback.onResult(commonBean);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("RuleAddSubscriber", "addRule", e);
    }

    @Override
    public void onComplete() {

    }
}
