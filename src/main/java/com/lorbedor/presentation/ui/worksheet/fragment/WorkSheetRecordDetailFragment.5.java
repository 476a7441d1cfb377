/*
 * Builds and edits the control list of a worksheet record, keeps track of which controls the user
 * has changed, and launches the sub-table row editor. Edits are collected in mUpdateControls,
 * either through addUpdateControls (filtered by a row button's writable controls) or by position
 * when focus leaves an input in clearLastFocus. handleValueDot normalises numeric values by
 * truncating them to the control's decimal places and clamping slider values. allowAddSunRelevance
 * opens a sub row: it prepares templates and row lists, stores them in WeakDataHolder under keys
 * ending in the control's mDataSource, and only then starts the child screen. Event-bus messages
 * are matched against the per-instance mEventBusId, which is also passed to every launched screen.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventAddControlNewOption;
import com.lorbedor.presentation.ui.worksheet.event.EventCancelCreateExitSelectRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView
        , ITaskCommentView.OnTaskCommentDeletedListener {

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    String mSourceId;

    String mAppId;

    String mWorkSheetId;

    WorkSheetView mWorkSheetView;

    WorkSheetDetail mWorkSheetDetail;

    String mProjectId;

    int mSheetRecordType;

    Class mClass;

    boolean mIsAddSunRelevance;// 是否子表添加关联记录

    String mRelevanceWorkSheetId; //关联子表 id

    String mRelevanceSourceControlId;// 关联表 子表 id

    String mSunRowId;//子记录 id

    boolean mNeedUploadSunRelevance;// 是否显示上传关联记录

    int mUpdateSunRowPosition = -1;

    boolean mIsParentFromWorkFlow;

    boolean mNeedCheckSunRowLock;

    boolean mHasEditSunRowPermission;

    public boolean mShowContinueCreate;

    /**
     * Reset to 0 when this instance receives a matching EventCancelCreateExitSelectRow, and
     * forwarded unchanged to each sub row screen launched from allowAddSunRelevance.
     */
    public int mAutoCount;

    /**
     * When its writeType is 1 and writeControls is non-empty, addUpdateControls ignores any
     * control whose id is not listed there.
     */
    public WorkSheetRowBtn mWorkSheetRowBtn;

    private WorksheetTemplateControl mControl;


    private WorkSheetRecordDetailControlAdapter mAdapter;

    WorksheetTemplateEntity mWorksheetTemplateEntity;

    EditText mEtReplace;

    RecyclerView mRecyclerViewCreate;

    /**
     * Cleared together with mIsDownClick and mIsConfirmInputClick once setAdapterUpdatePosition
     * has applied the new position.
     */
    private boolean mIsUpClick;

    private boolean mIsDownClick;

    /**
     * Looks up the view of the related worksheet whose viewId equals control.viewId. The loop does
     * not stop at the first hit, so the last matching view wins. tempView stays null when the
     * control has no viewId or the detail has no views. The detail and view are kept in fields
     * before the button list screen starts, and mEventBusId is passed so that events coming back
     * can be matched to this fragment.
     */
    @Override
    public void renderLongClickRelevanceDetail(WorkSheetDetail detail, WorksheetTemplateControl control, String rowId, String rowName) {
        WorkSheetView tempView = null;
        if(!TextUtils.isEmpty(control.viewId) && detail.mWorkSheetViews != null && detail.mWorkSheetViews.size() > 0){
            for (WorkSheetView view : detail.mWorkSheetViews) {
                if(view.viewId.equals(control.viewId)){
                    tempView = view;
                }
            }
        }
        mLongClickWorkSheetDetail = detail;
        mLongClickWorkSheetView = tempView;
        Bundler.workSheetBtnListActivity(mAppId, detail.mWorksheetId, tempView, rowId, rowName, WorkSheetRecordDetailFragment.class, mEventBusId, false)
                .mHidePiliang(true)
                .enterAnimRes(com.lorbedor.R.anim.window_enter_from_bottom)
                .exitAnimRes(com.lorbedor.R.anim.window_exit_to_bottom).mIsLongClick(true).start(getActivity());
    }

    /**
     * Precedence: a workflow context always uses control.mCanEditable, then a new record does too,
     * and otherwise the result comes from field permissions. The default is false for records
     * opened from the bin. When an existing row is edited outside a workflow and the control has a
     * permission string, the default is replaced by the parsed filedPermissionEdit for
     * mSheetRecordType.
     */
    private boolean getControlHasPermissionEdit(WorksheetTemplateControl control) {
        boolean result = !mIsFromBin;
        if(mIsEditRow && !mIsFromWorkFlow && !TextUtils.isEmpty(control.controlPermissions)){
            control.parseFiledPermission(mSheetRecordType);
            result = control.filedPermissionEdit;
        }
        if(mIsFromWorkFlow){
            return control.mCanEditable;
        }
        return mIsAddRecord ? control.mCanEditable : result;
    }

    /**
     * Records a control as changed. Duplicates are skipped through contains. Nothing is added
     * while mControls is null or empty, so changes reported before the control list is loaded are
     * dropped.
     */
    @Override
    public void addUpdateControls(WorksheetTemplateControl control) {
        if (mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 1 && mWorkSheetRowBtn.writeControls != null && mWorkSheetRowBtn.writeControls.size() > 0) {
            // 控件是否可写
            if (!WorkSheetControlUtils.writeControlsContains(mWorkSheetRowBtn.writeControls, control.mControlId)) {
                return;
            }
        }
        try {
            if (mUpdateControls == null) {
                mUpdateControls = new ArrayList<>();
            }
            if (mControls != null && mControls.size() > 0 && !mUpdateControls.contains(control)) {
                mUpdateControls.add(control);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same bookkeeping as addUpdateControls, but by index into mControls and without the row
     * button filter. An index outside the list throws inside the try and is only logged, so
     * nothing is added.
     */
    private void addUpdateControl(int controlPos) {
        try {
            if (mUpdateControls == null) {
                mUpdateControls = new ArrayList<>();
            }
            if (mControls != null && mControls.size() > 0 && !mUpdateControls.contains(mControls.get(controlPos))) {
                mUpdateControls.add(mControls.get(controlPos));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloading row files counts as allowed unless the worksheet detail is loaded and carries
     * switch settings. In that case the switches are parsed first and the answer depends on the
     * current view id.
     */
    private boolean isWorkSheetDetailDownload() {
        boolean isDownload = true;
        if (mWorkSheetDetail != null && !mWorkSheetDetail.isSwitchEmpty()) {
            mWorkSheetDetail.parseSwitch();
            isDownload = WorkSheetControlUtils.isRowFileDownloadOpen(mWorkSheetDetail, getWorkSheetViewId());
        }
        return isDownload;
    }

    /**
     * Commits the focused control before dropping focus. It is added to mUpdateControls first,
     * because mUpdateControlPos is reset to -1 afterwards and the position would be lost. Both the
     * edit view and mEtReplace lose the keyboard, and the adapter is told that no control is being
     * edited. Returns at once when nothing is focused.
     */
    private void clearLastFocus() {
        try {
            if (mUpdateControlPos == -1) {
                return;
            }
            addUpdateControl(mUpdateControlPos);
            if (mUpdateEditView != null) {
                KeyBoardUtils.hideKeyboard(mUpdateEditView);
                mUpdateEditView.clearFocus();
            }
            mUpdateControlPos = -1;
            mAdapter.setUpdateControlPosition(-1);
            mAdapter.notifyDataSetChanged();
            KeyBoardUtils.hideKeyboard(mEtReplace);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by renderLongClickRelevanceDetail just before the button list screen opens.
     */
    private WorkSheetDetail mLongClickWorkSheetDetail;
    private WorkSheetView mLongClickWorkSheetView;

    private ArrayList<WorksheetTemplateControl> mControls;

    private RowDetailData mRowDetailData;

    private boolean mIsConfirmInputClick;

    /**
     * Latest option list per control id, filled from EventAddControlNewOption and copied onto
     * matching controls of sub-table templates in allowAddSunRelevance. A later event for the same
     * id replaces the earlier one.
     */
    private HashMap<String, WorksheetTemplateControl> mControlAddOptionMap = new HashMap<>();

    /**
     * Controls changed by the user, in order of first change and without duplicates.
     */
    private ArrayList<WorksheetTemplateControl> mUpdateControls = new ArrayList<>();

    private EditText mUpdateEditView;

    /**
     * Adapter position of the control being edited; -1 means none, which makes clearLastFocus do
     * nothing.
     */
    private int mUpdateControlPos = -1;

    /**
     * Rewrites control.value in place. Percent controls get a trailing "%" if it is missing, go
     * through removePercentShow, and keep two more decimal places than mDot. With zero places
     * everything after the first dot is cut, so "12.9" becomes "12". Otherwise the pattern is "#."
     * plus one "0" per place, used with RoundingMode.DOWN: with mDot 2, "3.14159" gives "3.14" and
     * "-1.999" gives "-1.99".
     */
    private void handleValueDot(WorksheetTemplateControl control) {
        if(TextUtils.isEmpty(control.value)){
            return;
        }
        if(control.isPercentShow()){
            String value = control.value;
            control.value = WorkSheetReportUtils.removePercentShow( control.value.endsWith("%") ? value : control.value + "%");
        }
        int dot = control.mDot;
        if(control.isPercentShow()){
            dot += 2;
        }
        if (dot == 0) {
            String valueInt = control.value;
            if(control.value.contains(".")){
                valueInt = control.value.split("\\.")[0];
            }
            control.value = valueInt;
        } else {
            String valueDot = control.value;
            StringBuilder result;
            result = new StringBuilder("#.");
            for (int i = 0; i < dot; i++) {
                result.append("0");  //小数点后面补0
            }
            DecimalFormat decimalFormat = new DecimalFormat(result.toString());
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            String numberStr = valueDot.toString();
            // A value that starts with a dot, such as ".5", gets a leading zero before it is
            // parsed.
            if(numberStr.indexOf(".") == 0){
                numberStr = "0" + numberStr;
            }
            if(!TextUtils.isEmpty(numberStr)){
                numberStr = decimalFormat.format(new BigDecimal(numberStr));
            }
            // The "#" integer part prints no digit for values below one, so 0.5 with two places
            // formats as ".50"; adding the zero back gives "0.50".
            if(numberStr.indexOf(".") == 0){
                numberStr = "0" + numberStr;
            }
            control.value = numberStr;
        }
        //判断是否是滑块的值
        if(control.isNumberProgressShow()){
            // Slider values are clamped after formatting. With a range of 0 to 100, "120" becomes
            // the maximum and "-3" becomes the minimum, each written through String.valueOf of the
            // bound.
            BigDecimal currentNum = new BigDecimal(control.value);
            BigDecimal numMin = new BigDecimal(control.mMinNumberProgress);
            BigDecimal numMax = new BigDecimal(control.mMaxNumberProgress);
            if(currentNum.compareTo(numMax) > 0){
                control.value = String.valueOf(control.mMaxNumberProgress);
            }
            if(currentNum.compareTo(numMin) < 0){
                control.value = String.valueOf(control.mMinNumberProgress);
            }
        }
    }

    /**
     * Option lists are only remembered here; they take effect the next time allowAddSunRelevance
     * builds a sub-table template.
     */
    @Subscribe
    public void onEventAddControlNewOption(EventAddControlNewOption event) {
        if (event.mControl != null) {
            mControlAddOptionMap.put(event.mControl.mControlId, event.mControl);
        }
    }

    private WorksheetTemplateEntity mRelevanceTemplate;

    /**
     * Random for each fragment instance. It is passed as the source id to launched screens and
     * checked by event.check, so events meant for another instance are ignored.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    private boolean mIsFromWorkFlow;

    private boolean mIsEditRow;

    private boolean mIsFromBin;

    private boolean mIsAddRecord;

    /**
     * Prepares everything the sub row editor needs and then starts it. position is an index into
     * control.mSunRows that counts deleted rows too; a negative position means a new sub row. The
     * detail, its template and the list of per-row details are published in WeakDataHolder under
     * keys ending in control.mDataSource, the same worksheet id given to the launched screen.
     */
    @Override
    public void allowAddSunRelevance(WorksheetTemplateControl control, WorkSheetDetail detail, int position, boolean hasEditSunRowPermission, String sunRowId, SunRowData sunRowData) {
        ArrayList<WorkSheetDetail> list = new ArrayList<>();
        // With no related record yet, the template starts from a shallow copy of the control's
        // relationControls, and the row list stays empty.
        if(detail == null){//没有关联过记录 创建一条新的关联
            detail = new WorkSheetDetail();
            WorksheetTemplateEntity template = new WorksheetTemplateEntity();
            template.mControls = (ArrayList<WorksheetTemplateControl>) control.relationControls.clone();
            detail.template = template;
        }else {//已经关联过记录
            //为子表创建子记录数据
            for (SunRowData tempSunRowData : control.mSunRows) {
                if(tempSunRowData.isDelete){
                    continue;
                }
                // Every row that is not deleted becomes one entry in list, in order. The row at
                // position reuses the passed detail itself. Every other row gets a fresh detail
                // built from its own controls, inheriting the workflow child-table switch. For
                // example, with rows A, deleted B and C and position 2, A gets a new detail and C
                // is attached to the passed detail.
                if(position == control.mSunRows.indexOf(tempSunRowData)){//当前编辑的子记录
                    detail.sunRowData = tempSunRowData;
                    handleSunRowDetails(detail, control, position, hasEditSunRowPermission);
                    list.add(detail);
                }else {
                    WorkSheetDetail childRowDetail = new WorkSheetDetail();
                    childRowDetail.sunRowData = tempSunRowData;
                    WorksheetTemplateEntity childTemplate = new WorksheetTemplateEntity();
                    childTemplate.mControls = tempSunRowData.mControls;
                    childRowDetail.template = childTemplate;
                    childRowDetail.workflowChildTableSwitch = detail.workflowChildTableSwitch;
                    handleSunRowDetails(childRowDetail, control, position, hasEditSunRowPermission);
                    list.add(childRowDetail);
                }
            }
        }

        try {
            // Options added earlier through EventAddControlNewOption replace the options of
            // matching controls, so the new choices show up in the sub row editor.
            if(detail.template != null && detail.template.mControls != null && mControlAddOptionMap != null && !mControlAddOptionMap.isEmpty()){
                for (WorksheetTemplateControl control2 : detail.template.mControls) {
                    if(mControlAddOptionMap.containsKey(control2.mControlId) && mControlAddOptionMap.get(control2.mControlId) != null){
                        control2.mOptions = mControlAddOptionMap.get(control2.mControlId).mOptions;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // mRelevanceTemplate gets its own list holding a clone of each control, so later changes
        // to detail.template's list in this method, such as removals, do not change it.
        if (detail != null) {
            ArrayList list2 = new ArrayList<>();
            for (WorksheetTemplateControl control2 : detail.template.mControls) {
                list2.add(control2.clone());
            }
            mRelevanceTemplate = new WorksheetTemplateEntity();
            mRelevanceTemplate.mTemplateId = detail.template.getTemplateId();
            mRelevanceTemplate.mControls = new ArrayList<>();
            mRelevanceTemplate.mControls.addAll(list2);
            control.relevanceWorkSheetDetail = detail;
        }


        // For a new sub row, a type 29 control pointing back at the current worksheet is added to
        // the template. It carries the sub-table control id as its source and a copy of the
        // current controls. An equal control is removed first, so repeated calls keep only one.
        if(position < 0){//新增子记录
            try {
                WorksheetTemplateControl wsc = new WorksheetTemplateControl();
                wsc.mType = 29;
                wsc.mControlId = mWorkSheetId;
                wsc.mDataSource = mWorkSheetId; //relationControl传表id
                wsc.mSourceContrilId = control.mControlId; //source传子表所属的控件id
                wsc.relationControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();
                try {
                    if(detail.template.mControls.contains(wsc)){
                        detail.template.mControls.remove(wsc);
                    }
                    detail.template.mControls.add(wsc);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                RowDetailData rowDetailData = new RowDetailData();
                String titleName = "";
                // The title is taken from the first control with mAttribute 1. When it formats to
                // empty or to the unnamed text, a text built from the worksheet's entity name is
                // used instead.
                for (WorksheetTemplateControl control2 : mControls) {
                    if(control2.mAttribute == 1){
                        titleName = WorkSheetControlUtils.formatControlTitleValue(control2,getActivity());
                        if(TextUtils.isEmpty(titleName) || getString(com.lorbedor.R.string.unnamed).equals(titleName)){
                            titleName = getString(com.lorbedor.R.string.relevance_current_row, mWorkSheetDetail.mEntityname);
                        }
                        break;
                    }
                }
                rowDetailData.rowId = getCurrentRowId();
                rowDetailData.titleName = titleName;
                rowDetailData.receiveControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();
                // Creator, owner and times come from the loaded row when there is one. Without a
                // loaded row, both accounts are the current user and both times are now, in
                // yyyy-MM-dd HH:mm:ss.
                if(mRowDetailData != null){
                    rowDetailData.createAccount = mRowDetailData.createAccount;
                    rowDetailData.ownerAccount = mRowDetailData.ownerAccount;
                    rowDetailData.updateTime = mRowDetailData.updateTime;
                    rowDetailData.createTime = mRowDetailData.createTime;
                }else {
                    rowDetailData.createAccount = mPresenter.getCurUser();
                    rowDetailData.ownerAccount = mPresenter.getCurUser();
                    rowDetailData.updateTime = DateUtil.getStr(new Date(),"yyyy-MM-dd HH:mm:ss");
                    rowDetailData.createTime = DateUtil.getStr(new Date(),"yyyy-MM-dd HH:mm:ss");
                }
                WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(detail.template, mWorkSheetId, rowDetailData, control.mControlId,true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        WorkSheetControlUtils.handleSunRelevanceShowControls(control, detail.template, position, detail.type == 1, detail.workflowChildTableSwitch);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + control.mDataSource, detail.template);
        //创建子表子记录
        try {
            // The sub-table copy takes its control list before removeSunRowRelevanceRowControls
            // runs below, so it still holds the controls that are then hidden from
            // detail.template. This also replaces whatever handleSunRowDetails put in
            // sunRelevanceDetail.
            control.sunRelevanceDetail = new WorkSheetDetail();
            control.sunRelevanceDetail.template = new WorksheetTemplateEntity();
            control.sunRelevanceDetail.appId = detail.appId;
            control.sunRelevanceDetail.mWorksheetId = detail.mWorksheetId;
            control.sunRelevanceDetail.mWorkSheetViews = detail.mWorkSheetViews;
            control.sunRelevanceDetail.mProjectId = detail.mProjectId;
            control.sunRelevanceDetail.mEntityname = detail.mEntityname;
            control.sunRelevanceDetail.queries = detail.queries;
            control.sunRelevanceDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) detail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //隐藏关联表子记录 子表的表控件
        WorkSheetControlUtils.removeSunRowRelevanceRowControls(detail.template.mControls);
        if(position < 0){
            WorkSheetControlUtils.handleSunrowRuleShowFileds(control, detail.template.mControls, false);
        }
        detail.parentSunRowControl = control;
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + control.mDataSource, detail);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivitySunRowDetails" + control.mDataSource, list);
        boolean needCheckSunRowLock = isNeedCheckSunRowLock(sunRowData);
        // For a new sub row the limit is checked last. With a maximum of 200 and 200 rows not
        // deleted, the room left is 0, so only a message is shown and no screen opens, although
        // the data above has already been stored.
        if(position < 0){
            int maxSunRowSize = control.getMaxSunRowSize(WorkSheetControlUtils.MaxSunRowNum);
            int canAddMaxSunRowSize = maxSunRowSize - WorkSheetControlUtils.getAllNotDeleteSunRowSize(control.mSunRows);
            if(canAddMaxSunRowSize <= 0){
                showMsg(res().getString(com.lorbedor.R.string.max_add_rows_nums_d, maxSunRowSize));
                return;
            }
        }
        // The new screen receives mEventBusId as its source id, the current worksheet as the
        // related worksheet, and the current mAutoCount.
        Bundler.workSheetRecordDetailFragmentActivity(control.mDataSource, 1, 1)
                .mSourceId(mEventBusId)
                .mProjectId(detail.mProjectId)
                .mClass(WorkSheetRecordDetailFragment.class)
                .mRelevanceWorkSheetId(mWorkSheetId)
                .mRelevanceSourceControlId(control.mSourceContrilId)
                .mAppId(mAppId)
                .mWorkSheetView(new WorkSheetView(mControl.viewId))
                .mIsAddSunRelevance(true)
                .mIsParentFromWorkFlow(isFromWorkFlow())
                .mSunRowId(sunRowId)
                .mSunRelevanceControlName(control.mControlName)
                .mNeedUploadSunRelevance(false)
                .mUpdateSunRowPosition(position)
                .mIsSunRowCanDeelte(control.isSunRowCanDeelte())
                .mHasEditSunRowPermission(hasEditSunRowPermission)
                .mNeedCheckSunRowLock(needCheckSunRowLock)
                .mShowContinueCreate(true)
                .mAutoCount(mAutoCount)
                .mWorksheetTemplateEntity(null)
                .start(getActivity());
    }

    @Subscribe
    public void onEventCancelCreateExitSelectRow(EventCancelCreateExitSelectRow event){
        // Only events carrying this instance's id and class are handled. Resetting mAutoCount
        // means the next sub row screen starts its count from zero.
        if(!event.check(mEventBusId, WorkSheetRecordDetailFragment.class)){
            return;
        }
        mAutoCount = 0;
    }

    /**
     * 处理子表控件子记录中关联表控件信息
     *
     * @param detail     关联表控件信息
     * @param parentControl      子表控件信息
     * @param position   用于判定 子表控件的子记录索引
     * @param hasEditSunRowPermission    子记录是否有编辑权限
     */
    private void handleSunRowDetails(WorkSheetDetail detail, WorksheetTemplateControl parentControl, int position, boolean hasEditSunRowPermission) {
        // The first handled row fills mRelevanceTemplate and the parent's
        // relevanceWorkSheetDetail. Later rows leave them alone unless one of them is still null.
        if(detail != null && (mRelevanceTemplate == null || parentControl.relevanceWorkSheetDetail == null)){
            mRelevanceTemplate = detail.template;
            parentControl.relevanceWorkSheetDetail = detail;
        }
        WorkSheetControlUtils.handleSunRelevanceShowControls(parentControl, detail.template, position, detail.type == 1, detail.workflowChildTableSwitch);
        if (detail.template != null && detail.template.mControls != null && detail.template.mControls != null && detail.template.mControls.size() > 0) {
            for (WorksheetTemplateControl control : detail.template.mControls) {
                if (!TextUtils.isEmpty(control.controlPermissions)) {
                    try {
                        // Each permission string keeps its first two characters and gets "1" as
                        // the third, so "100" becomes "101" and "00" becomes "001". A string
                        // shorter than two characters throws, is logged, and stays as it was.
                        control.controlPermissions = control.controlPermissions.substring(0, 2) + "1";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Without edit permission on sub rows, all controls of this row are made not editable,
        // after the permission rewrite above.
        if(!hasEditSunRowPermission){
            try {
                WorkSheetControlUtils.makeControlCannotEditable(detail.template.mControls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //创建子表子记录
        try {
            // Rebuilt on every call, so after a loop only the last handled row's copy remains, and
            // allowAddSunRelevance replaces it again afterwards.
            parentControl.sunRelevanceDetail = new WorkSheetDetail();
            parentControl.sunRelevanceDetail.template = new WorksheetTemplateEntity();
            parentControl.sunRelevanceDetail.appId = detail.appId;
            parentControl.sunRelevanceDetail.mWorksheetId = detail.mWorksheetId;
            parentControl.sunRelevanceDetail.mWorkSheetViews = detail.mWorkSheetViews;
            parentControl.sunRelevanceDetail.mProjectId = detail.mProjectId;
            parentControl.sunRelevanceDetail.mEntityname = detail.mEntityname;
            parentControl.sunRelevanceDetail.workflowChildTableSwitch = detail.workflowChildTableSwitch;
            parentControl.sunRelevanceDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) detail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves to the edited control first, then posts the adapter update to the RecyclerView. The
     * highlight is applied and the up, down and confirm click flags are cleared only when the
     * posted task later runs on the main thread.
     */
    private void setAdapterUpdatePosition() {
        moveToPosition(mUpdateControlPos);
        mRecyclerViewCreate.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.setUpdateControlPosition(mUpdateControlPos);
                mAdapter.notifyDataSetChanged();
                mIsUpClick = false;
                mIsDownClick = false;
                mIsConfirmInputClick = false;
            }
        });
    }
}
