package com.tencent.wework.api.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 与企业微信交换的消息: 用 pack 打成 Bundle 随 Intent 发出, 返回的 Uri 与 extras 用 parseUri 与
 * fromBundle 读回
 */
public abstract class BaseMessage {

    private static final String KEY_TYPE = "_wwapi_type";
    private static final String KEY_SESSION_KEY = "_wwapi_session_key";
    private static final String KEY_UPDATE_SESSION = "_wwapi_update_session";
    private static final String KEY_SRC_PKG = "_wwapi_src_pkg";

    private String sKey;

    private boolean needUpdateSession;

    protected String destPkg;

    protected Context context;

    /**
     * 按返回 Uri 的 host 生成响应消息: "auth" 为授权响应, 其他为通用响应
     */
    public static BaseMessage parseUri(Uri uri) {
        String type = uri == null ? null : uri.getHost();
        if (WWAuthMessage.TYPE.equals(type)) {
            return new WWAuthMessage.Resp();
        }
        return new WWBaseRespMessage();
    }

    public static Bundle pack(BaseMessage message) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, message.getClass().getName());
        bundle.putString(KEY_SESSION_KEY, message.sKey);
        bundle.putBoolean(KEY_UPDATE_SESSION, message.needUpdateSession);
        if (message.context != null) {
            bundle.putString(KEY_SRC_PKG, message.context.getPackageName());
        }
        message.toBundle(bundle);
        return bundle;
    }

    public void setsKey(String sKey) {
        this.sKey = sKey;
    }

    public void setNeedUpdateSession(boolean needUpdateSession) {
        this.needUpdateSession = needUpdateSession;
    }

    public void setDestPkg(String destPkg) {
        this.destPkg = destPkg;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 发送前检查必填字段
     */
    public boolean checkArgs() {
        return true;
    }

    /**
     * 发送前按目标包名调整 Intent
     */
    public void adjustIntent(Intent intent, String pkg) {
    }

    public void toBundle(Bundle bundle) {
    }

    public void fromBundle(Bundle bundle) {
        if (bundle != null) {
            sKey = bundle.getString(KEY_SESSION_KEY, sKey);
        }
    }
}
