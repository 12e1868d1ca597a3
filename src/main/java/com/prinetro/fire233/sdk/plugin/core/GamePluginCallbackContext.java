package com.prinetro.fire233.sdk.plugin.core;

import com.prinetro.fire233.sdk.GameSDKAndroid;

/**
 * Names the page's JavaScript function that receives a plugin's results.
 */
public class GamePluginCallbackContext {
    private String mCallback;

    public GamePluginCallbackContext(String callback) {
        this.mCallback = callback;
    }

    public void sendPluginResult(GamePluginResult result) {
        GameSDKAndroid.onPostResult(mCallback, result);
    }
}
