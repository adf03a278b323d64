package app.autoskip.core.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.auto.greenskipad.R

/**
 * Asks for the overlay permission that the rule float needs; "去开启" opens its settings page.
 */
class PermissionPromptDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission_prompt)
        findViewById<View>(R.id.btn_prompt_go).setOnClickListener {
            // Dismissed first, so the prompt is not left open behind the settings page when the
            // user comes back.
            dismiss()
            // Below API 23 there is no settings screen for the overlay permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                // The package: URI opens this app's own entry instead of the list of all apps.
                intent.data = Uri.parse("package:" + context.packageName)
                // Shown from the tile, whose context has no activity task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } else {
                // With no page to open, the user has to find the permission alone.
                Toast.makeText(context, "请手动开启悬浮窗权限", Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<View>(R.id.btn_prompt_cancel).setOnClickListener { dismiss() }
    }
}
