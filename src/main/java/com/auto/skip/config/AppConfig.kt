package com.auto.skip.config

import com.auto.skip.App

/**
 * The app's identity towards the server: the rule library's requests carry its appKey, the
 * package name.
 */
class AppConfig(val appKey: String) {
    companion object {
        @JvmStatic
        fun getCurrent() = AppConfig(App.instance.packageName)
    }
}
