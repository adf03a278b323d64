/*
 * Presenter for goods and payment. requestPayment sends the beforePay request on the io scheduler
 * and delivers its PayMentBean on the main thread to the view's onPaymentResult, and handleShop
 * forwards a ShopBean to onShopList.
 */
package app.skip.presenter;

import com.auto.skip.model.bean.PayMentBean;
import com.auto.skip.bean.ShopBean;

import app.cover.NetCallback;
import app.skip.data.ApiClient;
import app.skip.data.PayMentSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
            // The view is read when the reply arrives, not when the request is sent, so a view
            // cleared in the meantime gets nothing.
            if (view == null) return;
            view.onPaymentResult((PayMentBean) result);
        };
        apiClient.apiService.beforePay(goodsId, otype).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PayMentSubscriber(apiClient, callback));
    }


}
