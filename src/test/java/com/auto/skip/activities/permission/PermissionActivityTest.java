package com.auto.skip.activities.permission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.auto.greenskipad.R;
import com.auto.skip.MyService;
import com.auto.skip.bean.ClearCacheBean;
import com.auto.skip.service.NewTiaoGuoService;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.PrefsStore;
import testing.Host;
import testing.PhoneApps;

/** The permission settings screen: brand rows, service card, app list and restore, the two switches, the course rows. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final String brand = Build.BRAND;

    @After
    public void restore() {
        ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
        NewTiaoGuoService.isServiceRunning = false;
    }

    private static PermissionActivity open() {
        return Robolectric.buildActivity(PermissionActivity.class).setup().get();
    }

    /** Clicks the view and names the screen it opened: its class, else its action and data. */
    private static String click(PermissionActivity screen, int id) {
        screen.findViewById(id).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    private static String text(PermissionActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheAppsByCountWithTheirSkipSwitchesAndRestoresDefaultsForEach() {
        PhoneApps.installSome();
        PermissionActivity screen = open();
        Host.waitFor(() -> screen.findViewById(R.id.pb_appList).getVisibility() == View.GONE);
        List<String> listed = new ArrayList<>();
        for (ClearCacheBean bean : screen.getClearCacheBeans()) {
            listed.add(bean.getPackagename());
        }
        // user apps and the configured system app, most skipped first; com.android.phone is not configured
        assertEquals(List.of("com.example.video", "com.example.maps", "com.android.settings"), listed.subList(0, 3));
        assertFalse(listed.contains("com.android.phone"));

        PhoneApps.settle();
        RecyclerView rows = screen.findViewById(R.id.rv_appList);
        assertEquals(listed.size(), rows.getAdapter().getItemCount());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("视频播放器 已跳过9次", ((TextView) first.findViewById(R.id.tv_app_name)).getText() + " "
                + ((TextView) first.findViewById(R.id.tv_skip_times)).getText());
        SwitchButton skip = first.findViewById(R.id.sb_is_skip);
        assertTrue(skip.isChecked());
        skip.toggle(); // as a tap does: the service no longer skips in this app
        PhoneApps.settle();
        assertEquals(false, PrefsStore.get("KEY_isJumpAppcom.example.video", true));

        screen.findViewById(R.id.tv_reset).performClick();
        for (String pkg : listed) {
            assertEquals(true, PrefsStore.get("KEY_isJumpApp" + pkg, false));
        }
        assertEquals("已恢复默认", ShadowToast.getTextOfLatestToast());
        PhoneApps.settle();
        assertTrue(((SwitchButton) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sb_is_skip)).isChecked());
    }

    @Test
    public void powerAndAutoStartRowsFollowTheBrand() {
        String battery = "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS package:com.auto.greenskipad";
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Xiaomi");
        PermissionActivity xiaomi = open();
        assertEquals(View.GONE, xiaomi.findViewById(R.id.ll_power).getVisibility());
        assertEquals(battery, click(xiaomi, R.id.ll_high_power));
        // (the host resolves any named screen, so this is the first vendor auto-start page)
        assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity", click(xiaomi, R.id.ll_autoStart));

        ReflectionHelpers.setStaticField(Build.class, "BRAND", "OPPO");
        PermissionActivity oppo = open();
        assertEquals(View.VISIBLE, oppo.findViewById(R.id.ll_power).getVisibility());
        assertEquals("android.settings.SETTINGS null", click(oppo, R.id.ll_high_power));
        assertEquals("android.settings.SETTINGS null", click(oppo, R.id.ll_autoStart));
        assertEquals(battery, click(oppo, R.id.ll_power));

        ReflectionHelpers.setStaticField(Build.class, "BRAND", "samsung");
        assertEquals(View.GONE, open().findViewById(R.id.ll_high_power).getVisibility());
    }

    @Test
    public void serviceCardShowsAbnormalThenNormalWithTheOneTimeCover() {
        PermissionActivity off = open();
        assertEquals("运行服务检测异常 查看帮助 去授权", text(off, R.id.tv_detection) + " " + text(off, R.id.tv_detection_result) + " " + text(off, R.id.tv_use_power));
        assertEquals(View.GONE, off.findViewById(R.id.rl_permission_setting_cover).getVisibility());
        assertEquals("com.auto.skip.activities.detection.DetectionActivity", click(off, R.id.ll_detection));

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, NewTiaoGuoService.class).flattenToString());
        NewTiaoGuoService.isServiceRunning = true;
        PrefsStore.put("KEY_isStartService", true);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        PermissionActivity on = open();
        assertEquals("运行服务检测 正常 已授权", text(on, R.id.tv_detection) + " " + text(on, R.id.tv_detection_result) + " " + text(on, R.id.tv_use_power));
        // the first normal check shows the auto-start cover, once
        assertEquals(View.VISIBLE, on.findViewById(R.id.rl_permission_setting_cover).getVisibility());
        assertEquals("com.auto.skip.activities.course.AutoStartCourseActivity", click(on, R.id.iv_autoStart_cover));
        on.findViewById(R.id.ll_autoStart_cover).performClick();
        assertEquals(View.GONE, on.findViewById(R.id.rl_permission_setting_cover).getVisibility());
        assertEquals(View.GONE, open().findViewById(R.id.rl_permission_setting_cover).getVisibility());
    }

    @Test
    public void hideFromRecentsSwitchIsStoredAndAppliedWhenTheScreenStops() {
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf(app.getSystemService(ActivityManager.class)).setAppTasks(List.of(task));
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        controller.get().findViewById(R.id.ll_yincang_renwulan).performClick();
        PhoneApps.settle();
        assertEquals(true, PrefsStore.get("KEY_isYinCangRenWuLan", false));
        assertFalse(shadowOf(task).isExcludedFromRecents());
        // the app's last screen stops: App hides the task from the recents list
        controller.pause().stop();
        assertTrue(shadowOf(task).isExcludedFromRecents());
    }

    @Test
    public void foregroundNotificationSwitchStartsAndStopsMyService() {
        PermissionActivity screen = open();
        screen.findViewById(R.id.ll_start_foregroundservice).performClick();
        PhoneApps.settle();
        assertEquals(true, PrefsStore.get("KEY_isStartForegroundService", false));
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(((SwitchButton) open().findViewById(R.id.sb_start_foregroundservice)).isChecked());

        screen.findViewById(R.id.ll_start_foregroundservice).performClick();
        PhoneApps.settle();
        assertEquals(false, PrefsStore.get("KEY_isStartForegroundService", true));
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void courseAndSettingsRowsOpenTheirScreens() {
        PermissionActivity screen = open();
        int[] rows = {R.id.tierNineId, R.id.tierEightId, R.id.tierTenId, R.id.tv_seeCourse, R.id.iv_autoStart, R.id.rl_lock, R.id.iv_search};
        String[] targets = {"course.HighPower", "introduce.YinCangRenwulan", "introduce.StartForegroundServiceCourse",
                "course.MobileBrand", "course.AutoStartCourse", "course.LockCourse", "search.SearchApps"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals("com.auto.skip.activities." + targets[i] + "Activity", click(screen, rows[i]));
        }
        screen.findViewById(R.id.iv_back_to_start).performClick();
        assertTrue(screen.isFinishing());
    }
}
