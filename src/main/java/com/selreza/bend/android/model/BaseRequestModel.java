package com.selreza.bend.android.model;

import com.selreza.android.selreza_sdk.base.model.RequestModel;

import java.util.HashMap;

/**
 * The app's requests: each names its category, url, md5 key and item class, and gives its
 * parameters through getJsonObject.
 */
public abstract class BaseRequestModel extends RequestModel {

    protected abstract String getCategoryName();

    protected abstract String getMd5Key();

    public HashMap<String, String> getJsonObject() {
        return new HashMap<String, String>();
    }

    @Override
    public HashMap<String, String> getParams(String sig) {
        return getParams(getJsonObject());
    }

    public HashMap<String, String> getParams(HashMap<String, String> params) {
        return params;
    }
}
