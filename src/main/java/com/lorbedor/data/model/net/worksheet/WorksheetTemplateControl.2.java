package com.lorbedor.data.model.net.worksheet;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.util.MDBeanColorUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WorksheetTemplateControl implements Parcelable, Cloneable, Comparable<WorksheetTemplateControl> {

    /**
     * 系统控件的值，（星号、更新时间、创建时间...）
     */
    @SerializedName(alternate = "Value", value = "value")
    public String value;
    /**
     * 精度
     */
    @SerializedName(alternate = "Dot", value = "dot")
    public int mDot;
    /**
     * 枚举类型或多选，枚举类型：1 多 0 单
     */
    @SerializedName(alternate = {"EnumDefault", "mEnumDefault"}, value = "enumDefault")
    public int mEnumDefault;
    @SerializedName(alternate = {"EnumDefault2", "mEnumDefault2"}, value = "enumDefault2")
    public int mEnumDefault2;

    @SerializedName(value = "advancedSetting")
    public WorkSheetRowAdvanceSetting mWorkSheetRowAdvanceSetting;

    public ArrayList<WorkSheetRelevanceRowData> relevanceList;

    /**
     * 是否是统计日期
     *
     * @return
     */
    public boolean isSummaryDateOrTime() {
        // Only type 37 can be a summary date, and only when mEnumDefault2 is 15, 16 or 46.
        if (getType() == 37) {
            if (mEnumDefault2 == 15 || mEnumDefault2 == 16 || mEnumDefault2 == 46) {
                return true;
            }
        }
        return false;
    }

    public String getCoverType() {
        // When there is no advanced setting, this falls back to "0"; if the setting exists, its
        // coverType may still be null.
        return mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.coverType : "0";
    }

    /**
     * 部门是否显示完整路径
     *
     * @return
     */
    public boolean isDepartmentShowAllPath() {
        return mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.isShowAllPath() : false;
    }

    public String getASBtnName(Context context) {
        return (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.btnname)) ? mWorkSheetRowAdvanceSetting.btnname : context.getString(R.string.upload_attachment);
    }

    public int getDateTimeShowType() {
        String showtype = mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype) ? mWorkSheetRowAdvanceSetting.showtype : "";
        // A stored "0" counts as unset, so date controls come back as 3 and date-time or time
        // controls as 1, never as 0.
        if (TextUtils.isEmpty(showtype) || "0".equals(showtype)) {
            // 未设置时按控件类型取默认值
            if (isDateControl()) {
                showtype = String.valueOf(3);
            } else if (isDateTimeControl() || isTimeControl()) {
                showtype = String.valueOf(1);
            }
        }
        // Only date, date-time and time controls get a default; any other control type with no
        // setting reaches parseInt with "" and throws NumberFormatException, and a non-numeric
        // setting throws as well.
        return Integer.parseInt(showtype);
    }


    public boolean isOcrApi() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.ocrapitype) && "1".equals(mWorkSheetRowAdvanceSetting.ocrapitype);
    }

    /**
     * @return 自动精度，需要根据当前上个小数点
     */
    public boolean isAutoDot() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.dotformat)
                && "1".equals(mWorkSheetRowAdvanceSetting.dotformat);
    }


    /**
     * Percent display shows the value multiplied by 100, so two extra decimals are kept; for
     * example a dot of 1 becomes 3.
     */
    public int getPercentDot() {
        if (isPercentShow()) {
            return mDot + 2;
        }
        return mDot;
    }

    /**
     * Gson returns null for a JSON literal of null, so the null check keeps the result a non-null
     * list; malformed JSON is not caught and throws.
     */
    public ArrayList<String> getSunRowUniqueControlIds() {
        ArrayList<String> list = new ArrayList<>();
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.uniquecontrols)) {
            list = new Gson().fromJson(mWorkSheetRowAdvanceSetting.uniquecontrols, new TypeToken<List<String>>() {
            }.getType());
        }
        return list == null ? new ArrayList<>() : list;
    }


    public boolean isRelationSearch() {
        return getType() == 51;
    }

    /**
     * Any parse failure is logged and counts as having no filters, as does an empty array.
     */
    public boolean hasSearchFilters() {
        try {
            if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.searchfilters)) {
                ArrayList<WorkSheetFilterItem> list = new Gson().fromJson(mWorkSheetRowAdvanceSetting.searchfilters, new TypeToken<List<WorkSheetFilterItem>>() {
                }.getType());
                return list != null && list.size() > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isOcrTypeBatch() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.ocrmaptype) && "2".equals(mWorkSheetRowAdvanceSetting.ocrmaptype);
    }


    /**
     * The configured max applies only while enablelimit is "1"; otherwise defaultMax is returned.
     * A non-numeric max throws because there is no try/catch here.
     */
    public int getMaxSunRowSize(int defaultMax) {
        if (isSunRowEnablelimit()) {
            if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.max)) {
                return Integer.parseInt(mWorkSheetRowAdvanceSetting.max);
            }
        }
        return defaultMax;
    }

    public boolean isSunRowEnablelimit() {
        return mWorkSheetRowAdvanceSetting != null && "1".equals(mWorkSheetRowAdvanceSetting.enablelimit);
    }

    /**
     * With no enabled limit the minimum is 0; as with the max, a non-numeric value throws.
     */
    public int getMinSunRowSize() {
        if (isSunRowEnablelimit()) {
            if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.min)) {
                return Integer.parseInt(mWorkSheetRowAdvanceSetting.min);
            }
        }
        return 0;
    }

    /**
     * This field is transient, so Gson neither reads nor writes it.
     */
    private transient boolean mSunRowsDataGetting;


    /**
     * @return 当前子表是否在获取内部数据
     */
    public boolean isSunRowsDataGetting() {
        L.d("子表数量提交判断是否正在获取：" + mSunRowsDataGetting);
        return mSunRowsDataGetting;
    }

    /**
     * 是否自动创建下一级(如：在新建记录中点保存后，仍然停留(1),还是只创建一条记录就退出(0))
     *
     * @return
     */
    public boolean isAutoCreateNext() {
        // Continuing to the next record is the default; only an explicit "0" turns it off, so a
        // missing setting or any other value gives true.
        return !(mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.createnext)
                && "0".equals(mWorkSheetRowAdvanceSetting.createnext));
    }

    /**
     * Numeric and text-like types 1 to 5 keep the raw value. For type 26 with mEnumDefault 0 the
     * value becomes the first contact's id, and for type 29 with mEnumDefault 1 it becomes the
     * first row's sid. If parsing fails or the list is empty, the raw JSON string is returned.
     */
    public String getUniqueFormatValue() {
        String value = this.value;
        if (!TextUtils.isEmpty(value) && getType() != 2
                && getType() != 1
                && getType() != 3
                && getType() != 4
                && getType() != 5) {
            // 成员
            if (getType() == 26 && mEnumDefault == 0) {
                Gson gson = new Gson();
                try {
                    ArrayList<Contact> list = gson.fromJson(value, new TypeToken<List<Contact>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        value = list.get(0).contactId;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (getType() == 29 && mEnumDefault == 1) { // 单个关联
                Gson gson = new Gson();
                try {
                    ArrayList<WorkSheetRelevanceRowData> list = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        value = list.get(0).sid;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    public BigDecimal getNumInterval() {
        // A missing interval gives 0, and an unparsable one is logged and also gives 0, so callers
        // always receive a non-null BigDecimal.
        String numinterval = mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.numinterval) ? mWorkSheetRowAdvanceSetting.numinterval : "0";
        try {
            return new BigDecimal(numinterval);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new BigDecimal("0");
    }

    /**
     * @return 是否需要显示切换图标
     */
    public boolean isRelevanceTabTableShow() {
        if (getType() == 29 || getType() == 51) {
            // The showtype "6" switch only applies to types 29 and 51. Type 29 alone also supports
            // "5" as the table display in isRelevanceTableShow.
            if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype)
                    && "6".equalsIgnoreCase(mWorkSheetRowAdvanceSetting.showtype)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return 是否需要加载关联数据
     */
    public boolean isNeedLoadRelevance() {
        // Type 34 always loads related data; otherwise only showtype "2" for card view or "6"
        // does. The setting string may be null here.
        String showType = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : null;
        if (getType() == 34) {
            return true;
        }
        if ("2".equals(showType)) {//卡片关联
            return true;
        }
        return "6".equals(showType);
    }


    public boolean isRelevanceTableShow() {
        if (getType() == 29) {
            if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype)
                    && "5".equals(mWorkSheetRowAdvanceSetting.showtype)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears isNewAdd both on the in-memory relevanceList and inside the JSON stored in value, so
     * the two stay consistent. This only applies to type 29.
     */
    public void clearIsNewAdd() {
        if (getType() == 29) {
            if (relevanceList != null) {
                for (WorkSheetRelevanceRowData item : relevanceList) {
                    item.isNewAdd = false;
                }
            }
            String defaultValue = value;
            if (!TextUtils.isEmpty(defaultValue)) {
                ArrayList<WorkSheetRelevanceRowData> list = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    List<WorkSheetRelevanceRowData> rowDataList = gson.fromJson(defaultValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    if (rowDataList != null) {
                        for (WorkSheetRelevanceRowData item : rowDataList) {
                            item.isNewAdd = false;
                        }
                    }
                    // value is rewritten only when parsing succeeds; on failure the old string is
                    // kept. A JSON null parses to null and is written back as "null".
                    value = gson.toJson(rowDataList);
                } catch (Exception e) {
                    L.e(e);
                }
            }
        }
    }

    public int getDepartmentRangeType() {
        // Falls back to mEnumDefault2 when the advanced setting is absent, empty or not an
        // integer; a parse failure keeps that fallback instead of throwing.
        int departRangeType = mEnumDefault2;
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.getDepartrangetype())) {
            try {
                departRangeType = Integer.parseInt(mWorkSheetRowAdvanceSetting.getDepartrangetype());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The result is scaled by ten, so a range type of 2 is returned as 20, and the fallback
        // value is scaled the same way.
        return departRangeType * 10;
    }

    /**
     * 校正默认值控制数字进度
     *
     * @param defaultValue
     * @return
     */
    public String getTrueNumberDefault(String defaultValue) {
        // The value is returned unchanged unless the control shows a number progress and the value
        // is non-empty; the min and max strings are returned exactly as configured.
        String result = defaultValue;
        if (isNumberProgressShow() && !TextUtils.isEmpty(defaultValue)) {
            // The default value must be numeric once a progress display is on; a non-numeric value
            // throws here, and so does a non-numeric min or max below.
            double defaultNum = Double.parseDouble(defaultValue);
            if (mWorkSheetRowAdvanceSetting != null) {
                if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.min)) {
                    if (defaultNum < Double.parseDouble(mWorkSheetRowAdvanceSetting.min)) {
                        result = mWorkSheetRowAdvanceSetting.min;
                    }
                }
                // Max is checked after min, so when min is greater than max and the value is below
                // min, the result is max; for example min 10, max 5 and value 3 returns "5".
                if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.max)) {
                    if (defaultNum > Double.parseDouble(mWorkSheetRowAdvanceSetting.max)) {
                        result = mWorkSheetRowAdvanceSetting.max;
                    }
                }
            }

        }
        return result;
    }

    public boolean isHideTitle() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.hidetitle)
                && "1".equalsIgnoreCase(mWorkSheetRowAdvanceSetting.hidetitle);
    }

    /**
     * A malformed icon JSON is logged and gives "", the same as having no icon.
     */
    public String getAdvSettingIcon() {
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.icon)) {
            try {
                AdvSettingIconBean advSettingIconBean = new Gson().fromJson(mWorkSheetRowAdvanceSetting.icon, AdvSettingIconBean.class);
                return advSettingIconBean != null ? advSettingIconBean.iconUrl : "";
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return "";
    }

    public String getAdvSettingTheme() {
        String color = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.getTheme() : "";
        return MDBeanColorUtils.getInstance().getAlphaHexString(color);
    }

    public String getAdvSettingColor() {
        String color = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.getColor() : "";
        return MDBeanColorUtils.getInstance().getAlphaHexString(color);
    }

    public String getAdvSettingTitleColor() {
        String color = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.getTitleColor() : "";
        return MDBeanColorUtils.getInstance().getAlphaHexString(color);
    }

    public String getAdvSettingValueColor() {
        String color = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.getValueColor() : "";
        return MDBeanColorUtils.getInstance().getAlphaHexString(color);
    }

    private transient boolean mIsParsedControlTitleValueStyle;

    /**
     * Parses the style settings once per instance; the transient flag stops later calls from
     * re-reading, so changes to the advanced setting after the first call are not picked up. The
     * flag is set even when there is no setting.
     */
    public void parseControlTitleValeStryleSetting() {
        if (!mIsParsedControlTitleValueStyle) {
            if (mWorkSheetRowAdvanceSetting != null) {
                mTitleTextSize = mWorkSheetRowAdvanceSetting.getTitleSize();
                // The style string is read by position as bold, italic, underline, strikethrough,
                // where '1' means on, so "1010" gives bold and underline. Shorter strings are
                // ignored and leave every flag false.
                if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.getTitleStyle()) && mWorkSheetRowAdvanceSetting.getTitleStyle().length() >= 4) {
                    String style = mWorkSheetRowAdvanceSetting.getTitleStyle();
                    mTitleTextIsBold = style.charAt(0) == '1';
                    mTitleTextIsItalic = style.charAt(1) == '1';
                    mTitleTextIsUnderline = style.charAt(2) == '1';
                    mTitleTextIsStrikethrough = style.charAt(3) == '1';
                }
                mValueTextSize = mWorkSheetRowAdvanceSetting.getValueSize();
                if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.getValueStyle()) && mWorkSheetRowAdvanceSetting.getValueStyle().length() >= 4) {
                    String style = mWorkSheetRowAdvanceSetting.getValueStyle();
                    mValueTextIsBold = style.charAt(0) == '1';
                    mValueTextIsItalic = style.charAt(1) == '1';
                    mValueTextIsUnderline = style.charAt(2) == '1';
                    mValueTextIsStrikethrough = style.charAt(3) == '1';
                }
            }
            mIsParsedControlTitleValueStyle = true;
        }
    }

    public transient String mTitleTextSize;
    public transient boolean mTitleTextIsBold;
    public transient boolean mTitleTextIsItalic;
    public transient boolean mTitleTextIsUnderline;
    public transient boolean mTitleTextIsStrikethrough;

    public transient String mValueTextSize;
    public transient boolean mValueTextIsBold;
    public transient boolean mValueTextIsItalic;
    public transient boolean mValueTextIsUnderline;
    public transient boolean mValueTextIsStrikethrough;


    /**
     * 是否需要填写其他信息
     *
     * @return
     */
    public boolean isOtherInfoRequired() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.otherrequired)
                && "1".equals(mWorkSheetRowAdvanceSetting.otherrequired);
    }

    public String getMaskType() {
        return mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.masktype : "";
    }

    /**
     * 是否自动进位
     *
     * @return
     */
    public boolean isAutoCarry() {
        return mWorkSheetRowAdvanceSetting != null && "1".equals(mWorkSheetRowAdvanceSetting.autocarry);
    }

    /**
     * 小数时是否向上取整
     *
     * @return
     */
    public boolean isRoundTypeUp() {
        return mWorkSheetRowAdvanceSetting != null && "1".equals(mWorkSheetRowAdvanceSetting.roundtype);
    }

    /**
     * 日期间隔精度
     *
     * @return
     */
    public int getTowDateDurationDot() {
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.dot)) {
            try {
                return Integer.parseInt(mWorkSheetRowAdvanceSetting.dot);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 是否有权限解密脱敏
     *
     * @return
     */
    public boolean mHasPermissionDecryptMask() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.isdecrypt)
                && "1".equals(mWorkSheetRowAdvanceSetting.isdecrypt);
    }

    /**
     * A blank, missing or non-integer mask start gives 0.
     */
    public int getMaskBegin() {
        String result = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.maskbegin : "";
        if (StringUtil.isBlank(result)) {
            result = "";
        }
        if (!StringUtil.isBlank(result)) {
            try {
                return Integer.parseInt(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * The front mask uses the start offset with mdchar, and the after mask uses the end offset
     * with mechar.
     */
    public Object getMaskFrontChar() {
        String result = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.mdchar : "";
        return getMaskChar(getMaskBegin(), result);
    }

    public Object getMaskAfterChar() {
        String result = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.mechar : "";
        return getMaskChar(getMaskEnd(), result);
    }

}
