package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.auto.greenskipad.R;

/**
 * 注销账号 confirmation: "confirm" closes the dialog and tells the listener, "cancel" only closes.
 */
public final class WriteOffDialog extends Dialog {
    public final WriteOffListener listener;
    public View dialogView;

    public WriteOffDialog(Activity activity, WriteOffListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dialogView = View.inflate(getContext(), R.layout.dialog_write_off, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setCancelable(true);
        setContentView(dialogView);
        findViewById(R.id.tv_write_off_confirm).setOnClickListener(v -> {
            dismiss();
            listener.onWriteOff();
        });
        findViewById(R.id.tv_write_off_cancel).setOnClickListener(v -> dismiss());
    }

    /** Told once the user confirmed. */
    public interface WriteOffListener {
        void onWriteOff();
    }
}
