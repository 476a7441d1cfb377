package com.lorbedor.data.model.net.worksheet;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.R;
import com.dalteza.assist.L;
import java.util.ArrayList;
import java.util.List;

public class WorksheetTemplateControl implements Parcelable, Cloneable, Comparable<WorksheetTemplateControl> {

    @SerializedName(alternate = {"ControlName", "mControlName"}, value = "controlName")
    public String mControlName = "";
    @SerializedName(alternate = {"Hint", "mHint"}, value = "hint")
    public String mHint = "";
    @SerializedName(alternate = "Value", value = "value")
    public String value;
    @SerializedName(alternate = {"Type", "mType"}, value = "type")
    public int mType;
    @SerializedName(alternate = "Dot", value = "dot")
    public int mDot;
    @SerializedName(value = "advancedSetting")
    public WorkSheetRowAdvanceSetting mWorkSheetRowAdvanceSetting;
    @SerializedName(alternate = {"EnumDefault", "mEnumDefault"}, value = "enumDefault")
    public int mEnumDefault;
    @SerializedName(alternate = {"EnumDefault2", "mEnumDefault2"}, value = "enumDefault2")
    public int mEnumDefault2;
    @SerializedName("sourceControlType")
    public int mSourceControlType;
    @SerializedName("strDefault")
    public String strDefault;
    private transient boolean mIsSeekBarSeetingParse;
    public transient int mMaxProgress;
    public transient String mProgressIconUrl;
    public transient boolean mShowProgressValue;
    public transient ArrayList<CustomProgressItemKeyValue> mProgressItemValues;
    public transient CustomProgressItemColorData mProgressColorItemData;
    public transient double mProgressBuchang;
    public transient double mMaxNumberProgress;
    public transient double mMinNumberProgress;

