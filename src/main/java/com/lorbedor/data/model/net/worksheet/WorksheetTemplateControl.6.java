package com.lorbedor.data.model.net.worksheet;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.R;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Worksheet control model read from JSON; alternate serialized names let Gson accept PascalCase
 * keys and the field names themselves, so either payload shape maps onto the same fields.
 */
public class WorksheetTemplateControl implements Parcelable, Cloneable, Comparable<WorksheetTemplateControl> {

    @SerializedName(value = "controlId", alternate = {"ControlId", "mControlId"})
    public String mControlId = UUID.randomUUID().toString();
    @SerializedName(value = "type", alternate = {"Type", "mType"})
    public int mType;
    @SerializedName(value = "row", alternate = "Row")
    public int mRow;
    @SerializedName(value = "col", alternate = "Col")
    public int mCol;
    @SerializedName(value = "enumDefault", alternate = {"EnumDefault", "mEnumDefault"})
    public int mEnumDefault;
    @SerializedName(value = "dataSource", alternate = {"DataSource", "mDataSource"})
    public String mDataSource;// 如果 不为空则为 选项的列表
    @SerializedName(alternate = "Value", value = "value")
    public String value;
    @SerializedName("advancedSetting")
    public WorkSheetRowAdvanceSetting mWorkSheetRowAdvanceSetting;
    //外键控件源控件ID
    @SerializedName("sourceControlId")
    public String mSourceContrilId;
    @SerializedName("sourceControlType")
    public int mSourceControlType;
    public boolean onlyQrCodeRelate;
    public transient boolean mTextOpenScanInput;
    public transient boolean isSystemFiled;
    public transient ArrayList<WorkSheetFilterItem> dynmicFilterItems;
    public WorkSheetControlQueryConfig mControlQueryConfig;

    public String errRegex;


    public String getSortStingBySortType(Context context, int sortType) {
        // Type 30 controls take their behaviour from the source control's type, so the sort label
        // follows mSourceControlType rather than 30 itself.
        int targetType = mType == 30 ? mSourceControlType : mType;
        if (targetType == 3 || targetType == 4 || targetType == 6 || targetType == 8 || targetType == 31 || targetType == 34) {
            return sortType == 1 ? context.getString(R.string.according_to_921) : context.getString(R.string.according_to_129);
        }

        if (targetType == 36) {
            return sortType == 1 ? context.getString(R.string.un_selected) : context.getString(R.string.selected);
        }

        //签名
        if (targetType == 42) {
            return sortType == 1 ? context.getString(R.string.signature_no_empty) : context.getString(R.string.signature_empty);
        }

        if (targetType == 25 || targetType == 26 || targetType == 28) {
            return sortType == 1 ? context.getString(R.string.according_to_921) : context.getString(R.string.according_to_129);
        }

        // For type 29 only mEnumDefault 1 gets the alphabetical labels; every other value falls
        // back to the numeric 9-to-1 / 1-to-9 labels.
        if (targetType == 29) {
            if (mEnumDefault == 1) {
                return sortType == 1 ? context.getString(R.string.according_to_z2a) : context.getString(R.string.according_to_a2z2);
            } else {
                return sortType == 1 ? context.getString(R.string.according_to_921) : context.getString(R.string.according_to_129);
            }
        }

        //时间
        if (targetType == 15 || targetType == 16 || targetType == 17 || targetType == 18) {
            return sortType == 1 ? context.getString(R.string.newest_front) : context.getString(R.string.oldest_front);
        }

        // Any type not matched above gets the alphabetical labels; sortType 1 always selects the
        // first of each pair.
        return sortType == 1 ? context.getString(R.string.according_to_z2a) : context.getString(R.string.according_to_a2z2);
    }

    public List<String> getOptionSelectIndexBinary() {
        return getOptionSelectIndexBinary(value);
    }

    /**
     * Parses value as a JSON string array; empty or unparsable input yields an empty list rather
     * than null.
     */
    public List<String> getOptionSelectIndexBinary(String value) {
        ArrayList<String> tmp = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(value)) {
                tmp = new Gson().fromJson(value, new TypeToken<List<String>>() {
                }.getType());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        List<String> indexs = new ArrayList<>();
        if (tmp != null) {
            for (String index : tmp) {
                // Any entry containing "other" is collapsed to the bare "other" key, so
                // ["1","other:abc"] becomes ["1","other"].
                indexs.add(index.contains("other") ? "other" : index);
            }
        }
        return indexs;
    }

