/*
 * Holds string keys that name app detail data and worksheet details, controls, queries, rules and
 * record history.
 */
package com.lorbedor.presentation.ui.preview;

public class WeakDataKey {
    //项目文件夹详情资料key值
    static public final String AppDetailData = "AppDetailData";

    //工作表主要数据key值
    static public final String WorkSheetDetail = "WorkSheetDetail";
    /**
     * Unlike the other keys, this one is not final, so any code can reassign it and every later
     * reader sees the new value.
     */
    static public String WorkSheetDetailCache = "WorkSheetDetailCache";
    static public final String WorkSheetControls = "WorkSheetControls";
    public static final String WorkSheetQuerys = "WorkSheetQuerys";
    public static final String WorkSheetControl = "WorkSheetControl";
    public static final String WorkSheetControlRules = "WorkSheetControlRules";
    public static final String WorksheetRecordListEntityKey = "WorkSheetRecordHistoryEntity";
    public static final String APIQueryJson = "APIQueryJson+";
    public static final String APIQueryAllControls = "APIQueryAllControls+";
}
