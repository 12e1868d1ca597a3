/*
 * Starts the game: MCConfig is filled from the app's configuration, then a WebView with JavaScript
 * on shows the configured index page with the bridge exposed to it as GameSDKAndroid. Activity
 * results are passed on to the bridge so that QQ's answers reach it.
 */
package com.prinetro.fire233;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prinetro.fire233.sdk.GameSDKAndroid;

/**
 * Opens the game's page, configured by res/xml/config.xml, with GameSDKAndroid as its bridge.
 */
public class MainActivity extends Activity {
    private GameSDKAndroid mGameSDK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing must come first, because the URL loaded below and the bridge's app ids are read
        // from MCConfig.
        new MCConfigXmlParser().parse(this);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        mGameSDK = new GameSDKAndroid(this, webView);
        webView.addJavascriptInterface(mGameSDK, "GameSDKAndroid");
        webView.loadUrl(MCConfig.getInstance().getMcIndexUrl());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mGameSDK.onActivityResult(requestCode, resultCode, data);
    }
}
