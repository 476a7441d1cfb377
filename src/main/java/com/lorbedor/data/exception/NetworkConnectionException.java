package com.lorbedor.data.exception;

/**
 * No network: raised before a request is sent.
 */
public class NetworkConnectionException extends Exception {

    public NetworkConnectionException(String message) {
        super(message);
    }
}
