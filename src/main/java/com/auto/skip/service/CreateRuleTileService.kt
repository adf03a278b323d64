/*
 * A Quick Settings tile that turns the RuleSyncManager rule-creation float on and off. Each time
 * the tile is shown, its state is synced to whether the float is showing. A click on an inactive
 * tile starts the float only if three things hold: the accessibility service is enabled in secure
 * settings, its running flag is set and a stored preference is true. The overlay permission must
 * also be granted. If any of the first three fails, a dialog offers to open accessibility
 * settings. A click on an active tile stops the float, and every click ends by publishing the tile
 * state.
 */
package com.auto.skip.service

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import android.text.TextUtils
import app.dialog2.StartServiceDialog
import app.autoskip.core.ui.PermissionPromptDialog
import lib.skip.base.util.overlay.OverlayChecker
import app.cleaner.PrefsStore
import com.auto.skip.service.rule.RuleSyncManager

class CreateRuleTileService : TileService() {

    // The float may have closed itself (创建规则 or 关闭) since the tile was last shown.
    override fun onStartListening() {
        super.onStartListening()
        qsTile.state = if (RuleSyncManager.getInstance().isFloatShowing) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
        qsTile.updateTile()
    }

    override fun onClick() {
        super.onClick()

        // Any other state, such as STATE_UNAVAILABLE, matches neither branch, so the state stays
        // as it is; updateTile still runs below.
        when (qsTile.state) {
            Tile.STATE_INACTIVE -> {
                val serviceName = ComponentName(
                    this,
                    NewTiaoGuoService::class.java
                )

                // The setting is a colon-separated list of flattened component names and can be
                // null when nothing has been enabled.
                val enabledServices: String? = Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                )

                // Whether NewTiaoGuoService is listed among the enabled accessibility services
                var isServiceEnabled = false
                if (enabledServices != null) {
                    val serviceSplitter = TextUtils
                        .SimpleStringSplitter(':')
                    serviceSplitter.setString(enabledServices)
                    while (serviceSplitter.hasNext()) {
                        val componentNameString = serviceSplitter.next()
                        // unflattenFromString returns null for a malformed entry, and such entries
                        // are skipped. ComponentName equality compares both the package and the
                        // class, so another app's service of the same class name does not match.
                        val enabledService = ComponentName.unflattenFromString(componentNameString)
                        if (enabledService != null && enabledService == serviceName) {
                            isServiceEnabled = true
                            break
                        }
                    }
                }

                // Defaults to false when the key has never been written; the only write in this
                // file stores true, in onGo below.
                val isStartService = PrefsStore.get(
                    "KEY_isStartService",
                    false
                ) as Boolean

                // All three conditions must hold. Being listed in settings alone is not enough if
                // the service's static running flag is false.
                if (isServiceEnabled && NewTiaoGuoService.isServiceRunning && isStartService) {
                    val permissionChecker = OverlayChecker()
                    // Without the overlay permission the tile stays inactive and a prompt is shown
                    // instead.
                    if (!permissionChecker.hasPermission(this)) {
                        showDialog(PermissionPromptDialog(this))
                    } else {
                        RuleSyncManager.getInstance().start()
                        // The tile becomes active only after start() is called; the change is
                        // shown once updateTile runs at the end of onClick.
                        qsTile.state = Tile.STATE_ACTIVE
                    }

                } else {
                    showDialog(StartServiceDialog(this, object : StartServiceDialog.StartServiceListener {
                        override fun onGo() {
                            val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            // The flag is stored as soon as settings are opened, before the user
                            // has actually enabled the service. A later click still depends on the
                            // other two checks to reach start().
                            PrefsStore.put(
                                "KEY_isStartService",
                                true
                            )
                        }

                        // Cancelling leaves the tile state and the stored flag unchanged.
                        override fun onCancel() {}
                    }))
                }
            }
            Tile.STATE_ACTIVE -> {
                qsTile.state = Tile.STATE_INACTIVE
                RuleSyncManager.getInstance().stop()
            }
        }

        // Changes to qsTile.state in either branch are not visible until this call, so it must
        // stay after the when block.
        qsTile.updateTile()

    }


}
