/*
 * Shares a link card to QQ through the Tencent SDK and posts the outcome under "shareCallback".
 * Unlike the base class, share skips the icon download and calls onSendShareData at once with a
 * null bundle, passing the image URL to QQ as imageUrl. The request is made on the UI thread. The
 * hosting activity must forward its activity result to onActivityResult so the SDK can reach the
 * listener that posts success, error or cancel.
 */
package com.prinetro.fire233.sdk.plugin.ext.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.prinetro.fire233.sdk.GameSDKAndroid;
import com.prinetro.fire233.sdk.plugin.core.GamePluginCallbackContext;
import com.prinetro.fire233.sdk.plugin.core.GamePluginResult;

public class QQShareHandler extends ThirdShareHandler {
    private Tencent mTencent;

    public QQShareHandler(Context context, GamePluginCallbackContext callbackContext) {
        super(context,callbackContext);
    }

    @Override
    public void share(ShareData data) {
        // Only data whose type is exactly "qq" is shared; any other type returns without posting a
        // result.
        if (data == null || !data.type.equals(ThirdShareHandler.SHARE_TYPE_QQ)) {
            return;
        }

        mTencent = Tencent.createInstance(GameSDKAndroid.gethGameQQAppId(), mContext);
        // The bundle is null here, and onSendShareData below never reads it.
        onSendShareData(null, data);
    }

    /**
     * 接收第三方平台返回的分享信息
     * @param requestCode 请求代码
     * @param resultCode 返回代码
     * @param data 返回数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before any share find mTencent null and are dropped.
        if (mTencent != null) {
            mTencent.onActivityResultData(requestCode, resultCode, data, mBaseUiListener);
        }
    }

    @Override
    public void onHandleShareResponse(Object resp) {

    }

    @Override
    public void onSendShareData(Bundle bundle, ShareData shareData) {
        final Bundle params = new Bundle();
        params.putString("title", shareData.title);
        params.putString("summary", shareData.message);
        params.putString("targetUrl", shareData.url);
        params.putString("imageUrl", shareData.img_url);
        params.putString("appName", GameSDKAndroid.gethGameMicroClientName());
        // The listener is created on the first send and kept, so a later onActivityResult reaches
        // the same object.
        if (mBaseUiListener == null) {
            mBaseUiListener = new BaseUiListener();
        }
        // 在主线程中调用分享
        ((Activity)mContext).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mTencent.shareToQQ((Activity)mContext, params, mBaseUiListener);
            }
        });
    }

    private BaseUiListener mBaseUiListener;
    class BaseUiListener implements IUiListener{
        @Override
        public void onComplete(Object response) {
            GameSDKAndroid.onPostResult("shareCallback", new GamePluginResult(GamePluginResult.Status.SUCCESS, "success", "分享成功", ""));
        }

        @Override
        public void onError(UiError uiError) {
            GameSDKAndroid.onPostResult("shareCallback", new GamePluginResult(GamePluginResult.Status.ERROR, "error", "分享失败", ""));
        }

        @Override
        public void onCancel() {
            GameSDKAndroid.onPostResult("shareCallback", new GamePluginResult(GamePluginResult.Status.CANCEL, "cancel", "分享取消", ""));
        }
    }
}
