/*
 * Stand-in for the push SDK's UmengNotificationClickHandler: the app overrides
 * dealWithCustomAction to handle a tapped notification's custom action.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
