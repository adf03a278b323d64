/*
 * Routes clicks on the purchase screen to one of fifteen actions, chosen by an integer kind fixed
 * at construction. The actions are: opening a feature introduction screen, showing a review dialog
 * after a one-time analytics event, selecting one of four price rows, starting the purchase, or
 * closing the screen. Every branch casts target to BuyActivity, so target must be that activity.
 * Price selection calls BuyActivity.resetTypeSelection and tintPriceViews first, then marks one
 * row and stores it in currentType.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog2.ReviewDialog
import app.cleaner.PrefsStore
import app.resources.ResIds
import com.auto.skip.activities.buy.BuyActivity
import com.auto.skip.activities.introduce.AiqiyiAutoFullscreenActivity
import com.auto.skip.activities.introduce.AutoInstallActivity
import com.auto.skip.activities.introduce.AutoLoginWechatActivity
import com.auto.skip.activities.introduce.AutoVoiceTransTextActivity
import com.auto.skip.activities.introduce.AutoWechatLookOrgPicActivity
import com.auto.skip.activities.introduce.HideSkipWordActivity
import com.auto.skip.activities.introduce.SkipKuaiShouPopActivity
import com.auto.skip.activities.introduce.SkipTiktokPopActivity
import com.umeng.analytics.MobclickAgent
import java.util.HashMap

/**
 * The target is held as Any and cast only when a click arrives, so a wrong target type surfaces as
 * a ClassCastException on click, not at construction.
 */
class BuyActivityClickListener(private val kind: Int, private val target: Any) :
    View.OnClickListener {
    /**
     * No state is kept between clicks, so one instance can serve repeated clicks and always takes
     * the same branch.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // Kinds 0 to 5, 13 and 14 each start one introduction activity, with the purchase
            // activity as the Intent context; they differ only in the target class.
            0 -> {
                (target as BuyActivity).startActivity(
                    Intent(
                        target,
                        AutoVoiceTransTextActivity::class.java
                    )
                )
            }

            1 -> {
                (target as BuyActivity).startActivity(
                    Intent(
                        target,
                        AutoWechatLookOrgPicActivity::class.java
                    )
                )
            }

            2 -> {
                (target as BuyActivity).startActivity(
                    Intent(
                        target,
                        AutoLoginWechatActivity::class.java
                    )
                )
            }
            3 -> {
                (target as BuyActivity).startActivity(
                    Intent(
                        target,
                        AiqiyiAutoFullscreenActivity::class.java
                    )
                )
            }

            4 -> {
                (target as BuyActivity).startActivity(
                    Intent(
                        target,
                        AutoInstallActivity::class.java
                    )
                )
            }
            5 -> {
                (target as BuyActivity).startActivity(
                    Intent(
                        target,
                        SkipKuaiShouPopActivity::class.java
                    )
                )            }

            6 -> {
                // The flag defaults to true, so the first click on a fresh install sends the event
                // and stores false, and later clicks go straight to the dialog.
                val isMaiDian10 = PrefsStore.get("KEY_isMaiDian10", true) as Boolean
                if (isMaiDian10) {
                    val value = HashMap<String, Any?>()
                    value["1"] = "12"
                    // The event is sent under id "10" with a single-entry attribute map.
                    MobclickAgent.onEventObject((target as BuyActivity)!!, "10", value)
                    PrefsStore.put("KEY_isMaiDian10", false)
                }
                // The dialog is shown on every click, whether or not the event was sent.
                ReviewDialog((target as BuyActivity)!!).show()
            }

            7 -> {
                // The selected state and colours set below come after the shared reset and tint
                // calls, so they take precedence over whatever those calls set on this row.
                BuyActivity.resetTypeSelection(target as BuyActivity)
                (target as BuyActivity)!!.tintPriceViews()
                // The row is looked up twice, once to select it and once for currentType; both
                // lookups return the same view.
                target.findViewById<LinearLayout>(ResIds.ll_buy_type1).setSelected(true)
                (target as BuyActivity)!!.currentType =
                    target.findViewById<LinearLayout>(ResIds.ll_buy_type1)
                // Both the price icon and the price label of the chosen row get the same colour.
                target.findViewById<TextView>(ResIds.icon_price1)
                    .setTextColor(Color.parseColor("#FF502F"))
                target.findViewById<TextView>(ResIds.tv_price_type1)
                    .setTextColor(Color.parseColor("#FF502F"))
            }

            8 -> {
                // Same steps as kind 7, applied to the second price row.
                BuyActivity.resetTypeSelection(target as BuyActivity)
                (target as BuyActivity)!!.tintPriceViews()
                target.findViewById<LinearLayout>(ResIds.ll_buy_type2).setSelected(true)
                (target as BuyActivity)!!.currentType =
                    target.findViewById<LinearLayout>(ResIds.ll_buy_type2)
                target.findViewById<TextView>(ResIds.icon_price2)
                    .setTextColor(Color.parseColor("#FF502F"))
                target.findViewById<TextView>(ResIds.tv_price_type2)
                    .setTextColor(Color.parseColor("#FF502F"))
            }

            9 -> {
                // Same steps as kind 7, applied to the third price row.
                BuyActivity.resetTypeSelection(target as BuyActivity)
                (target as BuyActivity)!!.tintPriceViews()
                target.findViewById<LinearLayout>(ResIds.ll_buy_type3).setSelected(true)
                (target as BuyActivity)!!.currentType =
                    target.findViewById<LinearLayout>(ResIds.ll_buy_type3)
                target.findViewById<TextView>(ResIds.icon_price3)
                    .setTextColor(Color.parseColor("#FF502F"))
                target.findViewById<TextView>(ResIds.tv_price_type3)
                    .setTextColor(Color.parseColor("#FF502F"))
            }

            10 -> {
                // Same steps as kind 7, applied to the fourth price row.
                BuyActivity.resetTypeSelection(target as BuyActivity)
                (target as BuyActivity)!!.tintPriceViews()
                target.findViewById<LinearLayout>(ResIds.ll_buy_type4).setSelected(true)
                (target as BuyActivity)!!.currentType =
                    target.findViewById<LinearLayout>(ResIds.ll_buy_type4)
                target.findViewById<TextView>(ResIds.icon_price4)
                    .setTextColor(Color.parseColor("#FF502F"))
                target.findViewById<TextView>(ResIds.tv_price_type4)
                    .setTextColor(Color.parseColor("#FF502F"))
            }

            11 -> {
                // The purchase flow itself runs in BuyActivity's static helper, which receives the
                // activity.
                BuyActivity.onBuyClick(target as BuyActivity)
            }

            // Closes the purchase screen and returns to the previous one.
            12 -> {
                (target as BuyActivity)!!.finish()
            }
            13 -> {
                (target as BuyActivity)!!.startActivity(
                    Intent(
                        target,
                        SkipTiktokPopActivity::class.java
                    )
                )
            }

            14 -> {
                (target as BuyActivity)!!.startActivity(
                    Intent(
                        target,
                        HideSkipWordActivity::class.java
                    )
                )
            }

            else -> {
                // Any kind outside 0 to 14 throws only when the view is clicked.
                throw NullPointerException()
            }

        }
    }
}
