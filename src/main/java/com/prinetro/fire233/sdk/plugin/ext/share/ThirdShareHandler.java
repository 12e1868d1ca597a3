/*
 * Base for the share handlers. share downloads the item's icon off the calling thread, then hands
 * the data and any icon to the subclass's onSendShareData on the thread that owns mShareHandler.
 * The path runs from share to DownloadShareIcon, which stores a decoded Bitmap under DOWNLOAD_ICON
 * in the message's data bundle and sends the message, and then to handleMessage, which unpacks it.
 * The message is sent whether or not the download worked, so subclasses must cope with a missing
 * icon. Subclasses also supply onHandleShareResponse for replies from the share platform.
 */
package com.prinetro.fire233.sdk.plugin.ext.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.prinetro.fire233.sdk.plugin.core.GamePluginCallbackContext;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;

public abstract class ThirdShareHandler {

    protected Context mContext;

    protected static final String SHARE_TYPE_WEIBO     = "weibo";
    protected static final String SHARE_TYPE_WX        = "wx";
    protected static final String SHARE_TYPE_WX_TL     = "wxtl";
    protected static final String SHARE_TYPE_QQ        = "qq";

    protected static final String DOWNLOAD_ICON = "bundle_download_icon";
    /*
	 * 创建分享数据完毕
	 */
    protected static final int CREATE_SHARE_DATA    = 1;

    /*
	 * 分享管理器
	 */
    protected Handler mShareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CREATE_SHARE_DATA:
                    // A message without ShareData is dropped silently.
                    if (msg.obj == null) {
                        break;
                    }

                    // This is the bundle the download task filled; if the icon was not fetched, it
                    // has no DOWNLOAD_ICON entry.
                    Bundle bundle = msg.getData();
                    onSendShareData(bundle, (ShareData) msg.obj);
                    break;
            }
        }
    };
    protected GamePluginCallbackContext mCallbackContext;

    /**
     * 第三方平台分享管理器
     * @param context
     * @param callbackContext
     */
    public ThirdShareHandler(Context context,GamePluginCallbackContext callbackContext) {
        this.mContext = context;
        this.mCallbackContext = callbackContext;
    }

    /**
     * With this constructor mCallbackContext stays null.
     */
    public ThirdShareHandler(Context context) {
        this.mContext = context;
    }

    /**
     * 开始分享
     * @param data 需要分享的数据
     */
    public void share(ShareData data) {
        if (data == null)
            return;

        // 分享的图标下载
        Message message = Message.obtain(mShareHandler, CREATE_SHARE_DATA);
        message.obj = data;
        // A null user agent is passed on to AndroidHttpClient.
        DownloadShareIcon downloadShareIcon = new DownloadShareIcon(message, null);
        // The image URL is the task's only parameter and is read back as params[0].
        downloadShareIcon.execute(data.img_url);
    }

    /**
     * 子类实现
     * @param resp 分享回应数据
     */
    public abstract void onHandleShareResponse(Object resp);
    /**
     * 子类实现
     * 开始发送分享数据
     * @param data 需要发送的分享数据
     */
    public abstract void onSendShareData(Bundle bundle, ShareData data);

    /**
     * 对网页上面的图标连接进行下载
     */
    class DownloadShareIcon extends AsyncTask<String, Void, Void> {

        private String iconUserAgent;

        private Message iconMessage;

        public DownloadShareIcon(Message message, String userAgent) {
            iconMessage = message;
            iconUserAgent = userAgent;
        }

        @Override
        protected Void doInBackground(String... params) {
            // Download the icon
            String url = params[0];
            if (iconMessage != null) {
                AndroidHttpClient client = null;
                HttpGet request = null;
                try {
                    client = AndroidHttpClient
                            .newInstance(iconUserAgent);
                    request = new HttpGet(url);
                    // Redirects are followed, so an icon URL that points elsewhere still returns
                    // the image.
                    HttpClientParams.setRedirecting(client.getParams(), true);
                    HttpResponse response = client.execute(request);
                    final int statusCode = response.getStatusLine()
                            .getStatusCode();
                    // Any status other than 200 leaves the bundle without an icon; the message is
                    // still sent below.
                    if (statusCode == 200) {
                        HttpEntity entity = response.getEntity();
                        if (entity != null) {
                            InputStream is = entity.getContent();
                            if (is != null) {
                                // Decode the icon
                                Bitmap b = BitmapFactory.decodeStream(is, null,
                                        null);
                                if (iconMessage != null) {
                                    Bundle data = iconMessage.getData();
                                    data.putParcelable(DOWNLOAD_ICON, b);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // On any exception the request is aborted to release its connection, and the
                    // icon stays unset.
                    if (request != null) {
                        request.abort();
                    }
                } finally {
                    // The client is closed in every case, since each task makes its own client.
                    if (client != null) {
                        client.close();
                    }
                }
            }
            if (iconMessage != null) {
                // Sending after the try block means subclasses are reached on success, on HTTP
                // errors and on exceptions alike.
                iconMessage.sendToTarget();
            }
            return null;
        }
    }
}
