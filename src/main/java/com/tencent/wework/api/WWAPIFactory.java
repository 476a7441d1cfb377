package com.tencent.wework.api;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * 创建 IWWAPI
 */
public class WWAPIFactory {

    /**
     * 可以与所有企业微信版本交互的宿主包名
     */
    public static final List<String> PACKAGE_NAME_WHITELIST = Arrays.asList("com.tencent.mm");

    public static IWWAPI createWWAPI(Context context) {
        return new WWAPIImpl(context);
    }
}
