package com.auto.skip.ui.rule.home

import android.widget.Toast
import com.auto.skip.activities.rule.rule_home.RuleHomeActivity

/**
 * Told by ImportRulesDialog how many rules it imported; the home list is reloaded to show them.
 */
class ImportRulesCallback(private val activity: RuleHomeActivity) {
    fun onImported(count: Int) {
        Toast.makeText(activity, "已导入" + count + "条规则", Toast.LENGTH_SHORT).show()
        RuleHomeActivity.loadRules(activity)
    }
}
