package com.auto.skip.ui.rule.lib

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.auto.skip.activities.rule.rulelib.RuleLibActivity

/**
 * The keyboard's search key looks the typed words up in the library, hot rules first.
 */
class SearchActionListener(private val activity: RuleLibActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        activity.queryRules(v.text.toString().trim(), RuleLibActivity.thumbNumKey(), 0, "", activity.subCategory, activity.extra)
        return true
    }
}
