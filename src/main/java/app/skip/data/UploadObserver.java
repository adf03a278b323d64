/*
 * Hands the upload reply, cast to UpLoadBean, to the stored ResultCallback, and on error calls it
 * with null. ReportPresenter.handleUpload casts and forwards that value unchanged, so a null
 * reaching the view's onUploadResult marks a failed upload.
 */
package app.skip.data;

import com.auto.skip.model.bean.UpLoadBean;

import io.reactivex.disposables.Disposable;

/**
 * 上传请求的结果转交给回调
 */

public class UploadObserver implements io.reactivex.Observer {

    public final ApiClient.ResultCallback callback;

    public UploadObserver(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        UpLoadBean upLoadBean = (UpLoadBean) o;
        callback.onResult(upLoadBean);
    }

    @Override
    public void onError(Throwable e) {
        // A failed upload has no result: the callback gets null.
        callback.onResult(null);
    }

    @Override
    public void onComplete() {

    }
}
