package app.cleaner

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the phone's auto-start (自启动) management page: the first vendor page that exists on this
 * device, else this app's details page in the system settings.
 */
object SettingsOpener {
    /**
     * Tried in this order, and the first page that resolves and starts is used. A vendor can
     * appear twice because its page differs between builds.
     */
    private val autoStartPages = arrayOf(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
        ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"),
        ComponentName("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity"),
        ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")
    )

    /** @return true when a vendor auto-start page was opened, false when the app details page was. */
    fun openSettings(activity: Activity): Boolean {
        for (page in autoStartPages) {
            val intent = Intent().setComponent(page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // resolveActivity gives null when no activity matches, which skips pages this device
            // does not have.
            if (intent.resolveActivity(activity.packageManager) != null) {
                try {
                    activity.startActivity(intent)
                    return true
                } catch (e: Exception) {
                    // Not exported or guarded by a permission on this build: try the next page.
                }
            }
        }
        // This fallback has no catch, so a failure to start it reaches the caller.
        val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        activity.startActivity(details)
        return false
    }
}
