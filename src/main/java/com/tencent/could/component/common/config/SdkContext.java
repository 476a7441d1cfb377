/*
 * Process-wide singleton that keeps the app's AppConfig, a weak reference to an Android Context,
 * and mutable SDK version and session id strings. init must run first for getConfig and getContext
 * to return the caller's values. Before that, getConfig builds a fresh default config on each call
 * and getContext returns null. report only forwards its arguments to EventReporter.
 */
package com.tencent.could.component.common.config;

import android.content.Context;

import com.tencent.could.component.common.core.event.EventReporter;

import java.lang.ref.WeakReference;

public class SdkContext {
    private String sdkVersion = AppConfig.defaultValue;
    private String sessionId = AppConfig.defaultValue;

    public static SdkContext getInstance() {
        return SdkContextHolder.INSTANCE;
    }

    private SdkContext() {

    }

    /**
     * Holder idiom: the JVM creates INSTANCE thread-safely the first time getInstance touches this
     * class, with no explicit locking.
     */
    private static final class SdkContextHolder {
        private static final SdkContext INSTANCE = new SdkContext();
    }

    private AppConfig config;
    /**
     * Weak so that the singleton does not keep the Context alive; get returns null once it has
     * been collected.
     */
    private WeakReference<Context> contextRef;

    public void init(Context context, AppConfig config) {
        contextRef = new WeakReference<>(context);
        this.config = config;
    }

    public AppConfig getConfig() {
        if (config == null) {
            return AppConfig.newBuilder().build();
        }
        return config;
    }

    public Context getContext() {
        if (contextRef == null) return null;
        return contextRef.get();
    }

    public void report(String eventCode, String params, String sessionId) {
        EventReporter.report(eventCode, params, sessionId);
    }

    public void setSdkVersion(String version) {
        this.sdkVersion = version;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
