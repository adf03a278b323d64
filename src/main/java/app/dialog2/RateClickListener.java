package app.dialog2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * "去好评" in the ReviewDialog: opens this app's page in the phone's app market, where the user
 * leaves the review whose screenshot the dialog's other button uploads.
 */
public final class RateClickListener implements View.OnClickListener {
    public final ReviewDialog dialog;

    public RateClickListener(ReviewDialog reviewDialog) {
        this.dialog = reviewDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + dialog.activity.getPackageName()));
        try {
            dialog.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The user gets a message instead of a crash.
            Toast.makeText(dialog.activity, "未找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }
}
