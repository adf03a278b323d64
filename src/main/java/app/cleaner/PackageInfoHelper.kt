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

        /** Whether newVersion is newer than localVersion, part by part as numbers (1.3.10 is newer than 1.3.9); non-digits are left out. */
        @JvmStatic
        fun isNewer(newVersion: String, localVersion: String): Boolean {
            // Each part keeps only its digits, and a part with none, or too large for an Int,
            // counts as 0. For example, "v1.2b" gives [1, 2].
            val parts = { version: String -> version.split(".").map { it.filter(Char::isDigit).toIntOrNull() ?: 0 } }
            val newParts = parts(newVersion)
            val localParts = parts(localVersion)
            // The shorter list is padded with zeros, so 1.2 and 1.2.0 are equal.
            for (i in 0 until maxOf(newParts.size, localParts.size)) {
                val newPart = newParts.getOrElse(i) { 0 }
                val localPart = localParts.getOrElse(i) { 0 }
                if (newPart != localPart) return newPart > localPart
            }
            // Equal versions are not newer.
            return false
        }
    }
}
