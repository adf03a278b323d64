package lib.skip.base.util.overlay

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * 悬浮窗权限: below Android 6 the permission is granted at install.
 */
class OverlayChecker {
    fun hasPermission(context: Context): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
    }
}
