package app.cleaner

import android.content.Context
import android.content.SharedPreferences
import com.auto.skip.App

/**
 * 本地存储: one SharedPreferences file; a value is read with the type of its default.
 */
object PrefsStore {

    /**
     * Looked up on every use, so App.instance must be set before any read or write.
     */
    private val prefs: SharedPreferences
        get() = App.instance.getSharedPreferences("config", Context.MODE_PRIVATE)

    /**
     * The default's type picks the getter. A value stored under another type makes a typed getter
     * throw ClassCastException.
     */
    @JvmStatic
    operator fun get(key: String, default: Any): Any = when (default) {
        is Int -> prefs.getInt(key, default)
        is Boolean -> prefs.getBoolean(key, default)
        is Long -> prefs.getLong(key, default)
        is Float -> prefs.getFloat(key, default)
        else -> prefs.getString(key, default.toString()) ?: default
    }

    @JvmStatic
    fun put(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply() writes to disk in the background, but the new value is readable at once.
        editor.apply()
    }

    @JvmStatic
    fun putInteger(key: String, value: Int) = put(key, value)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = put(key, value)

    @JvmStatic
    fun putString(key: String, value: String) = put(key, value)

    @JvmStatic
    fun putLong(key: String, value: Long) = put(key, value)
}
