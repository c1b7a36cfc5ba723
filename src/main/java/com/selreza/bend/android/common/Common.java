/*
 * Holds app-wide static state on top of YWCommon: two cache folders under PATH_ROOT, the signed-in
 * account and a separate login flag. Nothing here keeps the flag in step with the account.
 */
package com.selreza.bend.android.common;

import com.selreza.android.selreza_sdk.base.common.YWCommon;
import com.selreza.bend.android.account.AccountModelItem;

public class Common extends YWCommon {

    public static final String PATH_CACHE = PATH_ROOT + ".cache/";

    public static final String PATH_IMAGE_CACHE = PATH_ROOT + ".imagecache/";

    /**
     * The signed-in account, or null.
     */
    public static AccountModelItem _AccountInfo;

    private static boolean loginState;

    public static void setLoginState(boolean login) {
        loginState = login;
    }

    public static boolean getLoginState() {
        return loginState;
    }
}
