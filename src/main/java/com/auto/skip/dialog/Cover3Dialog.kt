/*
 * A centered dialog that cannot be cancelled shows the installed apps from the server's try list
 * in a three-column grid. Tapping an app launches it and sends a one-time analytics event, guarded
 * by a preference flag. The close icon sends the user to the home screen. loadTryApps builds the
 * list that callers pass to the constructor by matching the server's package names against
 * installed packages.
 */
package com.auto.skip.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.auto.greenskipad.R
import com.auto.skip.App
import com.umeng.analytics.MobclickAgent
import app.resources.ResIds as ViewIds
import base.app.skip.adapter.AppAdapter
import base.app.skip.adapter.AppItem
import app.session.ServerConfigManager
import app.cleaner.PrefsStore
import app.ui.util.DialogWindowHelper

class Cover3Dialog(mActivity: Activity, var apps: ArrayList<AppItem>) :
    Dialog(mActivity) {
    lateinit var view: View
    var activity: Activity = mActivity

    companion object {

        @JvmStatic
        fun loadTryApps(): ArrayList<AppItem> {
            val appItems = ArrayList<AppItem>()
            val packageManager = App.instance.packageManager
            val installedPackages = packageManager.getInstalledPackages(0)
            ServerConfigManager.instance.tryApps.forEach { appPackage ->
                installedPackages.forEach { packageInfo ->
                    val appInfo = packageInfo.applicationInfo
                    if (appPackage == appInfo.packageName) {
                        val icon = appInfo.loadIcon(packageManager)
                        val label = appInfo.loadLabel(packageManager).toString()
                        val packageName = packageInfo.packageName
                        appItems.add(AppItem(label, packageName, icon))
                    }
                }
            }
            return appItems
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        view = View.inflate(context, R.layout.dialog_cover3, null)
        window?.setGravity(Gravity.CENTER)
        window?.let { DialogWindowHelper.configureWindow(it, view, null, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
        // Back presses and outside taps do not close the dialog, so the close icon is the only
        // exit shown here.
        setCancelable(false)
        setContentView(view)
        findViewById<RecyclerView>(ViewIds.rv).apply {
            layoutManager = object : GridLayoutManager(this@Cover3Dialog.context, 3) {
                // Vertical scrolling is turned off, so the user cannot scroll this grid.
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = AppAdapter(apps, object : AppAdapter.AppClickListener {
                override fun onAppClick(packageName: String) {
                    //打开app
                    val intent =
                        this@Cover3Dialog.context.packageManager.getLaunchIntentForPackage(packageName)
                    // getLaunchIntentForPackage returns null for a package with no launchable
                    // activity, and then the tap does nothing.
                    intent?.addCategory(Intent.CATEGORY_LAUNCHER)
                    if (intent != null) {
                        this@Cover3Dialog.context.startActivity(intent)
                        // 一次性点击数据统计
                        val keyMaiDian17 = "KEY_isMaiDian17"
                        // The flag reads as true when it has never been stored, so the first
                        // successful launch sends event "17". The flag is then set to false, so
                        // later launches send nothing.
                        if (PrefsStore[keyMaiDian17, true] as Boolean) {
                            val map: MutableMap<String, Any> = HashMap()
                            map["1"] = "17"
                            MobclickAgent.onEventObject(activity, "17", map)
                            PrefsStore.put(keyMaiDian17, false)
                        }
                    }
                }
            })
        }
        findViewById<TextView>(ViewIds.try_counts_all).text =
            "点击下面APP体验" + "${ServerConfigManager.instance.data.tryCount}次跳过功能"
        findViewById<ImageView>(ViewIds.iv_close).setOnClickListener {
            //跳转到桌面
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            // Only the home screen is started; the dialog itself is not dismissed here.
            activity.startActivity(intent)
        }
    }

}
