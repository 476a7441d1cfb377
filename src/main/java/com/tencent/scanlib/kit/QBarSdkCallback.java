package com.tencent.scanlib.kit;

import com.tencent.scanlib.model.ScanResult;

/**
 * 扫码结果回调
 */
public interface QBarSdkCallback {

    void onIdentityResult(ScanResult result);

    void onFail(int code, String msg);
}
