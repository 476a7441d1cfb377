/*
 * Checked exception whose message puts a fixed prefix before the given text.
 */
package com.lorbedor.presentation.util.socket;

public class ErrorHotsException extends Exception {

	public ErrorHotsException(String message) {
		super(" socket 域名不正确" + message);
	}
}
