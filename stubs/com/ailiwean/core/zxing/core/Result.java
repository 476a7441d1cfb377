// Stand-in for NBZxing's repackaged ZXing core (not served): a decoded barcode.
package com.ailiwean.core.zxing.core;

public final class Result {

    private final String text;
    private final BarcodeFormat format;

    public Result(String text, BarcodeFormat format) {
        this.text = text;
        this.format = format;
    }

    public String getText() {
        return text;
    }

    public BarcodeFormat getBarcodeFormat() {
        return format;
    }

    @Override
    public String toString() {
        return text;
    }
}
