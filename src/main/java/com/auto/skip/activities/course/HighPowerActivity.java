package com.auto.skip.activities.course;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.auto.greenskipad.R;
import com.auto.skip.bean.ImgUrlBean;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import app.session.ServerConfigManager;
import app.skip.core.activities.introduce.LookMsgRequestListener;

/**
 * The course of 允许后台高耗电 (letting the app use much power in the background) for this phone's brand: one image
 * from the server config, with a progress bar until it loads, and a back arrow.
 */
public final class HighPowerActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_power);
        ImmersionBar.with(this).fullScreen(true).transparentNavigationBar().init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        String url;
        ImgUrlBean.Pri pri = ServerConfigManager.getInstance().getImgUrl().getPri();
        // The brands for which the permission screen shows the high-power row; the course images are
        // the brands' fifth ones (there is no huawei5: Huawei phones have no such row).
        switch (Build.BRAND) {
            case "Xiaomi":
                url = pri.getXiaomi5();
                break;
            case "OPPO":
            case "OnePlus":
                url = pri.getOppo5();
                break;
            case "vivo":
                url = pri.getVivo5();
                break;
            default:
                Toast.makeText(this, R.string.intro_no_course, Toast.LENGTH_LONG).show();
                finish();
                return;
        }
        Glide.with(this).load(url).listener(new LookMsgRequestListener(this)).into((ImageView) findViewById(R.id.iv_high_power));
    }
}
