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
 * The course of 开启前台服务 (the foreground service that keeps the app alive): one image from the server
 * config (getPri().getA23()), with a progress bar until it loads, and a back arrow.
 */
public final class StartForegroundServiceCourseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_foreground_service_course);
        ImmersionBar.with(this).fullScreen(true).transparentNavigationBar().init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        Glide.with(this).load(ServerConfigManager.getInstance().getImgUrl().getPri().getA23()).listener(new LookMsgRequestListener(this)).into((ImageView) findViewById(R.id.iv_start_foreground_service));
    }
}
