/*
 * Builds the list of apps offered for cache cleaning, each wrapped as a ClearCacheBean holding its
 * label, package name, icon, a true flag and a jump count read from PrefsStore under
 * "KEY_appJumpCount" plus the package name. On Meizu devices it starts from launcher activities
 * and keeps only those that isSystemApp reports as non-system. On other devices it walks the
 * installed packages, takes the non-system ones and the system ones named in
 * WhitelistedPackages.packages, and then sorts the list by skip count. isSystemApp is the shared
 * flag check and can also be called on its own.
 */
package app.cleaner

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import com.auto.skip.bean.ClearCacheBean
import app.ui.applist.WhitelistedPackages
import java.util.Comparator

object CacheAppLister {
    @JvmStatic
    fun scanCacheApps(context: Context): List<ClearCacheBean> {
        // Filled by whichever branch runs and returned as it is; the Meizu branch leaves it in
        // query order, and only the other branch sorts it.
        val list: MutableList<ClearCacheBean> = java.util.ArrayList()
        val pm = context.packageManager
        if (Build.MANUFACTURER == "Meizu") {
            val resolveIntent = Intent(Intent.ACTION_MAIN)
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            // MATCH_ALL widens the query to every launcher activity, and each activity found gives
            // its own bean, so an app with two launcher activities appears twice.
            val rs = pm.queryIntentActivities(resolveIntent, PackageManager.MATCH_ALL)
            // An empty or null result ends the scan with a new empty list.
            if (rs == null || rs.isEmpty()) return java.util.ArrayList()
            for (info in rs) {
                // Get the label of the application
                val appLabel = info.activityInfo.applicationInfo.loadLabel(pm).toString()
                // Get the package name of the application
                val pkgName = info.activityInfo.packageName
                // The stored jump count for this package, or 0 when none has been saved; the cast
                // expects PrefsStore to hand back an Int.
                val jumpCount = PrefsStore.get("KEY_appJumpCount$pkgName", 0) as Int
                // Get the icon of the application
                val icon = info.loadIcon(pm)
                val app = ClearCacheBean(appLabel, pkgName, icon, true, jumpCount)
                // The bean is built for every entry but kept only when the package lacks
                // FLAG_SYSTEM.
                if (!isSystemApp(context, pkgName)) {
                    list.add(app)
                }
            }
        } else {
            // Flags 0 asks only for basic package info, which is enough for applicationInfo's
            // flags, label and icon.
            val packages = pm.getInstalledPackages(0)
            for (packageInfo in packages) {
                val appInfo = packageInfo.applicationInfo
                //如果非系统应用程序，则添加至list
                if (appInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                    val icon = appInfo.loadIcon(pm)
                    val jumpCount = PrefsStore.get(
                        "KEY_appJumpCount" + packageInfo.packageName,
                        0
                    ) as Int
                    list.add(
                        ClearCacheBean(
                            appInfo.loadLabel(pm).toString(),
                            packageInfo.packageName,
                            icon,
                            true,
                            jumpCount
                        )
                    )
                } else {
                    //否则为系统应用程序，判断是否为白名单列表配置的应用，是添加到list
                    for (whitelistedPackage in WhitelistedPackages.packages) {
                        // A system package is listed only when its name equals one of the
                        // whitelist entries.
                        if (packageInfo.packageName == whitelistedPackage && !(list as Iterable<Any>).contains(packageInfo.packageName)) {
                            val icon = appInfo.loadIcon(pm)
                            val jumpCount = PrefsStore.get(
                                "KEY_appJumpCount" + packageInfo.packageName,
                                0
                            ) as Int
                            list.add(
                                ClearCacheBean(
                                    appInfo.loadLabel(pm).toString(),
                                    packageInfo.packageName,
                                    icon,
                                    true,
                                    jumpCount
                                )
                            )
                        }
                    }
                }
            }
            // Sorts by skiptimes with the highest first, so counts 2, 7, 5 become 7, 5, 2; equal
            // counts keep their scan order because sortWith is stable.
            list.sortWith(Comparator { o1: ClearCacheBean, o2: ClearCacheBean ->
                if (o1.skiptimes > o2.skiptimes) return@Comparator -1 else if (o1.skiptimes < o2.skiptimes) return@Comparator 1
                0
            })
        }
        return list
    }

    /**
     * 判断手机app是否是系统应用
     * @param context
     * @param pkg
     * @return true 是系统   false 不是系统
     */
    fun isSystemApp(context: Context, pkg: String): Boolean {
        //获取包管理者
        val pm = context.packageManager
        //需要的系统应用信息的标记位
        val flags = 0
        //获取包的信息
        val info = pm.getPackageInfo(pkg, flags)
        // getPackageInfo throws NameNotFoundException for an unknown package instead of returning
        // null, so that case leaves the method by exception rather than by the false below.
        if (info != null) {
            val ai = info.applicationInfo
            if (ai != null) {
                // FLAG_SYSTEM is one bit within flags, so it is masked out rather than compared.
                if ((ai.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                    return true
                }
            }
        }
        return false
    }
}
