package app.dialog2;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.resources.ResIds;

import com.donkingliang.imageselector.ClipImageActivity;
import com.donkingliang.imageselector.ImageSelectorActivity;

public final class ImagePickClickListener implements View.OnClickListener {
    public final ReviewDialog dialog;

    public ImagePickClickListener(ReviewDialog reviewDialog) {
        this.dialog = reviewDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        f.e.a.b0.c config = new f.e.a.b0.c();
        config.b = false;
        config.d = false;
        config.a = false;
        config.f = 9;
        ReviewDialog reviewDialog = this.dialog;
        config.g = reviewDialog.items;
        config.e = true;
        Activity activity = reviewDialog.activity;
        config.i = 1001;
        if (config.c) {
            config.b = true;
        }
        if (config.a) {
            ClipImageActivity.a(activity, 1001, config);
        } else {
            ImageSelectorActivity.a(activity, 1001, config);
        }
        this.dialog.dismiss();
        ((ImageView) this.dialog.findViewById(ResIds.iv_close_haoping_dialog)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ImagePickClickListener.this.dialog.dismiss();
            }
        });
    }
}
