package com.tencent.scanlib.kit;

import android.content.Context;

/**
 * 扫码 SDK 入口. SDK 的使用授权由腾讯云授权服务按 secretId 与 secretKey 发放; 本构建连不到该
 * 服务, 所以初始化总是回报授权失败, 扫码界面不会开启
 */
public class QBarCodeKit {

    /**
     * 授权服务不可用时的错误码
     */
    public static final String ERROR_AUTH_UNAVAILABLE = "-1";

    private static QBarSdkCallback sCallback;

    public interface OnSdkKitInitCallback {
        /**
         * @param errCode "0" 为初始化成功
         */
        void onInitResult(String errCode, String errMsg);
    }

    private static final class Holder {
        private static final QBarCodeKit INSTANCE = new QBarCodeKit();
    }

    public static QBarCodeKit getInstance() {
        return Holder.INSTANCE;
    }

    private QBarCodeKit() {
    }

    /**
     * 向授权服务验证 secretId 与 secretKey
     */
    public void initQBarCodeKit(String secretId, String secretKey, Context context, OnSdkKitInitCallback callback) {
        if (callback != null) {
            callback.onInitResult(ERROR_AUTH_UNAVAILABLE, "QBar licence service is not available");
        }
    }

    /**
     * 扫码页的结果回调
     */
    public static QBarSdkCallback getCallback() {
        return sCallback;
    }
}
