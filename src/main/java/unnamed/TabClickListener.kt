package unnamed

import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.session.UserSession
import com.auto.greenskipad.R
import com.auto.skip.activities.rule.rulelib.RuleLibActivity

/**
 * Handles the tabs of RuleLibActivity: 0 the hot rules, 1 the user's own uploaded rules (needs
 * login), 2 closes the screen. Any other index throws NullPointerException on click.
 */
class TabClickListener(
    private val index: Int,
    private val activity: RuleLibActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                RuleLibActivity.styleTabs(activity)
                activity.findViewById<TextView>(R.id.tv_hot).apply { paint.isFakeBoldText = true; invalidate() }
                activity.subCategory = "1"
                activity.extra = ""
                activity.queryRules("", RuleLibActivity.thumbNumKey(), 0, "", activity.subCategory, activity.extra)
            }
            1 -> {
                val token = UserSession.getInstance().token
                if (token.isEmpty()) {
                    Toast.makeText(activity, "登录后查看我的规则", Toast.LENGTH_SHORT).show()
                    return
                }
                RuleLibActivity.styleTabs(activity)
                activity.findViewById<TextView>(R.id.tv_my).apply { paint.isFakeBoldText = true; invalidate() }
                activity.subCategory = ""
                activity.extra = token
                activity.queryRules("", "create_time", 0, "", activity.subCategory, activity.extra)
            }
            2 -> {
                activity.finish()
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
