/*
 * Process-wide setup that runs once per launch, guarded by the base class flag needInit. That
 * setup records the singleton instance and creates the activity list. On first run it seeds the
 * image cache from a zip bundled in the assets, then creates a .nomedia entry under the root and
 * registers push message handlers while storing the device token. updateUserInfo reloads the login
 * state and account from shared preferences into the static fields of Common. attachBaseContext
 * installs MultiDex before any of this runs.
 */
package com.selreza.bend.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.widget.Toast;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.UmengRegistrar;
import com.umeng.message.entity.UMessage;
import com.selreza.android.selreza_sdk.base.YWBaseApplication;
import com.selreza.android.selreza_sdk.base.utils.ImageCache;
import com.selreza.android.selreza_sdk.base.utils.ZipFileHandler;
import com.selreza.bend.android.account.AccountModelItem;
import com.selreza.bend.android.common.Common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MainApplication extends YWBaseApplication {

    public static final boolean DEBUG = false;
    public static boolean sFinish = false;
    public static MainApplication instance = null;

    private ArrayList<Activity> mActivities;
    private Activity mainActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // When needInit is false, none of this runs: instance stays null and mActivities is never
        // created, and addActivity and removeActivity depend on it.
        if (needInit) {
            instance = this;
            mActivities = new ArrayList<Activity>();
            initData();
            setNoMedia();
            initShowAdFlag();
            request();
            initUmengFd();
        }
    }

    private void initAdMaster() {
    }

    private void request() {
    }

    private void initShowAdFlag() {
    }

    /**
     * The cache path is set on every launch. The import runs only when the image cache directory
     * is absent, for example on first install or after the directory is deleted.
     */
    private void initData() {
        ImageCache.setCachePath(Common.PATH_IMAGE_CACHE);
        if (!new File(Common.PATH_IMAGE_CACHE).exists()) {
            File rootPathFile = new File(Common.PATH_ROOT);
            if (!rootPathFile.exists()) {
                // The root is created first so the unzip target exists before
                // importDefaultImageCache extracts into it.
                rootPathFile.mkdirs();
            }
            importDefaultImageCache();
        }
    }

    /**
     * The asset is copied to a temporary file under PATH_CACHE, unzipped into PATH_ROOT, and the
     * temporary file is deleted. Any exception ends the import without a report.
     */
    private void importDefaultImageCache() {
        try {
            File mImportCacheFile = new File(Common.PATH_CACHE, "defaultCache");
            if (!mImportCacheFile.getParentFile().exists()) {
                mImportCacheFile.getParentFile().mkdirs();
            }
            try (OutputStream mOutStream = new FileOutputStream(mImportCacheFile);
                    InputStream mInStream = getAssets().open("defaultCache")) {
                int length = -1;
                byte[] buffer = new byte[1024];

                // read returns -1 at end of stream, which ends the loop. Each pass copies at most
                // 1024 bytes.
                while ((length = mInStream.read(buffer)) > 0) {
                    mOutStream.write(buffer, 0, length);
                }
                mOutStream.flush();
            }

            ZipFileHandler mZipfileHandler = new ZipFileHandler();

            // The path is built by string concatenation, so it names the file written above only
            // if PATH_CACHE ends with a separator.
            mZipfileHandler.unzipFile(Common.PATH_CACHE + "defaultCache",
                    Common.PATH_ROOT);
            mImportCacheFile.delete();
        } catch (Exception e) {

        }
    }

    private void setNoMedia() {
        try {
            // A directory named .nomedia is created under the root, not a file.
            File mNomediaFile = new File(Common.PATH_ROOT + ".nomedia/");
            if (!mNomediaFile.exists()) {
                mNomediaFile.mkdirs();
            }
        } catch (Exception e) {
        }
    }

    public void exit() {
        for (Activity mActivity : mActivities) {
        }
        System.exit(0);
    }

    public void addActivity(Activity mActivity) {
        // The contains check keeps each activity at most once, so a repeated add has no effect.
        if (!mActivities.contains(mActivity)) {
            mActivities.add(mActivity);
        }
    }

    public void removeActivity(Activity mActivity) {
        if (mActivities.contains(mActivity)) {
            mActivities.remove(mActivity);
        }

    }

    @Override
    public void setImageCachePath() {
        ImageCache.setCachePath(Common.PATH_IMAGE_CACHE);
    }

    @Override
    public void updateUserInfo() {
        // If the user is logged in but no userinfo is stored, the default "" makes the JSONObject
        // constructor throw. The JSONException branch then sets the account to null. When logged
        // out, the account is cleared and clearTokenSecret from the base class runs.
        SharedPreferences sp = getSharedPreferences("SelrezaPre", MODE_PRIVATE);
        Common.setLoginState(sp.getBoolean("isLogin", false));

        if (Common.getLoginState()) {
            String ainfo = sp.getString("userinfo", "");
            try {
                JSONObject userinfo = new JSONObject(ainfo);
                Common._AccountInfo = new AccountModelItem(userinfo);
            } catch (JSONException e) {
                Common._AccountInfo = null;
            }
        } else {
            Common._AccountInfo = null;
            clearTokenSecret();
        }
    }

    @Override
    public String getRootPath() {
        return Common.PATH_ROOT;
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(Activity mainActivity) {
        this.mainActivity = mainActivity;
    }

    private void initUmengFd() {
        // The steps run in order: push is enabled, both handlers are attached, and the
        // registration id is copied into Common._DeviceToken before onAppStart is reported.
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //友盟推送
        mPushAgent.enable();
        mPushAgent.setNotificationClickHandler(umengHandler);
        mPushAgent.setMessageHandler(messageHandler);
        String device_token = UmengRegistrar.getRegistrationId(this);
        Common._DeviceToken = device_token;
        PushAgent.getInstance(this).onAppStart();
    }

    private UmengNotificationClickHandler umengHandler = new UmengNotificationClickHandler() {
        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {


        }
    };

    private UmengMessageHandler messageHandler = new UmengMessageHandler() {
        @Override
        public void dealWithCustomMessage(final Context context, final UMessage msg) {
            // The message handler may be called off the UI thread. Posting through a Handler bound
            // to the main looper makes the toast show on the main thread, and it displays the
            // message's custom payload.
            new Handler(getMainLooper()).post(new Runnable() {
                public void run() {
                    Log.d("url LOg:", "");
                    Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                }
            });
        }


    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded during application setup.
        MultiDex.install(this);
    }
}
