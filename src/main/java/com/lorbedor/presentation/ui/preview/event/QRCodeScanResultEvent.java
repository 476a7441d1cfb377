/*
 * Wraps a single zxing Result object, which the constructor sets.
 */
package com.lorbedor.presentation.ui.preview.event;

import com.ailiwean.core.zxing.core.Result;

public class QRCodeScanResultEvent {
    public Result mResult;

    public QRCodeScanResultEvent(Result result) {
        mResult = result;
    }
}
