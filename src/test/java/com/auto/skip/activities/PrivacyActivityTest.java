package com.auto.skip.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.auto.greenskipad.R;
import com.auto.skip.activities.guide.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The privacy screen, as the first start's privacy dialog opens it. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void theFirstStartsDialogOpensTheUserAgreementAndThePrivacyPolicy() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity guide = Robolectric.buildActivity(GuideActivity.class, launcher).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String[][] pages = {{"用户协议", "http://docs.example:8090/mzsm_lqgg.html"}, {"隐私政策", "http://docs.example:8090/agreeLqgg.html"}};
        int[] links = {R.id.tv_user_agreement, R.id.tv_privacy_policy};
        for (int i = 0; i < links.length; i++) {
            dialog.findViewById(links[i]).performClick();
            Intent started = shadowOf(guide).getNextStartedActivity();
            PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, started).setup().get();
            assertEquals(pages[i][0], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            WebView web = page.findViewById(R.id.webView);
            assertEquals(pages[i][1], shadowOf(web).getLastLoadedUrl());
            page.findViewById(R.id.ll_back).performClick();
            assertTrue(page.isFinishing());
        }
        assertTrue(dialog.isShowing());
    }
}
