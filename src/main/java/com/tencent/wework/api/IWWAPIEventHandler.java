package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

/**
 * 企业微信返回结果的回调
 */
public interface IWWAPIEventHandler {

    void handleResp(BaseMessage resp);
}
