/*
 * Shows one worksheet record as a list of controls and lets the user edit it, including relation
 * fields and sub rows ("SunRow" in the code). getCacheDatas reads the template, the record detail,
 * sub rows, rules and queries from WeakDataHolder entries keyed by mWorkSheetId or mAppId, so
 * those ids must be set before it runs. Click and text handlers share mControls with the pair
 * mUpdateControlPos/mControl, which mark the control being edited. The parameter builders and the
 * validation steps read that pair back. Relation picks stash data in WeakDataHolder and then open
 * another screen through Bundler, or ask the presenter whether a row may be added.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.EditFileNameParam;
import com.lorbedor.data.model.net.worksheet.FileUploadGroupParam;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SortAttachmentParam;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlTextRegex;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.preview.WeakDataKey;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * List whose post() queues the navigation and validation steps in onTextChangeConfirmHandle,
     * so they run after the current UI work.
     */
    RecyclerView mRecyclerViewCreate;
    private ArrayList<WorksheetTemplateControl> mControls;
    private WorkSheetRecordDetailControlAdapter mAdapter;

    boolean isFromHistoryList;
    String mWorkId;
    String mInstanceId;
    WorkSheetDetail mWorkSheetDetail;
    /**
     * Filled from the WeakDataKey.WorkSheetDetailCache entry, separately from mWorkSheetDetail.
     */
    WorkSheetDetail mWorkSheetDetailCache;
    String mWorkSheetId;
    String mRowId;

    String mAppId;

    /**
     * Raw Class reference kept in this fragment.
     */
    Class mClass;
    /**
     * Sent as getType in getEditFileNameParam; starts at 1.
     */
    int mGetType = 1;
    /**
     * -1 means no sub-row position was given. getCacheDatas then hides the last/next row arrows
     * and keeps the control rules eligible for loading.
     */
    int mUpdateSunRowPosition = -1;
    String mProjectId;
    EditText mEtReplace;
    ImageView mIvLastRow;
    ImageView mIvNextRow;
    LinearLayout mLlNextRowAction;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;
    private AppDetailData mAppDetailData;
    /**
     * Assigned by an unchecked cast in getCacheDatas, so it can be null when the holder has no
     * entry.
     */
    private List<WorkSheetQuery> mWorkSheetQueries;
    private RowDetailData mRowDetailData;

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;


    private WorksheetTemplateControl mControl;
    /**
     * Taken from mWorkSheetDetail.parentSunRowControl. Its unique-control id list decides whether
     * a relation pick must exclude rows already chosen in sibling sub rows.
     */
    private WorksheetTemplateControl mParentSunRowControl;

    /**
     * Sub rows read from the holder. They feed the row-id lookup in onAddRelevanceRowClick and
     * decide whether the row navigation arrows show.
     */
    private ArrayList<WorkSheetDetail> mSunRowDetails;
    /**
     * Set when the confirm action ends input; it is cleared only inside the runnable that
     * onTextChangeConfirmHandle posts.
     */
    private boolean mIsConfirmInputClick;
    private boolean mIsEditMode;
    /**
     * The down and up flags choose which neighbour input onTextChangeConfirmHandle moves to. Both
     * are reset together in the posted runnable, so they stay set until the UI queue reaches it.
     */
    private boolean mIsDownClick;
    private boolean mIsUpClick;
    private EditText mUpdateEditView;

    public WorksheetRecordListEntity mLongClickEntity;

    /**
     * Cache of row ids per control id, filled the first time a unique relation control is opened.
     * Later changes to mSunRowDetails are not reflected for that control id.
     */
    private Map<String, List<String>> mSunControlOtherRelevanceMap = new HashMap<>();

    private ArrayList<String> mPiliangRowIds = new ArrayList<>();
    /**
     * Index into mControls of the control being edited, or -1 for none. The confirm branch writes
     * -1 to both this field and the adapter.
     */
    private int mUpdateControlPos = -1;
    private ArrayList<WorksheetTemplateControl> tempControls = new ArrayList<>();

    private boolean mIsFromBin;
    private boolean mIsOcrBlackMode;
    /**
     * Random id made once per fragment instance and passed to the QR scanner as mId.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Starts as an empty list. getCacheDatas may replace it with the holder value, which can be
     * null.
     */
    private List<WorkSheetControlRule> mWorkSheetControlRules = new ArrayList<>();

    /**
     * Forwards to the tab fragment only when one is attached; otherwise it does nothing.
     */
    private void makeTabScrollEnabled(boolean isScrollEnabled) {
        if (mWorkSheetRecordDetailTabFragment != null) {
            mWorkSheetRecordDetailTabFragment.makeTabScrollEnabled(isScrollEnabled);
        }
    }

    /**
     * Each holder read has its own try block, so a bad cast or a missing view in one step leaves
     * the other fields to load. A field whose entry is absent keeps its earlier value, except the
     * template, which is cleared to null.
     */
    private void getCacheDatas() {
        Object data = WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivitySunRowDetails" + mWorkSheetId);
        //获取子表的数据
        try {
            if (data != null) {
                mSunRowDetails = (ArrayList<WorkSheetDetail>) data;
                // The arrows show only when a sub-row position was given and the holder list is
                // not empty. For example, position 2 with three sub rows shows them, while -1 or
                // an empty list hides them.
                if(mUpdateSunRowPosition!=-1&&mSunRowDetails!=null&&mSunRowDetails.size()>0){
                    mLlNextRowAction.setVisibility(View.VISIBLE);
                    mIvNextRow.setVisibility(View.VISIBLE);
                    mIvLastRow.setVisibility(View.VISIBLE);
                }else{
                    mLlNextRowAction.setVisibility(View.GONE);
                    mIvNextRow.setVisibility(View.GONE);
                    mIvLastRow.setVisibility(View.GONE);
                }
            }else{
                mLlNextRowAction.setVisibility(View.GONE);
                mIvNextRow.setVisibility(View.GONE);
                mIvLastRow.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Object data1 = WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetId);
        Object dataDetail = WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetId);
        Object dataDetailCache = WeakDataHolder.getInstance().getData(WeakDataKey.WorkSheetDetailCache + mWorkSheetId);
        Object longClickKey = WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivityLongClickEntity" + mWorkSheetId);
        Object piliangKey = WeakDataHolder.getInstance().getData(WeakDataHolder.PiliangRowKey);
        Object appDetailKey = WeakDataHolder.getInstance().getData("AppDetailData" + mAppId);
        Object ruleKey = WeakDataHolder.getInstance().getData("WorkSheetControlRules" + mWorkSheetId);
        Object workSheetQueryKey = WeakDataHolder.getInstance().getData("WorkSheetQuerys" + mWorkSheetId);
        try {
            // A null entry keeps the field's initial empty list. A non-null entry is adopted as
            // stored.
            if (piliangKey != null) {
                mPiliangRowIds = (ArrayList<String>) piliangKey;
                if (mPiliangRowIds == null) {
                    mPiliangRowIds = new ArrayList<>();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //获取控件模型
        try {
            if (data1 != null&&data1 instanceof WorksheetTemplateEntity) {
                // Reads the holder again instead of reusing data1. The controls are then cloned
                // one by one, so edits here do not change control objects still held by the shared
                // template.
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetId);
                try {
                    ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
                    for(WorksheetTemplateControl worksheetTemplateControl : mWorksheetTemplateEntity.mControls){
                        controls.add(worksheetTemplateControl.clone());
                    }
                    // If any clone throws, the catch leaves the template's original control list
                    // in place.
                    mWorksheetTemplateEntity.mControls = controls;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mWorksheetTemplateEntity = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(mWorksheetTemplateEntity!=null){
            // Runs after cloning, so the removal acts only on this fragment's copy when cloning
            // succeeded.
            WorkSheetControlUtils.removeSystemControls(mWorksheetTemplateEntity.mControls);
        }

        //获取控件具体数据
        try {
            if (dataDetail != null&&dataDetail instanceof WorkSheetDetail) {
                mWorkSheetDetail = (WorkSheetDetail) dataDetail;
                // The parent sub-row control comes from the detail object, so it is set only when
                // a WorkSheetDetail entry exists.
                mParentSunRowControl = mWorkSheetDetail.parentSunRowControl;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (dataDetailCache != null&&dataDetailCache instanceof WorkSheetDetail) {
                mWorkSheetDetailCache = (WorkSheetDetail) dataDetailCache;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (longClickKey != null&&longClickKey instanceof WorksheetRecordListEntity) {
                mLongClickEntity = (WorksheetRecordListEntity) longClickKey;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (appDetailKey != null&&appDetailKey instanceof AppDetailData) {
                mAppDetailData = (AppDetailData) appDetailKey;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Rules load only when there are no mPiliangRowIds and no sub-row position was given.
            // In any other case the initial empty list stays in place.
            if (mPiliangRowIds == null || mPiliangRowIds.isEmpty()) {
                if(mUpdateSunRowPosition<0){
                    mWorkSheetControlRules = (List<WorkSheetControlRule>) ruleKey;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Erasure means this cast checks only that the entry is a List, and a null entry
            // assigns null.
            mWorkSheetQueries = (List<WorkSheetQuery>) workSheetQueryKey;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private FileUploadGroupParam getFileUploadGroupParam() {
        return new FileUploadGroupParam(mAppId, mWorkSheetId, getProjectId());
    }

    private void onAddSunRelevanceRowClick(WorksheetTemplateControl clickControl) {
        // Stops here when checkHasEditPermission returns true for the control's index.
        if (checkHasEditPermission(mControls.indexOf(clickControl))) {
            return;
        }
        // The limit comes from the control, with WorkSheetControlUtils.MaxSunRowNum passed in.
        // With a limit of 5 and 5 non-deleted rows, 5 >= 5, so the message is shown and nothing is
        // added.
        int maxSunRowSize = clickControl.getMaxSunRowSize(WorkSheetControlUtils.MaxSunRowNum);
        if (WorkSheetControlUtils.getAllNotDeleteSunRowSize(clickControl.mSunRows) >= maxSunRowSize) {
            showMsg(res().getString(com.lorbedor.R.string.max_add_rows_nums_d, maxSunRowSize));
            return;
        }
        clearLastFocus();
        // Records the target control before the presenter call, in the shared fields that the
        // other handlers read.
        mUpdateControlPos = ((mControls.indexOf(clickControl)));
        mControl = clickControl;
        if (mWorkSheetDetail != null) {
            mProjectId = mWorkSheetDetail.mProjectId;
        }
        if (isExpire()) {
            return;
        }
        // Nothing opens directly; the presenter decides, for mControl, whether a row can be added.
        mPresenter.getSunRelevanceControlCanAdd(mControl);
    }

    /**
     * Chooses one of three paths for the control at updateControlPos: the dropdown row list
     * screen, the scanner or row picker, or a presenter check. The first path skips
     * checkHasEditPermission and clearLastFocus.
     */
    private void onAddRelevanceRowClick(int updateControlPos, boolean ignoreWeb) {
        WorksheetTemplateControl tempControl = mControls.get(updateControlPos);
        // Taken only when showtype is "3", ignoreWeb is false and mEnumDefault is not 1.
        if (tempControl.mWorkSheetRowAdvanceSetting != null
                && !TextUtils.isEmpty(tempControl.mWorkSheetRowAdvanceSetting.showtype)
                && "3".equals(tempControl.mWorkSheetRowAdvanceSetting.showtype)
                && !ignoreWeb
                && tempControl.mEnumDefault != 1) {

            boolean editable = false;
            // The list screen opens read-only when the record comes from the bin, or when the
            // control is a relation search while adding a record. Otherwise both the row's
            // allowEdit, when the detail is loaded, and the control's mCanEditable must be true.
            if (!mIsFromBin && !(tempControl.isRelationSearch() && isAddRecord())) {
                if (mRowDetailData != null) {
                    editable = mRowDetailData.allowEdit && tempControl.mCanEditable;
                } else {
                    editable = tempControl.mCanEditable;
                }
            }
            ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
            controls.add(tempControl);
            // The list screen gets the control and the row detail through these holder keys; a
            // missing mRowId gives the bare "ROW_DETAIL_KEY" key.
            WeakDataHolder.getInstance().saveData("mRelevanceControls", controls);
            WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (!TextUtils.isEmpty(mRowId) ? mRowId : ""), getRowDetailDataDymanic());
            try {
                for (WorksheetTemplateControl templateControl : tempControls) {
                    if (templateControl.mControlId.equals(tempControl.mControlId)
                            && (TextUtils.isEmpty(templateControl.value) || "[]".equals(templateControl.value) || "0".equals(templateControl.value))) {
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            mUpdateControlPos = updateControlPos;
            mControl = mControls.get(mUpdateControlPos);
            // Passes an empty selection list, with loading from the network and uploading turned
            // off.
            Bundler.workSheetRelevanceRowListActivity(mWorkSheetId, mRowId, new ArrayList<>(), editable, getProjectId(), 0, mAppId, getWorkSheetViewId())
                    .mInstanceId(mInstanceId)
                    .mWorkId(mWorkId).mNeedLoadFromNet(false).mNeedUploadData(false).mIsDropDown(true).start(getActivity());
            return;
        }

        if (checkHasEditPermission(updateControlPos)) {
            return;
        }
        clearLastFocus();
        mUpdateControlPos = updateControlPos;
        mControl = mControls.get(mUpdateControlPos);
        if (mWorkSheetDetail != null) {
            mProjectId = mWorkSheetDetail.mProjectId;
        }

        // Parses strDefault once before the branch below; the QR path parses it again.
        if (!TextUtils.isEmpty(mControl.strDefault)) {
            mControl.parseRelateRowStrDefault();
        }

        // Relation-search controls and those with mEnumDefault2 of 10 skip the local picker and go
        // to the presenter in the else branch.
        if (!mControl.isRelationSearch() && mControl.mEnumDefault2 != 10) {
            // With mEnumDefault2 of 11, the method continues only for QR-only relations.
            if (mControl.mEnumDefault2 == 11 && !mControl.onlyQrCodeRelate) {
                return;
            }
            if (mIsOcrBlackMode && mControl.canOcr()) {
                showOcrResultDialog(mControl);
                return;
            }
            // Relation only by QR code: open the scanner instead of the row picker
            if (!TextUtils.isEmpty(mControl.strDefault)) {
                mControl.parseRelateRowStrDefault();
                if (mControl.onlyQrCodeRelate && (mControl.isRelevanceCanNotHandAdd() || mControl.mEnumDefault2 == 11)) {
                    // The scanner gets the control through the holder under its own control id.
                    WeakDataHolder.getInstance().saveData(mControl.mControlId, mControl);
                    Bundler.qRCodeScannerActivity()
                            .isAddRelevanceRow(true)
                            .mId(mEventBusId)
                            .photoDisabled(mControl.photoDisabledRelte)
                            .mClass(WorkSheetRecordDetailFragment.class)
                            .mTitle(mControl.mControlName)
                            .mControlId(mControl.mControlId)
                            .start(getActivity());
                    return;
                }
            }

            // SelectedRowJson is first reset to an empty string and then set to the control's
            // current value, so the picker sees only this control's selection.
            WeakDataHolder.getInstance().saveData("SelectedRowJson", "");
            WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + getCurrentRowId(),getRowDetailDataDymanic());
            WeakDataHolder.getInstance().saveData("SelectedRowJson", mControls.get(mUpdateControlPos).value);
            WeakDataHolder.getInstance().saveData("control" + mControl.mControlId, mControls.get(mUpdateControlPos));
            ArrayList<String> uniqueIds = null;
            // Exclusion ids are gathered only for unique controls, or for controls listed among
            // the parent sub-row control's unique ids.
            if (mControl.isUnique || (mParentSunRowControl != null
                    && mParentSunRowControl.getSunRowUniqueControlIds() != null
                    && mParentSunRowControl.getSunRowUniqueControlIds().contains(mControl.mControlId))) {
                if (mSunControlOtherRelevanceMap != null
                        && mSunControlOtherRelevanceMap.containsKey(mControls.get(mUpdateControlPos).mControlId)) {
                    uniqueIds = (ArrayList<String>) mSunControlOtherRelevanceMap.get(mControls.get(mUpdateControlPos).mControlId);
                } else {
                    uniqueIds = WorkSheetControlUtils.getRelevancedRowIds(new WorkSheetControlUtils.RowDetailsProvider<WorkSheetDetail>() {
                        @Override
                        public List<WorkSheetDetail> getRowDetails() {
                            return (ArrayList<WorkSheetDetail>) mSunRowDetails;
                        }
                    }, mControls.get(mUpdateControlPos).mControlId);
                    // A null result is stored as an empty list, so this control id is never looked
                    // up again.
                    if(uniqueIds==null){
                        uniqueIds = new ArrayList<>();
                    }
                    mSunControlOtherRelevanceMap.put(mControls.get(mUpdateControlPos).mControlId,uniqueIds);
                }
            }

            // Starts the picker with the control's data source, with multi-select when
            // mEnumDefault is 1, and with the excluded row ids attached.
            Bundler.selectRelevanceRowActivity(mControls.get(mUpdateControlPos).mDataSource
                    , null
                    , mControls.get(mUpdateControlPos).mEnumDefault == 1
                    , mControls.get(mUpdateControlPos).sourceEntityName
                    , mControl.mControlId
                    , WorkSheetRecordDetailFragment.class
                    , mProjectId
                    , mWorkSheetId
                    , mControls.get(mUpdateControlPos).mSourceContrilId
                    , mAppId
                    , mControls.get(mUpdateControlPos).viewId
                    , getCurrentRowId()
                    , mControls.get(mUpdateControlPos).appId
                    , null)
                    .mSunRowUniqueRelevancedIds(uniqueIds)
                    .start(getActivity());
        } else {
            // Stops when isExpire() returns true; otherwise the presenter decides whether the row
            // can be added.
            if (isExpire()) {
                return;
            }
            mPresenter.getRelevanceControlCanAdd(mControl);
        }
    }

    private SortAttachmentParam getSortAttachmentParam() {
        return new SortAttachmentParam(mWorkSheetId, getCurrentRowId(), getWorkSheetViewId());
    }

    /**
     * Builds the rename request from the current row, view and workflow ids.
     */
    private EditFileNameParam getEditFileNameParam() {
        EditFileNameParam editFileNameParam = new EditFileNameParam();
        editFileNameParam.appId = mAppId;
        editFileNameParam.viewId = getWorkSheetViewId();
        editFileNameParam.getType = mGetType;
        editFileNameParam.rowId = getCurrentRowId();
        editFileNameParam.worksheetId = mWorkSheetId;
        editFileNameParam.instanceId = mInstanceId;
        editFileNameParam.workId = mWorkId;
        try {
            // With mUpdateControlPos at -1 the list access throws; the catch leaves controlId
            // unset and the rest of the parameter is still returned.
            editFileNameParam.controlId = mControls.get(mUpdateControlPos).mControlId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return editFileNameParam;
    }


    /**
     * Refreshes the bottom input bar for the control being edited.
     */
    private void showEtProgress() {
        refreshBottomInputBarShow(mUpdateControlPos);
    }

    /**
     * The order is: record the edit, format numbers, check formulas and dates, notify the value
     * change, move focus, then validate. Each focus move and the validation run in runnables
     * posted after this method returns.
     */
    private void onTextChangeConfirmHandle(int position) {
        // Edit mode is switched on only on the first confirmed change; later calls only keep the
        // flag set.
        if (!mIsEditMode) {
            changeToEditMode(true);
        }
        mIsEditMode = true;
        try {
            mUpdateControlPos = position;
            mControl = mControls.get(position);
            addUpdateControl(position);
            WorksheetTemplateControl tempControl = mControls.get(position);
            // control types 6 and 8 hold numeric values
            if (tempControl.mType == 6 || tempControl.mType == 8) {
                handleValueDot(tempControl);
            }

            /**
             * 检测控件公式或者日期类型
             */
            checkControlFormulaDate(mControls.get(mUpdateControlPos),true);
            onControlValueUpdated(tempControl,true,null,true);
            if (mIsDownClick) {
                // The edited control's index is found again with indexOf before the neighbour
                // search, because the list may have changed. A result outside the range check
                // leaves mUpdateControlPos on the edited control.
                mUpdateControlPos = mControls.indexOf(tempControl);
                int downInputTextControlPosition = getDownInputTextControlPosition();
                if (downInputTextControlPosition >= 0 && downInputTextControlPosition <= mControls.size()) {
                    mUpdateControlPos = downInputTextControlPosition;
                }
                // Copied into a final local so the lambda can use it; it holds the raw search
                // result.
                int finalDownInputTextControlPosition = downInputTextControlPosition;
                mRecyclerViewCreate.post(() -> {
                    mAdapter.setUpdateControlPosition(finalDownInputTextControlPosition);
                    mAdapter.notifyDataSetChanged();
                    recyclerviewMoveToPosition(finalDownInputTextControlPosition);
                    mIsUpClick = false;
                    mIsDownClick = false;
                });
            } else if (mIsUpClick) {
                mUpdateControlPos = mControls.indexOf(tempControl);
                int upInputTextControlPosition = getUpInputTextControlPosition();
                if (upInputTextControlPosition >= 0 && upInputTextControlPosition <= mControls.size()) {
                    mUpdateControlPos = upInputTextControlPosition;
                }
                int finalUpInputTextControlPosition = upInputTextControlPosition;
                mRecyclerViewCreate.post(() -> {
                    mAdapter.setUpdateControlPosition(finalUpInputTextControlPosition);
                    mAdapter.notifyDataSetChanged();
                    recyclerviewMoveToPosition(finalUpInputTextControlPosition);
                    mIsUpClick = false;
                    mIsDownClick = false;
                });
            } else if (mIsConfirmInputClick) {
                // Hides the keyboard for both the field being edited and mEtReplace, then clears
                // the selection right away and again in the posted runnable after the list is
                // redrawn.
                try {
                    KeyBoardUtils.hideKeyboard(mUpdateEditView);
                    mUpdateEditView.clearFocus();
                    KeyBoardUtils.hideKeyboard(mEtReplace);
                    mUpdateControlPos = -1;
                    mAdapter.setUpdateControlPosition(-1);
                    mRecyclerViewCreate.post(() -> {
                        mUpdateControlPos = -1;
                        mAdapter.setUpdateControlPosition(-1);
                        mAdapter.notifyDataSetChanged();
                        mIsConfirmInputClick = false;
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Posted after any navigation runnable, so validation runs after the list has
            // refreshed. mControl is not cleared by the confirm branch, so it still names the
            // edited control.
            mRecyclerViewCreate.post(() -> {
                int tempPosition = position;
                // the list may have changed; use the current position of the edited control
                if(mControl!=null){
                    tempPosition = mControls.indexOf(mControl);
                }
                // Runs the required-field, range and regex checks in turn for the single edited
                // control.
                checkOneAllMustInput(tempPosition);
                checkOneAllRange(tempPosition);
                checkOneAllRegex(tempPosition);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds other controls whose regex depends on regexControl and checks each one again.
     */
    private void checkHasOtherUseRegex(WorksheetTemplateControl regexControl) {
        for (WorksheetTemplateControl templateControl : getControls()) {
            if (templateControl.mControlId.equals(regexControl.mControlId)) {
                continue;
            }
            WorkSheetControlTextRegex regex = WorkSheetControlUtils.getControlRegex(templateControl, getControlsAndRuleHideControls(), isAddRecord(), getCurrentCompany(), getSubUsers());
            // The match is a substring test on the filters' JSON. Any filter text that contains
            // regexControl.mControlId, even as part of a longer string, triggers a check.
            if (regex != null && regex.filters != null) {
                if (new Gson().toJson(regex.filters).contains(regexControl.mControlId)) {
                    // The index comes from mControls, while the loop walks getControls().
                    int index = mControls.indexOf(templateControl);
                    /**
                     * 依赖当前控件的正则重新校验一次
                     */
                    checkOneAllRegex(index);
                }
            }
        }
    }




    /**
     * Outside the history list, this opens the worksheet view tab screen for mAppId and
     * mWorkSheetId and leaves this activity open. From the history list it only finishes the
     * current activity.
     */
    public void onBackWorkSheetClick() {
        if (!isFromHistoryList) {
            Bundler.newWorkSheetViewTabActivity(mAppId, new AppWorkSheet(mWorkSheetId), "").start(getActivity());
        } else {
            getActivity().finish();
        }
    }
}
