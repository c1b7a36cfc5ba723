/*
 * Activity that hosts one WebViewWrapper full screen. open() packs the url, title, image url and
 * type into the launch Intent; onCreate reads them back, builds the views and loads the url if it
 * is non-empty. Page events from the wrapper flow into mListener, which drives the progress bar
 * and, through the isError flag, switches between the web view and the error page. Page titles
 * replace the header text as they arrive. Back walks the web history before closing, and onDestroy
 * tears the web view down.
 */
package com.selreza.bend.android.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selreza.bend.android.R;
import com.selreza.bend.android.activity.SelrezaBaseActivity;

public class WebViewActivity extends SelrezaBaseActivity {
	
	private WebViewWrapper topicHtmlView;
	private RelativeLayout topicShareButton;
	private RelativeLayout topicBackButton;
	private TextView topicTitleText;
	private ProgressBar webViewProgressBar;
	private RelativeLayout webErrorPage;
	
	private int type;
	private String fromPage;
	private String mTitle;
	private String mUrl;
	private String mImageUrl;
	private String mId;
	private String mCallBack;
	
	private String curTitle;
	private String curUrl;
	
	private boolean mLogining;

	/**
	 * Default type for the shorter open overloads and for an Intent that carries no type.
	 */
	private static int OTHER = 5;
	
	public static void open(Context mContext, String url, String title) {
		open(mContext, url, title, null, OTHER);
	}
	
	public static void open(Context mContext, String url, String title,
			int type) {
		open(mContext, url, title, null, type);
	}
	
	/**
	 * A null title or image url becomes an empty string before it goes into the Intent.
	 * FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start this activity.
	 */
	public static void open(Context mContext, String url, String title,
			String imageUrl, int type) {
		Intent intent = new Intent();
		intent.setClass(mContext, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("type", type);
		title = title == null ? "" : title;
		intent.putExtra("title", title);
		imageUrl = imageUrl == null ? "" : imageUrl;
		intent.putExtra("imageUrl", imageUrl);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activity);
		
		// Extras are read before initView, because initView puts mTitle into the header.
		type = getIntent().getIntExtra("type", OTHER);
		fromPage = getIntent().getStringExtra("from");
		mTitle = getIntent().getStringExtra("title");
		mUrl = getIntent().getStringExtra("url");
		mImageUrl = getIntent().getStringExtra("imageUrl");

		initView();
		
		// With a missing or empty url nothing is loaded and the web view stays blank.
		if (!TextUtils.isEmpty(mUrl)) {
			loadUrl();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (topicHtmlView != null) {
			topicHtmlView.onResume();
		}
	}
	
	/**
	 * Set by onReceivedError and cleared only by resetErrorPage, so onLoadFinish cannot bring the
	 * web view back over the error page.
	 */
	private boolean isError = false;
	private void resetErrorPage() {
		webErrorPage.setVisibility(View.GONE);
		isError = false;
	}

	protected void initView() {
		@SuppressWarnings("unused")
		View topicTitleAndShareLayout = findViewById(R.id.topicTitleAndShareLayout);
		topicBackButton = (RelativeLayout) findViewById(R.id.topicBackButtonLayout);
		topicTitleText = (TextView) findViewById(R.id.topicTitleText);
		topicShareButton = (RelativeLayout) findViewById(R.id.topicShareButtonLayout);
		
		// The wrapper creates its own YWWebView, so the view is added in code and sized to fill
		// topicHtmlViewLayout.
		topicHtmlView = new WebViewWrapper(this);
		RelativeLayout topicHtmlViewLayout = (RelativeLayout)findViewById(R.id.topicHtmlViewLayout);
		topicHtmlViewLayout.addView(topicHtmlView.getView(), new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		
		webViewProgressBar = (ProgressBar) findViewById(R.id.webViewProgressBar);
		webErrorPage = (RelativeLayout) findViewById(R.id.webErrorPage);
		webErrorPage.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The flag is cleared before reloading, so the reload's onLoadFinish can show the
				// web view again.
				resetErrorPage();
				topicHtmlView.reload();
			}
			
		});
		
		// Set before onCreate calls loadUrl, so the first load's callbacks already reach
		// mListener.
		topicHtmlView.setListener(mListener);
		
		topicTitleText.setText(mTitle);
		
		topicHtmlView.setTitleListener(new WebViewWrapper.TitleListener() {
			
			@Override
			public void onReceivedTitle(WebViewWrapper view, String title) {
				topicTitleText.setText(title);
				curTitle = title;
			}
		});
		
		topicBackButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
	}
	
	private void loadUrl() {
		topicHtmlView.setBaseInfo(mUrl, mId);
		topicHtmlView.loadUrl(mUrl);
	}
	
	private WebViewWrapper.WebViewListener mListener = new WebViewWrapper.WebViewListener() {
		@Override
		public void onLoadStart(WebViewWrapper webView) {
			checkGoAndBack();
		}
		
		@Override
		public void onLoadFinish(WebViewWrapper webView) {
			// Only onReceivedError hides the web view. A load that finishes while no error is
			// flagged shows it again.
			if (!isError && topicHtmlView.getView().getVisibility() == View.GONE) {
				topicHtmlView.getView().setVisibility(View.VISIBLE);
			}
			checkGoAndBack();
			webViewProgressBar.setVisibility(View.GONE);
		}

		@Override
		public boolean onOverrideUrlLoading(WebViewWrapper webView, String url) {
			curUrl = url;
			return false;
		}

		@Override
		public void onProgressChanged(WebViewWrapper view, int newProgress) {
			webViewProgressBar.setProgress(newProgress);
			// Progress of 100 or more hides the bar and any lower value shows it, e.g. 40 then 100
			// shows the bar and then hides it.
			if (newProgress >= 100) {
				webViewProgressBar.setVisibility(View.GONE);
			} else {
				webViewProgressBar.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			// The download itself goes to another app. If there is no history to go back to, the
			// activity closes.
			if (!topicHtmlView.canGoBack()) {
				finish();
			}
		}
		
		@Override
		public void onReceivedError(WebViewWrapper view, int errorCode,
				String description, String failingUrl) {
			// Hides the progress bar and the web view, so only the error page shows until it is
			// tapped.
			isError = true;
			webViewProgressBar.setVisibility(View.GONE);
			topicHtmlView.getView().setVisibility(View.GONE);
			webErrorPage.setVisibility(View.VISIBLE);
			Toast.makeText(WebViewActivity.this, "网络不给力~", Toast.LENGTH_SHORT).show();
		}
		
	};
	
	private void checkGoAndBack() {
		
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		ev.getAction();
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Instance form of getClassName, using the type this activity was opened with.
	 */
	public String getClassName() {
		return getClassName(type);
	}

	/**
	 * The type is appended to the class name, e.g. type 5 gives
	 * "com.selreza.bend.android.webview.WebViewActivity5".
	 */
	public static String getClassName(int type) {
		return WebViewActivity.class.getName() + type;
	}


	@Override
	public void onBackPressed() {
		// Back steps through the web history first and leaves the activity only when there is
		// none.
		if (topicHtmlView.canGoBack()) {
			topicHtmlView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the web view before the activity's own teardown; WebViewWrapper.destroy also
		// detaches it from the layout.
		topicHtmlView.destroy();
		super.onDestroy();
	}
}
