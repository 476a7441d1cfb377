package com.tencent.scanlib.model;

/**
 * 提示对话框的内容
 */
public class DialogConfig {

    public String message;
}
