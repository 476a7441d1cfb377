package com.tencent.scanlib.util;

import com.tencent.scanlib.model.ScanResult;
import com.tencent.scanlib.model.ScanResultWithDetect;

/**
 * 识别结果的去重键: 码的类型与内容相同即为同一个码
 */
public class ResultKeyUtil {

    public static String getKey(ScanResultWithDetect resultWithDetect) {
        ScanResult result = resultWithDetect.getScanResult();
        return result.getTypeName() + ":" + result.getData();
    }
}
