/*
 * Keeps a worksheet record's control list in step with its display rules. When a control's value
 * changes, every control whose rule filters name that control is re-evaluated. It is then moved
 * between the visible list, the relevance list and the rule-hidden list. mOrginAllControls holds
 * the full ordered list and its ruleHide flags, and after any change the visible list is rebuilt
 * from it. Permissions and relevance views are then refreshed, and the adapter gets the new list
 * through the RecyclerView's queue. Rule filters are matched by checkTextControlMatch, which joins
 * per-filter results with AND or OR; a newer show/hide path also rewrites a control's visibility
 * permission bit and reports show and hide events to the presenter.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.worksheet.ControlEvent;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Adapter that renders mControls; it only receives a new list after a refresh in
     * checkControlUpdateRuleNeedNotify.
     */
    private WorkSheetRecordDetailControlAdapter mAdapter;
    /**
     * Controls currently displayed. The rule loops remove entries from it, and the list is rebuilt
     * from mOrginAllControls on refresh.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    EditText mEtReplace;
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    RecyclerView mRecyclerViewCreate;
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;
    /**
     * Every control in display order. Its ruleHide flags are the source the visible list is
     * rebuilt from, and its values are refreshed from getControlById before each rebuild.
     */
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();
    /**
     * Controls hidden by a rule and taken out of mControls; they are scanned again on each value
     * change so they can be brought back.
     */
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();

    /**
     * 更新控件值,刷新控件规则的显示与隐藏
     */
    public void checkControlUpdateRuleNeedNotify(WorksheetTemplateControl result) {
        // Set when any control depends on the changed one; the list is rebuilt only in that case.
        boolean needRefresh = false;
        Iterator<WorksheetTemplateControl> iterator = mControls.iterator();
        while (iterator.hasNext()) {
            WorksheetTemplateControl next = iterator.next();
            if (next.ruleFilters != null && next.ruleFilters.size() != 0) {
                boolean hasFilters = false;
                // A filter names its source control by controlId; matching any one filter is
                // enough to re-evaluate the control, and the loop does not stop early.
                for (WorkSheetFilterItem filterItem : next.ruleFilters) {
                    if (filterItem.controlId.equals(result.mControlId)) {
                        hasFilters = true;
                    }
                }
                if (hasFilters) {
                    // With show=false and updateTag=true, a control that now fails its rule is
                    // added to mRuleHideControls and dropped from mControls through the iterator,
                    // so removal during iteration is allowed.
                    handleControlShowOrHide(iterator, next, false, true);
                    needRefresh = true;
                }
            }
        }

        if (getmRelevanceControls() != null && getmRelevanceControls().size() > 0) {
            Iterator<WorksheetTemplateControl> iterator2 = getmRelevanceControls().iterator();
            while (iterator2.hasNext()) {
                WorksheetTemplateControl next = iterator2.next();
                if (next.ruleFilters != null && next.ruleFilters.size() != 0) {
                    boolean hasFilters = false;
                    for (WorkSheetFilterItem filterItem : next.ruleFilters) {
                        if (filterItem.controlId.equals(result.mControlId)) {
                            hasFilters = true;
                        }
                    }
                    if (hasFilters) {
                        // updateTag=false leaves the relevance list and mRuleHideControls
                        // untouched, so only ruleHide flags change; the rebuild below keeps
                        // relevance controls out of mControls anyway.
                        handleControlShowOrHide(iterator2, next, false, false);
                        needRefresh = true;
                    }
                }
            }
        }

        if (mRuleHideControls != null && mRuleHideControls.size() > 0) {
            Iterator<WorksheetTemplateControl> iterator1 = mRuleHideControls.iterator();
            while (iterator1.hasNext()) {
                WorksheetTemplateControl next = iterator1.next();
                if (next.ruleFilters != null && next.ruleFilters.size() != 0) {
                    boolean hasFilters = false;
                    for (WorkSheetFilterItem filterItem : next.ruleFilters) {
                        if (filterItem.controlId.equals(result.mControlId)) {
                            hasFilters = true;
                        }
                    }
                    if (hasFilters) {
                        // With show=true, a control whose rule now passes is removed from
                        // mRuleHideControls through this iterator. Controls just added by the
                        // first loop still fail their rule, so they stay.
                        handleControlShowOrHide(iterator1, next, true, true);
                        needRefresh = true;
                    }
                }
            }
        }
        if (needRefresh) {
            ArrayList<WorksheetTemplateControl> originControls = new ArrayList<>();
            if (mOrginAllControls != null && mOrginAllControls.size() > 0) {
                for (WorksheetTemplateControl control : mOrginAllControls) {
                    // Copy the current value back into the original entry so the rebuilt list
                    // keeps edits made since it was captured.
                    WorksheetTemplateControl templateControl = getControlById(control.mControlId);
                    if (templateControl != null) {
                        control.value = templateControl.value;
                    }
                    boolean onRelevance = false;
                    try {
                        // indexOf compares with equals; the surrounding try keeps a failure here
                        // from stopping the rebuild.
                        if (getmRelevanceControls() != null && getmRelevanceControls().size() > 0 &&
                                getmRelevanceControls().indexOf(control) >= 0) {
                            onRelevance = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!control.ruleHide && !onRelevance) {
                        originControls.add(control);
                    }
                }
                // If mOrginAllControls is empty, mControls keeps its filtered contents from the
                // loops above.
                mControls = originControls;
            }
            parseControlPermission();
            refreshRelevanceView();
            try {
                if(mWorkSheetRecordDetailTabFragment!=null) {
                    mWorkSheetRecordDetailTabFragment.updateRelevanceControls(getmRelevanceControls());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The adapter update is posted to run later on the view's thread, after this method
            // returns.
            mRecyclerViewCreate.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setDataList(mControls);
                }
            });
        }
        // Runs whether or not any control changed.
        KeyBoardUtils.hideKeyboard(mEtReplace);
    }

    /**
     * 新的控件展示隐藏逻辑
     */
    private void newHandleControlShowOrHide(Iterator<WorksheetTemplateControl> iterator, WorksheetTemplateControl control, boolean show,
                                            boolean updateTag, boolean childTable, ControlEvent controlEvent,
                                            boolean isEventClient) {
        // When an event is given, only controls it lists for update are handled.
        if (controlEvent != null && !controlEvent.containsUpdateId(control.mControlId)) {
            return;
        }
        // Controls marked isViewHideControl are left alone except while adding a record.
        if (control.isViewHideControl && !isAddRecord()) {
            return;
        }
        boolean isShow = control.getShowOrHide();
        String fieldPermission;
        // A rule-set permission, if present, takes precedence over the field's own permission.
        if (TextUtils.isEmpty(control.ruleFieldPermission)) {
            fieldPermission = control.fieldPermission;
        } else {
            fieldPermission = control.ruleFieldPermission;
        }
        // Example: permission "011" with isShow true becomes "111". Only the first three
        // characters are copied, so a longer string yields a shorter builder and is not stored.
        if (fieldPermission != null) {
            // 第一位替换为显示状态,其余位保持原权限
            StringBuilder builder = new StringBuilder();
            if (fieldPermission.length() > 0) {
                fieldPermission.charAt(0);
                builder.append(isShow ? "1" : "0");
            }
            if (fieldPermission.length() > 1) {
                builder.append(fieldPermission.charAt(1));
            }
            if (fieldPermission.length() > 2) {
                builder.append(fieldPermission.charAt(2));
            }
            // Stored only when the lengths match and mShowOrHideHasMap holds entries.
            if (builder.length() == fieldPermission.length() && control.mShowOrHideHasMap != null
                    && !control.mShowOrHideHasMap.isEmpty()) {
                control.ruleFieldPermission = builder.toString();
            }
        }
        // Child-table controls only get the permission update above.
        if (!childTable) {
            if (!show) {
                if (!isShow) {
                    if (updateTag) {
                        mRuleHideControls.add(control);
                    }
                    hideOrginAllControl(control.mControlId, true);// 隐藏了控件
                    control.ruleHide = true;
                    if (updateTag) {
                        iterator.remove();
                    }
                    // After hiding, checkControlRuleNoUpdate is called with the control. Then a
                    // hide event goes to the presenter unless isEventClient is set.
                    checkControlRuleNoUpdate(control);
                    if (!isEventClient) {
                        onControlShowOrHided(control, false);
                    }
                } else {
                    try {
                        if (!updateTag) {
                            control.ruleHide = false;
                        }
                        if (mRuleHideControls.contains(control)) {
                            control.ruleHide = false;
                            hideOrginAllControl(control.mControlId, false);
                            if (updateTag) {
                                mRuleHideControls.remove(control);
                            }
                        }
                        checkControlRuleNoUpdate(control);
                        // A shown event is sent only when the control ended up not hidden.
                        if (!control.ruleHide && !isEventClient) {
                            onControlShowOrHided(control, true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (isShow) {
                    try {
                        if (!updateTag) {
                            control.ruleHide = false;
                        }
                        if (mRuleHideControls.contains(control)) {
                            control.ruleHide = false;
                            hideOrginAllControl(control.mControlId, false);
                            // Removal here does not depend on updateTag: whenever the control is
                            // in mRuleHideControls, the current element of the passed iterator is
                            // removed.
                            iterator.remove();
                        }
                        checkControlRuleNoUpdate(control);
                        if (!control.ruleHide && !isEventClient) {
                            onControlShowOrHided(control, true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void onControlShowOrHided(WorksheetTemplateControl control, boolean isShow) {
        // Event type 2 is sent for shown and 3 for hidden, with null as the third argument.
        mPresenter.triggerCheckControlNeedExeEvent(control, isShow ? 2 : 3, null);
    }


    /**
     * Applies the same state changes as the newer path, without the permission rewrite, rule
     * checks or events. With show false it handles both hiding and unhiding; with show true it
     * only unhides. updateTag decides whether mRuleHideControls and the iterator's list are
     * modified, or only ruleHide flags are set.
     */
    private void handleControlShowOrHide(Iterator<WorksheetTemplateControl> iterator, WorksheetTemplateControl control, boolean show,
                                         boolean updateTag) {
        boolean isShow = control.getShowOrHide();
        if (!show) {
            if (!isShow) {
                if (updateTag) {
                    mRuleHideControls.add(control);
                }
                hideOrginAllControl(control.mControlId, true);// 隐藏了控件
                control.ruleHide = true;
                if (updateTag) {
                    iterator.remove();
                }
            } else {
                try {
                    if (!updateTag) {
                        control.ruleHide = false;
                    }
                    // mOrginAllControls is touched only when the control was rule-hidden before;
                    // otherwise only ruleHide may be cleared.
                    if (mRuleHideControls.contains(control)) {
                        control.ruleHide = false;
                        hideOrginAllControl(control.mControlId, false);
                        if (updateTag) {
                            mRuleHideControls.remove(control);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (isShow) {
                try {
                    if (!updateTag) {
                        control.ruleHide = false;
                    }
                    if (mRuleHideControls.contains(control)) {
                        control.ruleHide = false;
                        hideOrginAllControl(control.mControlId, false);
                        if (updateTag) {
                            iterator.remove();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets ruleHide on every original entry with this id, skipping header-title controls, so
     * entries with duplicate ids all change.
     */
    private void hideOrginAllControl(String contorlId, boolean hide) {
        try {
            for (WorksheetTemplateControl control : mOrginAllControls) {
                if (control.notHeaderTitleType()) {
                    if (control.mControlId.equals(contorlId)) {
                        control.ruleHide = hide;
                        mRecyclerViewCreate.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the position of the first control with this id, or 0 when the list is empty or no id
     * matches.
     */
    private int getIndexByAllOrginControlPos(String controlId) {
        if (mOrginAllControls != null && !mOrginAllControls.isEmpty()) {
            for (WorksheetTemplateControl control : mOrginAllControls) {
                if (controlId.equals(control.mControlId)) {
                    return mOrginAllControls.indexOf(control);
                }
            }
        }
        return 0;
    }

    /**
     * 根据控件的规则过滤条件判断是否显示,无过滤条件时显示
     */
    private boolean checkControlRuleFilterShow(WorksheetTemplateControl control) {
        // A control without rule filters is always shown.
        if (control.ruleFilters == null || control.ruleFilters.size() == 0) {
            return true;
        }
        return checkTextControlMatch(control);
    }

    /**
     * Returns whether the control's rule filters pass. The join type comes from the first filter:
     * 2 joins with OR and stops at the first passing filter, 1 joins with AND, and any other value
     * gives false. Filters whose source control is not found are skipped, so under AND a rule
     * whose sources are all missing passes.
     */
    private boolean checkTextControlMatch(WorksheetTemplateControl control) {
        boolean match = false;
        if (control.ruleFilters != null && control.ruleFilters.size() > 0) {
            int spliceType = control.ruleFilters.get(0).spliceType;
            boolean allMatch = true;
            for (WorkSheetFilterItem filterItem : control.ruleFilters) {
                WorksheetTemplateControl templateControl = getControlById(filterItem.controlId);
                if (templateControl != null) {
                    // Null or empty values are replaced with "" on the source control itself, so
                    // the trim below never sees null.
                    if (TextUtils.isEmpty(templateControl.value)) {
                        templateControl.value = "";
                    }
                    String checkValue = templateControl.value.trim();
                    boolean itemMatch;
                    // The source control's type picks the matcher. Types 6 and 8 share the
                    // relevance-row matcher, and unknown types never match.
                    switch (templateControl.getFilterRuleTypeByType()) {
                        case 1:
                            itemMatch = WorkSheetControlUtils.checkTextTypeFilterMatch(filterItem, checkValue, false);
                            break;
                        case 2:
                            itemMatch = WorkSheetControlUtils.checkNumberTypeFilterMatch(filterItem, checkValue);
                            break;
                        case 3:
                            itemMatch = WorkSheetControlUtils.checkOptionTypeFilterMatch(filterItem, templateControl, false, getCurrentCompany(), getSubUsers());
                            break;
                        case 4:
                            itemMatch = WorkSheetControlUtils.checkCheckBoxBooleanTypeFilterMatch(filterItem, templateControl);
                            break;
                        case 5:
                            itemMatch = WorkSheetControlUtils.checkDateTypeFilterMatch(filterItem, templateControl);
                            break;
                        case 6:
                        case 8:
                            itemMatch = WorkSheetControlUtils.checkRelevanceRowTypeFilterMatch(filterItem, templateControl, false);
                            break;
                        default:
                            itemMatch = false;
                            break;
                    }
                    if (spliceType == 2
                            && itemMatch) {// 	或者
                        match = true;
                        break;
                    } else if (spliceType == 1
                            && !itemMatch) {// 并且
                        allMatch = false;
                    }
                }
            }
            // Example: AND over filter results true and false gives false. OR over false then true
            // gives true at the second filter. OR with no passing filter stays false.
            if (spliceType == 1) {
                match = allMatch;
            }
            return match;
        }
        return match;
    }
}
