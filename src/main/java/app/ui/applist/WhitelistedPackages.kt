package app.ui.applist

import app.session.ServerConfigManager

/**
 * The system apps that are listed among the apps to skip although they are system apps: the
 * server config's jumpSystemApps (read at each use, so a refreshed config applies).
 */
object WhitelistedPackages {
    val packages: Array<String>
        get() = ServerConfigManager.instance.jumpSystemApps
}
