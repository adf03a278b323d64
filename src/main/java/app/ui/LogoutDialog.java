package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.auto.greenskipad.R;

import unnamed.LogoutDialogClickListener;

/**
 * 退出登录 confirmation: "confirm" clears the session and tells the listener, "cancel" closes.
 */
public final class LogoutDialog extends Dialog {
    public final LogoutListener listener;
    public View dialogView;

    public LogoutDialog(Activity activity, LogoutListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dialogView = View.inflate(getContext(), R.layout.dialog_logout, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setCancelable(true);
        setContentView(dialogView);
        findViewById(R.id.tv_logout_confirm).setOnClickListener(new LogoutDialogClickListener(0, this));
        findViewById(R.id.tv_logout_cancel).setOnClickListener(new LogoutDialogClickListener(1, this));
    }

    /** Told after the session is cleared. */
    public interface LogoutListener {
        void onLogout();
    }
}
