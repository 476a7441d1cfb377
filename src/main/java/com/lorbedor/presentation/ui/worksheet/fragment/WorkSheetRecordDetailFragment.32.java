/*
 * Shows a worksheet record's detail screen, checks the edited controls and sends them through the
 * injected presenter, then reacts to the presenter's callbacks. A save starts in
 * updateWorkSheetRow. Any focused edit is committed first. checkMustInput and checkRange must both
 * pass. A failed or still-running upload stops the save. When an action button is set, a
 * certification dialog may have to succeed before updateRow is sent. After updateRowSuccess the
 * original controls go back into the row data, the view re-renders, type-34 and type-51 controls
 * reload, and an optional jump to the next row follows. Changes are broadcast on the event bus and
 * tagged with an id unique to this instance.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.graphics.Color;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlTextRegex;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventRelevanceRowChanged;
import com.lorbedor.presentation.ui.worksheet.event.EventRemoveRowCompletelySuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRowSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowH5Resp;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRowBtnEdited;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView,
        ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Values 2 and 6 mark record types that need the drag-submit API when the screen is not in
     * edit mode.
     */
    int mSheetRecordType;

    /**
     * One shared Gson instance parses and writes the JSON held in control values.
     */
    private static Gson mGson = new Gson();

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    /**
     * When this is non-null, saving takes the button path, and a successful update posts
     * EventWorkSheetRowBtnEdited and closes the view.
     */
    public WorkSheetRowBtn mWorkSheetRowBtn;
    private WorkSheetRecordDetailControlAdapter mAdapter;

    /**
     * Set at the start of each save, and read and reset to false in updateRowSuccess.
     */
    private boolean mNextRowClick;

    private boolean hasDeletePermission;
    String mAppId;
    Class mClass;
    private WorksheetTemplateControl mControl;
    private ArrayList<WorksheetTemplateControl> mControls;
    String mInstanceId;
    private boolean mIsBtnAddRow;
    private boolean mIsBtnEditRow;
    private boolean mIsFromDraft;
    private boolean mIsFromWorkFlow;
    public String mRemarkString;
    public String mReverseRelevanceRowId;
    private RowDetailData mRowDetailData;
    String mRowId;
    String mSourceId;
    private EditText mUpdateEditView;
    private boolean mWorkFlowEventHnadled;
    String mWorkId;
    WorkSheetDetail mWorkSheetDetail;
    String mWorkSheetId;
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;
    WorkSheetView mWorkSheetView;
    int mGetType = 1;
    private String mSectionId = "";
    private ArrayList<String> mPiliangRowIds = new ArrayList<>();
    private ArrayList<WorksheetTemplateControl> mUpdateControls = new ArrayList<>();
    /**
     * Index into mControls of the control being edited, or -1 for none; it is reset to -1 after a
     * successful update.
     */
    private int mUpdateControlPos = -1;
    /**
     * A random id per fragment instance. It suffixes the WeakDataHolder keys, is passed as the
     * upload task id and goes into EventWorkSheetRowBtnEdited, so data and events from two open
     * detail screens do not mix.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Rebuilt on every button save: it holds the mControls positions of updated type-29 controls
     * whose mEnumDefault is 2.
     */
    private ArrayList<Integer> mIndexs = new ArrayList<>();
    /**
     * After a successful update, a copy of this list replaces the row data's receiveControls
     * before the view re-renders.
     */
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();

    /**
     * With no remark, it starts the process for a one-element row-id list. With a remark, it uses
     * the remark variant. In both cases it falls back to this fragment's sheet and row ids when
     * rowDetailData is null.
     */
    private void doWorkFlowBtn(WorkSheetRowBtn rowBtn, RowDetailData rowDetailData) {
        if (StringUtil.isBlank(mRemarkString)) {
            ArrayList<String> rowIds = new ArrayList<>();
            rowIds.add(rowDetailData == null ? mRowId : rowDetailData.rowId);
            // Only the remark-less path flags the button disabled here, before the request is
            // sent.
            rowBtn.disable = true;
            mPresenter.startProcess(rowDetailData == null ? mWorkSheetId : rowDetailData.worksheetId, rowIds, rowBtn);
        } else {
            mPresenter.startProcessWithRemark(rowDetailData == null ? mWorkSheetId : rowDetailData.worksheetId,
                    rowDetailData == null ? mRowId : rowDetailData.rowId, rowBtn, rowDetailData, mRemarkString);
        }
    }

    private void showConfirmDeleteRowDialog(String code, String msg) {
        DialogBuilder builder = new DialogBuilder(getActivity())
                .content(getString(R.string.confirm_row_detail_content, mWorkSheetDetail.mEntityname))
                .positiveColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                .negativeColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                .negativeText(R.string.cancel)
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The view id sent is "" when no view is attached; otherwise
                        // getWorkSheetViewId supplies it.
                        mPresenter.deleteRow(mWorkSheetId, mRowId, mWorkSheetView == null ? "" : getWorkSheetViewId(), mAppId);
                    }
                });
        builder.show();
    }

    /**
     * Returns true at the first type-29 control whose value parses to a non-empty JSON list. For
     * example, a value of "[]" gives size 0 and the loop moves on, while a one-element array
     * returns true. A null result or a failed parse is logged and counts as empty.
     */
    private boolean checkHasRelevanceRow() {
        for (WorksheetTemplateControl control : mControls) {
            if (control.mType == 29) {
                ArrayList<WorkSheetRelevanceRowData> list = new ArrayList<>();
                try {
                    list = mGson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception e) {
                    L.e(e);
                }
                if (list != null && list.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }


    private void showRemoveCompletelyDailog() {
        // The red positive button confirms a permanent removal; the dialog can be cancelled.
        DialogBuilder dialog = new DialogBuilder(getActivity())
                .title(getString(R.string.remove_completely_row, mWorkSheetDetail.mEntityname))
                .content(getString(R.string.remove_completely_single_row_hint, mWorkSheetDetail.mEntityname))
                .positiveText(R.string.remove_completely)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The dialog is dismissed before the request so it is gone when the
                        // presenter's result callback finishes the view.
                        dialog.dismiss();
                        mPresenter.removeRowCompletely(mWorkSheetId, mRowId, mAppId, getWorkSheetViewId());
                    }
                });
        dialog.show();
    }


    @Override
    public void restoreRowSuccess(String rowId) {
        // The restored row id is broadcast before the screen closes, so listeners get it even
        // though this view is ending.
        MDEventBus.getBus().post(new EventRestoreRowSuccess(rowId));
        finishView();
    }

    @Override
    public void removeRowCompletelySucess(String rowId) {
        MDEventBus.getBus().post(new EventRemoveRowCompletelySuccess(rowId));
        finishView();
    }


    /**
     * It only acts while the edit field still has focus. It clears the focus, commits mControl's
     * value and then runs the three-argument check. A true result means the save must stop and
     * wait; with nothing focused it returns false.
     */
    public boolean checkQueryNeedByControlUpdated() {

        if (mUpdateEditView != null && mUpdateEditView.isFocused()) {
            clearLastFocus();
            // The value is committed before the query check so the check sees the edited value,
            // not the old one.
            onControlValueUpdated(mControl, true, null, true);
            if (checkQueryNeedByControlUpdated(mControl, true, false)) {
                return true;
            }
        }
        return false;
    }

    public void updateWorkSheetRow(boolean nextRowClick) {
        mNextRowClick = nextRowClick;
        // With a tab fragment attached, that fragment owns the focused-edit check; otherwise this
        // fragment checks its own edit field.
        if (mWorkSheetRecordDetailTabFragment != null) {
            if (mWorkSheetRecordDetailTabFragment.checkQueryNeedByControlUpdated()) {
                return;
            }
        } else {
            if (checkQueryNeedByControlUpdated()) {
                return;
            }
        }

        if (checkMustInput() && checkRange()) {
            // An upload error is checked before an upload in progress, so the error dialog wins
            // when both apply.
            if (checkFileUploadError()) {
                showFileUploadErrorDialog();
                return;
            }
            if (checkFileUploading()) return;


            if (mWorkSheetRowBtn != null) {

                // Cleared first so positions from an earlier save do not carry over.
                mIndexs.clear();

                if (mUpdateControls != null && !mUpdateControls.isEmpty()) {
                    for (int i = 0; i < mUpdateControls.size(); i++) {
                        if (i < mUpdateControls.size()) {
                            WorksheetTemplateControl control = mUpdateControls.get(i);
                            if (control.mType == 29) {
                                if (control.mEnumDefault == 2) {
                                    // indexOf compares by equals; a control not found in mControls
                                    // gives -1 and is skipped.
                                    int position = mControls.indexOf(control);
                                    if (position != -1) {
                                        mIndexs.add(position);
                                    }
                                }
                            }
                        }
                    }
                }

                // For buttons that need confirmation or validation, the update is sent only from
                // the dialog callback and only when the code is 1. The remark returned is stored
                // and sent with it. The return stops the direct update below.
                if (mWorkSheetRowBtn.isEditAndNeedConfirmOrValidate()) {
                    // This is always true here, because this branch is only entered with a
                    // non-null button.
                    boolean finalDone = mWorkSheetRowBtn != null;
                    SafetyCertifyUtils.getInstance().showWorkSheetBtnCertifyDialog(getActivity(), mWorkSheetRowBtn, true, getProjectId(), new SafetyCertifyUtils.OnSafetyPwdValidateListener() {
                        @Override
                        public void validateResult(int code, String remark) {
                            if (code == 1) {
                                mRemarkString = remark;
                                mPresenter.updateRow(mWorkSheetId, mRowId, mControls, getAllUpdateControls(), mWorkSheetView == null ? "" : getWorkSheetViewId(), mAppId, mInstanceId, mWorkId, null, finalDone ? mWorkSheetRowBtn : null, mReverseRelevanceRowId, mPiliangRowIds, mWorkSheetRowBtn != null ? mRemarkString : "");
                            }
                        }
                    });
                    return;
                }

                // Without a dialog, the update goes out with whatever remark is already stored.
                mPresenter.updateRow(mWorkSheetId, mRowId, mControls, getAllUpdateControls(), mWorkSheetView == null ? "" : getWorkSheetViewId(), mAppId, mInstanceId, mWorkId, null, mWorkSheetRowBtn != null ? mWorkSheetRowBtn : null, mReverseRelevanceRowId, mPiliangRowIds, mWorkSheetRowBtn != null ? mRemarkString : "");
            } else {
                // With no button, the button argument is null and the remark is "".
                mPresenter.updateRow(mWorkSheetId, mRowId, mControls, getAllUpdateControls(), mWorkSheetView == null ? "" : getWorkSheetViewId(), mAppId, mInstanceId, mWorkId, null, mWorkSheetRowBtn != null ? mWorkSheetRowBtn : null, mReverseRelevanceRowId, mPiliangRowIds, mWorkSheetRowBtn != null ? mRemarkString : "");
            }
        }
    }

    /**
     * Updated controls come from the tab fragment when one is attached, otherwise from this
     * fragment's own mUpdateControls.
     */
    private ArrayList<WorksheetTemplateControl> getAllUpdateControls() {
        if (mWorkSheetRecordDetailTabFragment != null) {
            return mWorkSheetRecordDetailTabFragment.getAllUpdateControls();
        }
        return mUpdateControls;
    }

    @Override
    public void updateWorkSheetRow() {
        updateWorkSheetRow(false);
    }

    @Override
    public void updateWorkSheetRowByWorkFlow(WorkflowDetailActivity.OnWorkSheetRowSubmitListener listener) {
        if (mUpdateEditView != null) {
            mUpdateEditView.clearFocus();
            addUpdateControl(mUpdateControlPos);
        }
        if (checkFileUploadError()) {
            showFileUploadErrorDialog();
            return;
        }
        if (checkFileUploading()) return;
        boolean hasRowBtn = mWorkSheetRowBtn != null ? true : false;
        if (getAllUpdateControls() != null && !getAllUpdateControls().isEmpty()) {
            mPresenter.updateRow(mWorkSheetId, mRowId, mControls, getAllUpdateControls(), mWorkSheetView == null ? "" : getWorkSheetViewId(), mAppId, mInstanceId, mWorkId, listener, hasRowBtn ? mWorkSheetRowBtn : null, mReverseRelevanceRowId, mPiliangRowIds, mWorkSheetRowBtn != null ? mRemarkString : "");
        } else {
            listener.updateSuccess(true, null);
        }
    }

    private void showFileUploadErrorDialog() {
        // Finds the first control flagged with an upload error and moves to it. If none is
        // flagged, index stays 0 and the first control decides which toast appears.
        WorksheetTemplateControl fileControl = null;
        int index = 0;
        for (WorksheetTemplateControl control : mControls) {
            if (control.hasUploadFileError) {
                fileControl = control;
                index = mControls.indexOf(control);
                break;
            }
        }
        if (fileControl != null) {
            moveFragmentByControl(index, fileControl);
        }
        // A type-42 control gets the signature message; every other type gets the generic file
        // message.
        if (mControls.get(index).mType == 42) {
            Toastor.showToast(getActivity(), R.string.signature_upload_error);
        } else {
            Toastor.showToast(getActivity(), R.string.file_upload_error_content);
        }
        // For a type-14 control the upload screen is also opened, so the failed files can be
        // handled there.
        if (mControls.get(index).mType == 14) {
            intoAttachmentUploadActivity(mControls.get(index));
        }
    }

    /**
     * Parses the control value as AttachmentUploadInfo entries. If the first entry is error data,
     * it parses the same JSON again as TaskpreviewImagesModel, converts it with rn2Java and writes
     * the result back into control.value. It then passes data to the upload screen through
     * WeakDataHolder and starts that screen.
     */
    private void intoAttachmentUploadActivity(WorksheetTemplateControl control) {
        Type type = new TypeToken<List<AttachmentUploadInfo>>() {
        }.getType();
        String originValue = control.value;
        List<AttachmentUploadInfo> uploadInfos = mGson.fromJson(originValue, type);
        if (uploadInfos != null && uploadInfos.size() > 0 && uploadInfos.get(0).isErrorData()) {
            Type type1 = new TypeToken<List<TaskpreviewImagesModel>>() {
            }.getType();

            ArrayList<TaskpreviewImagesModel> reactModels = mGson.fromJson(originValue, type1);

            uploadInfos = RnModelUtil.rn2Java(reactModels);
            control.value = mGson.toJson(uploadInfos);
        }

        // The keys carry mEventBusId, so the upload screen reads this instance's controls and not
        // another screen's.
        WeakDataHolder.getInstance().saveData(WeakDataHolder.ATTACHMENT_CONTROLS + mEventBusId, getControlsAndRuleHideControls());
        // This stores the control at mUpdateControlPos, not the control argument, so
        // mUpdateControlPos must be a valid index here.
        WeakDataHolder.getInstance().saveData("attachment_control" + mEventBusId, mControls.get(mUpdateControlPos));
        // A failure while building the regex is only printed; the upload screen still opens,
        // without a stored regex.
        try {
            WorkSheetControlTextRegex regex = WorkSheetControlUtils.getControlRegex(control, getControlsAndRuleHideControls(), isAddRecord(), getCurrentCompany(), getSubUsers());
            WeakDataHolder.getInstance().saveData("FILTER_REGEX" + control.mControlId, regex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // mTaskId is mEventBusId and mClass is this fragment, so the upload results can be matched
        // back to this instance.
        Bundler.attachmentUploadActivity(true, false)
                .mUploadedList((ArrayList) uploadInfos)
                .mControlId(control.mControlId)
                .mType(3)
                .mClass(WorkSheetRecordDetailFragment.class)
                .mTaskId(mEventBusId)
                .mIsTaskUpload(true)
                .mControl(control)
                .mCanDownload(isWorkSheetDetailDownload())
                .mHasDeleteControlPermission(hasDeletePermission)
                .editFileNameParam(getEditFileNameParam())
                .needSubmintDragApi(isNeedSubmitDragApi())
                .sortAttachmentParam(getSortAttachmentParam())
                .fileUploadGroupParam(getFileUploadGroupParam())
                .mWorkSheetId(getWorkSheetId())
                .mRowId(getCurrentRowId())
                .start(getActivity());
    }

    private boolean isNeedSubmitDragApi() {
        // Example: record type 6 outside edit mode gives true, and the same type in edit mode
        // gives false.
        boolean isDragRecordType = mSheetRecordType == 2 || mSheetRecordType == 6;
        return !isEditMode() && isDragRecordType;
    }

    @Override
    public void refreshMenu() {
        // Forces the host activity to rebuild its options menu, for example after permissions or
        // state change.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void getRowDetailAndSendH5Response(ArrayList<WorksheetTemplateControl> filterControls, String clearControlId, ArrayList<WorksheetTemplateControl> allControls) {
        // The flag after mWorkSheetView is true when the screen was opened by either an edit
        // button or an add button.
        mPresenter.getRowDetailAndSendH5Response(mWorkSheetId, mRowId, mGetType, mAppId, mWorkSheetView == null ? "" : getWorkSheetViewId(), mIsFromWorkFlow, mWorkSheetView, mIsBtnEditRow || mIsBtnAddRow, false, mWorkSheetDetail, filterControls, allControls);
    }

    @Override
    public void sendUpdateRowToH5Response(RowDetailData rowDetailData) {
        // Tagged with mSourceId, so the page that opened this record can pick up the refreshed
        // row.
        MDEventBus.getBus().post(new EventUpdateRowH5Resp(mSourceId, rowDetailData));
    }

    @Override
    public void updateRowSuccess(ArrayList<WorksheetTemplateControl> allControls, String singleControlValidError,
                                 ArrayList<WorksheetTemplateControl> requestControls) {
        // A failure while building or posting the change event is printed and does not block the
        // local refresh below.
        try {
            MDEventBus.getBus().post(new EventRelevanceRowChanged(mSourceId, mClass, getChangedControls(allControls), singleControlValidError));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (allControls != null && allControls.size() > 0) {
            for (WorksheetTemplateControl control : allControls) {
                // The returned controls replace the local ones by control id before the view
                // re-renders.
                overrideTemplateControlById(control);
            }
        }

        if (requestControls != null && requestControls.size() > 0) {
            for (WorksheetTemplateControl control : requestControls) {
                checkControlsTextStitching(control, false);
                // Clears the new-add flag on each request control, so the next save does not treat
                // them as newly added.
                control.clearIsNewAdd();
            }
        }


        // When a button drove the save, the edited event is posted and the view finishes; the rest
        // of this method still runs afterwards.
        if (mWorkSheetRowBtn != null) {
            if (mIndexs.isEmpty()) {
                MDEventBus.getBus().post(new EventWorkSheetRowBtnEdited(mRowId, mEventBusId, mWorkFlowEventHnadled));
                finishView();
            } else {
                MDEventBus.getBus().post(new EventWorkSheetRowBtnEdited(mRowId, mEventBusId, mWorkFlowEventHnadled));
                finishView();
            }
        }

        // Leaves edit mode and forgets the edited position before re-rendering.
        changeToEditMode(false);
        mUpdateControlPos = -1;
        if (mRowDetailData != null) {
            // ArrayList.clone makes a shallow copy, so receiveControls gets its own list and
            // changes to that list do not alter mOrginAllControls.
            mRowDetailData.receiveControls = (ArrayList) mOrginAllControls.clone();
            renderDetail(mRowDetailData, false);
            if (mWorkSheetRecordDetailTabFragment != null) {
                mWorkSheetRecordDetailTabFragment.updateRowDetail(mOrginAllControls);
            }
        }
        // Child rows and type-51 search results are fetched again because the saved values may
        // change them.
        refreshSunRowAndRelationSearchDatas();

        //点击了下条记录 保存成功后跳转下条记录
        if (mNextRowClick && mWorkSheetRecordDetailTabFragment != null) {
            mWorkSheetRecordDetailTabFragment.onNextRowClick();
        }
        // Always reset, so a later plain save does not jump to the next row.
        mNextRowClick = false;

        // Workflow screens skip the view-data check after saving.
        if (!mIsFromWorkFlow) checkIsViewData();

        clearLastModifyControlsList();


    }

    /**
     * Type-34 controls reload their child rows, and type-51 controls rerun their relation search.
     * An exception stops the loop, so later controls are not refreshed in that pass.
     */
    private void refreshSunRowAndRelationSearchDatas() {
        try {
            for (WorksheetTemplateControl control : mControls) {
                //子表
                if (control.mType == 34) {
                    mPresenter.getRowRelationRows(mWorkSheetId, mRowId, control.mControlId, true, control, false, null, mIsFromDraft);
                } else if (control.mType == 51) {
                    refreshControlRelationSearch(control, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshControlRelationSearch(WorksheetTemplateControl control, WorksheetTemplateControl excludeControl) {
        // Hidden-create controls are skipped unless an exclude control is passed.
        boolean isHideCreate = WorkSheetControlUtils.isHideCreateControl(control, mWorkSheetRowBtn, isAddRecord(), mIsFromWorkFlow, mSheetRecordType, mSectionId);
        if (excludeControl == null && isHideCreate) return;
        // Marks the control as loading and redraws only its row before the request goes out.
        control.isLoading = true;

        try {
            // Wrapped in try so that a failed adapter update does not stop the request below.
            mAdapter.notifyItemChanged(mControls.indexOf(control));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the detail's worksheet id when the detail is loaded, otherwise mWorksheetId.
        mPresenter.getRelationSearchRelationRows(mWorkSheetDetail == null ? mWorkSheetId : mWorkSheetDetail.mWorksheetId, mRowId, control.mControlId, true, control, false, null, mIsFromDraft);
    }


    @Subscribe
    public void onEventUpdateRow(EventUpdateRow event) {
        // Reacts only to updates for this row, and never on workflow screens.
        if (event.mRowId.equals(mRowId) && !mIsFromWorkFlow) {
            checkIsViewData();
        }
    }

}
