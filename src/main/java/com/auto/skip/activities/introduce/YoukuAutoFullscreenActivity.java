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
        Glide.with(this).load(ServerConfigManager.getInstance().getImgUrl().getPub().getA17()).listener(new LookMsgRequestListener(this)).into((ImageView) findViewById(R.id.iv_youku));
    }
}
