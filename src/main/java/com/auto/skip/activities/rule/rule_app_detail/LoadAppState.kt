package com.auto.skip.activities.rule.rule_app_detail

import android.widget.TextView
import app.cleaner.PrefsStore
import com.auto.greenskipad.R
import com.auto.skip.activities.rule.rule_app_detail.RuleAppDetailActivity.Companion.getTargetPackage
import com.auto.skip.service.rule.RuleSyncManager

/**
 * Reads the target app's state off the main thread (the user's rule for it and how often it was
 * skipped) and shows it in tv_app_state.
 */
fun loadAppState(activity: RuleAppDetailActivity) {
    val pkg = getTargetPackage(activity)
    val rule = RuleSyncManager.getInstance().getRules().firstOrNull { it.appPackageName == pkg }
    val jumpCount = PrefsStore["KEY_appJumpCount$pkg", 0] as Int
    val state = (if (rule != null) "我的规则：" + rule.name else "还没有创建规则") + "\n已为您跳过" + jumpCount + "次"
    activity.runOnUiThread {
        activity.findViewById<TextView>(R.id.tv_app_state).text = state
    }
}
