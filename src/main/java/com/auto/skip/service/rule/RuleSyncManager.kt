package com.auto.skip.service.rule

import android.annotation.SuppressLint
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import app.cleaner.PrefsStore
import app.session.UserSession
import app.skip.base.utils.AppInfoUtils
import app.skip.data.ApiClient
import app.skip.data.RuleAddSubscriber
import com.auto.greenskipad.R
import com.auto.skip.App
import com.auto.skip.activities.rule.rule_app_detail.RuleAppDetailActivity
import com.auto.skip.bean.AppRuleAddBean
import com.auto.skip.bean.CommonBean
import com.auto.skip.bean.RuleBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 规则管理: the user's rules (kept in PrefsStore as JSON), the rule float that creates a rule for
 * the app in front (start/stop), and the syncer that uploads the rules not yet in the cloud.
 */
class RuleSyncManager private constructor() {

    // The app in front, reported by NewTiaoGuoService; the float creates its rule for it.
    @Volatile
    var targetPackage: String? = null
        set(value) {
            // Only apps the user can open (not the system UI or the launcher's own windows).
            if (value != null && App.instance.packageManager.getLaunchIntentForPackage(value) != null) field = value
        }

    private val gson = Gson()
    private val syncer = Syncer()
    private var floatView: View? = null
    val isFloatShowing: Boolean get() = floatView != null

    fun getRules(): MutableList<RuleBean> {
        val json = PrefsStore["KEY_rules", "[]"] as String
        return gson.fromJson<ArrayList<RuleBean>>(json, object : TypeToken<ArrayList<RuleBean>>() {}.type) ?: ArrayList()
    }

    fun saveRules(rules: List<RuleBean>) {
        PrefsStore.putString("KEY_rules", gson.toJson(rules))
    }

    /**
     * Adds the rules whose app has no rule of the user yet, numbering them after the last local id;
     * returns how many were added.
     */
    fun addRules(newRules: List<RuleBean>): Int {
        val rules = getRules()
        var added = 0
        for (rule in newRules) {
            if (rules.any { it.appPackageName == rule.appPackageName }) continue
            rule.localId = (rules.maxOfOrNull { it.localId } ?: 0) + 1
            rule.userId = PrefsStore["KEY_userId", ""] as String
            rules.add(rule)
            added++
        }
        saveRules(rules)
        return added
    }

    /** A rule for one app, run when the app opens; its actions come with it or are added later. */
    fun newRule(pkg: String): RuleBean {
        val appName = AppInfoUtils.getAppName(App.instance, pkg)
        val rule = RuleBean()
        rule.name = appName + "规则"
        rule.appName = appName
        rule.appPackageName = pkg
        rule.isRunning = true
        rule.canChange = 1
        rule.runMode = RuleBean.RUN_WITH_OPEN_APP
        return rule
    }

    /** Shows the rule float over other apps (the caller has checked the overlay permission). */
    @SuppressLint("InflateParams")
    fun start() {
        if (floatView != null) return
        val context = App.instance
        val view = LayoutInflater.from(context).inflate(R.layout.float_rule_confirm, null)
        view.findViewById<View>(R.id.btn_float_create).setOnClickListener {
            val pkg = targetPackage
            if (pkg == null) {
                Toast.makeText(context, "请先打开要创建规则的应用", Toast.LENGTH_SHORT).show()
            } else {
                addRules(listOf(newRule(pkg)))
                stop()
                RuleAppDetailActivity.launch(pkg)
            }
        }
        view.findViewById<View>(R.id.btn_float_close).setOnClickListener { stop() }
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        (context.getSystemService(android.content.Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
        floatView = view
    }

    /** Removes the rule float. */
    fun stop() {
        val view = floatView ?: return
        (App.instance.getSystemService(android.content.Context.WINDOW_SERVICE) as WindowManager).removeView(view)
        floatView = null
    }

    /**
     * Uploads, for a logged-in user, each rule that has no cloud id yet; the server's answer
     * (data) is the rule's cloud id, stored with the rule.
     */
    inner class Syncer {
        fun sync() {
            val token = UserSession.getInstance().token
            if (token.isEmpty()) return
            val apiClient = ApiClient.RepositoryHolder.INSTANCE
            for (rule in getRules().filter { it.cloudId == 0 }) {
                val body = AppRuleAddBean(
                    rule.appPackageName, rule.appName, rule.name, rule.runMode, rule.runModeExtra ?: "",
                    "", "", gson.toJson(rule), rule.highPower ?: "", rule.canChange == 1
                )
                apiClient.apiService.addRule(token, body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RuleAddSubscriber(apiClient, ApiClient.ResultCallback<Any?> { result ->
                        val cloudId = ((result as CommonBean).data as? Number)?.toInt() ?: 0
                        if (cloudId != 0) {
                            val rules = getRules()
                            rules.filter { it.localId == rule.localId }.forEach { it.cloudId = cloudId }
                            saveRules(rules)
                        }
                    }))
            }
        }
    }

    companion object {
        private val manager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RuleSyncManager() }

        @JvmStatic
        fun getInstance() = manager

        @JvmStatic
        fun getSyncer() = manager.syncer
    }
}
