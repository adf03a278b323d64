package app.skip.data;

import com.auto.skip.model.bean.CheckVip;

import i0.a.k.b;

/**
 * 会员检查请求的结果转交给回调
 */

public class PaySubscriber implements i0.a.g {

    public final ApiClient.ResultCallback callback;

    public PaySubscriber(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b d) {

    }

    @Override
    public void b(Object o) {
        CheckVip checkVip = (CheckVip) o;
        callback.onResult(checkVip);
    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void b() {

    }


}
