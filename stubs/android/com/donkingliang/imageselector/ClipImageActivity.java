/*
 * Stand-in for the donkingliang ImageSelector library's ClipImageActivity
 * (com.donkingliang.imageselector), which no registry serves. It is the picker of ImageSelectorActivity
 * limited to one image; it does not crop: it returns the chosen image's own path in "select_result".
 */
package com.donkingliang.imageselector;

import android.app.Activity;

import com.donkingliang.imageselector.entry.RequestConfig;

public class ClipImageActivity extends ImageSelectorActivity {
    public static void openActivity(Activity activity, int requestCode, RequestConfig config) {
        start(activity, ClipImageActivity.class, requestCode, config);
    }

    @Override
    protected void configure(RequestConfig config) {
        config.isSingle = true;
        config.maxSelectCount = 1;
    }
}
