package com.auto.skip.activities.buy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.auto.greenskipad.R;
import com.auto.skip.App;
import com.auto.skip.activities.login.LoginWechatActivity;
import com.auto.skip.bean.ShopBean;
import com.auto.skip.model.bean.PayMentBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.cover.NetCallback;
import app.dialog2.ReviewUploader;
import app.session.UserSession;
import app.skip.data.ApiClient;
import app.skip.data.ShopSubscriber;
import app.skip.presenter.LoginRedirectPresenter;
import app.ui.util.StatusBarHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.BuyActivityClickListener;

/**
 * 购买会员: the shop list from the server in four price rows, one of them chosen; "buy" creates
 * the order and hands it to WeChat Pay, whose answer WXPayEntryActivity checks.
 */
public final class BuyActivity extends AppCompatActivity implements NetCallback.PaymentCallback {
    /** The order being paid; WXPayEntryActivity asks the server whether it made the user VIP. */
    public static String vipOrderId;

    public static final int[] TYPE_ROWS = {R.id.ll_buy_type1, R.id.ll_buy_type2, R.id.ll_buy_type3, R.id.ll_buy_type4};
    public static final int[] TYPE_NAMES = {R.id.tv_name_type1, R.id.tv_name_type2, R.id.tv_name_type3, R.id.tv_name_type4};
    public static final int[] TYPE_PRICES = {R.id.tv_price_type1, R.id.tv_price_type2, R.id.tv_price_type3, R.id.tv_price_type4};
    public static final int[] TYPE_ICONS = {R.id.icon_price1, R.id.icon_price2, R.id.icon_price3, R.id.icon_price4};

    /** The chosen price row. */
    public LinearLayout currentType;
    /** The shop list's goods on sale, one per price row. */
    public final List<ShopBean.DataBean> goods = new ArrayList<>();
    public LoginRedirectPresenter redirectPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        StatusBarHelper.whiteBar(this);
        findViewById(R.id.tv_right_voice_trans).setOnClickListener(new BuyActivityClickListener(0, this));
        findViewById(R.id.tv_right_wechat_look_org_pic).setOnClickListener(new BuyActivityClickListener(1, this));
        findViewById(R.id.tv_right_wechat_login).setOnClickListener(new BuyActivityClickListener(2, this));
        findViewById(R.id.tv_right_auto_fullscreen).setOnClickListener(new BuyActivityClickListener(3, this));
        findViewById(R.id.tv_right_auto_install).setOnClickListener(new BuyActivityClickListener(4, this));
        findViewById(R.id.tv_right_skip_dialog_ad).setOnClickListener(new BuyActivityClickListener(5, this));
        findViewById(R.id.tv_right_skip_tiktok_ad).setOnClickListener(new BuyActivityClickListener(13, this));
        findViewById(R.id.tv_right_hide_skip_word).setOnClickListener(new BuyActivityClickListener(14, this));
        findViewById(R.id.tv_haoping_vip).setOnClickListener(new BuyActivityClickListener(6, this));
        for (int i = 0; i < TYPE_ROWS.length; i++) {
            findViewById(TYPE_ROWS[i]).setOnClickListener(new BuyActivityClickListener(7 + i, this));
        }
        findViewById(R.id.tv_buy).setOnClickListener(new BuyActivityClickListener(11, this));
        findViewById(R.id.iv_back).setOnClickListener(new BuyActivityClickListener(12, this));

        redirectPresenter = new LoginRedirectPresenter();
        redirectPresenter.setView(this);
        // 商品列表
        ApiClient apiClient = ApiClient.RepositoryHolder.INSTANCE;
        apiClient.apiService.getShopList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShopSubscriber(apiClient, redirectPresenter::handleShop));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        redirectPresenter.setView(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The review dialog's screenshots.
        ReviewUploader.onActivityResult(this, requestCode, resultCode, data);
    }

    /** Fills the price rows with the goods on sale (rows without one are hidden) and chooses the checked one. */
    @Override
    public void onShopList(ShopBean data) {
        goods.clear();
        if (data != null && data.getData() != null) {
            for (ShopBean.DataBean bean : data.getData()) {
                if (bean.onSale) {
                    goods.add(bean);
                }
            }
        }
        int checked = 0;
        DecimalFormat format = new DecimalFormat("0.##");
        for (int i = 0; i < TYPE_ROWS.length; i++) {
            if (i < goods.size()) {
                ShopBean.DataBean bean = goods.get(i);
                findViewById(TYPE_ROWS[i]).setVisibility(View.VISIBLE);
                ((TextView) findViewById(TYPE_NAMES[i])).setText(bean.getName());
                ((TextView) findViewById(TYPE_PRICES[i])).setText(format.format(bean.getPrice()));
                if (bean.isChecked()) {
                    checked = i;
                }
            } else {
                findViewById(TYPE_ROWS[i]).setVisibility(View.GONE);
            }
        }
        if (goods.isEmpty()) {
            Toast.makeText(this, "会员套餐加载失败", Toast.LENGTH_SHORT).show();
        } else {
            findViewById(TYPE_ROWS[checked]).performClick();
        }
    }

    /** The order is made: WeChat is asked to pay it. */
    @Override
    public void onPaymentResult(PayMentBean data) {
        PayMentBean.DataBean order = data == null ? null : data.getData();
        if (order == null || TextUtils.isEmpty(order.prepayid)) {
            Toast.makeText(this, data == null || TextUtils.isEmpty(data.msg) ? "下单失败" : data.msg, Toast.LENGTH_SHORT).show();
            return;
        }
        vipOrderId = order.orderId;
        PayReq req = new PayReq();
        req.appId = order.appid;
        req.partnerId = order.partnerid;
        req.prepayId = order.prepayid;
        req.packageValue = order.packageValue;
        req.nonceStr = order.noncestr;
        req.timeStamp = order.timestamp;
        req.sign = order.sign;
        if (!App.instance.wxApi.sendReq(req)) {
            Toast.makeText(this, "无法打开微信支付，请确认已安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /** No row chosen. */
    public static void resetTypeSelection(BuyActivity activity) {
        for (int row : TYPE_ROWS) {
            activity.findViewById(row).setSelected(false);
        }
        activity.currentType = null;
    }

    /** Every price row's price back to the plain color. */
    public void tintPriceViews() {
        for (int i = 0; i < TYPE_ROWS.length; i++) {
            ((TextView) findViewById(TYPE_ICONS[i])).setTextColor(Color.parseColor("#333333"));
            ((TextView) findViewById(TYPE_PRICES[i])).setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * 立即购买: a logged-out user logs in first (type 2 reopens this screen after login); else the
     * chosen goods is ordered, paid through WeChat.
     */
    public static void onBuyClick(BuyActivity activity) {
        if (!UserSession.getInstance().isLoggedIn()) {
            Intent intent = new Intent(activity, LoginWechatActivity.class);
            intent.putExtra("type", 2);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        int index = -1;
        for (int i = 0; i < TYPE_ROWS.length; i++) {
            if (activity.currentType != null && activity.currentType.getId() == TYPE_ROWS[i]) {
                index = i;
            }
        }
        if (index < 0 || index >= activity.goods.size()) {
            Toast.makeText(activity, "请选择会员套餐", Toast.LENGTH_SHORT).show();
            return;
        }
        // otype 1: 微信支付
        activity.redirectPresenter.requestPayment(String.valueOf(activity.goods.get(index).getType()), 1);
    }
}
