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

import java.util.ArrayList;

/**
 * Review prompt with a rate button, an upload-images button and a close icon.
 */
public final class ReviewDialog extends Dialog {
    public Activity activity;
    /**
     * Final and created once per dialog. ImagePickClickListener hands this list to the selector as
     * its preselection.
     */
    public final ArrayList<String> items;
    public View dialogView;

    public ReviewDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        this.items = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.dialogView = View.inflate(getContext(), R.layout.dialog_haoping, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setContentView(this.dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setCancelable(true);
        if (dialogView != null) {
            setContentView(dialogView);
            findViewById(ResIds.btn_haoping).setOnClickListener(new RateClickListener(this));
            findViewById(ResIds.btn_shangchuan).setOnClickListener(new ImagePickClickListener(this));
            findViewById(ResIds.iv_close_haoping_dialog).setOnClickListener(v -> dismiss());
        }
    }
}
