/*
 * Converts dip to pixels using the system density, rounding half up: 3 dip at density 1.5 gives
 * 4.5 + 0.5, which is 5.
 */
package com.selreza.android.selreza_sdk.base.utils;

import android.content.res.Resources;

public class DPIUtil {

    public static int dip2px(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
