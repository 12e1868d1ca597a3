/*
 * A login result whose data can be any object, so Gson writes it as a nested JSON object instead
 * of a string. The two nested classes are data shapes for success and failure, and both carry a
 * platform and a code.
 */
package com.prinetro.fire233.sdk.plugin.ext.login;

import com.prinetro.fire233.sdk.plugin.core.GamePluginResult;

/**
 * A login result: the status and the login's data.
 */
public class GameSSOLoginResult extends GamePluginResult {

    public GameSSOLoginResult(Status status, Object data) {
        // The base constructor only accepts a String for data, so null is passed and the object is
        // set afterwards.
        super(status, null, null, null);
        this.data = data;
    }

    /**
     * Gson writes these fields under their own names, so the page reads uid, accesstoken and the
     * rest, and any string never set is left out.
     */
    public static class HGameSSOLoginResultData {
        private String expiretime;
        private String uid;
        private String accesstoken;
        private String unionid;
        private String platform;
        private int code;

        public void setExpiretime(String expiretime) {
            this.expiretime = expiretime;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setAccesstoken(String accesstoken) {
            this.accesstoken = accesstoken;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    public static class HGameSSOLoginFailData {
        private String platform;
        private int code;

        public HGameSSOLoginFailData(String platform, int code) {
            this.platform = platform;
            this.code = code;
        }
    }
}
