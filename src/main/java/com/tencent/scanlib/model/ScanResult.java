package com.tencent.scanlib.model;

/**
 * 一个码的识别结果
 */
public class ScanResult {

    private final String data;

    private final String typeName;

    private final String charset;

    public ScanResult(String data, String typeName, String charset) {
        this.data = data;
        this.typeName = typeName;
        this.charset = charset;
    }

    /**
     * 码的内容
     */
    public String getData() {
        return data;
    }

    /**
     * 码的类型, 例如 QR_CODE
     */
    public String getTypeName() {
        return typeName;
    }

    public String getCharset() {
        return charset;
    }
}
