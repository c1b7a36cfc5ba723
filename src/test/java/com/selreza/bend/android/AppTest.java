/*
 * Runs MainApplication and its screens under Robolectric: folder creation on first start, the
 * splash timing into MainActivity, the main screen's title, web view URL and user agent, screen
 * tracking, and push toasts. idleFor advances the main looper's clock, so delays are checked
 * without real waiting.
 */
package com.selreza.bend.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.selreza.bend.android.common.Common;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @Test
    public void firstStartImportsCacheAndSplashOpensMainScreen() {
        // Removing the root first makes onCreate run as on a first start, so the folders it
        // creates can be checked.
        deleteTree(new File(Common.PATH_ROOT));
        app.onCreate();
        assertTrue(new File(Common.PATH_IMAGE_CACHE).isDirectory());
        assertTrue(new File(Common.PATH_ROOT + ".nomedia/").isDirectory());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        StartActivity splash = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // After 1.9 s nothing has started; after 0.2 s more, MainActivity has started and the
        // splash is finishing. The splash delay therefore lies between these bounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenShowsPortalIndexWithAppUserAgent() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("星海商家版", ((TextView) main.findViewById(R.id.topicTitleText)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.topicBackButtonLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.topicShareButtonLayout).getVisibility());
        WebView webView = Screens.webViewOf(main);
        assertEquals("https://www.shop-portal.example/shop/user/index/", shadowOf(webView).getLastLoadedUrl());

        String ua = webView.getSettings().getUserAgentString();
        assertTrue(ua, ua.contains(" ywappver/1.0 ") && ua.contains("(Android " + Common._SysVer + ";"));
        // The user agent must begin with selreza-bend- plus digits, then 32 hex digits between ##
        // marks. The next lines recompute those digits as the MD5 of that identifier followed by
        // the key string.
        Matcher token = Pattern.compile("^(selreza-bend-\\d+) ##([0-9a-f]{32})## ").matcher(ua);
        assertTrue(ua, token.find());
        byte[] digest = MessageDigest.getInstance("MD5")
                .digest((token.group(1) + "PRIVATE_KEY_PLACEHOLDER").getBytes("UTF-8"));
        // BigInteger with sign 1 reads the digest as positive, and %032x restores leading zeros so
        // the text is always 32 digits.
        assertEquals(String.format("%032x", new BigInteger(1, digest)), token.group(2));
    }

    @Test
    public void screensAreTrackedWhileTheyLive() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Reads the application's private mActivities list by reflection. The same list object is
        // checked again after destroy.
        List<Activity> tracked = ReflectionHelpers.getField(app, "mActivities");
        assertTrue(tracked.contains(controller.get()));
        controller.pause().stop().destroy();
        assertFalse(tracked.contains(controller.get()));
    }

    @Test
    public void customPushMessageShowsAsToast() throws Exception {
        PushAgent.getInstance(app).getMessageHandler().dealWithCustomMessage(app, new UMessage("新订单"));
        // With zero toasts shown before, this waits for the first toast and returns its text.
        assertEquals("新订单", Screens.toastAfter(0));
    }

    private static void deleteTree(File file) {
        // Children are deleted first because File.delete fails on a non-empty folder. listFiles is
        // null for a plain file or a missing path, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
