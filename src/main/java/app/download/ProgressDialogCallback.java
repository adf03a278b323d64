/*
 * Passes download events to the activity that started the download. Progress drives the activity's
 * progress dialog, completion closes that dialog and launches installation, and errors are only
 * logged.
 */
package app.download;

import android.util.Log;

import com.auto.skip.view.dagou.TestActivity;

import java.io.File;

public class ProgressDialogCallback implements Downloader.DownloadListener {
    public final TestActivity activity;

    public ProgressDialogCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        // 更新 ProgressDialog 的进度
        activity.progressDialog.setProgress(progress);
    }

    @Override
    public void onComplete(File apkFile) {
        // Checks for null and for the showing state before dismissing, since the dialog may
        // already be gone.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // 使用 ApkInstaller 安装 APK
        ApkInstaller.getInstance().installApk(activity, apkFile);
    }

    @Override
    public void onError(Exception e) {
        Log.i("TAG", "onDownloadFailed: 下载异常进行相关提示操作" + e);
    }
}
