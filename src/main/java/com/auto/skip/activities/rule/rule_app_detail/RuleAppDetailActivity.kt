/*
 * Shows one target app, chosen by a package-name extra, with its name and icon, and wires three
 * navigation views to NavClickListener, which reads appName, appIcon and the package name back
 * from this activity. onCreate must assign targetPackageName and appName before any click, since
 * both are lateinit. Picked-image results are forwarded over EventBus, and onStart launches a
 * background state load on each start.
 */
package com.auto.skip.activities.rule.rule_app_detail

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.ui.util.StatusBarHelper
import com.auto.greenskipad.R
import com.auto.skip.App
import com.auto.skip.event.ImgEvent
import com.umeng.analytics.MobclickAgent

import app.skip.base.utils.AppInfoUtils
import app.cleaner.PrefsStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import androidx.appcompat.app.AppCompatActivity

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class RuleAppDetailActivity : AppCompatActivity() {

    companion object {
        /**
         * Starts from the application context, so FLAG_ACTIVITY_NEW_TASK is needed; the float flag
         * makes onCreate look up the app name itself instead of requiring KEY_APP_NAME.
         */
        fun launch(targetPackageName: String) {
            val intent = Intent(App.instance, RuleAppDetailActivity::class.java).apply {
                putExtra("KEY_PACKAGE_NAME", targetPackageName)
                putExtra("KEY_isFromRuleConfirmFloat", true)
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            App.instance.startActivity(intent)
        }

        /**
         * Gives NavClickListener the private package name; throws if called before onCreate
         * assigns it.
         */
        fun getTargetPackage(activity: RuleAppDetailActivity): String {
            return activity.targetPackageName
        }
    }

    private lateinit var targetPackageName: String
    lateinit var appName: String

    var appIcon: Drawable? = null//应用已安装才有图标

    private var fromRuleConfirmFloat = false

    private var installed = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // request codes from 10000 up carry the picture slot index
        if (requestCode >= 10000 && data != null) {
            val selectedPaths = data.getStringArrayListExtra("select_result")
            // Only the first selected path is posted, with the slot index taken as the request
            // code minus 10000, so 10002 gives slot 2.
            EventBus.getDefault().post(ImgEvent(selectedPaths!![0], requestCode - 10000))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rule_app_detail)
        StatusBarHelper.whiteBar(this)

        // A missing package name, or a missing KEY_APP_NAME when not launched from the float,
        // throws on the !!.
        targetPackageName = intent.getStringExtra("KEY_PACKAGE_NAME")!!
        appName = if (intent.getBooleanExtra("KEY_isFromRuleConfirmFloat", false)) {
            AppInfoUtils.getAppName(this, targetPackageName)
        } else {
            intent.getStringExtra("KEY_APP_NAME")!!
        }
        findViewById<TextView>(R.id.tv_name).text = appName

        val installedPackages = AppInfoUtils.getInstalledPackages(this)
        // Installed apps show their own icon with 60 px rounded corners and keep it in appIcon for
        // the rule library; other apps show the launcher icon with 45 px corners, and appIcon
        // stays null.
        if (installedPackages.contains(targetPackageName)) {
            appIcon = AppInfoUtils.getAppIcon(this, targetPackageName)
            Glide.with(this).load(appIcon).apply(RequestOptions.bitmapTransform(RoundedCorners(60))).into(findViewById<ImageView>(R.id.iv_logo))
            installed = true
        } else {
            Glide.with(this).load(R.mipmap.ic_launcher).apply(RequestOptions.bitmapTransform(RoundedCorners(45))).into(findViewById<ImageView>(R.id.iv_logo))
            installed = false
        }
        findViewById<LinearLayout>(R.id.ll_name).setOnClickListener(NavClickListener(0, this))
        findViewById<LinearLayout>(R.id.ll_course).setOnClickListener(NavClickListener(1, this))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(NavClickListener(2, this))

        fromRuleConfirmFloat = intent.getBooleanExtra("KEY_isFromRuleConfirmFloat", false)
        if (fromRuleConfirmFloat) {
            // The stored flag defaults to true and is set false after the first send, so event 25
            // fires only on the first launch from the float while that flag stays unset.
            val isMaiDian25 = PrefsStore["KEY_isMaiDian25", true] as Boolean
            if (isMaiDian25) {
                val map = hashMapOf<String, Any>()
                map["1"] = "12"
                MobclickAgent.onEventObject(this, "25", map)
                PrefsStore.put("KEY_isMaiDian25", false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, such as returning from the rule library; GlobalScope ties the job
        // to no lifecycle, so it keeps running after this activity finishes.
        GlobalScope.launch {
            loadAppState(this@RuleAppDetailActivity)
        }
    }

}
