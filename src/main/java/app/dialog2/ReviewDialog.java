package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import app.resources.ResIds;

import com.auto.greenskipad.R;

import java.util.ArrayList;

public final class ReviewDialog extends Dialog {
    public Activity activity;
    public final ArrayList<String> items;
    public View dialogView;

    public ReviewDialog(Activity activity2) {
        super(activity2);
        this.activity = activity2;
        this.items = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        View inflate = View.inflate(getContext(), R.layout.dialog_haoping, null);
        this.dialogView = inflate;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(17);
            window.setContentView(this.dialogView, new ViewGroup.LayoutParams(-2, -2));
        }
        setCancelable(true);
        View view2 = this.dialogView;
        if (view2 != null) {
            setContentView(view2);
            ((Button) findViewById(ResIds.btn_haoping)).setOnClickListener(new RateClickListener(this));
            ((Button) findViewById(ResIds.btn_shangchuan)).setOnClickListener(new ImagePickClickListener(this));
            ((ImageView) findViewById(ResIds.iv_close_haoping_dialog)).setOnClickListener(v -> dismiss());
        }
    }
}