    public String getDefaultControlName(Context context) {
        String temName = "";
        // Type 22 deliberately leaves the empty name; unknown types get the not-supported label.
        switch (mType) {
            case 1:
            case 2:
                temName = context.getString(R.string.text_box);
                break;
            case 3:
            case 4:
                temName = context.getString(R.string.register_phone_num);
                break;
            case 5:
                temName = context.getString(R.string.email2);
                break;
            case 6:
                temName = context.getString(R.string.number_value);
                break;
            case 7:
                temName = context.getString(R.string.id_card);
                break;
            case 8:
                temName = context.getString(R.string.money);
                break;
            case 9:
            case 11:
                temName = context.getString(R.string.single_drop_menu);
                break;
            case 10:
                temName = context.getString(R.string.multi_box);
                break;
            case 14:
                temName = context.getString(R.string.attachment);
                break;
            case 15:
            case 16:
                temName = context.getString(R.string.time);
                break;
            case 17:
            case 18:
                temName = context.getString(R.string.time_range);
                break;
            case 19:
            case 23:
            case 24:
                temName = context.getString(R.string.area);
                break;
            case 21:
                temName = context.getString(R.string.relevance_default_name);
                break;
            case 22:
                break;
            case 25:
                temName = context.getString(R.string.capital_amount);
                break;
            case 26:
                temName = context.getString(R.string.staff_selection);
                break;
            case 27:
                temName = context.getString(R.string.department_selection);
                break;
            case 28:
                temName = context.getString(R.string.grade);
                break;
            case 40:
                temName = context.getString(R.string.location_filed);
                break;
            case 42:
                temName = context.getString(R.string.signature_filed);
                break;
            case 10010:
                temName = context.getString(R.string.remark);
                break;
            default:
                temName = context.getString(R.string.not_support_worksheet_filed);
                break;
        }

        return temName;
    }

    @Override
    public boolean equals(Object o) {
        // The cast throws ClassCastException for a different class and the dereference throws on
        // null. No hashCode override is shown.
        WorksheetTemplateControl sec = (WorksheetTemplateControl) o;
        boolean controlEqual = (sec.mControlId.equals(mControlId) && sec.mType == mType);
        // The type 9 branch adds nothing beyond controlEqual; only type 26 also requires a
        // matching mEnumDefault.
        if (mType == 9) {
            return sec.mType == mType && controlEqual;
        } else if (mType == 26) {
            return sec.mEnumDefault == mEnumDefault && controlEqual;
        }
        return sec.mControlId.equals(mControlId) && sec.mType == mType;
    }

    public boolean isSupportFiled() {
        return isSupportFiled(getType());
    }

    public boolean canBeGradeViewFiled(String mSheetId) {
        if (this.mType == 29 && this.mEnumDefault == 1 && mSheetId.equals(mDataSource)) {
            return true;
        }
        return false;
    }

    public boolean isEmpty() {
        // Every type except 29 is empty when value is empty; type 29 is left to setRelevanceRow,
        // which also handles its empty value.
        if (mType != 29 && TextUtils.isEmpty(this.value)) {
            return true;
        }

        Gson gson = new Gson();
        JsonParser jsonParser = new JsonParser();
        switch (mType) {
            case 26://成员
                return setMember(mEnumDefault, value, gson, jsonParser);

            case 27://部门
                return setDepartment(value, gson, jsonParser);

            case 28:
                return setLevelValue(value, mEnumDefault);

            case 14: //附件
                try {
                    return setAttachment(value, gson, jsonParser);
                } catch (Exception exception) {
                    L.e(exception);
                    return true;
                }

            case 21:
                return setRelation(value, gson, jsonParser);

            case 30:
                return setRelevanceField(value, gson, jsonParser, this);

            case 29:
                return setRelevanceRow(value, gson, jsonParser, this);
        }
        return false;
    }

    private boolean setCheckBoxControl(String value, Gson gson, JsonParser parser, WorksheetTemplateControl mWorksheetTemplateControl) {
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        if ("0".equals(value)) {
            return true;
        }
        return false;
    }

