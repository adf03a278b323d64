/*
 * Asks the server, on the io scheduler, for the membership status tied to an order and token, and
 * delivers the CheckVip reply on the main thread through PaySubscriber to handleCheckVip and then
 * the view.
 */
package app.skip.presenter;

import com.auto.skip.model.bean.CheckVip;

import app.cover.NetCallback;
import app.skip.data.ApiClient;
import app.skip.data.PaySubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 检查会员
 */

public class PayPresenter extends PresenterBase<NetCallback.VipCheckCallback> {

    public void handleCheckVip(Object response) {
        // setView must come first, because view is not checked for null here.
        view.onVipChecked((CheckVip)response);
    }

    /**
     * 查询订单支付后的会员状态
     */
    public void checkVip(String orderId, String token) {
        ApiClient apiClient = ApiClient.RepositoryHolder.INSTANCE;
        apiClient.apiService.checkVip(orderId, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PaySubscriber(apiClient, this::handleCheckVip));
    }

}
