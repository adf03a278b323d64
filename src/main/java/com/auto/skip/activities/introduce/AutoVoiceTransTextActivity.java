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
public final class AutoVoiceTransTextActivity extends AppCompatActivity {
    public HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must precede the lookups of iv_auto_voice_trans_text and progress.
        setContentView(R.layout.activity_auto_voice_trans_text);
        ImmersionBar systemBars = ImmersionBar.with(this);
        systemBars.getBarParams().fullScreen = true;
        systemBars.transparentNavigationBar();
        // Called after the field and transparentNavigationBar() above are set.
        systemBars.init();
        // The image URL comes from getPub().getA10(); the image loads into
        // iv_auto_voice_trans_text.
        Glide.with(this).load(ServerConfigManager.getInstance().getImgUrl2().getPub().getA10()).listener(new RequestListener() {
            // Hides the loading indicator once the image is ready.
            @Override
            public boolean onResourceReady(Object drawable, Object obj, Target target, DataSource dataSource, boolean z) {
                ProgressBar progressBar = (ProgressBar) AutoVoiceTransTextActivity.this._$_findCachedViewById(ResIds.progress);
                // 8 is View.GONE, so the bar frees its layout space.
                progressBar.setVisibility(8);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException exception, Object obj, Target target, boolean z) {
                AutoVoiceTransTextActivity.this._$_findCachedViewById(ResIds.progress).setVisibility(8);
                return true;
            }
        }).into((ImageView) _$_findCachedViewById(ResIds.iv_auto_voice_trans_text));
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
