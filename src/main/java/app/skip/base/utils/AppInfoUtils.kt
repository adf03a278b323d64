package app.skip.base.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/**
 * 应用信息: the name, the icon and the installed packages, from the PackageManager.
 */
object AppInfoUtils {

    /** The app's label, or the package name when the app is not installed. */
    @JvmStatic
    fun getAppName(context: Context, packageName: String): String {
        return try {
            val info = context.packageManager.getApplicationInfo(packageName, 0)
            context.packageManager.getApplicationLabel(info).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            packageName
        }
    }

    /**
     * Every installed package is included, system ones too. From Android 11 on, only packages
     * visible to this app are listed.
     */
    @JvmStatic
    fun getInstalledPackages(context: Context): List<String> {
        return context.packageManager.getInstalledPackages(0).map { it.packageName }
    }

    /** The app's icon, or null when the app is not installed. */
    @JvmStatic
    fun getAppIcon(context: Context, packageName: String): Drawable? {
        // Looking up a package that is not installed throws, which is caught below and turned into
        // null.
        return try {
            context.packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
