package com.auto.skip.activities.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.auto.greenskipad.R;
import com.auto.greenskipad.wxapi.WeChat;
import com.auto.skip.activities.detection.DetectionActivity;
import com.auto.skip.dialog.Cover3Dialog;
import com.auto.skip.service.NewTiaoGuoService;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.TimeUnit;

import app.cleaner.PrefsStore;
import app.dialog.RestartAssistDialog;
import app.dialog2.*;
import app.session.ServerConfigManager;
import app.session.UserSession;
import testing.Host;

/** The main screen: its service switch and cover switch, and the dialogs it opens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final List<ActivityController<MainActivity>> screens = new ArrayList<>();
    private String[] tryApps;

    @After
    public void tearDown() {
        for (ActivityController<MainActivity> c : screens) c.pause().stop().destroy(); // off the EventBus
        NewTiaoGuoService.isServiceRunning = false;
        UserSession.getInstance().clear();
        if (tryApps != null) ServerConfigManager.getInstance().setTryApps(tryApps);
    }

    public static void enableInSettings() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(RuntimeEnvironment.getApplication(), NewTiaoGuoService.class).flattenToString());
    }

    /** A finger's tap; the switch's animation then runs to its end, where it reports the change. */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void assertSettingsOpened(android.app.Activity from) {
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(from).getNextStartedActivity().getAction());
    }

    /** The last shown dialog of the type, else null (the update dialog comes in between when the config arrives). */
    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T shown(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d)) found = (T) d;
        return found;
    }

    private MainActivity start() {
        screens.add(Host.mainScreen());
        return screens.get(screens.size() - 1).get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void switchOnWhileServiceIsOffPromptsGoOpensSettingsCancelTurnsItOff() {
        MainActivity main = start();
        SwitchButton sw = main.findViewById(R.id.sb_start_service_new);
        tap(sw);
        StartServiceDialog prompt = shown(StartServiceDialog.class);
        prompt.findViewById(R.id.btn_start_service_cancel).performClick();
        idle();
        assertFalse(prompt.isShowing() || sw.isChecked());
        assertEquals(false, PrefsStore.get("KEY_isStartService", true));

        tap(sw);
        shown(StartServiceDialog.class).findViewById(R.id.btn_start_service_go).performClick();
        assertSettingsOpened(main);
        assertEquals(true, PrefsStore.get("KEY_isStartService", false));
    }

    @Test
    public void switchOnWhileServiceRunsIsSavedAndShownAndOffIsSaved() {
        enableInSettings();
        NewTiaoGuoService.isServiceRunning = true;
        MainActivity main = start();
        tap(main.findViewById(R.id.sb_start_service_new));
        assertEquals("已开启服务", text(main, R.id.tv_start_service_new));
        assertEquals(true, PrefsStore.get("KEY_isStartService", false));
        tap(main.findViewById(R.id.sb_start_service_new));
        assertEquals("请开启服务", text(main, R.id.tv_start_service_new));
        assertEquals(false, PrefsStore.get("KEY_isStartService", true));
    }

    @Test
    public void coverSwitchCancelTurnsItOffAndOnOpensTheTryAppsDialogUntilTheTryCountIsUsed() {
        Host.server();
        PackageInfo video = new PackageInfo();
        video.packageName = "com.example.video";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(video);
        MainActivity main = start(); // with the server up, the start waits for its config
        tryApps = ServerConfigManager.getInstance().getTryApps();
        ServerConfigManager.getInstance().setTryApps(new String[]{"com.example.video", "com.example.absent"});
        main.findViewById(R.id.rl_cover).setVisibility(View.VISIBLE);
        SwitchButton cover = main.findViewById(R.id.sb_start_service_new_cover);
        tap(cover);
        shown(StartServiceDialog.class).findViewById(R.id.btn_start_service_cancel).performClick();
        idle();
        assertFalse(cover.isChecked());

        enableInSettings();
        NewTiaoGuoService.isServiceRunning = true;
        tap(cover);
        Cover3Dialog covers = shown(Cover3Dialog.class);
        assertEquals(View.GONE, main.findViewById(R.id.rl_cover).getVisibility());
        assertEquals("点击下面APP体验3次跳过功能", ((TextView) covers.findViewById(R.id.try_counts_all)).getText());
        assertEquals(1, ((RecyclerView) covers.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals(true, PrefsStore.get("KEY_isShowedCover3", false));

        PrefsStore.put("KEY_allJumpCount", 3); // the try count is used: back on the main screen, it closes
        screens.get(0).pause().resume();
        assertFalse(covers.isShowing());
    }

    @Test
    public void permissionCoverShowsUntilTappedThenStaysGoneAfterReturnAndRestart() {
        enableInSettings();
        NewTiaoGuoService.isServiceRunning = true;
        PrefsStore.put("KEY_isStartService", true);
        MainActivity main = start();
        View cover = main.findViewById(R.id.rl_permission_setting_cover);
        assertEquals(View.VISIBLE, cover.getVisibility());
        cover.performClick();
        assertEquals(DetectionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        screens.get(0).pause().stop().restart().resume();
        assertEquals(View.GONE, cover.getVisibility());
        assertEquals(View.GONE, start().findViewById(R.id.rl_permission_setting_cover).getVisibility());
    }

    @Test
    public void warmCountsDialogWhenTheFreeCountIsUsedLeadsToLogin() {
        PrefsStore.put("KEY_allJumpCount", 50);
        MainActivity main = start();
        WarmCountsDialog warm = shown(WarmCountsDialog.class);
        warm.findViewById(R.id.btn_start_server).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals("com.auto.skip.activities.login.LoginWechatActivity", login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("type", 0));
        assertFalse(warm.isShowing());
    }

    @Test
    public void restartAssistWhenEnabledButNotRunning() {
        enableInSettings();
        MainActivity main = start();
        shown(RestartAssistDialog.class).findViewById(R.id.btn_restart_go).performClick();
        assertSettingsOpened(main);
    }

    @Test
    public void useRemindWhenTheServiceStoppedItsButtonOpensThePrompt() {
        PrefsStore.put("KEY_isTiaoGuoServiceRunning", true);
        start();
        shown(UseRemindDialog.class).findViewById(R.id.btn_start_server).performClick();
        idle();
        assertTrue(shown(StartServiceDialog.class).isShowing());
    }

    @Test
    public void testReportOpensTheDetectionScreenWithTheServiceStateAndTheWayToSettings() {
        enableInSettings();
        NewTiaoGuoService.isServiceRunning = true;
        MainActivity main = start();
        main.findViewById(R.id.btn_test_report).performClick();
        Intent report = shadowOf(main).getNextStartedActivity();
        DetectionActivity fault = Robolectric.buildActivity(DetectionActivity.class, report).setup().get();
        assertEquals("服务异常修复小助手！", text(fault, R.id.tv_ok));
        fault.findViewById(R.id.btn_accessibility).performClick();
        shown(StartServiceDialog.class).findViewById(R.id.btn_start_service_go).performClick();
        assertSettingsOpened(fault);
        fault.findViewById(R.id.iv_back_in_detection).performClick();
        assertTrue(fault.isFinishing());

        PrefsStore.put("KEY_isStartService", true);
        DetectionActivity ok = Robolectric.buildActivity(DetectionActivity.class, report).setup().get();
        assertEquals("恭喜你  服务检测正常", text(ok, R.id.tv_ok));
    }

    @Test
    public void checkInInfoIsFetchedForALoggedInUser() throws Exception {
        WeChat.login("main-screen"); // a user new to the server: not checked in today
        MainActivity main = start();
        Field canCheckIn = MainActivity.class.getDeclaredField("canCheckIn"); // what the answer sets
        canCheckIn.setAccessible(true);
        Host.waitFor(() -> {
            try { return canCheckIn.getBoolean(main); } catch (IllegalAccessException e) { throw new AssertionError(e); }
        });
    }
}
