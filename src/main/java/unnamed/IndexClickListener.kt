package unnamed

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.session.UserSession
import com.auto.skip.activities.login.LoginWechatActivity
import com.auto.skip.activities.rule.course.RuleCourseActivity
import com.auto.skip.activities.rule.rule_home.RuleHomeActivity
import com.auto.skip.activities.touming.TouMing2Activity
import com.auto.skip.service.rule.RuleSyncManager

/**
 * Handles the clicks of RuleHomeActivity: 0 records a rule (the rule float, through the checks of
 * TouMing2Activity), 1 the rule course, 2 shares the rules (uploads them; without login it opens
 * the login screen as request 101, after which RuleHomeActivity syncs), 3 closes the screen. Any
 * other index throws NullPointerException on click.
 */
class IndexClickListener(
    private val index: Int,
    private val activity: RuleHomeActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                activity.startActivity(Intent(activity, TouMing2Activity::class.java))
            }
            1 -> {
                val intent = Intent(activity, RuleCourseActivity::class.java)
                intent.putExtra("type", 1)
                activity.startActivity(intent)
            }
            2 -> {
                if (UserSession.getInstance().isLoggedIn()) {
                    RuleSyncManager.getSyncer().sync()
                    Toast.makeText(activity, "正在共享你的规则", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show()
                    activity.startActivityForResult(Intent(activity, LoginWechatActivity::class.java), 101)
                }
            }
            3 -> {
                activity.finish()
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
