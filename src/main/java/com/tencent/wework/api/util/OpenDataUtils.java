package com.tencent.wework.api.util;

import android.content.Context;
import android.os.Bundle;

/**
 * 大消息的数据交换
 */
public class OpenDataUtils {

    /**
     * 把消息数据存入共享存储并返回其 id; 返回不大于 0 的值时, 数据随 Intent extras 发送
     */
    public static long addBundle(Context context, String srcPkg, String destPkg, Bundle bundle) {
        return -1;
    }
}
