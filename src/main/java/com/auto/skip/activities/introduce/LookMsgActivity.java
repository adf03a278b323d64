package com.auto.skip.activities.introduce;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alipay.sdk.app.PayResultActivity;
import com.auto.greenskipad.R;

import app.skip.core.ViewIds;
import app.skip.core.activities.introduce.LookMsgRequestListener;
import app.skip.core.config.ConfigHolder;
import f.d.a.k;

import h1.b.k.h;

import java.util.HashMap;

public final class LookMsgActivity extends h {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_msg);
        PayResultActivity.b.e(this);
        PayResultActivity.b.c(this);
        k repUtil = f.d.a.b.a(this);
        ConfigHolder configHolder = ConfigHolder.INSTANCE;
        repUtil.a(configHolder.getConfig().getCommonConfig().getPub().getA26())
                .b(new LookMsgRequestListener(LookMsgActivity.this))
                .a((ImageView)LookMsgActivity.this.findCachedView(ViewIds.iv_look_msg));
    }

    public View findCachedView(int resourceId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(resourceId);
        if (cachedView == null) {
            cachedView = this.findViewById(resourceId);
            this.viewCache.put(resourceId, cachedView);
        }

        return cachedView;
    }


}
