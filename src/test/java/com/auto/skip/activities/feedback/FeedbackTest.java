package com.auto.skip.activities.feedback;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.auto.greenskipad.R;
import com.auto.greenskipad.wxapi.WeChat;
import com.auto.skip.activities.main.PersonalInformationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.session.UserSession;
import testing.Host;

/** Feedback: typing enables submit, an empty feedback is refused, a feedback goes to the server and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @After
    public void logOut() {
        UserSession.getInstance().clear();
    }

    /** The feedback screen as the me page's 意见反馈 row opens it. */
    private static FeedbackActivity open() {
        Host.server();
        PersonalInformationActivity me = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        me.findViewById(R.id.rl_callback).performClick();
        Intent intent = shadowOf(me).getNextStartedActivity();
        return Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    }

    @Test
    public void typedFeedbackIsSentAndTheScreenCloses() {
        WeChat.login("feedback");
        FeedbackActivity feedback = open();
        assertFalse(feedback.findViewById(R.id.tv_commit).isEnabled());
        String text = "跳过失败: 某应用 " + System.nanoTime();
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText(text);
        assertTrue(feedback.findViewById(R.id.tv_commit).isEnabled());
        feedback.findViewById(R.id.tv_commit).performClick();
        Host.waitFor(feedback::isFinishing);
        assertTrue(Host.server().feedbackContents().contains(text));
        assertEquals("反馈成功，感谢您的宝贵意见", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOrRefusedFeedbackKeepsTheScreen() {
        FeedbackActivity feedback = open(); // after a logout the me page still offers 意见反馈
        EditText box = feedback.findViewById(R.id.et_feedback);
        box.setText("   ");
        feedback.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        box.setText("");
        assertFalse(feedback.findViewById(R.id.tv_commit).isEnabled());

        String text = "无人登录时的反馈 " + System.nanoTime();
        box.setText(text);
        ShadowToast.reset();
        feedback.findViewById(R.id.tv_commit).performClick();
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("not logged in"));
        assertFalse(feedback.isFinishing());
        assertFalse(Host.server().feedbackContents().contains(text));
    }
}
