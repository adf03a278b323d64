package app.cover;

import com.auto.skip.bean.ShopBean;
import com.auto.skip.model.bean.CheckVip;
import com.auto.skip.model.bean.GetTokenBean;
import com.auto.skip.model.bean.PayMentBean;
import com.auto.skip.model.bean.UpLoadBean;

/**
 * 网络请求结果交给界面的回调
 */
public interface NetCallback {

    /**
     * Each screen implements only the sub-interface for the answers it handles. The parent
     * interface declares no methods.
     */
    interface TokenCallback extends NetCallback {
        void onTokenReceived(GetTokenBean data);
    }

    interface PaymentCallback extends NetCallback {
        void onShopList(ShopBean data);

        void onPaymentResult(PayMentBean data);
    }

    interface VipCheckCallback extends NetCallback {
        void onVipChecked(CheckVip data);
    }

    interface UploadCallback extends NetCallback {
        void onUploadResult(UpLoadBean data);
    }
}
