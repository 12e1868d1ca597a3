/*
 * Receives WeChat's answer to a share. The intent is handed to WeChat's API, which calls onResp,
 * and the activity finishes at once without showing anything.
 */
package com.prinetro.xxtl.google.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.prinetro.fire233.sdk.GameSDKAndroid;
import com.prinetro.fire233.sdk.plugin.ext.share.WxShareHandler;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat starts this activity with its answer to a share; the answer goes to WxShareHandler.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, GameSDKAndroid.gethGameWXAppKey()).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // This activity has no bridge of its own, so a fresh handler built from it alone turns the
        // answer into the page's result.
        new WxShareHandler(this).onHandleShareResponse(resp);
    }
}
