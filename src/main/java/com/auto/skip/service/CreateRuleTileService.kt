package com.auto.skip.service

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import android.text.TextUtils
import app.autoskip.core.ui.AccessibilityDialog
import app.autoskip.core.ui.PermissionPromptDialog
import app.autoskip.core.util.PermissionChecker
import app.autoskip.core.util.PreferenceStore
import app.autoskip.core.rule.RuleController

class CreateRuleTileService : TileService() {

    override fun onClick() {
        super.onClick()

        when (qsTile.state) {
            Tile.STATE_INACTIVE -> {
                val cn = ComponentName(
                    this,
                    RuleService::class.java
                )

                val settingValue: String? = Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                )

                // Whether RuleService is listed among the enabled accessibility services
                var isRunning = false
                if (settingValue != null) {
                    val serviceSplitter = TextUtils
                        .SimpleStringSplitter(':')
                    serviceSplitter.setString(settingValue)
                    while (serviceSplitter.hasNext()) {
                        val str = serviceSplitter.next()
                        val c = ComponentName.unflattenFromString(str)
                        // Comparing parsed component names avoids false matches from plain
                        // substring checks on the setting string.
                        if (c != null && c == cn) {
                            isRunning = true
                            break
                        }
                    }
                }

                val isStartService = PreferenceStore.getValue(
                    "KEY_isStartService",
                    false
                ) as Boolean

                // Rules start only when the system lists the service as enabled, the service
                // reports itself running, and the user has asked to start it.
                if (isRunning && RuleService.serviceRunning && isStartService) {
                    val permissionChecker = PermissionChecker()
                    // Without calendar permission the tile stays inactive and a prompt is shown
                    // instead.
                    if (!permissionChecker.checkCalendarPermission(this)) {
                        showDialog(PermissionPromptDialog(this))
                    } else {
                        RuleController.getInstance().start()
                        qsTile.state = Tile.STATE_ACTIVE
                    }

                } else {
                    // Any missing condition sends the user to accessibility settings and records
                    // the start request, so the next tap can start rules.
                    showDialog(AccessibilityDialog(this, 0, object : AccessibilityDialog.DialogListener {
                        override fun onConfirm() {
                            val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                            // Required because a service has no activity task to launch into.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            PreferenceStore.putValue(
                                "KEY_isStartService",
                                true
                            )
                        }

                        override fun onCancel() {}
                    }))
                }
            }
            // Turning off needs no checks; the tile goes inactive and the rule controller stops.
            Tile.STATE_ACTIVE -> {
                qsTile.state = Tile.STATE_INACTIVE
                RuleController.getInstance().stop()
            }
        }

        // The state changes above only show once the tile is updated.
        qsTile.updateTile()

    }


}
