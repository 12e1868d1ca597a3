// Stand-in for WeChat's SDK, which is not to be had here: a request to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
