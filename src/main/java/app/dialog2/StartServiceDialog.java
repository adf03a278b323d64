package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.auto.greenskipad.R;

import unnamed.StartServiceDialogClickListener;

/**
 * 开启无障碍服务的提示: "去开启" calls listener.onGo(), "取消" (or back) calls listener.onCancel().
 */
public final class StartServiceDialog extends Dialog {
    public View dialogView;
    public final StartServiceListener listener;

    public StartServiceDialog(Context context, StartServiceListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.dialogView = View.inflate(getContext(), R.layout.layout_start_service, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setContentView(this.dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Cancelable, so back and outside touches reach the cancel listener set below.
        setCancelable(true);
        setContentView(this.dialogView);
        // The number is how StartServiceDialogClickListener tells 去开启 (0) from 取消 (1).
        findViewById(R.id.btn_start_service_go).setOnClickListener(new StartServiceDialogClickListener(0, this));
        findViewById(R.id.btn_start_service_cancel).setOnClickListener(new StartServiceDialogClickListener(1, this));
        // Back or a touch outside is the same choice as the cancel button.
        setOnCancelListener(dialog -> listener.onCancel());
    }

    /**
     * onCancel is reached both from the 取消 button and from back or an outside touch, so it must
     * cope with either.
     */
    public interface StartServiceListener {
        void onGo();

        void onCancel();
    }
}
