/*
 * Checked exception with a fixed message; the boolean constructor appends the isHasData flag as
 * text.
 */
package com.lorbedor.presentation.ui.login.exception;

public class NoTokenException extends Exception {
    public NoTokenException() {
        super("进入首页,没有token");
    }

    public NoTokenException(boolean isHasData) {
        super("进入首页,没有token,是否查询到了数据" + isHasData);
    }

}
