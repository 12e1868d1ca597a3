// Stand-in for the channel and billing SDK: the answer to PoolSdkHelper.pay.
package com.alvador.fengniao.sdk.framework;

public interface PoolPayListener {
    void onPaySuccess(String json);

    void onPayFailed(String tradeNo, String msg);
}
