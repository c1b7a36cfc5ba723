/*
 * Runs the phone sign-in screen. The user types a phone number, asks for a verification code, then
 * sends the number with a password. Each action builds a request model and hands it to the base
 * activity's request(). Each reply comes back through handleDataRequestTaskMessage, which picks a
 * branch by the model's class. On success the parsed account is written to Common, to the
 * "SelrezaPre" preferences and to the application's token store, the static listener is told, and
 * the screen closes. On failure the progress dialog is dismissed and a toast is shown.
 */
package com.selreza.bend.android.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.selreza.android.selreza_sdk.base.engine.DataRequestTask.DataRequestTask;
import com.selreza.android.selreza_sdk.base.model.RequestModel;
import com.selreza.android.selreza_sdk.base.utils.DPIUtil;
import com.selreza.android.selreza_sdk.base.utils.MobClickEventUtils;
import com.selreza.android.selreza_sdk.base.utils.StringUtils;
import com.selreza.bend.android.MainApplication;
import com.selreza.bend.android.R;
import com.selreza.bend.android.activity.SelrezaBaseActivity;
import com.selreza.bend.android.common.Common;

public class AccountActivity extends SelrezaBaseActivity implements View.OnClickListener{
	private TimeCount time = new TimeCount(60000L, 1000L);
	private View sendVerifyBtn;
	private View loginBtn;
	private EditText phoneET;
	private ImageView accountLoginWeibo,accountLoginQQ,accountLoginWeixin;
	private String[] namePrefixs,nameSuffixs;
	private ProgressDialog mProgressDialog;
	private AccountModelItem accountModelItem;
	/**
	 * Static, so it outlives any one screen. Only the two-argument open() sets it; the
	 * one-argument open() leaves an earlier listener in place, so that listener is still told
	 * about later logins.
	 */
	private static LoginListener loginListeners;
	
