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
 * The introduction of 隐藏任务栏 (hiding the app from the recent-tasks list): one image from the server
 * config (getPri().getA8()), with a progress bar until it loads, and a back arrow.
 */
public final class YinCangRenwulanActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yincang_renwulan);
        ImmersionBar.with(this).fullScreen(true).transparentNavigationBar().init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        Glide.with(this).load(ServerConfigManager.getInstance().getImgUrl().getPri().getA8()).listener(new LookMsgRequestListener(this)).into((ImageView) findViewById(R.id.iv_yincang_renwulan));
    }
}
