/*
 * Builds and cleans up worksheet advanced-filter state. It turns numeric filter, rule and
 * date-range codes into localized labels through ResUtil, and groups a control's data type into a
 * rule type. That rule type is used both to reset an item's entered values and to decide whether
 * an item still carries a usable condition. handleWorkSheetFilterItems drops items that
 * isFilterValuesEmpty judges empty and rebuilds the rest through getWorkSheetFilterItem, turning
 * stored JSON values into plain ids. The remaining helpers reset or read the selection flags and
 * lists held on a WorkSheetView, and every method is static with no state of its own.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlSystemIdUtils;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.RelevanceRowFilterBean;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

/**
 * 高级筛选 util
 */
public class WorkSheetCustomFilterUtil {


    /**
     * 返回筛选类型对应的显示文字
     */
    public static String getTextByFilterType(int fastFilterType, WorksheetTemplateControl templateControl, int filterRuleType, Context context) {
        String result = "";
        // Picks the label from fastFilterType, refined by the control's type, its mEnumDefault and
        // the rule-type codes 2, 3 and 5 that getFilterRuleTypeByType also returns; unmatched
        // codes fall to the default and return an empty string. Example: fastFilterType 2 with
        // filterRuleType 3 on a type-28 control yields filter_type_is, while filterRuleType 2
        // yields filter_type_eq.
        int controlType = templateControl.mType;
        // A type-30 control uses its source control's type instead; only the branches that read
        // controlType (cases 7, 8, 11/31 and 12/32) see this substitution, the others test
        // templateControl directly.
        if (templateControl.mType == 30) {
            controlType = templateControl.mSourceControlType;
        }
        switch (fastFilterType) {
            case 1:
                // Type 29 gets its own wording, types 27, 19, 23 and 24 share
                // filter_department_sub_like, and any other type gets the generic like text.
                if (templateControl.mType == 29) {
                    result = getString(R.string.relevance_row_filter_type_like);
                } else if (templateControl.getType() == 27 ||
                        templateControl.getType() == 19 ||
                        templateControl.getType() == 23 ||
                        templateControl.getType() == 24) {
                    result = getString(R.string.filter_department_sub_like);
                } else {
                    result = getString(R.string.filter_type_like);
                }
                break;
            case 2:
                if (filterRuleType == 2) {
                    result = getString(R.string.filter_type_eq);
                } else if (filterRuleType == 3) {
                    // Under rule type 3, type 10 and types 26, 27 and 48 with mEnumDefault 1 get
                    // the like-one wording, type 28 gets the plain is label, and the rest get
                    // is-one.
                    if (templateControl.mType == 10
                            || (templateControl.mType == 26 && templateControl.mEnumDefault == 1)
                            || (templateControl.mType == 27 && templateControl.mEnumDefault == 1)
                            || (templateControl.getType() == 48 && templateControl.mEnumDefault == 1)) {
                        result = getString(R.string.filter_type_like_one);
                    } else if (templateControl.getType() == 28) {
                        result = getString(R.string.filter_type_is);
                    } else {
                        result = getString(R.string.filter_type_is_one);
                    }
                } else if (templateControl.mType == 36) {
                    // Type-36 controls supply their own wording through getPositiveText, so the
                    // label follows the control rather than a fixed string.
                    result = templateControl.getPositiveText(context, true);
                } else {
                    result = getString(R.string.filter_type_is);
                }
                break;
            case 3:
                result = getString(R.string.filter_type_start);
                break;
            case 4:
                result = getString(R.string.filter_type_end);
                break;
            case 5:
                // Negated mirror of case 1, with the same split by type.
                if (templateControl.mType == 29) {
                    result = getString(R.string.relevance_row_filter_type_notlike);
                } else if (templateControl.getType() == 27 ||
                        templateControl.getType() == 19 ||
                        templateControl.getType() == 23 ||
                        templateControl.getType() == 24) {
                    result = getString(R.string.filter_department_sub_not_like);
                } else {
                    result = getString(R.string.filter_type_nocontain);
                }
                break;
            case 6:
                // Negated mirror of case 2; the same rule and type checks choose between the
                // not-equal, not-one and not labels.
                if (filterRuleType == 2) {
                    result = getString(R.string.filter_type_ne);
                } else if (filterRuleType == 3) {
                    if (templateControl.mType == 10
                            || (templateControl.mType == 26 && templateControl.mEnumDefault == 1)
                            || (templateControl.mType == 27 && templateControl.mEnumDefault == 1)
                            || (templateControl.mType == 48 && templateControl.mEnumDefault == 1)) {
                        result = getString(R.string.filter_type_nocontain_one);
                    } else if (templateControl.getType() == 28) {
                        result = getString(R.string.filter_type_not);
                    } else {
                        result = getString(R.string.filter_type_not_one);
                    }
                } else if (templateControl.mType == 36) {
                    // Negative counterpart of the type-36 branch in case 2.
                    result = templateControl.getNegitiveText(context, true);
                } else {
                    result = getString(R.string.filter_type_not);
                }
                break;
            case 7:
                // Types 14, 21 and 42, after the type-30 substitution, read as none instead of
                // is-null; case 8 makes the same split with have.
                if (controlType == 14 || controlType == 21 || controlType == 42) {
                    result = getString(R.string.none);
                } else {
                    result = getString(R.string.filter_type_isnull);
                }
                break;
            case 8:
                if (controlType == 14 || controlType == 21 || controlType == 42) {
                    result = getString(R.string.have);
                } else {
                    result = getString(R.string.filter_type_nonull);
                }
                break;
            case 9:
                result = getString(R.string.filter_type_start_not);
                break;
            case 10:
                result = getString(R.string.filter_type_end_not);
                break;
            case 11:
            case 31:
                // Codes 11 and 31 share a label, as do 12/32, 13/33 and 15/35 below; types 35, 19,
                // 23, 24 and 27 use the multi-level belong wording instead of between.
                if (controlType == 35 ||
                        controlType == 19 ||
                        controlType == 23 ||
                        controlType == 24 ||
                        controlType == 27) {
                    result = getString(R.string.multiple_level_belong);
                } else {
                    result = getString(R.string.filter_type_between);
                }
                break;
            case 12:
            case 32:
                if (controlType == 35 ||
                        controlType == 19 ||
                        controlType == 23 ||
                        controlType == 24 ||
                        controlType == 27) {
                    result = getString(R.string.multiple_level_not_belong);
                } else {
                    result = getString(R.string.filter_type_not_between);
                }
                break;
            case 13:
            case 33:
                // filterRuleType 5 为日期类
                if (filterRuleType == 5) {
                    result = getString(R.string.filter_type_date_after);
                } else {
                    // Without rule type 5 the same codes read as plain greater-than; case 15/35
                    // makes the matching before or less-than split.
                    result = getString(R.string.filter_type_gt);
                }
                break;
            case 14:
                result = getString(R.string.filter_type_gte);
                break;
            case 15:
            case 35:
                if (filterRuleType == 5) {
                    result = getString(R.string.filter_type_date_before);
                } else {
                    result = getString(R.string.filter_type_lt);
                }
                break;
            case 16:
                result = getString(R.string.filter_type_lte);
                break;
            case 17:
                result = getString(R.string.filter_type_is);
                break;
            case 18:
                result = getString(R.string.filter_type_not);
                break;
            case 24:
                // The is-one label wins when mEnumDefault is 1 or the type is 35, so a type-35
                // control gets it whatever its mEnumDefault.
                if (templateControl.mEnumDefault != 1 && templateControl.mType != 35) {
                    result = getString(R.string.filter_type_like_one);
                } else {
                    result = getString(R.string.filter_type_is_one);
                }
                break;
            case 25:
                if (templateControl.mEnumDefault != 1 && templateControl.mType != 35) {
                    result = getString(R.string.filter_type_nocontain_one);
                } else {
                    result = getString(R.string.filter_type_not_one);
                }
                break;
            case 26:
                result = getString(R.string.filter_type_is);
                break;
            case 27:
                result = getString(R.string.filter_type_not);
                break;
            case 28:
                result = getString(R.string.filter_type_all_contain);
                break;
            case 29:
                result = getString(R.string.filter_type_all_contain);
                break;
            case 34:
                result = getString(R.string.filter_type_date_after_or_eq);
                break;
            case 36:
                result = getString(R.string.filter_type_date_before_or_eq);
                break;
            case 41:
                result = getString(R.string.filter_type_is_normal_user);
                break;
            case 42:
                result = getString(R.string.filter_type_is_portal_user);
                break;
            case 51:
                result = getString(R.string.filter_type_eq_radio);
                break;
            default:
                break;
        }
        return result;
    }

