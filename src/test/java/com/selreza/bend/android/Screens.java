package com.selreza.bend.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.shadows.ShadowToast;

/**
 * Helpers for driving the app's screens under Robolectric.
 */
public class Screens {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper, as a request thread's answer arrives, until more toasts than the
     * given count have shown; returns the latest one's text.
     */
    public static String toastAfter(int shown) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.shownToastCount() <= shown && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The web view that the screen put into its topicHtmlViewLayout.
     */
    public static WebView webViewOf(Activity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(R.id.topicHtmlViewLayout)).getChildAt(0);
    }
}
