package app.skip.data;

import com.auto.skip.model.bean.PayMentBean;

import i0.a.k.b;

/**
 * 支付请求的结果转交给回调
 */

public class PayMentSubscriber implements i0.a.g {

    public final ApiClient.ResultCallback callback;

    public PayMentSubscriber(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b d) {

    }

    @Override
    public void b(Object o) {
        PayMentBean payMentBean = (PayMentBean) o;
        callback.onResult(payMentBean);
    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void b() {

    }
}
