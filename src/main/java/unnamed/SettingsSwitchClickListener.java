/*
 * Routes clicks on the main settings screen to one of three kinds of action, chosen by the fixed
 * index. Some cases flip a cached SwitchButton to the opposite state. Others start a feature's
 * introduction activity using the fragment's activity as the context. The dialog cases (0, 4 and
 * 21) share one pattern: refresh the VIP state, then either prompt for the accessibility service
 * and show the feature dialog, or show a VIP upgrade dialog when the server config or the free-use
 * count calls for it. The host is cast to MainStreamFragment in every handled case, so it must be
 * one whenever a click arrives.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.resources.ResIds;
import app.dialog2.AlipayDialog;
import app.dialog2.VipUpgradeDialog;
import app.dialog2.WechatDialog;
import app.dialog2.WechatLoginDialog;
import app.session.ServerConfigManager;
import app.ui.switches.MainStreamFragment;

import com.auto.skip.activities.introduce.AiqiyiAutoFullscreenActivity;
import com.auto.skip.activities.introduce.AlipayQuickPayIntroduceActivity;
import com.auto.skip.activities.introduce.AutoLoginQQActivity;
import com.auto.skip.activities.introduce.AutoLoginWechatActivity;
import com.auto.skip.activities.introduce.AutoQQLookOrgPicActivity;
import com.auto.skip.activities.introduce.AutoQQSendOrgPicActivity;
import com.auto.skip.activities.introduce.AutoVoiceTransTextActivity;
import com.auto.skip.activities.introduce.AutoWechatSendOrgPicActivity;
import com.auto.skip.activities.introduce.TencentVideoAutoFullscreenActivity;
import com.auto.skip.activities.introduce.WechatQuickPayActivity;
import com.auto.skip.activities.introduce.YoukuAutoFullscreenActivity;
import com.suke.widget.SwitchButton;

public final class SettingsSwitchClickListener implements View.OnClickListener {
    // Selects which switch, introduction page or dialog this listener handles
    public final int index;
    /**
     * Held as Object and cast to MainStreamFragment on each click without a type check, so a host
     * of any other type fails with ClassCastException.
     */
    public final Object host;


    /**
     * Stores both values without validation; an index with no matching case is only detected when
     * a click arrives.
     */
    public SettingsSwitchClickListener(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    /**
     * Dispatches on index, and each case returns on its own. An index with no case reaches the
     * default branch.
     */
    @Override
    public final void onClick(View it) {
        // Set by whichever branch of a dialog case completes. Each branch returns early, before
        // assigning, when it cannot build a dialog, so show() is reached only once a dialog has
        // been set.
        Dialog dialog;
        switch (index) {
            case 0:
                // updateVipState is called before any of the host's flags are read, so the branch
                // choice below sees whatever that call refreshes.
                MainStreamFragment.updateVipState((MainStreamFragment)host);
                // When the host's accessibilityEnabled flag is set, the feature dialog is offered
                // directly, skipping the free-use check in the next branch.
                if (((MainStreamFragment)host).accessibilityEnabled) {
                    // The user is prompted first. If the service is still not enabled after the
                    // prompt returns, the click ends with no dialog.
                    MainStreamFragment.promptEnableService((MainStreamFragment)host);
                    if (!((MainStreamFragment)host).isAccessibilityServiceEnabled()) {
                        return;
                    }
                    // The fragment's activity can be null, so the dialog is built only when there
                    // is a non-null activity to attach it to.
                    Activity wechatActivity = ((MainStreamFragment)host).activity;
                    if (wechatActivity == null) {
                        return;
                    }
                    dialog = new WechatDialog(wechatActivity);
                } else if (ServerConfigManager.getInstance().getData().isShowVipWhenFree().contains("t") || ((MainStreamFragment)host).jumpCount >= ((MainStreamFragment)host).freeCountBeforeLogin) {
                    Activity wechatVipActivity = ((MainStreamFragment)host).activity;
                    if (wechatVipActivity == null) {
                        return;
                    }
                    dialog = new VipUpgradeDialog(wechatVipActivity);
                } else {
                    // The free path repeats the prompt-then-check sequence of the first branch and
                    // ends in the same WechatDialog.
                    MainStreamFragment.promptEnableService((MainStreamFragment)host);
                    if (!((MainStreamFragment)host).isAccessibilityServiceEnabled()) {
                        return;
                    }
                    Activity wechatFreeActivity = ((MainStreamFragment)host).activity;
                    if (wechatFreeActivity == null) {
                        return;
                    }
                    dialog = new WechatDialog(wechatFreeActivity);
                }
                // Exactly one of the three branches has assigned dialog by this point, because
                // every failing check returned first.
                dialog.show();
                return;
            case 1:
                ((SwitchButton) ((MainStreamFragment)host).findCachedView(ResIds.sb_aiqiyi_auto_fullscreen)).setChecked(!((SwitchButton) ((MainStreamFragment)host).findCachedView(ResIds.sb_aiqiyi_auto_fullscreen)).isChecked());
                return;
            case 2:
                ((SwitchButton) ((MainStreamFragment)host).findCachedView(ResIds.sb_youku_auto_fullscreen)).setChecked(!((SwitchButton) ((MainStreamFragment)host).findCachedView(ResIds.sb_youku_auto_fullscreen)).isChecked());
                return;
            case 3:
                ((SwitchButton) ((MainStreamFragment)host).findCachedView(ResIds.sb_tencentvideo_auto_fullscreen)).setChecked(!((SwitchButton) ((MainStreamFragment)host).findCachedView(ResIds.sb_tencentvideo_auto_fullscreen)).isChecked());
                return;
            case 4:
                // Same structure as case 0, but the feature dialog is AlipayDialog.
                MainStreamFragment.updateVipState((MainStreamFragment)host);
                if (((MainStreamFragment)host).accessibilityEnabled) {
                    MainStreamFragment.promptEnableService((MainStreamFragment)host);
                    if (!((MainStreamFragment)host).isAccessibilityServiceEnabled()) {
                        return;
                    }
                    Activity alipayActivity = ((MainStreamFragment)host).activity;
                    if (alipayActivity == null) {
                        return;
                    }
                    dialog = new AlipayDialog(alipayActivity);
                } else if (ServerConfigManager.getInstance().getData().isShowVipWhenFree().contains("t") || ((MainStreamFragment)host).jumpCount >= ServerConfigManager.getInstance().getData().getFreeCountBeforeLogin()) {
                    Activity alipayVipActivity = ((MainStreamFragment)host).activity;
                    if (alipayVipActivity == null) {
                        return;
                    }
                    dialog = new VipUpgradeDialog(alipayVipActivity);
                } else {
                    MainStreamFragment.promptEnableService((MainStreamFragment)host);
                    if (!((MainStreamFragment)host).isAccessibilityServiceEnabled()) {
                        return;
                    }
                    Activity alipayFreeActivity = ((MainStreamFragment)host).activity;
                    if (alipayFreeActivity == null) {
                        return;
                    }
                    dialog = new AlipayDialog(alipayFreeActivity);
                }
                dialog.show();
                return;
            case 5:
                ((MainStreamFragment)host).startActivity(new Intent(((MainStreamFragment)host).activity, AiqiyiAutoFullscreenActivity.class));
                return;
            case 6:
                ((MainStreamFragment)host).startActivity(new Intent(((MainStreamFragment)host).activity, YoukuAutoFullscreenActivity.class));
                return;
            case 7:
                ((MainStreamFragment)host).startActivity(new Intent(((MainStreamFragment)host).activity, TencentVideoAutoFullscreenActivity.class));
                return;
            case 8:
                ((MainStreamFragment)host).startActivity(new Intent(((MainStreamFragment)host).activity, AlipayQuickPayIntroduceActivity.class));
                return;
            case 9:
                ((SwitchButton) ((MainStreamFragment)host).findCachedView(ResIds.sb_voice_trans_text)).setChecked(!((SwitchButton) ((MainStreamFragment)host).findCachedView(ResIds.sb_voice_trans_text)).isChecked());
                return;
            case 10:
                ((SwitchButton) ((MainStreamFragment)host).findCachedView(ResIds.sb_auto_wechat_send_org_pic)).setChecked(!((SwitchButton) ((MainStreamFragment)host).findCachedView(ResIds.sb_auto_wechat_send_org_pic)).isChecked());
                return;
            case 11:
                ((SwitchButton) ((MainStreamFragment)host).findCachedView(ResIds.sb_auto_QQ_look_org_pic)).setChecked(!((SwitchButton) ((MainStreamFragment)host).findCachedView(ResIds.sb_auto_QQ_look_org_pic)).isChecked());
                return;
            case 12:
                ((SwitchButton) ((MainStreamFragment)host).findCachedView(ResIds.sb_auto_QQ_send_org_pic)).setChecked(!((SwitchButton) ((MainStreamFragment)host).findCachedView(ResIds.sb_auto_QQ_send_org_pic)).isChecked());
                return;
            case 13:
                ((SwitchButton) ((MainStreamFragment)host).findCachedView(ResIds.sb_auto_login_QQ)).setChecked(!((SwitchButton) ((MainStreamFragment)host).findCachedView(ResIds.sb_auto_login_QQ)).isChecked());
                return;
            case 14:
                ((MainStreamFragment)host).startActivity(new Intent(((MainStreamFragment)host).activity, AutoVoiceTransTextActivity.class));
                return;
            case 15:
                ((MainStreamFragment)host).startActivity(new Intent(((MainStreamFragment)host).activity, AutoWechatSendOrgPicActivity.class));
                return;
            case 16:
                ((MainStreamFragment)host).startActivity(new Intent(((MainStreamFragment)host).activity, AutoLoginWechatActivity.class));
                return;
            case 17:
                ((MainStreamFragment)host).startActivity(new Intent(((MainStreamFragment)host).activity, WechatQuickPayActivity.class));
                return;
            case 18:
                ((MainStreamFragment)host).startActivity(new Intent(((MainStreamFragment)host).activity, AutoQQLookOrgPicActivity.class));
                return;
            case 19:
                ((MainStreamFragment)host).startActivity(new Intent(((MainStreamFragment)host).activity, AutoQQSendOrgPicActivity.class));
                return;
            case 20:
                ((MainStreamFragment)host).startActivity(new Intent(((MainStreamFragment)host).activity, AutoLoginQQActivity.class));
                return;
            case 21:
                // Same structure as case 4, reading the limit from the server config, but both
                // non-VIP branches show WechatLoginDialog.
                MainStreamFragment.updateVipState((MainStreamFragment)host);
                if (((MainStreamFragment)host).accessibilityEnabled) {
                    MainStreamFragment.promptEnableService((MainStreamFragment)host);
                    if (!((MainStreamFragment)host).isAccessibilityServiceEnabled()) {
                        return;
                    }
                    Activity loginActivity = ((MainStreamFragment)host).activity;
                    if (loginActivity == null) {
                        return;
                    }
                    dialog = new WechatLoginDialog(loginActivity);
                } else if (ServerConfigManager.getInstance().getData().isShowVipWhenFree().contains("t") || ((MainStreamFragment)host).jumpCount >= ServerConfigManager.getInstance().getData().getFreeCountBeforeLogin()) {
                    Activity loginVipActivity = ((MainStreamFragment)host).activity;
                    if (loginVipActivity == null) {
                        return;
                    }
                    dialog = new VipUpgradeDialog(loginVipActivity);
                } else {
                    MainStreamFragment.promptEnableService((MainStreamFragment)host);
                    if (!((MainStreamFragment)host).isAccessibilityServiceEnabled()) {
                        return;
                    }
                    Activity loginFreeActivity = ((MainStreamFragment)host).activity;
                    if (loginFreeActivity == null) {
                        return;
                    }
                    dialog = new WechatLoginDialog(loginFreeActivity);
                }
                dialog.show();
                return;
            default:
                // throw null raises a NullPointerException for any index outside the handled
                // cases.
                throw null;
        }

    }
}
