/*
 * Backs the screen for creating or editing one worksheet record: it holds the record's controls,
 * takes attachment upload results from the event bus, and decides what happens after a create
 * succeeds. Upload events are matched to this instance through mEventBusId, written as JSON into
 * the matching control's value, and pushed through the same value-update, stitching and
 * default-move steps as a manual edit. After a create, renderCreateSuccess posts the result and
 * hands off to handleCreateSucessSetting. That method reads the worksheet's advanced settings and
 * either finishes, opens the created row, or relaunches this screen for the next row. The relaunch
 * goes through createNextSaveOr, which passes the prepared controls on through WeakDataHolder.
 * renderControls normalizes incoming controls and must run before the control rules are rendered.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateDraftRows;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowCommentView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for the injected presenter and as a listener for deleted comments; most mutable
 * form state lives in the fields below.
 */
public class  WorkSheetRecordDetailFragment extends BaseFragmentV2
        implements IWorkSheetRecordDetailFragmentView,
        ITaskCommentView.OnTaskCommentDeletedListener {

    WorkSheetView mWorkSheetView;
    String mWorkSheetId;
    Class mClass;
    String mRowId;
    String mAppId;
    String mSourceId;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    WorkSheetDetail mWorkSheetDetail;
    /**
     * One static Gson serves every instance, both for writing attachment lists to control values
     * and for parsing created-row data.
     */
    private static Gson mGson = new Gson();
    String[] mDatas;
    int mSheetRecordType;
    /**
     * Counts successful must-submit creates in a chain of "create next" screens; it is forwarded
     * to each new instance, and the posted event carries it plus one.
     */
    public int mAutoCount;
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    private ArrayList<WorksheetTemplateControl> mControls;
    WorksheetTemplateControl mStageViewGroupControl;
    /**
     * Forwarded unchanged when relaunching for the next row; advancedSettingOpenRow replaces it
     * with 1 for rows created from a draft.
     */
    int mGetType = 1;
    /**
     * Only consulted in renderControls when the row detail lacks the new config: if set, every
     * control is made read-only.
     */
    boolean mWorkFlowFinish;
    public boolean mShowContinueCreate;
    public WorkSheetRowBtn mWorkSheetRowBtn;
    boolean mIsAddSunRelevance;
    boolean mIsAddSingleRelevance;
    long mCalendarTimeInMillis;
    /**
     * Gates the advanced-setting branch of handleCreateSucessSetting; without it, a
     * non-must-submit create just finishes.
     */
    boolean mNeedHandleCreateSetting = false;
    public String mBtnId;
    /**
     * The default 3 makes the first "create next" offer the keep-content dialog; createNextSaveOr
     * stores the choice as 1 or 0 and forwards it, so later rows in the chain follow that choice
     * without asking.
     */
    int mUseLastContentType = 3;

    private boolean mIsFromWorkFlow;
    private boolean mIsFromDraft;
    private RowDetailData mRowDetailData;
    //工作表所包含的分页（包含)
    private String mSectionId = "";
    private WorksheetTemplateControl mSectionControl;
    /**
     * Keyed by control id, so each control has at most one cached error message; insertion order
     * is kept.
     */
    private LinkedHashMap<String, String> mShowErrMsgHasMap = new LinkedHashMap<>();

    AddRowMasterRecord mMasterRecord;//关联关系父表记录下的表基本信息
    /**
     * Position passed to checkShowUpdate when an upload finishes; takeOCRPhoto resets it to -1
     * before opening the camera.
     */
    private int mUpdateControlPos = -1;
    /**
     * Non-empty while a control still has unfinished uploads, so later upload events are routed to
     * that control even if they carry a different control id.
     */
    private String mUploadingControlId;
    /**
     * Random per instance, so only the upload events started from this fragment pass the check in
     * onAttachmentUploaded.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    @BindView(R.id.tv_save_draft)
    DrawableBoundsTextView mTvSaveDraft;
    //创建并提交
    @BindView(R.id.tv_create_worksheet_row)
    TextView mTvCreateWorksheetRow;
    //创建并继续
    @BindView(R.id.tv_create_worksheet_row_then_next)
    TextView mTvCreateWorksheetRowThenNext;
    private List<WorkSheetControlRule> mWorkSheetControlRules = new ArrayList<>();
    /**
     * Receives the current values of matching controls in renderControls, keyed by mControlId.
     */
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();
    private IWorkSheetRowCommentView mIWorkSheetRowCommentView;
    /**
     * Supplies needMustSubmit and isAutoCreateNext, which decide the post-create flow.
     */
    private WorksheetTemplateControl mControl;
    /**
     * A clone of the control whose attribute is 1, retyped to 103, so the row title can be
     * rendered separately from the control list.
     */
    private WorksheetTemplateControl mTitleControl;


    /**
     * Picks the target control: an upload already in progress wins over the control id in the
     * event, and the event is dropped if neither resolves to a control.
     */
    @Subscribe
    public void onAttachmentUploaded(AttachmentUploadEvent event) {
        if (!event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            return;
        }
        WorksheetTemplateControl control = null;
        if (!TextUtils.isEmpty(mUploadingControlId)) {
            control = getControlById(mUploadingControlId);
        } else if (!TextUtils.isEmpty(event.mControlId)) {
            control = getControlById(event.mControlId);
        }
        if (control == null) {
            return;
        }
        // Left untyped so that the upload infos and the knowledge files merge into one JSON array;
        // the loop below then reads every element as AttachmentUploadInfo.
        ArrayList infos = new ArrayList<>();
        infos.addAll(event.mUploadInfos);
        infos.addAll(event.mUpLoadKcFiles);
        String value = mGson.toJson(infos);
        // Drag-end events only rewrite the value; all other events also mark the position as
        // updated and switch the form into edit mode.
        if (!event.mIsDragEnd) {
            checkShowUpdate(mUpdateControlPos, value);
            changeToEditMode(true);
        }
        // The value is assigned before the update, stitching and default-move checks, because
        // those steps work from the control's new value.
        control.value = value;
        onControlValueUpdated(control, true, null, true);
        checkControlsTextStitching(control);
        checkControlMoveDefault(control, false, true);
        boolean hasFailed = false;
        int uploadingCount = 0;
        int errorCount = 0;
        int needUploadCount = 0;
        // status 1: uploading, status 3: upload failed
        for (AttachmentUploadInfo info : (ArrayList<AttachmentUploadInfo>) infos) {
            // Knowledge items never need uploading, so they are left out of both uploadingCount
            // and needUploadCount, but a failed one still sets hasFailed.
            if (info.status == 1 && !info.isKnowledge) {
                uploadingCount++;
            }
            if (!info.isKnowledge) {
                needUploadCount++;
                if (info.status == 3) errorCount++;
            }
            if (info.status == 3) {
                hasFailed = true;
            }
        }
        control.hasUploadFileError = hasFailed;
        // Example: three non-knowledge files, one with status 1 and two with status 3, give 1+2 >=
        // 3, so the uploading flag is cleared. One file with status 1 and two with other statuses
        // give 1 < 3, so the control id is kept. With no non-knowledge files, 0 >= 0 ends the
        // uploading state.
        if ((uploadingCount + errorCount) >= needUploadCount) {
            setUploading(false);
            mUploadingControlId = "";
        } else {
            setUploading(true);
            mUploadingControlId = control.mControlId;
        }
    }


    @Override
    public void renderCreateSuccess(WorkSheetRecordHistoryEntity entity, boolean isSuccess, boolean thenNext, View v, boolean waitToUpload) {
        // The save-draft button posts its own event and always finishes, skipping the
        // create-success settings.
        if (v != null && v == mTvSaveDraft) {
            MDEventBus.getBus().post(new EventCreateDraftRows(entity, mClass, mSourceId, mRowId));
            finishView();
        } else {
            // Fills in an empty template so that entity.mTemplates.mControls is non-null when the
            // event is posted.
            if (entity.mTemplates == null) {
                entity.mTemplates = new WorksheetTemplateEntity();
                if (entity.mTemplates.mControls == null) {
                    entity.mTemplates.mControls = new ArrayList<>();
                }
            }
            // With no clicked view, the thenNext flag decides; otherwise it depends on whether the
            // create-and-continue button was tapped. The toast is shown only in the continue case.
            if (v == null ? thenNext : v == mTvCreateWorksheetRowThenNext) {
                util().toastor().showToast(R.string.create_success);
            }
            // An exception thrown while posting is only logged, so the navigation below still
            // runs.
            try {
                MDEventBus.getBus().post(new EventWorkSheetRecordCreated(entity,
                        mClass, mSourceId, mBtnId, isSuccess, mAutoCount + 1, v == null ? thenNext : v == mTvCreateWorksheetRowThenNext));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clicked buttons always go to the settings handler. Without a view, only a successful
            // must-submit create does, and only that case passes result as true.
            if (v != null || (isSuccess && mControl.needMustSubmit())) {
                handleCreateSucessSetting(entity, v, isSuccess && mControl.needMustSubmit());
            } else {
                finishView();
            }
        }
    }


    /**
     * 处理成功提交之后的跳转设置
     */
    private void handleCreateSucessSetting(WorkSheetRecordHistoryEntity entity, View v, boolean result) {
        // Must-submit path: draft and single-relevance screens finish. Otherwise the counter grows
        // and the screen either chains straight to the next row or marks continue-create as shown
        // before reaching the final finishView.
        if (result) {
            if (mIsFromDraft) {
                finishView();
                return;
            }
            if (mIsAddSingleRelevance) {
                finishView();
                return;
            }
            mAutoCount++;
            if (mControl.isAutoCreateNext()) {
                mShowContinueCreate = false;
                advancedSettingCreateNextRow();
                return;
            } else {
                mShowContinueCreate = true;
            }
        } else if (mNeedHandleCreateSetting && (isAddRecord() || mIsFromDraft)
                && !mIsAddSunRelevance) {
            if (mWorkSheetDetail == null || mWorkSheetDetail.mWorkSheetDetailAdvanceSetting == null) {
                finishView();
                return;
            }
            int type;
            // 1: end, 2: create next, 3: open the created row
            if (v == mTvCreateWorksheetRow) {
                // An empty mSubAfter skips the switch, and the method ends at the final
                // finishView. Case 2 returns early because createNextSaveOr finishes the screen
                // itself. Case 3 opens the created row using mSubViewId.
                if (!TextUtils.isEmpty(mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mSubAfter)) {
                    type = mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.getIntSubAfter();
                    switch (type) {
                        case 1:
                            finishView();
                            break;
                        case 2:
                            if (mIsFromDraft) {
                                finishView();
                            } else {
                                //单条关联结束
                                if (!mIsAddSingleRelevance) {
                                    advancedSettingCreateNextRow();
                                    return;
                                }
                            }
                            break;
                        case 3:
                            advancedSettingOpenRow(entity,
                                    mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mSubViewId);
                            finishView();
                            break;
                    }
                }
            } else if (v == mTvCreateWorksheetRowThenNext) {
                // Same choices as for the submit button, but read from mContinueAfter, with
                // mContinueOpenRowViewId used for case 3.
                if (!TextUtils.isEmpty(mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mContinueAfter)) {
                    type = mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.getIntContinueAfter();
                    switch (type) {
                        case 1:
                            finishView();
                            break;
                        case 2:
                            if (mIsFromDraft) {
                                finishView();
                            } else {
                                //单条关联结束
                                if (!mIsAddSingleRelevance) {
                                    advancedSettingCreateNextRow();
                                    return;
                                }
                            }
                            break;
                        case 3:
                            advancedSettingOpenRow(entity,
                                    mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mContinueOpenRowViewId);
                            finishView();
                            break;
                    }
                }
            }
        }
        // Every path that did not return above closes the screen here.
        finishView();
    }


    private void advancedSettingOpenRow(WorkSheetRecordHistoryEntity entity, String viewId) {
        // Needs at least one created row; the first JSON string in mDatas is parsed only to get
        // its row id, and empty or null data opens nothing.
        if (entity != null && entity.mDatas != null && entity.mDatas.length > 0) {
            WorksheetRecordListEntity entity1 = mGson.fromJson(entity.mDatas[0], WorksheetRecordListEntity.class);
            WorkSheetView workSheetView = WorkSheetControlUtils.getWorkSheetViewById(mWorkSheetDetail, viewId);
            int getType = mIsFromDraft ? 1 : mGetType;
            Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, getType, 2).mRowId(entity1.mRowId).mSourceId(mWorkSheetId).mClass(WorkSheetRecordDetailFragment.class).mAppId(mAppId).mWorkSheetView(workSheetView).start(getActivity());
        }
    }


    /**
     * Row id and view are filled from the row detail only when they are still missing, so values
     * passed in earlier are never overwritten. A null control resets the section to "".
     */
    public void setSectionRowDetail(RowDetailData rowDetailData, WorksheetTemplateControl control) {
        mRowDetailData = rowDetailData;
        if (mRowDetailData != null) {
            if (TextUtils.isEmpty(mRowId)) {
                mRowId = mRowDetailData.rowId;
            }
            if (mWorkSheetView == null || TextUtils.isEmpty(mWorkSheetView.viewId)) {
                if (mRowDetailData.mWorkSheetView != null) {
                    mWorkSheetView = mRowDetailData.mWorkSheetView;
                }
            }
        }
        mSectionId = control != null ? control.mControlId : "";
        mSectionControl = control;
    }


    public String getSectionId() {
        // Returns "" even if the section control had a null id.
        return !TextUtils.isEmpty(mSectionId) ? mSectionId : "";
    }


    public void removeErrMsgMap(String controlId) {
        //清除缓存错误提示的Map
        if (mShowErrMsgHasMap != null && mShowErrMsgHasMap.containsKey(controlId)) {
            mShowErrMsgHasMap.remove(controlId);
        }
    }


    /**
     * 校验同工作表下的分页列表
     */
    public boolean checkSectionControlsAllHide(String sectionId) {
        boolean isAllHide = false;
        if (getControlsAndRuleHideControls() != null && getControlsAndRuleHideControls().size() > 0) {
            isAllHide = true;
            for (WorksheetTemplateControl wtc : getControlsAndRuleHideControls()) {
                // A null section is normalized to "", so asking for "" checks the controls that
                // belong to no section; sectionId itself must be non-null.
                if (TextUtils.isEmpty(wtc.sectionId)) {
                    wtc.sectionId = "";
                }
                if (sectionId.equals(wtc.sectionId)) {
                    // Permissions are parsed for the current record type and written onto the
                    // control before the visibility check.
                    wtc.parseFiledPermission(mSheetRecordType);
                    if (!WorkSheetControlUtils.isHideCreateControl(wtc, mWorkSheetRowBtn, isAddRecord(), mIsFromWorkFlow, mSheetRecordType, sectionId)) {
                        isAllHide = false;
                        break;
                    }
                }
            }
        }
        return isAllHide;
    }

    public void handleLineSectionControls(){
        // Applies to the current section, then redraws the list with the result.
        WorkSheetControlUtils.handleLineSectionControls(mControls,mWorkSheetRowBtn,isAddRecord(),mIsFromWorkFlow,mSheetRecordType,mSectionId);
        refreshAdapter();
    }


    /**
     * 高级设置
     * 创建下一个
     */
    private void advancedSettingCreateNextRow() {
        // Ask mode with show-last-input enabled either keeps content silently when auto-save is on
        // or shows the dialog. Otherwise a stored 1 keeps content and any other value clears it;
        // for example, show-last-input off with the default 3 clears.
        final boolean showLastInput = mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.isShowLastInput();
        final boolean autoCreateSave = mWorkSheetDetail.isAutoCreateSave();
        // 3: ask, 1: keep last content, 0: clear last content
        if (showLastInput && mUseLastContentType == 3) {
            if (autoCreateSave) {
                createNextSaveOr(true, false);
            } else {
                // Either button leads to createNextSaveOr, which records the choice for later
                // rows.
                new DialogBuilder(getActivity())
                        .title(R.string.advancedsetting_create_then_next_tips)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .negativeColor(res().getColor(R.color.text_gray_9e))
                        .positiveText(R.string.save_last_content)
                        .negativeText(R.string.not_save_last_content)
                        .onPositive((dialog, which) -> createNextSaveOr(true, false))
                        .onNegative((dialog, which) -> createNextSaveOr(false, false))
                        .show();
            }
        } else {
            if (mUseLastContentType == 1) {
                createNextSaveOr(true, false);
            } else {
                createNextSaveOr(false, false);
            }
        }
    }

    private void createNextSaveOr(boolean isUseLast, boolean isShowSaveContent) {
        if (isUseLast) {
            // Keeping content either keeps every value or only those of controls listed by
            // getSaveIds; the rest are cleared like a fresh row.
            boolean isSaveAll = mWorkSheetDetail.isSaveAll();
            mUseLastContentType = 1;
            WorksheetTemplateEntity entity = new WorksheetTemplateEntity();
            entity.mControls = getControlsAndRuleHideControls();
            entity.mTemplateId = mWorksheetTemplateEntity.getTemplateId();
            if (!isSaveAll) {
                ArrayList<String> ids = mWorkSheetDetail.getSaveIds();
                if (entity.mControls != null) {
                    for (WorksheetTemplateControl control : entity.mControls) {
                        // Controls of type 30 and reverse-relevance fields always keep their
                        // values; cleared controls also lose relevance rows, sub rows and rule
                        // state.
                        if (!ids.contains(control.mControlId) && control.mType != 30 && !control.isReverseRelevanceFiled) {
                            control.value = "";
                            control.relevanceList = null;
                            if (control.mSunRows != null) {
                                control.mSunRows.clear();
                            }
                            control.clearRuleMap();
                        }
                    }
                }
            }
            // The next screen is started with a null template, so the prepared controls and the
            // detail travel through these worksheet-keyed entries.
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetId, entity);
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetId, mWorkSheetDetail);
        } else {
            // When isShowSaveContent is false, the choice to clear is recorded as 0 and forwarded
            // to later rows.
            if (!isShowSaveContent) {
                mUseLastContentType = 0;
            }
            WorksheetTemplateEntity entity = new WorksheetTemplateEntity();
            entity.mControls = getControlsAndRuleHideControls();
            entity.mTemplateId = mWorksheetTemplateEntity.getTemplateId();
            for (WorksheetTemplateControl control : entity.mControls) {
                if (control.mType != 30 && !control.isReverseRelevanceFiled) {
                    control.value = "";
                    control.relevanceList = null;
                    if (control.mSunRows != null) {
                        control.mSunRows.clear();
                    }
                    control.clearRuleMap();
                }
            }
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetId, entity);
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetId, mWorkSheetDetail);
        }


        // Forwards the chain state (count, keep-content choice, master record, button) so the next
        // screen continues the same flow, then closes this one.
        Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, mGetType, 1).mWorksheetTemplateEntity(null).mRowId(mRowId).mSourceId(mSourceId).isFromHistoryList(true)
                .mClass(mClass)
                .mProjectId(getProjectId())
                .mAppId(mAppId)
                .mWorkSheetView(mWorkSheetView)
                .mStageViewGroupControl(mStageViewGroupControl)
                .mShowContinueCreate(mShowContinueCreate)
                .mAutoCount(mAutoCount)
                .mCalendarTimeInMillis(mCalendarTimeInMillis)
                .mUseLastContent(isUseLast)
                .mNeedHandleCreateSetting(mNeedHandleCreateSetting)
                .mUseLastContentType(mUseLastContentType)
                .mMasterRecord(mMasterRecord)
                .mWorkSheetRowBtn(mWorkSheetRowBtn)
                .start(getActivity());
        finishView();
    }


    @Override
    public void takeOCRPhoto() {
        // Reset so that the resulting upload does not mark any earlier position as updated; the
        // camera is tagged with this class and mEventBusId so that its event passes the check in
        // onAttachmentUploaded.
        mUpdateControlPos = -1;
        Bundler.camera2RecordActivity(0, WorkSheetRecordDetailFragment.class, mEventBusId, 4)
                .mMaxFileCount(1)
                .start(getActivity());
    }

    /**
     * Filters, normalizes and stores the controls, then renders the rules. Cached rules are
     * applied at once; with none cached, they are requested from the presenter.
     */
    public void renderControls(ArrayList<WorksheetTemplateControl> controls, boolean useLastContent, boolean useOrginNum) {
        Iterator<WorksheetTemplateControl> templateControlIterator = controls.iterator();
        while (templateControlIterator.hasNext()) {
            if (templateControlIterator.next().needRemove) templateControlIterator.remove();
        }
        if (controls != null) {
            for (WorksheetTemplateControl control : controls) {
                // Rows with the new config are read-only without notify permission; otherwise a
                // finished workflow makes every control read-only.
                if (mRowDetailData != null && mRowDetailData.isNewConfig) {
                    if (!mRowDetailData.isNewNotifyHasPermission()) {
                        control.mCanEditable = false;
                    }
                } else {
                    if (mWorkFlowFinish) {
                        control.mCanEditable = false;
                    }
                }

                //子表值隐藏唯一
                control.showUnique = false;
                // Type 34 controls also hide the unique marker on their relation controls.
                if (control.getType() == 34 && (control.relationControls != null)) {
                    for (WorksheetTemplateControl c : control.relationControls) {
                        c.showUnique = false;
                    }
                }
                // 这里判断一下，如果是RN保存的数据，动态数据不需要转换，其他的结构转换
                if (control.mType == 14) {
                    // The continue skips the rest of the loop body for this control, including the
                    // title capture and the sync of the original value.
                    if (TextUtils.isEmpty(control.value)) {
                        continue;
                    }
                    Type listType = new TypeToken<List<AttachmentUploadInfo>>() {
                    }.getType();
                    Type rnType = new TypeToken<List<TaskpreviewImagesModel>>() {
                    }.getType();

                    ArrayList recordList;
                    try {
                        // Values are first read in the current format; if the first entry reports
                        // isErrorData, or parsing throws, they are reread as the RN model and
                        // converted. The fallback parse is not guarded again.
                        recordList = (ArrayList) mGson.fromJson(control.value, listType);

                        // 旧版RN数据干扰
                        if (recordList != null && recordList.size() > 0 && ((AttachmentUploadInfo) recordList.get(0)).isErrorData()) {
                            recordList = RnModelUtil.rn2Java((ArrayList) mGson.fromJson(control.value, rnType));
                            control.value = mGson.toJson(recordList);
                        }
                    } catch (Exception ex) {
                        recordList = RnModelUtil.rn2Java((ArrayList) mGson.fromJson(control.value, rnType));
                    }
                    // Every attachment is marked editable and the list is written back as JSON.
                    for (Object info : recordList) {
                        ((AttachmentUploadInfo) info).isEdit = true;
                    }
                    control.value = mGson.toJson(recordList);
                }

                // 标题
                if (control.mAttribute == 1) {
                    // A clone is used, so retyping it to 103 leaves the control in the list
                    // untouched; the real type is kept in mOrginType.
                    mTitleControl = control.clone();
                    if (mIWorkSheetRowCommentView != null) {
                        // 更新mIWorkSheetRowCommentView里的标题内容
                        mIWorkSheetRowCommentView.setRowName(TextUtils.isEmpty(mTitleControl.value) ?
                                getString(R.string.unnamed) : mTitleControl.value);
                    }
                    mTitleControl.mType = 103;
                    mTitleControl.mOrginType = control.mType;
                    refreshRowTitle();
                }

                try {
                    // Own-create types are skipped, and any exception in the copy, such as a null
                    // mControlId, is only logged.
                    if (!control.isOwnCreateType()) {
                        if (mOrginAllControls != null && mOrginAllControls.size() > 0) {
                            for (WorksheetTemplateControl oc : mOrginAllControls) {
                                if (control.mControlId.equals(oc.mControlId)) {
                                    oc.value = control.value;
                                }
                            }
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Relevance controls are handled before the list is stored and before permissions,
            // cloning and rules run on it.
            handleRelevanceControls(controls);

            mControls = controls;
            parseControlPermission();
            cloneTemplateControls();
            // Rules are requested only while none are cached; later renders reuse them and pass
            // useOrginNum through.
            if (mWorkSheetControlRules == null || mWorkSheetControlRules.isEmpty()) {
                mPresenter.getControlRules(mWorkSheetId, false);
            } else {
                renderControlRules(mWorkSheetControlRules, false, useOrginNum);
            }
        }
    }

}
