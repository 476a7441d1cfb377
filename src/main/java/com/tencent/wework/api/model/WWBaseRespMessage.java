package com.tencent.wework.api.model;

import android.os.Bundle;

/**
 * 企业微信返回的响应; transaction 与请求的相同
 */
public class WWBaseRespMessage extends BaseMessage {

    private static final String KEY_TRANSACTION = "_wwapi_transaction";
    private static final String KEY_NEW_SESSION_KEY = "_wwapi_new_session_key";
    private static final String KEY_ERR_CODE = "_wwapi_err_code";

    public String transaction;

    /**
     * 企业微信下发的新会话密钥, 可为空
     */
    public String newSessionKey;

    /**
     * 0 成功, 1 取消, 2 失败
     */
    public int errCode;

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putString(KEY_TRANSACTION, transaction);
        bundle.putString(KEY_NEW_SESSION_KEY, newSessionKey);
        bundle.putInt(KEY_ERR_CODE, errCode);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        if (bundle != null) {
            transaction = bundle.getString(KEY_TRANSACTION, transaction);
            newSessionKey = bundle.getString(KEY_NEW_SESSION_KEY, newSessionKey);
            errCode = bundle.getInt(KEY_ERR_CODE, errCode);
        }
    }
}
