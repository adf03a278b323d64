/*
 * Collects system apps on a background thread when the view is clicked, then shows them in the
 * activity's RecyclerView from the UI thread. The progress bar is shown before the thread starts
 * and hidden only in the posted UI step, so it stays up for the whole scan. If the manufacturer
 * string is exactly "Meizu", the scan starts from launcher activities; otherwise it starts from
 * every installed package and the result is sorted. Each entry holds the label, package name, icon
 * and the jump count stored under "KEY_appJumpCount" plus the package name, which defaults to 0.
 */
package app.appslist

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.PrefsStore
import app.cleaner.SkipTimesComparator
import app.resources.ResIds
import com.auto.skip.activities.userdefined.CreateRuleActivity
import com.auto.skip.bean.ClearCacheBean
import java.util.Collections

class LoadAppsClickListener(@JvmField val activity: CreateRuleActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val pb_apps = activity.findViewById<View>(ResIds.pb_apps) as ProgressBar
        pb_apps.visibility = View.VISIBLE
        // Labels and icons are loaded here, off the main thread, so the UI thread is not blocked
        // during the scan; all view work stays in the posted block.
        Thread(object : Runnable {
            override fun run() {
                // The list is built apart and swapped into the shared list on the UI thread, so two
                // quick clicks never run two loaders against the list that the adapter reads.
                val filteredApps = activity.filteredApps
                var data = ArrayList<ClearCacheBean>()

                val packageManager = activity.packageManager
                // The comparison is exact and case-sensitive, so only that manufacturer string
                // takes the launcher-based path, and that path adds no sort.
                if (Build.MANUFACTURER == "Meizu") {
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    // Only activities in the launcher category come back, so a system package with
                    // no launcher entry never appears on this path.
                    val resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
                    if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
                        var resolveInfo: ResolveInfo
                        for (i in resolveInfoList.indices) {
                            resolveInfo = resolveInfoList[i]
                            val name = resolveInfo.activityInfo.applicationInfo.loadLabel(packageManager).toString()
                            val packageName = resolveInfo.activityInfo.packageName
                            // 获取存储中的累计跳转次数
                            val appJumpCount = PrefsStore.get("KEY_appJumpCount" + packageName, 0) as Int
                            val clear = ClearCacheBean(name, packageName, resolveInfo.loadIcon(packageManager), true, appJumpCount)
                            var systemApp = false
                            // Each launcher result is checked again against its package flags, so
                            // launcher apps without FLAG_SYSTEM are left out.
                            val info = activity.packageManager.getPackageInfo(packageName, 0)
                            if (null != info && null != info.applicationInfo) {
                                if (info.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                                    systemApp = true
                                }
                            }
                            if (systemApp) {
                                data.add(clear)
                            }
                        }
                    } else {
                        // With no launcher activities the list stays empty, and the UI step still
                        // runs and clears the shown list.
                        data = ArrayList()
                    }
                } else {
                    val packageInfoList = packageManager
                            .getInstalledPackages(0)

                    for (packageInfo in packageInfoList) {
                        // The bitwise test keeps system packages: flags 0x81 and FLAG_SYSTEM 0x1
                        // give 0x1, which is non-zero, so that package is kept.
                        if (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                            val isDuplicated = (data as Iterable<Any>).contains(packageInfo.packageName)
                            if (!isDuplicated) {
                                val applicationInfo = packageInfo.applicationInfo
                                val icon = applicationInfo
                                        .loadIcon(packageManager)
                                // 获取存储中的累计跳转次数
                                val appJumpCount = PrefsStore.get("KEY_appJumpCount" + packageInfo.packageName, 0) as Int
                                val clear = ClearCacheBean(applicationInfo.loadLabel(packageManager).toString(),
                                        packageInfo.packageName, icon, true, appJumpCount)
                                data.add(clear)
                            }
                        }
                    }
                    val sort = SkipTimesComparator
                    // Sorting is skipped for zero or one entry, because the order cannot change.
                    if (data.size > 1) {
                        Collections.sort(data, sort)
                    }
                }
                activity.uiHandler.post(object : Runnable {
                    override fun run() {
                        // Clearing before adding replaces the old contents, so a second click
                        // shows each entry once rather than twice.
                        filteredApps.clear()
                        filteredApps.addAll(data)
                        // A new adapter is built on each load and bound to rv_apps before the
                        // redraw.
                        activity.adapter = AppListAdapter(activity, activity.filteredApps)
                        val rv: RecyclerView = activity.findViewById(ResIds.rv_apps)
                        rv.adapter = activity.adapter
                        activity.adapter.notifyDataSetChanged()
                        // The system tab gets 15f text in #6AB563 and the user tab gets 13f in
                        // #333333, which marks the system list just loaded as the shown tab.
                        val tv_sysapp = activity.findViewById<TextView>(ResIds.tv_sysapp)
                        tv_sysapp.setTextColor(Color.parseColor("#6AB563"))
                        val tv_userapp = activity.findViewById<TextView>(ResIds.tv_userapp)
                        tv_userapp.setTextColor(Color.parseColor("#333333"))
                        var sysAppTab = activity.findViewById<TextView>(ResIds.tv_sysapp)
                        sysAppTab.textSize = 15f
                        var userAppTab = activity.findViewById<TextView>(ResIds.tv_userapp)
                        userAppTab.textSize = 13f
                        val pb_apps = activity.findViewById<View>(ResIds.pb_apps) as ProgressBar
                        pb_apps.visibility = View.GONE
                    }
                })
            }
        }).start()
    }
}
