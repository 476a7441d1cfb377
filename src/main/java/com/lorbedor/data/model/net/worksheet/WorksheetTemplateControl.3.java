package com.lorbedor.data.model.net.worksheet;

import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalteza.utils.StringUtil;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Model of one worksheet control, filled by Gson from JSON and also Parcelable and Comparable;
 * every advanced-setting flag below is read from a string that may be null, empty or anything
 * other than "1", and each reader treats those as off unless noted otherwise.
 */
public class WorksheetTemplateControl implements Parcelable, Cloneable, Comparable<WorksheetTemplateControl> {
    @SerializedName(alternate = "Unit", value = "unit")
    public String mUnit = "";
    public String ruleFieldPermission;
    /**
     * These rule maps are transient, so Gson never fills or writes them; they start null and every
     * reader must allow for that.
     */
    public transient LinkedHashMap<String, Boolean> mShowOrHideHasMap;
    public transient LinkedHashMap<String, Boolean> mEditOrReadHasMap;
    public transient LinkedHashMap<String, Boolean> mRequiredOrNotHasMap;
    public transient LinkedHashMap<String, String> mShowErrMsgHasMap;
    @SerializedName(alternate = {"EnumDefault", "mEnumDefault"}, value = "enumDefault")
    public int mEnumDefault;
    @SerializedName(alternate = "Required", value = "required")
    public boolean mRequired;
    @SerializedName("sourceControl")
    public WorksheetTemplateControl mSourceControl;
    @SerializedName("advancedSetting")
    public WorkSheetRowAdvanceSetting mWorkSheetRowAdvanceSetting;

    // 掩码公式计算

    /**
     * 获取长度
     * 取尾号需要
     */
    public int getMaskEnd() {
        // A missing setting, a blank value or a non-numeric value all give 0, so callers cannot
        // tell "no tail length" from a tail length of zero.
        String end = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.maskend : "";
        end = StringUtil.isBlank(end) ? "" : end;
        if (!StringUtil.isBlank(end)) {
            try {
                return Integer.parseInt(end);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 获取型号
     * 取首号和尾号需要
     */
    private Object getMaskChar(int maskType, String value) {
        Object temp = "";
        value = StringUtil.isBlank(value) ? "" : value;
        switch (maskType) {
            case 1:
                try {
                    temp = Integer.valueOf(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
            case 3:
                temp = value;
                break;
            case 0:
                break;
        }
        return temp;
    }


    /**
     * 获取中间型号
     */

    public String getMaskKid() {
        return (mWorkSheetRowAdvanceSetting != null && !StringUtil.isBlank(mWorkSheetRowAdvanceSetting.maskmid)) ? mWorkSheetRowAdvanceSetting.maskmid : "";
    }

    /**
     * 获取中间长度
     */

    public String getMaskLen() {
        return (mWorkSheetRowAdvanceSetting != null && !StringUtil.isBlank(mWorkSheetRowAdvanceSetting.masklen)) ? mWorkSheetRowAdvanceSetting.masklen : "";
    }

    public boolean needMask() {
        // Only the exact string "1" turns masking on; "true" or " 1" leave it off.
        return mWorkSheetRowAdvanceSetting != null && !StringUtil.isBlank(mWorkSheetRowAdvanceSetting.datamask) && "1".equals(mWorkSheetRowAdvanceSetting.datamask);
    }

    public boolean isTimeControlHourMinSecEnabled() {
        // getUnit may return a prefix or suffix instead of mUnit, so this compares whatever
        // getUnit yields against "6", not the stored unit alone.
        return getUnit().equals(String.valueOf(6));
    }

    public boolean isDateTimeControlHourMinSecEnabled() {
        // Only type 16 can report seconds; for any other type the showtype value is ignored.
        if (this.getType() == 16) {
            return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype) && mWorkSheetRowAdvanceSetting.showtype.equals(String.valueOf(6));
        } else {
            return false;
        }
    }

    public boolean isAnalysisLink() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.analysislink) && "1".equals(mWorkSheetRowAdvanceSetting.analysislink);
    }

    /**
     * 判断是否可以使用上一次保存的签名图片
     *
     * @return 是
     */
    public boolean canUseLastSign() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.uselast) && "1".equals(mWorkSheetRowAdvanceSetting.uselast);
    }

