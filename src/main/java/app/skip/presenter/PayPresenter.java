package app.skip.presenter;

import com.auto.skip.model.bean.CheckVip;

import app.cover.NetCallback;

/**
 * 检查会员
 */

public class PayPresenter extends PresenterBase<NetCallback.VipCheckCallback> {

    public void handleCheckVip(Object response) {
        view.onVipChecked((CheckVip)response);
    }

}
