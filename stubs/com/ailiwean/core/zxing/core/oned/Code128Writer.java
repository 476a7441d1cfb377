// Stand-in for NBZxing's repackaged ZXing core (not served): Code 128 patterns from ZXing core's Code128Writer.
package com.ailiwean.core.zxing.core.oned;

public final class Code128Writer {

    private final com.google.zxing.oned.Code128Writer writer = new com.google.zxing.oned.Code128Writer();

    public boolean[] encode(String contents) {
        return writer.encode(contents);
    }
}
