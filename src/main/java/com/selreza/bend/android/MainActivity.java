/*
 * Shows one fixed web page as the whole screen. onCreate calls initView, which inflates the
 * layout, builds a WebViewWrapper, registers this activity as its listener, places its view inside
 * the container to fill it, hides the back and share controls, sets the title text and only then
 * starts loading the page. The listener callbacks take no action. onDestroy releases the wrapper
 * before the superclass teardown runs.
 */
package com.selreza.bend.android;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selreza.bend.android.activity.SelrezaBaseActivity;
import com.selreza.bend.android.webview.WebViewWrapper;

public class MainActivity extends SelrezaBaseActivity implements WebViewWrapper.WebViewListener {

    private WebViewWrapper topicHtmlView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.main_activity);
        topicHtmlView = new WebViewWrapper(this);
        // The listener is registered before loadUrl, so every callback from the first load reaches
        // this activity.
        topicHtmlView.setListener(this);
        ((RelativeLayout) findViewById(R.id.topicHtmlViewLayout))
                .addView(
                        topicHtmlView.getView(),
                        new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        findViewById(R.id.topicBackButtonLayout).setVisibility(View.GONE);
        findViewById(R.id.topicShareButtonLayout).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.topicTitleText)).setText("星海商家版");
        topicHtmlView.loadUrl("https://www.shop-portal.example/shop/user/index/");
    }

    @Override
    public void onLoadStart(WebViewWrapper webViewWrapper) {

    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

    }

    @Override
    public boolean onOverrideUrlLoading(WebViewWrapper webView, String url) {
        return false;
    }

    @Override
    public void onLoadFinish(WebViewWrapper webView) {

    }

    @Override
    public void onReceivedError(WebViewWrapper view, int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onProgressChanged(WebViewWrapper view, int newProgress) {

    }

    @Override
    protected void onDestroy() {
        // topicHtmlView is set in initView during onCreate, so it is non-null here once onCreate
        // has completed. It is destroyed before super.onDestroy.
        topicHtmlView.destroy();
        super.onDestroy();
    }
}
