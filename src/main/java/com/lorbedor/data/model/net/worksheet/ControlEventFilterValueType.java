package com.lorbedor.data.model.net.worksheet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept only in source. The int codes stay usable at runtime as plain constants.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ControlEventFilterValueType {
    // 赋值方式 1=控件值 2=回填工作表查询 3=接口取数 4=函数
    int
            ControlValue = 1,    // 1=控件值
            QuerySheet = 2,    //2=回填工作表查询
            ApiGet = 3,    //3=接口取数
            Function = 4;    //4=函数

}
