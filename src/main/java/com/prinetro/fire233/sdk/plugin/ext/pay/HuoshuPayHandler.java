/*
 * Takes a payment request as JSON, parses it with Gson into HuoshuPayData, copies each field into
 * a PoolPayInfo and starts the payment through PoolSdkHelper. The listener given to PoolSdkHelper
 * reports back later: success forwards the SDK's JSON and failure forwards the trade number. Both
 * outcomes are wrapped in a GamePluginResult and sent through the callback context given to the
 * constructor.
 */
package com.prinetro.fire233.sdk.plugin.ext.pay;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.alvador.fengniao.sdk.framework.PoolPayInfo;
import com.alvador.fengniao.sdk.framework.PoolPayListener;
import com.alvador.fengniao.sdk.framework.PoolSdkHelper;
import com.prinetro.fire233.sdk.plugin.core.GamePluginCallbackContext;
import com.prinetro.fire233.sdk.plugin.core.GamePluginResult;

public class HuoshuPayHandler {

    public static final String TAG = "huoshupay-sdk";
    private Context mContext;
    /**
     * 插件上下文
     */
    private GamePluginCallbackContext mCallbackContext;
    private static final int RQF_PAY = 1;		// 支付  requestCode
    private static final int RQF_LOGIN = 2;		// 登陆  requestCode
    private static final int RQF_EXIST = 3;		// 退出  requestCode

    public HuoshuPayHandler(Context context, GamePluginCallbackContext callbackContext) {
        this.mContext = context;
        this.mCallbackContext = callbackContext;

    }

    public void pay(String json){
        Log.i(TAG,"execute pay:"+json);
        // Gson maps JSON keys onto HuoshuPayData fields by their names; keys absent from the JSON
        // leave the matching field at its default.
        HuoshuPayData payData = new Gson().fromJson(json,HuoshuPayData.class);
        Log.i(TAG,"execute pay2:"+payData);
        huoshuPay(payData);
    }

    private void huoshuPay(HuoshuPayData payData) {
        // Each field is copied one to one; no value is checked or converted here.
        PoolPayInfo info = new PoolPayInfo();
        info.setAmount(payData.amount);
        info.setServerID(payData.serverID);
        info.setServerName(payData.serverName);
        info.setRoleID(payData.roleID);
        info.setRoleName(payData.roleName);
        info.setRoleLevel(payData.roleLevel);
        info.setProductID(payData.productID);
        info.setProductName(payData.productName);
        info.setProductDesc(payData.productDesc);
        info.setExchange(payData.exchange);
        info.setCustom(payData.custom);
        info.setTradeNo(payData.tradeNo);
        info.setCallbackUrl(payData.callbackUrl);
        // The listener runs when the payment SDK reports, so pay returns before any result is
        // sent.
        PoolSdkHelper.pay(info, new PoolPayListener(){

            @Override
            public void onPaySuccess(String json) {
                Log.i(TAG,"execute pay onPaySuccess:"+json);
                System.out.println("支付成功  = " + json);
                sendHuoshuPaySuccessResult(json);
            }

            @Override
            public void onPayFailed(String tradeno, String msg) {
                Log.i(TAG,"execute pay onPayFailed:"+msg);
                System.out.println("支付失败  = " + tradeno+"; errorMsg = "+msg);
                // Only the trade number is forwarded; the failure message is logged but not put
                // into the result.
                sendHuoshuPayFailResult(tradeno);
            }
        });
    }

    private void sendHuoshuPaySuccessResult(String json) {
        // With no callback context the outcome is only logged and nothing is sent.
        if (mCallbackContext != null) {
            GamePluginResult result = new GamePluginResult(GamePluginResult.Status.SUCCESS, "success",
                    "支付成功", json);
            mCallbackContext.sendPluginResult(result);
        }
    }

    private void sendHuoshuPayFailResult(String tradeNo) {
        if (mCallbackContext != null) {
            // The trade number appears twice: after "fail:" in the message and on its own as the
            // data.
            GamePluginResult result = new GamePluginResult(GamePluginResult.Status.ERROR, "fail:"+tradeNo,
                    "支付失败", tradeNo);
            mCallbackContext.sendPluginResult(result);
        }
    }
}
