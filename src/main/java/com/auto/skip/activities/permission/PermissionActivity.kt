package com.auto.skip.activities.permission

import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.auto.greenskipad.R
import com.auto.skip.bean.ClearCacheBean
import com.auto.skip.service.NewTiaoGuoService
import com.suke.widget.SwitchButton
import com.umeng.analytics.MobclickAgent

import app.ui.applist.ForegroundSwitchListener
import app.ui.applist.YinCangSwitchListener
import app.ui.applist.LoadAppsRunnable
import app.ui.applist.PermissionDetectionClickListener
import app.cleaner.PrefsStore
import app.resources.ResIds
import app.ui.util.StatusBarHelper
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import unnamed.PermissionClickListener

import java.util.ArrayList
import java.util.HashMap

class PermissionActivity : AppCompatActivity() {
    @get:JvmName("getCoverWindowManager") // Activity.getWindowManager() has this property's getter signature
    var windowManager: WindowManager? = null
    var coverView: RelativeLayout? = null
    var viewCache: HashMap<Int, View?>? = null
    val clearCacheBeans: ArrayList<ClearCacheBean> = ArrayList()


    val handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission)
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        StatusBarHelper.darkFont(this)
        val isShowedCover: Boolean = PrefsStore.get("KEY_isShowedCover", false) as Boolean
        when (Build.BRAND) {
            "Xiaomi" -> {//小米
                findViewById<LinearLayout>(ResIds.ll_high_power).visibility = View.VISIBLE
                findViewById<LinearLayout>(ResIds.ll_power).visibility = View.GONE
                findViewById<LinearLayout>(ResIds.ll_high_power).setOnClickListener(PermissionClickListener(8, this))
            }
            "Huawei", "HONOR" -> { //华为
                findViewById<LinearLayout>(ResIds.ll_high_power).visibility = View.GONE
                findViewById<LinearLayout>(ResIds.ll_power).visibility = View.VISIBLE
            }
            "OnePlus", "OPPO", "vivo" -> {//一加 OPPO vivo
                findViewById<LinearLayout>(ResIds.ll_high_power).visibility = View.VISIBLE
                findViewById<LinearLayout>(ResIds.ll_power).visibility = View.VISIBLE
                findViewById<LinearLayout>(ResIds.ll_high_power).setOnClickListener(PermissionClickListener(10, this))
            }
            else -> {
                findViewById<LinearLayout>(ResIds.ll_high_power).visibility = View.GONE
                findViewById<LinearLayout>(ResIds.ll_power).visibility = View.VISIBLE

            }
        }

        findViewById<ImageView>(ResIds.tierNineId).setOnClickListener(PermissionClickListener(11, this))
        if (!isShowedCover) {
            val serviceName = ComponentName(this@PermissionActivity, NewTiaoGuoService::class.java)
            val enabledServices = Settings.Secure.getString(this@PermissionActivity.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
            var mAccessibilityEnable = false // 是否打开辅助服务
            if (enabledServices != null) {
                val colonSplitter = TextUtils.SimpleStringSplitter(':')
                colonSplitter.setString(enabledServices)
                while (colonSplitter.hasNext()) {
                    val componentNameString = colonSplitter.next()
                    val enabledService = ComponentName.unflattenFromString(componentNameString)
                    if (enabledService != null && enabledService ==
                            serviceName) {
                        mAccessibilityEnable = true
                        break
                    }
                }
            }
            val isStartService: Boolean = PrefsStore.get("KEY_isStartService", false) as Boolean
            if (mAccessibilityEnable && NewTiaoGuoService.isServiceRunning && isStartService) {
                findViewById<RelativeLayout>(ResIds.rl_permission_setting_cover).visibility = View.VISIBLE
                PrefsStore.putBoolean("KEY_isShowedCover", true)
            }
        } else {
            findViewById<RelativeLayout>(ResIds.rl_permission_setting_cover).visibility = View.GONE
        }

        findViewById<SwitchButton>(ResIds.sb_yincang_renwulan).setChecked(PrefsStore.get("KEY_isYinCangRenWuLan", false) as Boolean)
        PrefsStore.putBoolean("KEY_isYinCangRenWuLan", findViewById<SwitchButton>(ResIds.sb_yincang_renwulan).isChecked)
        findViewById<SwitchButton>(ResIds.sb_start_foregroundservice).setChecked(PrefsStore.get("KEY_isStartForegroundService", false) as Boolean)
        PrefsStore.putBoolean("KEY_isStartForegroundService", findViewById<SwitchButton>(ResIds.sb_start_foregroundservice).isChecked)
        findViewById<ImageView>(ResIds.iv_back_to_start).setOnClickListener(PermissionClickListener(12, this))
        findViewById<RelativeLayout>(ResIds.ll_autoStart).setOnClickListener(PermissionClickListener(13, this))
        findViewById<LinearLayout>(ResIds.ll_power).setOnClickListener(PermissionClickListener(14, this))
        findViewById<TextView>(ResIds.tv_seeCourse).setOnClickListener(PermissionClickListener(15, this))
        findViewById<ImageView>(ResIds.iv_autoStart).setOnClickListener(PermissionClickListener(16, this))
        findViewById<RelativeLayout>(ResIds.rl_lock).setOnClickListener(PermissionClickListener(17, this))
        findViewById<TextView>(ResIds.tv_reset).setOnClickListener(PermissionClickListener(0, this))
        findViewById<ImageView>(ResIds.iv_search).setOnClickListener(PermissionClickListener(1, this))
        findViewById<ImageView>(ResIds.tierEightId).setOnClickListener(PermissionClickListener(2, this))


        findViewById<ImageView>(ResIds.tierTenId).setOnClickListener(PermissionClickListener(3, this))
        findViewById<LinearLayout>(ResIds.ll_start_foregroundservice).setOnClickListener(PermissionClickListener(4, this))
        findViewById<SwitchButton>(ResIds.sb_start_foregroundservice).setOnCheckedChangeListener(ForegroundSwitchListener(this))
        findViewById<LinearLayout>(ResIds.ll_yincang_renwulan).setOnClickListener(PermissionClickListener(5, this))
        findViewById<SwitchButton>(ResIds.sb_yincang_renwulan).setOnCheckedChangeListener(YinCangSwitchListener.instance)
        findViewById<LinearLayout>(ResIds.ll_autoStart_cover).setOnClickListener(PermissionClickListener(6, this))
        findViewById<ImageView>(ResIds.iv_autoStart_cover).setOnClickListener(PermissionClickListener(7, this))
        findViewById<RelativeLayout>(ResIds.rl_permission_setting_cover).setOnClickListener(PermissionClickListener(9, this))
    }


    override fun onResume() {
        super.onResume()
        //检测辅助功能是否开启
        removeCoverView()
        val serviceName = ComponentName(this@PermissionActivity, NewTiaoGuoService::class.java)
        val enabledServices = Settings.Secure.getString(this@PermissionActivity.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        var mAccessibilityEnable = false // 是否打开辅助服务
        if (enabledServices != null) {
            val colonSplitter = TextUtils.SimpleStringSplitter(':')
            colonSplitter.setString(enabledServices)
            while (colonSplitter.hasNext()) {
                val componentNameString = colonSplitter.next()
                val enabledService = ComponentName.unflattenFromString(componentNameString)
                if (enabledService != null && enabledService == serviceName) {
                    mAccessibilityEnable = true
                    break
                }
            }
        }

        val isStartService: Boolean = PrefsStore.get("KEY_isStartService", false) as Boolean
        if (!mAccessibilityEnable || !NewTiaoGuoService.isServiceRunning || !isStartService) {
            findViewById<ImageView>(ResIds.iv_go_to_check).visibility = View.GONE
            findViewById<TextView>(ResIds.tv_detection_result).visibility = View.VISIBLE
            Glide.with(this).load(R.mipmap.detection_abnormal).into(findViewById<ImageView>(ResIds.iv_detection))
            findViewById<TextView>(ResIds.tv_detection).text = "运行服务检测异常"
            findViewById<TextView>(ResIds.tv_detection_result).text = "查看帮助"
            findViewById<TextView>(ResIds.tv_detection_result).setTextColor(Color.parseColor("#FF3602"))
        } else {
            findViewById<ImageView>(ResIds.iv_go_to_check).visibility = View.VISIBLE
            Glide.with(this).load(R.mipmap.detection_normal).into(findViewById<ImageView>(ResIds.iv_detection))
            findViewById<TextView>(ResIds.tv_detection).text = "运行服务检测"
            findViewById<TextView>(ResIds.tv_detection_result).text = "正常"
            findViewById<TextView>(ResIds.tv_detection_result).setTextColor(Color.parseColor("#8ACF84"))
        }
        findViewById<CardView>(ResIds.ll_detection).setOnClickListener(PermissionDetectionClickListener(this))

        var ignoringBatteryOptimizations = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val powerManager: PowerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            ignoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(packageName)

        }
        if (ignoringBatteryOptimizations) {
            findViewById<TextView>(ResIds.tv_use_power).text = "已授权"
            findViewById<TextView>(ResIds.tv_use_power).setTextColor(Color.parseColor("#53B257"))
            val isMaiDian5: Boolean = PrefsStore.get("KEY_isMaiDian5", true) as Boolean
            if (isMaiDian5) {
                val map: MutableMap<String, Any> = HashMap()
                map["1"] = "12"
                MobclickAgent.onEventObject(this, "5", map)
                PrefsStore.putBoolean("KEY_isMaiDian5", false);
            }

        } else {
            findViewById<TextView>(ResIds.tv_use_power).text = "去授权"
            findViewById<TextView>(ResIds.tv_use_power).setTextColor(Color.parseColor("#909090"))
        }
    }

    override fun onStart() {
        super.onStart()
        findViewById<ProgressBar>(ResIds.pb_appList).visibility = View.VISIBLE
        val thread = Thread(LoadAppsRunnable(this))
        thread.start() // 启动子线程
    }

    // 按 id 缓存查找到的视图
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    fun removeCoverView() {
        if (windowManager != null && coverView != null && !isFinishing) {
            windowManager!!.removeView(coverView)
        }
        coverView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        removeCoverView()
    }
}
