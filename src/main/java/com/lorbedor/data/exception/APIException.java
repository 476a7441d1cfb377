package com.lorbedor.data.exception;

/**
 * A reply whose envelope reports failure: the server's error_code, error_msg and data.
 */
public class APIException extends RuntimeException {

    public int errorCode;
    public String errorMsg;
    public Object data;

    public APIException() {
    }

    public APIException(String errorMsg) {
        super(errorMsg);
        this.errorMsg = errorMsg;
    }

    public APIException(int errorCode, String errorMsg, Object data) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.data = data;
    }
}
