package app.dialog2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.auto.greenskipad.R;
import com.auto.greenskipad.wxapi.WeChat;
import com.auto.skip.activities.main.PersonalInformationActivity;
import com.donkingliang.imageselector.ImageSelectorActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.session.UserSession;
import testing.Host;

/** Review: the me page's review dialog, its rate button, and the picker's screenshot uploaded for the reward. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PersonalInformationActivity me;

    @After
    public void logOut() {
        UserSession.getInstance().clear();
    }

    private ReviewDialog review() {
        me = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        me.findViewById(R.id.rl_give_like).performClick();
        return (ReviewDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses upload, checks that the picker was asked, and answers as the picker does. */
    private void pick(int resultCode) throws Exception {
        review().findViewById(R.id.btn_shangchuan).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(me).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), asked.intent.getComponent().getClassName());
        File shot = folder.newFile();
        Files.write(shot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(shot.getPath());
        shadowOf(me).receiveResult(asked.intent, resultCode, new Intent().putStringArrayListExtra("select_result", paths));
    }

    @Test
    public void rateOpensTheMarketAndTheScreenshotIsClaimedButGrantsNoVip() throws Exception {
        WeChat.login("review");
        Button rate = review().findViewById(R.id.btn_haoping);
        testing.PhoneApps.settle();
        assertTrue(rate.getWidth() >= 200 * rate.getResources().getDisplayMetrics().density); // a readable width, not squeezed
        rate.performClick();
        assertEquals("market://details?id=" + me.getPackageName(), shadowOf(me).getNextStartedActivity().getDataString());
        pick(Activity.RESULT_OK);
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // the server's answer to the reward claim, which it gives only after the upload reached it
        assertEquals("screenshot received, it awaits review", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance().isVip());
    }

    @Test
    public void noMarketOrCancelledPickChangesNothing() throws Exception {
        WeChat.login("review-cancel");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // a phone without an app market
        review().findViewById(R.id.btn_haoping).performClick();
        assertEquals("未找到应用市场", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        ShadowToast.reset();
        pick(Activity.RESULT_CANCELED);
        Host.waitFor(() -> true);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance().isVip());
    }
}
