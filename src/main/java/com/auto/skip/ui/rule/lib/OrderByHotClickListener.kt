package com.auto.skip.ui.rule.lib

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.auto.greenskipad.R
import com.auto.skip.activities.rule.rulelib.RuleLibActivity

/**
 * Switches the library's order between hot (thumbs) and time, for the text in the search box.
 */
class OrderByHotClickListener(private val activity: RuleLibActivity) : View.OnClickListener {
    private var byTime = false

    override fun onClick(v: View?) {
        byTime = !byTime
        RuleLibActivity.styleTabs(activity)
        activity.findViewById<TextView>(R.id.tv_orderByHotOrTime).apply {
            text = if (byTime) "按时间" else "按热度"
            paint.isFakeBoldText = true
            invalidate()
        }
        val keyword = activity.findViewById<EditText>(R.id.et_search).text.toString()
        activity.queryRules(keyword, if (byTime) "create_time" else RuleLibActivity.thumbNumKey(), 0, "", activity.subCategory, activity.extra)
    }
}
