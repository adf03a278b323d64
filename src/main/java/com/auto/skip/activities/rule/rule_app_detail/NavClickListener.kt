/*
 * Routes clicks from the app detail screen's navigation views by an integer id fixed at
 * construction: 0 opens the rule library for the shown app, 1 opens the course screen and 2 closes
 * the detail screen.
 */
package com.auto.skip.activities.rule.rule_app_detail

import android.content.Intent
import android.view.View

import app.ui.util.StatusBarHelper
import com.auto.skip.activities.rule.course.RuleCourseActivity
import com.auto.skip.activities.rule.rule_app_detail.RuleAppDetailActivity.Companion.getTargetPackage
import com.auto.skip.activities.rule.rulelib.RuleLibActivity

class NavClickListener(private val id: Int,private val activity: RuleAppDetailActivity): View.OnClickListener{
    override fun onClick(view: View?) {
        when(id){
            0->{
                val ruleLibIntent = Intent(activity, RuleLibActivity::class.java).apply {
                    // The logo extra is added only when appIcon is non-null, which the detail
                    // screen sets only for installed apps.
                    if (activity.appIcon != null) {
                        putExtra("logo", StatusBarHelper.toBytes(activity.appIcon!!))
                    }
                    putExtra("pkg", getTargetPackage(activity))
                    putExtra("name", activity.appName)
                }
                activity.startActivity(ruleLibIntent)
            }
            1-> {
                val ruleCourseIntent = Intent(activity, RuleCourseActivity::class.java).apply {
                    putExtra("type", 3)
                }
                activity.startActivity(ruleCourseIntent)
            }
            2->{
                activity.finish()
            }
            else->{
                // Ids other than 0, 1 and 2 throw on click.
                throw NullPointerException()
            }
        }
    }
}
