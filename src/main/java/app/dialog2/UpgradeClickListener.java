package app.dialog2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.download.Downloader;
import app.resources.ResIds;
import app.cleaner.PrefsStore;

import java.io.File;

/**
 * Starts the APK download for the offered version and switches the dialog into its progress state.
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final CheckVersionDialog dialog;
    public final String url;
    public final String version;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CheckVersionDialog checkVersionDialog = this.dialog;
        String downloadUrl = this.url;
        // If getExternalCacheDir returns null, the File constructor uses "download" as a relative
        // path.
        File file = new File(checkVersionDialog.context.getExternalCacheDir(), "download");
        if (!file.exists()) {
            file.mkdirs();
        }
        String absolutePath = file.getAbsolutePath();
        ProgressBar progressBar = (ProgressBar) checkVersionDialog.findViewById(ResIds.pgb_upgrade);
        progressBar.setVisibility(View.VISIBLE);
        TextView progressText = (TextView) checkVersionDialog.findViewById(ResIds.tv_upgrade);
        progressText.setVisibility(View.VISIBLE);
        ImageView closeButton = (ImageView) checkVersionDialog.findViewById(ResIds.iv_close_check_version_dialog);
        // The close icon stays hidden for the whole download, even when the update is optional.
        closeButton.setVisibility(View.GONE);
        Button upgradeButton = (Button) checkVersionDialog.findViewById(ResIds.btn_upgrade);
        upgradeButton.setText("正在下载");
        // Stops a second click from starting a parallel download. onError makes the button
        // clickable again.
        upgradeButton.setClickable(false);
        // Creates the shared Downloader on first use.
        if (Downloader.instance == null) {
            Downloader.instance = new Downloader();
        }
        // The file name is fixed, so every download targets the same path.
        Downloader.instance.download(downloadUrl, absolutePath, "qvguanggao.apk", new UpgradeDownloadCallback(checkVersionDialog));
        // KEY_isUpdating is set only when the offered version is exactly "1.3.4".
        if ("1.3.4".equals(this.version)) {
            PrefsStore.putBoolean("KEY_isUpdating", Boolean.valueOf(true));
        }
    }

    public UpgradeClickListener(CheckVersionDialog checkVersionDialog, String url, String version) {
        this.dialog = checkVersionDialog;
        this.url = url;
        this.version = version;
    }
}
