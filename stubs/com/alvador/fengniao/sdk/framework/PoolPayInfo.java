// Stand-in for the channel and billing SDK: the order handed to PoolSdkHelper.pay.
package com.alvador.fengniao.sdk.framework;

/**
 * Holds an order's fields, set through plain setters that check nothing; PoolSdkHelper.pay reads
 * tradeNo directly and turns every field into JSON with Gson.
 */
public class PoolPayInfo {
    String amount;
    String serverID;
    String serverName;
    String roleID;
    String roleName;
    String roleLevel;
    String productID;
    String productName;
    String productDesc;
    String exchange;
    String custom;
    String tradeNo;
    String callbackUrl;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }
}
