/*
 * Lists the five control event kinds, from a value change to losing focus, as int constants 1 to 5
 * in a source-only annotation.
 */
package com.lorbedor.data.model.net.worksheet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ControlEventType {
    // 1：值发生变化时
    int OnValueChanged = 1;
    // 2：显示时
    int OnVisiable = 2;
    // 3：隐藏时
    int OnHide = 3;
    // 4：聚焦时
    int OnFocused = 4;
    // 5：失去焦点时
    int onUnFocused = 5;
}
