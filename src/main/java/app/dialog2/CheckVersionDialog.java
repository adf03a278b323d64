package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.cleaner.PackageInfoHelper;
import app.resources.ResIds;
import app.session.ServerConfigManager;

import com.auto.greenskipad.R;
import com.auto.skip.bean.ServerConfigBean;

/**
 * Compares the server's update version with the installed versionName. It then shows either the
 * upgrade offer or the up-to-date state, by switching view visibility within one layout.
 */
public final class CheckVersionDialog extends Dialog {
    public View dialogView;
    public Context context;
    public final Handler handler;

    public CheckVersionDialog(Context context) {
        super(context);
        this.context = context;
        this.handler = new Handler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.dialogView = View.inflate(getContext(), R.layout.layout_checkversion, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            if (dialogView != null) {
                window.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                // A null inflated view ends onCreate here with a NullPointerException.
                throw null;
            }
        }
        if (dialogView != null) {
            setContentView(dialogView);
            findViewById(ResIds.iv_close_check_version_dialog).setOnClickListener(new CheckVersionCloseListener(this));
            // Assumes the server config already holds an update entry; a null one throws on the
            // next line.
            ServerConfigBean.Update update = ServerConfigManager.getInstance().getUpdate();
            String version = update.getVersion();
            String describe = update.getDescribe();
            String url = update.getUrl();
            boolean qiangzhi = update.getQiangzhi();
            String localVersion;
            try {
                // Flag 0 requests no extra package details, since only versionName is read.
                localVersion = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // Rethrown unchecked and unchanged, so a failed lookup ends onCreate.
                throw sneakyThrow(e);
            }
            // When isNewer reports the server version ahead, the offer is shown; otherwise the
            // code falls through to the up-to-date state.
            if (PackageInfoHelper.isNewer(version, localVersion)) {
                // A forced update (qiangzhi true) blocks cancel by back key and outside touch, and
                // hides the close icon.
                setCancelable(!qiangzhi);
                if (qiangzhi) {
                    ImageView closeButton = (ImageView) findViewById(ResIds.iv_close_check_version_dialog);
                    closeButton.setVisibility(View.GONE);
                } else {
                    ImageView closeButton = (ImageView) findViewById(ResIds.iv_close_check_version_dialog);
                    closeButton.setVisibility(View.VISIBLE);
                }
                // Progress views stay hidden until a click in UpgradeClickListener starts the
                // download.
                ProgressBar progressBar = (ProgressBar) findViewById(ResIds.pgb_upgrade);
                progressBar.setVisibility(View.GONE);
                TextView progressText = (TextView) findViewById(ResIds.tv_upgrade);
                progressText.setVisibility(View.GONE);
                TextView latestText = (TextView) findViewById(ResIds.zuixinbanben);
                latestText.setVisibility(View.GONE);
                TextView foundNewText = (TextView) findViewById(ResIds.faxianzuixinbanben);
                foundNewText.setVisibility(View.VISIBLE);
                TextView describeText = (TextView) findViewById(ResIds.banbenjieshao);
                describeText.setVisibility(View.VISIBLE);
                // Shows the current version, the latest version, then the server description, one
                // per line.
                describeText.setText("当前版本: " + localVersion + "\n最新版本: " + version + "\n" + describe);
                Button upgradeButton = (Button) findViewById(ResIds.btn_upgrade);
                upgradeButton.setText("立即更新");
                // The listener takes the server url and version; nothing downloads until it is
                // clicked.
                findViewById(ResIds.btn_upgrade).setOnClickListener(new UpgradeClickListener(this, url, version));
                return;
            }
            // setCancelable is not called on this path, so the dialog keeps its default cancel
            // behaviour.
            TextView foundNewText = (TextView) findViewById(ResIds.faxianzuixinbanben);
            foundNewText.setVisibility(View.GONE);
            TextView describeText = (TextView) findViewById(ResIds.banbenjieshao);
            describeText.setVisibility(View.GONE);
            ProgressBar progressBar = (ProgressBar) findViewById(ResIds.pgb_upgrade);
            progressBar.setVisibility(View.GONE);
            TextView progressText = (TextView) findViewById(ResIds.tv_upgrade);
            progressText.setVisibility(View.GONE);
            TextView latestText = (TextView) findViewById(ResIds.zuixinbanben);
            latestText.setVisibility(View.VISIBLE);
            Button upgradeButton = (Button) findViewById(ResIds.btn_upgrade);
            upgradeButton.setText("继续体验");
            findViewById(ResIds.btn_upgrade).setOnClickListener(new CheckVersionContinueListener(this));
            return;
        }
        // Reached only when inflation returned null and there was no window to fail on earlier.
        throw null;
    }

    // Rethrows a checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
