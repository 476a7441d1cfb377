/*
 * Shows one worksheet record as a list of template controls and keeps that list in step with
 * presenter callbacks and EventBus events. The controls live in mControls, which mAdapter renders,
 * so every handler edits control objects in place and then notifies the adapter. Events about task
 * status, file uploads and upload state are matched to this fragment by comparing their row id
 * with mEventBusId, or, when the event has no row id, by whether the fragment is adding a record.
 * Date formulas are rebuilt by finding type-38 controls that reference a changed control,
 * normalising their start and end strings, and handing those to the presenter. An external input
 * bar or create-button container can replace the fragment's own views, and initClick runs again
 * after each swap.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.event.EventTaskStatusChanged;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetUploading;
import com.lorbedor.presentation.ui.worksheet.event.EventUploadWorksheetFileResult;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the view callbacks the injected presenter calls, plus the comment-deletion listener,
 * on top of BaseFragmentV2.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements ITaskCommentView.OnTaskCommentDeletedListener, IWorkSheetRecordDetailFragmentView {

    /**
     * Shared across instances; parses the JSON lists held in control value strings and serialises
     * them back.
     */
    private static Gson mGson = new Gson();

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * Input action bar views; overrideActionBar can rebind all of these to children of a bar
     * supplied by the host.
     */
    ImageView mIvLocation;
    ImageView mIvQrCode;
    ImageView mIvBarCode;
    ImageView mIvCopyBoard;
    ImageView mIvOcr;
    ImageView mIvMore;
    LinearLayout mLlQuickInputBar;
    TextView mTvNegativeNumber;
    LinearLayout mLlRightAction;
    RelativeLayout mRlInputUp;
    RelativeLayout mRlInputDown;
    ImageView mIvInputUp;
    ImageView mIvInputDown;
    TextView mTvConfirmInput;
    RelativeLayout mRlInputActionBar;
    private RelativeLayout mOutRlInputActionBar;

    /**
     * Index i here is adapter position i, so indexOf results are passed straight to the adapter.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    private WorkSheetRecordDetailControlAdapter mAdapter;

    //记录当前更新的关联父位置
    private int mUpdateRelevanceParentPos; // 当前更新的父位置
    /**
     * The child position indexes the JSON list parsed from the parent control's value; both must
     * be valid indexes when onEventTaskStatusChanged runs.
     */
    private int mUpdateRelevanceChildPos;  // 当前更新的子位置
    /**
     * Cleared by closeOcrMode, which also pushes the new value to the adapter.
     */
    private boolean mIsOcrBlackMode;
    /**
     * Passed to isHideCreateControl when deciding whether a flagged control is hidden from the
     * user.
     */
    public WorkSheetRowBtn mWorkSheetRowBtn;

    String mWorkSheetId;
    String mRowId;
    String mAppId;
    int mSheetRecordType;
    private boolean mIsFromWorkFlow; // 是否从审批流进入的工作表记录查看

    // 记录当前正在上传的文件控件id
    private String mUploadingControlId;
    /**
     * Replaced as a whole by renderRowBtns, not merged.
     */
    private ArrayList<WorkSheetRowBtn> mWorkSheetRowBtns = new ArrayList<>();
    /**
     * Random for each fragment instance; an event that names a row id is handled only when that id
     * equals this value, so events tagged for another instance are ignored.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    private LinearLayout mOutCreateBottom;

    /**
     * Does nothing until setInputViews has stored an outer bar, so the old references stay. An
     * exception is printed and swallowed, which can leave only some fields rebound.
     */
    private void overrideActionBar() {
        try {
            if (mOutRlInputActionBar != null) {
                mRlInputActionBar = mOutRlInputActionBar;
                mIvLocation = mOutRlInputActionBar.findViewById(R.id.iv_location);
                mIvQrCode = mRlInputActionBar.findViewById(R.id.iv_qr_code);
                mIvBarCode = mRlInputActionBar.findViewById(R.id.iv_bar_code);
                mIvCopyBoard = mRlInputActionBar.findViewById(R.id.iv_copy_board);
                mIvOcr = mRlInputActionBar.findViewById(R.id.iv_ocr);
                mIvMore = mRlInputActionBar.findViewById(R.id.iv_more);
                mLlQuickInputBar = mRlInputActionBar.findViewById(R.id.ll_quick_input_bar);
                mTvNegativeNumber = mRlInputActionBar.findViewById(R.id.tv_negative_number);
                mLlRightAction = mRlInputActionBar.findViewById(R.id.ll_right_action);
                mRlInputUp = mRlInputActionBar.findViewById(R.id.rl_input_up);
                mRlInputDown = mRlInputActionBar.findViewById(R.id.rl_input_down);
                mIvInputUp = mRlInputActionBar.findViewById(R.id.iv_input_up);
                mIvInputDown = mRlInputActionBar.findViewById(R.id.iv_input_down);
                mTvConfirmInput = mRlInputActionBar.findViewById(R.id.tv_confirm_input);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only contact and accountId reach the presenter, together with the fragment's sheet, row and
     * app ids.
     */
    public void updateNewRowOwner(String name, String avatar, Contact contact, String accountId, String userId) {
        mPresenter.updateNewRowOwner(mWorkSheetId, mRowId, contact, accountId, mAppId);
    }

    /**
     * Rebinding must come before initClick so that initClick reads the new view references; a
     * failure in initClick is printed and ignored.
     */
    public void setInputViews(RelativeLayout rlInputActionBar) {
        mOutRlInputActionBar = rlInputActionBar;
        overrideActionBar();
        try {
            initClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same order as setInputViews: store the container, rebind, then run initClick again.
     */
    public void setCreateBottomView(LinearLayout llCreateBtnContainer) {
        mOutCreateBottom = llCreateBtnContainer;
        overrideOutCreateBottom();
        try {
            initClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void closeOcrMode() {
        mIsOcrBlackMode = false;
        // The adapter keeps its own copy of the mode, so it has to be told after the flag changes.
        mAdapter.setOcrBlackMode(mIsOcrBlackMode);
    }

    @Subscribe
    public void onEventTaskStatusChanged(EventTaskStatusChanged event) {
        // Acts only when the control at the stored parent position has type 21; any other type
        // ignores the event.
        if (mControls.get(mUpdateRelevanceParentPos).mType == 21) {
            WorksheetTemplateControl reLevanceControl = mControls.get(mUpdateRelevanceParentPos);
            ArrayList<RelevanceControl> list = new ArrayList<>();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // RelevanceControl objects rather than maps.
            Type listType = new TypeToken<List<RelevanceControl>>() {
            }.getType();
            list = mGson.fromJson(reLevanceControl.value, listType);
            RelevanceControl item = list.get(mUpdateRelevanceChildPos);
            // Only entries of type 1 take the status. Example: with child position 0 and a
            // task_status of 2, that entry's ext1 becomes "2".
            if (item.type == 1) {
                item.ext1 = String.valueOf(event.mTask.task_status);
                // Edits to the parsed list exist only in memory, so value must be rewritten for
                // the control to keep them.
                reLevanceControl.value = mGson.toJson(list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void addRowNumError() {
        // Without a project id no company can be looked up, so PriceDialog with 10 is shown and
        // the method returns early.
        if (TextUtils.isEmpty(getProjectId())) {
            new PriceDialog(getActivity(), 10).show();
            return;
        }
        // Asks the presenter by project id; showWorkSheetNumDialog takes the resulting Company.
        mPresenter.getCompanyByIdAndShowDialog(getProjectId());
    }

    @Override
    public void showWorkSheetNumDialog(Company myCompany) {
        WorkSheetControlUtils.showRowNumOverDialog(myCompany, getActivity());
    }

    /**
     * @param controlIds  检测到重复的id
     * @param isMustInput true 必填 false 唯一
     */
    @Override
    public void updateUniqueValueToast(ArrayList<String> controlIds, boolean isMustInput) {
        // A null or empty list does nothing, so any flags from an earlier check stay as they were.
        if (!CollectionUtil.isEmpty(controlIds)) {
            // Ids containing a colon are reduced to the text before the first colon, so "P1:C2:v"
            // adds "P1" and the parent control P1 also counts as matched.
            ArrayList<String> subControlIds = new ArrayList<>();

            for (String id : controlIds) {
                if (!TextUtils.isEmpty(id)) {
                    if (id.contains(":")) {
                        subControlIds.add(id.substring(0, id.indexOf(":")));
                    }
                }
            }

            // updatePositions gathers the list indexes of flagged controls, and the first one is
            // scrolled to; isFindHideControl records whether any flagged control is hidden.
            ArrayList<Integer> updatePositions = new ArrayList<>();
            boolean isFindHideControl = false;
            for (WorksheetTemplateControl control : mControls) {
                // In unique mode, each type-34 control first clears its own flag, its
                // relationControls and every sun row's controls. This removes stale markers, and a
                // matched control is flagged again just below.
                if (control.getType() == 34) {
                    if (!isMustInput) {
                        control.showUnique = false;
                        clearUnique(control.relationControls);
                        if (control.mSunRows != null) {
                            for (SunRowData sunRowData : control.mSunRows) {
                                clearUnique(sunRowData.mControls);
                            }
                        }
                    }
                }
                // A control matches by its full id or by a colon prefix. Must-input mode changes
                // only mShowMustInputError and unique mode changes only showUnique; the other flag
                // is left as it is.
                if (controlIds.contains(control.mControlId) || subControlIds.contains(control.mControlId)) {
                    if (isMustInput) {
                        control.mShowMustInputError = true;
                    } else {
                        control.showUnique = true;
                    }
                    if (WorkSheetControlUtils.isHideCreateControl(control, mWorkSheetRowBtn, isAddRecord(), mIsFromWorkFlow, mSheetRecordType, control.sectionId)) {
                        isFindHideControl = true;
                    }
                    updatePositions.add(mControls.indexOf(control));
                    // An id with three or more colon parts names a child: part 1 is the child
                    // control id and part 2 its value. For "P1:C2:abc", C2 in relationControls is
                    // flagged, and C2 in each non-deleted sun row is flagged only when
                    // checkSunUniqueValueSame confirms the value "abc".
                    for (String item : controlIds) {
                        if (!TextUtils.isEmpty(item) && item.startsWith(control.mControlId) && item.contains(":")) {
                            String[] str = item.split(":");
                            if (str.length >= 3) {
                                // 说明是子表控件

                                WorksheetTemplateControl realControl = null;
                                // 关联字段
                                realControl = WorkSheetControlUtils.getControlById(control.relationControls, str[1]);
                                if (realControl != null) {
                                    realControl.showUnique = true;
                                }
                                if (control.mSunRows != null) {
                                    for (SunRowData sunRowData : control.mSunRows) {
                                        if (!sunRowData.isDelete) {
                                            realControl = WorkSheetControlUtils.getControlById(sunRowData.mControls, str[1]);

                                            if (realControl != null && mPresenter.checkSunUniqueValueSame(realControl, str[2])) {
                                                realControl.showUnique = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Controls that are not in the list have the flag for the current mode
                    // cleared, so a passing control loses an old marker.
                    if (isMustInput) {
                        control.mShowMustInputError = false;
                    } else {
                        control.showUnique = false;
                    }
                }
            }

            // A scroll failure is printed and ignored, so the adapter refresh below still runs.
            if (updatePositions.size() > 0) {
                try {
                    moveFragmentByControl(updatePositions.get(0), mControls.get(updatePositions.get(0)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mAdapter.notifyDataSetChanged();

            // A hidden control's marker cannot be seen, so a toast names the control of the first
            // id. If that lookup returns null, the name is empty and only the tip text is shown.
            if (isFindHideControl) {
                String errorControlId = controlIds.get(0);
                WorksheetTemplateControl control = getControlById(errorControlId);
                String controlName = control != null ? control.mControlName : "";
                controlName += res().getString(R.string.no_control_find_tips);
                if (isMustInput) {
                    util().toastor().showToast(res().getString(R.string.no_control_find_value_must, controlName));
                } else {
                    util().toastor().showToast(res().getString(R.string.no_control_find_value_unique, controlName));
                }
            }
        }
    }

    /**
     * Null-tolerant, because relationControls and sun-row control lists may be null.
     */
    private void clearUnique(ArrayList<WorksheetTemplateControl> controls) {
        if (controls != null) {
            for (WorksheetTemplateControl control : controls) {
                control.showUnique = false;
            }
        }
    }

    @Subscribe
    public void onEventUploadWorksheetFileResult(EventUploadWorksheetFileResult event) {
        boolean isMatchRecord = false;
        // An event without a row id is taken as belonging to this fragment only while it is adding
        // a record.
        if (!TextUtils.isEmpty(event.mRowId)) {
            isMatchRecord = event.mRowId.equals(mEventBusId);
        } else {
            isMatchRecord = isAddRecord();
        }
        if (isMatchRecord) {
            // Paused uploads change nothing here.
            if (event.mIsPaus) return;
            WorksheetTemplateControl attachmentControl = null;
            if (!TextUtils.isEmpty(event.mControlId) && getControlsAndRuleHideControls() != null) {
                attachmentControl = WorkSheetControlUtils.getControlById(getControlsAndRuleHideControls(), event.mControlId);
            }
            // The control is searched for in getControlsAndRuleHideControls, so it can be one that
            // is not a row in mControls.
            if (attachmentControl == null) return;
            ArrayList<AttachmentUploadInfo> uploadInfos = new ArrayList<>();
            // If the stored value is empty or fails to parse, uploadInfos stays an empty list,
            // nothing merges, and value becomes "[]".
            try {
                if (!TextUtils.isEmpty(attachmentControl.value)) {
                    uploadInfos = mGson.fromJson(attachmentControl.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                    }.getType());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (AttachmentUploadInfo related : uploadInfos) {
                for (AttachmentUploadInfo eventInfo : event.mUploadInfos) {
                    // Stored entries flagged isKnowledge, or with no uploadUUID, never take event
                    // data; the others copy progress, status, server, key and size from the event
                    // entry with the same uploadUUID.
                    if (!related.isKnowledge && !TextUtils.isEmpty(related.uploadUUID) && related.uploadUUID.equals(eventInfo.uploadUUID)) {
                        related.percent = eventInfo.percent;
                        related.status = eventInfo.status;
                        related.server = eventInfo.server;
                        related.key = eventInfo.key;
                        related.size = eventInfo.size;
                        related.key = eventInfo.key;


                        // For isTakePhoto entries, a supplied preview URL replaces all four path
                        // fields, so every view of the file points at it.
                        if (related.isTakePhoto && !TextUtils.isEmpty(eventInfo.previewUrl)) {
                            related.originalFileFullPath = eventInfo.previewUrl;
                            related.thumbnailFullPath = eventInfo.previewUrl;
                            related.thumbnailPath = eventInfo.previewUrl;
                            related.filePath = eventInfo.previewUrl;
                        }

                        // The event's ext wins. Otherwise, when the status is not 1 and a key
                        // exists, ext is taken from the key with FileUtil.getFileExt.
                        if (!TextUtils.isEmpty(eventInfo.ext)) {
                            related.ext = eventInfo.ext;
                        } else {
                            if (eventInfo.status != 1 && !TextUtils.isEmpty(related.key)) {
                                related.ext = FileUtil.getFileExt(related.key);
                            }
                        }
                    }
                }
            }

            // checkShowUpdate receives the new JSON while the control still holds its previous
            // value, because value is assigned only afterwards.
            String valueJson = mGson.toJson(uploadInfos);
            addUpdateControls(attachmentControl);
            if (mControls != null) {
                checkShowUpdate(mControls.indexOf(attachmentControl), valueJson);
            }
            attachmentControl.value = valueJson;
            attachmentControl.mFileUploadCompleteNum = event.mCompleteNum;
            attachmentControl.mFileUploadPercent = event.percent;
            // Only a control that is a row in mControls gets a single-row refresh; any exception
            // here is silently dropped.
            try {
                if (mControls != null && mControls.contains(attachmentControl)) {
                    mAdapter.notifyItemChanged(mControls.indexOf(attachmentControl));
                }
            } catch (Exception e) {
            }

            // Entries flagged isKnowledge are left out of all three counts, but isError is set by
            // any entry with status 3, including those entries.
            boolean isError = false;
            int uploadingCount = 0;
            int uploadFailCount = 0;
            int hasUploadCount = 0;
            for (AttachmentUploadInfo info : uploadInfos) {
                if (info.status == 1 && !info.isKnowledge) {
                    uploadingCount += 1;
                }
                if (!info.isKnowledge) {
                    hasUploadCount += 1;
                    if (info.status == 3) {
                        uploadFailCount += 1;
                    }
                }
                if (info.status == 3) {
                    isError = true;
                }
            }
            attachmentControl.hasUploadFileError = isError;
            // Example: three non-knowledge entries with statuses 1, 3 and 2 give canRemoveCount 2,
            // which is below hasUploadCount 3, so the first branch runs. When every such entry has
            // status 1 or 3, or there are none, the second branch runs.
            int canRemoveCount = uploadingCount;
            canRemoveCount += uploadFailCount;
            if (canRemoveCount < hasUploadCount) {
                setUploading(true);
                mUploadingControlId = event.mControlId;
            } else {
                // The else branch clears the uploading control id and then runs the text-stitching
                // and default-move checks for this control.
                setUploading(false);
                mUploadingControlId = "";
                checkControlsTextStitching(attachmentControl);
                checkControlMoveDefault(attachmentControl, false, true);
            }
        }
    }

    @Subscribe
    public void onEventUpdateWorkSheetUploading(EventUpdateWorkSheetUploading eventUpdateWorkSheetUploading) {
        boolean isMatchRecord = false;
        // Matching works as in onEventUploadWorksheetFileResult.
        if (!TextUtils.isEmpty(eventUpdateWorkSheetUploading.rowId)) {
            isMatchRecord = eventUpdateWorkSheetUploading.rowId.equals(mEventBusId);
        } else {
            isMatchRecord = isAddRecord();
        }

        if (isMatchRecord) {
            // The control id stored here is cleared only when an upload-result event reaches the
            // second branch of the count check.
            setUploading(true);
            mUploadingControlId = eventUpdateWorkSheetUploading.mControlId;
        }
    }

    @Override
    public void checkControlFormulaDate(WorksheetTemplateControl control, boolean isFirst) {
        ArrayList<WorksheetTemplateControl> needCheckFunction = new ArrayList<>();
        // Matching uses substring containment on both fields, so an id that appears inside a
        // longer id also selects the formula.
        for (WorksheetTemplateControl item : mControls) {
            if (item.mType == 38 && (item.mSourceContrilId.contains(control.mControlId) || item.mDataSource.contains(control.mControlId))) {
                needCheckFunction.add(item);
            }
        }
        for (WorksheetTemplateControl item : needCheckFunction) {
            // mEnumDefault 3 goes to the presenter only when this control has a value; 1 builds a
            // difference of two dates here; 2 asks the presenter to recompute from the whole list.
            if (item.mEnumDefault == 3) {
                if (!TextUtils.isEmpty(control.value))
                    mPresenter.formulateStaticDateBetweenToday(item, control.value, control, isFirst);
            } else if (item.mEnumDefault == 1) {
                // 两个日期差函数
                try {
                    WorksheetTemplateControl sourceRelative = null;
                    String sourceControlId = "";
                    // References are written with "$" around the id, so removing every "$" leaves
                    // the id; a field without "$" is a literal and is formatted by
                    // formateDateStaticValue.
                    if (!TextUtils.isEmpty(item.mSourceContrilId) && item.mSourceContrilId.contains("$")) {
                        sourceControlId = item.mSourceContrilId.replace("$", "");
                        sourceRelative = getControlById(sourceControlId);
                    }
                    WorksheetTemplateControl dateRelative = null;
                    if (!TextUtils.isEmpty(item.mDataSource) && item.mDataSource.contains("$")) {
                        String dateControlId = item.mDataSource.replace("$", "");
                        dateRelative = getControlById(dateControlId);
                    }
                    String startDate = sourceRelative != null ? sourceRelative.value : WorkSheetControlUtils.formateDateStaticValue(item.mSourceContrilId);
                    String endDate = dateRelative != null ? dateRelative.value : WorkSheetControlUtils.formateDateStaticValue(item.mDataSource);

                    try {
                        // When the start is empty and the source id passes checkIsSystemFiled, the
                        // current time in "yyyy/MM/dd HH:mm" is used, along with a control built
                        // by createCtimeControl.
                        if (TextUtils.isEmpty(startDate) && WorkSheetControlUtils.checkIsSystemFiled(sourceControlId)) {
                            startDate = DateUtil.getStr(new Date(), "yyyy/MM/dd HH:mm");
                            sourceRelative = WorkSheetControlUtils.createCtimeControl(startDate);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (TextUtils.isEmpty(endDate) && WorkSheetControlUtils.checkIsSystemFiled(sourceControlId)) {
                            endDate = DateUtil.getStr(new Date(), "yyyy/MM/dd HH:mm");
                            dateRelative = WorkSheetControlUtils.createCtimeControl(endDate);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                        // Type-15 relatives keep only their first 10 characters, so a 16-character
                        // "yyyy-MM-dd HH:mm" value becomes "yyyy-MM-dd".
                        if (sourceRelative != null && sourceRelative.mType == 15 && !TextUtils.isEmpty(startDate) && startDate.length() >= 10) {
                            startDate = startDate.substring(0, 10);
                        }
                        if (dateRelative != null && dateRelative.mType == 15 && !TextUtils.isEmpty(endDate) && endDate.length() >= 10) {
                            endDate = endDate.substring(0, 10);
                        }
                        // Type-46 values get a date prefix: today's date when both sides are type
                        // 46, otherwise the first 10 characters of the other side. For example, an
                        // end of "yyyy-MM-dd HH:mm" with a start of "HH:mm" gives a start of
                        // "yyyy-MM-dd HH:mm".
                        if (sourceRelative != null && sourceRelative.getType() == 46 && dateRelative != null && dateRelative.getType() == 46) {
                            String dateStr = DateUtil.getStr(new Date(), "yyyy-MM-dd");
                            startDate = dateStr + " " + startDate;
                            endDate = dateStr + " " + endDate;
                        } else if (sourceRelative != null && sourceRelative.getType() == 46) {
                            String endTmp = endDate.substring(0, 10);
                            startDate = endTmp + " " + startDate;
                        } else if (dateRelative != null && dateRelative.getType() == 46) {
                            endDate = startDate.substring(0, 10) + " " + endDate;
                        }

                        // Both strings are brought to 19 characters, "yyyy-MM-dd HH:mm:ss": 10
                        // characters get " 00:00:00", 16 get ":00", and anything longer is cut to
                        // 19.
                        if (startDate.length() == 10) {
                            startDate += " 00:00:00";
                        }
                        if (startDate.length() == 16) {
                            startDate += ":00";
                        }
                        if (startDate.length() > 19) {
                            startDate = startDate.substring(0, 19);
                        }
                        if (endDate.length() == 10) {
                            // A date-only end becomes " 24:00:00" when strDefault is "1" and "
                            // 00:00:00" when it is empty or "0"; any other strDefault leaves it at
                            // 10 characters.
                            if (!TextUtils.isEmpty(item.strDefault) && item.strDefault.equals("1")) {
                                endDate += " 24:00:00";
                            } else if (TextUtils.isEmpty(item.strDefault) || "0".equals(item.strDefault)) {
                                endDate += " 00:00:00";
                            }
                        }
                        if (endDate.length() == 16) {
                            endDate += ":00";
                        }
                        if (endDate.length() > 19) {
                            endDate = endDate.substring(0, 19);
                        }
                        // A relative is null when its side was a literal value, and the presenter
                        // gets it that way.
                        mPresenter.formateTwoDateDurationValue(item, sourceRelative, dateRelative, startDate, endDate, isFirst);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (item.mEnumDefault == 2) {
                mPresenter.formulaOneDate(mControls, item, true, false);
            }
        }
    }

    private void formulaOneDate(WorksheetTemplateControl control) {
        // 需要计算的时间, 或者日期的控件id
        String controlId = control.mSourceContrilId.replace("$", "");
        // The referenced control's value and type are read from mControls; a 10-character value
        // gets " 00:00" and a longer one is cut to 16 characters, so it parses as "yyyy-MM-dd
        // HH:mm".
        String valueDate = mControls.get(getPositionByControlId(controlId)).value;
        int realType = mControls.get(getPositionByControlId(controlId)).mType;
        if (valueDate.length() == 10) {
            valueDate += " 00:00";
        }
        if (valueDate.length() > 16) {
            valueDate = valueDate.substring(0, 16);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtil.getDate(valueDate, "yyyy-MM-dd HH:mm"));
        String formulerStr = DateUtil.getStr(calendar.getTime());
        String calculateStr = new String(control.mDataSource);
        // Each control whose id appears in mDataSource has "$id$" replaced by its value. An empty
        // value sets cantCalculate and stops the loop, so one missing input always makes the
        // formula fail.
        for (WorksheetTemplateControl calculateControl : mControls) {
            if (control.mDataSource.contains(calculateControl.mControlId)) {
                if (TextUtils.isEmpty(calculateControl.value)) {
                    control.cantCalculate = true;
                    break;
                } else {
                    control.cantCalculate = false;
                }
                calculateStr = calculateStr.replace("$" + calculateControl.mControlId + "$", calculateControl.value);
            }
        }

        if (control.cantCalculate) {
            control.value = getString(R.string.cannot_be_calculated);
        } else {
            com.jaeger.library.L.d("calculateFromLocal:" + control.mDataSource);
            // Each '+' or '-' starts a term that ends at the next sign. Its last character is
            // mapped to a Calendar field, and the text before that character, sign included, is
            // parsed and cast to int, so "+1.5" followed by a mapped character adds 1.
            for (int j = 0; j < calculateStr.length(); ++j) {
                if (calculateStr.charAt(j) == '+' || calculateStr.charAt(j) == '-') {
                    // 截取 表达式, 到下一个 '+' 或 '-' 为止
                    int end = 0;
                    for (int k = j + 1; k < calculateStr.length(); k++) {
                        if (calculateStr.charAt(k) == '+' || calculateStr.charAt(k) == '-') {
                            end = k;
                            break;
                        }
                    }
                    end = end > 0 ? end : calculateStr.length();
                    String expression = calculateStr.substring(j, end);
                    char c = expression.charAt(expression.length() - 1);
                    int filed = getDateFiledByChar(c);
                    // When the character maps to field 0 the term is skipped, and a term that
                    // fails to parse is printed and skipped.
                    if (filed != 0) {
                        try {
                            calendar.add(filed, (int) Double.parseDouble(expression.substring(0, expression.length() - 1)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The output format follows the referenced control: type 15 gives "yyyy-MM-dd", and
            // any other type keeps the time.
            if (realType == 15) {
                control.value = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd");
            } else {
                control.value = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm");
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void renderRowBtns(ArrayList<WorkSheetRowBtn> publishRowBtns) {
        mWorkSheetRowBtns = publishRowBtns;
        // Only the two known host activities receive the buttons; with any other host they are
        // stored here and shown nowhere.
        if (getActivity() instanceof WorkSheetRecordDetailFragmentActivity) {
            ((WorkSheetRecordDetailFragmentActivity) getActivity()).setBtns(mWorkSheetRowBtns);
        } else if (getActivity() instanceof WorkflowDetailActivity) {
            ((WorkflowDetailActivity) getActivity()).setBtns(mWorkSheetRowBtns);
        }
    }
}
