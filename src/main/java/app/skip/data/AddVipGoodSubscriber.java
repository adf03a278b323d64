package app.skip.data;

import com.auto.skip.model.bean.AddVipGoodBean;

import i0.a.k.b;

/**
 * 会员商品请求的结果转交给回调
 */

public class AddVipGoodSubscriber implements i0.a.g {
    public final ApiClient.ResultCallback callback;

    public AddVipGoodSubscriber(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b d) {

    }

    @Override
    public void b(Object o) {
        AddVipGoodBean addVipGoodBean = (AddVipGoodBean) o;
        callback.onResult(addVipGoodBean);
    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void b() {

    }
}
