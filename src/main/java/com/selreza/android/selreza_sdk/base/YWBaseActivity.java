/*
 * Gives screens two hooks. Back is offered to the registered BackPressListeners from the last
 * registered down, and request starts a DataRequestTask whose outcome reaches
 * handleDataRequestTaskMessage through mDataRequestHandler. Subclasses override that method; the
 * default body drops every result.
 */
package com.selreza.android.selreza_sdk.base;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.selreza.android.selreza_sdk.base.engine.DataRequestTask.DataRequestTask;
import com.selreza.android.selreza_sdk.base.model.RequestModel;

import java.util.ArrayList;

/**
 * Base activity: Back goes to the registered listeners first, newest first, and the results of
 * its data requests come back to handleDataRequestTaskMessage on the UI thread.
 */
public class YWBaseActivity extends FragmentActivity {

    public interface BackPressListener {
        boolean onBackPress();
    }

    private final ArrayList<BackPressListener> backPressListeners = new ArrayList<BackPressListener>();

    public void registerBackPressListener(BackPressListener listener) {
        backPressListeners.add(listener);
    }

    public void removeBackPressListener(BackPressListener listener) {
        // Duplicates are kept, and remove takes out only the first matching entry.
        backPressListeners.remove(listener);
    }

    @Override
    public void onBackPressed() {
        // Walks from the newest listener down and stops at the first that returns true. If none
        // consumes the press, the default Back behaviour runs, which finishes the activity.
        for (int i = backPressListeners.size() - 1; i >= 0; i--) {
            if (backPressListeners.get(i).onBackPress()) {
                return;
            }
        }
        super.onBackPressed();
    }

    public void request(RequestModel model) {
        new DataRequestTask(model, mDataRequestHandler).start();
    }

    protected void handleDataRequestTaskMessage(int statusCode, DataRequestTask task) {

    }

    /**
     * Built with no looper argument while the activity is constructed on the main thread, so
     * messages are handled on that thread. Messages whose obj isn't a DataRequestTask are ignored.
     */
    protected Handler mDataRequestHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.obj instanceof DataRequestTask) {
                handleDataRequestTaskMessage(message.what, (DataRequestTask) message.obj);
            }
        }
    };
}
