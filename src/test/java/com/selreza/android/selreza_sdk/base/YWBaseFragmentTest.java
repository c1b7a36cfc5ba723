/*
 * Checks YWBaseFragment inside a YWBaseActivity under Robolectric. PageFragment counts its init,
 * update and result calls and chooses whether it takes Back; NoLayoutFragment gives no layout.
 * Fragments are added to the content view and pending transactions run at once, so each check sees
 * the finished state.
 */
package com.selreza.android.selreza_sdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;

import com.selreza.android.selreza_sdk.base.engine.DataRequestTask.DataRequestTask;
import com.selreza.android.selreza_sdk.base.model.RequestModel;
import com.selreza.bend.android.R;
import com.selreza.bend.android.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class YWBaseFragmentTest {

    public static class PageFragment extends YWBaseFragment {
        int inits, updates, answered;
        /**
         * Starts true, so the fragment consumes Back until the test turns it off.
         */
        boolean handlesBack = true;

        @Override
        protected int getLayoutId() {
            return R.layout.account_activity;
        }

        @Override
        protected void init() {
            inits++;
        }

        @Override
        public void update() {
            updates++;
        }

        @Override
        public boolean onBackPress() {
            return handlesBack;
        }

        @Override
        protected void handleDataRequestTaskMessage(int statusCode, DataRequestTask task) {
            answered = statusCode;
        }
    }

    /**
     * Overrides only init, so it keeps the default layout id, which showing it rejects.
     */
    public static class NoLayoutFragment extends YWBaseFragment {
        @Override
        protected void init() {
        }
    }

    private final YWBaseActivity activity = Robolectric.buildActivity(YWBaseActivity.class).setup().get();

    private void show(YWBaseFragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Runs the commit now rather than on a later loop, so the view exists on return.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void fragmentInflatesOnceUpdatesAfterAndTakesBack() {
        PageFragment fragment = new PageFragment();
        show(fragment);
        View view = fragment.view;
        assertTrue(view.findViewById(R.id.login) != null);
        assertEquals(1, fragment.inits);

        // Detaching and reattaching must reuse the first view: init stays at 1, update runs once,
        // and the view is the same object.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, fragment.inits);
        assertEquals(1, fragment.updates);
        assertSame(view, fragment.view);

        // While the fragment returns true the activity stays. Once it returns false, the default
        // Back finishes the activity, which also shows the fragment registered itself as a
        // listener.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        fragment.handlesBack = false;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dataRequestResultReachesTheFragment() throws Exception {
        final int port;
        // Binding port 0 gets a free port, and closing it leaves nothing listening there. The
        // request is refused, so the task reports NO_ANSWER.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        PageFragment fragment = new PageFragment();
        show(fragment);
        new DataRequestTask(new RequestModel() {
            @Override
            protected String getRequestUrl() {
                return "http://127.0.0.1:" + port + "/api/none";
            }

            @Override
            protected String getModelItemName() {
                return null;
            }

            @Override
            public HashMap<String, String> getParams(String sig) {
                return new HashMap<String, String>();
            }
        }, fragment.mDataRequestHandler).start();
        // Waits up to 500 rounds of 10 ms, idling the main looper each round so the handler's
        // message reaches the fragment.
        for (int i = 0; i < 500 && fragment.answered == 0; i++) {
            Thread.sleep(10);
            Screens.idle();
        }
        assertEquals(DataRequestTask.NO_ANSWER, fragment.answered);
    }

    @Test
    public void fragmentWithoutLayoutThrows() {
        try {
            show(new NoLayoutFragment());
            fail();
        } catch (RuntimeException e) {
            // The expected text must match exactly, including its full-width exclamation mark.
            assertEquals("must provide an effective layout ID！", e.getMessage());
        }
    }
}
