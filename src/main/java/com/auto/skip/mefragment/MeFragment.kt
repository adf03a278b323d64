/*
 * Builds the "me" profile screen. onCreateView inflates the layout, and onActivityCreated fills in
 * the version label and gives each tappable view a MeFragmentClickListener that carries an integer
 * code and this fragment. onResume calls refreshUserInfo, which hides every login and user panel
 * and then shows one of them. The choice depends on the login state, VIP status, a
 * DialogWindowHelper flag and a stored jump count compared with the server's freeCountBeforeLogin.
 * The companion's static helpers take the fragment as an argument and can show the share, logout
 * and write-off dialogs, refresh the panel or check the network.
 */
package com.auto.skip.mefragment

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import app.resources.ResIds
import app.session.ServerConfigManager
import app.session.UserSession
import app.cleaner.PrefsStore
import app.skip.data.ApiClient
import app.ui.LogoutDialog
import app.ui.MeLogoutListener
import app.ui.ShareDialog
import app.ui.WriteOffDialog
import app.ui.MeWriteOffListener
import app.ui.util.DialogWindowHelper

import com.auto.greenskipad.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import unnamed.MeFragmentClickListener

class MeFragment : Fragment() {

    /**
     * Runs on every resume, so the panel follows the current session state. refreshUserInfo calls
     * requireView, so it needs the view that onCreateView returned.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view = requireView()

        // 版本号
        val packageInfo = activity!!.packageManager.getPackageInfo(activity!!.packageName, 0)
        view.findViewById<TextView>(ResIds.tv_version_info).text = "当前版本号: ${packageInfo.versionName}"

        // 点击事件
        view.findViewById<RelativeLayout>(ResIds.layout_share).setOnClickListener(MeFragmentClickListener(4, this))
        view.findViewById<RelativeLayout>(ResIds.layout_afterService).setOnClickListener(MeFragmentClickListener(5, this))
        view.findViewById<Button>(ResIds.btn_login).setOnClickListener(MeFragmentClickListener(6, this))
        view.findViewById<RelativeLayout>(ResIds.rl_privacy).setOnClickListener(MeFragmentClickListener(7, this))
        view.findViewById<RelativeLayout>(ResIds.rl_callback).setOnClickListener(MeFragmentClickListener(8, this))
        view.findViewById<RelativeLayout>(ResIds.rl_checkversion).setOnClickListener(MeFragmentClickListener(9, this))
        view.findViewById<RelativeLayout>(ResIds.rl_give_like).setOnClickListener(MeFragmentClickListener(10, this))
        view.findViewById<TextView>(ResIds.btn_logout).setOnClickListener(MeFragmentClickListener(11, this))
        view.findViewById<TextView>(ResIds.btn_logout2).setOnClickListener(MeFragmentClickListener(12, this))
        view.findViewById<TextView>(ResIds.btn_logout3).setOnClickListener(MeFragmentClickListener(0, this))
        view.findViewById<Button>(ResIds.btn_lijikaitong).setOnClickListener(MeFragmentClickListener(1, this))
        view.findViewById<TextView>(ResIds.tv_xvfei).setOnClickListener(MeFragmentClickListener(2, this))
        view.findViewById<RelativeLayout>(ResIds.rl_write_off).setOnClickListener(MeFragmentClickListener(3, this))
    }

    fun refreshUserInfo() {
        val view = requireView()
        // Every panel is hidden first, so after each call only the branch taken below decides what
        // is visible.
        view.findViewById<Button>(ResIds.btn_login).visibility = View.GONE
        view.findViewById<TextView>(ResIds.tv_login).visibility = View.GONE
        view.findViewById<RelativeLayout>(ResIds.rl_use_info).visibility = View.GONE
        view.findViewById<LinearLayout>(ResIds.ll_use_info1).visibility = View.GONE
        view.findViewById<LinearLayout>(ResIds.ll_use_info2).visibility = View.GONE

        // The stored count defaults to 0 and is compared below with the server's
        // freeCountBeforeLogin.
        val firstJump = PrefsStore.get("KEY_allJumpCount", 0) as Int
        // Logged-in users fall into exactly one of four branches, tried in order: VIP, the
        // DialogWindowHelper flag, a count under the free limit, and everything else.
        if (UserSession.getInstance().isLoggedIn()) {
            if (UserSession.getInstance().isVip) {
                // Both calls set the same background; the later one wins, so the gold image is
                // what shows.
                view.findViewById<LinearLayout>(ResIds.fg_me).setBackgroundResource(R.mipmap.bg_fragment_me_light)
                view.findViewById<LinearLayout>(ResIds.fg_me).setBackgroundResource(R.mipmap.bg_fragment_me_gold)
                view.findViewById<LinearLayout>(ResIds.ll_use_info2).visibility = View.VISIBLE
                // Glide loads the avatar URL with a RoundedCorners(90) transform into the VIP
                // panel's image view.
                Glide.with(activity!!)
                    .load(UserSession.getInstance().avatar)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(90)))
                    .into(view.findViewById<ImageView>(ResIds.iv_avatar2))
                view.findViewById<TextView>(ResIds.tv_username2).text = UserSession.getInstance().userName
                val finishTime = UserSession.getInstance().vipFinishTime
                // 1000L forces Long arithmetic; the product is 1,576,800,000,000 ms, which is 50
                // years of 365 days and would overflow an Int.
                val miao1000Nian = 1000L * 60 * 60 * 24 * 365 * 50
                // A remaining time of at least 50 years is shown as permanent, and the renewal
                // link is hidden.
                if (finishTime - System.currentTimeMillis() >= miao1000Nian) {
                    view.findViewById<TextView>(ResIds.tv_vip_finish_time).text = "VIP剩余时长：永久"
                    view.findViewById<TextView>(ResIds.tv_xvfei).visibility = View.GONE
                } else {
                    // For an expiry already past, the method returns here, so the time label and
                    // the renewal link keep whatever state they had while ll_use_info2 stays
                    // visible.
                    if (finishTime < System.currentTimeMillis()) {
                        return
                    }
                    // Integer division truncates to whole days: 129,600,000 ms (1.5 days) becomes
                    // 1, and anything under a day shows 0.
                    val endDate = ((finishTime - System.currentTimeMillis()) / 1000 / 60 / 60 / 24).toString()
                    view.findViewById<TextView>(ResIds.tv_vip_finish_time).text = "VIP剩余时长：${endDate} 天"
                    view.findViewById<TextView>(ResIds.tv_xvfei).visibility = View.VISIBLE
                    // Renders "续费" underlined in black, followed by a non-breaking space.
                    view.findViewById<TextView>(ResIds.tv_xvfei).text = Html.fromHtml("<u><font color='black'>续费</font></u>&nbsp")
                }
            } else if (DialogWindowHelper.containsVipFlag("t", false, 2)) {
                view.findViewById<LinearLayout>(ResIds.ll_use_info1).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(ResIds.fg_me).setBackgroundResource(R.mipmap.bg_fragment_me_light)
                Glide.with(activity!!)
                    .load(UserSession.getInstance().avatar)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(90)))
                    .into(view.findViewById<ImageView>(ResIds.iv_avatar1))
                view.findViewById<TextView>(ResIds.tv_username1).text = UserSession.getInstance().userName
            } else if (firstJump < ServerConfigManager.getInstance().data.freeCountBeforeLogin) {
                view.findViewById<RelativeLayout>(ResIds.rl_use_info).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(ResIds.fg_me).setBackgroundResource(R.mipmap.bg_fragment_me_light)
                Glide.with(activity!!)
                    .load(UserSession.getInstance().avatar)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(90)))
                    .into(view.findViewById<ImageView>(ResIds.iv_avatar))
                view.findViewById<TextView>(ResIds.tv_username).text = UserSession.getInstance().userName
            } else {
                view.findViewById<LinearLayout>(ResIds.ll_use_info1).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(ResIds.fg_me).setBackgroundResource(R.mipmap.bg_fragment_me_light)
                Glide.with(activity!!)
                    .load(UserSession.getInstance().avatar)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(90)))
                    .into(view.findViewById<ImageView>(ResIds.iv_avatar1))
                view.findViewById<TextView>(ResIds.tv_username1).text = UserSession.getInstance().userName
            }
            // Returning here keeps the logged-out setup below from running for a logged-in user.
            return
        }
        // Logged-out state: a dark background and a visible login button, while tv_login is
        // INVISIBLE, keeping its space, unless a later check shows it.
        view.findViewById<LinearLayout>(ResIds.fg_me).setBackgroundResource(R.mipmap.bg_fragment_me_dark)
        view.findViewById<Button>(ResIds.btn_login).visibility = View.VISIBLE
        view.findViewById<TextView>(ResIds.tv_login).visibility = View.INVISIBLE
        if (DialogWindowHelper.containsVipFlag("t", false, 2)) {
            view.findViewById<TextView>(ResIds.tv_login).visibility = View.VISIBLE
        }
        // The check includes equality: a count of 5 with a free count of 5 shows tv_login.
        if (firstJump >= ServerConfigManager.getInstance().data.freeCountBeforeLogin) {
            view.findViewById<TextView>(ResIds.tv_login).visibility = View.VISIBLE
        }
    }

    /**
     * Inflates without attaching; the container only supplies the layout parameters.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_me, container, false)

    companion object {

        @JvmStatic
        fun showShareDialog(fragment: MeFragment) {
            val activity = fragment.activity
            // The dialog is only built while the fragment has an activity; without one, nothing is
            // shown.
            val shareDialog = if (activity != null) ShareDialog(activity, "绿去广告，超好用的软件。 下载地址：https://download.example/app") else null
            shareDialog?.show()
        }

        @JvmStatic
        fun refreshUserInfo(fragment: MeFragment) {
            fragment.refreshUserInfo()
        }

        @JvmStatic
        fun checkNetworkAndToast(fragment: MeFragment, context: Context): Boolean {
            // The toast appears only when the network is unavailable, and the result is returned
            // so the caller can stop its action.
            val available = ApiClient.RepositoryHolder.INSTANCE.isNetworkAvailable(context)
            if (!available) {
                Toast.makeText(context, "当前网络不可用,请检查网络连接", Toast.LENGTH_SHORT).show()
            }
            return available
        }

        @JvmStatic
        fun showLogoutDialog(fragment: MeFragment) {
            // activity!! throws if the fragment is detached; the listener keeps a reference to
            // this fragment.
            LogoutDialog(fragment.activity!!, MeLogoutListener(fragment)).show()
        }

        @JvmStatic
        fun showWriteOffDialog(fragment: MeFragment) {
            // Like showLogoutDialog, it needs an attached activity and hands the fragment to its
            // listener.
            WriteOffDialog(fragment.activity!!, MeWriteOffListener(fragment)).show()
        }
    }
}
