/*
 * WebView subclass that configures itself in init(). It sets up a chrome client and a web client
 * that report titles, progress, page start and finish, and errors to optional listeners. It also
 * installs a download handler, a JavaScript bridge named android, the signed user agent from
 * WebUtils, cookie syncing and on-disk storage paths. shouldOverrideUrlLoading decides where each
 * clicked link goes, and taps are detected from down and up positions. Every listener call is
 * null-checked, so the view works with none set.
 */
package com.selreza.bend.android.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selreza.bend.android.MainActivity;

public class YWWebView extends WebView {
	
	public static interface TitleListener {
		public void onReceivedTitle(YWWebView view, String title);
	}
	
	public static interface WebViewListener {
		public void onLoadFinish(WebView view);

		public boolean onOverrideUrlLoading(WebView view, String url);

		public void onProgressChanged(WebView view, int newProgress);

		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength);

		public void onLoadStart(WebView webView);
		
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl);
	}

	private WebViewListener mListener;
	private View.OnTouchListener mTouchDownListener;
	private Context mContext;
	/**
	 * Position of the last ACTION_DOWN in whole pixels, kept for the tap test on ACTION_UP.
	 */
	private int mDownX, mDownY;
	private TitleListener titleListener;

	public String curTitle;
	public String curUrl;
	public String mUrl;
	private String mId;
	private String mCallBack;
	private boolean mLogining;

	private WebChromeClient mChromeClient = new WebChromeClient() {
		@Override
		public void onReceivedTitle(WebView view, String title) {
			// curTitle keeps the latest title even when no title listener is set.
			curTitle = title;
			if (titleListener != null) {
				titleListener.onReceivedTitle(YWWebView.this, title);
			}
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (mListener != null) {
				mListener.onProgressChanged(YWWebView.this, newProgress);
			}
		}
	};

	private WebViewClient mWebViewClient = new WebViewClient() {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			
			Uri u = Uri.parse(url);
			// Links with the selreza scheme load nothing here.
			if (u.getScheme().equalsIgnoreCase("selreza")) {
				// app scheme links are swallowed here
			} else if (url.startsWith("tel:")) { //快捷拨号键盘
				// Opens the dialer with the number, then reloads the current page instead of
				// navigating.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));  
				mContext.startActivity(intent);
				view.reload();
			} else {
				// In a MainActivity host, only urls starting with the shop user index prefix load
				// in this view. Any other link opens a new WebViewActivity with a fixed title.
				if (mContext instanceof MainActivity) {
					if (url.startsWith("https://www.shop-portal.example/shop/user/index")) {
						view.loadUrl(url);
					} else {
						WebViewActivity.open(mContext, url, "余味商家版");
					}
				} else {
					// In any other host the listener may claim the url: a true return skips
					// loading it here, but curUrl is recorded either way.
					boolean force = false;
					if (mListener != null) {
						force = mListener.onOverrideUrlLoading(YWWebView.this,
								url);
					}
					if (!force) {
						view.loadUrl(url);
					}
					curUrl = url;
				}
			}
			// Returns true on every branch, so any url that loads here does so through an explicit
			// loadUrl rather than WebView's default handling.
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (mListener != null) {
				mListener.onLoadStart(YWWebView.this);
			}
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Any certificate error cancels the load instead of proceeding.
			handler.cancel();
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			if (mListener != null) {
				mListener.onLoadFinish(YWWebView.this);
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			if (mListener != null) {
				mListener.onReceivedError(YWWebView.this, errorCode, description, failingUrl);
			}
		}
	};

	public YWWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}
	
	public YWWebView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public YWWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}
	
	@Override
	public void onResume() {
		// Creates the cookie sync manager if needed and syncs cookies on each resume, before
		// loading mCallBack.
		CookieSyncManager.createInstance(getContext());
		CookieSyncManager.getInstance().sync();

		loadUrl(mCallBack);
	}

	/**
	 * curUrl and mUrl both start at the given url; curUrl later follows links loaded in this view.
	 */
	public void setBaseInfo(String url, String id) {
		mId = id;
		curUrl = url;
		mUrl = url;
	}

	public void setListener(WebViewListener listener) {
		mListener = listener;
	}
	
	public void setTitleListener(TitleListener listener) {
		titleListener = listener;
	}

	private void init() {
		setWebChromeClient(mChromeClient);
		setWebViewClient(mWebViewClient);
		setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				try {
					// Hands the url to whichever app handles ACTION_VIEW. The listener hears of
					// the download only after that start succeeds; if no app handles it, nothing
					// happens.
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(url));
					mContext.startActivity(intent);
					if (mListener != null) {
						mListener.onDownloadStart(url, userAgent,
								contentDisposition, mimetype, contentLength);
					}
				} catch (ActivityNotFoundException e) {

				}
			}
		});

		// If enabling JavaScript throws, the trace is printed and JavaScript is set to off.
		try {
			getSettings().setJavaScriptEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
			getSettings().setJavaScriptEnabled(false);
		}
		// Pages reach JsInterface as the global object android, e.g. calling
		// android.finishWindow() from script.
		addJavascriptInterface(new JsInterface(mContext), "android");
		getSettings().setUseWideViewPort(true);
		getSettings().setLoadWithOverviewMode(true);

		// The user agent, with its timestamp and digest, is computed once per view here.
		getSettings().setUserAgentString(WebUtils.getUA());
		CookieSyncManager.createInstance(getContext());
		CookieSyncManager.getInstance().startSync();
		CookieManager.getInstance();
		
		getSettings().setGeolocationEnabled(true);
		getSettings().setAppCacheEnabled(true);
		getSettings().setDatabaseEnabled(true);
		getSettings().setDomStorageEnabled(true);
		// Cache, databases and geolocation data live in app-private dirs.
		getSettings().setAppCachePath(mContext.getApplicationContext().getDir("appcache", Context.MODE_PRIVATE).getPath());
		// 8 × 1024 × 1024 bytes, i.e. 8 MB, for the application cache.
		getSettings().setAppCacheMaxSize(8L * 1024 * 1024);
		getSettings().setDatabasePath(mContext.getApplicationContext().getDir("databases", Context.MODE_PRIVATE).getPath());
		getSettings().setGeolocationDatabasePath(mContext.getApplicationContext().getDir("geolocation", Context.MODE_PRIVATE).getPath());
	}

	public class JsInterface {
		Context mContext;

		public JsInterface(Context activity) {
			mContext = activity;
		}

		@JavascriptInterface
		public void finishWindow() {
			if (mContext instanceof Activity) {
				final Activity window = (Activity) mContext;
				window.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						window.finish();
					}

				});
			}
		}
	}

	public void setTouchDownListener(View.OnTouchListener listener) {
		mTouchDownListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// The listener hears the down event at once, and the position is stored for the check on
		// release.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (mTouchDownListener != null) {
				mTouchDownListener.onTouch(this, event);
			}
			mDownX = (int) event.getX();
			mDownY = (int) event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// only a tap (small movement) is reported on release
			if ((Math.abs(event.getX() - mDownX) < 10)
					&& (Math.abs(event.getY() - mDownY) < 10)) {
				// After a down at (100, 200), an up at (108, 195) moves 8 and 5 px, both under 10,
				// so it is reported; an up at (110, 200) is not.
				if (mTouchDownListener != null) {
					mTouchDownListener.onTouch(this, event);
				}

			}

		}

		// The event always goes on to WebView's own handling, whatever the listener returned.
		return super.onTouchEvent(event);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int ow, int oh) {
		super.onSizeChanged(w, h, ow, oh);
		// Reloads only when a known old width changes and the new size is taller than wide. For
		// example, 1280x720 to 720x1280 reloads, 720x1280 to 1280x720 does not, and the first
		// layout with ow 0 never does.
		if (w > 0 && ow > 0 && w != ow && w < h) {
			reload();
		}
	}
	
}
