/*
 * Checks what starting MainActivity sets up, using the activity that PageTestBase starts before
 * each test: the bridge, the loaded URL and each value read from config.xml. It then checks how
 * MCConfig's preferences are read by type and by name.
 */
package com.prinetro.fire233;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class MainActivityTest extends PageTestBase {

    @Test
    public void startLoadsTheIndexWithTheBridgeAndConfig() {
        assertNotNull(page);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The value channel=stub matches the channel id that the billing stub gives.
        assertEquals("http://game.example/index.html?channel=stub", shadowOf(webView).getLastLoadedUrl());

        MCConfig config = MCConfig.getInstance();
        assertEquals("Fire 233", config.getMcName());
        assertEquals("233", config.getMcGameId());
        assertEquals(MCConfig.MC_CORE_TYPE_NORMAL, config.getMcCoreType());
        assertEquals(MCConfig.MC_OPEN_GAME_TYPE_NORMAL, config.getMcOpenGameType());
        assertEquals("ic_game", config.getIconName());
        assertEquals("drawable", config.getIconType());
        MCConfig.MCShareItem qq = config.getShareItem("qq");
        assertEquals("100000001", qq.getId());
        assertEquals("get_user_info", qq.getScope());
        assertEquals("shareCallback", qq.getCallback());
        assertEquals("wx0000000000000001", config.getShareItem("wx").getKey());
        assertEquals("pay-key", config.getPayItem("huoshu").getKey());
    }

    @Test
    public void preferencesReadTypedAndCaseInsensitive() {
        MCConfig config = MCConfig.getInstance();
        // Preference names are matched regardless of case, so FrameRate and framerate read the
        // same entry.
        assertTrue(config.getBoolean("DEBUG", false));
        assertEquals(60, config.getInt("framerate", 0));
        assertEquals(1.5, config.getDouble("SCALE", 0), 0);
        assertEquals("60", config.getString("FrameRate", null));
        assertEquals(7, config.getInt("absent", 7));
        // setPref replaces the DEBUG entry even though it is spelled Debug; the text "yes" then
        // reads as false, not as the default true.
        config.setPref("Debug", "yes");
        assertFalse(config.getBoolean("debug", true));
    }
}
