/*
 * Stand-in for the donkingliang ImageSelector library's ImageSelector
 * (com.donkingliang.imageselector.utils), which no registry serves; it holds only the result key.
 */
package com.donkingliang.imageselector.utils;

public final class ImageSelector {
    /** Key of the result Intent's extra: an ArrayList<String> of the chosen images' file paths. */
    public static final String SELECT_RESULT = "select_result";

    private ImageSelector() {
    }
}
