/*
 * Describes the registration call. The name, credentials and rsaflag "0" are added to the map from
 * getJsonObject, and the reply is parsed into AccountModelItem items, as for login.
 */
package com.selreza.bend.android.account;

import com.selreza.bend.android.model.BaseRequestModel;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class RegRequestModel extends BaseRequestModel{

	private String mEmail,mPassword,mName;
	private AccountModelItem mItem;
	
	public RegRequestModel(String name,String email,String password){
		try {
			// Encodes to UTF-8 bytes, then decodes them with the platform default charset. A null
			// name throws NullPointerException here. An encoding exception leaves mName null.
			mName = new String(name.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {}
		mEmail = email;
		mPassword = password;
	}
	
	@Override
	protected String getCategoryName() {
		return "/api/user/reg";
	}

	@Override
	protected String getRequestUrl() {
		return "https://www.service.example" + getCategoryName();
	}

	@Override
	protected String getMd5Key() {
		return null;
	}

	@Override
	protected String getModelItemName() {
		return AccountModelItem.class.getName();
	}
	
	/**
	 * Caches the first parsed item. An empty list or a failed cast yields null, and the next call
	 * tries again.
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
	public HashMap<String, String> getJsonObject() {
		HashMap<String,String> object = super.getJsonObject();
		try{
			object.put("uname", mName);
			object.put("rsaflag", "0");
			object.put("x_auth_username", mEmail);
			object.put("x_auth_password", mPassword);
		}catch(Exception e){}
		return object;
	}
}
