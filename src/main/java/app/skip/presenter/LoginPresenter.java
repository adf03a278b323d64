/*
 * Exchanges a login code for a token. The request runs on the io scheduler, and its result is
 * delivered on the main thread to TokenSubscriber, which calls handleToken and passes a non-null
 * reply to the view.
 */
package app.skip.presenter;

import com.auto.skip.model.bean.GetTokenBean;

import app.cover.NetCallback;
import app.skip.data.ApiClient;
import app.skip.data.TokenSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Token
 * */

public class LoginPresenter extends PresenterBase<NetCallback.TokenCallback> {

    public void handleToken(Object response) {
        // Null is dropped here; on failure TokenSubscriber sends an empty bean instead, so the
        // view still hears of it.
        if (response!=null){
            view.onTokenReceived((GetTokenBean)response);
        }
    }

    /**
     * 微信登录码换取token
     */
    public void onCodeReceived(String code) {
        ApiClient apiClient = ApiClient.RepositoryHolder.INSTANCE;
        apiClient.apiService.getToken(code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TokenSubscriber(apiClient, this::handleToken));
    }

}
