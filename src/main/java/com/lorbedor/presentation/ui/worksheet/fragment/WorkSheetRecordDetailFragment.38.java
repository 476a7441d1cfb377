/*
 * Shows a worksheet record's controls and keeps dependent controls in step when one control's
 * value changes. EventBus events update the shared mControls list or mRowDetailData.
 * onControlValueUpdated then posts a chain of follow-up work to the UI thread: formulas, function
 * defaults, date calculations, barcode sources, text stitching, uppercase money, relation searches
 * and control events, most of it delegated to mPresenter. Controls filled by worksheet queries are
 * tracked in mGetQeeryValue: checkQueryNeedByControlUpdated adds them, and the presenter's
 * checkQueryNeedUpdateRow or checkQueryNeedNextSubmit callbacks remove them, saving or submitting
 * only when the set is empty.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeRowShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.other.NumberToCN;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView
        , ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * One static Gson shared by every instance, used to parse relevance JSON and to write control
     * values back.
     */
    private static Gson mGson = new Gson();
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    private WorkSheetRecordDetailControlAdapter mAdapter;
    String mWorkSheetId;
    String mRelevanceWorkSheetId;
    /**
     * 过滤器数据
     */
    private List<WorkSheetQuery> mWorkSheetQueries;
    private WorksheetTemplateControl mControl;
    /**
     * Ids of query-driven controls whose asynchronous lookups are still outstanding; when it
     * empties, the row update or submit goes ahead.
     */
    private ArrayList<String> mGetQeeryValue = new ArrayList<>();
    /**
     * Index into mControls of the control an input event applies to; onEventUpdateInputControl
     * reads it, and -1 means none has been chosen.
     */
    private int mUpdateControlPos = -1;
    /**
     * A random id for each instance, so that EventRowInput events aimed at another instance fail
     * check and are ignored.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    private RowDetailData mRowDetailData;
    WorkSheetDetail mWorkSheetDetail;
    private AppDetailData mAppDetailData;
    /**
     * 控件集合
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Id of the control whose change started the current query; set only for the duration of
     * getQueryByControl, empty otherwise.
     */
    private String mQueryReasonControlId;

    /**
     * 处理删除的关联记录的数据
     *
     * @param control
     * @param rowId
     */
    private void onRowdeletedHandleControl(WorksheetTemplateControl control, String rowId) {
        // The source list comes from reverseRelevanceList, or else is parsed from value;
        // relevanceList, when present, overrides both.
        ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas;//关联记录。
        Gson gson = new Gson();
        if (control.reverseRelevanceList != null) {
            relevanceRowDatas = control.reverseRelevanceList;
        } else {
            String reverseCopySid = control.value;
            try {
                relevanceRowDatas = gson.fromJson(
                        reverseCopySid, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType());
            } catch (Exception e) {
                // A parse failure is logged and treated like an empty list, so the method simply
                // returns.
                relevanceRowDatas = null;
                L.e(e);
            }
        }
        // Takes priority even over a non-null reverseRelevanceList, so rows are removed from
        // relevanceList in place.
        if (control.relevanceList != null) {
            relevanceRowDatas = control.relevanceList;
        }
        if (relevanceRowDatas == null || relevanceRowDatas.size() <= 0) {
            return;
        }
        boolean needChange = false;
        // An explicit Iterator is used because removing inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<WorkSheetRelevanceRowData> iterator = relevanceRowDatas.iterator();
        while (iterator.hasNext()) {
            WorkSheetRelevanceRowData workSheetRelevanceRowData = iterator.next();
            // Every entry with a matching sid is removed, duplicates included: sids [a, b, a] with
            // rowId a leave [b]. Entries with an empty sid never match.
            if (!TextUtils.isEmpty(workSheetRelevanceRowData.sid) && workSheetRelevanceRowData.sid.equals(rowId)) {
                needChange = true;
                iterator.remove();
            }
        }
        // value is rewritten only when something was removed, and then holds JSON of name and sid
        // pairs only, dropping every other field.
        if (needChange) {
            ArrayList<WorkSheetRelevanceRowData> rowDatas = new ArrayList<>();
            for (WorkSheetRelevanceRowData r : relevanceRowDatas) {
                // 只保留名称和id
                WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                workSheetRelevanceRowData.name = r.name;
                workSheetRelevanceRowData.sid = r.sid;
                rowDatas.add(workSheetRelevanceRowData);
            }
            control.value = mGson.toJson(rowDatas);
        }
    }

    /**
     * 修改记录负责人
     *
     * @param eventcontrol
     */
    @Subscribe
    public void onEventUpdateRowOwner(EventUpdateRowOwner eventcontrol) {
        // Ignores events meant for another class or another worksheet id.
        if (!eventcontrol.check(WorkSheetRecordDetailFragment.class, mWorkSheetDetail.mWorksheetId)) {
            return;
        }
        mRowDetailData.ownerAccount = eventcontrol.mNewOwner;
        // The adapter gets the updated data before refreshRowDetail runs, so the refresh shows the
        // new owner.
        mAdapter.setRowDetailData(mRowDetailData);
        refreshRowDetail(true);
    }

    /**
     * 接收修改记录的共享状态
     *
     * @param eventChangeRowShareRangeStatus
     */
    @Subscribe
    public void eventShareRangeStatusChange(EventChangeRowShareRangeStatus eventChangeRowShareRangeStatus) {
        // Only stores the new status; nothing is redrawn here.
        mRowDetailData.shareRange = eventChangeRowShareRangeStatus.mShareStatus;
    }

    /**
     * 接收输入控件数值回传
     *
     * @param eventcontrol
     */
    @Subscribe
    public void onEventUpdateInputControl(EventRowInput eventcontrol) {
        // Nothing is applied unless an input target has been set up and the event carries this
        // instance's mEventBusId.
        if (mControl == null) {
            return;
        }
        if (!eventcontrol.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            return;
        }
        // Depends on mUpdateControlPos having been set to a valid index before the event arrives.
        WorksheetTemplateControl controlTemp = mControls.get(mUpdateControlPos);
        // For a type 103 control, the value is offered to every control with mAttribute 1; indexOf
        // returns the first equal element's position.
        if (controlTemp.mType == 103) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.mAttribute == 1) {
                    int pos = mControls.indexOf(control);
                    checkShowUpdate(pos, eventcontrol.value);
                }
            }
        } else {
            checkShowUpdate(mUpdateControlPos, eventcontrol.value);
        }
        // handleCapMoney takes the new value as a parameter, so it can run before the value is
        // stored. Propagation then runs as a user-triggered change with needSetData true.
        handleCapMoney(eventcontrol.value, controlTemp);
        controlTemp.value = eventcontrol.value;
        onControlValueUpdated(controlTemp, true, null, true);
    }


    @Override
    public void onControlValueUpdated(final WorksheetTemplateControl templateControl,
                                      final boolean needSetData, final WorksheetTemplateControl firstControl,
                                      final boolean byUserHandTrigger) {
        // The body is posted to the UI thread and may run after this method returns, so callers
        // must not expect the dependent values to be updated on return.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 只要变动了就隐藏错误提示
                templateControl.mShowMustInputError = false;
                templateControl.mShowErrorInput = false;
                templateControl.mShowRangeError = false;
                templateControl.mShowRegexError = false;
                /**
                 * 关联记录特殊逻辑。
                 * 当前控件的数据源是正在关联的工作表时不处理。
                 */
                if (TextUtils.isEmpty(mRelevanceWorkSheetId) || !mRelevanceWorkSheetId.equals(templateControl.mDataSource)) {
                    onControlValueOtherFiledChange(templateControl, needSetData);
                }
                /***
                 * 处理控件的计算值,控件联动。
                 */
                for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
                    if (!TextUtils.isEmpty(control.mDataSource) && control.mDataSource.contains(templateControl.mControlId)) {
                        if (needSetData) {
                            mPresenter.getFormulaControlValue(getControlsAndRuleHideControls(), templateControl, mAppDetailData, needSetData);
                        } else {
                            mPresenter.getFormulaControlValueNoMove(getControlsAndRuleHideControls(), templateControl, mAppDetailData);
                        }
                        break;
                    }
                }

                /***
                 * 处理 当前 控件变化 导致 依赖当前控件的函数默认值计算。
                 * */
                if (needSetData) {
                    // Unlike the formula loop, this one does not break, so every control whose
                    // defaultfunc mentions the changed id is recomputed separately.
                    for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
                        if (control.hasFunDefaultValue() && control.mWorkSheetRowAdvanceSetting.defaultfunc.contains(templateControl.mControlId)) {
                            L.d("\u51fd\u6570\u8ba1\u7b97\u56e0\u4e3a\u5176\u4ed6\u63a7\u4ef6\u66f4\u6539\u5f00\u59cb:" + templateControl.mControlName);
                            mPresenter.getControlFuncDefault(control, true, needSetData);
                        }
                    }
                }
                /***
                 * 处理控件计算的日期
                 */
                for (WorksheetTemplateControl control : mControls) {
                    if (control.mType == 38 && control.mEnumDefault == 2
                            && (control.mSourceContrilId.contains(templateControl.mControlId) || (!TextUtils.isEmpty(control.mDataSource) && control.mDataSource.contains(templateControl.mControlId)))) {
                        //只计算一次
                        mPresenter.formulaOneDate(mControls, control, true, needSetData);
                        break;
                    }
                }
                /***
                 * 处理控件自定义日期
                 */
                checkControlFormulaDate(templateControl, needSetData);
                /***
                 * 分段 计算 刷新
                 */
                for (WorksheetTemplateControl control : mControls) {
                    // Every type 45 control is asked whether the changed id requires it to
                    // refresh.
                    if (control.mType == 45) {
                        mPresenter.checkDivReporNeedRefresh(control, templateControl.mControlId);
                    }
                }

                /**
                 * 处理 条形码和二维码
                 * */
                for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
                    //当前改变字段的id，包含在扫码字段的数据源中，说明更改的值，会作为扫码值关联。
                    if (control.getType() == 47
                            && control.mDataSource.contains(templateControl.mControlId)) {
                        mPresenter.getControlBarCodeDateSource(control, templateControl, mAppDetailData, needSetData);
                    }
                }

                // Runs for every change, whether or not needSetData is set.
                checkControlsTextStitching(templateControl, needSetData); //检查所有的文本的拼接功能。

                // Only the value-linkage defaults are recalculated here, and only when needSetData
                // is true; function defaults were handled above.
                if (needSetData) {
                    checkControlMoveDefault(templateControl, false, needSetData); //只处理联动默认值。不处理 默认函数。
                }

                /***
                 *数值数值大写
                 */
                handleCapMoney(templateControl.value, templateControl);
                // Relation searches are refreshed after the control's own value and derived values
                // are settled.
                checkHasRelationSearchNeedReload(templateControl);

                // Events fire only for user-made changes; changes made by calculations pass false
                // and fire no events.
                if (byUserHandTrigger) {
                    L.d("\u7528\u6237\u624b\u52a8\u4fee\u6539\u503c\uff1a" + templateControl.mControlName + "  id:" + templateControl.mControlId);
                    // 检查是否需要执行事件。
                    mPresenter.triggerCheckControlNeedExeEvent(templateControl, 1, firstControl);
                }
                /****
                 * 检查正则表达式的使用。
                 * */
                checkHasOtherUseRegex(templateControl);
            }
        });

    }

    /*****
     * 检查 关联查询作为条件的字段是否需要刷新。
     *
     * @param templateControl
     */
    private void checkHasRelationSearchNeedReload(WorksheetTemplateControl templateControl) {
        // A control depends on the changed one when its resultfilters text contains the changed
        // control id as a substring.
        for (WorksheetTemplateControl control : mControls) {
            if (control.mWorkSheetRowAdvanceSetting != null
                    && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.resultfilters)
                    && control.mWorkSheetRowAdvanceSetting.resultfilters.contains(templateControl.mControlId)) {
                refreshControlRelationSearch(control, templateControl);
            }
        }
    }

    /*****
     * 检查对当前 控件 有依赖的  查询引用控件 更新依赖的数据
     *
     * @param updatedControl  更改的那个控件
     * @param isClear
     * @param isAddAndReFresh
     * @return true只要触发了更新
     */
    private boolean checkQueryNeedByControlUpdated(WorksheetTemplateControl updatedControl, boolean isClear, boolean isAddAndReFresh) {
        // Returns true if at least one query filter takes the updated control as a source.
        boolean hasGeted = false;
        // The pending set is reset and filled only in clear or add-and-refresh mode; other calls
        // start queries without tracking them.
        if (isClear || isAddAndReFresh) {
            mGetQeeryValue.clear();
        }
        if (mControls != null) {
            for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
                if (control.hasWorkSheetQuery() && control.mControlQueryConfig != null) {
                    String id = control.mControlQueryConfig.id;
                    WorkSheetQuery mCurrentQuery = WorkSheetControlUtils.getQueryById(mWorkSheetQueries, id);
                    if (mCurrentQuery != null && mCurrentQuery.items != null) {
                        boolean hasSelectedControl = false;
                        for (WorkSheetFilterItem item : mCurrentQuery.items) {
                            // Once one filter item has matched, the remaining items of that query
                            // are skipped.
                            if (hasSelectedControl) {
                                break;
                            }
                            if (item.mDefSources != null) {
                                for (DefSource defSource : item.mDefSources) {
                                    // Calls equals on cid, so every DefSource is expected to have
                                    // a non-null cid.
                                    if (defSource.cid.equals(updatedControl.mControlId)) {
                                        hasSelectedControl = true;
                                        hasGeted = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (hasSelectedControl) {
                            if (isClear || isAddAndReFresh) {
                                // Added before the query starts so the completion callback can
                                // find and remove it.
                                mGetQeeryValue.add(control.mControlId);
                            }
                            // Called once for each dependent query control, so several queries may
                            // be running at the same time.
                            getQueryByControl(control, updatedControl, isClear, isAddAndReFresh);
                        }
                    }
                }
            }
        }
        return hasGeted;
    }


    @Override
    public void checkQueryNeedUpdateRow(String controlId) {
        // With pending [q1, q2], the q1 callback leaves [q2] and saves nothing; the q2 callback
        // empties the set and calls updateWorkSheetRow.
        if (mGetQeeryValue != null) {
            mGetQeeryValue.remove(controlId);
        }
        if (mGetQeeryValue.isEmpty()) {
            updateWorkSheetRow();
        }
    }

    @Override
    public void checkQueryNeedNextSubmit(String controlId) {
        // Same draining as checkQueryNeedUpdateRow, except that an empty set leads to
        // checkHasNextInputOrSubmit instead of a row update.
        if (mGetQeeryValue != null) {
            mGetQeeryValue.remove(controlId);
        }
        if (mGetQeeryValue == null || mGetQeeryValue.isEmpty()) {
            checkHasNextInputOrSubmit(true, true);
        }
    }

    /**
     * 按查询配置获取并设置控件的值
     *
     * @param control        当前查询值的控件
     * @param preControl     判断由哪个控件更改触发的查询
     * @param isClear
     * @param isAddAndReFresh
     */
    private void getQueryByControl(WorksheetTemplateControl control, WorksheetTemplateControl preControl, boolean isClear, boolean isAddAndReFresh) {
        // Only code running synchronously inside this method sees the triggering id, because the
        // field is reset to empty at the end.
        mQueryReasonControlId = preControl != null ? preControl.mControlId : "";
        if (control.hasWorkSheetQuery() && control.mControlQueryConfig != null) {
            String id = control.mControlQueryConfig.id;
            WorkSheetQuery mCurrentQuery = WorkSheetControlUtils.getQueryById(mWorkSheetQueries, id);
            if (mCurrentQuery != null) {
                L.d("\u5bfc\u81f4\u67e5\u8be2\u53d8\u66f4\u7684\u5b57\u6bb5\uff1a" + (preControl != null ? preControl.mControlName : "null") + " \u6b63\u5728\u67e5\u8be2\u7684\u5b57\u6bb5:" + control.mControlName);
                //标记正在获取并刷新ui
                control.setSunRowDatasGetting(true);
                notifyAdapterItemPosChanged(control);
                mPresenter.getQueryRowsAndSetValue(mWorkSheetId, mCurrentQuery, control, isClear, getControlsAndRuleHideControls(), isAddAndReFresh);
            }
        }
        mQueryReasonControlId = "";
    }

    /**
     * Runs relevance handling without the mRelevanceWorkSheetId check, recalculates type 31
     * formulas without moving, then calls onControlValueUpdated with byUserHandTrigger false, so
     * no control events fire.
     */
    @Override
    public void onControlValueUpdatedNotMove(WorksheetTemplateControl templateControl, boolean needSetData) {
        // 关联记录特殊逻辑
        onControlValueOtherFiledChange(templateControl, needSetData);
        templateControl.mShowMustInputError = false;
        templateControl.mShowErrorInput = false;
        templateControl.mShowRangeError = false;
        templateControl.mShowRegexError = false;
        /***
         * 处理控件的计算值,控件联动。
         */
        for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
            if (control.mType == 31) {
                // No break here: the presenter call repeats for each type 31 control that depends
                // on the changed id.
                if (control.mDataSource.contains(templateControl.mControlId)) {
                    mPresenter.getFormulaControlValueNoMove(getControlsAndRuleHideControls(), templateControl, mAppDetailData);
                }
            }
        }

        /***
         * 处理控件计算的日期
         */
        for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
            if (control.mType == 38 && control.mEnumDefault == 2 && (control.mSourceContrilId.contains(templateControl.mControlId) || (!TextUtils.isEmpty(control.mDataSource) && control.mDataSource.contains(templateControl.mControlId)))) {
                //只计算一次
                mPresenter.formulaOneDate(mControls, control, true, needSetData);
                break;
            }
        }

        onControlValueUpdated(templateControl, needSetData, null, false);

        if (needSetData) {
            // Rule-based recalculation runs only when needSetData is true, after the posted
            // propagation has been queued.
            newCheckControlRuleNeedFormulate(templateControl, needSetData, null);
        }
    }

    /***
     * 关联记录 这个控件的特殊处理。
     *
     * @param control
     */
    private void onControlValueOtherFiledChange(WorksheetTemplateControl control, boolean needSetData) {
        // Only type 29 controls get this handling; null or other controls return at once.
        if (control == null || control.getType() != 29) {
            return;
        }
        ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas = new ArrayList<>();
        JsonParser jsonParser = new JsonParser();
        try {
            // A parse failure is logged and leaves the empty list, so the summary falls back to an
            // empty string.
            workSheetRelevanceRowDatas = mGson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
            }.getType());
        } catch (Exception e) {
            L.e(e);
        }
        // Only the first entry's sourcevalue is used as the summary; an empty or null list gives
        // "".
        if (workSheetRelevanceRowDatas != null && workSheetRelevanceRowDatas.size() > 0) { //只取第一条。
            String summry = workSheetRelevanceRowDatas.get(0).sourcevalue;
            handleAddRelevanceRowFiledAndSummry(summry, control, needSetData);
        } else {
            handleAddRelevanceRowFiledAndSummry("", control, needSetData);
        }

    }

    /**
     * When the changed control can be a capital-money source, every type 25 control whose
     * mDataSource contains its id receives the amount in words, or is cleared when the value is
     * empty.
     */
    private void handleCapMoney(String value, WorksheetTemplateControl templateControl) {
        if (templateControl.canBeCaptialMoney()) {  //如果是需要大写数字。
            if (TextUtils.isEmpty(value)) {
                for (int i = 0; i < mControls.size(); i++) {
                    WorksheetTemplateControl control = mControls.get(i);
                    if (!TextUtils.isEmpty(control.mDataSource)) {
                        if (control.mType == 25) {
                            if (control.mDataSource.contains(templateControl.mControlId)) {
                                control.value = "";
                                onControlValueUpdated(control, true, null, false);
                                mAdapter.notifyItemChanged(i); //算完之后才刷新adapter
                            }
                        }
                    }
                }
            } else {
                try {
                    // Non-numeric input throws NumberFormatException, which the catch below logs,
                    // leaving the dependents as they were.
                    double d = Double.parseDouble(value);
                    for (int i = 0; i < mControls.size(); i++) {
                        WorksheetTemplateControl control = mControls.get(i);
                        if (!TextUtils.isEmpty(control.mDataSource)) {
                            if (control.mType == 25) {
                                if (control.mDataSource.contains(templateControl.mControlId)) {
                                    // The amount is converted through BigDecimal(double), so a
                                    // value such as "12.5" goes first to the double 12.5.
                                    control.value = NumberToCN.number2CNMontrayUnit(new BigDecimal(d));
                                    // In this branch the item is redrawn before propagation and
                                    // its position is also recorded with addUpdateControl, unlike
                                    // the empty-value branch.
                                    mAdapter.notifyItemChanged(i);
                                    onControlValueUpdated(control, true, null, false);
                                    addUpdateControl(i);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void checkControlMoveDefault(final WorksheetTemplateControl control, boolean needCheckEvent, boolean needSetData) {
        // Only value-output linkage runs here, with no extra controls or callbacks; needCheckEvent
        // is not used.
        formaluteControlValueWhenEdited(control, null, null, control.mControlId, needSetData, null);  //处理值输出联动。
        // Uppercase money is recalculated from the control's current value after linkage has run.
        handleCapMoney(control.value, control);
    }

    @Override
    public void refreshCalculateValue() {
        // Redraws the list after the presenter has calculated values.
        refreshAdapter();
    }

    @Override
    public void formulaError() {
        // A full redraw, so the controls show their state after a failed calculation.
        mAdapter.notifyDataSetChanged();
    }
}
