// Stand-in for com.tencent.mm.opensdk.openapi.WXAPIFactory of the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android;
// its classes fail bytecode verification here and it talks to the WeChat app).
// The API it makes sends nothing: WeChat counts as not installed, registerApp and sendReq answer false.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new NoWeChatApi();
    }

    private static class NoWeChatApi implements IWXAPI {

        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }
    }
}
