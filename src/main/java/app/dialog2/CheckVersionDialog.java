package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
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

public final class CheckVersionDialog extends Dialog {
    public View dialogView;
    public Context context;
    public final Handler handler;

    public CheckVersionDialog(Context context2) {
        super(context2);
        this.context = context2;
        this.handler = new Handler();
    }

    @Override
    public void onCreate(Bundle bundle) {
        View inflate = View.inflate(getContext(), R.layout.layout_checkversion, null);
        this.dialogView = inflate;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(17);
            View view = this.dialogView;
            if (view != null) {
                window.setContentView(view, new ViewGroup.LayoutParams(-2, -2));
            } else {
                throw null;
            }
        }
        View view2 = this.dialogView;
        if (view2 != null) {
            setContentView(view2);
            ((ImageView) findViewById(ResIds.iv_close_check_version_dialog)).setOnClickListener(new CheckVersionCloseListener(this));
            ServerConfigBean.Update update = ServerConfigManager.getInstance().getUpdate();
            String version = update.getVersion();
            String describe = update.getDescribe();
            String url = update.getUrl();
            boolean qiangzhi = update.getQiangzhi();
            String str;
            try {
                str = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                throw sneakyThrow(e);
            }
            if (PackageInfoHelper.isNewer(version, str)) {
                setCancelable(!qiangzhi);
                if (qiangzhi) {
                    ImageView imageView = (ImageView) findViewById(ResIds.iv_close_check_version_dialog);
                    imageView.setVisibility(8);
                } else {
                    ImageView imageView2 = (ImageView) findViewById(ResIds.iv_close_check_version_dialog);
                    imageView2.setVisibility(0);
                }
                ProgressBar progressBar = (ProgressBar) findViewById(ResIds.pgb_upgrade);
                progressBar.setVisibility(8);
                TextView textView = (TextView) findViewById(ResIds.tv_upgrade);
                textView.setVisibility(8);
                TextView textView2 = (TextView) findViewById(ResIds.zuixinbanben);
                textView2.setVisibility(8);
                TextView textView3 = (TextView) findViewById(ResIds.faxianzuixinbanben);
                textView3.setVisibility(0);
                TextView textView4 = (TextView) findViewById(ResIds.banbenjieshao);
                textView4.setVisibility(0);
                TextView textView5 = (TextView) findViewById(ResIds.banbenjieshao);
                textView5.setText("当前版本: " + str + "\n最新版本: " + version + "\n" + describe);
                Button button = (Button) findViewById(ResIds.btn_upgrade);
                button.setText("立即更新");
                ((Button) findViewById(ResIds.btn_upgrade)).setOnClickListener(new UpgradeClickListener(this, url, version));
                return;
            }
            TextView textView6 = (TextView) findViewById(ResIds.faxianzuixinbanben);
            textView6.setVisibility(8);
            TextView textView7 = (TextView) findViewById(ResIds.banbenjieshao);
            textView7.setVisibility(8);
            ProgressBar progressBar2 = (ProgressBar) findViewById(ResIds.pgb_upgrade);
            progressBar2.setVisibility(8);
            TextView textView8 = (TextView) findViewById(ResIds.tv_upgrade);
            textView8.setVisibility(8);
            TextView textView9 = (TextView) findViewById(ResIds.zuixinbanben);
            textView9.setVisibility(0);
            Button button2 = (Button) findViewById(ResIds.btn_upgrade);
            button2.setText("继续体验");
            ((Button) findViewById(ResIds.btn_upgrade)).setOnClickListener(new CheckVersionContinueListener(this));
            return;
        }
        throw null;
    }

    // Rethrows a checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
