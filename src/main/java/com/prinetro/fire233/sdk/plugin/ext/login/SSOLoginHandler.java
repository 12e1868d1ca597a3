package com.prinetro.fire233.sdk.plugin.ext.login;

import android.content.Context;

import com.prinetro.fire233.sdk.util.LOG;

/**
 * Base for single sign-on logins: a platform's handler starts its login and reports the outcome
 * through the callbacks below.
 */
public abstract class SSOLoginHandler {
    protected Context mContext;

    public SSOLoginHandler(Context context) {
        this.mContext = context;
    }

    public void login() {
        LOG.d("sso", "login");
    }

    public abstract void onSSOLoginSuccess(String expiretime, String uid, String accesstoken, String unionid);

    public abstract void onSSOLoginFail(String reason);

    public abstract void onSSOLoginCancel(String reason);

    public abstract void onHandleAuthResponse(Object resp);
}
