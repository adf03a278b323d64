package app.ui.applist;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.auto.skip.activities.permission.PermissionActivity;
import com.auto.skip.bean.ClearCacheBean;

import java.util.List;

import app.cleaner.CacheAppLister;
import app.resources.ResIds;

/**
 * Runs on a worker thread started by PermissionActivity.onStart: lists the apps (user apps and the
 * configured system apps, most skipped first) and hands them to the activity on the main thread,
 * where "恢复默认" (PermissionClickListener kind 0) reads them, binds them to rv_appList with each app's
 * skip switch, then hides pb_appList.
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
                RecyclerView appList = (RecyclerView) activity.findViewById(ResIds.rv_appList);
                appList.setLayoutManager(new LinearLayoutManager(activity));
                appList.setAdapter(new AppSkipAdapter(activity, activity.getClearCacheBeans()));
                activity.findViewById(ResIds.pb_appList).setVisibility(View.GONE);
            }
        });
    }
}