    private boolean setRelevanceField(String value, Gson gson, JsonParser parser, WorksheetTemplateControl mWorksheetTemplateControl) {
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            // Falls back to splitting on commas when value is not a JSON array, so "a,b" counts as
            // two entries; a null result from Gson counts as empty.
            arrayList = gson.fromJson(value, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception exception) {
            String[] tmp = value.split(",");
            arrayList = new ArrayList<>(Arrays.asList(tmp));

        }

        return arrayList == null || arrayList.isEmpty();
    }

    private boolean setRelevanceRow(String value, Gson gson, JsonParser parser, WorksheetTemplateControl mWorksheetTemplateControl) {
        try {
            // mEnumDefault 2 stores a count, so "0" means empty; other modes store a JSON array of
            // rows.
            if (mWorksheetTemplateControl.mEnumDefault == 2) {
                if (TextUtils.isEmpty(value)) {
                    return true;
                }
                int tmpV = Integer.parseInt(value);
                return Integer.valueOf(tmpV) == 0;
            } else {
                JsonArray jsonArray = parser.parse(value).getAsJsonArray();
                return jsonArray.isJsonNull() || jsonArray.size() <= 0;
            }
        } catch (Exception exception) {
            // On any parse failure a non-empty string is taken as having content, since split
            // always yields at least one element.
            try {
                if (TextUtils.isEmpty(value)) {
                    return true;
                } else {
                    String[] tmp = value.split(",");
                    if (tmp.length > 0) {
                        return false;
                    }
                }
            } catch (Exception exception1) {

            }

        }
        return true;
    }

    private boolean setDepartment(String value, Gson gson, JsonParser parser) {
        //部门
        try {
            // A parse failure or a non-array payload counts as empty.
            JsonArray jsonArray = parser.parse(value).getAsJsonArray();
            if (jsonArray.isJsonNull() || jsonArray.size() <= 0) {
                return true;
            }
        } catch (Exception exception) {
            L.e(exception);
            return true;
        }
        return false;
    }

    /**
     * enumDefault is not consulted; only an empty string or "0" is empty.
     */
    private boolean setLevelValue(String value, int enumDefault) {
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        if ("0".equals(value)) {
            return true;
        }
        return false;
    }

    private boolean setMember(int mEnumDefault, String value, Gson gson, JsonParser parser) {
        try {
            JsonArray jsonArray = parser.parse(value).getAsJsonArray();
            if (jsonArray.isJsonNull() || jsonArray.size() <= 0) {
                return true;
            }
        } catch (Exception exception) {
            L.e(exception);
            return true;
        }
        return false;
    }


    private void setDateTime(String value, boolean containHHmm, boolean isAPI) {
        Date mTime;
        Calendar mCalendar = Calendar.getInstance();
        String formart = containHHmm ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        if (isAPI) {
            mTime = DateUtil.getDateFromAPI(value, formart);
        } else {
            mTime = DateUtil.getDate(value, formart);
        }
        mCalendar.setTime(mTime);
        String time = containHHmm ? DateUtil.getStr(mTime, "yyyy/MM/dd HH:mm") : DateUtil.getStr(mTime, "yyyy/MM/dd");
    }


    private boolean setRelation(String value, Gson gson, JsonParser parser) {
        try {
            JsonArray jsonArray = parser.parse(value).getAsJsonArray();
            // Only the first element is decoded; if it is not an object, the exception path
            // reports the control as empty.
            if (!jsonArray.isJsonNull() && jsonArray.size() > 0) {
                RelevanceControl control = gson.fromJson(jsonArray.get(0).getAsJsonObject(), RelevanceControl.class);
                return false;
            }
        } catch (Exception exception) {
            L.e(exception);
            return true;
        }
        return true;
    }

    //是否显示扫描入口
    public boolean needAddScanInput() {
        // Ordering matters: the default strings and advanced setting are parsed before scanInput
        // and mTextOpenScanInput are read.
        if (mWorkSheetRowAdvanceSetting != null) {
            parseTextStrDefault();
            mWorkSheetRowAdvanceSetting.parse();
            if (mWorkSheetRowAdvanceSetting.scanInput) {
                if (mType == 1 || mType == 2) {
                    // Text types 1 and 2 need their own switch on top of scanInput; type 29
                    // additionally requires onlyQrCodeRelate.
                    return mTextOpenScanInput;
                } else if (mType == 29) {
                    parseRelateRowStrDefault();
                    return onlyQrCodeRelate;
                }
                // Any other type shows the scan entry whenever scanInput is set.
                return true;
            }
        }
        return false;
    }

