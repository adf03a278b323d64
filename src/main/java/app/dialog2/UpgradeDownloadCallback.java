package app.dialog2;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.download.ApkInstaller;
import app.download.Downloader;
import app.resources.ResIds;

import java.io.File;

/**
 * Downloader callback. TextView updates go through the dialog's handler, which is bound to the
 * thread that constructed the dialog.
 */
public final class UpgradeDownloadCallback implements Downloader.DownloadListener {
    public final CheckVersionDialog dialog;

    @Override
    public void onError(Exception e) {
        // 下载失败: the button is enabled again, and a click downloads once more.
        this.dialog.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ((TextView) UpgradeDownloadCallback.this.dialog.findViewById(ResIds.tv_upgrade)).setText("下载失败");
                Button button = (Button) UpgradeDownloadCallback.this.dialog.findViewById(ResIds.btn_upgrade);
                button.setText("立即更新");
                button.setClickable(true);
            }
        });
    }

    public UpgradeDownloadCallback(CheckVersionDialog checkVersionDialog) {
        this.dialog = checkVersionDialog;
    }

    @Override
    public void onProgress(final int progress) {
        // The bar is updated directly, not through the handler; ProgressBar.setProgress may be
        // called from any thread.
        if (this.dialog.findViewById(ResIds.pgb_upgrade) != null) {
            ProgressBar progressBar = (ProgressBar) this.dialog.findViewById(ResIds.pgb_upgrade);
            progressBar.setProgress(progress);
        }
        if (this.dialog.findViewById(ResIds.tv_upgrade) != null) {
            // The text change is posted to the handler so the TextView is touched only on its own
            // thread.
            this.dialog.handler.post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    TextView progressText = (TextView) UpgradeDownloadCallback.this.dialog.findViewById(ResIds.tv_upgrade);
                    progressText.setText(progress + "%");
                }
            });
        }
    }

    @Override
    public void onComplete(File file) {
        // cancel() ignores setCancelable, so the dialog closes even for a forced update, before
        // the install starts.
        this.dialog.cancel();
        ApkInstaller.getInstance().installApk(this.dialog.context, file);
    }
}
