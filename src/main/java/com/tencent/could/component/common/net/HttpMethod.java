package com.tencent.could.component.common.net;

/**
 * 上报请求的 HTTP 方法
 */
public enum HttpMethod {
    GET,
    POST
}
