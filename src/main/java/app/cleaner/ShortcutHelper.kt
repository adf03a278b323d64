/*
 * Publishes launcher shortcuts in two ways: dynamic ones kept in step through ShortcutManager, and
 * pinned ones requested from the launcher. addShortcut and removeShortcut share shortcutBeans as
 * the in-memory copy of the published set, and each add replaces the manager's whole dynamic list
 * from it, so every add republishes all kept entries. Each public method fetches scManager from
 * the activity before using it. PinShortcutTask reads that same field, so it depends on
 * requestPinShortcut assigning it first. The four lateinit infos hold the last shortcut built for
 * the ids idd3, idd4, idd7 and idd8.
 */
package app.cleaner

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Build
import kotlin.jvm.internal.Ref

object ShortcutHelper {
    /**
     * Reassigned at the start of each method that uses it; reading it before any of them has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var scManager: ShortcutManager
    lateinit var scanWechatScInfo: ShortcutInfo
    lateinit var scanAlipayScInfo: ShortcutInfo
    lateinit var payWechatScInfo: ShortcutInfo
    lateinit var payAlipayScInfo: ShortcutInfo
    /**
     * The published infos, one per id (a new process reads them back from the ShortcutManager at
     * its first add); addShortcut publishes exactly these.
     */
    val shortcutBeans = java.util.ArrayList<ShortcutInfo>()
    /**
     * A scratch list handed to setDynamicShortcuts, cleared and refilled from shortcutBeans on
     * each add.
     */
    val dynamicShortcuts = ArrayList<ShortcutInfo>()
    @TargetApi(Build.VERSION_CODES.N_MR1)
    fun removeShortcut(activity: Activity, ids: String) {
        // Dynamic shortcuts exist from API 25 onward; on older versions the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            scManager = activity.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
            // The id is also dropped from the kept copy, so a later addShortcut does not publish
            // it again.
            shortcutBeans.removeAll { it.id == ids }
            // Removal is asked of the manager only when it currently lists the id.
            for (shortcutInfo in scManager.dynamicShortcuts) {
                if (ids == shortcutInfo.id) {
                    scManager.removeDynamicShortcuts(listOf(ids))
                    break
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    fun addShortcut(
        activity: Activity,
        name: String,
        icon: Bitmap,
        actionIntent: Intent,
        ids: String
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            scManager = activity.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
            val builder = ShortcutInfo.Builder(activity, ids)
            val info = builder.setShortLabel(name).setIcon(Icon.createWithBitmap(icon))
                .setIntent(actionIntent).build()
            // A new process starts with none: the ones published before stay published with the new one.
            if (shortcutBeans.isEmpty()) shortcutBeans.addAll(scManager.dynamicShortcuts)
            // Adding the same id twice, for example idd3, leaves only the second info in the list.
            shortcutBeans.removeAll { it.id == ids }
            // Only these four ids are appended; any other id is removed above and not added back,
            // so it drops out of the published set.
            when (ids) {
                "idd3" -> {
                    scanAlipayScInfo = info
                    shortcutBeans.add(scanAlipayScInfo)
                }
                "idd4" -> {
                    payAlipayScInfo = info
                    shortcutBeans.add(payAlipayScInfo)
                }
                "idd7" -> {
                    scanWechatScInfo = info
                    shortcutBeans.add(scanWechatScInfo)
                }
                "idd8" -> {
                    payWechatScInfo = info
                    shortcutBeans.add(payWechatScInfo)
                }
            }
            dynamicShortcuts.clear()
            dynamicShortcuts.addAll(shortcutBeans)
            // setDynamicShortcuts replaces all of the app's dynamic shortcuts with this list, so
            // anything missing from shortcutBeans is unpublished.
            scManager.setDynamicShortcuts(dynamicShortcuts)
        }
    }

    @SuppressLint("NewApi")
    fun requestPinShortcut(
        activity: Activity,
        name: String,
        icon: Bitmap,
        actionIntent: Intent,
        ids: String
    ): Boolean {
        // Below API 26 the legacy launcher broadcast is used and its outcome is unknown, so this
        // path always returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val addShortcutIntent = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name)
            // Setting duplicate to true lets launchers that read this extra add another icon even
            // when one with the same name already exists.
            addShortcutIntent.putExtra("duplicate", true)
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon)
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, actionIntent)
            activity.sendBroadcast(addShortcutIntent)
        } else {
            scManager = activity.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
            // A mutable holder, so the task can write its outcome back to this method.
            val result = Ref.BooleanRef()
            result.element = false
            PinShortcutTask(activity, ids, name, icon, actionIntent, result).run()
            // The task runs here, so the result is the launcher's answer to the request.
            return result.element
        }
        return false
    }

    class PinShortcutTask(
        private val activity: Activity,
        private val ids: String,
        private val name: String,
        private val icon: Bitmap,
        private val actionIntent: Intent,
        private val result: Ref.BooleanRef
    ) : Runnable {
        override fun run() {
            // When the launcher cannot pin shortcuts, the result stays false.
            if (scManager.isRequestPinShortcutSupported) {
                val pinShortcutInfo = ShortcutInfo.Builder(activity.applicationContext, ids)
                    .setShortLabel(name).setIcon(Icon.createWithBitmap(icon)).setIntent(actionIntent)
                    .setLongLabel(name).build()
                // No callback IntentSender is passed, so the app is not told when the pin
                // completes.
                result.element = scManager.requestPinShortcut(pinShortcutInfo, null)
            }
        }
    }
}
