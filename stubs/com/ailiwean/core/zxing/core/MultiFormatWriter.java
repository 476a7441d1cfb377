// Stand-in for NBZxing's repackaged ZXing core (not served): encodes with ZXing core's MultiFormatWriter.
package com.ailiwean.core.zxing.core;

import com.ailiwean.core.zxing.core.common.BitMatrix;
import com.ailiwean.core.zxing.core.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public final class MultiFormatWriter implements Writer {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
            throws WriterException {
        Map<com.google.zxing.EncodeHintType, Object> zxingHints = new EnumMap<>(com.google.zxing.EncodeHintType.class);
        if (hints != null) {
            for (Map.Entry<EncodeHintType, ?> hint : hints.entrySet()) {
                Object value = hint.getValue();
                if (value instanceof ErrorCorrectionLevel) {
                    value = ((ErrorCorrectionLevel) value).toZxing();
                }
                zxingHints.put(com.google.zxing.EncodeHintType.valueOf(hint.getKey().name()), value);
            }
        }
        try {
            return BitMatrix.from(new com.google.zxing.MultiFormatWriter()
                    .encode(contents, format.toZxing(), width, height, zxingHints));
        } catch (com.google.zxing.WriterException | IllegalArgumentException e) {
            throw new WriterException(e);
        }
    }
}
