package com.auto.skip.activities.introduce;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.auto.greenskipad.R;

import app.resources.ResIds;
import app.session.ServerConfigManager;
import f.c.a.o.n.r;
import f.c.a.s.e;
import f.h.a.i;

import h0.b.k.h;

import java.util.HashMap;

/**
 * Shows one image from the server config, with a progress bar until it loads.
 */
public final class AutoLoginQQActivity extends h {
    public HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must precede the lookups of iv_qq_auto_login and progress.
        setContentView(R.layout.activity_auto_login_qqactivity);
        i systemBars = i.a(this);
        systemBars.l_2.h = true;
        systemBars.f();
        // Called after the field and f() above are set.
        systemBars.c();
        // The image URL comes from getPub().getA6(); the image loads into iv_qq_auto_login.
        f.c.a.b.a(this).a(ServerConfigManager.getInstance().getImgUrl2().getPub().getA6()).b(new e() {
            // Hides the loading indicator once the image is ready.
            @Override
            public boolean a(Object drawable, Object obj, f.c.a.s.j.i target, f.c.a.o.a dataSource, boolean z) {
                ProgressBar progressBar = (ProgressBar) AutoLoginQQActivity.this._$_findCachedViewById(ResIds.progress);
                // 8 is View.GONE, so the bar frees its layout space.
                progressBar.setVisibility(8);
                return false;
            }

            @Override
            public boolean a(r exception, Object obj, f.c.a.s.j.i target, boolean z) {
                // This path leaves the progress bar visible.
                return true;
            }
        }).a((ImageView) _$_findCachedViewById(ResIds.iv_qq_auto_login));
    }

    // Looks up a view once and caches it by id.
    public View _$_findCachedViewById(int i) {
        // The map is created on first use.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View findViewById = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A missing view is cached as null and looked up again on later calls.
        if (findViewById == null) {
            findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }
}
