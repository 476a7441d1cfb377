/*
 * Turns worksheet control rules into per-control state (visible, editable or read-only, required,
 * error message) and a record-level row lock, then rebuilds the list of controls shown in the
 * RecyclerView adapter. A rule check enters through trueCheckControlRule, or through
 * newCheckControlRuleNeedFormulate, which hands it to the tab fragment. checkControlRuleNoUpdate
 * passes each enabled rule of the changed control to handleRule, which calls handleRuleMap once
 * per sub-table row or once for the record. Visibility decisions go through the presenter's
 * makeControlShowOrHideMap, while edit, required and error state is kept in maps keyed by rule
 * item id, so overlapping rules can each add or withdraw only their own entry. After rules run,
 * the full control list mOrginAllControls is refreshed with current values, filtered, sorted and
 * pushed to the adapter.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.lorbedor.data.model.net.worksheet.ControlEvent;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetRuleItem;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {
    /**
     * List view that hosts the adapter; trueCheckControlRule posts its adapter update through this
     * view, so while it is null that method never refreshes the adapter.
     */
    RecyclerView mRecyclerViewCreate;
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    private WorkSheetRecordDetailControlAdapter mAdapter;
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Parent tab fragment that receives forwarded rule checks, the updated relevance controls and
     * error-map removals; every use is null-checked, so without it those steps are skipped.
     */
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;
    /**
     * Record-level error messages keyed by rule item id; a type 6 rule item adds its message while
     * its filters match and removes it when they stop matching. It is recreated if found null.
     */
    private LinkedHashMap<String, String> mShowErrMsgHasMap = new LinkedHashMap<>();
    /**
     * Row-lock flags keyed by rule item id; an entry exists only while a record-level type 7 rule
     * item matches, so any entry means at least one lock rule currently applies.
     */
    private LinkedHashMap<String, Boolean> mLockRowHasMap = new LinkedHashMap<>();
    /**
     * Every control of the record, including hidden ones; both rebuild methods start from this
     * list, copy each control's latest value into it and derive mControls from it.
     */
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();
    /**
     * Controls whose ruleHide was set at the last refreshOtherControlsRule pass; only that method
     * replaces this list.
     */
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();

    /**
     * Callback from the presenter; it only forwards to the tab fragment's trueCheckControlRule, so
     * the rule check runs at the tab level, and nothing happens if no tab fragment is attached.
     */
    @Override
    public void newCheckControlRuleNeedFormulate(WorksheetTemplateControl control, boolean needSetDatalist, ControlEvent event) {
        if (mWorkSheetRecordDetailTabFragment != null) {
            mWorkSheetRecordDetailTabFragment.trueCheckControlRule(control, needSetDatalist, event);
        }
    }

    /**
     * Rules must run before the list is rebuilt, because the rebuild below reads the ruleHide
     * flags that the rule pass leaves behind.
     */
    public void trueCheckControlRule(WorksheetTemplateControl control, boolean needSetDatalist, ControlEvent event) {
        //先判断是否需要规则引擎控制显示/隐藏
        checkControlRuleNoUpdate(control);//这里面会解析规则设置好显示/隐藏那个控件的map

        logControlShowOrHide(event, false);

        //遍历控件隐藏(只对一级控件遍历控制,剔除隐藏和关联表控件)和控件显示（剔除所有子表和关联表容器先）
        ArrayList<WorksheetTemplateControl> showControls = new ArrayList<>();
        // With an empty original list the rebuild is skipped and mControls keeps its previous
        // contents; permissions and relevance views are still refreshed below.
        if (mOrginAllControls != null && mOrginAllControls.size() > 0) {
            for (WorksheetTemplateControl oriControl : mOrginAllControls) {
                // The latest copy of the control is looked up by id. Its value is written back
                // into the stored original, and the loop variable then switches to a clone of the
                // latest copy, so the ruleHide and relevance tests use current state. The shown
                // list receives the looked-up object itself, not the clone.
                WorksheetTemplateControl updateControl = getControlById(oriControl.mControlId);//最新值
                if (updateControl != null) {
                    oriControl.value = updateControl.value;
                    oriControl = updateControl.clone();
                }

                boolean lenther = false;
                try {
                    //一对多关联  在关联之后不 不显示
                    if (getmRelevanceControls() != null && getmRelevanceControls().size() > 0 && getmRelevanceControls().indexOf(oriControl) >= 0) {
                        lenther = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!oriControl.ruleHide && !lenther) {
                    showControls.add(updateControl);
                }
            }
            mControls = showControls;
            // Sorts by the natural order of WorksheetTemplateControl, because the filtered list
            // follows the iteration order of mOrginAllControls rather than display order.
            Collections.sort(mControls);//重新排序
        }

        // Permissions are parsed after mControls is replaced, so they apply to the newly shown
        // set.
        parseControlPermission();

        //计算是否要右侧关联表关联控件下方引用工作表控件更新一下，通知其父类
        refreshRelevanceView();
        try {
            // The tab fragment receives the relevance controls after refreshRelevanceView;
            // failures are printed and do not stop the adapter update below.
            if (mWorkSheetRecordDetailTabFragment != null) {
                mWorkSheetRecordDetailTabFragment.updateRelevanceControls(getmRelevanceControls());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mRecyclerViewCreate != null) {
            // The adapter update is posted to the view's message queue, and the runnable reads the
            // mControls field when it runs, so a later reassignment made before then is what gets
            // displayed. When needSetDatalist is false, only the rule state and lists are updated.
            mRecyclerViewCreate.post(new Runnable() {
                @Override
                public void run() {
                    if (needSetDatalist && mAdapter != null) {
                        mAdapter.setDataList(mControls);
                    }
                }
            });
        }

    }

    /**
     * 刷新其他的控件规则控制
     */
    public void refreshOtherControlsRule() {
        // Rebuilds the shown list from the current ruleHide flags without running any rule, and
        // also records which controls are rule-hidden. Unlike trueCheckControlRule it sets the
        // adapter data directly, not posted. The whole body is wrapped so that any exception is
        // only printed and leaves the fields as far as they were updated.
        try {
            ArrayList<WorksheetTemplateControl> showControls = new ArrayList<>();
            ArrayList<WorksheetTemplateControl> ruleHideControls = new ArrayList<>();

            //遍历控件隐藏(只对一级控件遍历控制,剔除隐藏和关联表控件)和控件显示（剔除所有子表和关联表容器先）
            if (mOrginAllControls != null && mOrginAllControls.size() > 0) {

                for (WorksheetTemplateControl orginControl : mOrginAllControls) {
                    // Same refresh as in trueCheckControlRule: the latest value is copied into the
                    // original, and the hide and relevance tests then use a clone of the latest
                    // copy.
                    WorksheetTemplateControl updateControl = getControlById(orginControl.mControlId);
                    if (updateControl != null) {
                        orginControl.value = updateControl.value;
                        orginControl = updateControl.clone();
                    }

                    boolean lenther = false;
                    try {
                        //一对多关联  在关联之后不 不显示
                        if (getmRelevanceControls() != null && getmRelevanceControls().size() > 0 && getmRelevanceControls().indexOf(orginControl) >= 0) {
                            lenther = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    if (!orginControl.ruleHide && !lenther) {
                        showControls.add(updateControl);
                    }

                    // A rule-hidden control is recorded even when it is also a relevance control,
                    // so mRuleHideControls can hold entries that the relevance test would have
                    // dropped anyway.
                    if (orginControl.ruleHide) {
                        ruleHideControls.add(updateControl);
                    }
                }

                mControls = showControls;
                mRuleHideControls = ruleHideControls;
                Collections.sort(mControls);//重新排序
            }

            parseControlPermission();

            // Throws if the adapter is not yet created; the catch below prints it, but mControls
            // has already been replaced.
            mAdapter.setDataList(mControls);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 通知其他tab去刷新子表
     */
    private void notifyAllTabRefreshAdapter() {
        // Only delegates to the tab fragment and does nothing without one.
        if (mWorkSheetRecordDetailTabFragment != null) {
            //刷新其他列表
            mWorkSheetRecordDetailTabFragment.notifyAllTabRefreshAdapter();
        }
    }

    /**
     * 按控件关联的规则逐个处理
     *
     * @param control
     */
    private void checkControlRuleNoUpdate(WorksheetTemplateControl control) {
        // Rule ids are processed in list order; an id with no matching rule, or a disabled rule,
        // is skipped without affecting the rest.
        if (control != null && control.mRuleIds != null && !control.mRuleIds.isEmpty()) {
            for (String ruleId : control.mRuleIds) {
                WorkSheetControlRule rule = getControlRuleByID(ruleId);
                //规则不存在或者规则被禁用不触发
                if (rule != null && !rule.disabled) {
                    //过滤引擎 只有启用的规则才会执行
                    handleRule(rule, control);
                }
            }
        }
    }

    /**
     * 所有条件控件不可用或者删除/禁用
     *
     * @param filters
     * @param sunRowControl
     * @return true  - 都没有找到
     */
    public boolean isAllRuleControlsCanNotFound(ArrayList<WorkSheetFilterItem> filters, WorksheetTemplateControl sunRowControl) {
        // Returns false as soon as one condition control resolves, whether it sits at the top
        // level or inside a group; an empty filter list returns true. Example: filters [A missing,
        // group{B present}] returns false when B is reached. For sub-table rules the lookup uses
        // the sub-table's relationControls instead of the record's controls.
        boolean canNotFound = true;
        for (WorkSheetFilterItem filter : filters) {
            if (!filter.mIsGroup) {
                WorksheetTemplateControl filterControl;
                if (sunRowControl == null) {
                    filterControl = getControlById(filter.controlId);
                } else {
                    filterControl = WorkSheetControlUtils.getControlById(sunRowControl.relationControls, filter.controlId);
                }
                if (filterControl != null) {//只要其中一个能找到
                    return false;
                }
            } else {
                for (WorkSheetFilterItem groupfilter : filter.mGroupFilters) {
                    WorksheetTemplateControl filterControl;
                    if (sunRowControl == null) {
                        filterControl = getControlById(groupfilter.controlId);
                    } else {
                        filterControl = WorkSheetControlUtils.getControlById(sunRowControl.relationControls, groupfilter.controlId);
                    }
                    if (filterControl != null) {//只要其中一个能找到
                        return false;
                    }
                }

            }
        }
        return canNotFound;
    }

    /**
     * 操作相关规则
     *
     * @param rule
     * @param orginControl
     */
    private void handleRule(WorkSheetControlRule rule, WorksheetTemplateControl orginControl) {
        // A rule without filters is ignored entirely: no show/hide, edit, required, error or lock
        // state is changed for it.
        if (rule != null && rule.mFilters != null && rule.mFilters.size() > 0) {

            // When none of the rule's condition controls can be found, the rule is logged and
            // skipped instead of being evaluated.
            if (isAllRuleControlsCanNotFound(rule.mFilters, rule.sunRowControl)) {
                L.d("规则:" + rule.mName + "->id:" + rule.mRuleId + "   所有条件都找不到，禁用该规则");
                return;
            }
            // A sub-table rule is evaluated separately for every row, so each row is judged on its
            // own data; if the row list is null, nothing is evaluated.
            if (rule.sunRowControl != null) {
                //子表控件的规则按子表每一行分别处理
                if (rule.sunRowControl.mSunRows != null) {
                    for (SunRowData sunRow : rule.sunRowControl.mSunRows) {
                        handleRuleMap(rule, sunRow, orginControl);
                    }
                }
            } else {
                handleRuleMap(rule, null, orginControl);
            }
        }
    }

    /**
     * For each rule item, evaluates the rule's filters once (against sunRow when given, otherwise
     * the record) and applies the result by item type: 1/2 visibility, 3/4 editability, 5
     * required, 6 error message, 7 record row lock.
     */
    private void handleRuleMap(WorkSheetControlRule rule, SunRowData sunRow, WorksheetTemplateControl orginControl) {
        if (rule.mRuleItems != null) {
            for (WorkSheetRuleItem ruleItem : rule.mRuleItems) {
                if (ruleItem == null) {
                    continue;
                }
                //验证类规则只在需要客户端验证时处理
                if (rule.isValidateType() && !rule.isNeedClientValidate()) {
                    continue;
                }
                //每一个条件规则
                boolean hasRuleFilters = isControlRuleFilterMatch(rule, sunRow, ruleItem.type == 6);

                switch (ruleItem.type) {
                    case 1:
                    // Type 1 passes the match result unchanged and type 2 passes its negation: if
                    // the filters match, a type 1 item passes true and a type 2 item passes false.
                    case 2://控件显示/隐藏，2 取反
                        for (WorkSheetRuleItem.ControlsBean controlsBean : ruleItem.controls) {
                            if (TextUtils.isEmpty(controlsBean.controlId)) {//没有控件ID 跳过
                                continue;
                            }
                            WorksheetTemplateControl control = getControlByRuleAndId(rule, controlsBean.controlId, sunRow);
                            if (control == null) {
                                continue;
                            }
                            List<String> childControlIds = controlsBean.childControlIds;
                            // When child ids are listed, the decision applies only to those
                            // children, resolved inside the target control by getChildeControl,
                            // and not to the target control itself.
                            if (childControlIds != null && childControlIds.size() > 0) {
                                for (String childControlId : childControlIds) {
                                    WorksheetTemplateControl childControl = getChildeControl(rule, sunRow, control, childControlId);
                                    if (childControl != null) {
                                        mPresenter.makeControlShowOrHideMap(childControl, ruleItem.ruleItemId, ruleItem.type == 1 ? hasRuleFilters : !hasRuleFilters);
                                    }
                                }
                            } else {
                                //是否是关联到分段控件
                                if (control.getType() == 52 && getControlsAndRuleHideControls() != null) {
                                    for (WorksheetTemplateControl ruleControl : getControlsAndRuleHideControls()) {
                                        if (control.mControlId.equals(ruleControl.getSectionId())) {
                                            mPresenter.makeControlShowOrHideMap(ruleControl, ruleItem.ruleItemId, ruleItem.type == 1 ? hasRuleFilters : !hasRuleFilters);
                                        }
                                    }
                                }

                                mPresenter.makeControlShowOrHideMap(control, ruleItem.ruleItemId, ruleItem.type == 1 ? hasRuleFilters : !hasRuleFilters);
                            }
                        }
                        break;
                    case 3:
                    case 4://控件编辑 或者 只读
                        // Entries are stored only while the filters match, so apart from the
                        // workflow override below a type 3 item stores true and a type 4 item
                        // stores false.
                        boolean canEditFlag = ruleItem.type == 3 ? hasRuleFilters : !hasRuleFilters;
                        for (WorkSheetRuleItem.ControlsBean controlsBean : ruleItem.controls) {
                            if (TextUtils.isEmpty(controlsBean.controlId)) {//没有控件ID 跳过
                                continue;
                            }
                            WorksheetTemplateControl control = getControlByRuleAndId(rule, controlsBean.controlId, sunRow);
                            if (control == null) {
                                continue;
                            }
                            List<String> childControlIds = controlsBean.childControlIds;
                            if (childControlIds != null && childControlIds.size() > 0) {
                                for (String childControlId : childControlIds) {
                                    WorksheetTemplateControl childControl = getChildeControl(rule, sunRow, control, childControlId);
                                    if (childControl != null) {
                                        if (childControl.mEditOrReadHasMap == null) {
                                            childControl.mEditOrReadHasMap = new LinkedHashMap<>();
                                        }

                                        // When the sub-table's workflow switch is on, a child
                                        // whose controlPermissions string has "0" as its second
                                        // character is forced to false; this needs a permission
                                        // string of at least two characters.
                                        if (control.sunRelevanceDetail != null && control.sunRelevanceDetail.workflowChildTableSwitch) {
                                            //子表开启工作流权限时，没有编辑权限的子控件只读
                                            if (childControl.controlPermissions.substring(1, 2).equals("0")) {
                                                canEditFlag = false;
                                            }
                                        }

                                        // When the filters stop matching, only this item's entry
                                        // is removed, which leaves entries from other rule items
                                        // on the same control in place.
                                        if (hasRuleFilters) {
                                            childControl.mEditOrReadHasMap.put(ruleItem.ruleItemId, canEditFlag);
                                        } else {
                                            childControl.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                        }
                                    }
                                    //如果是子表类型，则需要子表下符合条件的子表处理
                                    if (control.getType() == 34 && control.mSunRows != null) {
                                        for (SunRowData sunRowTem : control.mSunRows) {
                                            WorksheetTemplateControl childControlTem = WorkSheetControlUtils.getControlById(sunRowTem.mControls, childControlId);
                                            if (childControlTem == null) {
                                                continue;
                                            }
                                            if (hasRuleFilters) {
                                                childControlTem.mEditOrReadHasMap.put(ruleItem.ruleItemId, canEditFlag);
                                            } else {
                                                childControlTem.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (control.mEditOrReadHasMap == null) {
                                    control.mEditOrReadHasMap = new LinkedHashMap<>();
                                }

                                if (hasRuleFilters) {
                                    control.mEditOrReadHasMap.put(ruleItem.ruleItemId, canEditFlag);
                                } else {
                                    control.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                }

                            }
                        }
                        break;
                    case 5://控件必填
                        for (WorkSheetRuleItem.ControlsBean controlsBean : ruleItem.controls) {
                            if (TextUtils.isEmpty(controlsBean.controlId)) {//没有控件ID 跳过
                                continue;
                            }
                            WorksheetTemplateControl control = getControlByRuleAndId(rule, controlsBean.controlId, sunRow);
                            if (control == null) {
                                continue;
                            }
                            List<String> childControlIds = controlsBean.childControlIds;
                            if (childControlIds != null && childControlIds.size() > 0) {
                                for (String childControlId : childControlIds) {
                                    WorksheetTemplateControl childControl = getChildeControl(rule, sunRow, control, childControlId);
                                    if (childControl != null) {
                                        if (childControl.mRequiredOrNotHasMap == null) {
                                            childControl.mRequiredOrNotHasMap = new LinkedHashMap<>();
                                        }
                                        if (childControl.mEditOrReadHasMap == null) {
                                            childControl.mEditOrReadHasMap = new LinkedHashMap<>();
                                        }
                                        // A matching required item also stores true in the edit
                                        // map under the same item id, so the control stays
                                        // editable. When it does not match, the required entry is
                                        // kept as an explicit false while the edit entry is
                                        // removed. Example: matching stores {id: true} in both
                                        // maps; not matching gives required {id: false} and no
                                        // edit entry.
                                        if (hasRuleFilters) {
                                            childControl.mRequiredOrNotHasMap.put(ruleItem.ruleItemId, hasRuleFilters);
                                            //规则要求必填的控件总是要可编辑
                                            childControl.mEditOrReadHasMap.put(ruleItem.ruleItemId, hasRuleFilters);
                                        } else {
                                            childControl.mRequiredOrNotHasMap.put(ruleItem.ruleItemId, hasRuleFilters);
                                            childControl.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                        }
                                    }
                                }
                            } else {
                                if (control.mRequiredOrNotHasMap == null) {
                                    control.mRequiredOrNotHasMap = new LinkedHashMap<>();
                                }
                                if (control.mEditOrReadHasMap == null) {
                                    control.mEditOrReadHasMap = new LinkedHashMap<>();
                                }
                                if (hasRuleFilters) {
                                    control.mRequiredOrNotHasMap.put(ruleItem.ruleItemId, hasRuleFilters);
                                    //规则要求必填的控件总是要可编辑
                                    control.mEditOrReadHasMap.put(ruleItem.ruleItemId, hasRuleFilters);
                                } else {
                                    control.mRequiredOrNotHasMap.put(ruleItem.ruleItemId, hasRuleFilters);
                                    control.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                }
                            }
                        }
                        break;

                    case 6://错误提示
                        // The message is empty when the filters do not match; that empty value is
                        // only used in the else branch.
                        String errMsg = hasRuleFilters ? ruleItem.message : "";
                        if (mShowErrMsgHasMap == null) {
                            mShowErrMsgHasMap = new LinkedHashMap<>();
                        }

                        if (hasRuleFilters) {
                            mShowErrMsgHasMap.put(ruleItem.ruleItemId, errMsg);

                            // If the item names target controls, the message is attached to each
                            // of them; otherwise it goes on the control whose change started the
                            // check. It is stored as hinttype, then "|", then the message, for
                            // example hinttype 1 with "Too large" gives "1|Too large".
                            if (ruleItem.controls != null && !ruleItem.controls.isEmpty()) {
                                for (WorkSheetRuleItem.ControlsBean controlsBean : ruleItem.controls) {
                                    if (TextUtils.isEmpty(controlsBean.controlId)) {//没有控件ID 跳过
                                        continue;
                                    }
                                    WorksheetTemplateControl control = getControlByRuleAndId(rule, controlsBean.controlId, sunRow);
                                    if (control == null) {
                                        continue;
                                    }
                                    control.ruleErrMsg = errMsg;
                                    control.mShowErrMsgHasMap.put(ruleItem.ruleItemId, rule.hinttype + "|" + errMsg);
                                }
                            } else if (orginControl != null) {
                                orginControl.ruleErrMsg = errMsg;
                                orginControl.mShowErrMsgHasMap.put(ruleItem.ruleItemId, rule.hinttype + "|" + errMsg);
                            }
                        } else {
                            // On no match the message is withdrawn from the tab fragment, from
                            // this fragment's map and from the target controls. A control's
                            // ruleErrMsg is cleared only if it equals this item's message, so text
                            // set by another rule survives.
                            if (mWorkSheetRecordDetailTabFragment != null) {
                                mWorkSheetRecordDetailTabFragment.removeErrMsgMap(ruleItem.ruleItemId);
                            }
                            if (mShowErrMsgHasMap.containsKey(ruleItem.ruleItemId)) {
                                mShowErrMsgHasMap.remove(ruleItem.ruleItemId);
                            }


                            if (ruleItem.controls != null && !ruleItem.controls.isEmpty()) {
                                for (WorkSheetRuleItem.ControlsBean controlsBean : ruleItem.controls) {
                                    if (TextUtils.isEmpty(controlsBean.controlId)) {//没有控件ID 跳过
                                        continue;
                                    }
                                    WorksheetTemplateControl control = getControlByRuleAndId(rule, controlsBean.controlId, sunRow);
                                    if (control == null) {
                                        continue;
                                    }
                                    if (!TextUtils.isEmpty(control.ruleErrMsg) && control.ruleErrMsg.equals(ruleItem.message)) {
                                        control.ruleErrMsg = "";
                                    }
                                    if (control.mShowErrMsgHasMap.containsKey(ruleItem.ruleItemId)) {
                                        control.mShowErrMsgHasMap.remove(ruleItem.ruleItemId);
                                    }
                                }
                            } else if (orginControl != null) {
                                if (!TextUtils.isEmpty(orginControl.ruleErrMsg) && orginControl.ruleErrMsg.equals(ruleItem.message)) {
                                    orginControl.ruleErrMsg = "";
                                }
                                if (orginControl.mShowErrMsgHasMap.containsKey(ruleItem.ruleItemId)) {
                                    orginControl.mShowErrMsgHasMap.remove(ruleItem.ruleItemId);
                                }
                                // Only in this branch are the rule's condition controls also
                                // cleared, through removeAllRuleErrById.
                                removeAllRuleErrById(rule, ruleItem);
                            }
                            //移除错误提示
                            clearRuleErrMsgByRuleId(ruleItem.ruleItemId, ruleItem.message);
                        }
                        break;
                    case 7://整行数据锁定
                        // Row locking applies only to record-level evaluation; for sub-table rows
                        // this continue moves on to the next rule item.
                        if (sunRow != null) {
                            continue;
                        }
                        if (mLockRowHasMap == null) {
                            mLockRowHasMap = new LinkedHashMap<>();
                        }
                        if (hasRuleFilters) {
                            mLockRowHasMap.put(ruleItem.ruleItemId, true);
                        } else {
                            mLockRowHasMap.remove(ruleItem.ruleItemId);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Collects the ids of the rule's condition controls and clears this item's message from each
     * of them. The layout is chosen from the first filter: if it is not a group, each top-level
     * filter's controlId is used; if it is a group, the ids inside every group's mGroupFilters are
     * used. Any exception ends the pass and is only printed.
     */
    private void removeAllRuleErrById(WorkSheetControlRule rule, WorkSheetRuleItem ruleItem) {
        try {
            ArrayList<String> controlIds = new ArrayList<>();
            if (rule.mFilters.size() > 0 && !rule.mFilters.get(0).mIsGroup) {
                for (WorkSheetFilterItem filterItem : rule.mFilters) {
                    controlIds.add(filterItem.controlId);
                }

            } else if (rule.mFilters.size() > 0 && rule.mFilters.get(0).mIsGroup) {
                ArrayList<String> topContainsList = new ArrayList<>();
                ArrayList<String> childContainsList = new ArrayList<>();

                for (WorkSheetFilterItem filterItem : rule.mFilters) {
                    if (filterItem.mGroupFilters != null && filterItem.mGroupFilters.size() > 0) {
                        for (WorkSheetFilterItem filterChildItem : filterItem.mGroupFilters) {
                            controlIds.add(filterChildItem.controlId);
                        }
                    }

                }
            }

            if (!controlIds.isEmpty()) {
                for (String controlId : controlIds) {
                    WorksheetTemplateControl templateControl = getControlById(controlId);
                    // ruleErrMsg is reset only when it holds this item's message, and the keyed
                    // entry is removed only if present, so other rules' errors on the same control
                    // stay.
                    if (!TextUtils.isEmpty(templateControl.ruleErrMsg) && templateControl.ruleErrMsg.equals(ruleItem.message)) {
                        templateControl.ruleErrMsg = "";
                    }
                    if (templateControl.mShowErrMsgHasMap.containsKey(ruleItem.ruleItemId)) {
                        templateControl.mShowErrMsgHasMap.remove(ruleItem.ruleItemId);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