    public static String getString(int strId) {
        // Both overloads forward the resource id, and any format arguments, to ResUtil.
        return ResUtil.getStringRes(strId);
    }

    public static String getString(int strId, Object... formatArgs) {
        return ResUtil.getStringRes(strId, formatArgs);
    }

    public static String getRangeTypeFilterStr(int dateRange) {
        // Zero means no range is set and yields an empty string rather than a label.
        if (dateRange == 0) {
            return "";
        }
        // Starting from the today label means any nonzero code not listed below, such as 19 or 20,
        // also returns today.
        String str = getString(R.string.today);
        switch (dateRange) {
            case 1:
                str = getString(R.string.today);
                break;
            case 2:
                str = getString(R.string.yesterday);
                break;
            case 3:
                str = getString(R.string.tomorrow);
                break;
            case 4:
                str = getString(R.string.this_week);
                break;
            case 5:
                str = getString(R.string.last_week);
                break;
            case 6:
                str = getString(R.string.next_week);
                break;
            case 7:
                str = getString(R.string.this_month);
                break;
            case 8:
                str = getString(R.string.last_month);
                break;
            case 9:
                str = getString(R.string.next_month);
                break;
            case 10:
                str = getString(R.string.today_pre_days_work_filter);
                break;
            case 11:
                str = getString(R.string.today_later_days_work_filter);
                break;
            case 12:
                str = getString(R.string.this_quarter);
                break;
            case 13:
                str = getString(R.string.last_quarter);
                break;
            case 14:
                str = getString(R.string.next_quarter);
                break;
            case 15:
                str = getString(R.string.this_year);
                break;
            case 16:
                str = getString(R.string.last_year);
                break;
            case 17:
                str = getString(R.string.next_year);
                break;
            case 18:
                // Code 18 maps to custom_time; isFilterValuesEmpty treats a date item with range
                // 18 as empty until its value is filled.
                str = getString(R.string.custom_time);
                break;
            case 21:
                str = getString(R.string.last_seven_days);
                break;
            case 22:
                str = getString(R.string.last_fourteen_days);
                break;
            case 23:
                str = getString(R.string.last_thirty_days);
                break;
            case 31:
                str = getString(R.string.next_seven_days);
                break;
            case 32:
                str = getString(R.string.next_fourteen_days);
                break;
            case 33:
                str = getString(R.string.next_thirty_days);
                break;
        }
        return str;
    }

