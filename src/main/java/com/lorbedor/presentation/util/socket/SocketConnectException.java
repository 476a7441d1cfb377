/*
 * Checked exception for socket connection failures that carries one of the ErrorCode values,
 * optionally with a cause or a message.
 */
package com.lorbedor.presentation.util.socket;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SocketConnectException extends Exception {
	/**
	 * SOURCE retention means the annotation is discarded after compilation and never seen at
	 * runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ErrorCode {
		int NO_NETWORK = 1;
		int CONNECT_FAIL = 2;
		int SET_USER_FAIL = 3;
		int SOCKET_CONNECTING = 4;
		int SOCKET_TIMEOUT = 5;
		int SOCKET_DISCONNECT = 6;
		int SOCKET_CONNECT_ERROR = 7;
	}

	public final int errorCode;

	public SocketConnectException(Throwable throwable, @ErrorCode int errorCode) {
		super(throwable);
		this.errorCode = errorCode;
	}

	public SocketConnectException(@ErrorCode int errorCode) {
		this.errorCode = errorCode;
	}

	public SocketConnectException(@ErrorCode int errorCode, String detailMessage) {
		super(detailMessage);
		this.errorCode = errorCode;
	}

	/**
	 * Same effect as the (Throwable, int) constructor, with the arguments in the other order.
	 */
	public SocketConnectException(@ErrorCode int errorCode, Throwable cause) {
		super(cause);
		this.errorCode = errorCode;
	}
}
