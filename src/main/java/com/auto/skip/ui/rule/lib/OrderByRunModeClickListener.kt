package com.auto.skip.ui.rule.lib

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.auto.greenskipad.R
import com.auto.skip.activities.rule.rulelib.RuleLibActivity

/**
 * Orders the library by the rules' run mode, for the text in the search box.
 */
class OrderByRunModeClickListener(private val activity: RuleLibActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        RuleLibActivity.styleTabs(activity)
        activity.findViewById<TextView>(R.id.tv_orderByRunMode).apply {
            paint.isFakeBoldText = true
            invalidate()
        }
        val keyword = activity.findViewById<EditText>(R.id.et_search).text.toString()
        activity.queryRules(keyword, "rule_type", 0, "", activity.subCategory, activity.extra)
    }
}
