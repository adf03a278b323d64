/*
 * Stand-in for the HeyTap (OPPO) push SDK's HeytapPushManager (com.heytap.msp.push), which no registry
 * serves. It has only the members the app calls. There is no HeyTap push service here: isSupportPush()
 * answers false, and the other calls only log.
 */
package com.heytap.msp.push;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

public final class HeytapPushManager {
    private static final String TAG = "HeytapPushManager";

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
        Log.d(TAG, "init debug=" + debug);
    }

    /** Whether this device has the HeyTap push service: never, here. */
    public static boolean isSupportPush() {
        return false;
    }

    /**
     * The callback is never called here, unlike the HeyTap SDK, which reports the registration
     * result to it through onRegister.
     */
    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        Log.d(TAG, "register (no push service here)");
    }

    public static void requestNotificationPermission() {
        Log.d(TAG, "requestNotificationPermission (no push service here)");
    }
}
