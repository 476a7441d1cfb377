package com.tencent.wework.api;

import android.content.Context;

import com.tencent.wework.api.model.BaseMessage;

/**
 * IWWAPI 实现的基类
 */
public abstract class AbsWwAPIImpl implements IWWAPI {

    protected AbsWwAPIImpl(Context context) {
    }

    /**
     * 包名对应的 App 是否为签名正确的企业微信
     */
    protected abstract boolean isValidSignature(String pkg);

    @Override
    public boolean isWWAppInstalled(WWKApiAppType appType) {
        return isWWAppInstalled();
    }

    @Override
    public boolean sendMessage(BaseMessage message, WWKApiAppType appType) {
        return sendMessage(message);
    }
}
