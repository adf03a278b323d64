package com.auto.skip.activities.introduce;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.auto.greenskipad.R;

import app.resources.ResIds;
import app.session.ServerConfigManager;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 * Shows one image from the server config, with a progress bar until it loads.
 */
public final class AutoQQLookOrgPicActivity extends AppCompatActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the lookups of iv_auto_qq_look_org_pic and progress.
        setContentView(R.layout.activity_auto_qq_look_org_pic);
        ImmersionBar systemBars = ImmersionBar.with(this);
        systemBars.getBarParams().fullScreen = true;
        systemBars.transparentNavigationBar();
        // Called after the field and transparentNavigationBar() above are set.
        systemBars.init();
        // The image URL comes from getPub().getA13(); the image loads into
        // iv_auto_qq_look_org_pic.
        Glide.with(this).load(ServerConfigManager.getInstance().getImgUrl().getPub().getA13()).listener(new RequestListener() {
            // Hides the loading indicator once the image is ready.
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                ProgressBar progressBar = (ProgressBar) AutoQQLookOrgPicActivity.this.findCachedView(ResIds.progress);
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                AutoQQLookOrgPicActivity.this.findCachedView(ResIds.progress).setVisibility(View.GONE);
                return true;
            }
        }).into((ImageView) findCachedView(ResIds.iv_auto_qq_look_org_pic));
    }

    // Looks up a view once and caches it by id.
    public View findCachedView(int viewId) {
        // The map is created on first use.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        // A missing view is cached as null and looked up again on later calls.
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
}
