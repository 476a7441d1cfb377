package com.dalteza.assist;

/**
 * 构建配置: 是否调试构建与版本名
 */
public class BuildConfigHelper {

    /**
     * 调试构建才打开网络调试、模拟接口与请求日志
     */
    public static final boolean DEBUG = false;

    /**
     * 随请求上报的版本名
     */
    public static final String VERSION_NAME = "1.0";
}
