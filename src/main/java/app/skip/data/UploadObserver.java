package app.skip.data;

import com.auto.skip.model.bean.UpLoadBean;

import i0.a.k.b;

/**
 * 上传请求的结果转交给回调
 */

public class UploadObserver implements i0.a.g {

    public final ApiClient.ResultCallback callback;

    public UploadObserver(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b d) {

    }

    @Override
    public void b(Object o) {
        UpLoadBean upLoadBean = (UpLoadBean) o;
        callback.onResult(upLoadBean);
    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void b() {

    }
}
