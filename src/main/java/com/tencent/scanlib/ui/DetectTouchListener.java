package com.tencent.scanlib.ui;

import com.tencent.scanlib.model.ScanResult;

/**
 * 在多个码中点选了一个
 */
public interface DetectTouchListener {

    void onDetectTouch(ScanResult result);
}
