package com.prinetro.fire233.sdk.plugin.ext.share;

/**
 * A share as the page sends it: type is "qq", "wx" or "wxtl".
 */
public class ShareData {
    public String type;
    public String title;
    public String message;
    public String url;
    public String img_url;
}
