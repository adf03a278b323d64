package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import app.cleaner.PrefsStore;
import app.resources.ResIds;

import com.auto.greenskipad.R;

import unnamed.NotificationEditClickListener;

/**
 * Edits the notification title and content. The stored values appear as hints, not as prefilled
 * text, so the fields start empty.
 */
public final class NotificationEditDialog extends Dialog {
    public View dialogView;
    public final Activity activity;

    public NotificationEditDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.dialogView = View.inflate(getContext(), R.layout.layout_alert_sign, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            if (dialogView != null) {
                window.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                throw null;
            }
        }
        setCancelable(true);
        if (dialogView != null) {
            setContentView(dialogView);
            EditText titleEdit = (EditText) findViewById(ResIds.et_title);
            // The second argument is the default passed to PrefsStore.get. A null result would
            // throw on toString.
            titleEdit.setHint(PrefsStore.get("KEY_notificationTitle", "拒绝广告").toString());
            EditText contentEdit = (EditText) findViewById(ResIds.et_content);
            contentEdit.setHint(PrefsStore.get("KEY_notificationContent", "您的时间很宝贵!").toString());
            // One listener class serves both buttons, told apart by its first argument: 0 for
            // confirm, 1 for cancel.
            findViewById(ResIds.tv_confirm).setOnClickListener(new NotificationEditClickListener(0, this));
            findViewById(ResIds.tv_cancel).setOnClickListener(new NotificationEditClickListener(1, this));
            return;
        }
        throw null;
    }
}
