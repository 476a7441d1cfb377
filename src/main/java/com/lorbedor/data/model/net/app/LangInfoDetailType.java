/*
 * Source-only marker whose int constants are the codes the type field may hold, naming what a
 * translation entry belongs to.
 */
package com.lorbedor.data.model.net.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LangInfoDetailType {
    int App = 0;
    int Section = 1;
    int WorkSheet = 2;
    int CustomPage = 3;
    int WorkSheetView = 4;
    int WorkSheetFiled = 5;
    int CustomActionBtn = 6;
}
