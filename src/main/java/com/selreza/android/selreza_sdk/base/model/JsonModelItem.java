package com.selreza.android.selreza_sdk.base.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An item parsed from JSON; it keeps the JSON it was made from.
 */
public class JsonModelItem {

    private JSONObject json;

    public boolean parseJson(JSONObject json) throws JSONException {
        this.json = json;
        return true;
    }

    public String getJson() {
        return json.toString();
    }
}
