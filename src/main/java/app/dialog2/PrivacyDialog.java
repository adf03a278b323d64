package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.auto.greenskipad.R;
import com.auto.skip.activities.PrivacyActivity;

/**
 * 首次打开时的用户协议与隐私政策: "同意" closes the dialog and the guide goes on; "不同意" leaves
 * the app. The two links open PrivacyActivity (type 1 用户协议, otherwise 隐私政策).
 */
public final class PrivacyDialog extends Dialog {
    public View dialogView;
    public final Activity activity;

    public PrivacyDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.dialogView = View.inflate(getContext(), R.layout.layout_privacy, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setContentView(this.dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Only the two buttons close it.
        setCancelable(false);
        setContentView(this.dialogView);
        // The links leave the dialog open, so the user comes back to it from PrivacyActivity.
        findViewById(R.id.tv_user_agreement).setOnClickListener(v -> openPrivacy(1));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> openPrivacy(0));
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // Dismissed before the activity finishes, so the dialog's window is not left on a
            // finished activity.
            dismiss();
            activity.finish();
        });
    }

    private void openPrivacy(int type) {
        Intent intent = new Intent(activity, PrivacyActivity.class);
        // PrivacyActivity reads "type": 1 shows the agreement, and any other value shows the
        // policy.
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
