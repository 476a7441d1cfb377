/*
 * Decides whether the current value of a worksheet record control satisfies one filter item, with
 * the condition picked by the item's numeric filterType and the value handling picked by the
 * control's mType. Each checker reads the control's raw value string, turns JSON lists into
 * objects with one shared Gson where the value holds several entries, and compares them with the
 * filter item's values, minValue, maxValue or value. Two string helpers decide when a list-valued
 * string counts as empty, and the checkers rely on them for filter types 7 and 8. The fragment
 * also keeps a worksheet id, a stage control and a row position, which its view callbacks update
 * before they ask the presenter for control rules or render the rules held in
 * mWorkSheetControlRules.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the view for the injected presenter, so the presenter's results reach it through the
 * overridden callbacks such as renderStageRelevanceRowDetail.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {
    /**
     * Worksheet id that is sent to the presenter when control rules are requested after a stage
     * relation update.
     */
    String mWorkSheetId;

    /**
     * Control that receives relation keys and controls in renderStageRelevanceRowDetail; while it
     * is null that callback does nothing.
     */
    WorksheetTemplateControl mStageViewGroupControl;

    /**
     * Injected presenter; it must be set before any callback that calls getControlRules runs.
     */
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;


    /**
     * Stays -1 until refreshSunRowData stores a position in it.
     */
    int mUpdateSunRowPosition = -1;

    /**
     * A single static Gson serves every instance and every JSON decode in the filter checks.
     */
    private static Gson mGson = new Gson();

    /**
     * Starts from false, so any filter type that no branch handles never matches.
     */
    private boolean checkCheckBoxBooleanTypeFilterMatch(WorkSheetFilterItem itemBase, WorksheetTemplateControl worksheetTemplateControl) {
        boolean defaultResult = false;
        String selectValue = worksheetTemplateControl.value;
        // Only mType 36 reads the value as "1" or "0"; for any other mType only filter types 7 and
        // 8 can give true.
        if (worksheetTemplateControl.mType == 36) {
            if (TextUtils.isEmpty(selectValue)) {
                // An empty value counts as "0", so with filter type 2 an empty value gives false
                // and with filter type 6 it gives true.
                selectValue = "0";
            }
            if (itemBase.filterType == 2) {
                defaultResult = selectValue.equals("1");
            } else if (itemBase.filterType == 6) {
                defaultResult = selectValue.equals("0");
            }
        }
        // Filter types 7 and 8 are tested after the mType branch and replace whatever it set, for
        // every mType.
        if (itemBase.filterType == 7) {
            defaultResult = listStrIsEmpty(selectValue);
        } else if (itemBase.filterType == 8) {
            defaultResult = listStringNotEmpty(selectValue);
        }
        return defaultResult;
    }

    /**
     * Matches relation rows stored as a JSON list by comparing each row's sid with the contactId
     * that each filter value decodes to.
     */
    private boolean checkRelevanceRowTypeFilterMatch(WorkSheetFilterItem itemBase, WorksheetTemplateControl worksheetTemplateControl) {
        // Any filter type other than 7 or 8 whose value list is null or empty matches every
        // record.
        if (itemBase.filterType != 7 && itemBase.filterType != 8) {
            if (itemBase.values == null || itemBase.values.isEmpty()) {
                return true;
            }
        }

        if (itemBase.filterType != 7 && itemBase.filterType != 8) {
            if (itemBase.values == null || itemBase.values.isEmpty()) {
                return true;
            }
        }

        // The result starts false, so filter types outside the listed groups give false unless 7
        // or 8 sets it below.
        String selectValue = worksheetTemplateControl.value;
        boolean defaultResult = false;
        // Filter types 1, 2 and 24 match when at least one filter value's contactId equals the sid
        // of one selected row; an empty or "[]" value gives false.
        if (itemBase.filterType == 1 || itemBase.filterType == 2 || itemBase.filterType == 24) {
            if (listStringNotEmpty(selectValue)) {
                try {
                    ArrayList<WorkSheetRelevanceRowData> selectList = mGson.fromJson(selectValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    if (selectList == null || selectList.isEmpty()) {
                        defaultResult = false;
                    } else {
                        // The break leaves only the inner row loop; the outer loop goes on, but
                        // once the result is true nothing here sets it back to false.
                        for (String value : itemBase.values) {
                            WorkSheetFilterMember tObject = mGson.fromJson(value, WorkSheetFilterMember.class);
                            if (tObject != null) {
                                for (WorkSheetRelevanceRowData obj : selectList) {
                                    if (tObject.contactId.equals(obj.sid)) {
                                        defaultResult = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // keeps any match found before the failure
                    L.e(e);
                }
            } else {
                defaultResult = false;
            }
        } else if (itemBase.filterType == 5 || itemBase.filterType == 6 || itemBase.filterType == 25) {
            defaultResult = true;
            if (listStringNotEmpty(selectValue)) {
                try {
                    ArrayList<WorkSheetRelevanceRowData> selectList = mGson.fromJson(selectValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    if (selectList != null && !selectList.isEmpty()) {
                        for (String value : itemBase.values) {
                            WorkSheetFilterMember tObject = mGson.fromJson(value, WorkSheetFilterMember.class);
                            if (tObject != null) {
                                for (WorkSheetRelevanceRowData obj : selectList) {
                                    if (tObject.contactId.equals(obj.sid)) {
                                        defaultResult = false;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // For this exclusion group a decode failure gives false, whatever was found
                    // before the failure.
                    L.e(e);
                    defaultResult = false;
                }
            }
        }

        // Filter types 7 and 8 also look at reverseRelevanceList: type 7 needs both the value and
        // that list to be empty, and type 8 needs either one to have entries; for example value
        // "[]" with one reverse row gives false for 7 and true for 8.
        if (itemBase.filterType == 7) {
            defaultResult = listStrIsEmpty(selectValue) && (worksheetTemplateControl.reverseRelevanceList == null || worksheetTemplateControl.reverseRelevanceList.isEmpty());
        } else if (itemBase.filterType == 8) {
            defaultResult = listStringNotEmpty(selectValue) || (worksheetTemplateControl.reverseRelevanceList != null && !worksheetTemplateControl.reverseRelevanceList.isEmpty());
        }
        return defaultResult;
    }

    /**
     * Handles the controls whose mType is 9, 10, 11, 19, 23, 24, 26, 27 or 28; every other mType
     * gives false from the default branch.
     */
    private boolean checkOptionTypeFilterMatch(WorkSheetFilterItem itemBase, WorksheetTemplateControl worksheetTemplateControl) {
        // As with relation rows, a filter other than 7 or 8 with no values matches every record.
        if (itemBase.filterType != 7 && itemBase.filterType != 8) {
            if (itemBase.values == null || itemBase.values.isEmpty()) {
                return true;
            }
        }
        // Starting at true is what lets the exclusion branches return true when no filter value is
        // found.
        boolean defaultResult = true;
        String selectValue = worksheetTemplateControl.value;
        switch (worksheetTemplateControl.mType) {
            case 9:
            case 10:
            case 11:
                // Counts the entries from getOptionSelectIndexBinary that appear among the filter
                // values; for example entries ["0","2"] with filter values ["2"] give count 1 and
                // so true.
                if (itemBase.filterType == 1 || itemBase.filterType == 2) {
                    int count = 0;
                    if (!TextUtils.isEmpty(selectValue)) {
                        List<String> strings = worksheetTemplateControl.getOptionSelectIndexBinary();
                        if (strings != null && strings.size() > 0) {
                            for (String s : strings) {
                                for (String item : itemBase.values) {
                                    if (s.equals(item)) {
                                        count++;
                                        break;
                                    }
                                }
                            }
                            defaultResult = count > 0;
                        } else {
                            defaultResult = false;
                        }
                    } else {
                        defaultResult = false;
                    }
                } else if (itemBase.filterType == 5 || itemBase.filterType == 6) {
                    if (!TextUtils.isEmpty(selectValue)) {
                        List<String> strings = worksheetTemplateControl.getOptionSelectIndexBinary();
                        if (strings != null && strings.size() > 0) {
                            for (String s : strings) {
                                for (String item : itemBase.values) {
                                    if (s.equals(item)) {
                                        defaultResult = false;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else if (itemBase.filterType == 7) {
                    defaultResult = TextUtils.isEmpty(selectValue);
                } else if (itemBase.filterType == 8) {
                    defaultResult = !TextUtils.isEmpty(selectValue);
                } else {
                    defaultResult = false;
                }
                break;
            // For mType 19, 23 and 24 the value string is only checked for emptiness; the
            // comparison uses the control's cityId against each filter value's contactId.
            case 19:
            case 23:
            case 24:
                if (itemBase.filterType == 2) {
                    if (!TextUtils.isEmpty(selectValue)) {
                        defaultResult = false;
                        for (String value : itemBase.values) {
                            WorkSheetFilterMember tObject = mGson.fromJson(value, WorkSheetFilterMember.class);
                            if (tObject != null && tObject.contactId.equals(worksheetTemplateControl.cityId)) {
                                defaultResult = true;
                                break;
                            }
                        }
                    } else {
                        defaultResult = false;
                    }
                } else if (itemBase.filterType == 6) {
                    if (!TextUtils.isEmpty(selectValue)) {
                        for (String value : itemBase.values) {
                            WorkSheetFilterMember tObject = mGson.fromJson(value, WorkSheetFilterMember.class);
                            if (tObject != null && tObject.contactId.equals(worksheetTemplateControl.cityId)) {
                                defaultResult = false;
                                break;
                            }
                        }
                    }
                } else if (itemBase.filterType == 7) {
                    defaultResult = TextUtils.isEmpty(selectValue);
                } else if (itemBase.filterType == 8) {
                    defaultResult = !TextUtils.isEmpty(selectValue);
                } else {
                    defaultResult = false;
                }
                break;
            // For mType 26 the value is a JSON list of Contact objects, matched on contactId.
            case 26:
                if (itemBase.filterType == 2) {
                    if (listStringNotEmpty(selectValue)) {
                        int count = 0;
                        try {
                            ArrayList<Contact> selectList = mGson.fromJson(selectValue, new TypeToken<List<Contact>>() {
                            }.getType());
                            if (selectList != null && selectList.size() > 0) {
                                for (String value : itemBase.values) {
                                    WorkSheetFilterMember tObject = mGson.fromJson(value, WorkSheetFilterMember.class);
                                    if (tObject != null) {
                                        for (Contact obj : selectList) {
                                            if (tObject.contactId.equals(obj.contactId)) {
                                                count++;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A decode failure keeps the count reached so far, so the result is
                            // true only if a match was counted before the failure.
                            e.printStackTrace();
                        }
                        defaultResult = count > 0;
                    } else {
                        defaultResult = false;
                    }
                } else if (itemBase.filterType == 6) {
                    if (listStringNotEmpty(selectValue)) {
                        ArrayList<Contact> selectList = mGson.fromJson(selectValue, new TypeToken<List<Contact>>() {
                        }.getType());
                        if (selectList == null || selectList.size() <= 0) {
                            defaultResult = true;
                        } else {
                            for (String value : itemBase.values) {
                                WorkSheetFilterMember tObject = mGson.fromJson(value, WorkSheetFilterMember.class);
                                if (tObject != null) {
                                    for (Contact obj : selectList) {
                                        if (tObject.contactId.equals(obj.contactId)) {
                                            defaultResult = false;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (itemBase.filterType == 7) {
                    defaultResult = listStrIsEmpty(selectValue);
                } else if (itemBase.filterType == 8) {
                    defaultResult = listStringNotEmpty(selectValue);
                } else {
                    defaultResult = false;
                }
                break;
            // For mType 27 the value is a JSON list of SelectDepartment objects, and each filter
            // value's contactId is compared with departmentId.
            case 27:
                if (itemBase.filterType == 2) {
                    if (listStringNotEmpty(selectValue)) {
                        int count = 0;
                        try {
                            ArrayList<SelectDepartment> selectList = mGson.fromJson(selectValue, new TypeToken<List<SelectDepartment>>() {
                            }.getType());
                            if (selectList != null && selectList.size() > 0) {
                                for (String value : itemBase.values) {
                                    WorkSheetFilterMember tObject = mGson.fromJson(value, WorkSheetFilterMember.class);
                                    if (tObject != null) {
                                        for (SelectDepartment obj : selectList) {
                                            if (tObject.contactId.equals(obj.departmentId)) {
                                                count++;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        defaultResult = count > 0;
                    } else {
                        defaultResult = false;
                    }
                } else if (itemBase.filterType == 6) {
                    if (listStringNotEmpty(selectValue)) {
                        ArrayList<SelectDepartment> selectList = mGson.fromJson(selectValue, new TypeToken<List<SelectDepartment>>() {
                        }.getType());
                        if (selectList == null || selectList.size() <= 0) {
                            defaultResult = true;
                        } else {
                            for (String value : itemBase.values) {
                                WorkSheetFilterMember tObject = mGson.fromJson(value, WorkSheetFilterMember.class);
                                if (tObject != null) {
                                    for (SelectDepartment obj : selectList) {
                                        if (tObject.contactId.equals(obj.departmentId)) {
                                            defaultResult = false;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (itemBase.filterType == 7) {
                    defaultResult = listStrIsEmpty(selectValue);
                } else if (itemBase.filterType == 8) {
                    defaultResult = listStringNotEmpty(selectValue);
                } else {
                    defaultResult = false;
                }
                break;
            // The default branch sits before case 28 in the source, but every case ends with
            // break, so no case falls into another.
            default:
                defaultResult = false;
                break;
            // For mType 28 an empty value is read as "0", so a filter value of "0" matches an
            // empty value under type 2 and excludes it under type 6.
            case 28:
                if (TextUtils.isEmpty(selectValue)) {
                    selectValue = "0";
                }
                // Type 2 is a plain string equality against any filter value; for example value
                // "3" with filter values ["1","3"] gives true.
                if (itemBase.filterType == 2) {
                    defaultResult = false;
                    for (String item : itemBase.values) {
                        if (selectValue.equals(item)) {
                            defaultResult = true;
                            break;
                        }
                    }
                } else if (itemBase.filterType == 6) {
                    for (String item : itemBase.values) {
                        if (selectValue.equals(item)) {
                            defaultResult = false;
                            break;
                        }
                    }
                } else if (itemBase.filterType == 7) {
                    defaultResult = TextUtils.isEmpty(selectValue);
                } else if (itemBase.filterType == 8) {
                    defaultResult = !TextUtils.isEmpty(selectValue);
                } else {
                    defaultResult = false;
                }
                break;
        }
        return defaultResult;
    }

    /**
     * A string counts as an empty list when it is empty or exactly "{}" or "[]"; any other text,
     * even "[ ]" with a space, counts as not empty.
     */
    private boolean listStrIsEmpty(String str) {
        return TextUtils.isEmpty(str) || "{}".equals(str) || "[]".equals(str);
    }

    /**
     * Always the exact negation of listStrIsEmpty for the same input.
     */
    private boolean listStringNotEmpty(String str) {
        return !TextUtils.isEmpty(str) && !"{}".equals(str) && !"[]".equals(str);
    }

    /**
     * Parses the control value and the filter bounds as doubles; any parse failure makes the
     * result false.
     */
    private boolean checkNumberTypeFilterMatch(WorkSheetFilterItem itemBase, String value) {
        // Type 2 needs a non-empty value equal to itemBase.value as numbers, so "5" and "5.0" both
        // match a filter value of "5".
        if (itemBase.filterType == 2) {
            if (!TextUtils.isEmpty(value)) {
                try {
                    double doubleValue = Double.parseDouble(value);
                    double doubleFilterValue = Double.parseDouble(itemBase.value);
                    return doubleValue == doubleFilterValue;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        // Type 6 treats an empty value as not equal and returns true; otherwise it is true only
        // when both parse and differ.
        if (itemBase.filterType == 6) {
            if (TextUtils.isEmpty(value)) {
                return true;
            }
            try {
                double doubleValue = Double.parseDouble(value);
                double doubleFilterValue = Double.parseDouble(itemBase.value);
                return doubleValue != doubleFilterValue;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        // Types 7 and 8 look only at whether the value string is empty and never parse it.
        if (itemBase.filterType == 7) {
            return TextUtils.isEmpty(value);
        } else if (itemBase.filterType == 8) {
            return !TextUtils.isEmpty(value);
        }
        switch (itemBase.filterType) {
            // Type 11 is an inclusive range check on minValue and maxValue; for example 5 with
            // bounds 1 and 5 gives true.
            case 11:
                if (!TextUtils.isEmpty(value)) {
                    try {
                        double doubleValue = Double.parseDouble(value);
                        double doubleStartValue = Double.parseDouble(itemBase.minValue);
                        double doubleEndValue = Double.parseDouble(itemBase.maxValue);
                        return doubleValue <= doubleEndValue && doubleValue >= doubleStartValue;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            // Type 12 is true only strictly outside the bounds, so 5 with bounds 1 and 5 gives
            // false and 6 gives true.
            case 12:
                if (!TextUtils.isEmpty(value)) {
                    try {
                        double doubleValue = Double.parseDouble(value);
                        double doubleStartValue = Double.parseDouble(itemBase.minValue);
                        double doubleEndValue = Double.parseDouble(itemBase.maxValue);
                        return doubleValue > doubleEndValue || doubleValue < doubleStartValue;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            // Types 13 to 16 compare with itemBase.value as greater than, greater or equal, less
            // than and less or equal; an empty value always gives false.
            case 13:
                if (TextUtils.isEmpty(value)) {
                    return false;
                }
                try {
                    double doubleValue = Double.parseDouble(value);
                    double doubleFilterValue = Double.parseDouble(itemBase.value);
                    return doubleValue > doubleFilterValue;

                } catch (Exception e) {
                    e.printStackTrace();
                    return false;

                }
            case 14:
                if (TextUtils.isEmpty(value)) {
                    return false;
                }
                try {
                    double doubleValue = Double.parseDouble(value);
                    double doubleFilterValue = Double.parseDouble(itemBase.value);
                    return doubleValue >= doubleFilterValue;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            case 15:
                if (TextUtils.isEmpty(value)) {
                    return false;
                }
                try {
                    double doubleValue = Double.parseDouble(value);
                    double doubleFilterValue = Double.parseDouble(itemBase.value);
                    return doubleValue < doubleFilterValue;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            case 16:
                if (TextUtils.isEmpty(value)) {
                    return false;
                }
                try {
                    double doubleValue = Double.parseDouble(value);
                    double doubleFilterValue = Double.parseDouble(itemBase.value);
                    return doubleValue <= doubleFilterValue;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
        }
        // Any filter type not handled above gives false.
        return false;
    }

    /**
     * Text comparisons are case sensitive and match on any one filter value; for example "abc"
     * with values ["ab"] is true for types 1 and 3, false for types 2 and 4, and false for type 5.
     */
    private boolean checkTextTypeFilterMatch(WorkSheetFilterItem itemBase, String value) {
        // A filter with no values matches everything unless it is type 7 or 8; those two types
        // never read the values, so a null list is fine for them.
        if (itemBase.filterType == 7 || itemBase.filterType == 8 || (itemBase.values != null && !itemBase.values.isEmpty())) {
            switch (itemBase.filterType) {
                case 2:
                    for (String item : itemBase.values) {
                        if (value.equals(item)) {
                            return true;
                        }
                    }
                    return false;
                case 3:
                    for (String item : itemBase.values) {
                        if (value.startsWith(item)) {
                            return true;
                        }
                    }
                    return false;
                case 4:
                    for (String item : itemBase.values) {
                        if (value.endsWith(item)) {
                            return true;
                        }
                    }
                    return false;
                case 1:
                    for (String item : itemBase.values) {
                        if (value.contains(item)) {
                            return true;
                        }
                    }
                    return false;
                // Types 6 and 5 are the negations of 2 and 1: true only when no filter value is
                // equal to, or contained in, the text.
                case 6:
                    for (String item : itemBase.values) {
                        if (value.equals(item)) {
                            return false;
                        }
                    }
                    return true;
                case 5:
                    for (String item : itemBase.values) {
                        if (value.contains(item)) {
                            return false;
                        }
                    }
                    return true;
                case 7:
                    return TextUtils.isEmpty(value);
                case 8:
                    return !TextUtils.isEmpty(value);
                // Any other filter type with values present gives false, while the same type with
                // no values gives true from the return below.
                default:
                    return false;
            }
        }
        return true;
    }

    /**
     * Stores the keys in mDefault and the relation controls on the stage control, then asks the
     * presenter for this worksheet's control rules again, so the rules are fetched after the stage
     * control has been updated.
     */
    @Override
    public void renderStageRelevanceRowDetail(String keys, ArrayList<WorksheetTemplateControl> relationControls) {
        if (mStageViewGroupControl != null) {
            mStageViewGroupControl.mDefault = keys;
            mStageViewGroupControl.relationControls = relationControls;
            mPresenter.getControlRules(mWorkSheetId, true);
        }
    }


    /**
     * Stores the position first, then runs getCacheDatas and renders the current rules list, in
     * that order.
     */
    @Override
    public void refreshSunRowData(int position) {
        mUpdateSunRowPosition = position;
        getCacheDatas();
        renderControlRules(mWorkSheetControlRules, true, false);
    }

    /**
     * Starts as an empty list and not null, so renderControlRules always receives a list.
     */
    private List<WorkSheetControlRule> mWorkSheetControlRules = new ArrayList<>();
}
