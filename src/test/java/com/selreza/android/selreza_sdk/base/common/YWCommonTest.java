/*
 * Reads settings through YWCommon's typed getters and checks how their defaults apply.
 */
package com.selreza.android.selreza_sdk.base.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YWCommonTest {

    @Test
    public void settingsAreReadWithTheirDefaults() {
        assertEquals("plain", YWCommon.getProperty("text"));
        // An empty value is returned as it is; only an absent key takes the default.
        assertEquals("", YWCommon.getProperty("empty", "def"));
        assertEquals("def", YWCommon.getProperty("missing", "def"));
        assertFalse(YWCommon.DEBUG);

        assertEquals(Integer.valueOf(12), YWCommon.getIntegerProperty("count", 5));
        assertEquals(Integer.valueOf(5), YWCommon.getIntegerProperty("word", 5));
        // big holds a value beyond int range, so the integer getter falls back to 5, while the
        // long getter reads it.
        assertEquals(Integer.valueOf(5), YWCommon.getIntegerProperty("big", 5));
        assertNull(YWCommon.getIntegerProperty("missing"));

        assertEquals(Long.valueOf(3000000000L), YWCommon.getLongProperty("big", 5L));
        assertEquals(Long.valueOf(5L), YWCommon.getLongProperty("word", 5L));

        assertTrue(YWCommon.getBooleanProperty("flag", false));
        // yes is present but is not read as true, and the default true does not apply because the
        // key exists.
        assertFalse(YWCommon.getBooleanProperty("yes", true));
        assertNull(YWCommon.getBooleanProperty("missing"));
    }
}
