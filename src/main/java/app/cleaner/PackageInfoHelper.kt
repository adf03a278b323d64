package app.cleaner

import android.content.Context

/**
 * 应用包信息
 */
class PackageInfoHelper {

    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PackageInfoHelper() }

        @JvmStatic
        fun getPackageName(context: Context): String = context.packageName
    }
}
