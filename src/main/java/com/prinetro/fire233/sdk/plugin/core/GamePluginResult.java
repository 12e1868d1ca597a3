/*
 * Holds what a page callback receives: a status, which Gson writes by its name (SUCCESS, ERROR or
 * CANCEL), two messages, and data, which is protected so that subclasses can store objects there
 * and not only strings.
 */
package com.prinetro.fire233.sdk.plugin.core;

/**
 * A result handed back to the page. GameSDKAndroid.onPostResult sends it as JSON.
 */
public class GamePluginResult {
    public static final int RESULT_CODE_SUCCESS = 0;
    public static final int RESULT_CODE_FAIL = 1;
    public static final int RESULT_CODE_CANCEL = 2;

    public enum Status {
        SUCCESS, ERROR, CANCEL
    }

    private Status status;
    private String statusMessage;
    private String message;
    protected Object data;

    public GamePluginResult(Status status, String statusMessage, String message, String data) {
        this.status = status;
        this.statusMessage = statusMessage;
        this.message = message;
        this.data = data;
    }
}
