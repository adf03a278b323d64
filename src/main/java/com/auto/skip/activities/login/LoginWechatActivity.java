package com.auto.skip.activities.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.auto.greenskipad.R;
import com.auto.skip.App;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;

import app.ui.util.StatusBarHelper;
import unnamed.LoginActionListener;

/**
 * 微信登录: the agreement toggle, the privacy page and the WeChat login request. The int extra
 * "type" (1, 2, 3) says what WXEntryActivity does once the login succeeds.
 */
public final class LoginWechatActivity extends AppCompatActivity {
    public HashMap<Integer, View> viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_wechat);
        StatusBarHelper.whiteBar(this);
        findViewCached(R.id.iv_back).setOnClickListener(v -> finish());
        findViewCached(R.id.tv_yinsizhengce).setOnClickListener(new LoginActionListener(0, this));
        findViewCached(R.id.btn_wechat_login).setOnClickListener(new LoginActionListener(1, this));
        findViewCached(R.id.iv_agree_yinsizhengce).setOnClickListener(new LoginActionListener(2, this));
    }

    // Looks up a view once and caches it by id.
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Asks WeChat for a login code; WeChat answers WXEntryActivity, which exchanges it for the token.
     */
    public static void startWechatLogin(LoginWechatActivity activity) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        if (!App.instance.wxApi.sendReq(req)) {
            Toast.makeText(activity.getApplicationContext(), "请先安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
