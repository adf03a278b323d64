package com.auto.skip.activities.main

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.auto.greenskipad.R
import com.auto.skip.event.CheckVipEvent
import com.auto.skip.event.StartServiceEvent
import com.auto.skip.activities.about.AboutActivity
import com.auto.skip.activities.buy.BuyActivity
import com.auto.skip.activities.detection.DetectionActivity
import com.auto.skip.activities.feedback.FeedbackActivity
import com.auto.skip.activities.login.LoginWechatActivity
import com.auto.skip.activities.permission.PermissionActivity
import com.auto.skip.activities.viprights.VipRightsActivity
import com.auto.skip.model.bean.UserCheckInInfoBean
import com.auto.skip.service.NewTiaoGuoService
import com.auto.skip.dialog.Cover3Dialog
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.heytap.msp.push.HeytapPushManager
import com.suke.widget.SwitchButton
import com.umeng.analytics.MobclickAgent
import app.resources.ResIds
import app.dialog.CoverSwitchListener
import app.dialog.NoOpClickListener
import app.dialog.RestartAssistDialog
import app.dialog.ServiceSwitchListener
import app.dialog2.UseRemindDialog
import app.dialog2.CheckVersionDialog
import app.dialog2.LoginPromptDialog
import app.dialog2.StartServiceDialog
import app.dialog2.WarmCountsDialog
import app.session.ServerConfigManager
import app.session.UserSession
import app.cleaner.PackageInfoHelper
import app.cleaner.PrefsStore
import app.ui.util.StatusBarHelper
import app.skip.data.ApiClient
import app.skip.data.UserInfoObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainActivity : AppCompatActivity() {
    private val REQUEST_CODE = 100
    var guideShown = false
    var coverDialog: Cover3Dialog? = null
    private var mPermissionList = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.BIND_ACCESSIBILITY_SERVICE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES,
            Manifest.permission.ACCESS_NETWORK_STATE,
            "com.android.launcher.permission.INSTALL_SHORTCUT",
            Manifest.permission.INTERNET
    )
    private val mPermissionsRequest = ArrayList<String>()
    private var skipCount = 0
    private var canCheckIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        EventBus.getDefault().register(this)
        ServerConfigManager.getInstance().refreshServerConfig(object : ServerConfigManager.Callback {
            override fun onComplete() {
                runOnUiThread { if (!isDestroyed) checkVersionUpdate(this@MainActivity) }
            }
        })
        PrefsStore.put("KEY_lastTimeUpdateConfig", System.currentTimeMillis())
        StatusBarHelper.darkFont(this)
        skipCount = PrefsStore["KEY_allJumpCount", 0] as Int
        if (skipCount > 0) {
            PrefsStore.put("KEY_isShowedCover3", true)
        }
        if (skipCount > 99) {
            findViewById<LinearLayout>(ResIds.ll_skip_counts_new_99).visibility = View.VISIBLE
            findViewById<LinearLayout>(ResIds.ll_skip_counts_new).visibility = View.GONE
            if (skipCount >= 1000) findViewById<TextView>(ResIds.tv_skip_counts_new_99).textSize = 36f
        } else {
            findViewById<LinearLayout>(ResIds.ll_skip_counts_new).visibility = View.VISIBLE
            findViewById<LinearLayout>(ResIds.ll_skip_counts_new_99).visibility = View.GONE
        }
        findViewById<View>(ResIds.iv_avatar_new).setOnClickListener {
            val userSession = UserSession.getInstance()
            if (userSession.isLoggedIn()) startActivity(Intent(this, PersonalInformationActivity::class.java)) else startActivity(Intent(this, LoginWechatActivity::class.java))
        }
        findViewById<View>(ResIds.tv_hi).setOnClickListener {
            val userSession = UserSession.getInstance()
            if (userSession.isLoggedIn()) startActivity(Intent(this, FeedbackActivity::class.java)) else startActivity(Intent(this, LoginWechatActivity::class.java))
        }
        findViewById<View>(ResIds.tv_username_new).setOnClickListener {
            val userSession = UserSession.getInstance()
            if (userSession.isLoggedIn()) startActivity(Intent(this, BuyActivity::class.java)) else startActivity(Intent(this, LoginWechatActivity::class.java))
        }
        findViewById<SwitchButton>(ResIds.sb_start_service_new).setOnCheckedChangeListener(ServiceSwitchListener(this))
        findViewById<SwitchButton>(ResIds.sb_start_service_new_cover).setOnCheckedChangeListener(CoverSwitchListener(this))
        findViewById<View>(ResIds.ll_start_service_new_cover).setOnClickListener {
            startActivity(Intent(this, DetectionActivity::class.java))
        }
        findViewById<View>(ResIds.ll_start_service_new).setOnClickListener {
            startActivity(Intent(this, DetectionActivity::class.java))
        }
        findViewById<View>(ResIds.ll_permission_setting).setOnClickListener {
            startActivity(Intent(this, PermissionActivity::class.java))
        }
        findViewById<View>(ResIds.ll_vip_rights).setOnClickListener {
            startActivity(Intent(this, VipRightsActivity::class.java))
        }
        findViewById<View>(ResIds.ll_about).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, AboutActivity::class.java)
            startActivity(intent)
        }
        findViewById<View>(ResIds.btn_test_report).setOnClickListener {
            if (PrefsStore["KEY_isMaiDian11", true] as Boolean) {
                val map: MutableMap<String, Any> = HashMap()
                map["1"] = "11"
                MobclickAgent.onEventObject(this, "1", map)
                PrefsStore.put("KEY_isMaiDian11", false)
            }
            val detectionIntent = Intent(this, DetectionActivity::class.java)
            startActivity(detectionIntent)
        }
        findViewById<View>(ResIds.rl_cover).setOnClickListener(NoOpClickListener)
        findViewById<View>(ResIds.ll_permission_setting_cover).setOnClickListener {
            if (PrefsStore["KEY_isMaiDian11", true] as Boolean) {
                val map: MutableMap<String, Any> = HashMap()
                map["1"] = "11"
                MobclickAgent.onEventObject(this, "1", map)
                PrefsStore.put("KEY_isMaiDian11", false)
            }
            val detectionIntent = Intent(this, DetectionActivity::class.java)
            startActivity(detectionIntent)
        }
        findViewById<View>(ResIds.rl_permission_setting_cover).setOnClickListener {
            PrefsStore.put("KEY_isCoverShowed", true)
            startActivity(Intent(this, DetectionActivity::class.java))
        }
        if (android.os.Build.VERSION.SDK_INT > 21) {
            mPermissionsRequest.clear()
            for (permission in mPermissionList) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) mPermissionsRequest.add(permission)
            }
            if (mPermissionsRequest.size > 0) ActivityCompat.requestPermissions(this, mPermissionList, REQUEST_CODE)
            HeytapPushManager.init(this, true)
            if (HeytapPushManager.isSupportPush()) {
                HeytapPushManager.register(this, "", "", null)
                HeytapPushManager.requestNotificationPermission()
            }
        }
        if (!ApiClient.RepositoryHolder.INSTANCE.isNetworkAvailable(this)) Toast.makeText(this, "当前网络不可用,请检查网络连接", Toast.LENGTH_SHORT).show()
        val isTiaoGuoServiceRunning = PrefsStore["KEY_isTiaoGuoServiceRunning", false] as Boolean
        val coverStart = findViewById<SwitchButton>(ResIds.sb_start_service_new_cover).isShown
        if (!NewTiaoGuoService.isServiceRunning && isTiaoGuoServiceRunning && !coverStart) UseRemindDialog(this).show()
        val isVip = PrefsStore["KEY_isVip", false] as Boolean
        val serverConfig = ServerConfigManager.getInstance().serverConfig
        val freeCountBeforeLogin = serverConfig.data.freeCountBeforeLogin
        val countSaved = PrefsStore["KEY_allJumpCount", 0] as Int
        if (!isVip && countSaved >= freeCountBeforeLogin) WarmCountsDialog(this).show()
        val serviceName = ComponentName(this, NewTiaoGuoService::class.java)
        val accessibilityEnabled: Boolean
        val enabledServices = Settings.Secure.getString(contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        var enabled = false
        if (enabledServices != null) {
            val mStringColonSplitter = TextUtils.SimpleStringSplitter(':')
            mStringColonSplitter.setString(enabledServices)
            while (mStringColonSplitter.hasNext()) {
                val componentNameString = mStringColonSplitter.next()
                val enabledService = ComponentName.unflattenFromString(componentNameString)
                if (enabledService != null && enabledService == serviceName) {
                    enabled = true
                    break
                }
            }
            accessibilityEnabled = enabled
        } else {
            accessibilityEnabled = false
        }
        if (intent.getIntExtra("type", 0) == 1) {
            if (accessibilityEnabled) {
                findViewById<SwitchButton>(ResIds.sb_start_service_new).setChecked(true)
            } else {
                StartServiceDialog(this, object : StartServiceDialog.StartServiceListener {
                    override fun onCancel() {
                        findViewById<SwitchButton>(ResIds.sb_start_service_new).setChecked(false)
                    }

                    override fun onGo() {
                        PrefsStore.put("KEY_isStartService", true)
                        if (PrefsStore["KEY_isMaiDian2", true] as Boolean) {
                            val map: MutableMap<String, Any> = HashMap()
                            map["1"] = "12"
                            MobclickAgent.onEventObject(this@MainActivity, "2", map)
                            PrefsStore.put("KEY_isMaiDian2", false)
                        }
                        startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
                    }
                }).show()
            }
        }
        val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
        val localVersion = packageInfo.versionName
        if (localVersion == "1.3.4") {
            val isUpdating = PrefsStore["KEY_isUpdating", false] as Boolean
            if (isUpdating) {
                val map: MutableMap<String, Any> = HashMap()
                map["1"] = "12"
                MobclickAgent.onEventObject(this@MainActivity, "134-3", map)
                PrefsStore.put("KEY_isUpdating", false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshUserHeader()
        skipCount = PrefsStore["KEY_allJumpCount", 0] as Int
        if (skipCount < 9999) {
            findViewById<TextView>(ResIds.tv_skip_counts_new).text = skipCount.toString()
            findViewById<TextView>(ResIds.tv_skip_counts_new_99).text = skipCount.toString()
            findViewById<TextView>(ResIds.tv_skip_time).text = "为您节省时间: " + skipCount * 5 + " 秒"
        } else {
            findViewById<TextView>(ResIds.tv_skip_counts_new).text = "9999"
            findViewById<TextView>(ResIds.tv_skip_counts_new_99).text = "9999"
            findViewById<TextView>(ResIds.tv_skip_time).text = "为您节省时间: " + 9999 * 5 + " 秒"
        }
        val apiClient = ApiClient.RepositoryHolder.INSTANCE
        val userSession = UserSession.getInstance()
        val authorization = userSession.token
        apiClient.apiService.fetchCheckInInfo(authorization)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserInfoObserver(apiClient, object : ApiClient.ResultCallback<UserCheckInInfoBean> {
                    override fun onResult(bean: UserCheckInInfoBean) {
                        canCheckIn = bean.canCheckIn
                    }
                }))
        if (coverDialog != null) {
            val countSaved = PrefsStore["KEY_allJumpCount", 0] as Int
            val serverConfig = ServerConfigManager.getInstance().serverConfig
            if (serverConfig.data.tryCount - countSaved <= 0) coverDialog!!.dismiss()
        }
        val isCoverShowed = PrefsStore["KEY_isCoverShowed", false] as Boolean
        if (!isCoverShowed && findViewById<RelativeLayout>(ResIds.rl_cover).visibility != View.VISIBLE
                && (coverDialog == null || !coverDialog!!.isShowing)) {
            val serviceName = ComponentName(this, NewTiaoGuoService::class.java)
            val enabledServices = Settings.Secure.getString(contentResolver,
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
            var accessibilityEnabled = false
            if (enabledServices != null) {
                val mStringColonSplitter = TextUtils.SimpleStringSplitter(':')
                mStringColonSplitter.setString(enabledServices)
                while (mStringColonSplitter.hasNext()) {
                    val componentNameString = mStringColonSplitter.next()
                    val enabledService = ComponentName.unflattenFromString(componentNameString)
                    if (enabledService != null && enabledService == serviceName) {
                        accessibilityEnabled = true
                        break
                    }
                }
            }
            val isStartService = PrefsStore["KEY_isStartService", false] as Boolean
            if (accessibilityEnabled && NewTiaoGuoService.isServiceRunning && isStartService) {
                findViewById<RelativeLayout>(ResIds.rl_permission_setting_cover).visibility = View.VISIBLE
            }
            return
        }
        findViewById<RelativeLayout>(ResIds.rl_permission_setting_cover).visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        val serviceName: ComponentName
        serviceName = ComponentName(this, NewTiaoGuoService::class.java)
        val enabledServices = Settings.Secure.getString(contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        var accessibilityEnabled = false
        if (enabledServices != null) {
            val mStringColonSplitter = TextUtils.SimpleStringSplitter(':')
            mStringColonSplitter.setString(enabledServices)
            while (mStringColonSplitter.hasNext()) {
                val componentNameString = mStringColonSplitter.next()
                val enabledService = ComponentName.unflattenFromString(componentNameString)
                if (enabledService != null && enabledService == serviceName) {
                    accessibilityEnabled = true
                    break
                }
            }
        }
        val isStartService = PrefsStore["KEY_isStartService", false] as Boolean
        var openService = accessibilityEnabled && NewTiaoGuoService.isServiceRunning && isStartService
        findViewById<SwitchButton>(ResIds.sb_start_service_new).setChecked(openService)
        findViewById<SwitchButton>(ResIds.sb_start_service_new_cover).setChecked(openService)
        setServiceState(openService)
        val serviceSwitch = findViewById<SwitchButton>(ResIds.sb_start_service_new)
        PrefsStore.put("KEY_isStartService", serviceSwitch.isChecked)
        val serverConfig = ServerConfigManager.getInstance().data
        val isOpenCover = serverConfig.isOpenCover.contains("t")
        if (isOpenCover) {
            val isShowedCover = PrefsStore["KEY_isShowedCover3", false] as Boolean
            if (!isShowedCover) {
                findViewById<RelativeLayout>(ResIds.rl_cover).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(ResIds.rl_cover).visibility = View.GONE
            }
        }
        val isShowedCover3 = PrefsStore["KEY_isShowedCover3", false] as Boolean
        if (!isOpenCover) {
            if (!isShowedCover3) {
                if (accessibilityEnabled) {
                    if (!isShowedCover3 && isStartService) {
                        val tryApps = Cover3Dialog.loadTryApps()
                        if (tryApps.size > 0) {
                            findViewById<RelativeLayout>(ResIds.rl_cover).visibility = View.GONE
                            coverDialog = Cover3Dialog(this, tryApps)
                            if (!coverDialog!!.isShowing) coverDialog!!.show()
                        }
                        PrefsStore.put("KEY_isShowedCover3", true)
                    }
                }
            }
        }
        if (accessibilityEnabled && !NewTiaoGuoService.isServiceRunning) {
            RestartAssistDialog(this).show()
            guideShown = true
        } else if (isOpenCover) {
            if (!isShowedCover3) {
                if (accessibilityEnabled) {
                    if (!isShowedCover3 && isStartService) {
                        val tryApps = Cover3Dialog.loadTryApps()
                        if (tryApps.size > 0) {
                            findViewById<RelativeLayout>(ResIds.rl_cover).visibility = View.GONE
                            coverDialog = Cover3Dialog(this, tryApps)
                            if (coverDialog != null) {
                                if (!coverDialog!!.isShowing) coverDialog!!.show()
                            }
                        }
                        PrefsStore.put("KEY_isShowedCover3", true)
                    }
                }
            }
        }
    }

    fun getCachedView(id: Int): View? = findViewById(id)

    private fun setServiceState(running: Boolean) {
        if (running) {
            findViewById<TextView>(ResIds.tv_start_service_new).text = "已开启服务"
            findViewById<TextView>(ResIds.tv_start_service_new_cover).text = "已开启服务"
            findViewById<TextView>(ResIds.tv_start_service_new).setTextColor(Color.parseColor("#6AB563"))
        } else {
            findViewById<TextView>(ResIds.tv_start_service_new).text = "请开启服务"
            findViewById<TextView>(ResIds.tv_start_service_new_cover).text = "请开启服务"
            findViewById<TextView>(ResIds.tv_start_service_new).setTextColor(Color.BLACK)
        }
    }

    private fun refreshUserHeader() {
        val userSession = UserSession.getInstance()
        val request: RequestBuilder<Drawable>
        val transform: RoundedCorners
        if (userSession.isLoggedIn()) {
            findViewById<TextView>(ResIds.tv_hi).text = "Hi"
            findViewById<TextView>(ResIds.tv_hi).textSize = 25f
            findViewById<TextView>(ResIds.tv_username_new).visibility = View.VISIBLE
            if (UserSession.getInstance().isVip) {
                findViewById<TextView>(ResIds.tv_username_new).text = "尊贵的VIP " + UserSession.getInstance().userName
                findViewById<TextView>(ResIds.tv_username_new).setTextColor(Color.parseColor("#FFA621"))
                findViewById<TextView>(ResIds.tv_hi).setTextColor(Color.parseColor("#FFA621"))
                request = Glide.with(this).load(UserSession.getInstance().avatar)
                transform = RoundedCorners(90)
            } else {
                findViewById<TextView>(ResIds.tv_username_new).text = UserSession.getInstance().userName
                findViewById<TextView>(ResIds.tv_username_new).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(ResIds.tv_hi).setTextColor(Color.parseColor("#000000"))
                findViewById<View>(ResIds.rl_bell).visibility = View.GONE
                request = Glide.with(this).load(UserSession.getInstance().avatar)
                transform = RoundedCorners(90)
            }
        } else {
            findViewById<TextView>(ResIds.tv_username_new).visibility = View.GONE
            findViewById<TextView>(ResIds.tv_hi).setTextColor(Color.parseColor("#000000"))
            findViewById<TextView>(ResIds.tv_hi).text = "点击登录"
            findViewById<TextView>(ResIds.tv_hi).textSize = 20f
            findViewById<View>(ResIds.rl_bell).visibility = View.GONE
            request = Glide.with(this).load(R.mipmap.avatar)
            transform = RoundedCorners(90)
        }
        request.apply(RequestOptions.bitmapTransform(transform)).into(findViewById<ImageView>(ResIds.iv_avatar_new))
    }

    @Subscribe
    fun onCheckVipEvent(event: CheckVipEvent) {
        refreshUserHeader()
    }

    //UseRemindDialog的"开启服务": 与打开服务开关相同, 服务未开启或未运行时弹出StartServiceDialog
    @Subscribe
    fun onStartServiceEvent(event: StartServiceEvent) {
        guideShown = false
        val switch = findViewById<SwitchButton>(ResIds.sb_start_service_new)
        if (switch.isChecked) ServiceSwitchListener(this).onCheckedChanged(switch, true) else switch.isChecked = true
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        val dialog = LoginPromptDialog(this)
        dialog.dismiss()
    }

    companion object {
        @JvmStatic
        fun setServiceStateFor(activity: MainActivity, running: Boolean) = activity.setServiceState(running)

        //检查更新
        private fun checkVersionUpdate(activity: MainActivity) {
            val bean = ServerConfigManager.getInstance().update
            val newVersion = bean.version
            val localVersion = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
            if (PackageInfoHelper.isNewer(newVersion, localVersion)) {
                if (newVersion == "1.3.4") {
                    if (PrefsStore["KEY_isMaiDian134", true] as Boolean) {
                        val map: MutableMap<String, Any> = HashMap()
                        map["1"] = "12"
                        MobclickAgent.onEventObject(activity, "134", map)
                        PrefsStore.put("KEY_isMaiDian134", false)
                    }
                    val map: MutableMap<String, Any> = HashMap()
                    map["1"] = "12"
                    MobclickAgent.onEventObject(activity, "134-2", map)
                }
                CheckVersionDialog(activity).show()
            }
        }
    }
}
