package com.lorbedor.data.net.common;

/**
 * The base address of the HTTP API.
 */
public interface IAppUrl {

    String getHttpHostAddress();
}
