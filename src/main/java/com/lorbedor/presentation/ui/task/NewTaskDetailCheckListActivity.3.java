/*
 * Backs a task detail screen by turning taps on its header, dates, members, attachments, source
 * and custom-control rows into presenter calls, dialogs or navigation to other screens. initClick
 * binds every view to a handler, and most handlers read the shared mTask, mTaskCustomControls and
 * mTaskAttachments fields. The presenter answers through INewTaskDetailCheckListView callbacks
 * such as renderMoreAttachments and previewNode. Before a relevance delete is sent, the target
 * control and entry positions are stored in fields. The collapsed state of the custom-control list
 * is saved per task in user preferences.
 */
package com.lorbedor.presentation.ui.task;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.DeleteRelevanceData;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.util.rn.CheckMdhrInstallDialog;
import com.lorbedor.presentation.util.rn.CheckMdhrVrersionDialog;
import com.lorbedor.presentation.util.rn.RNIntentUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.layout.WrapLayout;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

    // 任务相关属性
    private ArrayList<AttachmentUploadInfo> mTaskAttachments = new ArrayList<>();
    /**
     * taskSourceClick, showChargerUserAction and previewNode dereference this without a null
     * check, so their clicks must only reach them once it is set.
     */
    private Task mTask;
    /**
     * Indexed by controlPos in showDelectRelevanceBottomSheet, so positions coming from the list
     * must match this list's order.
     */
    private List<TaskCustomControl> mTaskCustomControls;


    /**
     * Chooses the attachment path: below 4 the cached list is opened directly, otherwise the full
     * list is fetched first and arrives in renderMoreAttachments.
     */
    private int mTaskAttachmentCount;

    /**
     * Despite the name, true hides the control list; see changeControlExpend.
     */
    private boolean isControlExpend = false;
    /**
     * Cleared before opening the upload screen for the task's own attachments.
     */
    private boolean mIsControlAttachment = false;
    /**
     * Together with the next field, records which control and which relevance entry a pending
     * delete targets, and is written before the presenter call starts.
     */
    private int mUpdateControlPos;
    private int mUpdateRelevancePos;

    String mTaskId;
    String mClass;

    DrawableBoundsTextView mTvTitle;
    LinearLayout mLlTag;
    RelativeLayout mRlChargeUser;
    FrameLayout mFlMembers;
    RelativeLayout mRlSourceType;
    RelativeLayout mRlTaskStatus;
    TextView mTvTaskStatusHint;
    TextView mTvStart;
    TextView mTvPlanStartTime;
    TextView mTvPlanEndTime;
    View mVEditorCover;
    LinearLayout mLlTaskAttachment;
    Button mBtnPermissionApply;
    DrawableBoundsTextView mTvTopicCount;
    RelativeLayout mRlComment;
    LinearLayout mLlSubTask;
    WrapLayout mLlProject;
    TextView mTvFinishTime;

    RecyclerView mRvCustomControl;
    ImageView mIvCustomControlExpend;
    RelativeLayout mRlCustomControlDropDown;

    /**
     * Prefix for the preference key; the task id is appended, so each task keeps its own collapsed
     * state.
     */
    private static final String CONTROL_EXPEND_FLAG = "task_control_expend";

    /**
     * Shows a list built from R.array.copy_action; only index 0 copies the value and any other
     * choice just closes the list.
     */
    private void otherControlCopyAction(String value) {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.copy_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which == 0) {
                            AppUtil.copy(value);
                            showMsg(R.string.copy_result);
                        }
                    }
                }).show();
    }

    /**
     * Index 0 dials the control's value and index 1 copies it; other indexes do nothing.
     */
    private void phoneLongClickAction(TaskCustomControl control) {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.phone_click_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                AppOpenUtil.call(NewTaskDetailCheckListActivity.this, control.value);
                                break;
                            case 1:
                                AppUtil.copy(control.value);
                                showMsg(R.string.copy_result);
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Index 0 opens a mail composer with the control value as the only recipient and index 1
     * copies it.
     */
    private void emilLongClickAction(TaskCustomControl control) {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.email_click_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                AppOpenUtil.sendMail(NewTaskDetailCheckListActivity.this, new String[]{control.value}, "");
                                break;
                            case 1:
                                AppUtil.copy(control.value);
                                showMsg(R.string.copy_result);
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Wires every tappable view to its handler, so the view fields must already be bound when this
     * runs; the subscriptions are not kept for later disposal.
     */
    private void initClick() {
        RxViewUtil.clicks(mTvStart).subscribe(aVoid -> startTaskNow());
        RxViewUtil.clicks(mRlTaskStatus).subscribe(aVoid -> showChangeTaskStatusDialog());
        RxViewUtil.clicks(mTvTaskStatusHint).subscribe(aVoid -> updateActualStartTime());
        RxViewUtil.clicks(mTvPlanStartTime).subscribe(aVoid -> choosePlanStartTime());
        RxViewUtil.clicks(mTvPlanEndTime).subscribe(aVoid -> choosePlanEndDate());
        RxViewUtil.clicks(mTvTopicCount).subscribe(aVoid -> scrollToCommentArea());
        RxViewUtil.clicks(mLlTaskAttachment).subscribe(aVoid -> {
            // With fewer than 4 attachments the local list is passed as is; at 4 or more the
            // presenter reloads the list and renderMoreAttachments opens the same screen.
            if (mTaskAttachmentCount < 4) {
                mIsControlAttachment = false;
                Bundler.attachmentUploadActivity(true,true)
                        .mUploadedList(mTaskAttachments)
                        .mCanEdit(mPresenter.canEditAttachments())
                        .mTaskId(mTaskId)
                        .mClass(NewTaskDetailCheckListActivity.class)
                        .mType(1)
                        .start(this);
            } else {
                mPresenter.getTaskAttachments();
            }
        });
        RxViewUtil.clicks(mRlSourceType).subscribe(aVoid -> taskSourceClick());
        RxViewUtil.clicks(mRlChargeUser).subscribe(aVoid -> showChargerUserAction());
        RxViewUtil.clicks(mLlTag).subscribe(aVoid -> gotoAddTaskTagPage());
        RxViewUtil.clicks(mTvTitle).subscribe(aVoid -> showTitleInputDialog());
        RxViewUtil.clicks(mVEditorCover).subscribe(aVoid -> gotoDescriptionEditPage());
        RxViewUtil.clicks(mFlMembers).subscribe(aVoid -> gotoMembersPage());

        RxViewUtil.clicks(mBtnPermissionApply).subscribe(aVoid -> mPresenter.apply());
        // Opens the post composer for the task (mode 3) and pre-fills the task's members as
        // candidates.
        RxViewUtil.clicks(mRlComment).subscribe(aVoid ->
        {
            if (mTask != null) {
                Bundler.newSendPostActivity(3, mPresenter.getTask().task_id, null, NewTaskDetailCheckListActivity.class)
                        .mSourceName(mPresenter.getTask().task_name)
                        .mMembers(getTaskAllMembers())
                        .start(this);
            }
        });
        // Both this row and the project row open the structure screen; only mIsSubTskInto differs,
        // true here and false for the project row.
        RxViewUtil.clicks(mLlSubTask).subscribe(aVoid -> {
            if (mTask != null) {
                Bundler.taskStructureActivity(mPresenter.getTask()).mCanEdit(mPresenter.canAddSubTask()).mIsSubTskInto(true).start(this);
            }
        });
        RxViewUtil.clicks(mLlProject).subscribe(aVoid -> {
            if (mTask != null) {
                Bundler.taskStructureActivity(mPresenter.getTask()).mCanEdit(mPresenter.canAddSubTask()).mIsSubTskInto(false).start(this);
            }
        });
        RxViewUtil.clicks(mTvFinishTime).subscribe(aVoid -> chooseCompleteTime());
        // Flips the flag first, so changeControlExpend both redraws and saves the new value.
        RxViewUtil.clicks(mRlCustomControlDropDown).subscribe(aVoid -> {
            isControlExpend = !isControlExpend;
            changeControlExpend();
        });
    }
    /**
     * Builds the member list with the charge user first and then the official members, skipping
     * the placeholder id and empty ids; nothing is removed if the charge user also appears among
     * the members. Returns an empty list when mTask is null.
     */
    private ArrayList<Contact> getTaskAllMembers() {
        ArrayList<Contact> taskMembers = new ArrayList<>();
        if (mTask != null) {
            if (!mTask.charge_user.contactId.equals(getString(R.string.user_undefined_id)) && !TextUtils.isEmpty(mTask.charge_user.contactId))
                taskMembers.add(mTask.getTaskChargeMmeber());

            for (TaskMember taskMember : mTask.getOfficialMembers()) {
                if (!taskMember.contactId.equals(getString(R.string.user_undefined_id)) && !TextUtils.isEmpty(taskMember.contactId))
                    taskMembers.add(taskMember);
            }
        }
        return taskMembers;
    }

    /**
     * When isControlExpend is true the list is GONE with the alternate arrow icon, when false it
     * is shown; the value is stored under CONTROL_EXPEND_FLAG plus mTaskId.
     */
    private void changeControlExpend() {

        mRvCustomControl.setVisibility(isControlExpend ? View.GONE : View.VISIBLE);
        mIvCustomControlExpend.setImageResource(isControlExpend ? R.drawable.btn_task_detail_drop_down2 : R.drawable.btn_task_detail_drop_down);

        util().preferenceManager().uPut(CONTROL_EXPEND_FLAG + mTaskId, isControlExpend);

    }


    private void showChargerUserAction() {
        // The charge user counts as missing when its account id is the literal "user-undefined" or
        // empty.
        if (!mPresenter.canEntrust() &&
                (mTask.charge_user_account_id.equals("user-undefined") || TextUtils.isEmpty(mTask.charge_user_account_id))) {
            return; // nothing to offer: no entrust permission and no charge user
        }
        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        if (mPresenter.canEntrust()) {
            // Each sheet item uses its string resource as the item id, so the listener's which can
            // be switched on those same resource ids.
            builder.sheet(R.string.menu_task_detail_entrust, R.string.menu_task_detail_entrust);
        }
        if (!mTask.charge_user_account_id.equals("user-undefined") && !TextUtils.isEmpty(mTask.charge_user_account_id)) {
            builder.sheet(R.string.look_personal_detail, R.string.look_personal_detail);
        }
        builder.listener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                    case R.string.menu_task_detail_entrust:
                        gotoCharUserSelectPage();
                        break;
                    case R.string.look_personal_detail:
                        Bundler.contactDetailActivity(mTask.charge_user_account_id).start(NewTaskDetailCheckListActivity.this);
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * Finds the stored company entry for the control's project and opens the approval form in the
     * external HR app. If the control has no projectId, it uses the id of the current company
     * taken from preferences.
     */
    private void startApprovalDetailActivity(RelevanceControl control) {
        String companies = util().preferenceManager().uGet("company_without_my_friends", "");
        JSONArray companysData = JSONArray.parseArray(companies);
        String projectId = control.projectId;
        if (TextUtils.isEmpty(projectId)) {
            String companyStr = util().preferenceManager().uGet("company_current", "");
            if (!TextUtils.isEmpty(companyStr)) {
                Gson gson = new Gson();
                projectId = ((Company) gson.fromJson(companyStr, CompanyVM.class).getData()).companyId;
            }
        }
        JSONObject permissions = null;
        // Every entry whose JSON text contains the projectId is matched, and the last match wins;
        // with no match the user gets a no-permission message.
        if (companysData != null && companysData.size() != 0) {
            for (int i = 0; i < companysData.size(); i++) {
                JSONObject jsonObject = companysData.getJSONObject(i);
                if (jsonObject.toString().contains(projectId)) {
                    permissions = jsonObject;
                }
            }
        }
        if (permissions == null) {
            showMsg(R.string.not_permisson_to_look_examine_message);
            return;
        }

        // Builds {"props":{"id":sid,"date":ext2},"path":"Approval/FormDetail"}, leaving out date
        // when ext2 is blank.
        JSONObject params = new JSONObject();
        params.put("id", control.sid);
        if (!StringUtil.isBlank(control.ext2)) {
            params.put("date", control.ext2);
        }
        JSONObject props = new JSONObject();
        props.put("props", params);
        props.put("path", "Approval/FormDetail");

        // If the HR app is not known, only the install prompt is shown and both of its buttons do
        // nothing. If it is known but not installed, nothing happens. An installed app below the
        // version that checkHrVersionBelow1200 tests gets a version prompt instead of the jump.
        if (!LorbedorApp.getInstance().isHRAppKnown()) {
            new CheckMdhrInstallDialog(this, new CheckMdhrInstallDialog.MDHRActionListener() {
                @Override
                public void onPositiveClick() {
                }

                @Override
                public void onNegativeClick() {
                }
            });
        } else if (util().app().checkAppInstalled(LorbedorApp.mMDHRPackageName)) {
            if (util().app().checkHrVersionBelow1200()) {
                new CheckMdhrVrersionDialog(context());
            } else {
                RNIntentUtil.newJumpToRN(context(), util(), projectId, permissions, props);

            }
        }
    }


    /**
     * control.value holds a JSON array of RelevanceControl, and delPos indexes into that parsed
     * array, not into mTaskCustomControls.
     */
    private void showDelectRelevanceBottomSheet(int controlPos, int delPos) {

        mUpdateControlPos = controlPos;
        mUpdateRelevancePos = delPos;
        TaskCustomControl control = mTaskCustomControls.get(controlPos);
        List<RelevanceControl> relevanceControls = new ArrayList<>();
        Type typeOfT = new TypeToken<List<RelevanceControl>>() {
        }.getType();
        relevanceControls = new Gson().fromJson(control.value, typeOfT);
        RelevanceControl relevance = relevanceControls.get(delPos);

        BottomSheet.Builder deleteRelevanceBuilder = new BottomSheet.Builder(this);
        // The entry name is shown as the title only when the entry is not marked deleted; the
        // delete item is always offered.
        if (!relevance.isDeleted()) {
            deleteRelevanceBuilder.title(relevance.name);
        }
        deleteRelevanceBuilder.sheet(R.string.delete_relevance, R.string.delete_relevance);

        deleteRelevanceBuilder.listener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == R.string.delete_relevance) {

                    // The presenter receives this as a JSON string marking the entry's type, sid
                    // and sidext as deleted (isd true); the true argument goes with the call.
                    DeleteRelevanceData data = new DeleteRelevanceData();
                    data.type = relevance.type;
                    data.sid = relevance.sid;
                    data.isd = true;
                    data.sidext = relevance.sidext;
                    mPresenter.updateRelevanceControlValue(mTaskId, control, new Gson().toJson(data), true);
                }
            }
        });
        deleteRelevanceBuilder.show();
    }

    /**
     * Maps the menu choice to an association type code: task 1, project 2, schedule 3, approval 5.
     * Returns false for every item.
     */
    private void showRelevanceBottomSheet() {

        new BottomSheet.Builder(this)
                .title(R.string.select_relevance_type)
                .sheet(R.menu.menu_select_relevance)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu_task:
                                goToAssociatedControls(1);
                                break;
                            case R.id.menu_project:
                                goToAssociatedControls(2);
                                break;
                            case R.id.menu_schedule:
                                goToAssociatedControls(3);
                                break;
                            case R.id.menu_approval:
                                goToAssociatedControls(5);
                                break;
                        }
                        return false;
                    }
                }).show();
    }


    /**
     * Called after the presenter loads the full attachment list; converts it to the upload
     * screen's model and opens that screen with the same arguments used in initClick.
     */
    @Override
    public void renderMoreAttachments(ArrayList<com.lorbedor.data.model.net.task.TaskpreviewImagesModel> attachments) {
        mTaskAttachments = RnModelUtil.rn2JavaData(attachments);
        mIsControlAttachment = false;
        Bundler.attachmentUploadActivity(true,true)
                .mUploadedList(mTaskAttachments)
                .mCanEdit(mPresenter.canEditAttachments())
                .mTaskId(mTaskId)
                .mClass(NewTaskDetailCheckListActivity.class)
                .mType(1)
                .start(this);
    }

    /**
     * Opens the screen the task was created from; source types other than 1, 2 and 3 do nothing.
     */
    private void taskSourceClick() {
        switch (mTask.sourceType) {
            case 1:
                // Schedule ids have the form id_time and must contain an underscore. Because split
                // drops trailing empty strings, "abc_" yields one part and opens the schedule
                // without a recurrence time.
                if (!TextUtils.isEmpty(mTask.sourceId)
                        && mTask.sourceId.contains("_")) {
                    if (mTask.sourceId.split("_").length == 2) {
                        String scheduleId = mTask.sourceId.split("_")[0];
                        String s = mTask.sourceId.split("_")[1];
                        // With two parts, the second is parsed with this pattern and reformatted
                        // as yyyy-MM-dd HH:mm:ss for recurTime; if parsing fails, the trace is
                        // printed and nothing opens.
                        DateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ");
                        try {
                            Date dt = dateFmt.parse(s);
                            String date = DateUtil.getStr(dt, "yyyy-MM-dd HH:mm:ss");
                            Bundler.scheduleDetailActivity().clazz(NewTaskDetailCheckListActivity.class).id(mTaskId).scheduleId(scheduleId).recurTime(date).start(this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (mTask.sourceId.split("_").length == 1) {
                        String scheduleId = mTask.sourceId.split("_")[0];
                        Bundler.scheduleDetailActivity().clazz(NewTaskDetailCheckListActivity.class).id(mTaskId).scheduleId(scheduleId).start(this);
                    }
                }
                break;
            case 2:
                // For post sources the sourceId is used directly as the post id.
                if (!TextUtils.isEmpty(mTask.sourceId)) {
                    Bundler.postDetailActivity(mTask.sourceId).start(this);
                }
                break;
            case 3:
                // For worksheet sources the sourceId is JSON carrying sheetId, recordId, appId and
                // viewId; any parse or navigation exception is logged and swallowed.
                if (!TextUtils.isEmpty(mTask.sourceId)) {
                    try {
                        Gson gson = new Gson();
                        WorkSheetModularIds workSheetModularIds = gson.fromJson(mTask.sourceId, WorkSheetModularIds.class);
                        String worksheetId = workSheetModularIds.sheetId;
                        String rowId = workSheetModularIds.recordId;
                        Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 2)
                                .mRowId(rowId).mAppId(workSheetModularIds.appId).mWorkSheetView(new WorkSheetView(workSheetModularIds.viewId))
                                .start(this);
                    } catch (Exception e) {
                        L.e(e);
                    }
                }
                break;

        }
    }

    /**
     * Presenter callback that previews a file node, passing source type 3 with the task id and
     * task name; mTask must be set.
     */
    @Override
    public void previewNode(Node node) {
        PreviewUtil.previewNodeFrom(this, node, 3, mTaskId, mTask.task_name);
    }
}
