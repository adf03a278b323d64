package com.auto.skip.ui.rule.home

import android.view.View
import com.auto.skip.activities.rule.rule_home.RuleHomeActivity
import com.auto.skip.dialog.ImportRulesDialog

/**
 * 自动创建规则: offers the rules of the server config for the installed apps, as on the first visit.
 */
class AutoCreateClickListener(private val activity: RuleHomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ImportRulesDialog(activity, ImportRulesCallback(activity)).show()
    }
}
