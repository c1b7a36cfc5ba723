/*
 * Describes the login call. The credentials go into the request parameters, and the base class
 * parses the reply into a list of items of the class named by getModelItemName.
 */
package com.selreza.bend.android.account;

import com.selreza.bend.android.model.BaseRequestModel;

import java.util.HashMap;

public class LoginRequestModel extends BaseRequestModel{

	private AccountModelItem mItem;
	private String mPassword,mEmail;
	
	/**
	 * Whatever the caller passes is sent as the auth username; the activity passes the phone
	 * number.
	 */
	public LoginRequestModel(String email,String password){
		mEmail = email;
		mPassword = password;
	}
	
	@Override
	protected String getCategoryName() {
		return "/api/user/login";
	}
	
	@Override
	protected String getRequestUrl() {
		return "https://www.service.example" + getCategoryName();
	}
	
	@Override
	protected String getMd5Key() {
		return "d41d8cd98f00b204e9800998ecf8427e";
	}

	@Override
	protected String getModelItemName() {
		return AccountModelItem.class.getName();
	}

	/**
	 * Caches the first parsed item. An empty list or a failed cast leaves the value null, and the
	 * next call tries again; the activity treats null as a failed login.
	 */
	public AccountModelItem getAccountModelItem(){
		if(mItem == null){
			try{
				mItem = (AccountModelItem) getModelItemList().get(0);
			}catch(Exception e){}
		}
		return mItem;
	}
	
	@Override
	public HashMap<String,String> getParams(String Rsig) {
		HashMap<String,String> parmas = getJsonObject();
		parmas.put("rsaflag", "0");
		parmas.put("x_auth_username", mEmail);
		parmas.put("x_auth_password", mPassword);
		return getParams(parmas);
	}
	

}
