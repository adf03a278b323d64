/*
 * Handles the main service switch with the same check of enabled accessibility services plus
 * NewTiaoGuoService.isServiceRunning, then either prompts the user or applies the state. Switching
 * on while the service is not enabled or not running shows StartServiceDialog, unless the
 * activity's guideShown flag is set. Switching on while both checks hold, or switching off, calls
 * MainActivity.setServiceStateFor and stores "KEY_isStartService".
 */
package app.dialog

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import app.cleaner.PrefsStore
import app.dialog2.StartServiceDialog
import app.resources.ResIds
import com.auto.skip.activities.main.MainActivity
import com.auto.skip.service.NewTiaoGuoService
import com.suke.widget.SwitchButton
import com.umeng.analytics.MobclickAgent

class ServiceSwitchListener(@JvmField val activity: MainActivity) : SwitchButton.OnCheckedChangeListener {

    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        var isStartService = isChecked
        // 先检查服务是否开启
        val service = ComponentName(activity, NewTiaoGuoService::class.java)
        var isOpen = false
        val settingValue = Settings.Secure.getString(
                activity.contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        // A null setting leaves isOpen false, so switching on then always goes to the prompt
        // branch.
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
            if (activity.guideShown) {
                activity.guideShown = false
            } else {
                val listener = object : StartServiceDialog.StartServiceListener {

                    // Stores the wanted state, sends the one-time report guarded by
                    // "KEY_isMaiDian2", and then opens the accessibility settings screen.
                    override fun onGo() {
                        PrefsStore.putBoolean("KEY_isStartService", isStartService)
                        // 添加日志
                        val isFirstReport = PrefsStore.get("KEY_isMaiDian2", true) as Boolean
                        if (isFirstReport) {
                            val map = HashMap<String, Any>()
                            map["1"] = "12"
                            MobclickAgent.onEventObject(activity, "2", map)
                            PrefsStore.putBoolean("KEY_isMaiDian2", false)
                        }
                        activity.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
                    }

                    override fun onCancel() {
                        // On cancel the main switch is turned back off, because the service is
                        // still not enabled.
                        val serviceSwitch = activity.findViewById<View>(ResIds.sb_start_service_new) as SwitchButton
                        serviceSwitch.isChecked = false
                    }

                }
                val dialog = StartServiceDialog(activity, listener)
                dialog.show()
            }
        } else {
            // Reached when switching off, or when switching on with the service already enabled
            // and running; the state is applied directly with no prompt.
            MainActivity.setServiceStateFor(activity, isStartService)
            PrefsStore.putBoolean("KEY_isStartService", isStartService)
        }
    }

}
