/*
 * Holds two static string helpers: a mobile-number pattern test and a lower-case hex MD5 digest.
 */
package com.selreza.android.selreza_sdk.base.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtils {

    /**
     * A mainland mobile number: 11 digits, 1 then 3 to 9.
     */
    public static boolean isMobile(String str) {
        // matches requires the whole string to fit the pattern, so a 12-digit number fails.
        return str != null && str.matches("1[3-9]\\d{9}");
    }

    /**
     * The MD5 digest of the UTF-8 text, in lower-case hex.
     */
    public static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff gives 0 to 255 and %02x pads to two digits, so byte -1 becomes
                // ff and 10 becomes 0a. The result is always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
