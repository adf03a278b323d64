package com.auto.skip.ui.rule.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.auto.greenskipad.R
import com.auto.skip.activities.rule.rule_home.RuleHomeActivity
import com.auto.skip.service.rule.RuleSyncManager

/**
 * Loads the user's rules off the main thread, gives each its first letter and sorts them by it
 * ('#' last), then shows them in rv_rules on the main thread.
 */
class LoadRulesCoroutine(private val activity: RuleHomeActivity) {
    operator fun invoke() {
        val rules = RuleHomeActivity.assignLetters(activity, RuleSyncManager.getInstance().getRules())
            .sortedWith(compareBy({ it.letters == "#" }, { it.letters }, { it.appName }))
        activity.runOnUiThread {
            activity.rules = rules
            if (activity.layoutManager == null) activity.layoutManager = LinearLayoutManager(activity)
            activity.ruleAdapter = RuleAdapter(activity, rules)
            val rv = activity.findViewById<RecyclerView>(R.id.rv_rules)
            rv.layoutManager = activity.layoutManager
            rv.adapter = activity.ruleAdapter
        }
    }
}
