package app.ui.switches;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.auto.greenskipad.R;
import com.auto.skip.service.NewTiaoGuoService;
import com.suke.widget.SwitchButton;

import java.util.HashMap;

import app.cleaner.PrefsStore;
import app.dialog2.HideRemindSwitchListener;
import app.dialog2.SkipWordDialog;
import app.dialog2.StartServiceDialog;
import app.session.ServerConfigManager;
import app.session.UserSession;
import unnamed.SettingsSwitchClickListener;

/**
 * 主流: the page of VipRightsActivity's main tab, the feature rows of the mainstream apps. A row
 * opens its dialog or toggles its switch and its "?" opens the feature's introduction
 * (SettingsSwitchClickListener, indexes 0-21); the voice switch goes through
 * VoiceTransSwitchListener; the skip-word rows edit and hide the toast the service shows.
 */
public final class MainStreamFragment extends Fragment {
    /**
     * Whether the user is VIP (set by updateVipState). The listeners let a VIP past the
     * free-count and isShowVipWhenFree checks; the name is the one they use.
     */
    public boolean accessibilityEnabled;
    /** The hosting activity while attached, else null. */
    public Activity activity;
    /** Skips made so far (KEY_allJumpCount) and the free limit for a user who is not VIP. */
    public int jumpCount;
    public int freeCountBeforeLogin;
    private final HashMap<Integer, View> viewCache = new HashMap<>();

    /** Row id, index of SettingsSwitchClickListener for a click on it. */
    private static final int[][] ROWS = {
            {R.id.ll_wechat_quick, 0}, {R.id.ll_aiqiyi_auto_fullscreen, 1}, {R.id.ll_youku_auto_fullscreen, 2},
            {R.id.ll_tencentvideo_auto_fullscreen, 3}, {R.id.ll_alipay_quick, 4}, {R.id.iv_aiqiyi_intro, 5},
            {R.id.iv_youku_intro, 6}, {R.id.iv_tencentvideo_intro, 7}, {R.id.iv_alipay_quick_intro, 8},
            {R.id.ll_voice_trans_text, 9}, {R.id.ll_auto_wechat_send_org_pic, 10}, {R.id.ll_auto_QQ_look_org_pic, 11},
            {R.id.ll_auto_QQ_send_org_pic, 12}, {R.id.ll_auto_login_QQ, 13}, {R.id.iv_voice_trans_intro, 14},
            {R.id.iv_wechat_send_org_pic_intro, 15}, {R.id.iv_wechat_login_intro, 16}, {R.id.iv_wechat_quick_intro, 17},
            {R.id.iv_QQ_look_org_pic_intro, 18}, {R.id.iv_QQ_send_org_pic_intro, 19}, {R.id.iv_auto_login_QQ_intro, 20},
            {R.id.ll_wechat_login, 21}
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_stream, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateVipState(this);
        for (int[] row : ROWS) {
            findCachedView(row[0]).setOnClickListener(new SettingsSwitchClickListener(row[1], this));
        }
        SwitchButton voiceTrans = (SwitchButton) findCachedView(R.id.sb_voice_trans_text);
        showStoredState(voiceTrans, "KEY_isVoiceTransText");
        voiceTrans.setOnCheckedChangeListener(new VoiceTransSwitchListener(this));
        SwitchButton hideRemind = (SwitchButton) findCachedView(R.id.sb_hide_skip_remind_word);
        showStoredState(hideRemind, "KEY_isHideSkipRemindWord");
        hideRemind.setOnCheckedChangeListener(HideRemindSwitchListener.INSTANCE);
        findCachedView(R.id.ll_skip_remind_word).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    new SkipWordDialog(activity).show();
                }
            }
        });
    }

    /**
     * Shows a stored state without the switch animation: an animated setChecked reports the change
     * when the animation ends, which would reach the listener set just after.
     */
    public static void showStoredState(SwitchButton switchButton, String key) {
        switchButton.setEnableEffect(false);
        switchButton.setChecked((boolean) PrefsStore.get(key, false));
        switchButton.setEnableEffect(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /** Reads the VIP state, the skips made and the free limit anew before a feature is turned on. */
    public static void updateVipState(MainStreamFragment fragment) {
        fragment.accessibilityEnabled = UserSession.getInstance().isVip();
        fragment.jumpCount = (int) PrefsStore.get("KEY_allJumpCount", 0);
        fragment.freeCountBeforeLogin = ServerConfigManager.getInstance().getData().getFreeCountBeforeLogin();
    }

    /**
     * The features work through the accessibility service: while it is not enabled, asks the user
     * to enable it and opens the accessibility settings on "去开启". Does not wait for the user.
     */
    public static void promptEnableService(final MainStreamFragment fragment) {
        final Activity activity = fragment.activity;
        if (activity == null || fragment.isAccessibilityServiceEnabled()) {
            return;
        }
        new StartServiceDialog(activity, new StartServiceDialog.StartServiceListener() {
            @Override
            public void onGo() {
                activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
            }

            @Override
            public void onCancel() {
                // Nothing to undo: the callers see the service still off and turn nothing on.
            }
        }).show();
    }

    /** Whether NewTiaoGuoService is among the accessibility services enabled in the system settings. */
    public boolean isAccessibilityServiceEnabled() {
        Context context = activity != null ? activity : getContext();
        if (context == null) {
            return false;
        }
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        ComponentName service = new ComponentName(context, NewTiaoGuoService.class);
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabled);
        while (splitter.hasNext()) {
            if (service.equals(ComponentName.unflattenFromString(splitter.next()))) {
                return true;
            }
        }
        return false;
    }
}
