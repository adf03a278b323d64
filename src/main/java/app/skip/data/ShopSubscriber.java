package app.skip.data;

import com.auto.skip.model.bean.ShopBean;

import i0.a.k.b;

/**
 * 商品列表请求的结果转交给回调
 */

public class ShopSubscriber implements i0.a.g {
    public final ApiClient.ResultCallback callback;

    public ShopSubscriber(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b d) {

    }

    @Override
    public void b(Object o) {
        ShopBean shopBean = (ShopBean) o;
        callback.onResult(shopBean);
    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void b() {

    }
}
