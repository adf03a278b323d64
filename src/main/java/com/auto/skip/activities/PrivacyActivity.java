package com.auto.skip.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.auto.greenskipad.R;

import app.ui.util.StatusBarHelper;

/**
 * Shows one of two remote documents in a WebView, chosen by the "type" extra, with a back control
 * that only finishes the activity.
 */
public class PrivacyActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinsizhengce);
        StatusBarHelper.whiteBar(this);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        ///加载隐私政策
        webView = findViewById(R.id.webView);
        webView.setBackgroundColor(Color.WHITE);
        WebSettings setting = webView.getSettings();
        // Wide viewport plus overview mode together lay the page out at its own viewport width,
        // then zoom out to fit the screen.
        setting.setUseWideViewPort(true);//设定支持viewport
        // Each opening fetches the page fresh, so edits on the server show without clearing data.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE); // 关闭webview中缓存
        setting.setLoadWithOverviewMode(true);

        TextView tv_title = findViewById(R.id.tv_title);
        // Only 1 selects the user agreement; 0, a missing extra or any other value falls through
        // to the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            tv_title.setText("用户协议");
            webView.loadUrl("http://docs.example:8090/mzsm_lqgg.html");
        } else {
            tv_title.setText("隐私政策");
            webView.loadUrl("http://docs.example:8090/agreeLqgg.html");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroy() goes last because the WebView must not be touched after it.
        webView.clearHistory();
        webView.clearCache(true);
        webView.destroy();
    }
}
