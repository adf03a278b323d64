/*
 * Shows the user whether the accessibility service is usable and offers a way into the system
 * accessibility settings. onCreate shows the normal state only when three checks all pass: the
 * service component is listed in the secure setting of enabled accessibility services, the
 * service's static running flag is set, and the stored start preference is true. If any check
 * fails, it shows the error image, a red title and the repair wording instead. The accessibility
 * button opens a StartServiceDialog whose go action launches the settings screen, and the back
 * image finishes the activity.
 */
package com.auto.skip.activities.detection

import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources.ResIds
import app.cleaner.PrefsStore
import app.dialog2.StartServiceDialog
import com.auto.greenskipad.R
import com.auto.skip.service.NewTiaoGuoService
import androidx.appcompat.app.AppCompatActivity
import app.ui.util.StatusBarHelper
import com.bumptech.glide.Glide

class DetectionActivity : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detection)
        StatusBarHelper.darkFont(this)

        // Check whether the accessibility service is listed among the enabled ones
        var isOpen = false
        val serviceName = ComponentName(this, NewTiaoGuoService::class.java)
        // The setting is null when no accessibility service is enabled, and isOpen then stays
        // false.
        val enabledServices = Settings.Secure.getString(this.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        if (enabledServices != null) {
            // The setting holds flattened component names joined by ':', so each piece is parsed
            // back into a ComponentName and compared by equality. A piece that fails to parse
            // gives null and is skipped.
            val mStringColonSplitter = TextUtils.SimpleStringSplitter(':')
            mStringColonSplitter.setString(enabledServices)
            while (mStringColonSplitter.hasNext()) {
                val componentNameString = mStringColonSplitter.next()
                val enabledService = ComponentName.unflattenFromString(componentNameString)
                if (enabledService != null && enabledService == serviceName) {
                    isOpen = true
                    break
                }
            }
        }
        // Defaults to false when the key was never stored.
        val isStartService = PrefsStore.get("KEY_isStartService", false) as Boolean

        // For example, a service that is enabled in system settings but whose running flag is
        // false still takes the error branch.
        if (isOpen && NewTiaoGuoService.isServiceRunning && isStartService) {
            Glide.with(this)
                    .load(R.mipmap.zhengchang)
                    .into(findViewById<ImageView>(ResIds.iv_ok))
            findViewById<TextView>(ResIds.tv_ok).text = "恭喜你  服务检测正常"
            findViewById<TextView>(ResIds.tv_ok).setTextColor(Color.BLACK)
            findViewById<TextView>(ResIds.tv_a).text = "若使用异常请首先确认服务是否开启，\n若已开启服务请按如下方法操作修复"
        } else {
            Glide.with(this)
                    .load(R.mipmap.yichang)
                    .into(findViewById<ImageView>(ResIds.iv_ok))
            findViewById<TextView>(ResIds.tv_ok).text = "服务异常修复小助手！"
            findViewById<TextView>(ResIds.tv_ok).setTextColor(Color.parseColor("#FF3602"))
            findViewById<TextView>(ResIds.tv_a).text = "请首先确认服务是否开启，\n若已开启服务请按如下方法操作修复"
        }

        findViewById<TextView>(ResIds.btn_accessibility).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                StartServiceDialog(this@DetectionActivity, object : StartServiceDialog.StartServiceListener {
                    // Cancelling takes no action here.
                    override fun onCancel() {
                    }

                    override fun onGo() {
                        // Opens the system accessibility settings list rather than this service's
                        // own page.
                        val intent = Intent("android.settings.ACCESSIBILITY_SETTINGS")
                        startActivity(intent)
                    }
                }).show()

            }

        })
        findViewById<ImageView>(ResIds.iv_back_in_detection).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }
}
