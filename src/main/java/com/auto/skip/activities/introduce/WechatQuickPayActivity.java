package com.auto.skip.activities.introduce;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.auto.greenskipad.R;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import app.session.ServerConfigManager;
import app.skip.core.activities.introduce.LookMsgRequestListener;

/**
 * The introduction of 微信快捷支付 (the WeChat pay shortcut): one image from the server config
 * (getPri().getA4(), next to the Alipay one's getA3()), with a progress bar until it loads, and a back arrow.
 */
public final class WechatQuickPayActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_quick_pay);
        ImmersionBar.with(this).fullScreen(true).transparentNavigationBar().init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        Glide.with(this).load(ServerConfigManager.getInstance().getImgUrl().getPri().getA4()).listener(new LookMsgRequestListener(this)).into((ImageView) findViewById(R.id.iv_wechat_quick_pay));
    }
}
