package com.tencent.wework.api;

import android.content.Intent;

import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.OpenData;

import java.util.List;

/**
 * 与企业微信 App 交互的接口
 */
public interface IWWAPI {

    enum WWAppType {
        WwAppTypeDefault,
        WwAppTypeWxwork,
        WwAppTypeLocal,
        WwAppTypeWxworkWithoutSaas
    }

    enum WWKApiAppType {
        AppTypeUnUnknown
    }

    /**
     * 注册接收企业微信返回结果的 scheme
     */
    boolean registerApp(String schema);

    void unregisterApp();

    boolean isWWAppInstalled();

    boolean isWWAppInstalled(WWAppType appType);

    boolean isWWAppInstalled(WWKApiAppType appType);

    String getWWAppName();

    String getWWAppName(WWAppType appType);

    boolean isWWAppSupportAPI();

    int getWWAppSupportAPI();

    boolean isSupportMultiMsgForward();

    boolean isSupportMultiMsgForward(WWAppType appType);

    boolean isSupportBufferMsgForward();

    boolean isSupportBufferMsgForward(WWAppType appType);

    boolean openWWApp();

    boolean sendMessage(BaseMessage message);

    boolean sendMessage(BaseMessage message, WWAppType appType);

    boolean sendMessage(BaseMessage message, WWKApiAppType appType);

    /**
     * 发送消息, 企业微信返回结果时回调 handler
     */
    boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler);

    boolean sendMessage(BaseMessage message, WWKApiAppType appType, IWWAPIEventHandler handler);

    boolean sendMessage(BaseMessage message, WWAppType appType, IWWAPIEventHandler handler);

    boolean handleIntent(Intent intent, IWWAPIEventHandler handler);

    void setSessionKey(String sessionKey);

    void setSessionKeyUpdateCallack(Callbacks.SessionKeyUpdateCallback callback);

    void initOpenData(Callbacks.InitOpenDataCallBack callBack);

    void getOpenData(List<OpenData> list, Callbacks.GetOpenDataCallBack callBack);

    void detach();
}
