/*
 * Loads the app list for CreateRuleActivity. It scans apps through CacheAppLister, then posts to
 * the activity's uiHandler to refill allApps, attach a new AppListAdapter to rv_apps and hide the
 * pb_apps progress bar.
 */
package app.appslist;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.auto.skip.activities.userdefined.CreateRuleActivity;
import com.auto.skip.bean.ClearCacheBean;

import app.resources.ResIds;
import app.cleaner.CacheAppLister;

import java.util.List;

public final class LoadAppsTask implements Runnable {

    public final CreateRuleActivity activity;

    public final void run() {
        // Runs on the worker thread, so allApps is only swapped for the new list in the posted block.
        List<ClearCacheBean> scannedApps = CacheAppLister.scanCacheApps(activity);
        activity.uiHandler.post(new Runnable() {
            public final void run() {
                // allApps is cleared and refilled in place, so the same list object stays shared
                // with the adapter built below and with SearchTextWatcher, which copies from it.
                activity.allApps.clear();
                activity.allApps.addAll(scannedApps);
                RecyclerView recyclerView = (RecyclerView) activity.findViewCached(ResIds.rv_apps);
                // A new LinearLayoutManager is set on each run, replacing any earlier one.
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.adapter = new AppListAdapter(activity, activity.allApps);
                recyclerView.setAdapter(CreateRuleActivity.getAdapter(activity));
                ProgressBar progressBar = (ProgressBar) activity.findViewCached(ResIds.pb_apps);
                // Hide the spinner once the list is in place.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    public LoadAppsTask(CreateRuleActivity createRuleActivity) {
        activity = createRuleActivity;
    }
}
