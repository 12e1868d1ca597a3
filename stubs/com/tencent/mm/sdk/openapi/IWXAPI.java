// Stand-in for WeChat's SDK, which is not to be had here. sendReq starts WeChat with an intent that
// holds the request; WeChat answers by starting the app's WXEntryActivity with EXTRA_ERR_CODE and
// EXTRA_TRANSACTION, which handleIntent turns into a SendMessageToWX.Resp.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    String ACTION_SEND = "com.tencent.mm.action.SEND_MESSAGE";
    String EXTRA_APP_ID = "appid";
    String EXTRA_TRANSACTION = "transaction";
    String EXTRA_SCENE = "scene";
    String EXTRA_TITLE = "title";
    String EXTRA_DESCRIPTION = "description";
    String EXTRA_WEBPAGE_URL = "webpageUrl";
    String EXTRA_THUMB_DATA = "thumbData";
    String EXTRA_ERR_CODE = "errCode";

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
