/*
 * Models one custom form control that Gson fills from JSON through @SerializedName and that moves
 * between Android components as a Parcelable. Controls sort by grid position, row first and then
 * column, through compareTo. The type field holds a ControlType code, and isSupportFiled checks
 * that code against a fixed accepted set. For option controls, the string value is decoded in one
 * of two ways: getOptionSelectIndex splits a decimal total into option keys, and
 * getOptionSelectIndexBinary splits a 0/1 string into one string per set bit. The nested
 * annotation types only hold named int constants.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class TaskCustomControl implements Parcelable, Comparable<TaskCustomControl> {

    @SerializedName("control_id")
    public String controlId;
    @SerializedName("control_name")
    public String controlName;
    /**
     * Grid row of the control; compareTo orders by this before col.
     */
    @SerializedName("row")
    public int row;
    @SerializedName("col")
    public int col;
    @SerializedName("hint")
    public String hint;
    /**
     * Expected to be one of the ControlType codes; any other int is kept as it is and simply fails
     * isSupportFiled.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("enum_default")
    public int enum_default;
    @SerializedName("dot")
    public int dot;
    @SerializedName("unit")
    public String unit;
    /**
     * Each option's key string must parse as a number when getOptionSelectIndex runs, or
     * Double.parseDouble throws NumberFormatException; the list is scanned in its stored order.
     */
    @SerializedName("options")
    public List<TaskControlOption> options;
    /**
     * Raw input or selection kept as text; the two decoding methods read it either as a decimal
     * number or as a string of 0 and 1 digits.
     */
    @SerializedName("value")
    public String value;
    @SerializedName("data_source")
    public String dataSource;

    @SerializedName("desc")
    public String mDesc;

    public TaskCustomControl() {
    }

    // 是否支持字段类型对应
    public boolean isSupportFiled() {
        return isSupportFiled(this.type);
    }

    /**
     * Static so callers can test a bare type code without a control instance. Any code not in the
     * list returns false, for example ControlType.Summary, Location, Signature, Time or an
     * undefined value such as 12.
     */
    public static boolean isSupportFiled(int type) {
        return type == ControlType.AREA1
                || type == ControlType.AREA2
                || type == ControlType.AREA3
                || type == ControlType.ATTACHMENT
                || type == ControlType.CARD
                || type == ControlType.CHECKBOX
                || type == ControlType.CapitalMoney
                || type == ControlType.DATESLOT
                || type == ControlType.DATETIMESLOT
                || type == ControlType.DATETIME
                || type == ControlType.DATE
                || type == ControlType.DEPARTMENT_SELECT
                || type == ControlType.DROPDOWM
                || type == ControlType.EMAIL
                || type == ControlType.Formula
                || type == ControlType.GRADE
                || type == ControlType.LANDLINE
                || type == ControlType.LINE
                || type == ControlType.MONEY
                || type == ControlType.NUMBER
                || type == ControlType.PHONE_NUM
                || type == ControlType.RADIO
                || type == ControlType.RelevanceRowField
                || type == ControlType.RelevanceRow
                || type == ControlType.Relevance
                || type == ControlType.Remarks
                || type == ControlType.SelectMember
                || type == ControlType.TEXTAREA
                || type == ControlType.TEXT
                || type == ControlType.TextStitching
                || type == ControlType.WORKFLOW_TITLE
                || type == ControlType.WORKFLOW_NOTIFY
                || type == ControlType.WORKSHEET_DETAIL_HEADER_TITLE
                || type == ControlType.AutoNumber
                || type == ControlType.MultipleLevel;
    }

    /**
     * 排序优先 row，再者 col
     */
    @Override
    public int compareTo(TaskCustomControl task) {
        // Returns -1, 0 or 1. Example: row 1 col 3 sorts before row 2 col 0 because the rows
        // differ, and row 1 col 3 sorts after row 1 col 2. Equal row and col give 0, so a stable
        // sort such as List.sort keeps those controls in their current relative order.
        if (row < task.row) {
            return -1;
        } else if (row == task.row) {
            if (col < task.col) {
                return -1;
            } else if (col > task.col) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 1;
        }
    }

    // 选项的下标，从0开始，根据 index 为键来查找
    public List<Integer> getOptionSelectIndex() {
        // Greedy split: the method takes the largest key, in list order, that fits the remaining
        // total, adds that option's index and subtracts the key, then restarts the scan from the
        // front. Example with keys 1, 2, 4, 8 and value "5": 8 > 5, so key 4 is taken and 1
        // remains; on the restart key 1 equals 1, so it is taken and the scan stops, giving the
        // indexes of keys 4 and 1. The keys must be in ascending order for the scan to pick the
        // right option.
        List<Integer> integers = new ArrayList<>();
        // A null or empty value means nothing is selected, so the method returns an empty list
        // before any parsing.
        if (TextUtils.isEmpty(value)) return integers;

        // A non-numeric value throws NumberFormatException here. A total of zero or less skips the
        // loop and gives an empty list.
        double toatal = Double.parseDouble(value);
        if (toatal > 0) {
            for (int i = 0; i < options.size(); i++) {
                // An exact match ends the whole decode, because nothing is left to split.
                if (Double.parseDouble(options.get(i).key) == toatal) {
                    integers.add(options.get(i).index);
                    break;
                }
                // The first key above the remainder means the option before it is the largest one
                // that fits.
                if (Double.parseDouble(options.get(i).key) > toatal) {
                    // If even the first key is larger than the remainder, the remainder is dropped
                    // and the indexes found so far are returned.
                    if (i == 0) break;
                    integers.add(options.get(i - 1).index);
                    toatal = toatal - Double.parseDouble(options.get(i - 1).key);
                    // Setting i to -1 lets the loop's i++ restart the scan at 0 with the reduced
                    // total.
                    i = -1;
                    continue;
                }
                // Reaching the last option with no larger key means the last key fits. Example
                // with keys 1, 2, 4 and total 7: key 4 is taken, leaving 3; on the next pass 4 >
                // 3, so key 2 is taken, leaving 1; then key 1 matches, giving the indexes of keys
                // 4, 2 and 1.
                if (i == options.size() - 1) {
                    integers.add(options.get(i).index);
                    toatal = toatal - Double.parseDouble(options.get(i).key);
                    i = -1;
                    continue;
                }
            }
        }
        return integers;
    }


    // 按二进制位拆分出每个选中的选项
    public List<String> getOptionSelectIndexBinary() {
        // Every character of value must be a digit, or Integer.parseInt throws
        // NumberFormatException. For each '1' at position i, the result gets "1" followed by the
        // rest of the string with all its 1s turned to 0s, which is that single bit with the
        // leading zeros dropped. Example: "1010" gives "1000" and then "10". Digits other than 1
        // are skipped.
        List<String> integers = new ArrayList<>();
        if (TextUtils.isEmpty(value)) return integers;

        for (int i = 0; i < value.length(); i++) {
            if (Integer.parseInt(String.valueOf(value.charAt(i))) == 1) {
                integers.add("1" + value.substring(i + 1, value.length()).replace("1", "0"));
            }
        }
        return integers;
    }


    /**
     * Parcel and Bundle readers use this to rebuild controls through the Parcel constructor.
     */
    public static final Creator<TaskCustomControl> CREATOR = new Creator<TaskCustomControl>() {
        @Override
        public TaskCustomControl createFromParcel(Parcel in) {
            return new TaskCustomControl(in);
        }

        @Override
        public TaskCustomControl[] newArray(int size) {
            return new TaskCustomControl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the parcel layout. The Parcel constructor must read the same
        // fields in the same order, or every field after the first mismatch is misread.
        dest.writeString(controlId);
        dest.writeString(controlName);
        dest.writeInt(row);
        dest.writeInt(col);
        dest.writeString(hint);
        dest.writeInt(type);
        dest.writeInt(enum_default);
        dest.writeInt(dot);
        dest.writeString(unit);
        // writeTypedList writes each option through its own writeToParcel, and a null list is read
        // back as null by createTypedArrayList.
        dest.writeTypedList(options);
        dest.writeString(value);
        dest.writeString(dataSource);
        dest.writeString(mDesc);
    }

    protected TaskCustomControl(Parcel in) {
        controlId = in.readString();
        controlName = in.readString();
        row = in.readInt();
        col = in.readInt();
        hint = in.readString();
        type = in.readInt();
        enum_default = in.readInt();
        dot = in.readInt();
        unit = in.readString();
        // Each option is rebuilt by TaskControlOption.CREATOR, so the receiver gets new option
        // objects, not the sender's instances.
        options = in.createTypedArrayList(TaskControlOption.CREATOR);
        value = in.readString();
        dataSource = in.readString();
        mDesc = in.readString();
    }

    /**
     * Source-retention annotation used as a namespace of int type codes. The codes have gaps, and
     * Remarks, NormalArray and ObjectArray sit far above the rest.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ControlType {
        int TEXT = 1;
        int TEXTAREA = 2;
        int PHONE_NUM = 3;
        int LANDLINE = 4;
        int EMAIL = 5;
        int NUMBER = 6;
        int CARD = 7;
        int MONEY = 8;
        int RADIO = 9;
        int CHECKBOX = 10;
        int DROPDOWM = 11;
        int ATTACHMENT = 14;
        int DATE = 15;
        int DATETIME = 16;
        // 时间区域
        int DATESLOT = 17;
        int DATETIMESLOT = 18;
        int AREA1 = 19;
        int Relevance = 21;
        int LINE = 22;
        int AREA2 = 23;
        int AREA3 = 24;
        int CapitalMoney = 25;
        int SelectMember = 26;
        // 部门
        int DEPARTMENT_SELECT = 27;
        int GRADE = 28;
        // 关联多行
        int RelevanceRow = 29;
        // 关联多行带字段
        int RelevanceRowField = 30;
        int Formula = 31;
        // 文本拼接
        int TextStitching = 32;
        // 自动编号
        int AutoNumber = 33;
        // 二级关联
        int SunRelevanceRow = 34;
        // 多级
        int MultipleLevel = 35;
        int CheckBoxControl = 36;
        // 汇总
        int Summary = 37;
        // 日期公式
        int FormulaDate = 38;
        int Location = 40;
        int RichText = 41;
        // 签名
        int Signature = 42;
        // OCR
        int OCRControl = 43;
        // 内嵌代码块
        int DivEmbed = 45;
        int Remarks = 10010;
        // 普通数组控件
        int NormalArray = 10000007;
        // 对象数组控件
        int ObjectArray = 10000008;
        // 时间
        int Time = 46;
        // 条码
        int BarQrCode = 47;
        // 项目角色
        int ProjectRole = 48;
        // 操作按钮
        int APIBtn = 49;
        // API查询
        int APISearch = 50;
        // 查询另一个
        int RelationSearch = 51;
        int Section = 52;
        // 工作流标题
        int WORKFLOW_TITLE = 101;
        // 工作流
        int WORKFLOW_NOTIFY = 102;
        // 标题控件
        int WORKSHEET_DETAIL_HEADER_TITLE = 103;
    }

    /**
     * This annotation type and the ones after it are also just named int constants; no code in
     * this class reads them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RelationType {
        int ALL = 0;
        int TASK = 1;
        int PROJECT = 2;
        int SCHEDULE = 3;
        int KNOWLEDGE = 4;
        int APPROVAL = 5;
        int WORKSHEET = 6;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CredType {
        int IDCARD = 1;
        int PASSPORT = 2;
        int HKMACAULAISSEXPASSER = 3;
        int MTP = 4;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeType {
        int NONE = 1;
        int CURRENT = 2;
        int NEXT_DAY = 3;
        int DESIGNATED_TIME = 4;
    }

    /**
     * NONE has the same value, 1, as in TimeType, but DESIGNATED_TIME is 5 here and 4 there, so
     * codes from the two groups cannot be swapped.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeRangeType {
        int NONE = 1;
        int THIS_WEEK = 2;
        int LAST_SEVEN_DAYS = 3;
        int THIS_MONTH = 4;
        int DESIGNATED_TIME = 5;
        int CURRENT = 6;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BarCodeEnumDefault {

        int BarCode = 1;
        int QRCode = 2;

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface APISearchEnumDefault {

        int ApiDropDown = 1;
        int ApiDropDownSearch = 2;

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BarCodeEnumDefault2 {

        int InnerLink = 1;
        int OutLink = 2;
        int OtherFiled = 3;

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LineEnumDefault2 {

        int Expand = 0;
        int Fold = 1;
        int None = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface GradeType {
        // 分级
        int Star = 1;
        // 数轴
        int SeekBar = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectMemberType {
        int SINGLE = 0;
        int MULTI = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProjectRoleEnumDefault {
        int SINGLE = 0;
        int MULTI = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RelevanceRowEnumDefault {
        int Single = 1;
        int Mulltipe = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AutoMemberStyleType {
        //原始自动编号
        int OrginAutoNumber = 0;
        //定制化自动编号
        int CustomDigitNumber = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EmbedEnumDefult {

        int IFrame = 1;
        int Chart = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FormulateDataEnumDefault {

        int TowDateDuration = 1;
        int OneDateFormula = 2;
        int DateBetweenToday = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FormulateDataUnit {
        int Minute = 1;
        int Hour = 2;
        int Day = 3;
        int Month = 4;
        int Year = 5;
        // 时分秒
        int HourMinuteSec = 6;
        int TimeHour = 7;
        int TimeMinute = 8;
        int TimeSecond = 9;
    }

    /**
     * Uses the same names and values as FormulateDataUnit, so a code from one group matches the
     * same unit in the other.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NewDateRangeType {
        int Minute = 1;
        int Hour = 2;
        int Day = 3;
        int Month = 4;
        int Year = 5;
        int HourMinuteSec = 6;
        int TimeHour = 7;
        int TimeMinute = 8;
        int TimeSecond = 9;
    }
}
