/*
 * Passes an event id and label straight to MobclickAgent.onEvent with the given context.
 */
package com.selreza.android.selreza_sdk.base.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Hands events to the analytics SDK.
 */
public class MobClickEventUtils {

    public static void addEvent(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }
}
