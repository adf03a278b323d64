package com.auto.skip.activities.rule.course;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.auto.greenskipad.R;
import com.auto.skip.bean.ImgUrlBean;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import app.session.ServerConfigManager;
import app.skip.core.activities.introduce.LookMsgRequestListener;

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
        ImgUrlBean.Pub pub = ServerConfigManager.getInstance().getImgUrl().getPub();
        // "type" 3 (from a rule's app page) is the course of creating a rule; 1 (from the rule home)
        // the rule course itself.
        String url = getIntent().getIntExtra("type", 1) == 3 ? pub.getRule_create() : pub.getRule_jiaocheng();
        Glide.with(this).load(url).listener(new LookMsgRequestListener(this)).into((ImageView) findViewById(R.id.iv_rule_course));
    }
}
