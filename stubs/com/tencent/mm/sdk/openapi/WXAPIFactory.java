// Stand-in for WeChat's SDK, which is not to be had here: makes the IWXAPI described there.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(final Context context, final String appId) {
        return new IWXAPI() {
            private String mAppId = appId;

            @Override
            public boolean registerApp(String appId) {
                mAppId = appId;
                return true;
            }

            // This always starts the intent and returns true, without checking that WeChat is
            // installed; WeChat's SDK returns false when it cannot send.
            @Override
            public boolean sendReq(BaseReq req) {
                SendMessageToWX.Req send = (SendMessageToWX.Req) req;
                context.startActivity(new Intent(ACTION_SEND)
                        .putExtra(EXTRA_APP_ID, mAppId)
                        .putExtra(EXTRA_TRANSACTION, send.transaction)
                        .putExtra(EXTRA_SCENE, send.scene)
                        .putExtra(EXTRA_TITLE, send.message.title)
                        .putExtra(EXTRA_DESCRIPTION, send.message.description)
                        .putExtra(EXTRA_WEBPAGE_URL, send.message.mediaObject.webpageUrl)
                        .putExtra(EXTRA_THUMB_DATA, send.message.thumbData));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
                resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
