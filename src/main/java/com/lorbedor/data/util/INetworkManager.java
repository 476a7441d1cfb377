package com.lorbedor.data.util;

import com.lorbedor.data.exception.NetworkConnectionException;

/**
 * Network state as the request layer sees it.
 */
public interface INetworkManager {

    boolean isAvailable();

    void showNotAvailable();

    String getErrorConnectMsg();

    NetworkConnectionException exception();
}
