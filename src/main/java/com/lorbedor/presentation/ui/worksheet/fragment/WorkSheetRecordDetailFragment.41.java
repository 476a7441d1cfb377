/*
 * Runs the detail and edit form of one worksheet row. It holds the row's controls, answers
 * presenter callbacks by writing new values into mControls and then refreshing mAdapter, and
 * tracks the row's comment count from EventBus events. Control rules are tested through
 * isControlRuleFilterMatch and isMatch. Each filter's control is found on the main form or on a
 * sub-row by getControlByRuleAndId. Under group filtering, filters on hidden controls are dropped,
 * with isFilterItemNeedHide and isAllHide deciding which. Each remaining filter becomes a boolean
 * joined by "&&" or "||". The callbacks that refresh the list expect mAdapter to be set.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.FormulaIdValue;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivityBundler;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkRecordCommentCount;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {
    TextView mTvCommentNum;
    RecyclerView mRecyclerViewCreate;
    LinearLayout mLlCreateBottom;
    /**
     * When set, this bar replaces the bound bottom bar in overrideOutCreateBottom.
     */
    private LinearLayout mOutCreateBottom;
    TextView mTvCreateWorksheetRow;
    TextView mTvCreateWorksheetRowThenNext;
    DrawableBoundsTextView mTvSaveDraft;

    private WorkSheetRecordDetailControlAdapter mAdapter;
    /**
     * Only when true does a toolbar text click scroll the form back to the top.
     */
    private boolean mIsEditRow;
    private boolean mIsFromWorkFlow;
    /**
     * A row opened from the bin gets no permission in the adapter; see setIsFromWorkflow.
     */
    private boolean mIsFromBin;
    String mWorkSheetId;
    //　更新行
    String mRowId;
    /**
     * Paired with mRowId to decide whether a comment-count event belongs to this screen.
     */
    Class mClass;

    WorkSheetDetail mWorkSheetDetail;
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Controls waiting to be updated; hasUpdateRow reports true as soon as one is present.
     */
    private ArrayList<WorksheetTemplateControl> mUpdateControls = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Index into mControls that updateTitleSuccess writes to. It stays -1 until set, and get(-1)
     * would throw, so it must be set before that callback arrives.
     */
    private int mUpdateControlPos = -1;
    /**
     * A single static Gson shared by every instance, used to read and write relevance-row JSON
     * values.
     */
    private static Gson mGson = new Gson();
    private int mTopicCount;
    /**
     * Searched in order by getControlRuleByID; the first rule with a matching id wins.
     */
    private List<WorkSheetControlRule> mWorkSheetControlRules = new ArrayList<>();

    /**
     * Type 34 looks the id up in the header control's relationControls. Type 52 resolves it
     * through the rule, on the sub-row or the main form. Any other type returns null.
     */
    private WorksheetTemplateControl getChildeControl(WorkSheetControlRule workSheetControlRule, SunRowData childRowDataControl, WorksheetTemplateControl handerControl, String childCid) {
        WorksheetTemplateControl childControl = null;
        if (handerControl.getType() == 34) {
            childControl = WorkSheetControlUtils.getControlById(handerControl.relationControls, childCid);
        } else if (handerControl.getType() == 52) {
            childControl = getControlByRuleAndId(workSheetControlRule, childCid, childRowDataControl);
        }
        return childControl;
    }

    /**
     * Clears ruleErrMsg only on controls that carry this rule id and show exactly this message, so
     * a message set by another rule stays. A null message throws inside the try and is only
     * printed, so nothing is cleared.
     */
    private void clearRuleErrMsgByRuleId(String errRuleId, String message) {
        try {
            if (getControlsAndRuleHideControls() != null)
                for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
                    if (control.mRuleIds != null) {
                        if (control.mRuleIds.contains(errRuleId) && message.equals(control.ruleErrMsg)) {
                            control.ruleErrMsg = "";
                        }
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search by mRuleId that returns null for an empty list or no match. A rule with a null
     * id throws inside the try, which ends the search with null.
     */
    private WorkSheetControlRule getControlRuleByID(String ruleId) {
        try {
            if (mWorkSheetControlRules != null && mWorkSheetControlRules.size() > 0) {
                for (WorkSheetControlRule rule : mWorkSheetControlRules) {
                    if (rule.mRuleId.equals(ruleId)) {
                        return rule;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The first filter's mIsGroup picks the mode. In flat mode the isMatch result is used, and a
     * null result (no filter evaluated) counts as false. In group mode each group with non-empty
     * mGroupFilters is evaluated. A group that returns null is dropped together with its splice,
     * so results and splices stay paired. Empty or null mFilters yields false.
     */
    private boolean isControlRuleFilterMatch(WorkSheetControlRule workSheetControlRule, SunRowData childRowDataControl, boolean groupFilter) {
        boolean isControlRuleMatch = false;
        if (workSheetControlRule.mFilters != null) {
            if (workSheetControlRule.mFilters.size() > 0 && !workSheetControlRule.mFilters.get(0).mIsGroup) {
                Boolean formulaResult = isMatch(workSheetControlRule.mFilters, childRowDataControl, groupFilter, workSheetControlRule);
                if (formulaResult != null) {
                    isControlRuleMatch = formulaResult;
                }
            } else if (workSheetControlRule.mFilters.size() > 0 && workSheetControlRule.mFilters.get(0).mIsGroup) {
                //分组筛选
                ArrayList<Boolean> childFormulaResult = new ArrayList<>();
                ArrayList<String> childSplices = new ArrayList<>();
                for (WorkSheetFilterItem filterItem : workSheetControlRule.mFilters) {
                    if (filterItem.mGroupFilters != null && filterItem.mGroupFilters.size() > 0) {
                        Boolean childResult = isMatch(filterItem.mGroupFilters, childRowDataControl, groupFilter, workSheetControlRule);
                        if (childResult != null) {
                            childFormulaResult.add(childResult);
                            // A group's spliceType of 1 joins it with "&&"; any other value joins
                            // it with "||".
                            if (filterItem.spliceType == 1) {//且
                                childSplices.add("&&");
                            } else {
                                childSplices.add("||");
                            }
                        }
                    }
                }
                isControlRuleMatch = WorkSheetControlUtils.getFormulateBoolean(childFormulaResult, childSplices, workSheetControlRule != null ? (workSheetControlRule.mName + " 分组计算") : "");
            }
        }
        return isControlRuleMatch;
    }

    /**
     * For each filter: find its neighbours, resolve its control, decide whether to skip it, fill
     * dynamic comparison values, test it with the matcher for its rule type, then record the
     * result with its splice. Returns null when every filter was skipped, so callers can treat the
     * set as having no condition.
     */
    private Boolean isMatch(ArrayList<WorkSheetFilterItem> filters, SunRowData childRowDataControl, boolean groupFilter, WorkSheetControlRule workSheetControlRule) {
        final ArrayList<Boolean> defaultFormulaResult = new ArrayList<>();
        final ArrayList<String> defaultSplices = new ArrayList<>();
        for (WorkSheetFilterItem filter : filters) {
            // indexOf returns the first equal item's position, so equal duplicate items share the
            // earlier index.
            int filterIndex = filters.indexOf(filter);
            WorkSheetFilterItem preFilter = null;
            // preFilter is looked up only from the third filter onward; at positions 0 and 1 it
            // stays null.
            if (filterIndex > 1) {
                try {
                    preFilter = filters.get(filterIndex - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            WorkSheetFilterItem nextFilter = null;
            try {
                if (filterIndex < filters.size() - 1) {
                    nextFilter = filters.get(filterIndex + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            int splice = filter.spliceType;
            WorksheetTemplateControl childControl = getControlByRuleAndId(workSheetControlRule, filter.controlId, childRowDataControl);
            // With group filtering, an unresolved control skips the filter at once. Without it,
            // the filter passes this test but is still skipped at the null check below.
            if (childControl != null || !groupFilter) {
                // A control that is rule-hidden, lacks view permission, or lacks add permission on
                // a new record marks the filter as needing hiding, unless a visible source control
                // rescues it.
                if (groupFilter && (childControl == null || childControl.ruleHide || !childControl.filedPermissionView || isAddRecord() && !childControl.filedPermissionAdd)) {
                    boolean needHide = isFilterItemNeedHide(workSheetControlRule, childRowDataControl, filter, groupFilter);
                    filter.needHide = needHide;
                    if (needHide) {
                        // A hidden OR filter is dropped when preFilter is null or is also OR.
                        // Behind an AND it is dropped only if the chain before it is all hidden.
                        // If it is not dropped, it is still evaluated with its control's current
                        // value.
                        if (filter.spliceType == 2) {//或
                            if (preFilter != null && preFilter.spliceType != 2) {//前面是且
                                if (isAllHide(workSheetControlRule, childRowDataControl, filters.indexOf(filter), filters, false)) {
                                    //全部隐藏
                                    continue;
                                }
                            } else {
                                continue;
                            }
                        } else {//且
                            // A hidden AND filter is dropped only when both directions are all
                            // hidden. For example, in [X and, Y and, Z] with Y hidden, Y goes only
                            // if X and Z are hidden too.
                            boolean preAllHide = isAllHide(workSheetControlRule, childRowDataControl, filters.indexOf(filter), filters, false);
                            boolean nextAllHide = isAllHide(workSheetControlRule, childRowDataControl, filters.indexOf(filter), filters, true);
                            if (preAllHide && nextAllHide) {
                                //全部隐藏
                                continue;
                            }
                        }
                    }
                }
                if (childControl == null) {
                    continue;
                }
            } else {
                continue;
            }
            // An empty or null value becomes "", so the matchers and the value copy below never
            // get null.
            if (childControl != null && TextUtils.isEmpty(childControl.value)) {
                childControl.value = "";
            }
            String value = childControl != null ? childControl.value : "";
            // 这部分应该根据 childControl 返回
            int rule = childControl != null ? childControl.getFilterRuleTypeByType() : 0;

            WorksheetTemplateControl srcControl = null;
            // Each DefSource with a cid overwrites filter.value and filter.values, so the last
            // usable source wins. The filter object itself is changed, so these values stay on the
            // rule's filters between evaluations.
            if (filter.mDefSources != null) {
                for (DefSource src : filter.mDefSources) {
                    if (!TextUtils.isEmpty(src.cid)) {
                        srcControl = getControlByRuleAndId(workSheetControlRule, src.cid, childRowDataControl);
                        if ("currenttime".equals(src.cid)) {// 当前时间
                            List<Calendar> values = new ArrayList<>();
                            Calendar today = Calendar.getInstance();
                            String dateStr1 = "";
                            // The current time is formatted by control type: 16 gets date and
                            // time, 15 gets date only, and 46 gets time only. Other types get "".
                            if (childControl.getType() == 16) {
                                dateStr1 = DateUtil.getStr(today.getTime(), "yyyy-MM-dd HH:mm:ss");
                            } else if (childControl.getType() == 15) {
                                dateStr1 = DateUtil.getStr(today.getTime(), "yyyy-MM-dd");
                            } else if (childControl.getType() == 46) {
                                dateStr1 = DateUtil.getStr(today.getTime(), "HH:mm:ss");
                            }
                            filter.value = dateStr1;
                            filter.dateRange = 18;
                            filter.values = new ArrayList<>();
                            filter.values.add(dateStr1 != null ? dateStr1 : "");
                        } else if (srcControl != null) {
                            String srcValue = srcControl.value;
                            // For rule 5, which goes to the date matcher, a type-15 source value
                            // of ten or more characters keeps its first ten and gets " 00:00"
                            // appended.
                            if (rule == 5) {
                                if (srcControl.getType() == 15) {
                                    if (srcValue.length() >= 10) {
                                        srcValue = srcValue.substring(0, 10) + " 00:00";// 补齐格式
                                    }
                                }
                                filter.dateRange = 18;
                            }
                            filter.value = srcValue;
                            filter.values = new ArrayList<>();
                            filter.values.add(srcValue != null ? srcValue : "");
                        }
                    }
                }
            }

            boolean formulaResult = false;
            // Rule 3 also passes the current company and sub-users. Rules 6, 7 and 8 share the
            // relevance-row matcher.
            switch (rule) {
                case 1:
                    formulaResult = WorkSheetControlUtils.checkTextTypeFilterMatch(filter, value, false);
                    break;
                case 2:
                    formulaResult = WorkSheetControlUtils.checkNumberTypeFilterMatch(filter, value);
                    break;
                case 3:
                    formulaResult = WorkSheetControlUtils.checkOptionTypeFilterMatch(filter, childControl, false, getCurrentCompany(), getSubUsers());
                    break;
                case 4:
                    formulaResult = WorkSheetControlUtils.checkCheckBoxBooleanTypeFilterMatch(filter, childControl);
                    break;
                case 5:
                    formulaResult = WorkSheetControlUtils.newCheckDateTypeFilterMatch(filter, childControl, srcControl);
                    break;
                case 6:
                case 7:
                case 8:
                    formulaResult = WorkSheetControlUtils.checkRelevanceRowTypeFilterMatch(filter, childControl, false);
                    break;
            }
            defaultFormulaResult.add(formulaResult);
            // A filter's spliceType of 1 adds "&&" and any other value adds "||". Result and
            // splice are added together, so the two lists stay the same length.
            if (filter.spliceType == 1) {//且
                defaultSplices.add("&&");
            } else {
                defaultSplices.add("||");
            }
        }
        if (defaultFormulaResult.isEmpty()) {//筛选都为空时
            return null;
        }
        return WorkSheetControlUtils.getFormulateBoolean(defaultFormulaResult, defaultSplices, workSheetControlRule != null ? workSheetControlRule.mName : "");
    }

    /**
     * Walks from index toward one end, backward or forward, and reports whether every AND-joined
     * neighbour is hidden. The walk stops at the list edge or at an OR join, both of which count
     * as all hidden. A neighbour that does not need hiding returns false. spliceType of item i
     * joins it to item i+1, so the backward step reads index-1 and the forward step reads index.
     */
    private boolean isAllHide(WorkSheetControlRule workSheetControlRule, SunRowData sunRow, int index, ArrayList<WorkSheetFilterItem> filters, boolean isNext) {
        boolean isAllHide = false;
        if (index == 0 && !isNext) {
            isAllHide = true;
        } else if (isNext && index == filters.size() - 1) {
            isAllHide = true;
        } else {
            if (!isNext && filters.get(index - 1).spliceType == 2) {//或
                //全部隐藏
                isAllHide = true;
            } else if (isNext && filters.get(index).spliceType == 2) {//或
                //全部隐藏
                isAllHide = true;
            } else {
                int filterIndex = isNext ? index + 1 : index - 1;
                boolean needHide = isFilterItemNeedHide(workSheetControlRule, sunRow, filters.get(filterIndex), true);
                if (needHide) {
                    isAllHide = isAllHide(workSheetControlRule, sunRow, filterIndex, filters, isNext);
                }
            }
        }
        return isAllHide;
    }

    /**
     * Only under group filtering can this return true. A source control rescues the filter only if
     * it is not rule-hidden and has both view and add permission. The add permission is required
     * even when the row is not new.
     */
    private boolean isFilterItemNeedHide(WorkSheetControlRule workSheetControlRule, SunRowData sunRow, WorkSheetFilterItem item, boolean groupFilter) {
        WorksheetTemplateControl childControl = getControlByRuleAndId(workSheetControlRule, item.controlId, sunRow);
        boolean needHide = false;
        if (groupFilter && (childControl == null || childControl.ruleHide || !childControl.filedPermissionView || isAddRecord() && !childControl.filedPermissionAdd)) {
            needHide = true;
            if (item.mDefSources != null) {
                for (DefSource src : item.mDefSources) {
                    if (!TextUtils.isEmpty(src.cid)) {
                        final WorksheetTemplateControl scrControl = getControlByRuleAndId(workSheetControlRule, src.cid, sunRow);
                        if (scrControl != null && !scrControl.ruleHide && scrControl.filedPermissionView && scrControl.filedPermissionAdd) {
                            needHide = false;
                        }
                    }
                }
            }
        }
        return needHide;
    }

    /**
     * A rule without sunRowControl looks the id up on the main form; otherwise it searches the
     * given sub-row's controls, so sunRow must then be non-null.
     */
    private WorksheetTemplateControl getControlByRuleAndId(WorkSheetControlRule workSheetControlRule, String cid, SunRowData sunRow) {
        WorksheetTemplateControl control = null;
        if (workSheetControlRule.sunRowControl == null) {
            control = getControlById(cid);
        } else {
            control = WorkSheetControlUtils.getControlById(sunRow.mControls, cid);
        }
        return control;
    }

    /**
     * Shorthand that passes true for the two flags and null and false for the rest.
     */
    private void checkControlsTextStitching(WorksheetTemplateControl control) {
        checkControlsTextStitching(control, true, true, null, false);
    }

    /**
     * Same shorthand as above, but the caller chooses the second flag.
     */
    private void checkControlsTextStitching(WorksheetTemplateControl control, boolean isForce) {
        checkControlsTextStitching(control, true, isForce, null, false);
    }

    /**
     * Compares every control with every returned value, so if ids repeat the last value wins. Each
     * match reruns text stitching, and the list is refreshed once at the end.
     */
    @Override
    public void updateFormulaValue(ArrayList<FormulaIdValue> formulaIdValues) {
        for (WorksheetTemplateControl control : mControls) {
            for (FormulaIdValue formulaIdValue : formulaIdValues) {
                if (control.mControlId.equals(formulaIdValue.mId)) {
                    control.value = formulaIdValue.mValue;
                    checkControlsTextStitching(control);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The event's count replaces the local one rather than adding to it.
     */
    @Subscribe
    public void onEventWorkRecordCommentCount(EventWorkRecordCommentCount count) {
        if (!count.check(mClass, mRowId)) {
            return;
        }
        mTopicCount = count.count;
        refreshCount();
    }

    /**
     * New records show no count. mTvCommentNum must already be bound.
     */
    private void refreshCount() {
        if (isAddRecord()) {
            return;
        }
        if (mTopicCount == 0) {
            mTvCommentNum.setText("0");
        } else {
            mTvCommentNum.setText(String.valueOf(mTopicCount));
        }
    }

    /**
     * Returns early when the event's check accepts this class with the key worksheetId|rowId.
     * Otherwise only sourceType 8 events that carry discussion data add one to the count.
     */
    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mWorkSheetId + "|" + mRowId)) {
            return;
        }
        if (event.sourceType == 8 && event.mDiscussionVMS != null) {
            mTopicCount++;
            refreshCount();
        }
    }

    @Override
    public void onToolBarTextClick() {
        if (mIsEditRow) {
            mRecyclerViewCreate.smoothScrollToPosition(0);
        }
    }

    /**
     * Writes the new title into the control at mUpdateControlPos, then refreshes the list and the
     * row title, in that order.
     */
    @Override
    public void updateTitleSuccess(String title) {
        mControls.get(mUpdateControlPos).value = title;
        mAdapter.notifyDataSetChanged();
        refreshRowTitle();
    }

    /**
     * The entity name falls back to the generic row string when the detail or its name is missing.
     * The error screen is started before this view finishes.
     */
    @Override
    public void intoErrorActivity(int errorState) {
        WorkSheetRowErrorActivityBundler.Builder builder = Bundler.workSheetRowErrorActivity(errorState);
        builder.mEntityName((mWorkSheetDetail != null && !TextUtils.isEmpty(mWorkSheetDetail.mEntityname)) ? mWorkSheetDetail.mEntityname : getString(R.string.work_sheet_row))
                .start(getActivity());
        finishView();
    }

    /**
     * Two passes. Main-form controls match a row's "rowid" exactly against sid. Relevance controls
     * match when sourcevalue contains the row's "_id". Only the first min(list size,
     * rowIds.length) ids are used. Only the fromJson step is wrapped, so a malformed rowIds entry
     * throws out of the method.
     */
    @Override
    public void renderRowsIdsValue(String[] rowIds, ArrayList<WorksheetTemplateControl> relevanceControls, String controlId, boolean isAdd) {
        for (WorksheetTemplateControl worksheetTemplateControl : mControls) {
            if (worksheetTemplateControl.mControlId.equals(controlId)) {
                String value = worksheetTemplateControl.value;
                worksheetTemplateControl.relationControls = relevanceControls;
                ArrayList<WorkSheetRelevanceRowData> oldValueList = new ArrayList<>();
                JsonParser parser = new JsonParser();
                try {
                    // Gson returns null for a null or empty value, and the check below then skips
                    // the whole update.
                    oldValueList = mGson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception e) {
                    L.e(e);
                }
                if (oldValueList != null) {
                    for (int i = 0; i < oldValueList.size(); i++) {
                        if (i < rowIds.length) {
                            JsonObject rowObject = parser.parse(rowIds[i]).getAsJsonObject();
                            String rOWID = getJsonString("rowid", rowObject);
                            for (int m = 0; m < oldValueList.size(); m++) {
                                final WorkSheetRelevanceRowData rowData = oldValueList.get(m);
                                if (rowData.sid.equals(rOWID)) {
                                    rowData.sourcevalue = rowIds[i];
                                }
                            }
                        }
                    }
                    worksheetTemplateControl.value = mGson.toJson(oldValueList);

                    // When adding, the first related row's source value fills the dependent fields
                    // and summaries, and then the control's update handling runs.
                    if (isAdd && oldValueList != null && oldValueList.size() > 0) {
                        handleAddRelevanceRowFiledAndSummry(oldValueList.get(0).sourcevalue, worksheetTemplateControl, true);
                    }
                    if (isAdd) {
                        controlValueUpdatedHandle(worksheetTemplateControl, null, null, null, true, null);
                    }
                }
            }
        }
        for (WorksheetTemplateControl worksheetTemplateControl : getmRelevanceControls()) {
            if (worksheetTemplateControl.mControlId.equals(controlId)) {
                String value = worksheetTemplateControl.value;
                worksheetTemplateControl.relationControls = relevanceControls;
                ArrayList<WorkSheetRelevanceRowData> oldValueList = new ArrayList<>();
                JsonParser parser = new JsonParser();
                try {
                    oldValueList = mGson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception e) {
                    L.e(e);
                }
                for (int i = 0; i < oldValueList.size(); i++) {
                    if (i < rowIds.length) {
                        JsonObject rowObject = parser.parse(rowIds[i]).getAsJsonObject();
                        String rOWID = getJsonString("_id", rowObject);
                        for (int m = 0; m < oldValueList.size(); m++) {
                            if (oldValueList.get(m).sourcevalue.contains(rOWID)) {
                                oldValueList.get(m).sourcevalue = rowIds[i];
                            }
                        }
                    }
                }
                worksheetTemplateControl.value = mGson.toJson(oldValueList);
            }
        }
        // Outside add mode only the changed item is refreshed; any exception falls back to a full
        // refresh.
        if (!isAdd) {
            try {
                mAdapter.notifyItemChanged(mControls.indexOf(getControlById(controlId)));
            } catch (Exception e) {
                try {
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * The flag is always stored, but the adapter gets it only if it already exists. Its permission
     * is the opposite of mIsFromBin.
     */
    @Override
    public void setIsFromWorkflow(boolean isFromWorkflow) {
        mIsFromWorkFlow = isFromWorkflow;
        if (mAdapter != null) {
            mAdapter.setIsFromWorkFlow(isFromWorkflow);
            mAdapter.setHasPermission(!mIsFromBin);
        }
    }

    @Override
    public boolean hasUpdateRow() {
        return mUpdateControls != null && mUpdateControls.size() > 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            overrideActionBar();
            overrideOutCreateBottom();
            initClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When an outer bar is given, it replaces the bound bar and its three child views are looked
     * up again by id inside it. An id not found there leaves that field null.
     */
    private void overrideOutCreateBottom() {
        try {
            if (mOutCreateBottom != null) {
                mLlCreateBottom = mOutCreateBottom;
                mTvCreateWorksheetRow = mLlCreateBottom.findViewById(R.id.tv_create_worksheet_row);
                mTvSaveDraft = mLlCreateBottom.findViewById(R.id.tv_save_draft);
                mTvCreateWorksheetRowThenNext = mLlCreateBottom.findViewById(R.id.tv_create_worksheet_row_then_next);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
