package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class WorksheetTemplateControl implements Parcelable, Cloneable, Comparable<WorksheetTemplateControl> {
    // 控制显示或者不显示
    public transient LinkedHashMap<String, Boolean> mShowOrHideHasMap;
    // 控制编辑或者只读
    public transient LinkedHashMap<String, Boolean> mEditOrReadHasMap;
    // 控制必填或者不必填
    public transient LinkedHashMap<String, Boolean> mRequiredOrNotHasMap;
    // 显示错误信息
    public transient LinkedHashMap<String, String> mShowErrMsgHasMap;
    //事件rule 控制显示或者不显示
    public transient LinkedHashMap<String, Boolean> mEventShowOrHideHasMap;
    //事件rule 控制编辑或者只读
    public transient LinkedHashMap<String, Boolean> mEventEditOrReadHasMap;
    public List<WorkSheetControlRule> rules;
    public ArrayList<WorksheetTemplateControl> mBatchControls;
    public List<String> filterContactIds;
    public List<String> filterDrpartmentIds;
    public List<String> filterRoleIds;
    /**
     * 关联列表字段
     */
    private ArrayList<WorkSheetFilterItem> mRelevanceSearchItems;

    /**
     * 是否可修改
     */
    public boolean mCanEditable;

    /**
     * Gson accepts the capitalised and "m"-prefixed alternates on read but always writes the
     * lowercase primary name. A fresh control gets a random UUID id until deserialisation
     * overwrites it.
     */
    @SerializedName(alternate = {"ControlId", "mControlId"}, value = "controlId")
    public String mControlId = UUID.randomUUID().toString();

    @SerializedName(alternate = {"ControlName", "mControlName"}, value = "controlName")
    public String mControlName = "";

    @SerializedName(alternate = "IsFilter", value = "isFilter")
    public boolean mIsFilter;

    @SerializedName(alternate = {"Type", "mType"}, value = "type")
    public int mType;

    @SerializedName(alternate = "FormId", value = "formId")
    public String mFormId = "";

    public int mOrginType;

    @SerializedName(alternate = "Row", value = "row")
    public int mRow;

    @SerializedName(alternate = "Attribute", value = "attribute")
    public int mAttribute;

    @SerializedName(alternate = "Col", value = "col")
    public int mCol;

    @SerializedName(alternate = {"Hint", "mHint"}, value = "hint")
    public String mHint = "";

    @SerializedName(alternate = {"Default", "mDefault"}, value = "default")
    public String mDefault = "";

    @SerializedName(alternate = {"Default2", "mDefault2"}, value = "default2")
    public String mDefault2 = "";

    @SerializedName(alternate = "Value", value = "value")
    public String value;

    @SerializedName("coverCid")
    public String coverCid;

    @SerializedName(alternate = "Validate", value = "validate")
    public boolean mValidate;

    @SerializedName(alternate = "Dot", value = "dot")
    public int mDot;

    @SerializedName(alternate = "Unit", value = "unit")
    public String mUnit = "";

    @SerializedName(alternate = {"EnumDefault", "mEnumDefault"}, value = "enumDefault")
    public int mEnumDefault;

    @SerializedName(alternate = {"EnumDefault2", "mEnumDefault2"}, value = "enumDefault2")
    public int mEnumDefault2;

    @SerializedName(alternate = {"DataSource", "mDataSource"}, value = "dataSource")
    public String mDataSource;

    @SerializedName("fieldPermission")
    public String fieldPermission;
    public String ruleFieldPermission;

    @SerializedName(alternate = {"PrintHide", "mPrintHide"}, value = "printHide")
    public boolean mPrintHide;

    @SerializedName(alternate = "Required", value = "required")
    public boolean mRequired;

    /**
     * Transient, so Gson skips it; it is only set as a side effect of getRrquiredOrNot.
     */
    public transient boolean mRuleRequired;

    //需要联动的字段rule id
    public ArrayList<String> mRuleIds;

    @SerializedName(alternate = "NeedEvaluate", value = "needEvaluate")
    public boolean mNeedEvaluate;

    @SerializedName(alternate = "TempId", value = "tempId")
    public int mTempId;

    @SerializedName(alternate = "InnerRow", value = "innerRow")
    public int mInnerRow;

    @SerializedName(alternate = "Display", value = "display")
    public boolean mDisplay;

    @SerializedName(alternate = "Half", value = "half")
    public boolean mHalf;

    //单选，多选的options
    @SerializedName(alternate = "Options", value = "options")
    public ArrayList<TaskProjectOption> mOptions;

    @SerializedName("disable")
    public boolean mDisable;

    //他表字段
    @SerializedName("sourceControlId")
    public String mSourceContrilId;

    @SerializedName("sourceTitleControlId")
    public String sourceTitleControlId;

    @SerializedName("sourceControlType")
    public int mSourceControlType;

    @SerializedName("sourceControl")
    public WorksheetTemplateControl mSourceControl;

    //地域的id
    public String cityId;

    public String ruleErrMsg;

    @SerializedName("sourceEntityName")
    public String sourceEntityName;

    @SerializedName("noticeItem")
    public int noticeItem;

    @SerializedName("relationControls")
    public ArrayList<WorksheetTemplateControl> relationControls;

    @SerializedName("userPermission")
    public int userPermission;

    @SerializedName("appId")
    public String appId;

    @SerializedName("viewId")
    public String viewId;

    /*
    需要显示的字段 id
     */
    @SerializedName("showControls")
    public ArrayList<String> showControls;

    /*
    默认成员
     */
    @SerializedName("defaultMen")
    public ArrayList<String> mDefaultMen;

    /*
     值唯一
     */
    @SerializedName("unique")
    public boolean isUnique;

    /*
    标题字段快速建立关联自定义名称
     */
    @SerializedName("titleName")
    public String titleName;

    /*
    字段的高级设置
     */
    @SerializedName("advancedSetting")
    public WorkSheetRowAdvanceSetting mWorkSheetRowAdvanceSetting;

    /**
     * Builds a comma-joined message from rule error entries whose value has the form
     * "isShowError|msg". Only entries whose flag is empty or "0" are collected; entries without
     * exactly one separator are skipped, so a message that itself contains "|" is dropped.
     * Example: {"a":"0|Too long","b":"1|X","c":"|Bad"} gives "Too long,Bad". Returns "" when
     * nothing matches.
     */
    public String getRuleShowErrorMsg() {
        ArrayList<String> tempMsgList = new ArrayList<>();
        if (mShowErrMsgHasMap != null) {
            for (Map.Entry<String, String> entry : mShowErrMsgHasMap.entrySet()) {
                // key == rule id
                // value = isShowError|msg
                String key = entry.getKey();
                String value = entry.getValue();
                String[] values = value.split("\\|");
                if (values.length == 2) {
                    String isShow = values[0];
                    String errMsg = values[1];
                    if (TextUtils.isEmpty(isShow) || isShow.equals(String.valueOf(0))) {
                        tempMsgList.add(errMsg);
                    }
                }
            }
        }
        String msg = "";
        if (!tempMsgList.isEmpty()) {
            StringBuilder error = new StringBuilder();
            for (String value : tempMsgList) {
                error.append(value).append(",");
            }
            //去掉最后的","
            msg = error.toString();
            if (!TextUtils.isEmpty(msg)) {
                // Strips the trailing comma added after the last message.
                msg = msg.substring(0, msg.length() - 1);
            }
        }
        return msg;
    }

    // 当前控件是否有设置筛选
    public boolean needFilterUserSelect(boolean isFromShare) {
        String chooseRangeString = getFilterUserRangeString(isFromShare);
        boolean isFilter = false;
        ArrayList<ControlFilterUserRange> mFilters = new ArrayList<>();
        try {
            Gson gson = new Gson();
            mFilters = gson.fromJson(chooseRangeString, new TypeToken<List<ControlFilterUserRange>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Type 27 reads its range mode from the advanced setting's department range type when
        // present, falling back to mEnumDefault2 if that is absent or not an integer; any non-zero
        // mode enables the filter. Other types need mEnumDefault2 to be exactly 1.
        if (getType() == 27) {
            int rangetype = mEnumDefault2;
            if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.getDepartrangetype())) {
                try {
                    rangetype = Integer.parseInt(mWorkSheetRowAdvanceSetting.getDepartrangetype());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (rangetype != 0 && !TextUtils.isEmpty(chooseRangeString) && mFilters != null && !mFilters.isEmpty()) {
                isFilter = true;
            }
        } else {
            if (mEnumDefault2 == 1
                    && !TextUtils.isEmpty(chooseRangeString)
                    && mFilters != null
                    && !mFilters.isEmpty()) {
                isFilter = true;
            }
        }
        return isFilter;
    }

    /**
     * The share flag switches the source to mUserRange, and yields "" instead of null when there
     * is no advanced setting; otherwise the result can be null if no advanced setting exists.
     */
    public String getFilterUserRangeString(boolean isFromShare) {
        String filterRange = "";
        if (mWorkSheetRowAdvanceSetting != null) {
            filterRange = mWorkSheetRowAdvanceSetting.getChooserange();
        }
        if (isFromShare) {
            if (mWorkSheetRowAdvanceSetting != null) {
                filterRange = mWorkSheetRowAdvanceSetting.mUserRange;
            } else {
                filterRange = "";
            }
        }
        return filterRange;
    }

    /*
    控件显示或者不显示
     */
    public boolean getShowOrHide() {
        // Visibility starts as shown; an empty or null rule map never hides the control, and any
        // single false entry in either map hides it.
        boolean isShow = true;
        // 1.事件规则为false时直接返回
        if (mEventShowOrHideHasMap != null && !mEventShowOrHideHasMap.isEmpty()) {
            isShow = true;
            for (Map.Entry<String, Boolean> entry : mEventShowOrHideHasMap.entrySet()) {
                // Non-short-circuit AND so every entry is visited; a null Boolean value in the map
                // would throw on unboxing.
                isShow = isShow & entry.getValue();
            }
            if (!isShow) {
                return isShow;
            }
        }
        //2.再按rule判断
        if (mShowOrHideHasMap != null && !mShowOrHideHasMap.isEmpty()) {
            for (Map.Entry<String, Boolean> entry : mShowOrHideHasMap.entrySet()) {
                isShow &= entry.getValue();
            }
        }
        return isShow;
    }

    public boolean getEditOrRead() {
        // Event rules can only force read-only, never force editable over the rule map.
        boolean isEdit = true;
        if (mEventEditOrReadHasMap != null && !mEventEditOrReadHasMap.isEmpty()) {
            isEdit = true;
            for (Map.Entry<String, Boolean> entry : mEventEditOrReadHasMap.entrySet()) {
                isEdit &= entry.getValue();
            }
            if (!isEdit) {
                return false;
            }
        }

        // When edit rules exist they alone decide, starting from true, so any false entry makes
        // the control read-only and fieldPermission is ignored.
        if (mEditOrReadHasMap != null && !mEditOrReadHasMap.isEmpty()) {
            for (Map.Entry<String, Boolean> entry : mEditOrReadHasMap.entrySet()) {
                isEdit &= entry.getValue();
            }
        } else {
            // Without edit rules, a rule that makes the field required forces it editable, since a
            // required field must be fillable.
            if (mRequiredOrNotHasMap != null && !mRequiredOrNotHasMap.isEmpty()) {
                boolean isRequired = false;
                for (Map.Entry<String, Boolean> entry : mRequiredOrNotHasMap.entrySet()) {
                    isRequired |= entry.getValue();
                }
                if (isRequired) {
                    return true;
                }
            }
            // The second character of fieldPermission is the edit flag; "1" means editable.
            // Example: "11" gives true, "10" gives false. Strings shorter than two characters
            // leave the default of editable.
            if (!TextUtils.isEmpty(fieldPermission) && fieldPermission.length() > 1) {
                isEdit = "1".equals(fieldPermission.substring(1, 2));
            }
        }
        return isEdit;
    }

    public boolean getRrquiredOrNot() {
        // Starts from the static required flag, so rules can only add a requirement, never remove
        // one; any true entry makes the result true.
        boolean isRequired = mRequired;
        if (mRequiredOrNotHasMap != null && !mRequiredOrNotHasMap.isEmpty()) {
            for (Map.Entry<String, Boolean> entry : mRequiredOrNotHasMap.entrySet()) {
                if (entry.getValue()) {
                    isRequired = true;
                }
            }
            // The rule result is cached in mRuleRequired only when rule entries exist; with no
            // rules the cached value is left as it was.
            mRuleRequired = isRequired;
        }
        return isRequired;
    }

    /**
     * Falls back to "+86" when there is no advanced setting, the stored area is empty or
     * unparsable, or the parsed code is empty. A bare code such as "44" is returned as "+44"; a
     * code already holding "+" is returned unchanged.
     */
    public String getDefaultCountryCode() {
        String defaultCout = "+86";
        if (mWorkSheetRowAdvanceSetting != null) {
            if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.defaultarea)) {
                Gson json = new Gson();
                try {
                    NumberCountryCode mCountryCode =
                            json.fromJson(mWorkSheetRowAdvanceSetting.defaultarea, NumberCountryCode.class);
                    if (mCountryCode != null) {
                        // If the parsed code is empty, defaultCout becomes that empty value and is
                        // returned as is instead of "+86".
                        defaultCout = mCountryCode.mCountryCode;
                        if (!TextUtils.isEmpty(defaultCout)) {
                            if (defaultCout.contains("+")) {
                                return defaultCout;
                            } else {
                                return "+" + defaultCout;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return defaultCout;
    }


    /**
     * Returns null when nothing is configured or the JSON cannot be parsed, so callers must check
     * for null.
     */
    public NumberCountryCode getDefaultCountryCodeBean() {
        if (mWorkSheetRowAdvanceSetting != null) {
            if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.defaultarea)) {
                Gson json = new Gson();
                try {
                    return json.fromJson(mWorkSheetRowAdvanceSetting.defaultarea, NumberCountryCode.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Returns true when the JSON array is empty. parse throws on malformed input and
     * getAsJsonArray throws if the text is not an array, so callers must pass an array string.
     */
    private boolean setAttachment(String jsonStr, Gson gson, JsonParser jsonParser) {
        JsonArray array = jsonParser.parse(jsonStr).getAsJsonArray();
        if (array.isJsonNull()) return true;
        if (array.size() > 0) {
            return false;
        }
        return true;
    }

    public int getFilterRuleTypeByType() {
        return getFilterRuleTypeByType(this);
    }

    /**
     * Maps a control type to a filter rule category, defaulting to 1 for unlisted types. Type 30
     * uses the source control's type, so it maps the same way as the control it mirrors. Types 38
     * and 37 further depend on mEnumDefault and mEnumDefault2 respectively.
     */
    public int getFilterRuleTypeByType(WorksheetTemplateControl control) {
        int type = control.mType;
        int ruleType = 1;
        if (type == 30) {
            type = control.mSourceControlType;
        }
        switch (type) {
            case 6:
            case 31:
            case 8:
            case 25:
                ruleType = 2;
                break;
            case 14:
            case 21:
            case 36:
            case 40:
            case 42:
                ruleType = 4;
                break;
            case 35:
                ruleType = 7;
                break;
            case 34:
                ruleType = 8;
                break;
            case 15:
            case 16:
            case 17:
            case 18:
            case 46:
                ruleType = 5;
                break;
            case 9:
            case 10:
            case 11:
            case 19:
            case 23:
            case 24:
            case 26:
            case 27:
            case 28:
            case 48:
                ruleType = 3;
                break;
            case 29:
                ruleType = 6;
                break;
            case 38:
                switch (control.mEnumDefault) {
                    case 1:
                    case 3:
                        ruleType = 2;
                        break;
                    default:
                        ruleType = 5;
                        break;
                }
                break;
            case 37:
                switch (control.mEnumDefault2) {
                    case 6:
                        ruleType = 2;
                        break;
                    case 15:
                    case 16:
                        ruleType = 5;
                        break;
                    default:
                        ruleType = 6;
                        break;
                }
                break;
            case 41:
                ruleType = 9;
                break;
            default:
                ruleType = 1;
                break;
        }
        return ruleType;
    }

    /**
     * parse() is called before reading defSourceList, and only the first default source is
     * consulted. A numeric static value replaces mEnumDefault; a non-numeric one yields 4, and
     * getDateTimeDefaultEnumdefaultValue then returns that text as the default value.
     */
    public int getDateTimeDefaultEnumdefault() {
        int mEnumDefault = this.mEnumDefault;
        if (mWorkSheetRowAdvanceSetting != null) {
            mWorkSheetRowAdvanceSetting.parse();
            if (mWorkSheetRowAdvanceSetting.defSourceList != null && mWorkSheetRowAdvanceSetting.defSourceList.size() > 0) {
                DefSource mDefSource = mWorkSheetRowAdvanceSetting.defSourceList.get(0);
                // 静态默认值不是数字时按 4 处理
                if (!TextUtils.isEmpty(mDefSource.staticValue)) {
                    try {
                        mEnumDefault = Integer.parseInt(mDefSource.staticValue);
                    } catch (Exception e) {
                        mEnumDefault = 4;
                        e.printStackTrace();
                    }
                }
            }
        }
        return mEnumDefault;
    }

    /**
     * Counterpart of the enum lookup: a numeric static value keeps mDefault, while non-numeric
     * text becomes the default value. Example: "2" returns mDefault; "2024-01-01 08:00" returns
     * that string.
     */
    public String getDateTimeDefaultEnumdefaultValue() {
        String mDefault = this.mDefault;
        if (mWorkSheetRowAdvanceSetting != null) {
            mWorkSheetRowAdvanceSetting.parse();
            if (mWorkSheetRowAdvanceSetting.defSourceList != null && mWorkSheetRowAdvanceSetting.defSourceList.size() > 0) {
                DefSource mDefSource = mWorkSheetRowAdvanceSetting.defSourceList.get(0);
                // 静态默认值不是数字时作为默认值使用
                if (!TextUtils.isEmpty(mDefSource.staticValue)) {
                    try {
                        Integer.parseInt(mDefSource.staticValue);
                    } catch (Exception e) {
                        mDefault = mDefSource.staticValue;
                        e.printStackTrace();
                    }
                }
            }
        }
        return mDefault;
    }

    /**
     * Open by default; only an explicit "0" turns the scan link off.
     */
    public boolean isScanRelevanceLinkOpen() {
        boolean isOpen = true;
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.scanlink)) {
            if ("0".equals(mWorkSheetRowAdvanceSetting.scanlink)) {
                isOpen = false;
            }
        }
        return isOpen;
    }

    //配置了显示扫码
    public boolean isScanRelevanceControlOpenAndIdNotEmpty() {
        return isScanRelevanceControlOpen() && !TextUtils.isEmpty(getScanRelevanceControlId());
    }

    /**
     * Closed by default; only an explicit "1" turns it on, the opposite default from the scan
     * link.
     */
    public boolean isScanRelevanceControlOpen() {
        boolean isOpen = false;
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.scancontrol)) {
            if ("1".equals(mWorkSheetRowAdvanceSetting.scancontrol)) {
                isOpen = true;
            }
        }
        return isOpen;
    }

    public String getScanRelevanceControlId() {
        String id = "";
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.scancontrolid)) {
            id = mWorkSheetRowAdvanceSetting.scancontrolid;
        }
        return id;
    }

    // 是否隐藏子表序号
    public boolean isHideSunRowNum(){
        // Only an explicit "1" hides sub-table row numbers.
        boolean isHide = false;
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.hidenumber)) {
            if ("1".equals(mWorkSheetRowAdvanceSetting.hidenumber)) {
                isHide = true;
            }
        }
        return isHide;
    }

    /**
     * Field order here is the wire format: the matching Parcel constructor must read every value
     * back in exactly this sequence and with the same types (byte for booleans, int, string, typed
     * list). Inserting, removing or reordering a line without mirroring it on the read side shifts
     * every later field and corrupts them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mControlId);
        parcel.writeString(mControlName);
        parcel.writeByte((byte) (mIsFilter ? 1 : 0));
        parcel.writeInt(mType);
        parcel.writeInt(mOrginType);
        parcel.writeInt(mRow);
        parcel.writeInt(mAttribute);
        parcel.writeInt(mCol);
        parcel.writeString(mHint);
        parcel.writeString(mDefault);
        parcel.writeString(mDefault2);
        parcel.writeByte((byte) (mValidate ? 1 : 0));
        parcel.writeInt(mDot);
        parcel.writeString(mUnit);
        parcel.writeInt(mEnumDefault);
        parcel.writeInt(mEnumDefault2);
        parcel.writeString(mDataSource);
        parcel.writeByte((byte) (mPrintHide ? 1 : 0));
        parcel.writeByte((byte) (mRequired ? 1 : 0));
        parcel.writeInt(mTempId);
        parcel.writeString(mFormId);
        parcel.writeInt(mInnerRow);
        parcel.writeByte((byte) (mNeedEvaluate ? 1 : 0));
        parcel.writeByte((byte) (mDisplay ? 1 : 0));
        parcel.writeByte((byte) (mHalf ? 1 : 0));
        // Typed lists and nested parcelables are written with their own length or presence
        // markers, so a null list or null object still occupies a slot and the reader must use the
        // matching read call.
        parcel.writeTypedList(mOptions);
        parcel.writeString(value);
        parcel.writeString(coverCid);
        parcel.writeByte((byte) (mDisable ? 1 : 0));
        parcel.writeString(mSourceContrilId);
        parcel.writeString(sourceTitleControlId);
        parcel.writeInt(mSourceControlType);
        parcel.writeParcelable(mSourceControl, i);
        parcel.writeString(cityId);
        parcel.writeTypedList(relationControls);
        parcel.writeString(sourceEntityName);
        parcel.writeInt(noticeItem);
        parcel.writeInt(userPermission);
        parcel.writeString(appId);
        parcel.writeString(viewId);
        parcel.writeStringList(showControls);
        parcel.writeStringList(mDefaultMen);
        parcel.writeByte((byte) (isUnique ? 1 : 0));
        parcel.writeString(titleName);
        parcel.writeParcelable(mWorkSheetRowAdvanceSetting, i);
        parcel.writeString(controlPermissions);
        parcel.writeString(fieldPermission);
        parcel.writeString(ruleFieldPermission);
        parcel.writeTypedList(relevanceList);
        parcel.writeTypedList(reverseRelevanceList);
        parcel.writeByte((byte) (isReverseRelevanceFiled ? 1 : 0));
        parcel.writeStringList(mRuleIds);
        parcel.writeByte((byte) (isSunRowAllOver ? 1 : 0));
        parcel.writeByte((byte) (isNewConfig ? 1 : 0));
        parcel.writeByte((byte) (isPermission ? 1 : 0));
        parcel.writeString(ruleErrMsg);
        parcel.writeTypedList(rules);
        parcel.writeParcelable(mControlQueryConfig, i);
        parcel.writeTypedList(mBatchControls);
        parcel.writeParcelable(relationSourceDetail, i);
        parcel.writeString(divEmbledUrl);
        parcel.writeByte((byte) (needRefreshDivReportShow ? 1 : 0));
        parcel.writeStringList(filterContactIds);
        parcel.writeStringList(filterDrpartmentIds);
        parcel.writeStringList(filterRoleIds);
        parcel.writeTypedList(mRelevanceSearchItems);
        parcel.writeString(mDesc);
        parcel.writeString(strDefault);
        parcel.writeString(encryId);
        parcel.writeString(sectionId);
        parcel.writeByte((byte) (mCanEditable ? 1 : 0));
        parcel.writeInt(mFileUploadCompleteNum);
        parcel.writeByte((byte) (validateRelate ? 1 : 0));
        parcel.writeByte((byte) (photoDisabledRelte ? 1 : 0));
        parcel.writeByte((byte) (onlyQrCodeRelate ? 1 : 0));
        parcel.writeByte((byte) (attachmentPhotoDisabled ? 1 : 0));
        parcel.writeByte((byte) (attachmentOnlyMobile ? 1 : 0));
    }

}
