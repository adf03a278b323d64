package com.auto.skip.service.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.auto.greenskipad.R;
import com.auto.skip.activities.rule.RuleScreensTest;
import com.auto.skip.activities.rule.rule_app_detail.RuleAppDetailActivity;
import com.auto.skip.activities.touming.TouMing2Activity;
import com.auto.skip.service.NewTiaoGuoService;
import com.auto.skip.service.SkipServiceTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;

import app.cleaner.PrefsStore;
import testing.Host;

/** The rule float: started through TouMing2Activity, it creates the rule of the app in front, or is closed. */
@RunWith(RobolectricTestRunner.class)
public class RuleSyncManagerTest {

    @Before
    public void noAppInFront() throws ReflectiveOperationException {
        Field target = RuleSyncManager.class.getDeclaredField("targetPackage");
        target.setAccessible(true);
        target.set(RuleSyncManager.getInstance(), null);
    }

    @After
    public void tearDown() {
        NewTiaoGuoService.isServiceRunning = false;
        RuleSyncManager.getInstance().stop();
    }

    private static View ruleFloat() {
        ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view.findViewById(R.id.btn_float_create) != null) return view;
        }
        return null;
    }

    @Test
    public void floatCreatesTheRuleOfTheAppInFrontAndOpensItsScreenOrIsClosed() {
        Application app = RuntimeEnvironment.getApplication();
        RuleScreensTest.install("com.example.video", "视频示例");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, NewTiaoGuoService.class).flattenToString());
        NewTiaoGuoService.isServiceRunning = true;
        PrefsStore.put("KEY_isStartService", true);
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(TouMing2Activity.class).setup();
        View shown = ruleFloat();
        shown.findViewById(R.id.btn_float_create).performClick();
        assertEquals("请先打开要创建规则的应用", ShadowToast.getTextOfLatestToast());

        NewTiaoGuoService service = Robolectric.buildService(NewTiaoGuoService.class).create().get();
        SkipServiceTest.open(service, "com.example.video");
        SkipServiceTest.open(service, "com.android.systemui"); // no app the user opens: the video app stays the one in front
        shown.findViewById(R.id.btn_float_create).performClick();
        assertNull(ruleFloat());
        assertEquals("com.example.video", RuleSyncManager.getInstance().getRules().get(0).appPackageName);
        Intent opened = shadowOf(app).getNextStartedActivity();
        RuleAppDetailActivity screen = Robolectric.buildActivity(RuleAppDetailActivity.class, opened).setup().get();
        assertEquals("视频示例", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        TextView state = screen.findViewById(R.id.tv_app_state);
        Host.waitFor(() -> state.getText().length() > 0);
        assertEquals("我的规则：视频示例规则\n已为您跳过0次", state.getText().toString());

        RuleSyncManager.getInstance().start();
        ruleFloat().findViewById(R.id.btn_float_close).performClick();
        assertNull(ruleFloat());
    }
}
