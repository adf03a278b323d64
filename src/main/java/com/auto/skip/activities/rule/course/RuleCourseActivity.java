package com.auto.skip.activities.rule.course;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.auto.greenskipad.R;
import com.auto.skip.bean.ImgUrlBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;

import app.session.ServerConfigManager;

/**
 * The rule course: one image from the server config, chosen by the extra "type", with a progress bar
 * until it loads, and a back arrow.
 */
public final class RuleCourseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_course);
        ImmersionBar.with(this).fullScreen(true).transparentNavigationBar().init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ImgUrlBean.Pub pub = ServerConfigManager.getInstance().getImgUrl2().getPub();
        // "type" 3 (from a rule's app page) is the course of creating a rule; 1 (from the rule home)
        // the rule course itself.
        String url = getIntent().getIntExtra("type", 1) == 3 ? pub.getRule_create() : pub.getRule_jiaocheng();
        Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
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
        }).into((ImageView) findViewById(R.id.iv_rule_course));
    }
}
