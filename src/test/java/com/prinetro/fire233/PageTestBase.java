package com.prinetro.fire233;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.prinetro.fire233.sdk.GameSDKAndroid;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity as the launcher does; page is the object the game's page calls.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PageTestBase {
    protected MainActivity activity;
    protected WebView webView;
    protected GameSDKAndroid page;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        page = (GameSDKAndroid) shadowOf(webView).getJavascriptInterface("GameSDKAndroid");
    }

    /** The JSON that the page's function of that name received last; it must be the last call. */
    protected JSONObject callback(String name) throws JSONException {
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js != null && js.startsWith(name + "(") && js.endsWith(")"));
        return new JSONObject(js.substring(name.length() + 1, js.length() - 1));
    }
}
