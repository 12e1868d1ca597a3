// Stand-in for WeChat's SDK, which is not to be had here: a web page to share.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
