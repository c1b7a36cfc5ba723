/*
 * Stand-in for the push SDK's UmengRegistrar: there is no registration service here, so the
 * device has no registration id.
 */
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {

    public static String getRegistrationId(Context context) {
        return "";
    }
}
