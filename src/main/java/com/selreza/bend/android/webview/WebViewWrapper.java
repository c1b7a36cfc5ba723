/*
 * Thin facade over a YWWebView that exposes lifecycle, navigation, loading and the view itself.
 * Its two listener interfaces mirror YWWebView's but pass the wrapper instead of the raw WebView.
 * setListener and setTitleListener install adapter objects on the YWWebView that forward each
 * callback to the stored listener. Most other methods forward straight to the held YWWebView.
 */
package com.selreza.bend.android.webview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class WebViewWrapper {

	public static interface TitleListener {
		public void onReceivedTitle(WebViewWrapper view, String title);
	}
	
	public static interface WebViewListener {
		public void onLoadFinish(WebViewWrapper webView);

		public boolean onOverrideUrlLoading(WebViewWrapper webView, String url);

		public void onProgressChanged(WebViewWrapper view, int newProgress);

		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength);

		public void onLoadStart(WebViewWrapper webView);
		
		public void onReceivedError(WebViewWrapper view, int errorCode,
				String description, String failingUrl);
	}

	private YWWebView webView;
	private WebViewListener listener;
	private TitleListener titleListener;
	private Context context;

	public WebViewWrapper(Context context) {
		this.context = context;
		webView = new YWWebView(context);
	}
	
	public void onResume() {
		webView.onResume();
	}
	
	/**
	 * Takes the view out of its layout and destroys it, with its script bridge; for the hosting
	 * activity's onDestroy.
	 */
	public void destroy() {
		((ViewGroup) webView.getParent()).removeView(webView);
		webView.destroy();
	}
	
	public void reload() {
		webView.reload();
	}
	
	public void stopLoading() {
		webView.stopLoading();
	}
	
	public void setBaseInfo(String url, String id) {
		webView.setBaseInfo(url, id);
	}

	public void setListener(WebViewListener webViewListener) {
		// A null listener is ignored, so any earlier listener stays in place rather than being
		// cleared.
		if (webViewListener != null) {
			listener = webViewListener;
			// Each call installs a fresh adapter. The adapter reads the listener field at callback
			// time, so it always forwards to the latest listener set.
			webView.setListener(new YWWebView.WebViewListener() {

				@Override
				public void onLoadStart(WebView webView) {
					listener.onLoadStart(WebViewWrapper.this);
				}
				
				@Override
				public void onDownloadStart(String url, String userAgent,
						String contentDisposition, String mimetype,
						long contentLength) {
					listener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
				}
				
				@Override
				public void onLoadFinish(WebView webView) {
					listener.onLoadFinish(WebViewWrapper.this);
				}
				
				@Override
				public boolean onOverrideUrlLoading(WebView webView, String url) {
					// The result goes back to YWWebView, where true stops that view from loading
					// the url itself.
					return listener.onOverrideUrlLoading(WebViewWrapper.this, url);
				}
				
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					listener.onProgressChanged(WebViewWrapper.this, newProgress);
				}

				@Override
				public void onReceivedError(WebView view, int errorCode,
						String description, String failingUrl) {
					listener.onReceivedError(WebViewWrapper.this, errorCode, description, failingUrl);
				}
			});
		}
	}
	
	public void setTitleListener(TitleListener tListener) {
		// As in setListener, null leaves the current title listener untouched.
		if (tListener != null) {
			titleListener = tListener;
			webView.setTitleListener(new YWWebView.TitleListener() {
				
				@Override
				public void onReceivedTitle(YWWebView view, String title) {
					titleListener.onReceivedTitle(WebViewWrapper.this, title);
				}
			});
		}
	}

	/**
	 * Returns the YWWebView itself, so callers can add it to a layout and change its visibility.
	 */
	public View getView() {
		return webView;
	}

	public boolean canGoBack() {
		return webView.canGoBack();
	}

	public boolean canGoForward() {
		return webView.canGoForward();
	}

	public void goBack() {
		webView.goBack();
	}

	public void goForward() {
		webView.goForward();
	}

	public void loadUrl(String url) {
		webView.loadUrl(url);
	}
	
}
