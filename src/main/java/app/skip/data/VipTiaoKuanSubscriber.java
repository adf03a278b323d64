package app.skip.data;

import com.auto.skip.model.bean.VipTiaoKuanBean;

import i0.a.k.b;

/**
 * 会员条款请求的结果转交给回调
 */

public class VipTiaoKuanSubscriber implements i0.a.g {

    public final ApiClient.ResultCallback callback;

    public VipTiaoKuanSubscriber(ApiClient apiClient, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b d) {

    }

    @Override
    public void b(Object o) {
        VipTiaoKuanBean vipTiaoKuanBean = (VipTiaoKuanBean) o;
        callback.onResult(vipTiaoKuanBean);
    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void b() {

    }
}
