package com.lorbedor.presentation.ui.base.callback;

/**
 * Hands a result back to the caller.
 */
public interface Callback<T> {
    void execute(T result);
}
