/*
 * Holds one user account read from a JSON object: uid, name, OAuth token pair, fan and follow
 * counts, and profile extras. The constructor runs parseJson. parseJson lets the base class read
 * the object first, then fills the top-level fields and, when an "extinfo" object is present, the
 * profile fields. Level, Lv, lvProgress, chatNum, noteNum and newFans are filled only through
 * setters. Several fields have two getters that return the same value.
 */
package com.selreza.bend.android.account;

import com.selreza.android.selreza_sdk.base.model.JsonModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountModelItem extends JsonModelItem{

	private String mUid;
	private String mUname;
	private String mLevel;
	private String mHeader;
	private String mToken;
	private String mTokenSecret;
	private String desc;
	private String location;
	private int mFans;
	private int mConcern;
	private int gender;
	private int Lv;
	private int lvProgress;
	private int chatNum;
	private int noteNum;
	private int newFans = 0;
	
	public int getNewFans() {
		return newFans;
	}

	public void setNewFans(int newFans) {
		this.newFans = newFans;
	}

	public int getGender() {
		return gender;
	}

	public String getmLevel() {
		return mLevel;
	}

	public String getmToken() {
		return mToken;
	}

	public String getmTokenSecret() {
		return mTokenSecret;
	}
	
	public int getLv() {
		return Lv;
	}

	public void setLv(int lv) {
		Lv = lv;
	}
	
	public int getLvProgress() {
		return lvProgress;
	}

	public void setLvProgress(int lvProgress) {
		this.lvProgress = lvProgress;
	}

	public int getChatNum() {
		return chatNum;
	}

	public void setChatNum(int chatNum) {
		this.chatNum = chatNum;
	}

	public int getNoteNum() {
		return noteNum;
	}

	public void setNoteNum(int noteNum) {
		this.noteNum = noteNum;
	}

	public AccountModelItem(JSONObject json){
		parseJson(json);
	}
	
	@Override
	public boolean parseJson(JSONObject json) {
		try{
			super.parseJson(json);
			
			mUid = json.optString("uid");
			mUname = json.optString("uname");
			mToken = json.optString("oauth_token");
			mTokenSecret = json.optString("oauth_token_secret");
			mFans = json.optInt("fans");
			mConcern = json.optInt("concern");
			
			
			// Without "extinfo", header, desc and location stay null and gender stays 0. Top-level
			// keys never fill these fields.
			JSONObject extInfo = json.optJSONObject("extinfo");
			if(extInfo != null){
				mHeader = extInfo.optString("header");
				gender = extInfo.optInt("gender");
				desc = extInfo.optString("desc");
				location = extInfo.optString("location");
			}
		}catch(JSONException e){
		}
		return true;
	}
	
	public String getUid(){
		return mUid;
	}
	public String getUname(){
		return mUname;
	}
	public String getLevel(){
		return mLevel;
	}
	public String getHeader(){
		return mHeader;
	}
	
	public String getToken(){
		return mToken;
	}
	public String getTokenSecret(){
		return mTokenSecret;
	}

	public String getDesc() {
		return desc;
	}

	public String getLocation() {
		return location;
	}

	public String getmUid() {
		return mUid;
	}

	public String getmUname() {
		return mUname;
	}

	public String getmHeader() {
		return mHeader;
	}

	public int getmFans() {
		return mFans;
	}

	public int getmConcern() {
		return mConcern;
	}

	public void setmTokenSecret(String mTokenSecret) {
		this.mTokenSecret = mTokenSecret;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setmConcern(int mConcern) {
		this.mConcern = mConcern;
	}

	public void setmFans(int mFans) {
		this.mFans = mFans;
	}

	public void setmUid(String mUid) {
		this.mUid = mUid;
	}

	public void setmUname(String mUname) {
		this.mUname = mUname;
	}

	public void setmLevel(String mLevel) {
		this.mLevel = mLevel;
	}

	public void setmHeader(String mHeader) {
		this.mHeader = mHeader;
	}

	public void setmToken(String mToken) {
		this.mToken = mToken;
	}
}
