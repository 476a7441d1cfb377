/*
 * Shows one worksheet record's controls so they can be viewed, added or edited, and applies the
 * sheet's control rules to them. The injected presenter loads data and calls back into the view
 * methods here, such as handleInitAddRecordData, renderControlRules,
 * renderSunrelevanceControlRules and refreshBtnEditRow. Those callbacks tag each control with the
 * ids of rules whose filters read it, evaluate the enabled rules, and recompute visibility,
 * required state, lock and edit permission. Only then is mControls handed to the adapter. Rule
 * passes walk three shared lists in a fixed order: mControls, the list from getmRelevanceControls,
 * then mRuleHideControls. startInitData picks the add, workflow or plain loading path.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.ControlEvent;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetRuleItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveControlRulesToWorkSheetView;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Acts as the presenter's view and as a task-comment deletion listener. Most methods here are
 * callbacks that run after the presenter has fetched data.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {
    /**
     * 获取记录的类型
     */
    int mGetType = 1;


    /**
     * 当前更新的孙表记录位置，-1 表示没有
     */
    int mUpdateSunRowPosition = -1;


    String mWorkSheetId;
    String mAppId;
    /**
     * Used in checkLockRow: when the record comes from a workflow, its isNewNotifyHasPermission
     * result is one of the reasons the record may lock.
     */
    private RowDetailData mRowDetailData;
    WorkSheetDetail mWorkSheetDetail;
    /**
     * Passed unchanged to both the workflow fetch and the plain fetch in startInitData.
     */
    WorkSheetDetail mWorkSheetDetailCache;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    /**
     * Only a control of type 29 or 35 here changes the add path in handleInitAddRecordData. Any
     * other type, or null, falls through to the button checks.
     */
    WorksheetTemplateControl mStageViewGroupControl;

    String mRowId;
    public ArrayList<WorkflowFormProperties> mWorkflowFormProperties;
    String mWorkId;
    String mInstanceId;
    int mSheetRecordType;

    public WorkSheetRowBtn mWorkSheetRowBtn;
    /**
     * Forwarded to the drafts screen opened from showDraftsCountOver.
     */
    Class mClass;
    WorkSheetView mWorkSheetView;

    /**
     * Gates checkCurrentRowNeedLock. While false, the selected nested row never adds a lock
     * reason.
     */
    boolean mNeedCheckSunRowLock;

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    private WorkSheetRecordDetailControlAdapter mAdapter;
    private ArrayList<WorksheetTemplateControl> mControls;

    /**
     * Indexed by mUpdateSunRowPosition. A non-negative position is expected to be inside this
     * list.
     */
    private ArrayList<WorkSheetDetail> mSunRowDetails;

    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;

    /**
     * 隐藏加载框前是否需要等待子表数据加载完成
     */
    private boolean mNeedCheckLoaded;
    String mSharedUrl;

    /**
     * Cleared by clearLastDropControl, but only while its type is 29.
     */
    private WorksheetTemplateControl mControl;

    /**
     * When true, parseControlPermission returns without touching mCanEditable, and startInitData
     * loads through getWorkFlowDetail.
     */
    private boolean mIsFromWorkFlow;

    private boolean mIsFromBin;

    private boolean mIsBtnAddRow;
    private boolean mIsBtnEditRow;
    private boolean mIsEditRow;
    /**
     * Passed to isHideCreateControl, which decides which controls get the event check after rules
     * render.
     */
    private String mSectionId = "";
    /**
     * A null or empty list means a single-row action. handleInitAddRecordData only loads an
     * existing row's values in that case.
     */
    private ArrayList<String> mPiliangRowIds = new ArrayList<>();
    /**
     * Random per fragment instance. Passed as the event bus id when the drafts screen is opened.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Replaced as a whole by renderControlRules. The no-argument handleAllRules evaluates whatever
     * list is stored here.
     */
    private List<WorkSheetControlRule> mWorkSheetControlRules = new ArrayList<>();
    /**
     * Third list in every rule, lock and show/hide pass, after mControls and the relevance
     * controls.
     */
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();

    /**
     * Forwards the count only when the host is WorkSheetRecordDetailFragmentActivity. With any
     * other host, or when detached, the count is dropped.
     */
    @Override
    public void renderDraftCount(int mDraftRowCount) {
        if (getActivity() != null && getActivity() instanceof WorkSheetRecordDetailFragmentActivity) {
            ((WorkSheetRecordDetailFragmentActivity) getActivity()).setDraftRowCount(mDraftRowCount);
        }
    }

    @Override
    public void clearLastDropControl() {
        if (mControl != null && mControl.getType() == 29) {
            mControl = null;
        }
    }

    /**
     * Shows nothing when mSharedUrl is empty. Otherwise the positive button opens the URL in the
     * web view without parsing it.
     */
    @Override
    public void showJoinAppView() {
        if (!TextUtils.isEmpty(mSharedUrl)) {
            new DialogBuilder(getActivity())
                    .title(R.string.no_permission_worksheet_ask_title)
                    .positiveText(R.string.view_by_web)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            //网页打开
                            Bundler.webViewActivity(
                                    mSharedUrl,
                                    WorkSheetRecordDetailFragment.class,
                                    null
                            ).mNoParseUrlLoad(true)
                                    .start(getActivity());
                            // Runs after the web activity has started, so the user is left on the
                            // web view and this screen closes.
                            finishView();
                        }
                    })
                    .show();
        }
    }

    /**
     * The positive button opens the drafts list. It passes the current view's id, or an empty
     * string when no view is set.
     */
    @Override
    public void showDraftsCountOver() {
        new DialogBuilder(getActivity())
                .negativeColor(res().getColor(R.color.blue_lorbedor))
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .title(R.string.row_drafts_count_over_title)
                .content(R.string.row_drafts_count_over_content)
                .positiveText(R.string.look_drafts)
                .negativeText(R.string.i_know)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Bundler.workSheetDraftActivity(
                                mAppId, mWorkSheetId, WorkSheetRecordDetailFragment.class, mEventBusId,
                                mClass, mWorkSheetView != null ? mWorkSheetView.viewId : ""
                        ).start(getActivity());
                        // Drops the remembered type-29 control after leaving for the drafts list.
                        clearLastDropControl();
                    }
                })
                .show();
    }

    /**
     * Chooses how add or button data is prepared. Case one: a stage control of type 29 or 35 with
     * an empty default goes straight to initAddRecordData; with a default, the related row is
     * fetched first. Case two: a button exists and its writeType is not 2, unless this is a single
     * existing row with writeType 1. That case fetches control rules as an add. Example: writeType
     * 1, mRowId "r", no batch ids → getBtnEditRowById. writeType 2 → the final getControlRules
     * call.
     */
    @Override
    public void handleInitAddRecordData() {
        if (mStageViewGroupControl != null && (mStageViewGroupControl.mType == 29 || mStageViewGroupControl.mType == 35)) {
            if (TextUtils.isEmpty(mStageViewGroupControl.mDefault)) {
                initAddRecordData();
            } else {
                mPresenter.getStageRelevanceRowById(mStageViewGroupControl);
            }
        } else if (mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType != 2 &&
                !(!TextUtils.isEmpty(mRowId) && mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 1 && (mPiliangRowIds == null || mPiliangRowIds.size() == 0))) {
            mPresenter.getControlRules(mWorkSheetId, true);
        } else if (mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 1) {
            if (!TextUtils.isEmpty(mRowId) && (mPiliangRowIds == null || mPiliangRowIds.size() == 0)) {
                // The last argument is true when either button flag is set.
                mPresenter.getBtnEditRowById(mWorkSheetId, mRowId, mGetType, mAppId, "", mIsFromWorkFlow, null, mIsBtnEditRow || mIsBtnAddRow);
            } else {
                mPresenter.getControlRules(mWorkSheetId, true);
            }
        } else {
            mPresenter.getControlRules(mWorkSheetId, true);
        }
    }

    /**
     * Attaches rules to a nested control and registers each enabled rule's id on the controls its
     * filters read. Filter control ids are looked up inside control.relationControls.
     * Default-source cids are looked up through getControlById. Only these rules are then
     * evaluated, and every tab is told to refresh.
     */
    @Override
    public void renderSunrelevanceControlRules(WorksheetTemplateControl control, List<WorkSheetControlRule> rules) {
        control.rules = rules;
        for (WorkSheetControlRule rule : rules) {
            // Every rule gets the parent control found by its id through getControlById, not the
            // passed object itself.
            rule.sunRowControl = getControlById(control.mControlId);
            if (!rule.disabled && rule.mFilters != null) {
                for (WorkSheetFilterItem filterItem : rule.mFilters) {
                    if (filterItem != null && !TextUtils.isEmpty(filterItem.controlId)) {
                        if (control.relationControls != null) {
                            WorksheetTemplateControl filterControl = WorkSheetControlUtils.getControlById(control.relationControls, filterItem.controlId);
                            if (filterControl != null) {
                                if (filterControl.mRuleIds == null) {
                                    filterControl.mRuleIds = new ArrayList<>();
                                }
                                // The contains check keeps each rule id at most once per control,
                                // so repeated callbacks add nothing new.
                                if (!filterControl.mRuleIds.contains(rule.mRuleId)) {
                                    filterControl.mRuleIds.add(rule.mRuleId);
                                }
                            }

                            // Default sources are only scanned when relationControls is non-null,
                            // because this block is nested inside that check.
                            if (filterItem.mDefSources != null) {
                                for (DefSource defSource : filterItem.mDefSources) {
                                    if (!TextUtils.isEmpty(defSource.cid)) {
                                        WorksheetTemplateControl filterControlOther = getControlById(defSource.cid);
                                        if (filterControlOther != null) {
                                            if (filterControlOther.mRuleIds == null) {
                                                filterControlOther.mRuleIds = new ArrayList<>();
                                            }
                                            if (!filterControlOther.mRuleIds.contains(rule.mRuleId)) {
                                                filterControlOther.mRuleIds.add(rule.mRuleId);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        handleAllRules(rules);
        notifyAllTabRefreshAdapter();
    }

    /**
     * Copies only the value field from received controls into template controls with the same id.
     * Templates with no match keep their current value. Nothing is re-rendered here.
     */
    @Override
    public void refreshBtnEditRow(RowDetailData rowDetailData) {
        if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null
                && rowDetailData != null && rowDetailData.receiveControls != null) {
            List<WorksheetTemplateControl> templateControls = new ArrayList<>();
            for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                WorksheetTemplateControl newControl = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, control.mControlId);
                if (newControl != null) {
                    control.value = newControl.value;
                }
            }

        }
    }

    /**
     * When mNeedCheckLoaded is set, the dialog stays up while any type-34 control has not finished
     * loading (mRelevanceLoaded false). Only a later call that finds all of them loaded hides it.
     */
    @Override
    public void hideLoadingDialog() {
        if (mNeedCheckLoaded) {
            for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
                if (control.getType() == 34 && !control.mRelevanceLoaded) {
                    return;
                }
            }
            super.hideLoadingDialog();
        } else {
            super.hideLoadingDialog();
        }
    }

    /**
     * Order matters: add data is built first so getControlById can find controls when rule ids are
     * attached. Rules are then evaluated, and visibility, lock and permission are recomputed
     * before the adapter receives the list.
     */
    @Override
    public void renderControlRules(List<WorkSheetControlRule> controlRules, boolean isAddRecord, boolean skipTabRelevanceRefresh) {
        if (isAddRecord) {
            initAddRecordData();
        }
        if (controlRules != null) {
            // A null rule list keeps the previous rules, and handleAllRules is skipped. The
            // show/hide, lock and permission passes below still run.
            mWorkSheetControlRules = controlRules;
            // Broadcasts the new rules together with this sheet id.
            MDEventBus.getBus().post(new EventSaveControlRulesToWorkSheetView(mWorkSheetControlRules, mWorkSheetId));
            for (WorkSheetControlRule rule : controlRules) {
                if (!rule.disabled) {
                    if (rule.mFilters != null) {
                        for (WorkSheetFilterItem filterItem : rule.mFilters) {
                            if (filterItem != null && !TextUtils.isEmpty(filterItem.controlId)) {
                                // Filters that carry a control id are registered directly. Group
                                // filters are walked one level deep, and only their children with
                                // a control id are registered.
                                handleRuleIdAdd(rule, filterItem);
                            } else {
                                if (filterItem.mIsGroup && filterItem.mGroupFilters != null) {
                                    for (WorkSheetFilterItem filterItemChild : filterItem.mGroupFilters) {
                                        if (filterItemChild != null && !TextUtils.isEmpty(filterItemChild.controlId)) {
                                            handleRuleIdAdd(rule, filterItemChild);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (rule.mRuleItems != null) {
                        for (WorkSheetRuleItem item : rule.mRuleItems) {
                            // An isAll item gets one ControlsBean per control in
                            // mOrginAllControls, appended to item.controls.
                            if (item.isAll) {
                                if (mOrginAllControls != null) {
                                    for (WorksheetTemplateControl control : mOrginAllControls) {
                                        WorkSheetRuleItem.ControlsBean controlsBean = new WorkSheetRuleItem.ControlsBean();
                                        controlsBean.controlId = control.mControlId;
                                        item.controls.add(controlsBean);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            handleAllRules();
        }
        // A null event means this is a full recompute that no single control change triggered.
        logControlShowOrHide(null, true);
        checkLockRow();
        parseControlPermission();
        if (!skipTabRelevanceRefresh) {
            // Exceptions from the tab refresh are printed and swallowed, so the event checks and
            // the adapter update still happen.
            try {
                refreshTabRelevanceShow();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        for (WorksheetTemplateControl control : mControls) {
            // Only controls that isHideCreateControl does not hide get the event check.
            if (!WorkSheetControlUtils.isHideCreateControl(control, mWorkSheetRowBtn, isAddRecord(), mIsFromWorkFlow, mSheetRecordType, mSectionId)) {
                mPresenter.triggerCheckControlNeedExeEvent(control, 2, null);
            }
        }
        // Runs last, so the adapter sees the final visibility, lock and permission flags.
        mAdapter.setDataList(mControls);
    }

    /**
     * Does nothing while no tab fragment is attached.
     */
    public void refreshTabRelevanceShow() {
        if (mWorkSheetRecordDetailTabFragment != null) {
            mWorkSheetRecordDetailTabFragment.updateRelevanceControls(getmRelevanceControls());
        }
    }

    /**
     * Same registration as the nested-rule version, except the filter's own control is resolved
     * across the whole record with getControlById.
     */
    private void handleRuleIdAdd(WorkSheetControlRule rule, WorkSheetFilterItem filterItem) {
        WorksheetTemplateControl filterControl = getControlById(filterItem.controlId);
        if (filterControl != null) {
            if (filterControl.mRuleIds == null) {
                filterControl.mRuleIds = new ArrayList<>();
            }
            if (!filterControl.mRuleIds.contains(rule.mRuleId)) {
                filterControl.mRuleIds.add(rule.mRuleId);
            }
        }

        if (filterItem.mDefSources != null) {
            for (DefSource defSource : filterItem.mDefSources) {
                if (!TextUtils.isEmpty(defSource.cid)) {
                    WorksheetTemplateControl filterControlOther = getControlById(defSource.cid);
                    if (filterControlOther != null) {
                        if (filterControlOther.mRuleIds == null) {
                            filterControlOther.mRuleIds = new ArrayList<>();
                        }
                        if (!filterControlOther.mRuleIds.contains(rule.mRuleId)) {
                            filterControlOther.mRuleIds.add(rule.mRuleId);
                        }
                    }
                }
            }
        }
    }


    /**
     * Non-empty means the record is locked. Nothing in this document adds entries to it.
     */
    private LinkedHashMap<String, Boolean> mLockRowHasMap = new LinkedHashMap<>();
    /**
     * Cleared before each plain record fetch in startInitData.
     */
    private ArrayList<Integer> mRemoveIndex = new ArrayList<>();

    /**
     * 记录被锁定时，锁定所有控件
     */
    private void checkLockRow() {
        // Locking needs two things: at least one reason (editing, opened from the bin, a locked
        // nested row, or workflow permission) and a non-empty lock map. Then all three control
        // lists are locked.
        if ((mIsEditRow || mIsFromBin || checkCurrentRowNeedLock() || (isFromWorkFlow() && mRowDetailData.isNewNotifyHasPermission())) && isLockRow()) {
            for (WorksheetTemplateControl control : mControls) {
                WorkSheetControlUtils.lockRow(control, true);
            }
            for (WorksheetTemplateControl control : getmRelevanceControls()) {
                WorkSheetControlUtils.lockRow(control, true);
            }
            for (WorksheetTemplateControl control : mRuleHideControls) {
                WorkSheetControlUtils.lockRow(control, true);
            }
        }
    }

    /**
     * 判断当前选中的孙表记录是否需要锁定
     */
    private boolean checkCurrentRowNeedLock() {
        try {
            // The default of -1 skips the check and returns false. A bad index or a null list
            // throws inside the try, and the result is also false.
            if (mUpdateSunRowPosition >= 0) {
                SunRowData sunRowData = mSunRowDetails.get(mUpdateSunRowPosition).sunRowData;
                if (mNeedCheckSunRowLock) {
                    // A missing sunRowData locks. Otherwise the row locks only when it is neither
                    // edited nor newly added. Example: isEdit false and isNewAdd false → true.
                    return sunRowData == null ? true : !sunRowData.isEdit && !sunRowData.isNewAdd;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 记录是否被锁定
     */
    public boolean isLockRow() {
        return mLockRowHasMap != null && mLockRowHasMap.size() > 0;
    }

    /**
     * 处理所有启用的规则
     */
    private void handleAllRules() {
        handleAllRules(mWorkSheetControlRules);
    }

    /**
     * A null list is a no-op. Disabled rules are skipped, and each enabled rule is applied with a
     * null second argument.
     */
    private void handleAllRules(List<WorkSheetControlRule> rules) {
        if (rules != null) {
            for (WorkSheetControlRule rule : rules) {
                if (!rule.disabled) {
                    handleRule(rule, null);
                }
            }
        }
    }

    private void logControlShowOrHide(ControlEvent event, boolean mainRecyclerviewRefresh) {
        newCheckControlUpdateRuleNeedNotify(event, mainRecyclerviewRefresh);
    }


    /**
     * Three passes: main controls (isMainList true), relevance controls, then rule-hidden controls
     * (isNoDataControl true). Permissions and the relevance view are refreshed afterwards.
     */
    public void newCheckControlUpdateRuleNeedNotify(ControlEvent event, boolean mainRecyclerviewRefresh) {
        //记录所有显隐逻辑
        for (Iterator<WorksheetTemplateControl> iterator = mControls.iterator(); iterator.hasNext(); ) {
            handleControlRule(iterator, false, true, event, mainRecyclerviewRefresh); //处理显隐状态
        }
        if (getmRelevanceControls() != null && getmRelevanceControls().size() > 0) {
            for (Iterator<WorksheetTemplateControl> iterator = getmRelevanceControls().iterator(); iterator.hasNext(); ) {
                handleControlRule(iterator, false, false, event, mainRecyclerviewRefresh); //处理显隐状态
            }
        }
        //处理被规则隐藏的控件
        if (mRuleHideControls != null && mRuleHideControls.size() > 0) {
            for (Iterator<WorksheetTemplateControl> iterator = mRuleHideControls.iterator(); iterator.hasNext(); ) {
                handleControlRule(iterator, true, false, event, mainRecyclerviewRefresh); //处理显隐状态
            }
        }
        parseControlPermission();
        refreshRelevanceView();
    }

    private void handleControlRule(Iterator<WorksheetTemplateControl> iterator, boolean isNoDataControl,
                                   boolean isMainList, ControlEvent event, boolean needNotifyRefresh) {
        // Each call consumes exactly one element, which is why every loop above has no update
        // clause.
        WorksheetTemplateControl control = iterator.next();
        showLogShowOrHide(control);
        // Show/hide is recomputed only when a rule or event map has entries. The required and
        // edit/read steps below always run.
        if ((control.mShowOrHideHasMap != null && !control.mShowOrHideHasMap.isEmpty()) || (control.mEventShowOrHideHasMap != null && !control.mEventShowOrHideHasMap.isEmpty())) {
            newHandleControlShowOrHide(iterator, control, isNoDataControl, isMainList, false, event, needNotifyRefresh); //处理显隐状态
        }
        handleControlRuleRequiredOrNot(control); //处理必填
        WorkSheetControlUtils.handleControlRuleEditOrRead(control, false);
        //子表递归处理
        if (control.mType == 34) {
            WorkSheetControlUtils.makeControlCanView(control.relationControls);
            for (WorksheetTemplateControl sunControl : control.relationControls) {
                showLogShowOrHide(sunControl);
                if ((sunControl.mShowOrHideHasMap != null && !sunControl.mShowOrHideHasMap.isEmpty()) || (control.mEventShowOrHideHasMap != null && !control.mEventShowOrHideHasMap.isEmpty())) {
                    newHandleControlShowOrHide(control.relationControls.iterator(), sunControl, isNoDataControl, isMainList, true, event, needNotifyRefresh); //处理显隐状态
                }
                handleControlRuleRequiredOrNot(sunControl); //处理必填
                WorkSheetControlUtils.handleControlRuleEditOrRead(sunControl, false);
            }
        }
    }

    /**
     * Rebuilds the permission string from ruleFieldPermission, or from fieldPermission when that
     * is empty. The first and third characters are kept. The second becomes "1" when required;
     * otherwise it is taken from fieldPermission's second character. Example: "101" required →
     * "111". The result is stored only when lengths match, so a four-character string stays
     * unchanged.
     */
    private void handleControlRuleRequiredOrNot(WorksheetTemplateControl control) {
        char orginEdit;
        if (control.mRequiredOrNotHasMap != null && !control.mRequiredOrNotHasMap.isEmpty()) {
            boolean requiredResult = control.getRrquiredOrNot(); //取必填或者非必填最终结果
            control.mRuleRequired = requiredResult;
            if (!requiredResult) {
                // A control that stopped being required also drops its pending must-input error.
                control.mShowMustInputError = false;
            }

            String fieldPermission = TextUtils.isEmpty(control.ruleFieldPermission) ? control.fieldPermission : control.ruleFieldPermission;
            if (fieldPermission != null) {
                StringBuilder permission = new StringBuilder();
                if (fieldPermission.length() > 0) {
                    orginEdit = fieldPermission.charAt(0);
                    permission.append(orginEdit);
                }
                if (fieldPermission.length() > 1) {
                    orginEdit = fieldPermission.charAt(1);
                    orginEdit = control.fieldPermission.charAt(1);
                    permission.append(requiredResult ? "1" : orginEdit);
                }
                if (fieldPermission.length() > 2) {
                    permission.append(fieldPermission.charAt(2));
                }
                if (permission.length() == fieldPermission.length()) {
                    control.ruleFieldPermission = permission.toString();
                }
            }
        }
    }


    /**
     * Only delegates to refreshRelevanceView.
     */
    private void refreshTabRuleShow() {
        refreshRelevanceView();
    }


    /**
     * Uses an index because checkHasEditPermission takes the control's position. canEdit starts as
     * the negation of that check and is forced false whenever checkControlNoEditPermission returns
     * true.
     */
    private void parseControlPermission() {
        //来自工作流时不处理控件权限
        if (mIsFromWorkFlow) return;
        if (mControls != null && mControls.size() > 0) {
            for (int i = 0; i < mControls.size(); i++) {
                WorksheetTemplateControl control = mControls.get(i);
                boolean canEdit = !checkHasEditPermission(i, false);
                if (checkControlNoEditPermission(control, false)) {
                    canEdit = false;
                }
                control.mCanEditable = canEdit;
            }
        }
    }
    /**
     * Source list that renderControlRules uses to expand isAll rule items.
     */
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();

    /**
     * An add fetches the sheet query and copies sourceEntityName into type-45 controls by id. A
     * workflow loads the workflow detail. Otherwise the sheet info is loaded. initCountryCode runs
     * after any of the three paths.
     */
    private void startInitData() {
        if (isAddRecord()) {
            mPresenter.getQueryBySheetId(mWorkSheetId);
            try {//新增时，从表结构中同步控件的 sourceEntityName
                for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                    if (control.mType == 45) {
                        for (WorksheetTemplateControl control1 : mWorkSheetDetail.template.mControls) {
                            if (control.mControlId.equals(control1.mControlId)) {
                                control.sourceEntityName = control1.sourceEntityName;
                                // Stops at the first control with a matching id.
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while copying, such as a missing template, is only logged as a
                // warning, and the add path continues.
                Log.w("initdata：", e.getMessage());
            }
        } else if (mIsFromWorkFlow) {
            mPresenter.getWorkFlowDetail(mInstanceId, mWorkId, mWorkflowFormProperties, mWorkSheetDetailCache);
        } else {
            if (mRemoveIndex != null) {
                mRemoveIndex.clear();
            }
            mPresenter.getWorkSheetInfo(mWorkSheetId, mAppId, true, null, false, mWorkSheetDetailCache);
        }
        initCountryCode();
    }

}
