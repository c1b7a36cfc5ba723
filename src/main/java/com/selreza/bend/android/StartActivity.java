/*
 * Splash screen: after showing its layout, it waits 2000 ms, then opens MainActivity and finishes
 * itself.
 */
package com.selreza.bend.android;

import android.os.Bundle;
import android.os.Handler;

import com.selreza.bend.android.activity.SelrezaBaseActivity;

public class StartActivity extends SelrezaBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        next();
    }

    protected void initView() {
        setContentView(R.layout.start_activity);

    }

    protected void next() {
        // The Handler binds to the looper of the thread running onCreate, so the delayed Runnable
        // runs on the main thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                open(StartActivity.this, MainActivity.class);
                finishWithoutAnim();
            }
        }, 2000);
    }
}
