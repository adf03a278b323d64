/*
 * Handles the cover switch by checking whether NewTiaoGuoService is both listed among the enabled
 * accessibility services and flagged as running. Switching on while either check fails opens
 * StartServiceDialog and does not change the state. Switching on while both pass, or switching
 * off, passes the state to MainActivity.setServiceStateFor and stores it under
 * "KEY_isStartService". A successful switch-on may also show Cover3Dialog, but only once, as
 * recorded in "KEY_isShowedCover3".
 */
package app.dialog

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import app.cleaner.PrefsStore
import app.dialog2.StartServiceDialog
import app.resources.ResIds
import com.auto.skip.activities.main.MainActivity
import com.auto.skip.service.NewTiaoGuoService
import com.auto.skip.dialog.Cover3Dialog
import com.suke.widget.SwitchButton
import com.umeng.analytics.MobclickAgent

class CoverSwitchListener(@JvmField val activity: MainActivity) : SwitchButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        var isStartService = isChecked
        // 先检查服务是否开启
        val service = ComponentName(activity, NewTiaoGuoService::class.java)
        var isOpen = false
        // The setting is a colon-separated list of flattened component names; entries that fail to
        // parse give null and are skipped, and a null setting leaves isOpen false.
        val settingValue = Settings.Secure.getString(
                activity.contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        if (settingValue != null) {
            val splitter = TextUtils.SimpleStringSplitter(':')
            splitter.setString(settingValue)
            while (splitter.hasNext()) {
                val accessibilityService = splitter.next()
                val enabledService = ComponentName.unflattenFromString(accessibilityService)
                if (enabledService != null && enabledService == service) {
                    isOpen = true
                    break
                }
            }
        }

        if (isStartService && (!isOpen || !NewTiaoGuoService.isServiceRunning)) { // 如果点击了，服务
            // 没有
            // 开启
            val listener = object : StartServiceDialog.StartServiceListener {

                // Runs when the user picks the go action: the wanted state is stored before
                // leaving for the system accessibility settings screen.
                override fun onGo() {
                    PrefsStore.putBoolean("KEY_isStartService", isStartService)
                    // 添加日志
                    val isFirstReport = PrefsStore.get("KEY_isMaiDian2", true) as Boolean
                    // "KEY_isMaiDian2" defaults to true and is set to false after the event is
                    // sent, so this report goes out at most once for the stored preferences.
                    if (isFirstReport) {
                        val map = HashMap<String, Any>()
                        map["1"] = "12"
                        MobclickAgent.onEventObject(activity, "2", map)
                        PrefsStore.putBoolean("KEY_isMaiDian2", false)
                    }
                    activity.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
                }

                override fun onCancel() {
                    // Cancelling turns the cover switch back off, since the service is still not
                    // enabled.
                    val coverSwitch = activity.findViewById<View>(ResIds.sb_start_service_new_cover) as SwitchButton
                    coverSwitch.isChecked = false
                }

            }
            val dialog = StartServiceDialog(activity, listener)
            dialog.show()
        } else if (isStartService) { // 启动服务
            MainActivity.setServiceStateFor(activity, isStartService)
            PrefsStore.putBoolean("KEY_isStartService", isStartService)

            // 判断cover3是否弹出过
            val cover3 = PrefsStore.get("KEY_isShowedCover3", false) as Boolean
            // This branch can only be reached with isOpen true, so whether the cover step runs
            // depends only on the stored flag.
            if (isOpen && !cover3) {// cover3没有被弹出过，检查是否有有效的cover推送
                val covers = Cover3Dialog.loadTryApps()
                if (covers.size > 0) {
                    val coverLayout = activity.findViewById<RelativeLayout>(ResIds.rl_cover)
                    coverLayout.visibility = View.GONE

                    activity.coverDialog = Cover3Dialog(activity, covers)
                    val coverDialog = activity.coverDialog
                    if (coverDialog != null && !coverDialog.isShowing) {
                        coverDialog.show()
                    }
                }
                // The flag is set even when loadTryApps returns nothing, so with zero covers the
                // check is never tried again on later toggles.
                PrefsStore.putBoolean("KEY_isShowedCover3", true)
            }
        } else {
            MainActivity.setServiceStateFor(activity, isStartService)
            PrefsStore.putBoolean("KEY_isStartService", isStartService)
        }
    }

}
