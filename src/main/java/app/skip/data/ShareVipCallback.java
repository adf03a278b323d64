package app.skip.data;

import com.auto.skip.model.bean.AddVipShareBean;

import i0.a.k.b;

/**
 * 分享获得会员请求的结果回调
 */

public class ShareVipCallback implements i0.a.g {
    public final ApiClient.ResultCallback callback;

    public ShareVipCallback(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b d) {

    }

    @Override
    public void b(Object o) {
        AddVipShareBean addVipShareBean = (AddVipShareBean) o;
        callback.onResult(addVipShareBean);
    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void b() {

    }
}
