/*
 * Shares a web page card to a WeChat chat or to the WeChat timeline, chosen by the share type "wx"
 * or "wxtl". share registers the app key with the WeChat API and then lets the base class download
 * the icon. onSendShareData, called back with that icon or without one, builds a 100 by 100
 * thumbnail, packs the link, title and message into a request and sends it. The WeChat reply is
 * later passed to onHandleShareResponse, which posts success, cancel or error under
 * "shareCallback".
 */
package com.prinetro.fire233.sdk.plugin.ext.share;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.prinetro.fire233.sdk.GameSDKAndroid;
import com.prinetro.fire233.sdk.plugin.core.GamePluginCallbackContext;
import com.prinetro.fire233.sdk.plugin.core.GamePluginResult;
import com.prinetro.fire233.sdk.util.ImageUtils;

import java.io.IOException;
import java.io.InputStream;

public class WxShareHandler extends ThirdShareHandler {

    private IWXAPI mWXapi;

    public WxShareHandler(Context context,GamePluginCallbackContext callbackContext) {
        super(context,callbackContext);
        // Both constructors create the API with the same app key that share later registers.
        mWXapi = WXAPIFactory.createWXAPI(context, GameSDKAndroid.gethGameWXAppKey());
    }

    public WxShareHandler(Context context) {
        super(context);
        mWXapi = WXAPIFactory.createWXAPI(context, GameSDKAndroid.gethGameWXAppKey());
    }

    @Override
    public void share(ShareData data) {
        // && binds tighter than ||, so this returns for null data or for a type that is neither
        // "wx" nor "wxtl".
        if (data == null || !data.type.equals(ThirdShareHandler.SHARE_TYPE_WX) && !data.type.equals(ThirdShareHandler.SHARE_TYPE_WX_TL)) {
            return;
        }
        //将该app注册到微信
        mWXapi.registerApp(GameSDKAndroid.gethGameWXAppKey());
        // 开始下载分享的图标
        super.share(data);
    }

    @Override
    public void onHandleShareResponse(Object resp) {

        // 分享完成提示
        BaseResp baseResp = (BaseResp)resp;
        //分享成功
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            GameSDKAndroid.onPostResult("shareCallback", new GamePluginResult(GamePluginResult.Status.SUCCESS, "success", "分享成功", ""));
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) { // 取消分享
            GameSDKAndroid.onPostResult("shareCallback", new GamePluginResult(GamePluginResult.Status.CANCEL, "cancel", "分享取消", ""));
        } else { // 分享失败
            GameSDKAndroid.onPostResult("shareCallback", new GamePluginResult(GamePluginResult.Status.ERROR, "error", "分享失败", ""));
        }

    }

    @Override
    public void onSendShareData(Bundle bundle, ShareData shareData) {
        //初始化一个 WXWebpageObject 对象，填写链接地址
        WXWebpageObject webpageObj = new WXWebpageObject();
        webpageObj.webpageUrl = shareData.url;
        //用 WXWebpageObject 对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpageObj);
        msg.title = shareData.title;
        msg.description = shareData.message;
        // A null icon, whether from a failed download or an image that could not be decoded, falls
        // back to the app icon resource.
        if (bundle.get(ThirdShareHandler.DOWNLOAD_ICON) == null) {
            //图标索引
            try (InputStream inputStream = mContext.getResources().openRawResource(GameSDKAndroid.gethGameIconResId())) {
                Bitmap bitmap = new BitmapDrawable(inputStream).getBitmap();
                // Both branches scale to exactly 100 by 100 pixels whatever the source size, so a
                // non-square icon is stretched.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                // The full-size bitmap is recycled once scaled, since only the 100 by 100 copy is
                // sent.
                bitmap.recycle();
                msg.thumbData = ImageUtils.bitmapToByteArray(thumbBmp, true);
            } catch (Resources.NotFoundException | IOException e) {
                // If the resource cannot be opened, thumbData stays unset and the message goes out
                // without a thumbnail.
                e.printStackTrace();
            }
        } else {
            Bitmap bm = (Bitmap) bundle.get(ThirdShareHandler.DOWNLOAD_ICON);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bm, 100, 100, true);
            msg.thumbData = ImageUtils.bitmapToByteArray(thumbBmp, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the fixed prefix followed by the current time in milliseconds, so at
        // 12345 ms it becomes "webapage12345".
        req.transaction = buildTransaction("webapage");
        req.message = msg;
        // share has already limited the type to these two values, so one of the two scenes is
        // chosen.
        if (shareData.type.equals(SHARE_TYPE_WX)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (shareData.type.equals(SHARE_TYPE_WX_TL)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        mWXapi.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // An empty or null type yields just the millisecond count, with no prefix.
        return TextUtils.isEmpty(type) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