	/**
	 * Message 0 shows the code-sent toast. Message 1 shows the failure toast and also dismisses
	 * the progress dialog, so the caller does not need to.
	 */
	private Handler verifyHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 0){
				Toast.makeText(AccountActivity.this, "验证码已发送至" + phoneET.getText(), Toast.LENGTH_LONG).show();
			}else if(msg.what == 1){
				Toast.makeText(AccountActivity.this, "验证失败", Toast.LENGTH_LONG).show();
				mProgressDialog.dismiss();
			}
		}
	};
	/**
	 * startActivity only queues the launch, so the listener is stored before the new screen can
	 * report a result.
	 */
	public static void open(Context context,LoginListener loginListener){
		Intent intent = new Intent(context,AccountActivity.class);
		context.startActivity(intent);
		loginListeners = loginListener;
	}
	
	public interface LoginListener{
		public void onSuccess();
		public void onFailed(String reason);
	}
	
	/**
	 * Assigned in onCreate after initView, so showIMM and hideIMM must not run before onCreate.
	 */
	private InputMethodManager inputManager;
	private void showIMM(EditText etTxt) {
		inputManager.showSoftInput(etTxt, 0);
	}
	
	private void hideIMM(EditText etTxt) {
		inputManager.hideSoftInputFromWindow(etTxt.getApplicationWindowToken(),
				0);
	}
	
	/**
	 * The reply reaches handleDataRequestTaskMessage through the LoginRequestModel branch.
	 */
	private void login(String userName,String password){
		LoginRequestModel model = new LoginRequestModel(userName,password);
		this.request(model);
	}
	
	/**
	 * Static, so it works without a screen; it uses the application context. It writes
	 * isLogin=false to the same preferences file and key that loginSucceed sets to true.
	 */
	public static void logout(){
		Common.setLoginState(false);
		Common._AccountInfo = null;
		Common.setOauthToken(null);
		Common.setTokenSecret(null);
		
		SharedPreferences preferences = MainApplication.getInstance().getSharedPreferences("SelrezaPre", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isLogin",false);
		editor.commit();
		MainApplication.getInstance().clearTokenSecret();
	}
	
	/**
	 * Its reply uses the same success and failure path as login.
	 */
	private void reg(String userName,String mail,String password){
		RegRequestModel model = new RegRequestModel(userName,mail,password);
		this.request(model);
	}
	
	/**
	 * Needs accountModelItem to be non-null; the reply handler checks this first. The order is:
	 * global state, then stored flag and account JSON, then token pair, then listener, then
	 * finish().
	 */
	private void loginSucceed(){
		Common.setLoginState(true);
		Common.setUid(accountModelItem.getUid());
		Common._AccountInfo = accountModelItem;
		SharedPreferences preferences = getSharedPreferences("SelrezaPre", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isLogin",true);
		editor.putString("userinfo", accountModelItem.getJson());
		editor.commit();
		MainApplication.getInstance().saveTokenSecret(accountModelItem.getToken(), accountModelItem.getTokenSecret());
		Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
		if(loginListeners!=null){
			loginListeners.onSuccess();
		}
		finish();
	}
	
	/**
	 * The listener always gets an empty reason string. The dialog is dismissed here because both
	 * request flows share it.
	 */
	private void loginFailed(){
		if(loginListeners!=null){
			loginListeners.onFailed("");
		}
		MobClickEventUtils.addEvent(this, "ac_ere", null);
		mProgressDialog.dismiss();
		Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
	}
	
	public static void open(Context context){
		Intent intent = new Intent(context,AccountActivity.class);
		context.startActivity(intent);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	/**
	 * One progress dialog is created here and reused for the verify request and the login request.
	 */
	protected void initView() {
		setContentView(R.layout.account_activity);
		sendVerifyBtn = findViewById(R.id.get_verify_code);
		sendVerifyBtn.setOnClickListener(this);
		loginBtn = findViewById(R.id.login);
		loginBtn.setOnClickListener(this);
		phoneET = (EditText) findViewById(R.id.nameEdit);
		mProgressDialog = new ProgressDialog(this);
	}
	
	// Slides the view vertically from one offset to another, then fixes its margins in place
	public void slideview(final float from, final float to, final View view, final boolean visble) {
		// TranslateAnimation only moves where the view is drawn, not its layout position, so the
		// end callback clears the animation and sets a real top margin.
		final TranslateAnimation animation = new TranslateAnimation(
				0, 0, from, to);
		animation.setDuration(100);
		animation
				.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation arg0) {
					}

					@Override
					public void onAnimationRepeat(Animation arg0) {
					}
					
					@Override
					public void onAnimationEnd(Animation arg0) {
						// Example: from=0, to=100 with visble true gives a top margin of
						// dip2px(184)+100 px. The offset is raw pixels added to a dp-converted
						// base. With visble false the margin goes back to dip2px(184). The height
						// is always dip2px(255).
						if(visble){
							RelativeLayout.LayoutParams pp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DPIUtil.dip2px(255));
							pp.setMargins(0,
									DPIUtil.dip2px(184) + (int) (to - from), 0, 0);
							view.clearAnimation();
							view.setLayoutParams(pp);
						}else{
							RelativeLayout.LayoutParams pp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DPIUtil.dip2px(255));
							pp.setMargins(0,
									DPIUtil.dip2px(184) , 0, 0);
							view.clearAnimation();
							view.setLayoutParams(pp);
						}
					}
				});
		view.startAnimation(animation);
	}
	@Override
	protected void handleDataRequestTaskMessage(int what, DataRequestTask task) {
		RequestModel model = task.getModel();
		if(model instanceof RegRequestModel){
			switch (what) {
			case DataRequestTask.ANSWERED:
				try{
					// The registration branch dismisses the dialog before parsing, while the login
					// branch dismisses it after parsing. Both end in loginSucceed or loginFailed.
					mProgressDialog.dismiss();
					model.parseJson(new String(task.getResponse()), task);
					accountModelItem = ((RegRequestModel)model).getAccountModelItem();
					if(accountModelItem != null){
						loginSucceed();
					}else{
						loginFailed();
					}
				}catch(Exception e){
					e.printStackTrace();
					loginFailed();
				}
				break;
			case DataRequestTask.NO_ANSWER:
			case DataRequestTask.ERROR_STATUS:
				loginFailed();
				break;
			default:
				break;
			}
		}else if(model instanceof LoginRequestModel){
			switch (what) {
			case DataRequestTask.ANSWERED:
				try{
					model.parseJson(new String(task.getResponse()), task);
					accountModelItem = ((LoginRequestModel)model).getAccountModelItem();
					mProgressDialog.dismiss();
					if(accountModelItem != null){
						loginSucceed();
					}else{
						loginFailed();
					}
				}catch(Exception e){
					e.printStackTrace();
					loginFailed();
				}
				break;
			case DataRequestTask.NO_ANSWER:
			case DataRequestTask.ERROR_STATUS:
				loginFailed();
				break;
			default:
				break;
			}
		}else if(model instanceof VerifyRequestModel){
			switch (what) {
			case DataRequestTask.ANSWERED:
				// The dialog is dismissed first. On success the toast is shown directly; on
				// failure message 1 is posted, so the failure toast appears on a later pass of the
				// message loop.
				mProgressDialog.dismiss();
				try{
					model.parseJson(new String(task.getResponse()), task);
					boolean isSucc = ((VerifyRequestModel)model).isSucc();
					if(isSucc){
						Toast.makeText(this, "验证码已发送至" + phoneET.getText(), Toast.LENGTH_LONG).show();
					}else{
						verifyHandler.sendEmptyMessage(1);
					}
				}catch(Exception e){
					e.printStackTrace();
					verifyHandler.sendEmptyMessage(1);
				}
				break;
			case DataRequestTask.NO_ANSWER:
			case DataRequestTask.ERROR_STATUS:
				mProgressDialog.dismiss();
				verifyHandler.sendEmptyMessage(1);
				break;
			default:
				break;
			}
		}
	}

	private void setCurView(int page) {

	}
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
	}
	@Override
	public void onClick(View v) {
		// Both buttons check the number with StringUtils.isMobile first. An invalid number gets a
		// prompt toast, and no dialog or request follows.
		if(v == sendVerifyBtn){
			String str = phoneET.getText().toString();
			if(!StringUtils.isMobile(str)){
				Toast.makeText(this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
			}else{
				mProgressDialog.setMessage("正在获取验证码，请稍候……");
				mProgressDialog.show();
				requestVerifyCode(str);
			}
		}else if(v==loginBtn){
			requestLogin();
		}

	}
	public void requestVerifyCode(String phone){
		VerifyRequestModel model = new VerifyRequestModel(phone);
		request(model);
	}
	public void requestLogin() {
		String str = phoneET.getText().toString();
		if(!StringUtils.isMobile(str)){
			Toast.makeText(this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
		}else{
			mProgressDialog.setMessage("正在登录，请稍候……");
			mProgressDialog.show();
			// The password field is looked up on every call, and its text is sent without any
			// check, so it may be empty.
			login(str, ((EditText) findViewById(R.id.passwordEdit)).getText().toString());
		}
	}
	
	/**
	 * A CountDownTimer whose finish and tick callbacks have empty bodies, so running it has no
	 * visible effect.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