    public boolean isEmbedCanOpenOut() {
        // The isEmpty check is redundant with equals("1"); only the exact string "1" allows
        // opening.
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowLink) && "1".equals(mWorkSheetRowAdvanceSetting.allowLink);
    }

    public void parseSeekBarSetting() {
        // Only type 28 with mEnumDefault 1 is parsed, and only once; later calls keep the first
        // result even if the advanced setting changes.
        if (getType() == 28 && mEnumDefault == 1 && mWorkSheetRowAdvanceSetting != null && !mIsSeekBarSeetingParse) {
            try {
                mMaxProgress = Integer.parseInt(mWorkSheetRowAdvanceSetting.max);
            } catch (Exception e) {
                // A missing or non-integer max falls back to 10.
                mMaxProgress = 10;
            }
            mProgressIconUrl = mWorkSheetRowAdvanceSetting.itemicon;
            mShowProgressValue = !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showvalue) && "1".equals(mWorkSheetRowAdvanceSetting.showvalue);
            Gson gson = new Gson();
            try {
                mProgressColorItemData = gson.fromJson(mWorkSheetRowAdvanceSetting.itemcolor, CustomProgressItemColorData.class);
            } catch (Exception e) {
            }
            // A missing or unreadable itemcolor falls back to type 1 with a single color and an
            // empty color list, so callers can read it without null checks.
            if (mProgressColorItemData == null) {
                mProgressColorItemData = new CustomProgressItemColorData();
                mProgressColorItemData.type = 1;
                mProgressColorItemData.setColor("#FED156");
                mProgressColorItemData.colors = new ArrayList<>();
            }
            try {
                mProgressItemValues = gson.fromJson(mWorkSheetRowAdvanceSetting.itemnames, new TypeToken<List<CustomProgressItemKeyValue>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                // After a parse failure this is an empty list, but a null or empty itemnames can
                // still leave it null without throwing.
                mProgressItemValues = new ArrayList<>();
            }
            mIsSeekBarSeetingParse = true;
        }
    }

    /**
     * Returns 0 when there is no max or when it is not a number.
     */
    public double getAttachmentMaxSize() {
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.max)) {
            try {
                return Double.parseDouble(mWorkSheetRowAdvanceSetting.max);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public String getAttachmentMaxSizeString() {
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.max)) {
            return mWorkSheetRowAdvanceSetting.max;
        }
        return "";
    }

    /**
     * True only when filetype parses to an object with a non-empty type; parse errors count as no
     * filter.
     */
    public boolean needFilterAttachmentType() {
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.filetype)) {
            try {
                AttachmentFilterType type = new Gson().fromJson(mWorkSheetRowAdvanceSetting.filetype, AttachmentFilterType.class);
                if (type != null && !TextUtils.isEmpty(type.type)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns null when there is no filetype or when it fails to parse.
     */
    public AttachmentFilterType getAttachmentFilterType() {
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.filetype)) {
            try {
                return new Gson().fromJson(mWorkSheetRowAdvanceSetting.filetype, AttachmentFilterType.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * "0": 0-限定扩展名为自定值
     * "1": 1-图片
     * "2": 2-文档
     * "3": 3-语音
     * "4": 4-视频
     */
    public ArrayList<String> getFilterAttachmentTypeValues() {
        ArrayList<String> list = new ArrayList<>();
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.filetype)) {
            AttachmentFilterType type = new Gson().fromJson(mWorkSheetRowAdvanceSetting.filetype, AttachmentFilterType.class);
            if (type != null && !TextUtils.isEmpty(type.type)) {
                switch (type.type) {
                    case "0":
                        if (type.values != null) {
                            list.addAll(type.values);
                        }
                        break;
                    case "1":
                        list = AttachmentFileTypeBiz.ImageTypeList;
                        break;
                    case "2":
                        list = AttachmentFileTypeBiz.DocumentTypeList;
                        break;
                    case "3":
                        list = AttachmentFileTypeBiz.AudioTypeList;
                        break;
                    case "4":
                        list = AttachmentFileTypeBiz.VideoTypeList;
                        break;
                    default:
                        break;
                }
            }
        }
        return list;
    }

    public transient String mNegitiveText;

    public transient String mPositiveText;

    public transient int mCheckBoxShowType;

    public transient int mNumberShowType;

    public transient int mOptionShowType;

    public transient boolean mShowInput;

    private transient boolean mOptionProgressParsed;

    private transient boolean mNumberProgressParsed;

    private transient boolean checkBoxSettingParsed;

    /**
     * Parses once per instance; the flag is set even when there is no advanced setting, so
     * settings added later are ignored.
     */
    public void parseCheckBoxSetting() {
        if (!checkBoxSettingParsed) {
            if (mWorkSheetRowAdvanceSetting != null) {
                if (TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype)) {
                    mCheckBoxShowType = 0;
                } else {
                    // Showtype "1" and "2" map to themselves; anything else, including empty, is
                    // 0.
                    switch (mWorkSheetRowAdvanceSetting.showtype) {
                        case "1":
                            mCheckBoxShowType = 1;
                            break;
                        case "2":
                            mCheckBoxShowType = 2;
                            break;
                        default:
                            mCheckBoxShowType = 0;
                            break;
                    }
                }

                Gson gson = new Gson();
                try {
                    mProgressItemValues = gson.fromJson(mWorkSheetRowAdvanceSetting.itemnames, new TypeToken<List<CustomProgressItemKeyValue>>() {
                    }.getType());
                } catch (Exception e) {
                }

                // The item names keyed "0" and "1" override the unchecked and checked labels
                // respectively.
                if (mProgressItemValues != null) {
                    for (CustomProgressItemKeyValue value : mProgressItemValues) {
                        if ("0".equals(value.key)) {
                            mNegitiveText = value.value;
                        } else if ("1".equals(value.key)) {
                            mPositiveText = value.value;
                        }
                    }
                }
            }
            checkBoxSettingParsed = true;
        }
    }

    /**
     * This method has no parsed guard of its own; isNumberProgressShow and isOptionProgressShow
     * each keep a flag, so it can run up to twice and overwrite the shared progress fields.
     */
    public void parseNumberOrOptionProgressSetting() {
        if (mWorkSheetRowAdvanceSetting != null) {
            try {
                // The maximum is parsed as an int even though the field is a double, so a value
                // such as "99.5" fails and falls back to 100.
                mMaxNumberProgress = Integer.parseInt(mWorkSheetRowAdvanceSetting.max);
            } catch (Exception e) {
                mMaxNumberProgress = 100;
            }
            try {
                mMinNumberProgress = Double.parseDouble(mWorkSheetRowAdvanceSetting.min);
            } catch (Exception e) {
                mMinNumberProgress = 0;
            }
            Gson gson = new Gson();
            try {
                mProgressItemValues = gson.fromJson(mWorkSheetRowAdvanceSetting.itemnames, new TypeToken<List<CustomProgressItemKeyValue>>() {
                }.getType());
            } catch (Exception e) {
            }
            try {
                mProgressColorItemData = gson.fromJson(mWorkSheetRowAdvanceSetting.itemcolor, CustomProgressItemColorData.class);
            } catch (Exception e) {
            }
            // Only type 6 gets number display settings and step-derived decimal places; option
            // controls get mOptionShowType instead.
            if (getType() == 6) {
                if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype)) {
                    switch (mWorkSheetRowAdvanceSetting.showtype) {
                        case "2":
                            // Only "2" and "3" are kept for number controls; any other showtype,
                            // or none, becomes 0.
                            mNumberShowType = Integer.parseInt("2");
                            break;
                        case "3":
                            mNumberShowType = Integer.parseInt("3");
                            break;
                        default:
                            mNumberShowType = Integer.parseInt("0");
                            break;
                    }
                } else {
                    mNumberShowType = Integer.parseInt("0");
                }
                try {
                    mProgressBuchang = Double.parseDouble(mWorkSheetRowAdvanceSetting.numinterval);
                } catch (Exception e) {
                }

                boolean percentShow = isPercentShow();
                try {
                    // In progress style the decimal places follow the step interval
                    if ("2".equals(String.valueOf(mNumberShowType))) {
                        if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.numinterval)) {
                            if (!mWorkSheetRowAdvanceSetting.numinterval.contains(".")) {
                                mDot = 0;
                            } else {
                                // Decimal places equal the digits after the point in the step,
                                // e.g. "0.05" gives 2; a percent display removes 2 more, so "0.05"
                                // as percent gives 0.
                                mDot = mWorkSheetRowAdvanceSetting.numinterval.split("\\.")[1].length();
                                if (percentShow) {
                                    mDot = mDot - 2;
                                }
                            }
                        } else {
                            mDot = 0;
                        }
                    }
                } catch (Exception e) {
                }
                // The percent adjustment can go negative (e.g. step "0.5" as percent gives -1), so
                // the count is clamped to 0 here.
                if (mDot < 0) {
                    mDot = 0;
                }
                L.d(mControlName + " 小数位数:" + mDot);
            } else if (isOptionControl()) {
                if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype)) {
                    switch (mWorkSheetRowAdvanceSetting.showtype) {
                        case "0":
                            mOptionShowType = Integer.parseInt("0");
                            break;
                        case "1":
                            mOptionShowType = Integer.parseInt("1");
                            break;
                        case "2":
                            mOptionShowType = Integer.parseInt("2");
                            break;
                        // An unknown option showtype leaves mOptionShowType at its previous value
                        // instead of resetting it to 0.
                        default:
                            break;
                    }
                } else {
                    mOptionShowType = Integer.parseInt("0");
                }
            }
            // mShowInput is only ever set to true here, never reset, so repeated parsing cannot
            // turn it off.
            if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showinput) && "1".equals(mWorkSheetRowAdvanceSetting.showinput)) {
                mShowInput = true;
            }
        }
    }

    /**
     * Types other than 6 return false before parsing, so the settings are never parsed for them
     * here.
     */
    public boolean isNumberProgressShow() {
        if (getType() != 6) return false;
        if (!mNumberProgressParsed) {
            parseNumberOrOptionProgressSetting();
            mNumberProgressParsed = true;
        }
        return "2".equals(String.valueOf(mNumberShowType));
    }

    public boolean isOptionProgressShow() {
        if (!mOptionProgressParsed) {
            parseNumberOrOptionProgressSetting();
            mOptionProgressParsed = true;
        }
        return "2".equals(String.valueOf(mOptionShowType));
    }

    /**
     * Fills in a default label only when none was configured, and caches it in the field, so the
     * first call decides the label for all later calls.
     */
    public String getPositiveText(Context context, boolean checked) {
        parseCheckBoxSetting();
        if (TextUtils.isEmpty(mPositiveText)) {
            switch (String.valueOf(mCheckBoxShowType)) {
                case "1":
                    // In switch mode the label is only set when checked; otherwise an empty label
                    // is returned and nothing is cached.
                    if (checked) {
                        mPositiveText = context.getString(R.string.checkbox_switch_open);
                    }
                    break;
                case "2":
                    mPositiveText = context.getString(R.string.checkbox_radio_open);
                    break;
                default:
                    mPositiveText = context.getString(R.string.checkbox_checked);
                    break;
            }
        }
        return mPositiveText;
    }

    /**
     * Mirrors getPositiveText with the unchecked labels, and caches the result the same way.
     */
    public String getNegitiveText(Context context, boolean checked) {
        parseCheckBoxSetting();
        if (TextUtils.isEmpty(mNegitiveText)) {
            switch (String.valueOf(mCheckBoxShowType)) {
                case "1":
                    if (checked) {
                        mNegitiveText = context.getString(R.string.checkbox_switch_close);
                    }
                    break;
                default:
                    mNegitiveText = context.getString(R.string.checkbox_unchecked);
                    break;
                case "2":
                    mNegitiveText = context.getString(R.string.checkbox_radio_close);
                    break;
            }
        }
        return mNegitiveText;
    }

    public boolean isRelevanceCanNotHandAdd() {
        return mWorkSheetRowAdvanceSetting != null && "1".equals(mWorkSheetRowAdvanceSetting.dismanual);
    }

    /**
     * Only the first character of strDefault is checked; a value starting with '1' returns true.
     */
    public boolean isAppLocationOrPoi() {
        if (!TextUtils.isEmpty(strDefault) && '1' == strDefault.charAt(0)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null, not "", when the setting exists but faultrate is unset.
     */
    public String getQrCodeErrorLevel() {
        if (mWorkSheetRowAdvanceSetting != null) {
            return mWorkSheetRowAdvanceSetting.faultrate;
        } else {
            return "";
        }
    }

    /**
     * Date showtype codes: 5 is year, 4 is year-month, 3 is day, 2 is hour, 1 is minute. With no
     * advanced setting every check is false.
     */
    public boolean isDateTimeControlYearOrYearMonthSelect() {
        String showType = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : "";
        return String.valueOf(5).equals(showType) || String.valueOf(4).equals(showType);
    }

    public boolean isDateTimeControlYearSelect() {
        String showType = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : "";
        return String.valueOf(5).equals(showType);
    }

    public boolean isDateTimeControlYearMonthSelect() {
        String showType = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : "";
        return String.valueOf(4).equals(showType);
    }

    public boolean isDateTimeControlYearMonthDaySelect() {
        String showType = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : "";
        return String.valueOf(3).equals(showType);
    }

    public boolean isDateTimeControlYearMonthDayHourSelect() {
        String showType = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : "";
        return String.valueOf(2).equals(showType);
    }

    public boolean isDateTimeControlYearMonthDayHourMinuteSelect() {
        String showType = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : "";
        return String.valueOf(1).equals(showType);
    }

    public String getApiBtnName(Context context) {
        return !TextUtils.isEmpty(mHint) ? mHint : context.getString(R.string.api_btn_default_name);
    }

    /**
     * Type 30 is filterable when its source control type is.
     */
    public boolean canFilter() {
        return canFilter(mType) || (mType == 30 && canFilter(mSourceControlType));
    }

    /**
     * Returns the two sort-direction labels, ascending first. The choice depends on mType, and for
     * some types on mEnumDefault or mEnumDefault2. Unlisted types get the alphabetical pair.
     */
    public String[] getSortSting(Context context) {
        if (mType == 3 ||
                mType == 4 ||
                mType == 6 ||
                mType == 8 ||
                mType == 34 ||
                mType == 25 ||
                mType == 26 ||
                mType == 28 ||
                mType == 31
        ) {
            return new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
        } else if (mType == 42) {
            return new String[]{context.getString(R.string.signature_empty), context.getString(R.string.signature_no_empty)};
        } else if (mType == 46 || mType == 15 || mType == 16) {
            return new String[]{context.getString(R.string.oldest_front), context.getString(R.string.newest_front)};
        } else if (mType == 29 || mType == 32) {
            if (mEnumDefault == 1) {
                return new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)};
            } else {
                return new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
            }
        } else if (mType == 36) {
            return new String[]{context.getString(R.string.selected), context.getString(R.string.un_selected)};
        } else if (mType == 37) {
            // For type 37, mEnumDefault2 is checked before mEnumDefault, so 6, 15 and 16 win over
            // a text mEnumDefault of 1.
            if (mEnumDefault2 == 6) {
                return new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
            } else if (mEnumDefault2 == 15 || mEnumDefault2 == 16) {
                return new String[]{context.getString(R.string.oldest_front), context.getString(R.string.newest_front)};
            } else if (mEnumDefault == 1) {
                return new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)};
            } else {
                return new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
            }
        } else if (mType == 38) {
            // For type 38, 2 sorts by time, 1 or 3 numerically, and anything else alphabetically.
            if (mEnumDefault == 2) {
                return new String[]{context.getString(R.string.oldest_front), context.getString(R.string.newest_front)};
            } else if (mEnumDefault == 1 || mEnumDefault == 3) {
                return new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
            } else {
                return new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)};
            }
        } else {
            return new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)};
        }
    }

    /**
     * Like getSortSting, but type 36 uses the filter-specific labels, type 46 falls through to
     * alphabetical, and types 32, 37 and 38 get no special handling.
     */
    public String[] getFilterSting(Context context) {
        if (mType == 3 || mType == 4 || mType == 6 || mType == 8 || mType == 31 || mType == 34 || mType == 25 || mType == 26 || mType == 28) {
            return new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
        } else if (mType == 36) {
            return new String[]{context.getString(R.string.filter_selected), context.getString(R.string.filter_un_selected)};
        } else if (mType == 42) {
            return new String[]{context.getString(R.string.signature_empty), context.getString(R.string.signature_no_empty)};
        } else if (mType == 15 || mType == 16) {
            return new String[]{context.getString(R.string.oldest_front), context.getString(R.string.newest_front)};
        } else {
            if (mType == 29) {
                if (mEnumDefault == 1) {
                    return new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)};
                } else {
                    return new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
                }
            }
            return new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)};
        }
    }

}
