/*
 * Lists the apps the user installed, each with its label, icon and a per-package skip count read
 * from PrefsStore. It sorts them with the most-skipped first and hands the list to the callback on
 * the main thread, while the scan itself runs on whichever thread calls loadClearCacheList.
 */
package app.skip.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.auto.skip.bean.ClearCacheBean;

import app.cleaner.PrefsStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 应用列表加载
 */
public class AppListLoader {

    public static class Holder {
        public static final AppListLoader INSTANCE = new AppListLoader();
    }

    private AppListLoader() {
    }

    public interface Callback {
        void onLoaded(List<ClearCacheBean> list);
    }

    /**
     * Posting through this main-looper handler is what moves the callback onto the UI thread;
     * dispatchMessage only keeps the default behaviour.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
        }
    };

    /**
     * 加载清缓存列表（需Context）
     */
    public void loadClearCacheList(Context context, Callback callback) {
        List<ClearCacheBean> list = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            // A clear FLAG_SYSTEM bit marks an app outside the system image; only those are
            // listed.
            if ((packageInfos.get(i).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // 普通用户安装的软件
                Drawable icon = packageInfos.get(i).applicationInfo.loadIcon(packageManager);

                // Counts are stored under the key prefix plus the package name, and a package with
                // no stored count gets 0.
                int num = (int) PrefsStore.get("KEY_appJumpCount" + packageInfos.get(i).packageName, 0);
                ClearCacheBean clearCacheBean = new ClearCacheBean(packageInfos.get(i).applicationInfo.loadLabel(packageManager).toString(),
                        packageInfos.get(i).packageName, icon, true, num);
                list.add(clearCacheBean);
            }
        }
        //根据跳过多少次排序
        Collections.sort(list, (o1, o2) -> {
            // Descending order: for counts 7 and 2 this returns -1, so the app with 7 comes first;
            // equal counts keep install-list order because Collections.sort is stable.
            if (o1.getSkiptimes() > o2.getSkiptimes()) {
                return -1;
            } else if (o1.getSkiptimes() < o2.getSkiptimes()) {
                return 1;
            } else {
                return 0;
            }
        });
        mainHandler.post(() -> callback.onLoaded(list));
    }
}
