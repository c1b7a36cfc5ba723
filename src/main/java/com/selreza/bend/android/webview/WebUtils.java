/*
 * Builds the user agent that each YWWebView installs: a timestamped token signed with an MD5
 * digest, app and SDK markers, and a mobile browser-style suffix.
 */
package com.selreza.bend.android.webview;

import android.text.TextUtils;

import com.selreza.android.selreza_sdk.base.utils.StringUtils;
import com.selreza.bend.android.common.Common;

public class WebUtils {
	
	public static String getUA() {
		String UA = "";
		// Whole seconds since the epoch, cast to int. The token therefore reads as the prefix
		// followed by that count, and its value is fixed when init of a YWWebView calls this
		// method.
		int ts = (int) (System.currentTimeMillis() / 1000);
		String text = "selreza-bend-" + ts;
		String key = "PRIVATE_KEY_PLACEHOLDER";
		String sign = StringUtils.md5(text + key).toLowerCase();
		text = text + " ##" + sign + "## ";
		UA += text;
		
		UA += "ywappcode/com.selreza.bend.android ";
		UA += "ywappver/";
		// An empty or null value leaves only the label, e.g. "ywappver/" followed by the space.
		if (!TextUtils.isEmpty(Common._AppVerName)) {
			UA += Common._AppVerName;
		}
		UA += " ";
		
		String sdkVer = "201507024";
		UA += "ywsdk/" + sdkVer + " ";

		UA += "Mozilla/5.0 (Android ";
		if (!TextUtils.isEmpty(Common._SysVer)) {
			UA += Common._SysVer;
		}
		UA += "; CPU Android) ";
		UA += "AppleWebKit/536.26 ";
		UA += "(KHTML, like Gecko) Mobile/10B141";
		return UA;
	}
}
