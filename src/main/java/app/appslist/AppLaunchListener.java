/*
 * Launches the app behind one list row by starting its package's launch intent, and shows a toast
 * when that fails.
 */
package app.appslist;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.auto.skip.bean.ClearCacheBean;

public final class AppLaunchListener implements View.OnClickListener {

    public final AppListAdapter adapter;
    public final ClearCacheBean bean;

    public final void onClick(View v) {
        String packagename = bean.getPackagename();
        Intent launchIntent = adapter.context.getPackageManager().getLaunchIntentForPackage(packagename);
        // A package with no launcher entry gives a null intent, so startActivity throws and the
        // catch shows the toast.
        try {
            adapter.context.startActivity(launchIntent);
        } catch (Exception e) {
            Toast.makeText(adapter.context, "当前应用不支持打开", Toast.LENGTH_SHORT).show();
        }
    }

    public AppLaunchListener(AppListAdapter appListAdapter, ClearCacheBean clearCacheBean) {
        adapter = appListAdapter;
        bean = clearCacheBean;
    }
}
