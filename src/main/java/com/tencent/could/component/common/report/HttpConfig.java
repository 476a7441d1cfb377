/*
 * Description of one HTTP request: URL, method, body, headers, async flag, timeout and retry
 * count. HttpConfigBuilder starts from POST, an empty URL, a null body and null headers,
 * synchronous mode, a timeout of 8000 and three retries. build passes the builder to the
 * constructor, which copies every field into an instance that offers only getters.
 */
package com.tencent.could.component.common.report;

import com.tencent.could.component.common.config.AppConfig;
import com.tencent.could.component.common.net.HttpMethod;

import java.util.HashMap;

public class HttpConfig {
    private String url;
    private HttpMethod method;
    private String body;
    private HashMap<String, String> headers;
    private boolean async = false;

    /**
     * These initial values are always overwritten, because the constructor copies every field from
     * the builder.
     */
    private int timeout = 8000;
    private int retryCount = 3;

    public HttpMethod getMethod() {
        return method;
    }

    public String getBody() {
        return body;
    }

    /**
     * Returns the stored map itself, not a copy; it is null unless the builder's headers field was
     * changed from its default.
     */
    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAsync() {
        return async;
    }

    /**
     * Public, unlike AppConfig's constructor, so a caller holding a builder can also construct an
     * instance directly.
     */
    public HttpConfig(HttpConfigBuilder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.body = builder.body;
        this.headers = builder.headers;
        this.async = builder.async;
        this.timeout = builder.timeout;
        this.retryCount = builder.retryCount;
    }

    public static class HttpConfigBuilder {
        private String url = AppConfig.defaultValue;
        private HttpMethod method = HttpMethod.POST;
        private String body = null;
        private HashMap<String, String> headers = null;
        private boolean async = false;
        private int timeout = 8000;
        private int retryCount = 3;

        public static HttpConfigBuilder newBuilder() {
            return new HttpConfigBuilder();
        }

        public HttpConfigBuilder setMethod(HttpMethod method) {
            this.method = method;
            return this;
        }

        public HttpConfigBuilder setAsync(boolean async) {
            this.async = async;
            return this;
        }

        public HttpConfigBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public HttpConfigBuilder setBody(String body) {
            this.body = body;
            return this;
        }

        public HttpConfig build() {
            return new HttpConfig(this);
        }
    }
}
