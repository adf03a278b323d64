package app.ui.applist;

import android.view.View;
import android.widget.ProgressBar;

import com.auto.skip.activities.permission.PermissionActivity;
import com.auto.skip.bean.ClearCacheBean;

import java.util.List;

import app.cleaner.CacheAppLister;
import app.resources.ResIds;

/**
 * Runs on a worker thread started by PermissionActivity.onStart: lists the apps (user apps and the
 * configured system apps, most skipped first) and hands them to the activity on the main thread,
 * where "恢复默认" (ActionClickListener kind 0) reads them, then hides pb_appList.
 */
public final class LoadAppsRunnable implements Runnable {
    public final PermissionActivity activity;

    public LoadAppsRunnable(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final List<ClearCacheBean> apps = CacheAppLister.scanCacheApps(activity);
        activity.getHandler().post(new Runnable() {
            @Override
            public void run() {
                activity.getClearCacheBeans().clear();
                activity.getClearCacheBeans().addAll(apps);
                ((ProgressBar) activity.findViewById(ResIds.pb_appList)).setVisibility(View.GONE);
            }
        });
    }
}
