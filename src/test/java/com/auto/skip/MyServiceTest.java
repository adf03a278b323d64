package com.auto.skip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.widget.EditText;

import com.auto.greenskipad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.cleaner.PrefsStore;
import app.dialog2.NotificationEditDialog;

/** The notification service: started with the app when its preference is set, and its edit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {

    private static Notification run(Intent started) {
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());
        MyService service = Robolectric.buildService(MyService.class, started).create().startCommand(0, 1).get();
        return shadowOf(service).getLastForegroundNotification();
    }

    @Test
    public void startsWithTheAppWhenSetShowingTheStoredTitleAndText() {
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate(); // preference unset: the app starts no service
        assertNull(shadowOf(app).getNextStartedService());
        PrefsStore.put("KEY_isStartForegroundService", true);
        PrefsStore.put("KEY_notificationTitle", "别看广告");
        app.onCreate();
        Notification n = run(shadowOf(app).getNextStartedService());
        assertEquals("别看广告", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您的时间很宝贵!", n.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void editDialogSavesTitleAndTextKeepsTheHintOfAnEmptyFieldAndRestarts() {
        PrefsStore.put("KEY_isStartForegroundService", true);
        PrefsStore.put("KEY_notificationContent", "旧的内容");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationEditDialog dialog = new NotificationEditDialog(host);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_title)).setText("新标题");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        Notification n = run(shadowOf(app).getNextStartedService());
        assertEquals("新标题", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("旧的内容", n.extras.getString(Notification.EXTRA_TEXT));
    }
}
