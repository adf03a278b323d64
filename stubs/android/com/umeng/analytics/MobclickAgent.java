/*
 * Stand-in for Umeng Analytics' MobclickAgent (com.umeng.analytics), which no registry serves.
 * It has only the member the app calls. Events are written to the log; nothing is sent anywhere.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    /** Records the event {@code eventId} with its parameters: here, one log line. */
    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        Log.d(TAG, "event " + eventId + " " + params);
    }
}
