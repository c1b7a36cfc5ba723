package com.selreza.android.selreza_sdk.base.model;

import com.selreza.android.selreza_sdk.base.common.YWCommon;
import com.selreza.android.selreza_sdk.base.engine.DataRequestTask.DataRequestTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A request the engine sends, and the items parsed from its answer's "data".
 */
public abstract class RequestModel {

    private final ArrayList<JsonModelItem> modelItemList = new ArrayList<JsonModelItem>();

    protected abstract String getRequestUrl();

    /**
     * The class of the items in the answer's data, with a JSONObject constructor; null for none.
     */
    protected abstract String getModelItemName();

    /**
     * 0 GET, 1 POST.
     */
    protected int getHttpMethod() {
        return 1;
    }

    public abstract HashMap<String, String> getParams(String sig);

    /**
     * The request url; the requestHost setting, when set, replaces its scheme and host.
     */
    public String getUrl() {
        String host = YWCommon.getProperty("requestHost");
        return host == null ? getRequestUrl() : getRequestUrl().replaceFirst("^\\w+://[^/]+", host);
    }

    public boolean isPost() {
        return getHttpMethod() == 1;
    }

    public ArrayList<JsonModelItem> getModelItemList() {
        return modelItemList;
    }

    public void parseJson(String response, DataRequestTask dataRequestTask) throws Exception {
        Object data = new JSONObject(response).opt("data");
        if (getModelItemName() == null || data == null) {
            return;
        }
        JSONArray items = data instanceof JSONArray ? (JSONArray) data : new JSONArray().put(data);
        for (int i = 0; i < items.length(); i++) {
            modelItemList.add((JsonModelItem) Class.forName(getModelItemName())
                    .getConstructor(JSONObject.class).newInstance(items.getJSONObject(i)));
        }
    }
}
