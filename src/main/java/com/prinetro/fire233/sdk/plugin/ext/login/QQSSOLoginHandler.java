/*
 * Runs a QQ login through the Tencent SDK and turns the SDK's answer into a GameSSOLoginResult
 * posted under "ssoLoginCallback". login creates the Tencent client and starts the login with the
 * scope configured for "qq", passing the shared BaseUiListener. The hosting activity must then
 * forward its activity result to onActivityResult so the SDK can call that same listener. The
 * listener maps completion, error and cancel to the three onSSOLogin methods, each of which builds
 * a result and posts it through GameSDKAndroid rather than the stored callback context.
 */
package com.prinetro.fire233.sdk.plugin.ext.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.prinetro.fire233.MCConfig;
import com.prinetro.fire233.sdk.GameSDKAndroid;
import com.prinetro.fire233.sdk.plugin.core.GamePluginCallbackContext;
import com.prinetro.fire233.sdk.plugin.core.GamePluginResult;
import com.prinetro.fire233.sdk.util.LOG;

import org.json.JSONException;
import org.json.JSONObject;

public class QQSSOLoginHandler extends SSOLoginHandler {
    private GamePluginCallbackContext mCallbackContext;
    // QQ授权
    private Tencent mTencent;
    /**
     * One listener instance is created with the handler and used both to start the login and in
     * onActivityResultData, so every SDK reply reaches the same object.
     */
    private BaseUiListener mBaseUiListener = new BaseUiListener();

    public QQSSOLoginHandler(Context context, GamePluginCallbackContext callbackContext) {
        super(context);
        this.mCallbackContext = callbackContext;
    }

    @Override
    public void login() {
        super.login();
        // A fresh Tencent client is created on each login, and onActivityResult uses whichever
        // client the latest login made; mContext is cast to Activity below, so the handler must be
        // built with an Activity context.
        mTencent = Tencent.createInstance(GameSDKAndroid.gethGameQQAppId(), mContext);
        mTencent.login((Activity) mContext, MCConfig.getInstance().getShareItem("qq").getScope(), mBaseUiListener);
    }

    /**
     * Hands QQ's answer to the listener that started the login.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Before any login mTencent is null, and activity results are dropped here.
        if (mTencent != null) {
            mTencent.onActivityResultData(requestCode, resultCode, data, mBaseUiListener);
        }
    }

    @Override
    public void onSSOLoginSuccess(String expiretime, String uid, String accesstoken, String unionid) {

        // 通知登陆成功
        GameSSOLoginResult.HGameSSOLoginResultData data = new GameSSOLoginResult.HGameSSOLoginResultData();
        data.setAccesstoken(accesstoken);
        data.setExpiretime(expiretime);
        data.setUid(uid);
        // The platform tag is fixed; the unionid comes from the caller, and the QQ listener below
        // passes an empty string.
        data.setPlatform("QQ_APP");
        data.setUnionid(unionid);
        data.setCode(GamePluginResult.RESULT_CODE_SUCCESS);
        GameSSOLoginResult result = new GameSSOLoginResult(GamePluginResult.Status.SUCCESS, data);
        LOG.d("sso", "onSSOLoginSuccess");

        GameSDKAndroid.onPostResult("ssoLoginCallback", result);

    }


    @Override
    public void onSSOLoginFail(String reason) {
        // 通知登陆结果
        GameSSOLoginResult.HGameSSOLoginFailData data = new GameSSOLoginResult.HGameSSOLoginFailData("h5app", GamePluginResult.RESULT_CODE_FAIL);

        GameSSOLoginResult result = new GameSSOLoginResult(GamePluginResult.Status.ERROR, data);
        GameSDKAndroid.onPostResult("ssoLoginCallback", result);
    }

    @Override
    public void onSSOLoginCancel(String reason) {
        // 通知取消登陆结果
        GameSSOLoginResult.HGameSSOLoginFailData data = new GameSSOLoginResult.HGameSSOLoginFailData("h5app", GamePluginResult.RESULT_CODE_CANCEL);

        GameSSOLoginResult result = new GameSSOLoginResult(GamePluginResult.Status.CANCEL, data);
        GameSDKAndroid.onPostResult("ssoLoginCallback", result);
    }

    @Override
    public void onHandleAuthResponse(Object resp) {

    }

    class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            // Only a JSONObject reply is handled: openid becomes the uid and expires_in becomes
            // the expiretime. If any of the three keys is missing, getString throws and no result
            // is posted.
            if (response instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) response;
                try {
                    String open_id = jsonObject.getString("openid");
                    String expires_time = jsonObject.getString("expires_in");
                    String access_token = jsonObject.getString("access_token");
                    onSSOLoginSuccess(expires_time, open_id, access_token,"");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(UiError uiError) {
            // The SDK's error message is handed on as the reason.
            onSSOLoginFail(uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            onSSOLoginCancel("");
        }
    }
}
