// Stand-in for NBZxing's repackaged ZXing core (not served): QR code error correction levels.
package com.ailiwean.core.zxing.core.qrcode.decoder;

public enum ErrorCorrectionLevel {
    L, M, Q, H;

    public com.google.zxing.qrcode.decoder.ErrorCorrectionLevel toZxing() {
        return com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.valueOf(name());
    }
}
