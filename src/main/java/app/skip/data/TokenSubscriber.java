package app.skip.data;

import com.auto.skip.model.bean.GetTokenBean;

import i0.a.k.b;

/**
 * Token请求的结果转交给回调
 */

public class TokenSubscriber implements i0.a.g {

    public final ApiClient.ResultCallback callback;

    public TokenSubscriber(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b d) {

    }

    @Override
    public void b(Object o) {
        GetTokenBean getTokenBean = (GetTokenBean) o;
        callback.onResult(getTokenBean);
    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void b() {

    }
}
