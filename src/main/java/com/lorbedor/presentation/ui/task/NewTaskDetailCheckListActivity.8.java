/*
 * Shows a task's detail screen with its custom controls and subtasks. An injected presenter loads
 * the task and calls back through the view interface to render controls, update their values and
 * report results in a snackbar. Attachment picks (images, recorded video, local files, knowledge
 * nodes, links) arrive as EventBus events. Each one is filtered to this screen and forwarded to
 * the attachment upload screen, together with the attachments already stored on the control at
 * mUpdateControlPos. Control values are JSON strings, so edits decode, change and re-encode the
 * list before notifying the adapter. Menu and bottom-sheet actions end in presenter calls, and
 * finish posts the presenter's current task as an EventTaskModified.
 */
package com.lorbedor.presentation.ui.task;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.share.ShareSuccessDialog;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.adapter.SubTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {
    /**
     * Required launch argument. It keys the per-task expand preference, the share URL, the
     * task-scoped event check and the task id given to the upload screen.
     */
    @Arg
    String mTaskId;

    @Arg(optional = true)
    String mClass;

    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

    @BindView(R.id.rl_custom_control_drop_down)
    RelativeLayout mRlCustomControlDropDown;
    @BindView(R.id.snl)
    StickyNavLayout mSnl;
    @BindView(R.id.tab_shadow1)
    FrameLayout mTabShadow1;

    /**
     * Entry appended by updateRelevanceDateValue when gone is false, so it must be set before that
     * callback arrives.
     */
    private RelevanceControl mAddRelevanceControl;
    /**
     * Index into mTaskCustomControls of the control being edited. setChooseResult, updateDateValue
     * and updateRelevanceDateValue all read or write this position, so it must point at the right
     * control before they run.
     */
    private int mUpdateControlPos;
    /**
     * Index within the decoded relevance list that updateRelevanceDateValue removes when called
     * with gone true.
     */
    private int mUpdateRelevancePos;
    /**
     * The sorted list last passed to renderControls. It is the same list object given to
     * mControlAdapter, so changing an item's value and notifying the adapter redraws that item. It
     * stays null until renderControls receives a non-null list.
     */
    private List<TaskCustomControl> mTaskCustomControls;
    /**
     * Set only by updateActualStartTime. finishTaskClick reads its status, subtasks, permission
     * and actual start time from it.
     */
    private Task mTask;
    private boolean mIsNotHand;

    private boolean isToFinish = false;

    @Override
    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        // Handles only events tagged with this class and this task id; all other events are
        // ignored.
        if (event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            setChooseResult(event.imageSelectResultEvent, null, event.nodeSelectResultEvent, null, null);
        }
    }


    @Subscribe
    public void onLinkFileEvent(LinkFileEvent event) {
        // A non-empty file id triggers a full reload through the presenter without checking the
        // target screen. Without a file id, the event is handled only if it is tagged for this
        // screen, and then its title and link URL go to the upload screen.
        if (!TextUtils.isEmpty(event.fileId)) {
            mPresenter.getData();
        } else if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(null, null, null, null, event);
        }
    }

    @Override
    @Subscribe
    public void onSelectImageResult(ImageSelectResultEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(event, null, null, null, null);
        }
    }

    @Override
    @Subscribe
    public void onSelectKnowledgeResult(NodeSelectResultEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(null, null, event, null, null);
        }
    }

    @Subscribe
    public void onEventRecordVideo(EventVideoRecordEnd event) {
        // A recording result is turned into an ImageFile entry inside setChooseResult.
        if (!event.check(NewTaskDetailCheckListActivity.class, null))
            return;
        setChooseResult(null, null, null, event, null);
    }

    @Override
    @Subscribe
    public void onSelectLocalFileResult(FileSelectResultEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(null, event, null, null, null);
        }
    }

    private SelectFileV4Fragment selectFragment;

    /**
     * Callers in this class pass exactly one non-null argument. The method closes the picker
     * dialog if it is still showing, reads the attachments already uploaded from the current
     * control's JSON value, and starts the upload screen with them plus the new pick. The upload
     * screen is tagged with this class and mTaskId so that its results route back here.
     */
    private void setChooseResult(ImageSelectResultEvent imageSelectResultEvent, FileSelectResultEvent fileSelectResultEvent, NodeSelectResultEvent nodeSelectResultEvent, EventVideoRecordEnd recordEnd, LinkFileEvent linkFileEvent) {
        if (selectFragment != null && selectFragment.getDialog() != null && selectFragment.getDialog().isShowing()) {
            selectFragment.dismiss();
        }

        // The control's value is a JSON array of TaskpreviewImagesModel. The TypeToken keeps the
        // generic element type, which erasure would otherwise hide from Gson. This requires
        // mTaskCustomControls to be loaded.
        String json = mTaskCustomControls.get(mUpdateControlPos).value;
        Type type = new TypeToken<List<TaskpreviewImagesModel>>() {
        }.getType();
        List<TaskpreviewImagesModel> uploadedList = new Gson().<List<TaskpreviewImagesModel>>fromJson(json, type);

        ArrayList<ImageFile> selectImageFiles = null;
        // Images and a recorded video share one list. For example, three picked images give a list
        // of three entries, and a recording alone gives one entry built from its path and
        // duration. When neither is present, the list stays null.
        if (imageSelectResultEvent != null || recordEnd != null) {
            selectImageFiles = new ArrayList<>();
            if (imageSelectResultEvent != null)
                selectImageFiles.addAll(imageSelectResultEvent.getSelectedImages());
            if (recordEnd != null) {
                ImageFile imageFile = new ImageFile(recordEnd.filePath, recordEnd.duration, true);
                selectImageFiles.add(imageFile);
            }
        }

        // Sources that do not apply to this pick are passed as null, so the upload screen receives
        // only the one new source alongside the existing list.
        Bundler.attachmentUploadActivity(true, true)
                .mUploadedList(RnModelUtil.rn2Java(uploadedList))
                .mControlId(mTaskCustomControls.get(mUpdateControlPos).controlId)
                .mTaskId(mTaskId)
                .mClass(NewTaskDetailCheckListActivity.class)
                .selectImageFiles(selectImageFiles)
                .selectNodeList(nodeSelectResultEvent != null ? (ArrayList) nodeSelectResultEvent.mSelectedNodeList : null)
                .localPath(fileSelectResultEvent != null ? fileSelectResultEvent.getSelectedFilePath() : null)
                .linkFileTitle(linkFileEvent != null ? linkFileEvent.title : null)
                .linkFileLinkUrl(linkFileEvent != null ? linkFileEvent.linkUrl : null)
                .start(this);
    }

    @Override
    @Subscribe(sticky = true)
    public void onShareSuccess(ShareSuccessEvent event) {
        // Only share events of type 1 open the dialog. Because the subscription is sticky, an
        // event posted before this screen registered is still delivered.
        if (event.mType == 1) {
            ShareSuccessDialog.show(event, this);
        }
    }

    @Override
    public void showCompleteMsg(int stringId) {
        Snackbar.make(mSnl, stringId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMsg(Throwable error, int stringId) {
        // The resource text and the throwable's message are joined with a newline, so the snackbar
        // shows the localized label on the first line and the raw message on the second.
        Snackbar.make(mSnl, getString(stringId) + "\n" + error.getMessage(), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void renderControls(final List<TaskCustomControl> taskCustomControls) {
        mRlCustomControlDropDown.setVisibility(View.VISIBLE);

        // The expand state is stored per task under "task_control_expend" plus the task id,
        // defaults to false, and is read before changeControlExpend runs.
        isControlExpend = util().preferenceManager().uGet("task_control_expend" + mTaskId, false);
        changeControlExpend();


        if (taskCustomControls != null) {
            // Sorts the caller's list in place by TaskCustomControl's natural ordering. The shadow
            // is shown only when at least one control exists.
            Collections.sort(taskCustomControls);
            if (taskCustomControls.size() != 0) {
                mTabShadow1.setVisibility(View.VISIBLE);
            } else {
                mTabShadow1.setVisibility(View.GONE);
            }
            mTaskCustomControls = taskCustomControls;
            mControlAdapter.setDataList(taskCustomControls);
            mControlAdapter.notifyDataSetChanged();
        } else {
            mTabShadow1.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateDateValue(String newValue) {
        // Replaces the whole value string of the control at mUpdateControlPos, then redraws the
        // list.
        mTaskCustomControls.get(mUpdateControlPos).value = newValue;
        mControlAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateRelevanceDateValue(String newValue, boolean gone) {
        // Decodes the control's JSON relevance list. When gone is true, it removes the entry at
        // mUpdateRelevancePos; otherwise it appends mAddRelevanceControl. The list is then written
        // back as JSON. For example, a value holding two entries with gone true and position 0 is
        // left with one entry.
        TaskCustomControl mTaskCustomControl = mTaskCustomControls.get(mUpdateControlPos);
        List<RelevanceControl> selectRelelevenceList = new ArrayList<>();
        // The empty list created above is immediately replaced by the decoded one.
        selectRelelevenceList = new Gson().<List<RelevanceControl>>fromJson(mTaskCustomControl.value, new TypeToken<List<RelevanceControl>>() {
        }.getType());
        if (gone) {
            selectRelelevenceList.remove(mUpdateRelevancePos);
        } else {
            selectRelelevenceList.add(mAddRelevanceControl);
        }
        mTaskCustomControls.get(mUpdateControlPos).value = new Gson().toJson(selectRelelevenceList);
        mControlAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateActualStartTime(final Task task) {
        mTask = task;
        // A non-empty actual start time moves any status other than 1 to 0, and status 1 is kept.
        // For example, status 2 with a start time becomes 0, while status 1 stays 1.
        if (!TextUtils.isEmpty(mTask.actualStartTime) && mTask.task_status != 1)
            mTask.task_status = 0;
        updateStatus(mTask);
    }

    /**
     * Returns at once on null or empty data. For every control of type 21, it decodes the
     * relevance list and blanks the display fields of each entry whose sid equals data, keeping
     * the sid. The control value is re-encoded after each match.
     */
    private void updateTaskRelevance(String data) {
        if (TextUtils.isEmpty(data)) return;
        for (TaskCustomControl control : mTaskCustomControls) {
            if (control.type == 21) {
                List<RelevanceControl> controls = new ArrayList<>();
                controls = new Gson().fromJson(control.value, new TypeToken<List<RelevanceControl>>() {
                }.getType());
                for (RelevanceControl control1 : controls) {
                    // The call is made on the entry's sid, so every decoded entry needs a non-null
                    // sid here.
                    if (control1.sid.equals(data)) {
                        control1.sidext = "";
                        control1.accountId = "";
                        control1.fullname = "";
                        control1.avatar = "";
                        control1.name = "";
                        control1.ext1 = "";
                        control1.ext2 = "";
                        control.value = new Gson().toJson(controls);
                        mControlAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private TaskControlAdapter mControlAdapter;

    private SubTaskAdapter mSubTaskAdapter;

    private boolean isControlExpend;

    private ArrayList<TitleBottomSheetEntity> mBottomSheetEntities = new ArrayList<>();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When no task is loaded or the user lacks permission, no task menu is inflated.
        if (mPresenter == null || mPresenter.getTask() == null || !mPresenter.hasPermission()) {
            return super.onCreateOptionsMenu(menu);
        }
        getMenuInflater().inflate(R.menu.menu_new_task_detail_check_list, menu);
        menu.findItem(R.id.menu_task_finish).setVisible(mPresenter.canEditStatus());
        // Status 1 shows the unfinish title with the finished icon; any other status shows the
        // finish title with the gray icon.
        menu.findItem(R.id.menu_task_finish).setTitle(mPresenter.getTask().task_status == 1 ? R.string.task_dialog_unfinish : R.string.task_dialog_finish);
        menu.findItem(R.id.menu_task_finish).setIcon(mPresenter.getTask().task_status == 1 ? R.drawable.ic_task_finished_v2 : R.drawable.ic_task_finished_gray);
        // The add-checklist item is always hidden here; the same action is reachable as item 0 of
        // the more-actions sheet.
        menu.findItem(R.id.menu_add_check_list).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_task_finish) {
            finishTaskClick();
        } else if (item.getItemId() == R.id.menu_more_action) {
            showBottomSheet();
        } else if (item.getItemId() == R.id.menu_add_check_list) {
            mSubTaskAdapter.setAddSuccess(true);
            mSubTaskAdapter.notifyDataSetChanged();
            scrollInputSubTask();

        }
        // Every branch falls through to the superclass, which still gets to handle items such as
        // home.
        return super.onOptionsItemSelected(item);
    }

    /**
     * For a finished task (status 1), offers unfinish, plus unfinish-with-subtasks when subtasks
     * exist and permission is 1. Otherwise it checks the actual start time against the current
     * minute: a start in the future leads to a confirmation dialog before the finish flow, and
     * anything else goes straight to it.
     */
    private void finishTaskClick() {
        mSubTaskAdapter.setAddSuccess(false);
        if (mTask.task_status == 1) {
            BottomSheet.Builder builder = new BottomSheet.Builder(this);
            builder.title(R.string.task_finish_to_unfinsh_info);
            // Each string resource id doubles as the sheet item id, so the listener can switch on
            // the same constants.
            builder.sheet(R.string.task_dialog_unfinish, R.string.task_dialog_unfinish);
            if (mTask.sub_tasks.size() > 0 && mTask.permission == 1) {
                builder.sheet(R.string.task_dialog_unfinish_with_sub, R.string.task_dialog_unfinish_with_sub);
            }
            builder.listener(new MenuItem.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.string.task_dialog_unfinish:
                            mPresenter.toggleStatus();
                            break;
                        case R.string.task_dialog_unfinish_with_sub:
                            mPresenter.toggleStatusWithSub();
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            }).show();
        } else {
            // Seconds and milliseconds are zeroed so both sides compare at minute precision in the
            // "yyyy-MM-dd HH:mm" format. A positive compareTime result, with the actual start time
            // as the first argument, opens the confirmation.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            String currentTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm");
            if (!TextUtils.isEmpty(mTask.actualStartTime) && DateUtil.compareTime(mTask.actualStartTime, currentTime, "yyyy-MM-dd HH:mm") > 0) {
                // Only the positive button continues to finishTaskHasSubTaks; the negative button
                // just closes the dialog.
                new DialogBuilder(this)
                        .title(R.string.finished_task_when_unstart_hint_title)
                        .content(R.string.finished_task_when_unstart_hint)
                        .positiveText(R.string.finish_task)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .negativeColor(res().getColor(R.color.blue_lorbedor))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                finishTaskHasSubTaks();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                            }
                        })
                        .show();
            } else {
                finishTaskHasSubTaks();
            }
        }
        mIsNotHand = false;
    }

    /**
     * When subtasks exist, offers finishing only this task or, with permission 1, also all
     * subtasks. When there are none, it toggles the status directly. Either way the presenter
     * performs the change.
     */
    private void finishTaskHasSubTaks() {
        if (mTask.sub_tasks.size() > 0) {
            BottomSheet.Builder builder = new BottomSheet.Builder(this);
            builder.sheet(R.string.finish_task, R.string.finish_task);
            if (mTask.permission == 1) {
                builder.sheet(R.string.finish_task_with_all_sub_task, R.string.finish_task_with_all_sub_task);
            }
            builder.listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.string.finish_task:
                            mPresenter.toggleStatus();
                            break;
                        case R.string.finish_task_with_all_sub_task:
                            mPresenter.toggleStatusWithSub();
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            }).show();
        } else {
            mPresenter.toggleStatus();
        }
    }

    /**
     * Each setBottomSheetItemStatus call addresses an item by the same index the click listener
     * switches on, for example 3 for star, 6 for lock and 7 for leaving the task. The titles and
     * icons follow the task's current favorite, notice and lock flags.
     */
    private void showBottomSheet() {
        final Task task = mPresenter.getTask();
        boolean isCharge = task.permission == 1;
        boolean isMember = task.is_member;

        // whether the current user may leave the task
        boolean b2 = false;

        // With permission 1, a user who is not the charge user may leave only if listed as a
        // member of type 0 or 1. Permission 2 may always leave, and any other permission needs the
        // same member check. For example, with permission 1, the charge user gets false.
        if (task.permission == 1) {
            if (!TextUtils.equals(task.charge_user_account_id, mPresenter.getCurUser().contactId)) {
                for (TaskMember taskMember : task.members) {
                    if (TextUtils.equals(taskMember.contactId, mPresenter.getCurUser().contactId)
                            && (taskMember.member_type == 0 || taskMember.member_type == 1)) {
                        b2 = true;
                        break;
                    }
                }
            }
        } else if (task.permission == 2) {
            b2 = true;
        } else {
            for (TaskMember taskMember : task.members) {
                if (TextUtils.equals(taskMember.contactId, mPresenter.getCurUser().contactId)
                        && (taskMember.member_type == 0 || taskMember.member_type == 1)) {
                    b2 = true;
                    break;
                }
            }
        }
        // Final copies let the builder chain and the anonymous listener read these flags.
        final boolean isCharge_temp = isCharge;
        final boolean isMember_temp = b2;
        TitleBottomSheet.Builder builder = new TitleBottomSheet.Builder(this);
        builder.setSheetTitle(task.task_name)
                .setEntityList(mBottomSheetEntities)
                .setBottomSheetItemStatus(3, task.is_favorite ? R.string.menu_task_project_favorite_remove : R.string.menu_task_project_favorite_add, task.is_favorite ? R.drawable.btn_star_border_yellow : R.drawable.task_detail_menu_star, true)
                .setBottomSheetItemStatus(4, task.is_notice ? R.string.menu_task_detail_notice_close : R.string.menu_task_detail_notice_open, task.is_notice ? R.drawable.task_detail_menu_remind : R.drawable.ic_message_notifications_off_small,
                        task.permission == 1 || task.permission == 2)
                .setBottomSheetItemStatus(6, task.is_lock ? R.string.task_unlock : R.string.task_lock, task.is_lock ? R.drawable.ic_task_openness2 : R.drawable.task_detail_menu_locking, task.permission == 1)
                .setBottomSheetItemStatus(5, task.permission != 0)
                .setBottomSheetItemStatus(0, task.permission == 1 || !task.is_lock && task.permission == 2)
                .setBottomSheetItemStatus(1, task.permission == 1 || !task.is_lock && task.permission == 2)
                .setBottomSheetItemStatus(8, isCharge)
                .setBottomSheetItemStatus(7, isMember_temp)
                .setBottomSheetItemStatus(-2, isCharge_temp || isMember_temp)
                .setBottomSheetItemStatus(4, isMember)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(int position, BottomSheetDialog dialog) {
                        switch (position) {
                            case 0:
                                mSubTaskAdapter.setAddSuccess(true);
                                mSubTaskAdapter.notifyDataSetChanged();
                                scrollInputSubTask();
                                break;
                            case 1:
                                showAddCheckListDialog();
                                break;
                            case 2:
                                gotoAddTaskTagPage();
                                break;
                            case 3:
                                mPresenter.toggleStar();
                                break;
                            case 4:
                                mPresenter.toggleNotify();
                                break;
                            case 5:
                                showTaskCopyDialog();
                                break;
                            case 6:
                                mPresenter.toggleLock();
                                break;
                            case 7:
                                showExitDialog();
                                break;
                            case 8:
                                showNewDeleteDialog();
                                break;
                            case 9:
                                // Builds the share address from the host, the task share path and
                                // the task id, and opens it in the QR preview with scale
                                // animations.
                                Bundler.qRPreviewActivity(NetConstant.HOST + NetConstant.TASK_SHARE_URL + mTaskId, task.task_name, 1)
                                        .enterAnimRes(R.anim.page_scale_in).exitAnimRes(R.anim.page_scale_out)
                                        .start(NewTaskDetailCheckListActivity.this);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    private void showAddCheckListDialog() {
        // Without checklist edit rights, an error message is shown and no dialog opens.
        if (!mPresenter.canEditCheckDetailList()) {
            showMsg(R.string.error_code_30001);
            return;
        }
        // The input is limited to 0 to 100 characters. Input that is empty after trimming is
        // rejected with a warning; otherwise the untrimmed text is sent with null and -1 as the
        // remaining arguments, and the list scrolls to the new entry.
        new DialogBuilder(this)
                .title(R.string.add_check_list)
                .input(R.string.add_check_list_hint, R.string.detail_list, false, new MaterialDialog.InputCallback() {

                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (input.toString().trim().length() == 0) {
                            showMsg(R.string.add_check_detail_warn);
                        } else {
                            mPresenter.addCheckDetail(input.toString(), null, -1);
                            addCheckDetailScrollTop();
                        }
                    }
                })
                .inputRange(0, 100)
                .show();
    }

    @Override
    public void finish() {
        // Sets isToFinish, then posts the modified-task event before the activity closes, but only
        // when a task has been loaded.
        isToFinish = true;
        if (mPresenter != null && mPresenter.getTask() != null) {
            MDEventBus.getBus().post(new EventTaskModified(mPresenter.getTask()));
        }
        super.finish();
    }
}
