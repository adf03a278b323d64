package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.auto.greenskipad.R;

import app.cleaner.PrefsStore;
import unnamed.SkipWordDialogClickListener;

/**
 * 跳过提示语: the word the service shows as a toast after each skip (KEY_skipRemindWord). "修改" opens
 * the edit area (SkipWordDialogClickListener 1), whose hint is the current word; "保存" stores the typed
 * word, or keeps the hint when nothing is typed (SkipWordDialogClickListener 2); the X closes (0).
 */
public final class SkipWordDialog extends Dialog {
    public final Activity activity;
    public View dialogView;

    public SkipWordDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dialogView = View.inflate(getContext(), R.layout.dialog_skip_word, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The content must be set before the findViewById calls below. Until then they find no
        // views.
        setContentView(dialogView);
        // Same default as the service uses when no word was stored.
        ((EditText) findViewById(R.id.et_alter_word)).setHint(PrefsStore.get("KEY_skipRemindWord", "已为您跳过广告").toString());
        // SkipWordDialogClickListener picks its action by this number, so changing it changes what
        // the button does.
        findViewById(R.id.iv_close_skip_word_dialog).setOnClickListener(new SkipWordDialogClickListener(0, this));
        // The edit area is hidden until this is tapped, and the hint shows the stored word.
        findViewById(R.id.tv_alter_word).setOnClickListener(new SkipWordDialogClickListener(1, this));
        findViewById(R.id.btn_save_word).setOnClickListener(new SkipWordDialogClickListener(2, this));
    }
}
