// Stand-in for com.tencent.mm.opensdk.openapi.IWXAPI of the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android;
// its classes fail bytecode verification here and it talks to the WeChat app).
// Only the calls the code makes.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
