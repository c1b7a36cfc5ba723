/*
 * Describes a request with category "requestCookie", an empty URL, no model item class and HTTP
 * method code 0. The base class builds the request from these overrides.
 */
package com.selreza.bend.android.account;

import com.selreza.bend.android.model.BaseRequestModel;

public class CookieRequestModel extends BaseRequestModel{

	
	@Override
	protected String getCategoryName() {
		return "requestCookie";
	}

	@Override
	protected String getRequestUrl() {
		return "";
	}
	@Override
	protected String getMd5Key() {
		return "d41d8cd98f00b204e9800998ecf8427e";
	}

	@Override
	protected String getModelItemName() {
		return null;
	}
	@Override
	protected int getHttpMethod() {
		return 0;
	}

}
