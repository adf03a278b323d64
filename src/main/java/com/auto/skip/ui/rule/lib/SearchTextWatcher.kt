package com.auto.skip.ui.rule.lib

import android.text.Editable
import android.text.TextWatcher
import com.auto.skip.activities.rule.rulelib.RuleLibActivity

/**
 * Clearing the search box brings the current tab's whole list back; typed words are looked up by the search
 * key (SearchActionListener).
 */
class SearchTextWatcher(private val activity: RuleLibActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        if (s.isEmpty()) activity.queryRules("", RuleLibActivity.thumbNumKey(), 0, "", activity.subCategory, activity.extra)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Only the text after the change matters.
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Only the text after the change matters.
    }
}
