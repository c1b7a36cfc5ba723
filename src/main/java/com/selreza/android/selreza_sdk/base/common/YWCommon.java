/*
 * Holds process-wide configuration and session values in static fields. A static block reads
 * config.properties from the classpath, and typed getters turn its entries into strings, integers,
 * longs or booleans, each with a fallback. Device, app, screen, cookie and token values live in
 * static fields read and written through plain getters and setters. Constants drawn from
 * properties, such as DEBUG and useUniversalImageLoader, are fixed once at class load, so a later
 * change to the file has no effect in the running process.
 */
package com.selreza.android.selreza_sdk.base.common;

import android.location.Location;
import android.os.Environment;

import java.io.InputStream;
import java.util.Properties;

public class YWCommon {

    /**
     * Null when config.properties is not on the classpath, and then every getter returns its
     * default. If load throws midway, the partly filled object is kept.
     */
    private static Properties properties;

    // Loaded first so the property-based constants below can read it
    static {
        try (InputStream is = YWCommon.class.getClassLoader().getResourceAsStream
                    ("config.properties")) {

            if (is != null) {
                properties = new Properties();
                properties.load(is);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String _DeviceToken = "";

    public static String COOKIE_PHPSESSID = null;
    public static String COOKIE_YW_UUID = null;
    public static String COOKIE_YW_UID = null;

    /**
     * The non-null default false keeps the unboxing from ever seeing null; without the file the
     * value is false.
     */
    public static final boolean useUniversalImageLoader = YWCommon.getBooleanProperty("useUniversalImageLoader", false);
    /**
     * 重要!!! 正式环境发布版本请置false
     */
    public static final boolean TEST_MODE = false;

    public static final boolean DEBUG_DATA = false;

    public static final String X_AUTH_MODE = "client_auth";

    public static final String OAUTH_VERSION = "1.0";

    public static final String OAUTH_METHOD = "HMAC-SHA1";

    public static Location userLocation;

    public static final String DEVICE_TYPE = "android";

    public static final String VERSION = "3";

    public static final String SDK_VERSION = "20140507";

    public static final String KEY_YW_UUID = "yw_uuid";

    public static String _AppCode;
    public static String _AppVerName;
    public static int _ScreenWidth;
    public static int _ScreenHeight;
    public static int _AppVerCode;
    public static String _OpenUuid;
    public static String _Channel;

    private static String _TokenSecret = "";

    private static String _OauthToken = "";

    private static String _GuestToken = "YOUR_GUEST_TOKEN";

    private static String _GuestTokenSecret = "YOUR_GUEST_TOKEN_SECRET";

    private static String _Uid = "";

    /**
     * 默认密度
     */
    public static final int DEFAULT_DENSITY = 2;

    /**
     * Starts equal to DEFAULT_DENSITY but, unlike it, can be reassigned at run time.
     */
    public static float _Density = 2;

    /**
     * 统一登录SDK是否可用
     */
    public static boolean useUniLoginSDK = false;
    public static String DEVICE_ID;
    public static String _SysVer;



    public static String appDir;
    /**
     * 是否打印日志
     */
    public static final boolean DEBUG = getBooleanProperty("debug", false);

    /**
     * 存放根路径
     */
    public static final String PATH_ROOT = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/.selreza/";

    /**
     * PATH_ROOT already ends in a slash, so subfolder names are appended directly. The root is
     * read from external storage once, at class load.
     */
    public static final String PATH_CHAT_IMG = PATH_ROOT + ".chatImg/";

    public static final String PATH_LOCAL_IMG = PATH_ROOT + ".localImg/";

    /**
     * The token getters and setters share these static fields across the whole process, so each
     * set is seen by every later get.
     */
    public static String getTokenSecret() {
        return _TokenSecret;
    }

    public static void setTokenSecret(String tokenSecret) {
        YWCommon._TokenSecret = tokenSecret;
    }

    public static String getOauthToken() {
        return _OauthToken;
    }

    public static void setOauthToken(String oauthToken) {
        YWCommon._OauthToken = oauthToken;
    }

    public static String getGuestTokenSecret() {
        return _GuestTokenSecret;
    }

    public static void setGuestTokenSecret(String _GuestTokenSecret) {
        YWCommon._GuestTokenSecret = _GuestTokenSecret;
    }

    public static String getGuestToken() {
        return _GuestToken;
    }

    public static void setGuestToken(String _GuestToken) {
        YWCommon._GuestToken = _GuestToken;
    }

    public static void setUid(String uid) {
        YWCommon._Uid = uid;
    }


    public static boolean isUniLoginSdkAvailable() {
        return useUniLoginSDK;
    }

    public static void setUseUniLoginSDK(boolean useUniLoginSDK) {
        YWCommon.useUniLoginSDK = useUniLoginSDK;
    }

    public static String getProperty(String key) {
        return getProperty(key, null);
    }

    /**
     * Returns def_value both when properties is null and when the key is absent.
     */
    public static String getProperty(String key, String def_value) {
        String result = null;
        if (properties != null)
            result = properties.getProperty(key);
        if (result == null)
            result = def_value;
        return result;
    }

    /**
     * Returns null when the key is missing or cannot be parsed, so callers that unbox to int must
     * check first.
     */
    public static Integer getIntegerProperty(String key) {
        return getIntegerProperty(key, null);
    }

    public static Properties getProperties() {
        return properties;
    }


    /**
     * Keeps def_value when the key is missing or the text is not a valid int, and the parse error
     * is discarded. For example, "12" gives 12, while "12.5" or "abc" gives def_value.
     */
    public static Integer getIntegerProperty(String key, Integer def_value) {
        Integer result = def_value;

        String value = getProperty(key);
        if (value != null) {
            try {
                result = Integer.valueOf(value);
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static Long getLongProperty(String key) {
        return getLongProperty(key, null);
    }


    /**
     * Follows the same fallback rule as getIntegerProperty, with the text parsed by Long.valueOf.
     */
    public static Long getLongProperty(String key, Long def_value) {
        Long result = def_value;

        String value = getProperty(key);
        if (value != null) {
            try {
                result = Long.valueOf(value);
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static Boolean getBooleanProperty(String key) {
        return getBooleanProperty(key, null);
    }

    /**
     * Boolean.valueOf never throws, so def_value applies only when the key is absent. Any present
     * value other than "true" in any letter case, such as "yes" or "1", yields false.
     */
    public static Boolean getBooleanProperty(String key, Boolean def_value) {
        Boolean result = def_value;

        String value = getProperty(key);
        if (value != null) {
            try {
                result = Boolean.valueOf(value);
            } catch (Exception e) {
            }
        }
        return result;
    }

}
