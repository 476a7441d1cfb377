// Stand-in for NBZxing's repackaged ZXing core (com.ailiwean.core.zxing.core, not served); it hands the work to
// ZXing core (com.google.zxing:core, served).
package com.ailiwean.core.zxing.core;

public enum BarcodeFormat {
    CODE_128,
    QR_CODE;

    com.google.zxing.BarcodeFormat toZxing() {
        return com.google.zxing.BarcodeFormat.valueOf(name());
    }
}
