/*
 * Stand-in for the donkingliang ImageSelector library's RequestConfig
 * (com.donkingliang.imageselector.entry), which no registry serves: the picker's options, with only the
 * fields the app sets. ImageSelectorActivity carries it in its Intent.
 */
package com.donkingliang.imageselector.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class RequestConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Crop the one chosen image (ClipImageActivity; the stand-in does not crop). */
    public boolean isCrop;
    /** Offer the camera (not offered by the stand-in). */
    public boolean useCamera;
    /** Only take a photo (not offered by the stand-in). */
    public boolean onlyTakePhoto;
    /** Choose one image: a tap returns it. */
    public boolean isSingle;
    /** Allow a large preview (not offered by the stand-in). */
    public boolean canPreview = true;
    /** Most images to choose; 0 or less means no limit. */
    public int maxSelectCount;
    /** File paths ticked when the picker opens. */
    public ArrayList<String> selected;
    public int requestCode;
}
