/*
 * Robolectric tests for the account screen's phone-code sign-in. They run against a local
 * UserApiServer, which is started before each test on a free loopback port and stopped after it.
 * The test object is itself the LoginListener handed to AccountActivity.open, so heard records
 * which outcome the screen reported. withCode takes the screen to the point where a valid code has
 * been typed. The tests then check toasts, the dialog, the SelrezaPre preferences,
 * Common._AccountInfo and the YWCommon token secret, including what app.onCreate brings back after
 * the in-memory state is cleared.
 */
package com.selreza.bend.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.selreza.android.selreza_sdk.base.common.YWCommon;
import com.selreza.bend.android.MainActivity;
import com.selreza.bend.android.R;
import com.selreza.bend.android.Screens;
import com.selreza.bend.android.common.Common;
import com.selreza.bend.server.UserApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest implements AccountActivity.LoginListener {

    /**
     * Eleven digits, the form the server's verify handler accepts; the first test's "12345" is
     * refused before any request is sent.
     */
    private static final String PHONE = "13800138000";

    private final Application app = RuntimeEnvironment.getApplication();
    private final UserApiServer server = new UserApiServer();
    /**
     * Set to "success" or "failed" by the listener callbacks and null until one arrives; JUnit
     * builds a new instance per test, so it never carries over.
     */
    private String heard;

    @Before
    public void startServer() throws Exception {
        // start(0) lets the system pick a free port, and the port it returns forms the request
        // host. Each test gets a new server, so no codes remain from earlier tests.
        YWCommon.getProperties().setProperty("requestHost", "http://127.0.0.1:" + server.start(0));
    }

    @After
    public void stopServer() {
        server.stop();
        // Removing the property lets the next test set its own server's port.
        YWCommon.getProperties().remove("requestHost");
    }

    @Override
    public void onSuccess() {
        heard = "success";
    }

    @Override
    public void onFailed(String reason) {
        heard = "failed";
    }

    /**
     * Opens the screen the way the app does: open is called on a real MainActivity, and the intent
     * it started is taken from the shadow and built into the AccountActivity, so its extras match.
     */
    private AccountActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountActivity.open(main, this);
        return Robolectric.buildActivity(AccountActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void type(AccountActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Asks for a code for PHONE on the screen and types the code that the server sent.
     */
    private AccountActivity withCode() throws Exception {
        AccountActivity screen = open();
        type(screen, R.id.nameEdit, PHONE);
        screen.findViewById(R.id.get_verify_code).performClick();
        Screens.toastAfter(0);
        // The server keeps the last code per phone, so reading it back gives the right code;
        // wrongCodeIsRefused overwrites it afterwards.
        type(screen, R.id.passwordEdit, server.codeFor(PHONE));
        return screen;
    }

    /**
     * The tests expect the screen to store isLogin and userinfo in these private preferences.
     */
    private SharedPreferences preferences() {
        return app.getSharedPreferences("SelrezaPre", Context.MODE_PRIVATE);
    }

    @Test
    public void verificationCodeIsSentOnlyToAMobileNumber() throws Exception {
        AccountActivity screen = open();
        type(screen, R.id.nameEdit, "12345");
        screen.findViewById(R.id.get_verify_code).performClick();
        assertEquals("请输入您的手机号", Screens.toastAfter(0));
        assertNull(ShadowDialog.getLatestDialog());

        type(screen, R.id.nameEdit, PHONE);
        screen.findViewById(R.id.get_verify_code).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("验证码已发送至" + PHONE, Screens.toastAfter(1));
        assertNotNull(server.codeFor(PHONE));

        // An error answer has no data.succ field, so parsing it with the model must give isSucc
        // false.
        VerifyRequestModel model = new VerifyRequestModel(PHONE);
        model.parseJson("{\"error\":\"busy\"}", null);
        assertFalse(model.isSucc());
    }

    /**
     * A right code should finish the screen, report success, save the account, and give a token
     * secret that survives a restart.
     */
    @Test
    public void rightCodeSignsInAndIsKeptForTheNextStart() throws Exception {
        AccountActivity screen = withCode();
        screen.findViewById(R.id.login).performClick();
        assertEquals("登录成功", Screens.toastAfter(1));
        assertEquals("success", heard);
        assertTrue(screen.isFinishing());
        assertTrue(preferences().getBoolean("isLogin", false));
        assertTrue(preferences().getString("userinfo", "").contains(PHONE));
        assertEquals(PHONE, Common._AccountInfo.getUid());
        String secret = YWCommon.getTokenSecret();
        assertFalse(secret.isEmpty());

        // Clearing the in-memory account and secret and then calling app.onCreate stands for a
        // fresh start. The uid and the same secret must then come back from what was saved.
        Common._AccountInfo = null;
        YWCommon.setTokenSecret("");
        app.onCreate();
        assertEquals(PHONE, Common._AccountInfo.getUid());
        assertEquals(secret, YWCommon.getTokenSecret());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        AccountActivity screen = withCode();
        // Prefixing "x" gives five characters, which can never equal the stored four-digit code,
        // so the server answers 401.
        type(screen, R.id.passwordEdit, "x" + server.codeFor(PHONE));
        screen.findViewById(R.id.login).performClick();
        assertEquals("登录失败", Screens.toastAfter(1));
        assertEquals("failed", heard);
        // A refused code leaves the screen open and saves nothing.
        assertFalse(screen.isFinishing());
        assertFalse(preferences().getBoolean("isLogin", false));
    }

    @Test
    public void signInWithNoAnswerFails() throws Exception {
        AccountActivity screen = withCode();
        // With the server stopped, the login request gets no answer, and the test expects the same
        // failed toast and callback as a refused code.
        server.stop();
        screen.findViewById(R.id.login).performClick();
        assertEquals("登录失败", Screens.toastAfter(1));
        assertEquals("failed", heard);
        // The new port is not used by this test; the restart gives stopServer a running server to
        // stop.
        server.start(0);
    }

    @Test
    public void logoutClearsTheSignIn() throws Exception {
        // Signs in as in rightCodeSignsInAndIsKeptForTheNextStart; the toast is not checked here.
        withCode().findViewById(R.id.login).performClick();
        Screens.toastAfter(1);
        AccountActivity.logout();
        assertFalse(Common.getLoginState());
        assertNull(Common._AccountInfo);
        assertFalse(preferences().getBoolean("isLogin", true));
        assertEquals("", YWCommon.getTokenSecret());

        // Nothing comes back after a restart, so logout cleared the saved sign-in as well as
        // memory.
        app.onCreate();
        assertNull(Common._AccountInfo);
        assertEquals("", YWCommon.getTokenSecret());
    }
}
