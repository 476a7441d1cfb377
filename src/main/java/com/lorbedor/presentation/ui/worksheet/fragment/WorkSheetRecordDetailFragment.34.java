/*
 * Collects the edited worksheet controls of a record form and submits them through the injected
 * presenter, as a new row, as a sub-table row, or as a local update of a sub-table row. All three
 * submit paths run on the UI thread. Each stops early when checkFileUploading or
 * checkFileUploadError returns true, drops the master-table relation cell when no row button is
 * involved, and appends a reverse-relation clone carrying mReverseRelevanceRowId for workflow
 * buttons before handing the controls over. Range validation walks mControls, flags the first
 * failing control and asks the tab fragment to scroll to it. After a local sub-row save, the
 * fragment posts EventWorkSheetRecordCreated on the bus and then finishes or navigates through the
 * listener.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * One static instance, shared by all fragments, used only to serialise the one-element
     * relation row list built in the submit paths.
     */
    private static Gson mGson = new Gson();

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    RecyclerView mRecyclerViewCreate;
    String mAppId;
    String mProjectId;
    boolean mIsAddSunRelevance;
    AddRowMasterRecord mMasterRecord;
    int mSheetRecordType;
    String mSourceId;

    public int mAutoCount;
    public String mBtnId;
    Class mClass;
    String mRowId;
    String mWorkSheetId;

    private WorksheetTemplateControl mControl;

    /**
     * -1 means no sub-table row is being edited; a value of 0 or more, together with a non-empty
     * getUpdatePosLists(), marks an update of that row (see isTrueUpdateSunrow and
     * createSunRowLocalSuccess).
     */
    int mUpdateSunRowPosition = -1;

    private WorkSheetRecordDetailControlAdapter mAdapter;

    WorkSheetView mWorkSheetView;
    private boolean mIsFromWorkFlow;
    String mMasterRowId;
    /**
     * The submit paths change this list in place: they remove the master relation cell and append
     * reverse-relation clones, and createSunRelevanceRowNoUpload also appends mRuleHideControls to
     * it.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    private boolean mIsFromDraft;
    private boolean mIsEditMode;
    private boolean mIsBtnEditRow;

    String mRelevanceSourceControlId;
    String mRelevanceWorkSheetId;
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;
    String mMasterControlId;
    /**
     * Templates for reverse relation fields; a matching entry is cloned on workflow-button
     * submits, so the template itself keeps its value.
     */
    private ArrayList<WorksheetTemplateControl> mReverseControls = new ArrayList<>();
    // 规则隐藏的字段，提交时一并上传
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();

    public WorkSheetRowBtn mWorkSheetRowBtn;
    public String mRemarkString;
    public String mReverseRelevanceRowId;
    private String mSectionId = "";

    /**
     * May be null; every call in this class checks it first.
     */
    public OnRecordDetailActionListener mOnRecordDetailActionListener;

    ImageView mIvNextRow;
    ImageView mIvLastRow;

    /**
     * Host callbacks; this class itself calls only onNextSunRowClick and onLastSunRowClick, after
     * a sub-row save triggered by the arrow views.
     */
    public interface OnRecordDetailActionListener {
        void onNextRowClick();
        void onNextSunRowClick();
        void onLastSunRowClick();
        void refreshOwnerItem();
        void refreshMenu();

        void changeToEditMode(boolean isEditMode);

        void changeToOcrBlackMode(boolean isOcrBlackMode);
    }

    /**
     * Delegates with no auto-submit and no click view, passing mIsFromDraft as the third argument.
     */
    @Override
    public void createWorkSheetRow() {
        createWorkSheetRow(false, null, mIsFromDraft);
    }

    /**
     * Saves the sub-row locally with createNext and isCreate false and a null view; the null view
     * makes createSunRowLocalSuccess post the update event and then finish the screen.
     */
    @Override
    public void updateSunRow() {
        createSunRelevanceRowNoUpload(false, false, null, false);
    }

    /**
     * The only submit path that checks required fields and ranges before handing the list to
     * handleCreateSunRelevanceData; the presenter receives createNext, isCreate, view and
     * isAutoSubmit unchanged. getActivity() must be non-null when this is called.
     */
    public void createSunRelevanceRowNoUpload(final boolean createNext, final boolean isCreate, final View view, final boolean isAutoSubmit) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A running upload aborts silently, while a failed upload shows a dialog; in both
                // cases nothing reaches the presenter.
                if (checkFileUploading()) return;
                if (checkFileUploadError()) {
                    showFileUploadErrorDialog();
                    return;
                }
                // 编辑模式或修改子表行时需先校验必填
                if ((mIsEditMode || isTrueUpdateSunrow()) && !checkMustInput()) {
                    return;
                }
                // Runs for every save, new or edited; a failure has already flagged and scrolled
                // to the control, so only returning is needed here.
                if (!checkRange()) {
                    return;
                }
                try {
                    // Only when neither mBtnId nor mWorkSheetRowBtn is set. With
                    // mRelevanceSourceControlId "c1", a control with id "c1" and mEnumDefault 2 is
                    // removed, but one with mEnumDefault 0 stays. The iterator's remove is used
                    // because removing from the list during the loop would throw; any other
                    // exception is printed and the submit continues.
                    if (TextUtils.isEmpty(mBtnId) && mWorkSheetRowBtn == null && mControls != null) {
                        Iterator<WorksheetTemplateControl> iterator = mControls.iterator();
                        while (iterator.hasNext()) {
                            WorksheetTemplateControl control = iterator.next();
                            if (!TextUtils.isEmpty(mRelevanceSourceControlId) && control.mControlId.equals(mRelevanceSourceControlId)
                                    && control.mEnumDefault == 2) {
                                // 将数据表里的主表单元格去掉
                                iterator.remove();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 是工作流按钮并且有反关联关系，那么关联字段的值需要传反关联的rowId
                if (!TextUtils.isEmpty(mBtnId)
                        && !TextUtils.isEmpty(mReverseRelevanceRowId)
                        && mReverseControls != null
                        && !mReverseControls.isEmpty()) {
                    for (WorksheetTemplateControl control : mReverseControls) {
                        if (control.mControlId.equals(mRelevanceSourceControlId)) {
                            WorksheetTemplateControl clone = control.clone();
                            ArrayList<WorkSheetRelevanceRowData> rowDataList = new ArrayList<>();
                            WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                            rowData.sid = mReverseRelevanceRowId;
                            rowDataList.add(rowData);
                            clone.value = mGson.toJson(rowDataList);
                            mControls.add(clone);
                        }
                    }
                }

                // The rule-hidden fields go into mControls itself, so they travel with this
                // submission.
                if (mControls != null && mRuleHideControls != null) {
                    mControls.addAll(mRuleHideControls);
                }
                mPresenter.handleCreateSunRelevanceData(mControls, createNext, isCreate, view, isAutoSubmit);
            }
        });
    }

    /**
     * Unlike createSunRelevanceRowNoUpload, this path runs no required-field or range check and
     * does not add mRuleHideControls. It sends the master row and control ids along with the row
     * data.
     */
    public void createWorkSheetSunRow(final boolean createNext, final boolean isAutoSubmit) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (checkFileUploading()) return;
                if (checkFileUploadError()) {
                    showFileUploadErrorDialog();
                    return;
                }
                try {
                    if (TextUtils.isEmpty(mBtnId) && mWorkSheetRowBtn == null && mControls != null) {
                        Iterator<WorksheetTemplateControl> iterator = mControls.iterator();
                        while (iterator.hasNext()) {
                            WorksheetTemplateControl control = iterator.next();
                            if (!TextUtils.isEmpty(mRelevanceSourceControlId)  && control.mControlId.equals(mRelevanceSourceControlId)
                                    && control.mEnumDefault == 2) {
                                // 将数据表里的主表单元格去掉
                                iterator.remove();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // 是工作流按钮并且有反关联关系，那么关联字段的值需要传反关联的rowId
                if (!TextUtils.isEmpty(mBtnId)
                        && !TextUtils.isEmpty(mReverseRelevanceRowId)
                        && mReverseControls != null
                        && !mReverseControls.isEmpty()) {
                    for (WorksheetTemplateControl control : mReverseControls) {
                        if (control.mControlId.equals(mRelevanceSourceControlId)) {
                            WorksheetTemplateControl clone = control.clone();
                            ArrayList<WorkSheetRelevanceRowData> rowDataList = new ArrayList<>();
                            WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                            rowData.sid = mReverseRelevanceRowId;
                            rowDataList.add(rowData);
                            clone.value = mGson.toJson(rowDataList);
                            mControls.add(clone);
                        }
                    }
                }

                // The row button and the remark are passed only when mWorkSheetRowBtn is set;
                // otherwise null and an empty remark are sent.
                boolean isAddSunBtn = mWorkSheetRowBtn != null;
                // View id is "" without a view; the target row is mRowId, or
                // mReverseRelevanceRowId when mRowId is empty.
                mPresenter.createWorkSheetSunRow(mWorkSheetId, mControls, mProjectId, mAppId, mWorkSheetView == null ? "" : getWorkSheetViewId(),
                        isAddSunBtn ? mWorkSheetRowBtn : null,
                        TextUtils.isEmpty(mRowId) ? mReverseRelevanceRowId : mRowId,
                        mRelevanceWorkSheetId, mMasterRowId, mMasterControlId, createNext, isAutoSubmit, mWorkSheetRowBtn != null ? mRemarkString : "");
            }
        });

    }

    /**
     * Example: position 2 with two changed controls gives true; position -1 gives false whatever
     * the list holds.
     */
    private boolean isTrueUpdateSunrow() {
        return mUpdateSunRowPosition >= 0
                && getUpdatePosLists() != null
                && getUpdatePosLists().size() > 0;
    }

    /**
     * Two auto-submit flags arrive. isAutoSubmit is only forwarded into the event, while
     * iSAutoSubmit also drives the branching below and is sent as the event's earlier flag.
     */
    @Override
    public void createSunRowLocalSuccess(ArrayList<WorkSheetControlUploadBean> conrols,
                String msg, boolean createNext, boolean isAutoSubmit, final View view, boolean iSAutoSubmit) {
        // A null view (the updateSunRow path) or a real row update posts the change; saves that
        // came from the arrow views or another view without an update do not post here.
        if (view == null
                || (mUpdateSunRowPosition >= 0 && getUpdatePosLists() != null && getUpdatePosLists().size() > 0)) {
            L.d("子表更改");
            WorkSheetRecordHistoryEntity sheetRecordHistoryEntity = WorkSheetControlUtils.convertControlBeansToHistroyEntity(conrols, mControls, false);
            // The count sent is mAutoCount + 1; the event carries the row position and the changed
            // control ids so the receiver can patch that sub-table row.
            MDEventBus.getBus().post(new EventWorkSheetRecordCreated(sheetRecordHistoryEntity, mClass, mSourceId, mBtnId, iSAutoSubmit, mAutoCount + 1
                    , mIsAddSunRelevance, conrols
                    , createNext
                    , isAutoSubmit
                    , mUpdateSunRowPosition,   // 修改子表第几行row
                    getUpdateControlsIds() // 修改的哪些字段
            ));
            clearLastModifyControlsList(); // 修改子表保存后，需将lastModify的集合清空
        }
        // With no view, the screen finishes unless iSAutoSubmit is true and
        // mControl.needMustSubmit() holds; mControl is read only when iSAutoSubmit is true, so it
        // must be set in that case.
        if (view == null) {
            if (iSAutoSubmit && mControl.needMustSubmit()) {
                handleCreateSucessSetting(null, view, iSAutoSubmit && mControl.needMustSubmit());
            } else {
                finishView();
            }
        } else {
            // Identity comparison with the arrow views: they move to the next or previous sub-row
            // without running handleCreateSucessSetting.
            if (view == mIvNextRow) {
                if (mOnRecordDetailActionListener != null) {
                    mOnRecordDetailActionListener.onNextSunRowClick();
                }
            } else if (view == mIvLastRow) {
                if (mOnRecordDetailActionListener != null) {
                    mOnRecordDetailActionListener.onLastSunRowClick();
                }
            } else {
                handleCreateSucessSetting(null, view, iSAutoSubmit && mControl.needMustSubmit());
            }
        }

    }

    /**
     * Uses ArrayList.toString, so ids "a" and "b" give "[a, b]"; getUpdatePosLists() must return a
     * non-null list here.
     */
    private String getUpdateControlsIds() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (WorksheetTemplateControl updatePosList : getUpdatePosLists()) {
            arrayList.add(updatePosList.mControlId);
        }
        return arrayList.toString();
    }

    /**
     * 创建记录，按钮需要确认或验证时先弹出验证框
     * @param isAutoSubmit     草稿
     * @param createClickView
     * @param fromWsViewFull
     */
    public void createWorkSheetRow(final boolean isAutoSubmit, final View createClickView, final boolean fromWsViewFull) {

        // Same pruning and reverse-relation steps as the sub-row paths, but the hidden controls
        // are merged into a new local list, so mControls does not grow by them. No required-field
        // or range check runs in this path.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (checkFileUploading()) return;
                if (checkFileUploadError()) {
                    showFileUploadErrorDialog();
                    return;
                }
                try {
                    if (TextUtils.isEmpty(mBtnId) && mWorkSheetRowBtn == null && mControls != null) {
                        Iterator<WorksheetTemplateControl> iterator = mControls.iterator();
                        while (iterator.hasNext()) {
                            WorksheetTemplateControl control = iterator.next();
                            if (!TextUtils.isEmpty(mRelevanceSourceControlId)  && control.mControlId.equals(mRelevanceSourceControlId)
                                    && control.mEnumDefault == 2) {
                                // 将数据表里的主表单元格去掉
                                iterator.remove();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 是工作流按钮并且有反关联关系，那么关联字段的值需要传反关联的rowId
                if (!TextUtils.isEmpty(mBtnId)
                        && !TextUtils.isEmpty(mReverseRelevanceRowId)
                        && mReverseControls != null
                        && !mReverseControls.isEmpty()) {
                    for (WorksheetTemplateControl control : mReverseControls) {
                        if (control.mControlId.equals(mRelevanceSourceControlId)) {
                            WorksheetTemplateControl clone = control.clone();
                            ArrayList<WorkSheetRelevanceRowData> rowDataList = new ArrayList<>();
                            WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                            rowData.sid = mReverseRelevanceRowId;
                            rowDataList.add(rowData);
                            clone.value = mGson.toJson(rowDataList);
                            mControls.add(clone);
                        }
                    }
                }

                boolean isAddSunBtn = mWorkSheetRowBtn != null;
                ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
                controls.addAll(mControls);
                controls.addAll(mRuleHideControls);
                // When the button needs confirmation or validation, the presenter is called only
                // from the dialog callback with result 1; any other result submits nothing. The
                // dialog's remark is stored in mRemarkString first, so it is the remark sent.
                if (mWorkSheetRowBtn != null && mWorkSheetRowBtn.isEditAndNeedConfirmOrValidate()) {
                    SafetyCertifyUtils.getInstance().showWorkSheetBtnCertifyDialog(getActivity(), mWorkSheetRowBtn, true, getProjectId(), new SafetyCertifyUtils.OnSafetyPwdValidateListener() {
                        @Override
                        public void validateResult(int result, String remark) {
                            if (result == 1) {
                                mRemarkString = remark;
                                mPresenter.createWorkSheetRow(mWorkSheetId, controls, mProjectId, mAppId
                                        , mWorkSheetView == null ? "" : getWorkSheetViewId(), isAddSunBtn ? mWorkSheetRowBtn : null,
                                        TextUtils.isEmpty(mRowId) ? mReverseRelevanceRowId : mRowId,
                                        isAutoSubmit,
                                        mMasterRecord, createClickView, mIsFromDraft,mWorkSheetRowBtn != null ? mRemarkString : "", false);
                            }
                        }
                    });
                } else {
                    // Without a confirming button, any mRemarkString already set is sent when a
                    // row button exists; otherwise the remark is "".
                    mPresenter.createWorkSheetRow(mWorkSheetId, controls, mProjectId, mAppId
                            , mWorkSheetView == null ? "" : getWorkSheetViewId(), isAddSunBtn ? mWorkSheetRowBtn : null,
                            TextUtils.isEmpty(mRowId) ? mReverseRelevanceRowId : mRowId,
                            isAutoSubmit,
                            mMasterRecord, createClickView, mIsFromDraft,mWorkSheetRowBtn != null ? mRemarkString : "", false);
                }
            }
        });
    }



    /**
     * startIndex -1 checks every control; any other value checks only that index. Example: size 5
     * with -1 loops 0..4, while startIndex 3 sets length 4 and checks index 3 only. A null or
     * empty list returns true. Only type 34 and needCheckRange() controls are checked, and the
     * first failure returns false.
     */
    private boolean checkOneAllRange(int startIndex) {
        if (mControls != null && mControls.size() > 0) {
            int length;
            if (startIndex == -1) {
                length = mControls.size();
                startIndex = 0;
            } else {
                length = startIndex + 1;
            }
            for (int i = startIndex; i < length; i++) {
                WorksheetTemplateControl control = mControls.get(i);
                if (mControls.get(i).mType == 34 || mControls.get(i).needCheckRange()) {
                    if (mIsBtnEditRow && !mControls.get(i).filedPermissionView) {// （如果为编辑上一条记录）本字段对当前用户没有可编辑权限，此处不做校验
                        continue;
                    }
                    // Controls hidden on this creation form are skipped, so they cannot block the
                    // submit.
                    if (WorkSheetControlUtils.isHideCreateControl(control, mWorkSheetRowBtn, isAddRecord(), mIsFromWorkFlow, mSheetRecordType, mSectionId)) {
                        continue;
                    }
                    if (!invalidateControlRange(i)) {
                        return false;
                    }
                    // Cleared only after a pass, so an error flag set by an earlier attempt
                    // disappears once the value is in range.
                    mControls.get(i).mShowRangeError = false;
                }
            }
        }
        return true;
    }

    /**
     * 检验选项、单选、数字
     * @param startIndex
     * @return
     */
    private Boolean invalidateControlRange(int startIndex) {
        // Only types 1, 2, 6, 8, 10 and 34 are validated; every other type passes. Type 10 is
        // checked by the count of selected options from getOptionSelectIndexBinary(). A failure
        // sets mShowRangeError and scrolls to the control before returning false.
        WorksheetTemplateControl control = mControls.get(startIndex);

        switch (control.mType) {
            case 1:
            case 2:
            case 6:
            case 8:
                if (!WorkSheetControlUtils.checkRangePass(control, control.value)) {
                    control.mShowRangeError = true;
                    moveFragmentByControl(startIndex, control);
                    return false;
                }
                break;
            case 10:
                if (!WorkSheetControlUtils.checkCheckBoxRange(control, control.getOptionSelectIndexBinary().size()))  {
                    control.mShowRangeError = true;
                    moveFragmentByControl(startIndex, control);
                    return false;
                }
                break;
            case 34:
                if (!WorkSheetControlUtils.checkRangePass(control, control.value)) {
                    control.mShowRangeError = true;
                    moveFragmentByControl(startIndex, control);
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * Always returns false after flagging the control and scrolling to it, so a validation loop
     * can return its result directly.
     */
    private boolean showMustInput(int i, WorksheetTemplateControl control) {
        control.mShowMustInputError = true;
        moveFragmentByControl(i, control);
        return false;
    }

    /**
     * The position argument is ignored; scrolling is left to the tab fragment and does nothing
     * when none is attached.
     */
    @Override
    public void moveFragmentByControl(int position, WorksheetTemplateControl control) {
        if (mWorkSheetRecordDetailTabFragment != null) {
            mWorkSheetRecordDetailTabFragment.moveFragmentByControl(control);
        }

    }

    /**
     * Summaries refresh only for an existing record that was not opened from a draft.
     */
    @Override
    public boolean canRefreshSummary() {
        return !isAddRecord() && !mIsFromDraft;
    }

    /**
     * Finds the control's adapter index, then the bound holder's refresh icon. If the control is
     * not in the list (index -1) or its row is not laid out, the holder is null; the resulting
     * exception is caught and null is returned.
     */
    @Override
    public View findSummaryView(WorksheetTemplateControl control) {
        try {
            int index = mAdapter.getDataList().indexOf(control);
            RecyclerView.ViewHolder holder = mRecyclerViewCreate.findViewHolderForAdapterPosition(index);
            View itemView = holder.itemView;
            return itemView.findViewById(R.id.iv_summary_refresh);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
