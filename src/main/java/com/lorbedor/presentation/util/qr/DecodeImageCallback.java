package com.lorbedor.presentation.util.qr;

import com.ailiwean.core.zxing.core.Result;

/**
 * The outcome of decoding a code from a picture.
 */
public interface DecodeImageCallback {
    void decodeSucceed(Result result);

    /**
     * @param type   {@link DecodeImageThread#FAIL_NO_IMAGE} or {@link DecodeImageThread#FAIL_NO_CODE}
     * @param reason what went wrong, for the log
     */
    void decodeFail(int type, String reason);
}
