/*
 * Stand-in for the Umeng common SDK's UMLogUtils (com.umeng.commonsdk.debug), which no registry serves.
 * It has only the member the app calls.
 */
package com.umeng.commonsdk.debug;

public final class UMLogUtils {
    private UMLogUtils() {
    }

    /** Returns the text to show for a link: here the address itself. */
    public static String makeUrl(String url) {
        return url;
    }
}
