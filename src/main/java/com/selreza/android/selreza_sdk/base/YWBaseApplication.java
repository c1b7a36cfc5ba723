/*
 * Runs the app's start-up. In every process it records the instance and the system and app version
 * names into YWCommon. Only in the main process, whose name equals the package name, it asks the
 * subclass for the root and image cache paths, restores the token pair from the YWToken
 * preferences and calls updateUserInfo. saveTokenSecret and clearTokenSecret keep YWCommon's copy
 * and the saved copy equal.
 */
package com.selreza.android.selreza_sdk.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.selreza.android.selreza_sdk.base.common.YWCommon;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Base application: keeps the instance, the app and system versions, the saved token and secret,
 * and asks the app for its paths and user info when it starts in its own process.
 */
public abstract class YWBaseApplication extends Application {

    /**
     * Set in onCreate, so it is null before the application has been created.
     */
    private static YWBaseApplication instance;

    /**
     * True only in the app's own process, where the app's set-up belongs.
     */
    protected boolean needInit;

    /**
     * Weakly keyed, so registering a fragment does not keep it alive after it is gone.
     */
    private final Set<YWBaseFragment> fragments = Collections.newSetFromMap(
            new WeakHashMap<YWBaseFragment, Boolean>());

    public static YWBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Finds this process by pid. If none matches, needInit stays false and the set-up below is
        // skipped.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == Process.myPid()) {
                needInit = getPackageName().equals(process.processName);
            }
        }
        YWCommon._SysVer = Build.VERSION.RELEASE;
        try {
            // A missing package only prints the trace and leaves _AppVerName as it was.
            YWCommon._AppVerName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (needInit) {
            YWCommon.appDir = getRootPath();
            setImageCachePath();
            SharedPreferences sp = getTokenPreferences();
            // Empty strings are the defaults when nothing has been saved yet.
            YWCommon.setOauthToken(sp.getString("oauth_token", ""));
            YWCommon.setTokenSecret(sp.getString("oauth_token_secret", ""));
            updateUserInfo();
        }
    }

    public void registerFragments(YWBaseFragment fragment) {
        fragments.add(fragment);
    }

    public void saveTokenSecret(String token, String secret) {
        YWCommon.setOauthToken(token);
        YWCommon.setTokenSecret(secret);
        // commit writes synchronously before returning, so the pair is on disk when this method
        // ends.
        getTokenPreferences().edit().putString("oauth_token", token)
                .putString("oauth_token_secret", secret).commit();
    }

    public void clearTokenSecret() {
        // Clearing stores empty strings rather than removing the keys, which matches the defaults
        // read in onCreate.
        saveTokenSecret("", "");
    }

    private SharedPreferences getTokenPreferences() {
        return getSharedPreferences("YWToken", MODE_PRIVATE);
    }

    public abstract void setImageCachePath();

    public abstract void updateUserInfo();

    public abstract String getRootPath();
}
