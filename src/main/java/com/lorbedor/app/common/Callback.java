package com.lorbedor.app.common;

/**
 * Work handed to a dialog or animation, run once it is done.
 */
public interface Callback {

    Object execute();
}
