package com.auto.skip.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.provider.Settings;
import android.service.quicksettings.Tile;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.auto.greenskipad.R;
import com.auto.skip.activities.main.MainActivity;
import com.auto.skip.activities.main.MainScreenTest;
import com.auto.skip.activities.touming.TouMing2Activity;
import com.auto.skip.service.rule.RuleSyncManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import java.util.concurrent.atomic.AtomicBoolean;

import app.autoskip.core.ui.PermissionPromptDialog;
import app.cleaner.PrefsStore;
import app.session.ServerConfigManager;
import testing.Host;

/** The skip service on other apps' windows, and the quick-settings tile of the rule float. */
@RunWith(RobolectricTestRunner.class)
public class SkipServiceTest {

    private static final String GAME = "com.example.game";

    @After
    public void tearDown() {
        NewTiaoGuoService.isServiceRunning = false;
        RuleSyncManager.getInstance().stop();
    }

    private static NewTiaoGuoService connect() {
        NewTiaoGuoService service = Robolectric.buildService(NewTiaoGuoService.class).create().get();
        service.onServiceConnected();
        return service;
    }

    /** Puts up a window of pkg whose root holds a clickable node with the text; returns that node. */
    private static AccessibilityNodeInfo window(NewTiaoGuoService service, String pkg, String text) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain(), node = AccessibilityNodeInfo.obtain();
        root.setPackageName(pkg);
        node.setText(text);
        node.setClickable(true);
        shadowOf(root).addChild(node);
        shadowOf(service).setRootInActiveWindow(root);
        return node;
    }

    /** The service sees the app's splash screen come to the front. */
    public static void open(NewTiaoGuoService service, String pkg) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        event.setClassName(pkg + ".SplashActivity");
        service.onAccessibilityEvent(event);
    }

    private static int clicks(AccessibilityNodeInfo node) {
        return shadowOf(node).getPerformedActions().size();
    }

    @Test
    public void clicksTheSkipControlOnceCountsAndTheMainScreenShowsIt() {
        PrefsStore.put("KEY_isStartService", true);
        NewTiaoGuoService service = connect();
        assertTrue(NewTiaoGuoService.isServiceRunning);
        assertEquals(true, PrefsStore.get("KEY_isTiaoGuoServiceRunning", false));
        AccessibilityNodeInfo skip = window(service, GAME, "5 跳过");
        open(service, GAME);
        open(service, GAME);
        assertEquals("[16]", shadowOf(skip).getPerformedActions().toString()); // one ACTION_CLICK
        assertEquals(1, PrefsStore.get("KEY_allJumpCount", 0));
        assertEquals(1, PrefsStore.get("KEY_appJumpCount" + GAME, 0));
        assertEquals("已为您跳过广告", ShadowToast.getTextOfLatestToast());

        ActivityController<MainActivity> main = Host.mainScreen();
        assertEquals("1", ((TextView) main.get().findViewById(R.id.tv_skip_counts_new)).getText().toString());
        assertEquals("为您节省时间: 5 秒", ((TextView) main.get().findViewById(R.id.tv_skip_time)).getText().toString());
        main.pause().stop().destroy();
    }

    @Test
    public void followsTheServerConfigRuleOfTheApp() {
        Host.server();
        AtomicBoolean answered = new AtomicBoolean();
        ServerConfigManager.getInstance().refreshServerConfig(() -> answered.set(true));
        Host.waitFor(answered::get); // the answer is in before the test ends
        Host.waitFor(() -> ServerConfigManager.getInstance().getRules().containsKey("com.example.reader"));
        PrefsStore.put("KEY_isStartService", true);
        NewTiaoGuoService service = connect();
        // com.example.reader's rule is the text ^\s*(\d+\s*[sS秒]?\s*)?跳过
        AccessibilityNodeInfo other = window(service, "com.example.reader", "广告 跳过");
        open(service, "com.example.reader");
        AccessibilityNodeInfo skip = window(service, "com.example.reader", "3秒 跳过");
        open(service, "com.example.reader");
        assertEquals(0, clicks(other));
        assertEquals(1, clicks(skip));
    }

    @Test
    public void doesNothingWhenSwitchedOffForTheAppOrOutOfFreeSkips() {
        NewTiaoGuoService service = connect();
        AccessibilityNodeInfo skip = window(service, GAME, "跳过");
        open(service, GAME);
        PrefsStore.put("KEY_isStartService", true);
        PrefsStore.put("KEY_isJumpApp" + GAME, false);
        open(service, GAME);
        PrefsStore.put("KEY_isJumpApp" + GAME, true);
        PrefsStore.put("KEY_allJumpCount", 1000);
        open(service, GAME);
        assertEquals(0, clicks(skip));
        PrefsStore.put("KEY_isVip", true);
        PrefsStore.put("KEY_isHideSkipRemindWord", true);
        open(service, GAME);
        assertEquals(1, clicks(skip));
        assertEquals(1001, PrefsStore.get("KEY_allJumpCount", 0));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** The service runs and is switched on. */
    private static void running() {
        MainScreenTest.enableInSettings();
        PrefsStore.put("KEY_isStartService", true);
        connect();
    }

    private static View floatView() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) if (v.findViewById(R.id.btn_float_create) != null) return v;
        return null;
    }

    private static boolean floatShown() {
        return floatView() != null;
    }

    @Test
    public void tileAsksForTheServiceThenTheOverlayPermissionThenStartsTheRuleFloatAndStopsIt() {
        Bundle system = new Bundle(); // bound as the system binds it; a plain binder stands in for the system's tile service
        system.putBinder("service", new Binder());
        system.putBinder("token", new Binder());
        CreateRuleTileService tile = Robolectric.buildService(CreateRuleTileService.class, new Intent().putExtras(system)).create().bind().get();
        tile.getQsTile().setState(Tile.STATE_INACTIVE);
        tile.onClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_start_service_go).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertEquals(true, PrefsStore.get("KEY_isStartService", false));

        running();
        tile.onClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionPromptDialog);
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        assertFalse(floatShown());
        ShadowSettings.setCanDrawOverlays(true);
        tile.onClick();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        assertTrue(floatShown());
        // the float closes itself: the tile shows it off, and one tap starts the float again
        floatView().findViewById(R.id.btn_float_close).performClick();
        tile.onStartListening();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        tile.onClick();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        assertTrue(floatShown());
        tile.onClick();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        assertFalse(floatShown());
    }

    @Test
    public void transparentStartScreenStartsTheFloatOrSendsTheUserWhereToGo() {
        TouMing2Activity off = Robolectric.buildActivity(TouMing2Activity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(off).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先开启服务", ShadowToast.getTextOfLatestToast());
        assertTrue(off.isFinishing());

        running();
        TouMing2Activity noOverlay = Robolectric.buildActivity(TouMing2Activity.class).setup().get();
        Intent overlay = shadowOf(noOverlay).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals("package:com.auto.greenskipad", overlay.getDataString());
        assertFalse(floatShown());

        ShadowSettings.setCanDrawOverlays(true);
        TouMing2Activity on = Robolectric.buildActivity(TouMing2Activity.class).setup().get();
        assertTrue(on.isFinishing() && floatShown());
    }
}
