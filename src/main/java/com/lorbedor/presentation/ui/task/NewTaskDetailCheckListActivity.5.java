/*
 * Drives the detail screen of a check-list task: it reads the task id from the launching intent,
 * asks the injected presenter for data, and renders the returned Task into the header,
 * description, tag, project, attachment and source-type views. Custom-control edits go through
 * option dialogs or date and time pickers, and every result goes back through
 * mPresenter.updateControlValue with the current task id. The date pickers share mCalendar and
 * take the control to edit from mTaskCustomControls at mUpdateControlPos, so that index must be
 * set before a picker opens. Permission checks on the presenter decide placeholder text, adapter
 * edit rights and which attachment prompt is shown.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.CheckDetailListAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.view.layout.WrapLayout;
import com.lorbedor.presentation.util.view.tag.TagGroup;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Task detail screen for check-list tasks: option dialogs for custom controls, date and time
 * pickers, and the rendering of task details, attachments and the project, tag and
 * source-type views.
 */
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    RelativeLayout mRlNoPermission;
    StickyNavLayout mSnl;
    RelativeLayout mRlComment;

    DrawableBoundsTextView mTvWatchBoard;

    TextView mTvSourceType;
    RelativeLayout mRlSourceType;

    TextView mTvFolder;

    TextView mTvAttachmentInfo;

    MDRichEditor mReDescription;

    LinearLayout mLlTag;
    TagGroup mTgTaskTag;

    WrapLayout mLlProject;

    RefreshLayout mSwipeRefresh;
    /**
     * Supplies the data and permission checks; every dialog and picker callback in this class
     * reports its result here.
     */
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

    private TaskControlAdapter mControlAdapter;
    private CheckDetailListAdapter mCheckItemAdapter;
    private ArrayList<TitleBottomSheetEntity> mBottomSheetEntities = new ArrayList<>();

    String mTaskId;

    /**
     * Source of the control that the date pickers update, addressed by mUpdateControlPos.
     */
    private List<TaskCustomControl> mTaskCustomControls;
    /**
     * Index into mTaskCustomControls; both date pickers read it only when the user confirms, so it
     * must still point at the edited control then.
     */
    private int mUpdateControlPos;
    /**
     * Pattern for date-only controls; the date-time picker uses the minute-precision pattern below
     * instead.
     */
    private SimpleDateFormat mSdfDate = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Shared by the nested picker callbacks; each picker call replaces it with a fresh instance
     * set to the current moment.
     */
    private Calendar mCalendar;
    /**
     * Filled once in onWindowInitialized with 24 whole-hour labels.
     */
    private ArrayList<String> mTimeStrs = new ArrayList<>();
    /**
     * Decremented on each deleted comment and never clamped, so it can go below zero if deletions
     * outnumber the starting count.
     */
    private int mCommentCount;
    private int mTaskAttachmentCount;

    private Task mTask;
    private ArrayList<AttachmentUploadInfo> mTaskAttachments = new ArrayList<>();

    private ITaskLogView mTaskLogView;
    private ITaskFileView mTaskFileView;
    private ITaskCommentView mTaskCommentView;
    private TaskControlAttachmentChildAdapter mTaskAttachmentAdapter;

    /**
     * Builds a multi-choice dialog whose option keys act as binary place values, and merges the
     * chosen keys into one binary string before saving.
     */
    private void showCheckBoxDialog(final TaskCustomControl control) {
        boolean[] strings = new boolean[control.options.size()];
        final String[] items = new String[control.options.size()];
        ArrayList<String> optionSelectIndexBinary = (ArrayList<String>) control.getOptionSelectIndexBinary();
        ArrayList<Integer> index = new ArrayList<>();
        for (int i = 0; i < control.options.size(); i++) {
            items[i] = control.options.get(i).value;
            // Marks option i as preselected if its key matches any selected key; when the selected
            // list is empty this loop never runs and nothing is preselected.
            for (int k = 0; k < optionSelectIndexBinary.size(); k++) {
                if (control.options.get(i).key.equals(optionSelectIndexBinary.get(k))) {
                    strings[i] = true;
                    index.add(i);
                    break;
                } else {
                    strings[i] = false;
                }
            }
        }
        // Only sizes the array for toArray; index holds the positions shown as already ticked.
        Integer[] idx = new Integer[index.size()];
        DialogBuilder builder = new DialogBuilder(this);
        builder.title(control.controlName)
                .items(items)
                .cancelable(true)
                .neutralText(R.string.clear)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Clearing sends an empty string, which is also what an empty selection
                        // produces below.
                        mPresenter.updateControlValue(mTaskId, control, "", true);
                    }
                })
                .itemsCallbackMultiChoice(index.toArray(idx), new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        StringBuilder builder = new StringBuilder();
                        ArrayList<String> list = new ArrayList<>();
                        for (Integer integer : which) {
                            // Skips out-of-range positions so a stale index cannot reach
                            // options.get.
                            if (integer < control.options.size()) {
                                list.add(control.options.get(integer).key);
                            }
                        }
                        String reference = "";
                        if (list.size() > 0) {
                            // Collections.max compares strings lexicographically; with keys of the
                            // form "1", "10", "100" it picks the longest, which becomes the
                            // template for the result.
                            reference = Collections.max(list);
                            String max = Collections.max(list);
                            builder.append(max);
                        }
                        for (int i = 0; i < which.length; i++) {
                            Integer integer = which[i];
                            if (integer < control.options.size()) {
                                // A key shorter than the template sets a single character.
                                // Example: chosen keys "1" and "100" give template "100"; for "1"
                                // position is 3-1=2, so the result becomes "101". Adding "10" sets
                                // position 1, giving "111".
                                if (control.options.get(integer).key.length() < reference.length()) {
                                    int position = reference.length() - control.options.get(integer).key.length();
                                    // Keeps replace inside the builder; with an empty template
                                    // nothing is written and an empty value is sent.
                                    if (position < builder.length()) {
                                        builder = builder.replace(position, position + 1, "1");
                                    }
                                }
                            }
                        }
                        mPresenter.updateControlValue(mTaskId, control, builder.toString(), true);
                        return true;
                    }
                })
                .show();
    }

    /**
     * Single-choice dialog for a control whose value is one option key; the current value is
     * matched numerically to preselect an option.
     */
    private void showRadioDialog(final TaskCustomControl control) {
        ArrayList<String> radio = new ArrayList<>();
        // Stays -1 when the value is empty or matches no key, so the dialog opens with nothing
        // selected.
        int checkPos = -1;
        for (int k = 0; k < control.options.size(); k++) {
            radio.add(control.options.get(k).value);
            if (!TextUtils.isEmpty(control.value)
                    && Float.parseFloat(control.value) == Float.parseFloat(control.options.get(k).key)) {
                checkPos = k;
            }
        }
        MaterialDialog selectDialog = new DialogBuilder(NewTaskDetailCheckListActivity.this)
                .items(radio)
                .cancelable(true)
                .title(control.controlName)
                .neutralText(R.string.clear)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.updateControlValue(mTaskId, control, "", true);
                    }
                })
                .itemsCallbackSingleChoice(checkPos, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // The callback can report a negative index when no item is chosen; that
                        // case saves nothing.
                        if (which >= 0) {
                            mPresenter.updateControlValue(mTaskId, control, control.options.get(which).key + "", true);
                        }
                        return true;
                    }
                })
                .build();
        selectDialog.show();
    }

    /**
     * Chains a date picker into a time picker; the control is updated only after both are
     * confirmed, and cancelling either step leaves the value unchanged.
     */
    private void showDateTimePicker() {
        mCalendar = Calendar.getInstance(Locale.CHINA);
        DatePickerUtil.datePicker(getSupportFragmentManager(), mCalendar, false, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                // The month from the listener is stored as given, so it must already be zero-based
                // like Calendar.MONTH.
                mCalendar.set(Calendar.MONTH, month);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                DatePickerUtil.timePicker(getSupportFragmentManager(), mCalendar, true, false, new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int h, int m, int s) {
                        mCalendar.set(Calendar.HOUR_OF_DAY, h);
                        mCalendar.set(Calendar.MINUTE, m);
                        // Seconds from the picker are ignored because the saved format stops at
                        // minutes.
                        mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), mSdfDateTime.format(mCalendar.getTime()), false);
                    }

                    @Override
                    public void onClear() {

                    }
                });
            }

            @Override
            public void onClear() {

            }
        });
    }

    /**
     * Date-only variant: one picker, then the value is saved as year-month-day.
     */
    private void showDatePicker() {
        mCalendar = Calendar.getInstance(Locale.CHINA);
        DatePickerUtil.datePicker(getSupportFragmentManager(), mCalendar, false, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), mSdfDate.format(mCalendar.getTime()), false);
            }

            @Override
            public void onClear() {

            }
        });
    }

    /**
     * Builds the bottom-sheet menu once. Ids are not in list order (9 sits before 7), so an
     * entry's id and its position differ; the entries with ids -1 and -2 have no title or icon.
     */
    @Override
    protected void initData() {
        mBottomSheetEntities.add(new TitleBottomSheetEntity(0, getString(R.string.menu_task_detail_add_subtask), R.drawable.ic_add_subtask_mid));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(1, getString(R.string.add_check_list), R.drawable.ic_btn_add_check_list_mid));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(2, getString(R.string.menu_add_task_tag), R.drawable.ic_label));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(3, getString(R.string.star), R.drawable.task_detail_menu_star));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(-1, "", 0));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(4, getString(R.string.menu_task_detail_notice_open), R.drawable.task_detail_menu_remind));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(5, getString(R.string.menu_task_detail_copy), R.drawable.task_detail_menu_copy));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(6, getString(R.string.task_lock), R.drawable.task_detail_menu_locking));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(9, getString(R.string.get_qr_code), R.drawable.ic_message_qr_code));

        mBottomSheetEntities.add(new TitleBottomSheetEntity(-2, "", 0));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(7, getString(R.string.menu_task_detail_exit), R.drawable.btn_exit_gray, getResources().getColor(R.color.font_red_color)));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(8, getString(R.string.menu_task_detail_delete), R.drawable.task_detail_menu_delete, getResources().getColor(R.color.font_red_color)));
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        if (getIntent() != null) {
            // "entityid" is checked second, so when both extras are present it wins and the
            // presenter receives that id last.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("mTaskId"))) {
                mTaskId = getIntent().getStringExtra("mTaskId");
                mPresenter.setTaskId(mTaskId);
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("entityid"))) {
                mTaskId = getIntent().getStringExtra("entityid");
                mPresenter.setTaskId(mTaskId);
            }
        }

        for (int i = 0; i < 24; i++) {
            // Labels run from "0:00" to "23:00" with no zero padding on the hour.
            mTimeStrs.add(i + ":00");
        }
        // Runs after the task id is set; if neither extra was present the presenter gets no id
        // from this method.
        mPresenter.getData();
    }

    @Override
    public void hideRefresh() {
        // Only stops a refresh that is actually running, so repeated calls are harmless.
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.postRefreshing(false);
        }
    }

    /**
     * Entry point for fresh task data; also reverses showNoPermissionView by showing the content
     * and comment bar again.
     */
    @Override
    public void renderTaskDetail(Task task) {
        mTask = task;
        // mControlAdapter is used without a null check, unlike the attachment adapter and comment
        // view below, so it must exist before the first render.
        mControlAdapter.setEntityIdName(mTaskId, task.task_name);
        if (mTaskAttachmentAdapter != null) {
            mTaskAttachmentAdapter.setTaskName(mTask.task_name);
        }
        if (mTaskCommentView != null) {
            mTaskCommentView.setMembers(getTaskAllMembers());
        }
        mSnl.setVisibility(View.VISIBLE);
        mRlComment.setVisibility(View.VISIBLE);
        mRlNoPermission.setVisibility(View.GONE);
        //描述若有编辑权限就显示"添加描述"，若查看模式就显示"未添加描述"
        if (mPresenter.canEditDescription()) {
            mReDescription.setPlaceholder(getString(R.string.add_description));
        } else {
            mReDescription.setPlaceholder(getString(R.string.not_add_description));
        }
        renderChargeUser(mTask);
        renderDeadline(mTask);
        renderStartTime(mTask);
        renderLinkFolder(mTask);
        renderLinkParentTask(mTask);
        renderTitle(mTask);
        renderDescription(mTask);
        renderMembers(mTask);
        renderSubTaskNum(mTask);
        renderStar(mTask);
        renderStatus(mTask);
        renderTag(mTask);
        rendetTopProjectView(task);
        // Control editing is tied to the same description-edit permission used for the placeholder
        // above.
        mControlAdapter.setHasPermission(mPresenter.canEditDescription());
        mCheckItemAdapter.setHasPermissonEdit(mPresenter.canEditCheckDetailList());
        renderTaskAttachments(mTask);
        renderTaskSourceType(mTask);
    }

    /**
     * Maps sourceType 1, 2 and 3 to a labelled origin; any other value hides the row.
     */
    private void renderTaskSourceType(Task task) {
        // Made visible first so a row hidden by an earlier render can reappear when the task is
        // re-rendered.
        mRlSourceType.setVisibility(View.VISIBLE);
        switch (task.sourceType) {
            case 1:
                mTvSourceType.setText(getString(R.string.task_from_type, getString(R.string.schedule)));
                break;
            case 2:
                mTvSourceType.setText(getString(R.string.task_from_type, getString(R.string.trend)));
                break;
            case 3:
                mTvSourceType.setText(getString(R.string.task_from_type, getString(R.string.work_sheet_row)));
                break;
            default:
                mRlSourceType.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets the attachment summary line and feeds the adapter. The parameter shadows the field of
     * the same name, but both are the same task when called from renderTaskDetail.
     */
    private void renderTaskAttachments(Task mTask) {
        // The displayed count comes from attachmentCount, not the size of the attachments list.
        mTaskAttachmentCount = mTask.attachmentCount;
        mTaskAttachments = RnModelUtil.rn2JavaData(mTask.attachments);
        Drawable leftDrawable = ContextCompat.getDrawable(this, R.drawable.ic_task_attachment);
        Drawable rightDrawable = null;
        if (mPresenter.canEditAttachments()) {
            // With a null list the adapter is not updated and keeps whatever infos it had from a
            // previous render.
            if (mTask.attachments == null) {
                mTvAttachmentInfo.setText(getString(R.string.upload_attachment));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
            } else if (mTask.attachments.size() != 0) {
                mTvAttachmentInfo.setText(getString(R.string.task_attachments_num, mTask.attachmentCount));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.blue_lorbedor));
                mTaskAttachmentAdapter.setUploadInfos(RnModelUtil.rn2JavaData(mTask.attachments));
                // The right arrow appears only when there are attachments to open.
                rightDrawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_center_right);
            } else {
                mTvAttachmentInfo.setText(getString(R.string.upload_attachment));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
                mTaskAttachmentAdapter.setUploadInfos(RnModelUtil.rn2JavaData(mTask.attachments));
            }
        } else {
            if (mTask.attachments == null) {
                mTvAttachmentInfo.setText(getString(R.string.up_upload_attachments));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
            } else if (mTask.attachments.size() != 0 && mTask.attachments != null) {
                mTvAttachmentInfo.setText(getString(R.string.task_attachments_num, mTask.attachmentCount));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.blue_lorbedor));
                mTaskAttachmentAdapter.setUploadInfos(RnModelUtil.rn2JavaData(mTask.attachments));
                rightDrawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_center_right);
            } else {
                mTvAttachmentInfo.setText(getString(R.string.up_upload_attachments));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
                mTaskAttachmentAdapter.setUploadInfos(RnModelUtil.rn2JavaData(mTask.attachments));
            }
        }

        // Passing null for rightDrawable removes any arrow left over from an earlier render.
        mTvAttachmentInfo.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
    }

    /**
     * Shows the board stage when one exists, then picks one location label in priority order:
     * parent task, folder, project name, and finally the personal-project text.
     */
    @Override
    public void rendetTopProjectView(Task task) {
        if (!TextUtils.isEmpty(task.stage_id)) {
            mTvWatchBoard.setVisibility(View.VISIBLE);
            mTvWatchBoard.setText(task.stage_name);
        } else {
            mTvWatchBoard.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(task.parent_task_id)) {
            Drawable drawable = getResources().getDrawable(R.drawable.btn_back_gray);
            ImageUtil.changeDrawableColor(drawable, getResources().getColor(R.color.text_gray_9e));
            mTvFolder.setCompoundDrawables(drawable, null, null, null);
            // Relies on parent_task being filled whenever parent_task_id is non-empty; a null
            // parent_task here would throw.
            mTvFolder.setText(getString(R.string.task_detail_parent_template, task.parent_task.task_name));
        } else if (task.folder != null) {
            mTvFolder.setCompoundDrawables(getResources().getDrawable(R.drawable.ic_project), null, null, null);
            mTvFolder.setText(getString(R.string.task_detail_folder_template, task.folder.folder_name));
        } else if (!TextUtils.isEmpty(task.project_name)) {//任务  项目
            mTvFolder.setCompoundDrawables(getResources().getDrawable(R.drawable.ic_task_internet), null, null, null);
            mTvFolder.setText(getString(R.string.task_detail_project_template, task.project_name));
        } else {//个人任务
            mTvFolder.setCompoundDrawables(getResources().getDrawable(R.drawable.ic_task_internet), null, null, null);
            mTvFolder.setText(getString(R.string.task_detail_project_template, getString(R.string.personal_project_with_friend)));
        }
        // The label text and icon changed, so the wrapping container is asked to measure again.
        mLlProject.requestLayout();
    }

    private void renderTag(Task mTask) {
        // Converts the task's tags to view models; an empty list hides the tag row completely.
        List<TaskTagVM> taskTagVMs = VMUtil.toVMList(mTask.mTaskTags, TaskTagVM.class);
        if (taskTagVMs.size() > 0) {
            mLlTag.setVisibility(View.VISIBLE);
            mTgTaskTag.setTagList(taskTagVMs);
        } else {
            mLlTag.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoPermissionView() {
        // Asks the system to rebuild the options menu, since the screen's state has changed.
        invalidateOptionsMenu();
        mSnl.setVisibility(View.GONE);
        mRlComment.setVisibility(View.GONE);
        mRlNoPermission.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQueryingError(String errorMsg) {
        // The fixed failure text and the presenter's message are joined on separate lines; Retry
        // simply repeats the full data load.
        Snackbar.make(mSnl, getString(R.string.task_get_detail_fail) + "\n" + errorMsg, Snackbar.LENGTH_LONG)
                .setAction(R.string.retry, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getData();
                    }
                }).show();
    }

    @Override
    public void onTaskCommentDeleted() {
        // The file and log views are refreshed only if they have been attached, and the comment
        // counter drops by one whether or not they exist.
        if (mTaskFileView != null) {
            mTaskFileView.refresh();
        }
        if (mTaskLogView != null) {
            mTaskLogView.refresh();
        }
        mCommentCount--;
        // Pushes the new comment count to the display after the decrement.
        updateCount();
    }
}