    /**
     * This parses the JSON on every call; malformed JSON or an empty expression both count as no
     * default.
     */
    public boolean hasFunDefaultValue() {
        boolean hasFunDefaultValue = false;
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.defaultfunc)) {
            Gson gson = new Gson();
            try {
                ControlDefaultFunc controlDefaultFunc = gson.fromJson(mWorkSheetRowAdvanceSetting.defaultfunc, ControlDefaultFunc.class);
                if (controlDefaultFunc != null && !TextUtils.isEmpty(controlDefaultFunc.expression))
                    hasFunDefaultValue = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hasFunDefaultValue;
    }

    public boolean isAttachmentHasMaxCount() {
        return mWorkSheetRowAdvanceSetting != null && mWorkSheetRowAdvanceSetting.maxcount != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.maxcount);
    }

    /**
     * Integer.MAX_VALUE stands for no limit, both when the setting is absent and when it is not a
     * number, so a bad value removes the cap.
     */
    public int getAttachmentMaxCount() {
        if (isAttachmentHasMaxCount()) {
            try {
                return Integer.parseInt(mWorkSheetRowAdvanceSetting.maxcount);
            } catch (Exception e) {
                e.printStackTrace();
                return Integer.MAX_VALUE;
            }
        } else {
            return Integer.MAX_VALUE;
        }
    }

    public boolean isPercentShow() {
        // Type 37 also shows as a percentage when summaryresult is "1", even if numshow is not
        // set.
        if (getType() == 37) {
            return mWorkSheetRowAdvanceSetting != null && ((!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.numshow) && "1".equals(mWorkSheetRowAdvanceSetting.numshow))
                    || (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.summaryresult) && "1".equals(mWorkSheetRowAdvanceSetting.summaryresult)));
        } else {
            return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.numshow) && "1".equals(mWorkSheetRowAdvanceSetting.numshow);
        }
    }

    public boolean isThousandShow() {
        // This is the reverse of most flags here: thousands separators are on by default and are
        // off for any value other than "0".
        return mWorkSheetRowAdvanceSetting == null || TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.thousandth) || "0".equals(mWorkSheetRowAdvanceSetting.thousandth);
    }

    public boolean isAttachmentNeedCompress() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.compress) && "1".equals(mWorkSheetRowAdvanceSetting.compress);
    }

    public boolean isExternalUserSelect() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.usertype) && mWorkSheetRowAdvanceSetting.usertype.equals("2");
    }

    /**
     * With showtype "3" or outside a shared link, clicking needs allowLink set to "1" or "true".
     * Inside a shared link, only an explicit "0" blocks it, so a missing setting allows the click.
     */
    public boolean canRelevanceClick(boolean isShareUrl) {
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype) && "3".equals(mWorkSheetRowAdvanceSetting.showtype)) {
            return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowLink) && ("1".equals(mWorkSheetRowAdvanceSetting.allowLink) || "true".equals(mWorkSheetRowAdvanceSetting.allowLink));
        } else if (isShareUrl) {
            return mWorkSheetRowAdvanceSetting == null || TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowLink) || !"0".equals(mWorkSheetRowAdvanceSetting.allowLink);
        } else {
            return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowLink) && ("1".equals(mWorkSheetRowAdvanceSetting.allowLink) || "true".equals(mWorkSheetRowAdvanceSetting.allowLink));
        }
    }

    public String getAttachmentShowType() {
        String showTypeString = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : "";
        // A missing or empty showtype falls back to "1".
        return TextUtils.isEmpty(showTypeString) ? "1" : showTypeString;
    }

    public int getTimeControlShowType() {
        // Time controls take their show type from getUnit, not from showtype.
        if (isTimeControl()) {
            return getTimeControlUnit();
        }
        String showTypeString = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : "";
        if (TextUtils.isEmpty(showTypeString)) {
            if (isDateControl()) {
                showTypeString = String.valueOf(3);
            } else if (isDateTimeControl()) {
                showTypeString = String.valueOf(1);
            } else if (getType() == 38 && mEnumDefault == 2) {
                showTypeString = mUnit;
            }
        }
        int showType = 1;
        try {
            showType = Integer.parseInt(showTypeString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return showType;
    }

    private int getTimeControlUnit() {
        Integer temp = 1;
        // This throws NumberFormatException when getUnit returns a prefix, a suffix or an empty
        // string; getTimeControlShowType does not catch this call.
        return temp = Integer.valueOf(Integer.parseInt(getUnit()));
    }

    public boolean hasWaterMark() {
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.waterMark)) {
            try {
                // Only a JSON array of strings with at least one entry counts as a watermark;
                // unparseable text counts as none.
                ArrayList<String> names = new Gson().fromJson(mWorkSheetRowAdvanceSetting.waterMark, new TypeToken<List<String>>() {
                }.getType());
                return names != null && names.size() > 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public ControlDefaultFunc getDefaultFunc() {
        // Unlike hasFunDefaultValue, this neither checks for null nor catches errors: a null
        // mWorkSheetRowAdvanceSetting throws, and bad JSON propagates.
        return new Gson().fromJson(mWorkSheetRowAdvanceSetting.defaultfunc, ControlDefaultFunc.class);
    }

    public void clearRuleMap() {
        // The maps are emptied but stay in place, so isRequiredResult falls back to mRequired
        // after this call.
        ruleFieldPermission = "";
        if (mShowOrHideHasMap != null && mShowOrHideHasMap.size() > 0)
            mShowOrHideHasMap.clear();
        if (mEditOrReadHasMap != null && mEditOrReadHasMap.size() > 0)
            mEditOrReadHasMap.clear();
        if (mRequiredOrNotHasMap != null && mRequiredOrNotHasMap.size() > 0)
            mRequiredOrNotHasMap.clear();
        if (mShowErrMsgHasMap != null && mShowErrMsgHasMap.size() > 0)
            mShowErrMsgHasMap.clear();
    }

    /**
     * 是否必填
     */
    public boolean isRequiredResult() {
        // The rule result overrides the plain required flag only while at least one rule entry
        // exists.
        if ((mRequiredOrNotHasMap == null) || (mRequiredOrNotHasMap.isEmpty())) {
            return mRequired;
        }
        return getRrquiredOrNot();
    }

    public boolean isHavePrefix() {
        //他表字段不取自身前缀，只取源控件的前缀
        if (!isOtherRowFiled() && mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.prefix)) {
            return true;
        } else {
            // For a field from another table, only the source control's prefix counts; its own
            // prefix is ignored.
            if (mSourceControl != null && mSourceControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mSourceControl.mWorkSheetRowAdvanceSetting.prefix)) {
                return true;
            }
            return false;
        }
    }

    public boolean isHaveSuffix() {
        // Same rule as isHavePrefix, applied to the suffix.
        if (!isOtherRowFiled() && mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.suffix)) {
            return true;
        } else {
            if (mSourceControl != null && mSourceControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mSourceControl.mWorkSheetRowAdvanceSetting.suffix)) {
                return true;
            }
            return false;
        }

    }

    public boolean isSunRowCanAdd() {        // 是否允许新增关联记录
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowadd) && "1".equals(mWorkSheetRowAdvanceSetting.allowadd);
    }

    public boolean isSunRowCanDeelte() {// 是否允许删除关联记录
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowcancelRelevance) && "1".equals(mWorkSheetRowAdvanceSetting.allowcancelRelevance);
    }

    public boolean isSunRowEdit() {        // 是否允许编辑记录
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.mSunRowAllowEdit) && "1".equals(mWorkSheetRowAdvanceSetting.mSunRowAllowEdit);
    }

    public boolean isNullEero() {
        // mEnumDefault values 2, 3 and 6 always zero-fill empty values, regardless of the nullzero
        // setting.
        if ((mEnumDefault == 2) || (mEnumDefault == 3) || (mEnumDefault == 6)) {
            return true;
        }
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.nullzero) && "1".equals(mWorkSheetRowAdvanceSetting.nullzero);    //是否启用空值补零
    }

    /**
     * Order of precedence: prefix, then suffix, then for type 38 the unit-code rules, then mUnit
     * itself; the result is never null, and "" means no unit.
     */
    public String getUnit() {
        if (isHavePrefix()) {
            if (!isOtherRowFiled() && mWorkSheetRowAdvanceSetting != null) {

                return mWorkSheetRowAdvanceSetting.prefix;
            } else {
                if (mSourceControl != null && mSourceControl.mWorkSheetRowAdvanceSetting != null) {
                    return mSourceControl.mWorkSheetRowAdvanceSetting.prefix;
                }
            }

        } else if (isHaveSuffix()) {
            // This checks its own suffix first, even for a field from another table, unlike
            // isHaveSuffix.
            if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.suffix)) {

                return mWorkSheetRowAdvanceSetting.suffix;
            } else {
                if (mSourceControl != null && mSourceControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mSourceControl.mWorkSheetRowAdvanceSetting.suffix)) {
                    return mSourceControl.mWorkSheetRowAdvanceSetting.suffix;
                }
            }

        }
        try {
            // This branch runs only when neither a prefix nor a suffix returned above. mUnit
            // values "1" and "2" show no unit, and an mUnit that is not numeric falls to the final
            // return through the catch.
            if (this.getType() == 38 && ((mEnumDefault == 1) || (mEnumDefault == 3))) {
                Integer unitEnglish = Integer.parseInt(mUnit);
                if (unitEnglish == 1 || unitEnglish == 2) {
                    return "";
                } else {
                    if (isHavePrefix()) {
                        if (!isOtherRowFiled() && mWorkSheetRowAdvanceSetting != null) {

                            return mWorkSheetRowAdvanceSetting.prefix;
                        } else {
                            if (mSourceControl != null && mSourceControl.mWorkSheetRowAdvanceSetting != null) {
                                return mSourceControl.mWorkSheetRowAdvanceSetting.prefix;
                            }
                        }

                    } else {
                        if (!isHaveSuffix()) {
                            return "";
                        }
                        if (!isOtherRowFiled()) {
                            if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.suffix)) {
                                return mWorkSheetRowAdvanceSetting.suffix;
                            }
                            // If mUnit is non-empty and no suffix text was found, this returns ""
                            // instead of the code stored in mUnit.
                            if (!TextUtils.isEmpty(mUnit)) {
                                return "";
                            }
                        } else {
                            if (mSourceControl != null && mSourceControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mSourceControl.mWorkSheetRowAdvanceSetting.suffix)) {
                                return mSourceControl.mWorkSheetRowAdvanceSetting.suffix;
                            }
                            if (mSourceControl != null && !TextUtils.isEmpty(mSourceControl.mUnit)) {
                                return "";
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached when no earlier branch returned, including after a parse failure.
        return !TextUtils.isEmpty(mUnit) ? mUnit : "";
    }

}
