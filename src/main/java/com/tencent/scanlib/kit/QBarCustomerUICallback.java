package com.tencent.scanlib.kit;

import com.tencent.scanlib.model.ScanResultWithDetect;

import java.util.List;

/**
 * 自定义结果界面时, 接收识别到的码及其位置; 空列表表示清除
 */
public interface QBarCustomerUICallback {

    void onIdentityResultWithDetect(List<ScanResultWithDetect> results);
}
