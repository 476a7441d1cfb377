/*
 * Checked exception carrying a message; the no-argument constructor falls back to the MSG
 * constant.
 */
package com.lorbedor.data.exception;

public class ParameterErrorException extends Exception{

    public static final String MSG = "参数错误";

    public ParameterErrorException(){
        this(MSG);
    }

    public ParameterErrorException(String message) {
        super(message);
    }
}
