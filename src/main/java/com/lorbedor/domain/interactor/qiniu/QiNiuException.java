/*
 * Checked throwable that reports a failed upload through onError.
 */
package com.lorbedor.domain.interactor.qiniu;

public class QiNiuException extends Throwable {
    public QiNiuException() {
        super();
    }

    public QiNiuException(String what) {
        super(what);
    }
}
