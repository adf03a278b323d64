package com.auto.skip.activities.introduce;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.auto.greenskipad.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;

import app.session.ServerConfigManager;

/**
 * The introduction of 优酷自动全屏 (Youku auto full screen): one image from the server config
 * (getPub().getA17()), with a progress bar until it loads, and a back arrow.
 */
public final class YoukuAutoFullscreenActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youku_auto_fullscreen);
        ImmersionBar.with(this).fullScreen(true).transparentNavigationBar().init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        Glide.with(this).load(ServerConfigManager.getInstance().getImgUrl2().getPub().getA17()).listener(new RequestListener<Drawable>() {
            // Hides the loading indicator once the image is ready.
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                findViewById(R.id.progress).setVisibility(View.GONE);
                return false;
            }

            // On failure the indicator stays, as on the other introduction screens.
            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                return true;
            }
        }).into((ImageView) findViewById(R.id.iv_youku));
    }
}
