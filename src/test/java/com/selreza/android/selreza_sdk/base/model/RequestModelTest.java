/*
 * Checks RequestModel through the app's login and verify models: items parsed from the data field,
 * and the requestHost override of the URL.
 */
package com.selreza.android.selreza_sdk.base.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selreza.android.selreza_sdk.base.common.YWCommon;
import com.selreza.bend.android.account.AccountModelItem;
import com.selreza.bend.android.account.LoginRequestModel;
import com.selreza.bend.android.account.VerifyRequestModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestModelTest {

    @Test
    public void itemsAreParsedFromADataObjectOrArray() throws Exception {
        LoginRequestModel one = new LoginRequestModel("13800138000", "1234");
        // A single data object is wrapped into a one-element array, so it yields one item.
        one.parseJson("{\"data\":{\"uid\":\"7\",\"oauth_token\":\"t\"}}", null);
        assertEquals("7", one.getAccountModelItem().getUid());
        assertEquals("t", one.getAccountModelItem().getToken());

        LoginRequestModel many = new LoginRequestModel("13800138000", "1234");
        // An array yields one item per element, in order, and getJson returns each element's own
        // JSON text.
        many.parseJson("{\"data\":[{\"uid\":\"7\"},{\"uid\":\"8\"}]}", null);
        assertEquals(2, many.getModelItemList().size());
        assertEquals("8", ((AccountModelItem) many.getModelItemList().get(1)).getUid());
        assertTrue(many.getModelItemList().get(1).getJson().contains("\"uid\":\"8\""));
    }

    @Test
    public void requestHostSettingReplacesOnlySchemeAndHost() {
        VerifyRequestModel model = new VerifyRequestModel("13800138000");
        assertEquals("https://www.service.example/api/user/verify", model.getUrl());
        // The setting replaces only the scheme and host, port included, and keeps the path. The
        // finally block removes it so later tests see the default URL.
        YWCommon.getProperties().setProperty("requestHost", "http://127.0.0.1:8080");
        try {
            assertEquals("http://127.0.0.1:8080/api/user/verify", model.getUrl());
        } finally {
            YWCommon.getProperties().remove("requestHost");
        }
    }
}
