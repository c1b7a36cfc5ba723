/*
 * Base fragment for screens hosted by a YWBaseActivity. It inflates its layout once, keeps that
 * view when the fragment's view is re-created, and listens for back presses while its view exists.
 * onCreateView calls init() on first inflation and update() when the cached view is reused, and
 * onDetach clears the cache.
 */
package com.selreza.android.selreza_sdk.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selreza.android.selreza_sdk.base.engine.DataRequestTask.DataRequestTask;
import com.selreza.android.selreza_sdk.base.utils.LayoutInflaterUtils;

@TargetApi(11)
public abstract class YWBaseFragment extends Fragment implements YWBaseActivity.BackPressListener {

    protected View view;

    protected YWBaseActivity activity;

    private ViewGroup mViewGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a YWBaseActivity; attaching to any other activity throws
        // ClassCastException here.
        this.activity = (YWBaseActivity) activity;
        YWBaseApplication.getInstance().registerFragments(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        view = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The default getLayoutId() returns -2, so a subclass that does not override it with a
        // positive ID fails here.
        if (getLayoutId() <= 0) {
            throw new RuntimeException("must provide an effective layout ID！");
        }
        // Paired with removeBackPressListener in onDestroyView, so the listener is added once for
        // each view lifetime.
        activity.registerBackPressListener(this);
        if (view == null) {
            view = LayoutInflaterUtils.inflate(activity, getLayoutId(), null);
            if (view != null) {
                // init() runs only for a freshly inflated view; if inflation returns null, no hook
                // runs and null is returned.
                init();
            }
        } else {
            update();
        }
        // A cached view may still be attached to the previous container
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }

        return view;
    }

    protected int getLayoutId() {
        return -2;
    }

    protected abstract void init();

    public void update() {

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected boolean needRemove() {
        return true;
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        activity.removeBackPressListener(this);
        super.onDestroyView();
    }

    protected void handleDataRequestTaskMessage(int statusCode, DataRequestTask task) {

    }

    /**
     * Created without a Looper, so messages run on the thread that built the fragment. Messages
     * whose obj is not a DataRequestTask are ignored, and what is passed on as the status code.
     */
    protected Handler mDataRequestHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.obj instanceof DataRequestTask) {
                handleDataRequestTaskMessage(message.what, (DataRequestTask) message.obj);
            }
        }
    };

    public void releaseResource() {

    }
}
