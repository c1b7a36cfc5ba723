/*
 * Robolectric tests for the web screens: the WebView embedded in MainActivity and the
 * WebViewActivity page screen. Rather than loading real pages, each test takes the WebViewClient,
 * WebChromeClient, download listener or script interface that the activity installed from
 * ShadowWebView. It then calls them as the WebView would. Results are read back from the shadows:
 * the last loaded URL, reload and goBack counts, the next started intent, view visibility and
 * whether the screen is finishing. openPage starts WebViewActivity through open from a
 * MainActivity and builds it from the captured intent.
 */
package com.selreza.bend.android.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.selreza.bend.android.MainActivity;
import com.selreza.bend.android.R;
import com.selreza.bend.android.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    /**
     * A goods URL: from the main screen it is expected to open a new page screen, but inside the
     * page screen it loads in place.
     */
    private static final String PAGE = "https://www.shop-portal.example/shop/goods/7";

    private WebViewActivity openPage(MainActivity from) {
        WebViewActivity.open(from, PAGE, "商品");
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /**
     * The main screen's client sorts links four ways. An orders URL loads in the same WebView, and
     * a goods URL starts WebViewActivity with url and title extras. A tel: link starts a dialer,
     * and the app's own selreza: scheme is swallowed.
     */
    @Test
    public void mainScreenLinksLoadInPlaceOpenPagesDialOrAreSwallowed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = Screens.webViewOf(main);
        ShadowWebView shadow = shadowOf(webView);
        WebViewClient client = shadow.getWebViewClient();

        String orders = "https://www.shop-portal.example/shop/user/index/orders";
        // True means the client handled the link itself, here by loading it into the same WebView
        // without starting an activity.
        assertTrue(client.shouldOverrideUrlLoading(webView, orders));
        assertEquals(orders, shadow.getLastLoadedUrl());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The return value is not checked for a goods link; only the started intent matters.
        client.shouldOverrideUrlLoading(webView, PAGE);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(PAGE, page.getStringExtra("url"));
        assertFalse(page.getStringExtra("title").isEmpty());

        client.shouldOverrideUrlLoading(webView, "tel:4008001234");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        // After the three links so far, exactly one reload has been recorded.
        assertEquals(1, shadow.getReloadInvocations());

        client.shouldOverrideUrlLoading(webView, "selreza://share?id=7");
        // The last loaded URL is still the orders page, so the selreza: link was neither loaded
        // nor opened elsewhere.
        assertEquals(orders, shadow.getLastLoadedUrl());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * The page screen shows the title passed in, then the page's own title. The progress bar is
     * visible below 100 and gone at 100. A load error swaps the WebView for an error page that
     * retries on tap, and the back button finishes the screen.
     */
    @Test
    public void pageScreenShowsTitlesProgressAndErrorPage() {
        WebViewActivity screen = openPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        WebView webView = Screens.webViewOf(screen);
        TextView title = screen.findViewById(R.id.topicTitleText);
        View progress = screen.findViewById(R.id.webViewProgressBar);
        View errorPage = screen.findViewById(R.id.webErrorPage);
        assertEquals("商品", title.getText().toString());

        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "商品详情");
        assertEquals("商品详情", title.getText().toString());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // Uses the four-argument onReceivedError form, taking the code, description and failing
        // URL.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_CONNECT, "down", PAGE);
        assertEquals(View.VISIBLE, errorPage.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        errorPage.performClick();
        assertEquals(View.GONE, errorPage.getVisibility());
        // The only reload on this screen so far, so it came from tapping the error page.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGE);
        // The WebView hidden by the error is visible again once a page finishes loading.
        assertEquals(View.VISIBLE, webView.getVisibility());

        screen.findViewById(R.id.topicBackButtonLayout).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backWalksHistoryLinksLoadInPlaceAndDownloadsLeave() {
        WebViewActivity screen = openPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        WebView webView = Screens.webViewOf(screen);
        String next = "https://www.shop-portal.example/shop/goods/8";
        // Here a goods link loads into the same WebView instead of opening another screen.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, next);
        assertEquals(next, shadowOf(webView).getLastLoadedUrl());

        // With history available, back calls goBack once and keeps the screen open.
        shadowOf(webView).setCanGoBack(true);
        screen.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(screen.isFinishing());

        // A download while history remains starts an ACTION_VIEW intent and keeps the screen.
        shadowOf(webView).getDownloadListener().onDownloadStart(PAGE + ".apk", "ua", "", "application/octet-stream", 1);
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
        assertFalse(screen.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        // With no history left, the same download also finishes the screen.
        shadowOf(webView).getDownloadListener().onDownloadStart(PAGE + ".apk", "ua", "", "application/octet-stream", 1);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pageScriptFinishWindowClosesTheScreen() {
        WebViewActivity screen = openPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        WebView webView = Screens.webViewOf(screen);
        ((YWWebView.JsInterface) shadowOf(webView).getJavascriptInterface("android")).finishWindow();
        // Pending work is run before the check, so the close may be posted rather than done inside
        // finishWindow.
        Screens.idle();
        assertTrue(screen.isFinishing());
    }
}
