package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.auto.greenskipad.R

/**
 * 重启服务助手: the accessibility service is enabled in settings but not running; the user is
 * sent to the accessibility settings to turn it off and on again.
 */
class RestartAssistDialog(val activity: Activity) : Dialog(activity) {
    /**
     * Set in onCreate. Reading it before the dialog is first shown throws.
     */
    lateinit var dialogView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        dialogView = View.inflate(context, R.layout.dialog_restart_assist, null)
        window?.setGravity(Gravity.CENTER)
        window?.setContentView(dialogView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setCancelable(true)
        setContentView(dialogView)
        findViewById<View>(R.id.btn_restart_go).setOnClickListener {
            // Started from the activity rather than the dialog, so no new-task flag is needed. The
            // user toggles the service in that list.
            activity.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            dismiss()
        }
        findViewById<View>(R.id.btn_restart_cancel).setOnClickListener { dismiss() }
    }
}
