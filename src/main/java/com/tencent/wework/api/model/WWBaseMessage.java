package com.tencent.wework.api.model;

import android.os.Bundle;

/**
 * 发往企业微信的请求; transaction 用来把响应对应回请求
 */
public class WWBaseMessage extends BaseMessage {

    private static final String KEY_TRANSACTION = "_wwapi_transaction";
    private static final String KEY_APP_PKG = "_wwapi_app_pkg";

    public String transaction = String.valueOf(System.currentTimeMillis());

    public String appPkg;

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putString(KEY_TRANSACTION, transaction);
        bundle.putString(KEY_APP_PKG, context != null ? context.getPackageName() : appPkg);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        if (bundle != null) {
            transaction = bundle.getString(KEY_TRANSACTION, transaction);
            appPkg = bundle.getString(KEY_APP_PKG, appPkg);
        }
    }
}
