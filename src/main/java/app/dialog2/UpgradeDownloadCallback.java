package app.dialog2;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.download.ApkInstaller;
import app.download.Downloader;
import app.resources.ResIds;

import j0.t.c.h;

import java.io.File;

public final class UpgradeDownloadCallback implements Downloader.DownloadListener {
    public final CheckVersionDialog dialog;

    @Override
    public void onError(Exception exc) {
        h.c(exc, "e");
    }

    public UpgradeDownloadCallback(CheckVersionDialog checkVersionDialog) {
        this.dialog = checkVersionDialog;
    }

    @Override
    public void onProgress(final int i) {
        if (this.dialog.findViewById(ResIds.pgb_upgrade) != null) {
            ProgressBar progressBar = (ProgressBar) this.dialog.findViewById(ResIds.pgb_upgrade);
            h.b(progressBar, "pgb_upgrade");
            progressBar.setProgress(i);
        }
        if (this.dialog.findViewById(ResIds.tv_upgrade) != null) {
            this.dialog.handler.post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    TextView textView = (TextView) UpgradeDownloadCallback.this.dialog.findViewById(ResIds.tv_upgrade);
                    h.b(textView, "tv_upgrade");
                    textView.setText(i + "%");
                }
            });
        }
    }

    @Override
    public void onComplete(File file) {
        h.c(file, "file");
        this.dialog.cancel();
        ApkInstaller.getInstance().installApk(this.dialog.context, file);
    }
}
