/*
 * Stand-in for the Umeng common SDK's UMConfigure (com.umeng.commonsdk), which no registry serves.
 * It has only the members the app calls. init only logs; nothing is sent anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    /** Device type passed to init for phones. */
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init channel=" + channel + " deviceType=" + deviceType);
    }
}
