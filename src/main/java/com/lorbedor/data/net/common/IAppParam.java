package com.lorbedor.data.net.common;

/**
 * The client credentials sent with the oauth2 requests.
 */
public interface IAppParam {

    String getAppKey();

    String getAppSecret();
}
