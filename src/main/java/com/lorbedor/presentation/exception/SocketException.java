/*
 * A CustomException subtype built from nothing but a message string.
 */
package com.lorbedor.presentation.exception;

import com.lorbedor.presentation.util.error.CustomException;

public class SocketException extends CustomException {

    public SocketException(String message) {
        super(message);
    }
}
