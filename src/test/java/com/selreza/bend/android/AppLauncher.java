package com.selreza.bend.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app in its host: the manifest's LAUNCHER activity under Robolectric, then each
 * screen it opens, printing the screen, its title and the URL its web view loaded. Not a test:
 * run it with mvn -B -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = show(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        while ((intent = shadowOf(screen).getNextStartedActivity()) != null) {
            System.out.println(screen.getClass().getSimpleName() + (screen.isFinishing() ? " finished" : " stays"));
            screen = show(intent);
        }
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        TextView title = screen.findViewById(R.id.topicTitleText);
        System.out.println("screen: " + type.getSimpleName()
                + (title == null ? "" : ", title: " + title.getText())
                + (title == null ? "" : ", url: " + shadowOf(Screens.webViewOf(screen)).getLastLoadedUrl()));
        return screen;
    }
}