    public static int getFilterRuleTypeByType(int dataType, WorksheetTemplateControl templateControl) {
        // Groups a control data type into the rule type that clearFilterItemValues and
        // isFilterValuesEmpty switch on. Rule 1 and 3 items are checked through their values list,
        // rule 2 through value or min/max, rule 5 through dateRange or min/max, and rule 4 only
        // for data type 36. Example: type 16 gives 5, type 26 gives 3.
        switch (dataType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 29:
            case 32:
            case 33:
            case 35:
            case 50:
                return 1;
            case 6:
            case 8:
            case 25:
            case 31:
            case 37:
                return 2;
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
                return 3;
            case 14:
            case 21:
            case 36:
            case 40:
                return 4;
            case 15:
            case 16:
            case 17:
            case 18:
            case 46:
                return 5;
            case 38:
                // Type 38 is the only case that reads templateControl, so other types may pass
                // null; mEnumDefault 1 or 3 gives rule 2, anything else rule 5.
                switch (templateControl.mEnumDefault) {
                    case 1:
                    case 3:
                        return 2;
                    default:
                        return 5;
                }
        }
        // Unlisted types return 0, which matches no case in either caller's switch, so when
        // mRuleType is also 0 such items are neither reset nor judged empty.
        return 0;
    }

    public static void resetWorkSheetViewFilters(WorkSheetView view, ArrayList<WorksheetTemplateControl> list) {
        // Returns the view to an unfiltered state in place: fast filter items stay but lose their
        // entered values, each normal filter is deselected, and the custom list is emptied and
        // marked unselected. Each list is skipped when null.
        if (view.mFastFilterItems != null) {
            resetFastFilterItems(view.mFastFilterItems, list);
        }
        if (view.mNormalFilters != null) {
            for (WorkSheetFilterList normalFilter : view.mNormalFilters) {
                normalFilter.isSelected = false;
            }
        }
        if (view.mCustomFilterItems != null) {
            view.mCustomFilterItems.clear();
        }
        view.mIsCustomFilterSelected = false;
    }

