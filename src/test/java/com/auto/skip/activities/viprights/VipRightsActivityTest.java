package com.auto.skip.activities.viprights;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.auto.greenskipad.R;
import com.auto.skip.activities.touming.TouMingActivity;
import com.auto.skip.service.NewTiaoGuoService;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.TreeMap;

import app.cleaner.PrefsStore;
import app.cleaner.ShortcutHelper;
import app.dialog2.*;
import app.session.UserSession;
import app.ui.switches.MainStreamFragment;
import testing.PhoneApps;

/** 增值权益: the tabs over the pager, and the main tab's rows with their dialogs and switches. */
@RunWith(RobolectricTestRunner.class)
public class VipRightsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restore() {
        // The session and the shortcut beans are shared singletons; without clearing them, VIP or
        // shortcut state leaks into the next test.
        UserSession.getInstance().clear();
        ShortcutHelper.INSTANCE.getShortcutBeans().clear();
    }

    /**
     * The main tab is found by type, so it does not depend on the pager's page order.
     */
    private static MainStreamFragment mainTab() {
        VipRightsActivity screen = Robolectric.buildActivity(VipRightsActivity.class).setup().get();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainStreamFragment) {
                return (MainStreamFragment) f;
            }
        }
        throw new AssertionError("no main tab");
    }

    private void serviceEnabled() {
        // Writing the service's flattened component name into the enabled accessibility services
        // setting makes it count as turned on.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, NewTiaoGuoService.class).flattenToString());
    }

    /** Clicks a view of the main tab; the dialog it shows, or null. */
    private static Dialog click(MainStreamFragment tab, int id) {
        // Comparing with the dialog shown before the click means a click that opens nothing
        // returns null, not an older dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        tab.findCachedView(id).performClick();
        PhoneApps.settle();
        Dialog shown = ShadowDialog.getLatestDialog();
        return shown != before && shown.isShowing() ? shown : null;
    }

    /** Flips a switch as a tap does. */
    private static void tap(Dialog dialog, int id) {
        ((SwitchButton) dialog.findViewById(id)).toggle();
        PhoneApps.settle();
    }

    /** The published shortcuts: id, label and target. */
    private Map<String, String> shortcuts() {
        // A TreeMap sorts the shortcuts by id, so the string comparisons below are stable.
        Map<String, String> all = new TreeMap<>();
        for (ShortcutInfo info : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            Intent intent = info.getIntent();
            // A shortcut shows its target class when its intent names a component, and its data
            // otherwise.
            all.put(info.getId(), info.getShortLabel() + " " + (intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getData()));
        }
        return all;
    }

    @Test
    public void tabsAndPagerStayInStepBothWays() {
        VipRightsActivity screen = Robolectric.buildActivity(VipRightsActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        TextView hot = screen.findViewById(R.id.tv_hot), special = screen.findViewById(R.id.tv_special), main = screen.findViewById(R.id.tv_main);
        // A selected tab is a quarter of the screen wide; the others return to -2, WRAP_CONTENT.
        int quarter = screen.getResources().getDisplayMetrics().widthPixels / 4;
        // The screen opens on page 2, the main tab.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.isSelected() && !hot.isSelected() && !special.isSelected());

        hot.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(hot.isSelected() && !main.isSelected());
        assertEquals(quarter, hot.getLayoutParams().width);
        assertEquals(-2, main.getLayoutParams().width);
        // a swipe to another page marks its tab
        pager.setCurrentItem(1);
        assertTrue(special.isSelected() && !hot.isSelected() && !main.isSelected());
        assertEquals(quarter, special.getLayoutParams().width);
        assertEquals(-2, hot.getLayoutParams().width);

        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wechatAndAlipayDialogsAddAndRemoveTheirShortcuts() {
        serviceEnabled();
        MainStreamFragment tab = mainTab();
        Dialog wechat = click(tab, R.id.ll_wechat_quick);
        assertTrue(wechat instanceof WechatDialog);
        tap(wechat, R.id.sb_wechat_scan);
        assertEquals("微信扫一扫长按快捷方式添加成功", ShadowToast.getTextOfLatestToast());
        tap(wechat, R.id.sb_wechat_pay);
        // The scan shortcut targets WeChat's LauncherUI directly; the pay shortcut goes through
        // TouMingActivity.
        assertEquals("{idd7=微信扫一扫 com.tencent.mm.ui.LauncherUI, idd8=微信付款 " + TouMingActivity.class.getName() + "}", shortcuts().toString());
        tap(wechat, R.id.sb_wechat_scan);
        // Turning scan off removes only idd7.
        assertEquals("[idd8]", shortcuts().keySet().toString());
        assertEquals(false, PrefsStore.get("KEY_isOpenWechatScanLongClick", true));
        assertEquals(true, PrefsStore.get("KEY_isOpenWechatPayLongClick", false));
        wechat.findViewById(R.id.iv_close_wechat_dialog).performClick();
        // shown again with the stored choice
        assertTrue(((SwitchButton) click(tab, R.id.ll_wechat_quick).findViewById(R.id.sb_wechat_pay)).isChecked());

        // the app runs again in a new process: the WeChat pay shortcut stays when an Alipay one is added
        ShortcutHelper.INSTANCE.getShortcutBeans().clear();
        Dialog alipay = click(tab, R.id.ll_alipay_quick);
        assertTrue(alipay instanceof AlipayDialog);
        tap(alipay, R.id.sb_alipay_scan);
        tap(alipay, R.id.sb_alipay_pay);
        // The WeChat pay shortcut idd8 survives beside the two Alipay ones even though the beans
        // list was emptied.
        assertEquals("[idd3, idd4, idd8]", shortcuts().keySet().toString());
        assertEquals(true, PrefsStore.get("KEY_isOpenAlipayPayLongClick", false));
        tap(alipay, R.id.sb_alipay_scan);
        assertEquals("[idd4, idd8]", shortcuts().keySet().toString());
        // The Alipay scan switch is stored under KEY_isOpenAlipayLongClick, with no "Scan" in the
        // key.
        assertEquals(false, PrefsStore.get("KEY_isOpenAlipayLongClick", true));
    }

    @Test
    public void featureRowsAndTheVoiceSwitchAskForVipOrTheServiceFirst() {
        PrefsStore.put("KEY_allJumpCount", 10000);
        MainStreamFragment tab = mainTab();
        // the free count is used: the rows offer VIP and the voice switch is turned back
        assertTrue(click(tab, R.id.ll_wechat_login) instanceof VipUpgradeDialog);
        SwitchButton voice = (SwitchButton) tab.findCachedView(R.id.sb_voice_trans_text);
        assertTrue(click(tab, R.id.ll_voice_trans_text) instanceof VipUpgradeDialog);
        assertFalse(voice.isChecked());
        // a VIP with the service off is asked to turn it on
        UserSession.getInstance().updateSession("token", "u", "1", "", true, Long.MAX_VALUE);
        assertTrue(click(tab, R.id.ll_alipay_quick) instanceof StartServiceDialog);
        assertTrue(click(tab, R.id.ll_voice_trans_text) instanceof StartServiceDialog);
        // A refused voice switch stays off and stores nothing.
        assertFalse(voice.isChecked());
        assertEquals(false, PrefsStore.get("KEY_isVoiceTransText", false));

        serviceEnabled();
        Dialog login = click(tab, R.id.ll_wechat_login);
        assertTrue(login instanceof WechatLoginDialog);
        tap(login, R.id.sb_auto_login_wechat);
        tap(login, R.id.sb_auto_sync_msg_wechat);
        assertEquals(true, PrefsStore.get("KEY_isAutoLoginWechat", false));
        assertEquals(true, PrefsStore.get("KEY_isAutoSyncMsgWechat", false));
        // A VIP with the service on gets no dialog; the voice row toggles its switch directly.
        assertEquals(null, click(tab, R.id.ll_voice_trans_text));
        assertTrue(voice.isChecked());
        assertEquals(true, PrefsStore.get("KEY_isVoiceTransText", false));
    }

    @Test
    public void otherSwitchesToggleAndIntroductionsOpen() {
        MainStreamFragment tab = mainTab();
        // Each name maps to an ll_ row id and an sb_ switch id; clicking a row must turn its
        // switch on from off.
        for (String row : new String[] {"aiqiyi_auto_fullscreen", "youku_auto_fullscreen", "tencentvideo_auto_fullscreen",
                "auto_wechat_send_org_pic", "auto_QQ_look_org_pic", "auto_QQ_send_org_pic", "auto_login_QQ"}) {
            click(tab, app.getResources().getIdentifier("ll_" + row, "id", app.getPackageName()));
            assertTrue(row, ((SwitchButton) tab.findCachedView(app.getResources().getIdentifier("sb_" + row, "id", app.getPackageName()))).isChecked());
        }
        // intros and pages are parallel arrays: entry i of one goes with entry i of the other, so
        // both change together.
        int[] intros = {R.id.iv_aiqiyi_intro, R.id.iv_youku_intro, R.id.iv_tencentvideo_intro, R.id.iv_alipay_quick_intro, R.id.iv_voice_trans_intro,
                R.id.iv_wechat_send_org_pic_intro, R.id.iv_wechat_login_intro, R.id.iv_wechat_quick_intro, R.id.iv_QQ_look_org_pic_intro,
                R.id.iv_QQ_send_org_pic_intro, R.id.iv_auto_login_QQ_intro};
        String[] pages = {"AiqiyiAutoFullscreen", "YoukuAutoFullscreen", "TencentVideoAutoFullscreen", "AlipayQuickPayIntroduce",
                "AutoVoiceTransText", "AutoWechatSendOrgPic", "AutoLoginWechat", "WechatQuickPay", "AutoQQLookOrgPic", "AutoQQSendOrgPic", "AutoLoginQQ"};
        for (int i = 0; i < intros.length; i++) {
            click(tab, intros[i]);
            assertEquals("com.auto.skip.activities.introduce." + pages[i] + "Activity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void skipWordDialogSavesATypedWordRefusesAnEmptyOneAndKeepsTheHint() {
        MainStreamFragment tab = mainTab();
        Dialog dialog = click(tab, R.id.ll_skip_remind_word);
        assertTrue(dialog instanceof SkipWordDialog);
        EditText word = dialog.findViewById(R.id.et_alter_word);
        // With no stored word, the hint shows the default prompt.
        assertEquals("已为您跳过广告", word.getHint().toString());
        // The edit row stays hidden until tv_alter_word is tapped.
        dialog.findViewById(R.id.tv_alter_word).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_alter_word).getVisibility());
        word.setText("广告没了");
        dialog.findViewById(R.id.btn_save_word).performClick();
        assertEquals("广告没了", PrefsStore.get("KEY_skipRemindWord", ""));
        dialog.findViewById(R.id.iv_close_skip_word_dialog).performClick();

        // nothing typed: the hint, the stored word, is kept
        Dialog again = click(tab, R.id.ll_skip_remind_word);
        assertEquals("广告没了", ((EditText) again.findViewById(R.id.et_alter_word)).getHint().toString());
        // Saving with nothing typed keeps the stored word, shown as the hint.
        again.findViewById(R.id.btn_save_word).performClick();
        assertEquals("广告没了", PrefsStore.get("KEY_skipRemindWord", ""));
        // no word at all is refused
        PrefsStore.put("KEY_skipRemindWord", "");
        // With an empty stored word and nothing typed, save is refused with a toast.
        click(tab, R.id.ll_skip_remind_word).findViewById(R.id.btn_save_word).performClick();
        assertEquals("跳过提示语不能为空", ShadowToast.getTextOfLatestToast());

        ((SwitchButton) tab.findCachedView(R.id.sb_hide_skip_remind_word)).toggle();
        PhoneApps.settle();
        assertEquals(true, PrefsStore.get("KEY_isHideSkipRemindWord", false));
    }

    @Test
    public void wechatPayShortcutOpensWechatsPaymentCodeOrSaysToInstallIt() {
        TouMingActivity shortcut = Robolectric.buildActivity(TouMingActivity.class).setup().get();
        // The shortcut starts WeChat with the offline wallet launch type, then closes itself.
        assertEquals("launch_type_offline_wallet", shadowOf(shortcut).getNextStartedActivity().getStringExtra("LauncherUI.Shortcut.LaunchType"));
        assertTrue(shortcut.isFinishing());
        // checkActivities(true) makes starting an unresolvable activity fail, as when WeChat is
        // absent; the screen still finishes and asks to install it.
        shadowOf(app).checkActivities(true);
        assertTrue(Robolectric.buildActivity(TouMingActivity.class).setup().get().isFinishing());
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }
}
