package com.selreza.android.selreza_sdk.base.utils;

/**
 * Where cached images are kept.
 */
public class ImageCache {

    private static String cachePath;

    public static void setCachePath(String path) {
        cachePath = path;
    }
}
