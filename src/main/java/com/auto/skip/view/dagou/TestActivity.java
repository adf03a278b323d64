package com.auto.skip.view.dagou;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.auto.greenskipad.R;

import java.io.File;

import app.download.Downloader;
import app.download.ProgressDialogCallback;
import app.session.ServerConfigManager;

/**
 * 下载安装包: downloads the APK named by the "url" extra (else the update's url from the server
 * config) and shows the progress in progressDialog; ProgressDialogCallback updates the dialog and
 * installs the file when it is complete. The screen closes with the dialog.
 */
public class TestActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_apk);
        String url = getIntent().getStringExtra("url");
        if (url == null || url.isEmpty()) {
            url = ServerConfigManager.getInstance().getUpdate().getUrl();
        }
        ((TextView) findViewById(R.id.tv_download_url)).setText(url);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setOnDismissListener(dialog -> finish());
        progressDialog.show();
        File dir = new File(getExternalCacheDir(), "download");
        if (Downloader.instance == null) {
            Downloader.instance = new Downloader();
        }
        Downloader.instance.download(url, dir.getAbsolutePath(), "qvguanggao.apk", new ProgressDialogCallback(this));
    }
}
