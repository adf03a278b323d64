package app.skip.presenter;

import com.auto.skip.model.bean.GetTokenBean;

import app.cover.NetCallback;

/**
 * Token
 * */

public class LoginPresenter extends PresenterBase<NetCallback.TokenCallback> {

    public void handleToken(Object response) {
        if (response!=null){
            view.onTokenReceived((GetTokenBean)response);
        }
    }

}
