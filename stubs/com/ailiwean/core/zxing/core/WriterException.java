// Stand-in for NBZxing's repackaged ZXing core (not served).
package com.ailiwean.core.zxing.core;

public final class WriterException extends Exception {

    public WriterException(Throwable cause) {
        super(cause);
    }
}
