/*
 * Extends the SDK base activity with MainApplication tracking and two navigation helpers. The add
 * comes after super.onCreate and the remove before super.onDestroy.
 */
package com.selreza.bend.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selreza.android.selreza_sdk.base.YWBaseActivity;
import com.selreza.bend.android.MainApplication;

/**
 * Base of the app's screens: each is tracked by MainApplication from creation to destruction.
 */
public class SelrezaBaseActivity extends YWBaseActivity {

    public static void open(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainApplication) getApplication()).addActivity(this);
    }

    public void finishWithoutAnim() {
        finish();
        // Called right after finish, so the closing transition runs with no animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        ((MainApplication) getApplication()).removeActivity(this);
        super.onDestroy();
    }
}
