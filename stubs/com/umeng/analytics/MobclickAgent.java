/*
 * Stand-in for the analytics SDK's MobclickAgent: there is no analytics service here, so an
 * event is written to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("MobclickAgent", "event " + eventId + (label == null ? "" : " " + label));
    }
}
