package com.auto.skip.activities.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.auto.greenskipad.R;
import com.auto.skip.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Host;

/** 关于我们, as the main screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutFromTheMainScreenShowsTheAppsNameAndVersionAndCloses() {
        Host.server();
        MainActivity main = Host.mainScreen().get();
        main.findViewById(R.id.ll_about).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
        assertEquals("绿去广告", ((TextView) about.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("当前版本号: 1.3.3", ((TextView) about.findViewById(R.id.tv_version_info)).getText().toString());
        about.findViewById(R.id.iv_back).performClick();
        assertTrue(about.isFinishing());
    }
}
