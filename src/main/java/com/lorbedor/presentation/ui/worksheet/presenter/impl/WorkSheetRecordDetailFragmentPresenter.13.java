/*
 * Decides whether spliced filter items in a sub-row form should be hidden, and reruns dependent
 * calculations when a sub-row control value changes. isAllHide walks the spliced filter list from
 * one position in one direction, asking isFilterItemNeedHide about each neighbour, and stops at
 * the list ends or at a spliceType 2 boundary. onSunRowValueUpdated recalculates in a fixed order:
 * data-source formulas, function defaults, type 38 controls, then the edit-time formula pass and
 * text stitching.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import java.util.ArrayList;
import java.util.List;

public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {

    /**
     * Returns true when every item from pos to the group edge in the given direction needs hiding.
     * Example: three filters, pos 1, isNext true, item 1 not spliceType 2: item 2 is tested, and
     * if it needs hiding the recursion at pos 2 reaches the last index and returns true.
     */
    private boolean isAllHide(WorkSheetControlRule item, SunRowData sunRowData, int pos, ArrayList<WorkSheetFilterItem> mSpliceFilters, boolean isNext, ArrayList<WorksheetTemplateControl> controls) {
        if (pos == 0 && !isNext) { //第一个，同时是往前走
            return true;
        }
        if (isNext && pos == mSpliceFilters.size() - 1) { //最后一个同时是往后走
            return true;
        }
        // The spliceType on item i governs the link between i and i+1, so moving backward reads
        // pos - 1 while moving forward reads pos.
        if (!isNext && mSpliceFilters.get(pos - 1).spliceType == 2) { //方向前 && 上一个spliceType = 2
            return true;
        }
        if (isNext && mSpliceFilters.get(pos).spliceType == 2) { //方向后 && 当前spliceType = 2
            return true;
        }
        //判断相邻方向的item是否也需要隐藏，是则继续向该方向判断
        int nextPos = isNext ? pos + 1 : pos - 1;
        // Neighbours are always tested with isSpliceFilter true, so the permission checks always
        // apply to them.
        boolean isNeedHide = isFilterItemNeedHide(item, sunRowData, mSpliceFilters.get(nextPos), true, controls);
        if (isNeedHide) {
            return isAllHide(item, sunRowData, nextPos, mSpliceFilters, isNext, controls);
        } else {
            return false;
        }
    }

    /**
     * True only when isSpliceFilter is set, the control is absent, rule-hidden, not viewable or,
     * on add, not addable, and no default source points to a visible, viewable, addable control;
     * with isSpliceFilter false it always returns false.
     */
    private boolean isFilterItemNeedHide(WorkSheetControlRule item, SunRowData sunRowData, WorkSheetFilterItem filteritem, boolean isSpliceFilter, ArrayList<WorksheetTemplateControl> mControls) {

        WorksheetTemplateControl control = getControlByRuleAndId(item, filteritem.controlId, sunRowData, mControls);
        boolean noEdit = false;
        if (isSpliceFilter) {
            if (control == null || control.ruleHide || !control.filedPermissionView || (((IWorkSheetRecordDetailFragmentView) mView).isAddRecord() && !control.filedPermissionAdd)) {
                //如果控件不存在或已隐藏或不可见或不可编辑
                if (filteritem.mDefSources != null) {
                    noEdit = true;
                    for (DefSource defSource : filteritem.mDefSources) {
                        // One usable source control clears noEdit, and no later source sets it
                        // back to true.
                        if (!TextUtils.isEmpty(defSource.cid)) {//可能配置了指定值
                            WorksheetTemplateControl defControl = getControlByRuleAndId(item, defSource.cid, sunRowData, mControls);
                            if (defControl != null
                                    && !defControl.ruleHide
                                    && defControl.filedPermissionView
                                    && defControl.filedPermissionAdd) {
                                noEdit = false;
                            }
                        }
                    }
                } else {
                    noEdit = true;
                }
            }
        }
        return noEdit;
    }

    private void onSunControlValueOtherFiledChange(WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> controls) {
        //关联记录后，根据第一个关联记录，获取对应字段值和汇总
        if (control == null || control.getType() != 29) {
            return;
        }

        ArrayList<WorkSheetRelevanceRowData> relevanceItems = new ArrayList<>();
        JsonParser jsonParser = new JsonParser();
        Gson gson = new Gson();
        try {
            // On a parse error the list keeps its empty initial value, and Gson returns null for a
            // null or empty value, so both cases take the empty-string branch.
            relevanceItems = gson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
            }.getType());
        } catch (Exception e) {
            com.dalteza.assist.L.e(e);
        }
        if (relevanceItems != null && relevanceItems.size() > 0) {
            // Only the first related record's sourcevalue drives the backfill.
            handleAddRelevanceRowFiledAndSummry(relevanceItems.get(0).sourcevalue, control, controls);  //获取关联记录回填字段信息
        } else {
            handleAddRelevanceRowFiledAndSummry("", control, controls);
        }


    }

    @Override
    public void onSunRowValueUpdated(WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> mControls) {

        if (control == null) {
            return;
        }

        // mDataSource is matched by substring, and one formula recomputation covers all
        // dependents, hence the break.
        for (WorksheetTemplateControl tempControl : mControls) {  //有控件的dataSource依赖当前控件时，重新计算公式
            if (!TextUtils.isEmpty(tempControl.mDataSource) && tempControl.mDataSource.contains(control.mControlId)) {
                getFormulaControlValue(mControls, control, null, false);
                break;
            }
        }

        // Every control whose defaultfunc mentions this control is recomputed; there is no break
        // here.
        for (WorksheetTemplateControl tempControl : mControls) { //重新计算使用当前控件的函数默认值
            if (tempControl.hasFunDefaultValue()) {
                if (tempControl.mWorkSheetRowAdvanceSetting.defaultfunc.contains(control.mControlId)) {
                    getSunRowControlFuncDefault(tempControl, mControls);
                }
            }
        }

        // The loop stops at the first type 38 control that references this one, even when its
        // mEnumDefault is not 2.
        for (WorksheetTemplateControl tempControl : mControls) {   //类型38且来源包含当前控件的控件
            if (tempControl.mType == 38 && tempControl.mSourceContrilId.contains(control.mControlId)) {
                if (tempControl.mEnumDefault == 2) {
                    formulaOneDate(mControls, tempControl, false, false);
                }
                break;
            }
        }
        //值编辑时，进行formulate计算
        formaluteControlValueWhenEdited(control, null, null, null, mControls, true);
        //处理文本拼接
        checkSunControlsTextStitching(control, mControls);

    }
}
