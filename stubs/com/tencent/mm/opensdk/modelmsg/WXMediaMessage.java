// Stand-in for com.tencent.mm.opensdk.modelmsg.WXMediaMessage of the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android;
// its classes fail bytecode verification here and it talks to the WeChat app).
// A plain message holder.
package com.tencent.mm.opensdk.modelmsg;

public final class WXMediaMessage {

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public interface IMediaObject {
    }
}
