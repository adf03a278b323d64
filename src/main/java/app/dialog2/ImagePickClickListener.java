package app.dialog2;

import android.app.Activity;
import android.view.View;

import app.resources.ResIds;

import com.donkingliang.imageselector.ClipImageActivity;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.donkingliang.imageselector.entry.RequestConfig;

/**
 * Opens the image selector for the review dialog, then dismisses that dialog.
 */
public final class ImagePickClickListener implements View.OnClickListener {
    public final ReviewDialog dialog;

    public ImagePickClickListener(ReviewDialog reviewDialog) {
        this.dialog = reviewDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RequestConfig config = new RequestConfig();
        config.useCamera = false;
        config.isSingle = false;
        config.isCrop = false;
        // Allows up to 9 images, with no camera, no crop and no single-select mode.
        config.maxSelectCount = 9;
        ReviewDialog reviewDialog = this.dialog;
        // The dialog's own items list is passed as the preselection.
        config.selected = reviewDialog.items;
        config.canPreview = true;
        Activity activity = reviewDialog.activity;
        config.requestCode = ReviewUploader.REQUEST_CODE;
        // These checks read the config built above. isCrop was set false, so the selector branch
        // is the one that runs.
        if (config.onlyTakePhoto) {
            config.useCamera = true;
        }
        if (config.isCrop) {
            ClipImageActivity.openActivity(activity, ReviewUploader.REQUEST_CODE, config);
        } else {
            ImageSelectorActivity.openActivity(activity, ReviewUploader.REQUEST_CODE, config);
        }
        this.dialog.dismiss();
        this.dialog.findViewById(ResIds.iv_close_haoping_dialog).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ImagePickClickListener.this.dialog.dismiss();
            }
        });
    }
}
