// Stand-in for com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject of the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android;
// its classes fail bytecode verification here and it talks to the WeChat app).
// A plain holder of a mini-program share's fields.
package com.tencent.mm.opensdk.modelmsg;

public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;
    public String userName;
    public String path;
}
