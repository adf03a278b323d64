package app.skip.presenter;

import com.auto.skip.model.bean.PayMentBean;
import com.auto.skip.model.bean.ShopBean;

import app.cover.NetCallback;
import app.skip.data.ApiClient;
import app.skip.data.PayMentSubscriber;

import i0.a.j.a.a;

/**
 * 商品与支付处理逻辑
 */

public class LoginRedirectPresenter extends PresenterBase<NetCallback.PaymentCallback> {


    public LoginRedirectPresenter() {

    }

    public void handleShop(Object response) {
        if (view == null) return;
        view.onShopList((ShopBean) response);
    }

    /**
     * 调用支付确认
     */
    public void requestPayment(String goodsId, Integer otype) {
        ApiClient apiClient = ApiClient.RepositoryHolder.INSTANCE;
        ApiClient.ResultCallback callback = result -> {
            if (view == null) return;
            view.onPaymentResult((PayMentBean) result);
        };
        apiClient.apiService.beforePay(goodsId, otype).b(i0.a.p.a.a_4).a(a.a()).a(new PayMentSubscriber(apiClient, callback));
    }


}
