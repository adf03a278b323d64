package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.resources.ResIds;

import com.auto.greenskipad.R;

/**
 * Usage reminder with a start button and a close icon. Both use StartServiceClickListener: 0
 * starts the service, 1 only closes.
 */
public final class UseRemindDialog extends Dialog {
    public View dialogView;

    public UseRemindDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.dialogView = View.inflate(getContext(), R.layout.layout_useremind, null);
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
            findViewById(ResIds.btn_start_server).setOnClickListener(new StartServiceClickListener(0, this));
            findViewById(ResIds.iv_close_dialog).setOnClickListener(new StartServiceClickListener(1, this));
            return;
        }
        // Reached only when inflation returned null and the window was also null.
        throw null;
    }
}
