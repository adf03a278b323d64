package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.auto.greenskipad.R;

/**
 * 分享: shows the share text; "share" hands it to the phone's share sheet, "copy" puts it on the
 * clipboard.
 */
public final class ShareDialog extends Dialog {
    public final Activity activity;
    public final String content;
    public View dialogView;

    public ShareDialog(Activity activity, String content) {
        super(activity);
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dialogView = View.inflate(getContext(), R.layout.dialog_share, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setCancelable(true);
        setContentView(dialogView);
        ((TextView) findViewById(R.id.tv_share_content)).setText(content);
        findViewById(R.id.tv_share_send).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, content);
            activity.startActivity(Intent.createChooser(intent, "分享到"));
            dismiss();
        });
        findViewById(R.id.tv_share_copy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("share", content));
            Toast.makeText(activity, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            dismiss();
        });
        findViewById(R.id.iv_close_share).setOnClickListener(v -> dismiss());
    }
}
