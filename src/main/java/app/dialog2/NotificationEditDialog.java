package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import app.cleaner.PrefsStore;
import app.resources.ResIds;

import com.auto.greenskipad.R;

import unnamed.NoticeButtonListener;

public final class NotificationEditDialog extends Dialog {
    public View dialogView;
    public final Activity activity;

    public NotificationEditDialog(Activity activity2) {
        super(activity2);
        this.activity = activity2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        View inflate = View.inflate(getContext(), R.layout.layout_alert_sign, null);
        this.dialogView = inflate;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(17);
            View view = this.dialogView;
            if (view != null) {
                window.setContentView(view, new ViewGroup.LayoutParams(-2, -2));
            } else {
                throw null;
            }
        }
        setCancelable(true);
        View view2 = this.dialogView;
        if (view2 != null) {
            setContentView(view2);
            EditText editText = (EditText) findViewById(ResIds.et_title);
            editText.setHint(PrefsStore.get("KEY_notificationTitle", (Object) "拒绝广告").toString());
            EditText editText2 = (EditText) findViewById(ResIds.et_content);
            editText2.setHint(PrefsStore.get("KEY_notificationContent", (Object) "您的时间很宝贵!").toString());
            ((TextView) findViewById(ResIds.tv_confirm)).setOnClickListener(new NoticeButtonListener(0, this));
            ((TextView) findViewById(ResIds.tv_cancel)).setOnClickListener(new NoticeButtonListener(1, this));
            return;
        }
        throw null;
    }
}
