package com.auto.skip.ui.rule.home

import android.content.Intent
import android.view.View
import com.auto.skip.activities.permission.PermissionActivity
import com.auto.skip.activities.rule.rule_home.RuleHomeActivity

/**
 * The settings button opens the settings screen (the apps to skip and the permissions).
 */
class SettingsClickListener(private val activity: RuleHomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, PermissionActivity::class.java))
    }
}
