/*
 * Asks the server to send a verification code to a phone number. The number goes into the JSON map
 * as "p", using HTTP method code 1 and no model item class. parseJson is overridden to read only
 * data.succ, which isSucc then checks.
 */
package com.selreza.bend.android.account;

import com.selreza.android.selreza_sdk.base.engine.DataRequestTask.DataRequestTask;
import com.selreza.bend.android.model.BaseRequestModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyRequestModel extends BaseRequestModel{

	private String phone;
	private int succ;

	public VerifyRequestModel(String phone) {
		this.phone = phone;
	}

	@Override
	protected String getCategoryName() {
		return "/api/user/verify";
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
	protected int getHttpMethod() {
		return 1;
	}

	@Override
	protected String getModelItemName() {
		return null;
	}
	
	@Override
	public HashMap<String, String> getJsonObject() {
		HashMap<String,String> object = super.getJsonObject();
		try{
			object.put("p", phone);
		}catch(Exception e){}
		return object;
	}
	
	@Override
	public void parseJson(String response, DataRequestTask dataRequestTask) {
		try {
			JSONObject json = new JSONObject(response);
			JSONObject data = json.getJSONObject("data");
			succ = data.optInt("succ");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only exactly 1 counts as success: {"data":{"succ":1}} gives true, while 0 or 2 gives false.
	 */
	public boolean isSucc(){
		return succ == 1;
	}
}
