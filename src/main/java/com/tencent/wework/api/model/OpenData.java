package com.tencent.wework.api.model;

/**
 * 开放数据项: type 1 成员名, 2 部门名, 3 性别, 4 成员部门, 100 由 typeStr 指定
 */
public class OpenData {

    public String id;

    public int type;

    public String typeStr;

    public String name;
}
