// Stand-in for QQ's SDK (sign-in and share), which is not to be had here. login and shareToQQ start
// QQ with startActivityForResult; QQ's answer, delivered to the activity, comes back through
// onActivityResultData to the listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final String ACTION_LOGIN = "com.tencent.tauth.action.LOGIN";
    public static final String ACTION_SHARE = "com.tencent.tauth.action.SHARE_TO_QQ";
    public static final int REQUEST_LOGIN = 1101;
    public static final int REQUEST_SHARE = 1102;
    public static final String EXTRA_APP_ID = "appid";
    public static final String EXTRA_SCOPE = "scope";
    public static final String EXTRA_RESPONSE = "response";
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String EXTRA_ERROR_MESSAGE = "error_message";

    private final String mAppId;
    // the request code of the request this instance started, -1 before any
    private int mRequestCode = -1;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        start(activity, new Intent(ACTION_LOGIN).putExtra(EXTRA_SCOPE, scope), REQUEST_LOGIN);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        start(activity, new Intent(ACTION_SHARE).putExtras(params), REQUEST_SHARE);
    }

    private void start(Activity activity, Intent intent, int requestCode) {
        mRequestCode = requestCode;
        activity.startActivityForResult(intent.putExtra(EXTRA_APP_ID, mAppId), requestCode);
    }

    /**
     * Hands QQ's answer to the listener when it answers a request this instance started.
     * @return whether it did
     */
    public boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != mRequestCode) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else if (data.hasExtra(EXTRA_ERROR_CODE)) {
            listener.onError(new UiError(data.getIntExtra(EXTRA_ERROR_CODE, 0), data.getStringExtra(EXTRA_ERROR_MESSAGE)));
        } else {
            try {
                listener.onComplete(new JSONObject(data.getStringExtra(EXTRA_RESPONSE)));
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage()));
            }
        }
        return true;
    }
}
