package com.auto.skip.activities.introduce;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alipay.sdk.app.PayResultActivity;
import com.auto.greenskipad.R;

import app.skip.core.ViewIds;
import app.skip.core.config.ConfigHolder;
import f.d.a.k;
import f.d.a.o.n.r;
import f.d.a.s.j.i;

import h1.b.k.h;

import java.util.HashMap;

public final class QingshaonianActivity extends h {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qingshaonian);
        PayResultActivity.b.e(this);
        PayResultActivity.b.c(this);
        k repUtil = f.d.a.b.a(this);
        ConfigHolder configHolder = ConfigHolder.INSTANCE;
        repUtil.a(configHolder.getConfig().getCommonConfig().getPub().getA25())
                .b(new f.d.a.s.e() {
                    @Override
                    public boolean a(r exception, Object resource, i target, boolean isFirstResource) {
                        return true;
                    }

                    @Override
                    public boolean a(Object resource, Object model, i target, f.d.a.o.a dataSource, boolean isFirstResource) {
                        ProgressBar progressBar = (ProgressBar) QingshaonianActivity.this.findCachedView(ViewIds.progress);
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .a((ImageView)QingshaonianActivity.this.findCachedView(ViewIds.iv_qingshaonian));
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
