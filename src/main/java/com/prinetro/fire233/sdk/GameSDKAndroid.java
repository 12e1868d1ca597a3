/*
 * Connects the page to the login, payment and share handlers. Each page call goes to one handler,
 * except share, which goes to both the QQ and the WeChat handler. Each handler gets a
 * GamePluginCallbackContext that names a page function, and results come back through
 * onPostResult, which runs that function in the WebView. The static methods read sInstance, so
 * they work only after a bridge has been built, and they use the newest one. The activity must
 * pass its activity results to onActivityResult so that the login and QQ share handlers see QQ's
 * answers.
 */
package com.prinetro.fire233.sdk;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.prinetro.fire233.MCConfig;
import com.prinetro.fire233.sdk.plugin.core.GamePluginCallbackContext;
import com.prinetro.fire233.sdk.plugin.core.GamePluginResult;
import com.prinetro.fire233.sdk.plugin.ext.login.QQSSOLoginHandler;
import com.prinetro.fire233.sdk.plugin.ext.pay.HuoshuPayHandler;
import com.prinetro.fire233.sdk.plugin.ext.share.QQShareHandler;
import com.prinetro.fire233.sdk.plugin.ext.share.ShareData;
import com.prinetro.fire233.sdk.plugin.ext.share.WxShareHandler;

/**
 * The bridge between the game's page and the app: the page calls the @JavascriptInterface methods,
 * and onPostResult calls the page's callbacks. Made on the UI thread, so the share handlers'
 * Handlers run there.
 */
public class GameSDKAndroid {
    private static GameSDKAndroid sInstance;

    private Activity mActivity;
    private WebView mWebView;
    private QQSSOLoginHandler mLoginHandler;
    private HuoshuPayHandler mPayHandler;
    private QQShareHandler mQQShareHandler;
    private WxShareHandler mWxShareHandler;

    public GameSDKAndroid(Activity activity, WebView webView) {
        sInstance = this;
        mActivity = activity;
        mWebView = webView;
        mLoginHandler = new QQSSOLoginHandler(activity, new GamePluginCallbackContext("ssoLoginCallback"));
        mPayHandler = new HuoshuPayHandler(activity, new GamePluginCallbackContext("payCallback"));
        // Both share handlers report to the same page function, shareCallback.
        mQQShareHandler = new QQShareHandler(activity, new GamePluginCallbackContext("shareCallback"));
        mWxShareHandler = new WxShareHandler(activity, new GamePluginCallbackContext("shareCallback"));
    }

    public static String gethGameQQAppId() {
        return MCConfig.getInstance().getShareItem("qq").getId();
    }

    public static String gethGameWXAppKey() {
        return MCConfig.getInstance().getShareItem("wx").getKey();
    }

    public static String gethGameMicroClientName() {
        return MCConfig.getInstance().getMcName();
    }

    public static int gethGameIconResId() {
        MCConfig config = MCConfig.getInstance();
        // Looks the icon up by its configured name and type in the app's own package;
        // getIdentifier gives 0 when no such resource exists.
        return sInstance.mActivity.getResources().getIdentifier(config.getIconName(), config.getIconType(),
                sInstance.mActivity.getPackageName());
    }

    /**
     * Calls the page's JavaScript function of that name with the result as JSON.
     */
    public static void onPostResult(String name, GamePluginResult result) {
        // For a failed order this builds something like
        // payCallback({"status":"ERROR","statusMessage":"fail:T1"}), because Gson leaves out null
        // fields.
        final String script = name + "(" + new Gson().toJson(result) + ")";
        // Results may arrive off the UI thread, but evaluateJavascript must be called on it.
        sInstance.mActivity.runOnUiThread(() -> sInstance.mWebView.evaluateJavascript(script, null));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mLoginHandler.onActivityResult(requestCode, resultCode, data);
        mQQShareHandler.onActivityResult(requestCode, resultCode, data);
    }

    @JavascriptInterface
    public void login() {
        // JavaScript interface calls arrive on a background thread, so the login is moved to the
        // UI thread, while pay and share run where they are called.
        mActivity.runOnUiThread(mLoginHandler::login);
    }

    @JavascriptInterface
    public void pay(String json) {
        mPayHandler.pay(json);
    }

    @JavascriptInterface
    public void share(String json) {
        ShareData data = new Gson().fromJson(json, ShareData.class);
        mQQShareHandler.share(data);
        mWxShareHandler.share(data);
    }
}
