package unnamed

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.cleaner.PrefsStore
import app.dialog2.NotificationEditDialog
import app.resources.ResIds
import com.auto.skip.MyService

/**
 * Handles the clicks of a NotificationEditDialog. The target must be a NotificationEditDialog, or
 * the cast throws ClassCastException. Any kind other than 0 or 1 throws NullPointerException on
 * click.
 */
class NotificationEditClickListener(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val titleTxt =
                    (target as NotificationEditDialog)!!.findViewById<EditText>(
                        ResIds.et_title
                    )
                        .getText()
                val contentTxt =
                    (target as NotificationEditDialog)!!.findViewById<EditText>(
                        ResIds.et_content
                    )
                        .getText()
                var titleResult: CharSequence = titleTxt
                var contentResult: CharSequence = contentTxt
                // An empty field falls back to its hint, so the hint text is what gets saved. For
                // example, with an empty title and "abc" typed as content, the stored values are
                // the title hint and "abc".
                if (titleTxt.length == 0) {
                    val title =
                        (target as NotificationEditDialog)!!.findViewById<EditText>(
                            ResIds.et_title
                        )
                            .getHint()
                    titleResult = title
                }
                if (contentTxt.length == 0) {
                    val content =
                        (target as NotificationEditDialog)!!.findViewById<EditText>(
                            ResIds.et_content
                        )
                            .getHint()
                    contentResult = content
                }
                // Both values are written before the service is stopped and started again below.
                PrefsStore.put("KEY_notificationTitle", titleResult.toString())
                PrefsStore.put("KEY_notificationContent", contentResult.toString())
                (target as NotificationEditDialog)!!.activity.stopService(
                    Intent(
                        (target as NotificationEditDialog)!!.activity,
                        MyService::class.java
                    )
                )
                // The service is stopped every time. It is started again only when
                // KEY_isStartForegroundService is true, so with the flag false, saving leaves it
                // stopped.
                val isStartForegroundService = PrefsStore.get("KEY_isStartForegroundService", false) as Boolean
                if (isStartForegroundService) {
                    // From API 26, a service started from here must use startForegroundService.
                    // The service must then call startForeground promptly, or the system stops the
                    // app.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        (target as NotificationEditDialog)!!.activity.startForegroundService(
                            Intent(
                                (target as NotificationEditDialog)!!.activity,
                                MyService::class.java
                            )
                        )
                    } else {
                        (target as NotificationEditDialog)!!.activity.startService(
                            Intent(
                                (target as NotificationEditDialog)!!.activity,
                                MyService::class.java
                            )
                        )
                    }
                }
                Toast.makeText(
                    (target as NotificationEditDialog)!!.activity,
                    "保存成功",
                    Toast.LENGTH_SHORT
                ).show()
                (target as NotificationEditDialog)!!.dismiss()
            }

            1 -> {
                (target as NotificationEditDialog)!!.dismiss()
            }else -> {
                throw NullPointerException()
            }
        }
    }
}
