// Stand-in for com.tencent.mm.opensdk.modelbase.BaseReq of the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android;
// its classes fail bytecode verification here and it talks to the WeChat app).
// A plain request holder.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}