    /**
     * 重置一次选择的筛选
     */

    public static void resetFastFilterItems(ArrayList<WorkSheetFilterItem> list, ArrayList<WorksheetTemplateControl> fixedControls) {
        // Clears each item in place; the list keeps its size and order.
        for (WorkSheetFilterItem workSheetFilterItem : list) {
            clearFilterItemValues(workSheetFilterItem, fixedControls);
        }
    }

    public static void clearFilterItemValues(WorkSheetFilterItem workSheetFilterItem, ArrayList<WorksheetTemplateControl> fixedControls) {
        // Without fixedControls the control stays null, so getFilterRuleTypeByType receives null
        // and the option-control and type-29 checks below are skipped.
        WorksheetTemplateControl control = null;
        if (fixedControls != null) {
            control = WorkSheetControlUtils.getControlById(fixedControls, workSheetFilterItem.controlId);
        }
        int filterRuleType = 0;
        // A rule type stored on the item takes precedence; only 0 falls back to deriving one from
        // its data type.
        if (workSheetFilterItem.mRuleType != 0) {
            filterRuleType = workSheetFilterItem.mRuleType;
        } else {
            filterRuleType = getFilterRuleTypeByType(workSheetFilterItem.getDateType(), control);
        }
        switch (filterRuleType) {
            // Rule 5 clears the value, both bounds and the range.
            case 5:
                workSheetFilterItem.value = "";
                workSheetFilterItem.minValue = "";
                workSheetFilterItem.maxValue = "";
                workSheetFilterItem.dateRange = 0;
                // The filter type returns to originFastFilterType when one was recorded, otherwise
                // the current choice is kept.
                workSheetFilterItem.filterType = (workSheetFilterItem.originFastFilterType != 0 ? workSheetFilterItem.originFastFilterType : workSheetFilterItem.filterType);
                break;
            case 3:
                workSheetFilterItem.values = new ArrayList<>();
                workSheetFilterItem.value = "";
                // An option control left on filter type 7 is switched to 2; with values now empty,
                // isFilterValuesEmpty reports the item as empty.
                if (workSheetFilterItem.filterType == 7 && control != null && control.isOptionControl()) {
                    workSheetFilterItem.filterType = 2;
                }
                break;
            case 1:
                // Filter types 7 and 8 are exempt here, as in isFilterValuesEmpty, so their value
                // and values stay untouched.
                if (workSheetFilterItem.filterType != 8 && workSheetFilterItem.filterType != 7) {
                    workSheetFilterItem.value = "";
                    workSheetFilterItem.values = new ArrayList<>();
                }
                // On a type-29 control filter type 7 becomes 24, which is no longer exempt, so the
                // now empty item counts as empty.
                if (workSheetFilterItem.filterType == 7 && control != null && control.getType() == 29) {
                    workSheetFilterItem.filterType = 24;
                }
                break;
            case 2:
                // Same 7 and 8 exemption as rule 1, but the min and max bounds are cleared as
                // well.
                if (workSheetFilterItem.filterType != 8 && workSheetFilterItem.filterType != 7) {
                    workSheetFilterItem.values = new ArrayList<>();
                    workSheetFilterItem.value = "";
                    workSheetFilterItem.minValue = "";
                    workSheetFilterItem.maxValue = "";
                }
                break;
            case 4:
                // Only data type 36 is reset, to filter type 0 with an empty value;
                // isFilterValuesEmpty then reports it empty because that type needs filter type 2
                // or 6.
                if (workSheetFilterItem.dataType == 36) {
                    workSheetFilterItem.filterType = 0;
                    workSheetFilterItem.value = "";
                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理成最终报文
     */

    public static ArrayList<WorkSheetFilterItem> handleWorkSheetFilterItems(ArrayList<WorkSheetFilterItem> filterItems, Gson gson, ArrayList<WorksheetTemplateControl> fixedControls) {
        // Builds a new list of converted items, and a null input gives an empty one; a missing
        // Gson is replaced by a default instance used to parse stored JSON values.
        if (gson == null) {
            gson = new Gson();
        }
        ArrayList<WorkSheetFilterItem> workSheetFilterItems = new ArrayList<>();
        if (filterItems != null) {
            for (WorkSheetFilterItem workSheetFilterItem : filterItems) {
                ArrayList<WorkSheetFilterItem> groupFilterItems = new ArrayList<>();
                // Group children are converted with isGroup true, so they skip the emptiness and
                // blank-id checks and every child is kept.
                if (workSheetFilterItem.mIsGroup && workSheetFilterItem.mGroupFilters != null) {
                    for (WorkSheetFilterItem child : workSheetFilterItem.mGroupFilters) {
                        WorkSheetFilterItem groupFilterItem = getWorkSheetFilterItem(gson, fixedControls, child, true);
                        if (groupFilterItem != null) {
                            groupFilterItems.add(groupFilterItem);
                        }
                    }
                }

                // A top-level item is converted with its own mIsGroup flag: a plain item that is
                // empty or has no controlId returns null and is skipped, while a group is always
                // kept.
                WorkSheetFilterItem workSheetFilterItem1 = getWorkSheetFilterItem(gson, fixedControls, workSheetFilterItem, workSheetFilterItem.mIsGroup);
                if (!workSheetFilterItem.mIsGroup && workSheetFilterItem1 == null) {
                    continue;
                }
                // This replaces the raw children that getWorkSheetFilterItem copied into
                // mGroupFilters with the converted ones, so it must run after that call.
                if (workSheetFilterItem.mIsGroup && workSheetFilterItem1 != null) {
                    workSheetFilterItem1.mGroupFilters = groupFilterItems;
                }
                workSheetFilterItems.add(workSheetFilterItem1);
            }
        }
        return workSheetFilterItems;
    }

    public static WorkSheetFilterItem getWorkSheetFilterItem(Gson gson, ArrayList<WorksheetTemplateControl> fixedControls, WorkSheetFilterItem child, boolean isGroup) {
        // For non-group items the emptiness check runs before the blank-controlId check; either
        // returns null, which handleWorkSheetFilterItems treats as a dropped condition.
        if (!isGroup && WorkSheetCustomFilterUtil.isFilterValuesEmpty(child, fixedControls)) {
            return null;
        }
        if (!isGroup && TextUtils.isEmpty(child.controlId)) {
            return null;
        }
        // Copies the condition fields into a new item; mRuleType and originFastFilterType are not
        // carried over, and mGroupFilters is copied as the same reference.
        WorkSheetFilterItem newChild = new WorkSheetFilterItem();
        newChild.controlId = child.controlId;
        newChild.dataType = child.dataType;
        newChild.minValue = child.minValue;
        newChild.maxValue = child.maxValue;
        newChild.isAsc = child.isAsc;
        // A null value becomes an empty string, so the output's value is never null.
        newChild.value = TextUtils.isEmpty(child.value) ? "" : child.value;
        newChild.filterType = child.filterType;
        newChild.spliceType = child.spliceType;
        newChild.dateRange = child.dateRange;
        newChild.dateRangeType = child.dateRangeType;
        newChild.mIsGroup = child.mIsGroup;
        newChild.mGroupFilters = child.mGroupFilters;

        // Type 30 again defers to the source control type, as in getTextByFilterType.
        int type = child.dataType;
        if (child.dataType == 30) {
            type = child.sourceControlType;
        }

        // For types 26, 27, 48, 19, 23 and 24 each stored value is a JSON member object and only
        // its contactId is kept; these loops need child.values to be non-null.
        if (type == 26) {
            newChild.values = new ArrayList<>();
            for (String info : child.values) {
                WorkSheetFilterMember member = gson.fromJson(info, WorkSheetFilterMember.class);
                newChild.values.add(member.contactId);
            }
        } else if (type == 27) {
            newChild.values = new ArrayList<>();
            for (String info : child.values) {
                WorkSheetFilterMember member = gson.fromJson(info, WorkSheetFilterMember.class);
                newChild.values.add(member.contactId);
            }
        } else if (type == 48) {
            newChild.values = new ArrayList<>();
            for (String info : child.values) {
                WorkSheetFilterMember member = gson.fromJson(info, WorkSheetFilterMember.class);
                newChild.values.add(member.contactId);
            }
        } else if (type == 19 || type == 23 || type == 24) {
            newChild.values = new ArrayList<>();
            for (String info : child.values) {
                WorkSheetFilterMember member = gson.fromJson(info, WorkSheetFilterMember.class);
                newChild.values.add(member.contactId);
            }
        } else if (type == 29 || type == 35) {
            newChild.values = new ArrayList<>();
            for (String info : child.values) {
                // Types 29 and 35 may mix JSON objects and plain ids: a value containing a brace
                // is parsed and reduced to its mRowId, any other value is kept as is.
                if (info.contains("{")) {
                    RelevanceRowFilterBean relevanceRowFilterBean = gson.fromJson(info, RelevanceRowFilterBean.class);
                    newChild.values.add(relevanceRowFilterBean.mRowId);
                } else {
                    newChild.values.add(info);
                }
            }
        } else {
            // Other types share the original values list rather than copying it.
            newChild.values = child.values;
        }
        return newChild;
    }

    public static boolean checkIsSystemFiled(String controlId) {
        return WorkSheetControlSystemIdUtils.isSystemControl(controlId);
    }

    public static boolean isFilterValuesEmpty(WorkSheetFilterItem workSheetFilterItem, ArrayList<WorksheetTemplateControl> fixedControls) {
        boolean isEmpty = false;
        // Works on a shallow clone of fixedControls, so addSystemControls extends only the copy
        // and the caller's list is left unchanged.
        ArrayList<WorksheetTemplateControl> tempControls = (ArrayList<WorksheetTemplateControl>) fixedControls.clone();
        WorkSheetControlUtils.addSystemControls(tempControls);
        WorksheetTemplateControl control = null;
        if (tempControls != null) {
            control = WorkSheetControlUtils.getControlById(tempControls, workSheetFilterItem.controlId);
        }
        // An id that matches no control, system ones included, and is not a system field counts as
        // empty, so handleWorkSheetFilterItems drops conditions on unknown controls.
        if (control == null) {
            if (!WorkSheetCustomFilterUtil.checkIsSystemFiled(workSheetFilterItem.controlId)) {
                return true;
            }
        }
        // Same precedence as in clearFilterItemValues: a stored mRuleType wins over the derived
        // one.
        int filterRuleType = 0;
        if (workSheetFilterItem.mRuleType != 0) {
            filterRuleType = workSheetFilterItem.mRuleType;
        } else {
            filterRuleType = getFilterRuleTypeByType(workSheetFilterItem.getDateType(), control);
        }

        switch (filterRuleType) {
            case 5:
                // A date item with filter type 0 is empty; filter types 7 and 8 are never empty.
                if (workSheetFilterItem.filterType == 0) {
                    isEmpty = true;
                } else {
                    if (workSheetFilterItem.filterType != 8 && workSheetFilterItem.filterType != 7) {
                        // Filter types 17 and 18 need a dateRange, and range 18 also needs value:
                        // filterType 17 with dateRange 18 and an empty value is empty, while
                        // dateRange 2 alone is enough.
                        if (workSheetFilterItem.filterType == 17 || workSheetFilterItem.filterType == 18) {
                            if (workSheetFilterItem.dateRange == 0) {
                                isEmpty = true;
                            } else if (workSheetFilterItem.dateRange == 18 && TextUtils.isEmpty(workSheetFilterItem.value)) {
                                isEmpty = true;
                            }
                        } else if (workSheetFilterItem.filterType == 11 || workSheetFilterItem.filterType == 12 ||
                                workSheetFilterItem.filterType == 31 || workSheetFilterItem.filterType == 32) {
                            // Filter types 11, 12, 31 and 32 need both bounds; one missing bound
                            // makes the whole item empty.
                            if (TextUtils.isEmpty(workSheetFilterItem.minValue) || TextUtils.isEmpty(workSheetFilterItem.maxValue)) {
                                isEmpty = true;
                            }
                        } else if (workSheetFilterItem.filterType == 13 || workSheetFilterItem.filterType == 15 ||
                                workSheetFilterItem.filterType == 33 || workSheetFilterItem.filterType == 35) {
                            // Filter types 13, 15, 33 and 35 need only a dateRange; any other date
                            // filter type passes.
                            if (workSheetFilterItem.dateRange == 0) {
                                isEmpty = true;
                            }
                        }
                    }
                }
                break;
            case 3:
                // List items are empty when no value is chosen, except for filter types 7, 8, 41
                // and 42, which stand without values.
                if (workSheetFilterItem.filterType != 8 && workSheetFilterItem.filterType != 7
                        && workSheetFilterItem.filterType != 41 && workSheetFilterItem.filterType != 42) {
                    if (workSheetFilterItem.values == null || workSheetFilterItem.values.isEmpty()) {
                        isEmpty = true;
                    }
                }
                break;
            case 4:
                // Data type 36 returns directly: only filter types 2 and 6 count as filled, so the
                // type 0 left by clearFilterItemValues counts as empty. Other rule-4 types are
                // never empty.
                if (workSheetFilterItem.dataType == 36) {
                    return (workSheetFilterItem.filterType == 2 || workSheetFilterItem.filterType == 6) ? false : true;
                }
                break;
            case 1:
                // Same check as rule 3, without the 41 and 42 exemption.
                if (workSheetFilterItem.filterType != 8 && workSheetFilterItem.filterType != 7) {
                    if (workSheetFilterItem.values == null || workSheetFilterItem.values.isEmpty()) {
                        isEmpty = true;
                    }
                }
                break;
            case 2:
                if (workSheetFilterItem.filterType != 8 && workSheetFilterItem.filterType != 7) {
                    // Here strings are trimmed, so values made only of spaces count as missing; 11
                    // and 12 need both bounds, and every other filter type needs value.
                    if (workSheetFilterItem.filterType == 11 || workSheetFilterItem.filterType == 12) {
                        if (workSheetFilterItem.minValue == null || TextUtils.isEmpty(workSheetFilterItem.minValue.trim()) ||
                                workSheetFilterItem.maxValue == null || TextUtils.isEmpty(workSheetFilterItem.maxValue.trim())) {
                            isEmpty = true;
                        }
                    } else if (workSheetFilterItem.value == null || TextUtils.isEmpty(workSheetFilterItem.value.trim())) {
                        isEmpty = true;
                    }
                }
                break;
            // Rule type 0 or any unlisted code leaves the item non-empty.
            default:
                break;
        }
        return isEmpty;
    }

    public static void addDefaultControl(ArrayList<WorksheetTemplateControl> filterWorkSheetControls) {
        // Appends four controls in this order: ownerid and caid with type 26, then ctime and utime
        // with type 16, each named from a string resource. getFilterRuleTypeByType places the
        // first two in rule 3 and the last two in rule 5.
        WorksheetTemplateControl workSheetControl = new WorksheetTemplateControl();
        workSheetControl.mControlId = "ownerid";
        workSheetControl.mType = 26;
        workSheetControl.mControlName = getString(R.string.owner);

        WorksheetTemplateControl workSheetControl2 = new WorksheetTemplateControl();
        workSheetControl2.mControlId = "caid";
        workSheetControl2.mType = 26;
        workSheetControl2.mControlName = getString(R.string.founder);

        WorksheetTemplateControl workSheetControl3 = new WorksheetTemplateControl();
        workSheetControl3.mControlId = "ctime";
        workSheetControl3.mType = 16;
        workSheetControl3.mControlName = getString(R.string.create_time);

        WorksheetTemplateControl workSheetControl4 = new WorksheetTemplateControl();
        workSheetControl4.mControlId = "utime";
        workSheetControl4.mType = 16;
        workSheetControl4.mControlName = getString(R.string.last_update_time);

        filterWorkSheetControls.add(workSheetControl);
        filterWorkSheetControls.add(workSheetControl2);
        filterWorkSheetControls.add(workSheetControl3);
        filterWorkSheetControls.add(workSheetControl4);
    }

    /**
     * 这里只判断是否是我的筛选是否选中
     */
    public static boolean parseIsMy(WorkSheetView workSheetView) {
        // Only the first normal filter with id own decides the result; with no such entry, no view
        // or no list, the answer is false.
        if (workSheetView != null && workSheetView.mNormalFilters != null) {
            for (WorkSheetFilterList workSheetFilterList : workSheetView.mNormalFilters) {
                if (workSheetFilterList.filterId.equals("own")) {
                    return workSheetFilterList.isSelected;
                }
            }
        }
        return false;
    }

    public static String parseNormFilterSelected(WorkSheetView workSheetView) {
        if (workSheetView != null && workSheetView.mNormalFilters != null) {
            // Returns the id of the first selected normal filter other than own, or an empty
            // string when none is selected.
            for (WorkSheetFilterList workSheetFilterList : workSheetView.mNormalFilters) {
                if (!workSheetFilterList.filterId.equals("own")) {
                    if (workSheetFilterList.isSelected) {
                        return workSheetFilterList.filterId;
                    }
                }
            }
        }
        return "";
    }

    public static ArrayList<WorkSheetFilterItem> parseCustomFilterItems(WorkSheetView workSheetView) {
        // When custom filtering is selected this returns the view's own list, not a copy;
        // otherwise it returns a new empty list.
        if (workSheetView != null && workSheetView.mIsCustomFilterSelected) {
            return workSheetView.mCustomFilterItems;
        }
        return new ArrayList<>();
    }
}
