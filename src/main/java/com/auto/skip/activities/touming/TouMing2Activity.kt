/*
 * Decides at launch whether rule syncing can start. It needs the skip service enabled in system
 * settings, running, and switched on in saved preferences. If all three hold and overlay
 * permission is granted, it starts RuleSyncManager. Otherwise it opens the overlay settings, or
 * MainActivity, with a toast. Every path calls finish, so this screen never stays open.
 */
package com.auto.skip.activities.touming

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast
import com.auto.greenskipad.R
import com.auto.skip.activities.main.MainActivity
import com.auto.skip.service.NewTiaoGuoService
import com.auto.skip.service.rule.RuleSyncManager
import app.cleaner.PrefsStore
import lib.skip.base.util.overlay.OverlayChecker

class TouMing2Activity : Activity() {
    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_touming)
        val serviceName = ComponentName(this, NewTiaoGuoService::class.java)
        var isServiceEnabled = false
        // Look for this app's accessibility service among the enabled ones
        val enabledServices = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        )
        if (enabledServices != null) {
            // The setting joins flattened component names with colons, so each piece is
            // unflattened and compared with this app's service; entries that fail to parse give
            // null and are skipped.
            val colonSplitter = TextUtils.SimpleStringSplitter(':')
            colonSplitter.setString(enabledServices)
            while (colonSplitter.hasNext()) {
                val componentNameString = colonSplitter.next()
                val enabledService = ComponentName.unflattenFromString(componentNameString)
                if (enabledService != null && enabledService == serviceName) {
                    isServiceEnabled = true
                    break
                }
            }
        }
        // A missing preference falls back to false, so the service counts as started only once the
        // flag is saved as true.
        val isStartService = PrefsStore["KEY_isStartService", false] as Boolean
        if (isServiceEnabled && NewTiaoGuoService.isServiceRunning && isStartService) {
            if (!OverlayChecker().hasPermission(this)) {
                // The overlay settings screen with a package URI needs API 23 or later, so older
                // releases only get a toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                    Toast.makeText(this, "请先开启悬浮窗权限", Toast.LENGTH_SHORT).show()
                    finish()
                    return
                } else {
                    Toast.makeText(this, "请手动开启悬浮窗权限", Toast.LENGTH_SHORT).show()
                    finish()
                    return
                }
            }
            // Reached only when every check and the overlay permission pass.
            RuleSyncManager.getInstance().start()
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            Toast.makeText(this, "请先开启服务", Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
