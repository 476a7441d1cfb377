/*
 * Holds app identity values (app id, channel, device id, SDK version) that are assembled through a
 * nested builder. Callers get a builder from newBuilder, chain its setters and call build, which
 * passes the builder to the private constructor to copy four of its fields into a new instance.
 * That instance then offers only getters. Any field the caller never sets keeps the value that
 * defaultValue held when the builder was created.
 */
package com.tencent.could.component.common.config;

public class AppConfig {
    private String appId;
    private String sdkVersion;
    private String channel;
    private String deviceId;

    /**
     * Starting value for every unset string in the builders and in the classes below that read it.
     * It is read when each builder or object is created, so reassigning it changes only the
     * defaults of instances made afterwards.
     */
    public static String defaultValue = "";

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public static AppConfigBuilder newBuilder() {
        return new AppConfigBuilder();
    }

    /**
     * Private, so instances come only from AppConfigBuilder.build. Values are copied at build
     * time, so later setter calls on the same builder leave an already built config unchanged.
     */
    private AppConfig(AppConfigBuilder builder) {
        appId = builder.appId;
        channel = builder.channel;
        deviceId = builder.deviceId;
        sdkVersion = builder.sdkVersion;
    }

    public static class AppConfigBuilder {
        private String appId = defaultValue;
        private String channel = defaultValue;
        private String deviceId = defaultValue;
        private String sdkVersion = defaultValue;
        private String extra = defaultValue;

        private AppConfigBuilder() {
        }

        public AppConfigBuilder setAppId(String id) {
            appId = id;
            return this;
        }

        public AppConfigBuilder setSdkVersion(String version) {
            this.sdkVersion = version;
            return this;
        }

        public AppConfigBuilder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public AppConfigBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public AppConfigBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public AppConfig build() {
            return new AppConfig(this);
        }
    }
}