    //是否支持必填扫描
    public boolean needMustSubmit() {
        if (mWorkSheetRowAdvanceSetting != null) {
            mWorkSheetRowAdvanceSetting.parse();
            if (mWorkSheetRowAdvanceSetting.inputSubmit) {
                return true;
            }
        }
        return false;
    }

    public boolean needValidRegex() {
        if (mWorkSheetRowAdvanceSetting != null) {
            return mWorkSheetRowAdvanceSetting.needValidRegex();
        }
        return false;
    }

    /**
     * Side effect: fills dynmicFilterItems; on a parse error it keeps its previous value but true
     * is still returned.
     */
    public boolean hasDynamicFilter() {
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.filters)) {
            parseDynamicFilter();
            return true;
        }
        return false;
    }

    private void parseDynamicFilter() {
        try {
            Gson gson = new Gson();
            ArrayList<WorkSheetFilterItem> tmp = gson.fromJson(mWorkSheetRowAdvanceSetting.filters, new TypeToken<List<WorkSheetFilterItem>>() {
            }.getType());
            dynmicFilterItems = tmp;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when dynamicsrc parses and names a sourceId; mControlQueryConfig is set
     * only on that success.
     */
    public boolean hasWorkSheetQuery() {
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.dynamicsrc)) {
            Gson gson = new Gson();
            try {
                WorkSheetControlQueryConfig config = gson.fromJson(mWorkSheetRowAdvanceSetting.dynamicsrc, WorkSheetControlQueryConfig.class);
                if (config != null && !TextUtils.isEmpty(config.sourceId)) {
                    mControlQueryConfig = config;
                    return true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }


    public List<ControlEvent> getCustomEvent() {
        List<ControlEvent> events = new ArrayList<>();
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.custom_event)) {
            try {
                Gson gson = new Gson();
                events = gson.fromJson(mWorkSheetRowAdvanceSetting.custom_event, new TypeToken<List<ControlEvent>>() {
                }.getType());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Gson returns null for JSON "null", so callers always receive a non-null list.
        return events == null ? new ArrayList<>() : events;
    }

    /**
     * Keeps only events whose getEventType() equals the decimal string of eventType; a null event
     * type throws and the events parsed so far are returned.
     */
    public List<ControlEvent> getCustomEventByType(int eventType) {
        List<ControlEvent> events = new ArrayList<>();
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.custom_event)) {
            try {
                Gson gson = new Gson();
                events = gson.fromJson(mWorkSheetRowAdvanceSetting.custom_event, new TypeToken<List<ControlEvent>>() {
                }.getType());
                if (events != null) {
                    Iterator<ControlEvent> it = events.iterator();
                    while (it.hasNext()) {
                        ControlEvent item = it.next();
                        if (!item.getEventType().equals(String.valueOf(eventType))) {
                            it.remove();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return events == null ? new ArrayList<>() : events;
    }

    public boolean checkIsSystemFiled() {
        return WorkSheetControlSystemIdUtils.isSystemControl(mControlId) || isSystemFiled;
    }

    public boolean needCheckRange() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.checkrange) && mWorkSheetRowAdvanceSetting.checkrange.equals("1");
    }


    public boolean isTextInputType() {
        return getType() == 1 || getType() == 2 ||
                getType() == 6 || getType() == 8
                || getType() == 5 || getType() == 3
                || getType() == 4 || getType() == 7;
    }

    public boolean isTextInputNumberType() {
        return getType() == 6 || getType() == 8 || getType() == 31;
    }

    public boolean isNeedValidateRegex() {
        boolean isNeedValidate = mType == 1
                || mType == 2
                || mType == 14;
        if (isNeedValidate) {
            return needValidRegex();
        }
        return false;
    }

    @Override
    public int compareTo(WorksheetTemplateControl another) {
        // Controls with an empty id sort after all others.
        if (TextUtils.isEmpty(mControlId) && TextUtils.isEmpty(another.mControlId)) {
            return 0;
        }
        if (TextUtils.isEmpty(mControlId)) {
            return 1;
        }
        if (TextUtils.isEmpty(another.mControlId)) {
            return -1;
        }

        // A system control on the left always sorts after the right one, even when both are system
        // controls, so two system controls compare as 1 in either order.
        if (checkIsSystemFiled()) {
            return 1;
        }

        if (another.checkIsSystemFiled()) {
            return -1;
        }

        // Unreachable: both earlier checks have already returned when either side is a system
        // control.
        if (checkIsSystemFiled() && another.checkIsSystemFiled()) {
            return 0;
        }

        // Non-system controls sort by row, then column; equal positions compare as 0.
        if (mRow < another.mRow) {
            return -1;
        } else if (mRow == another.mRow) {
            if (mCol < another.mCol) {
                return -1;
            } else if (mCol == another.mCol) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 1;
        }

    }

    //日期公式，静态，当前时间
    public boolean isFormaluateDataStaticWithToday() {
        // Static versus moving "today" date formulas differ only by whether mSourceContrilId
        // contains "$".
        if (mType == 38 && mEnumDefault == 3) {
            if (!TextUtils.isEmpty(mSourceContrilId) && !mSourceContrilId.contains("$")) {
                return true;
            }
        }
        return false;
    }

    //日期公式，动态，当前时间
    public boolean isFormaluateDataMoveWithToday() {
        if (mType == 38 && mEnumDefault == 3) {
            if (!TextUtils.isEmpty(mSourceContrilId) && mSourceContrilId.contains("$")) {
                return true;
            }
        }
        return false;
    }

    //工作表名称控件支持的类型
    public boolean canBeSetTitle() {
        // Type 30 is judged by its source control type, as in the sort label.
        int targetType = mType == 30 ? mSourceControlType : mType;

        if (isSystemFiled) {
            return false;
        }
        if (targetType == 36
                || targetType == 14
                || isMultipleRelevance(targetType)
                || targetType == 21
                || targetType == 22
                || targetType == 10010
                || targetType == 41
                || targetType == 42
                || targetType == 34
                || targetType == 37) {
            return false;
        }
        return true;
    }

    public boolean isOptionList() {
        // Any non-empty dataSource marks the control as an option list, whatever its type.
        return !TextUtils.isEmpty(mDataSource);
    }

    public boolean canUserAddOption() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowadd) && "1".equals(mWorkSheetRowAdvanceSetting.allowadd);
    }


    public boolean isOptionControl() {
        return getType() == 9 || getType() == 11 || getType() == 10;
    }


    /**
     * mEnumDefault 1 always allows cancelling; otherwise cancelling is refused only when
     * allowcancelRelevance is set to something other than "1", and a missing setting allows it.
     */
    public boolean allowCancelRelevance() {
        if (mEnumDefault == 1) {
            return true;
        }
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowcancelRelevance)
                && !"1".equals(mWorkSheetRowAdvanceSetting.allowcancelRelevance) ? false : true;
    }


    public WorkSheetControlTextRegex getRegexModel() {
        if (needValidRegex()) {
            Gson gson = new Gson();
            // Not caught here: malformed regex JSON throws to the caller, and a null parse result
            // is returned as is.
            WorkSheetControlTextRegex regex = gson.fromJson(mWorkSheetRowAdvanceSetting.regex, WorkSheetControlTextRegex.class);
            return regex;
        }
        return null;
    }

    public List<WorkSheetControlTextRegex> getNewRegexModel() {
        List<WorkSheetControlTextRegex> regexs = new ArrayList<>();
        if (needValidRegex()) {
            // filterregex, when present, replaces the single regex; Gson may return null for it.
            if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.filterregex)) {
                Gson gson = new Gson();
                regexs = gson.fromJson(mWorkSheetRowAdvanceSetting.filterregex, new TypeToken<List<WorkSheetControlTextRegex>>() {
                }.getType());
            } else {
                Gson gson = new Gson();
                WorkSheetControlTextRegex regex = gson.fromJson(mWorkSheetRowAdvanceSetting.regex, WorkSheetControlTextRegex.class);
                if (regex != null) {
                    regexs.add(regex);
                }
            }
        }
        return regexs;
    }

    public String getRegexErrorMsg() {
        // A locally set errRegex takes precedence over the message in the advanced setting.
        if (!TextUtils.isEmpty(errRegex)) {
            return errRegex;
        }
        if (mWorkSheetRowAdvanceSetting != null && mWorkSheetRowAdvanceSetting.regex != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.regex)) {
            // Dereferences getRegexModel() directly, which returns null when needValidRegex() is
            // false or the regex JSON is "null".
            return getRegexModel().err;
        }
        return "";
    }
}
