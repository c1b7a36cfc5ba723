/*
 * Stand-in for the push SDK's UmengMessageHandler: the app overrides dealWithCustomMessage to
 * handle a custom message.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
