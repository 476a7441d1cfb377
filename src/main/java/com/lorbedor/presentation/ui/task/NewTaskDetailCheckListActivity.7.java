/*
 * Shows the detail screen of one task: its status, actual start and finish times, planned start
 * and deadline, star mark, subtasks and a coloured timeline bar. It also relays edits that come
 * back from other screens over EventBus. The injected presenter pushes a Task into the render
 * methods. renderStatus, renderCompleteTime, renderStartTime and renderDeadline all end in
 * updateStatus, which refreshes the status texts and then redraws the timeline. mTask holds the
 * last rendered task. mIsNotHand turns off the finish-time slide animations once a modification
 * has arrived through onEventTaskModified.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.adapter.SubTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.customView.SnowView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.custom.TaskTimelineView;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {


    /**
     * Supplies the current task and user and carries out every edit. Each event handler below
     * checks that the event belongs to this task before it delegates here.
     */
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

    TextView mTvTaskStatus;
    TextView mTvErrorStatus;
    TextView mTvStart;
    TaskTimelineView mTimeline;
    ImageView mIvTaskStatus;
    TextView mTvTaskStatusHint;
    TextView mTvFinishTime;
    TextView mTvPlanStartTime;
    TextView mTvPlanEndTime;
    DrawableBoundsTextView mTvTitle;
    SnowView mSnowView;
    String mTaskId;


    /**
     * Colour for the parts of the timeline that are not yet reached or not yet coloured by
     * progress.
     */
    private final int COLOR_GRAY = Color.parseColor("#DDDDDD");
    /**
     * While true, onEventTaskModified ignores every modification event.
     */
    private boolean isToFinish = false;

    private int COLOR_YELLOW = Color.parseColor("#FFA700");
    private int COLOR_GREEN = Color.parseColor("#00C983");
    private int COLOR_BLUE = Color.parseColor("#2196F3");
    private int COLOR_RED = Color.parseColor("#FF0000");
    private Task mTask;
    /**
     * Once true, renderStatus shows or hides the finish-time banner at once instead of sliding it.
     */
    private boolean mIsNotHand;
    /**
     * Holds at most one contact: each copy-mode selection clears the list and adds the newly
     * picked contact.
     */
    private ArrayList<Contact> mSelectCharger = new ArrayList<>();
    private String currentChargerId;
    /**
     * Chooses the branch in onContactSelectResultEvent: false edits the task's charger, true only
     * fills the avatar and mSelectCharger.
     */
    private boolean mSelectCopyCharger;
    private RoundedImageView mIvCharger;
    private SubTaskAdapter mSubTaskAdapter;
    private TaskControlAdapter mControlAdapter;
    private List<TaskCustomControl> mTaskCustomControls;
    /**
     * Index and previous value of the custom control being edited, kept so updateErrorValue can
     * undo a failed update.
     */
    private int mUpdateControlPos;
    private String mOldSeekValue;




    /**
     * Copies only completed_time into mTask instead of replacing it, so mTask must already be set,
     * for example by renderStatus. It then refreshes the banner text and all status views.
     */
    @Override
    public void renderCompleteTime(Task task) {

        mTask.completed_time = task.completed_time;
        mTvFinishTime.setText(getString(R.string.actual_finish_time_format, TaskBiz.formatTaskActualTime(task.completed_time, "yyyy-MM-dd HH:mm")));
        updateStatus(mTask);
    }


    /**
     * Replaces mTask with the given task, rebuilds the options menu, and shows or hides the green
     * finish-time banner depending on task_status.
     */
    @Override
    public void renderStatus(Task task) {

        mTask = task;

        // Forces the menu to be rebuilt, so its items follow the new status.
        invalidateOptionsMenu();

        // Status 1 shows the banner with the completion time. Every other value hides it.
        if (task.task_status == 1) {
            //完成任务的动画---组合动画
            mTvFinishTime.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mIsNotHand) {
                        // The 1 ms jump up by the banner's height is replaced at once by the 500
                        // ms slide from that offset back to 0. With a height of 48 px, the banner
                        // appears at -48 and slides down to 0.
                        TranslateAnimation upHiddenAnimation = new TranslateAnimation(0, 0, 0, -mTvFinishTime.getMeasuredHeight());
                        upHiddenAnimation.setDuration(1);
                        mTvFinishTime.startAnimation(upHiddenAnimation);

                        TranslateAnimation downShowAnimation = new TranslateAnimation(0, 0, -mTvFinishTime.getMeasuredHeight(), 0);
                        downShowAnimation.setDuration(500);
                        mTvFinishTime.startAnimation(downShowAnimation);
                    }
                    // The banner becomes visible whether or not it was animated.
                    mTvFinishTime.setVisibility(View.VISIBLE);
                }
            }, 10);

            mTvFinishTime.setBackgroundColor(Color.parseColor("#00C983"));
            mTvFinishTime.setAlpha(0.8f);
            //设置完成时间
            mTvFinishTime.setText(getString(R.string.actual_finish_time_format, TaskBiz.formatTaskActualTime(task.completed_time, "yyyy-MM-dd HH:mm")));
        } else {
            // Slides the banner up by its own height over 500 ms. The view is only set to GONE
            // after the same 500 ms, because hiding it earlier would cut the slide off.
            if (!mIsNotHand) {
                //顶出隐藏动画
                TranslateAnimation upHiddenAnimation = new TranslateAnimation(0, 0, 0, -mTvFinishTime.getMeasuredHeight());
                upHiddenAnimation.setDuration(500);
                mTvFinishTime.startAnimation(upHiddenAnimation);
                mTvFinishTime.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTvFinishTime.setVisibility(View.GONE);
                    }
                }, 500);
            } else {
                mTvFinishTime.setVisibility(View.GONE);
            }
        }

        updateStatus(task);
    }

    /**
     * updatePlanStatus is called first so that TaskBiz.getTaskStatus and the timeline read fresh
     * plan data. Status codes other than 1, 2 and 3 leave the status text, icon, start button and
     * hint as they were.
     */
    private void updateStatus(Task task) {
        task.updatePlanStatus();
        //设置任务状态
        switch (TaskBiz.getTaskStatus(task)) {
            case 2: // 进行中
                mTvTaskStatus.setText(getString(R.string.task_drop_down_list_advanced_search_filter_type_processing));
                mIvTaskStatus.setImageResource(R.drawable.ic_conduct);

                // The actual-start hint appears only when the task has a planned start time.
                if (!TextUtils.isEmpty(task.start_time)) {

                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.VISIBLE);
                } else {

                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }
                break;
            case 1: // 已完成

                mTvTaskStatus.setText(getString(R.string.task_drop_down_list_advanced_search_filter_type_finished));
                mIvTaskStatus.setImageResource(R.drawable.ic_completed);

                if (!TextUtils.isEmpty(task.start_time)) {

                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.VISIBLE);
                } else {

                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }


                break;

            case 3: // 未开始

                mTvTaskStatus.setText(getString(R.string.not_start));
                mIvTaskStatus.setImageResource(R.drawable.ic_not_started);

                // The start button shows only for a task that has not started, has a planned start
                // and has no actual start yet. Once it has an actual start, the hint shows
                // instead.
                if (!TextUtils.isEmpty(task.start_time)) {
                    if (!TextUtils.isEmpty(task.actualStartTime)) {

                        mTvStart.setVisibility(View.GONE);
                        mTvTaskStatusHint.setVisibility(View.VISIBLE);
                    } else {

                        mTvStart.setVisibility(View.VISIBLE);
                        mTvTaskStatusHint.setVisibility(View.GONE);
                    }
                } else {

                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }

                break;
        }

        // A null result means there is no warning to show. Otherwise the warning text goes under
        // the status and the status is no longer centred vertically.
        SpannableString spannable = TaskBiz.getTaskStatusDescString(task);
        if (null != spannable) {
            mTvErrorStatus.setVisibility(View.VISIBLE);
            mTvErrorStatus.setText(spannable);
            // 有异常提醒时，状态文字不再垂直居中
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTaskStatus.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            mTvTaskStatus.setLayoutParams(layoutParams);
        } else {
            mTvErrorStatus.setVisibility(View.GONE);
            // The vertical-centre rule is added back, so the status returns to the middle once the
            // warning goes away.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTaskStatus.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            mTvTaskStatus.setLayoutParams(layoutParams);
        }

        // Any exception while formatting is logged and swallowed, and the hint then keeps its
        // earlier text.
        try {
            String date = TaskBiz.formatTaskActualTime(task.actualStartTime, "yyyy-MM-dd HH:mm");
            // With no actual start, "..." is shown and the comparison text is left empty.
            // Otherwise the last two characters, the minutes, become "00", so "14:37" is shown as
            // "14:00".
            if (TextUtils.isEmpty(date)) date = "...";
            else {
                date = date.substring(0, date.length() - 2) + "00";
            }

            String resultDate = getString(R.string.actual_start_time_format, date, date.equals("...") ? "" : TaskBiz.getCompareStartTimeString(task));

            SpannableString spannableString = new SpannableString(resultDate);

            // Gives the time text inside the hint bold type, grey when the task started on time
            // and yellow otherwise. Its position is found with indexOf on the formatted string.
            if (!TextUtils.equals("...", date)) {
                boolean first = TaskBiz.isOnTimeStart(task);
                spannableString.setSpan(new ForegroundColorSpan(first ? Color.parseColor("#757575") : COLOR_YELLOW), resultDate.indexOf(date), resultDate.indexOf(date) + date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), resultDate.indexOf(date), resultDate.indexOf(date) + date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvTaskStatusHint.setText(spannableString);
        } catch (Exception e) {
            L.e(e);
        }

        // The timeline is redrawn on every status refresh.
        renderTimelineView(task);
    }

    @Override
    public void showFinishTaskAnimation() {
        mSnowView.refresView();
    }


    /**
     * Shows the yellow star at the right end of the title for a favourite task and removes every
     * compound drawable otherwise.
     */
    @Override
    public void renderStar(Task task) {
        if (task.is_favorite) {
            mTvTitle.setCompoundDrawables(null, null,
                    getResources().getDrawable(R.drawable.btn_star_border_yellow), null);
        } else {
            mTvTitle.setCompoundDrawables(null, null, null, null);
        }
    }


    /**
     * Shows the planned start in bold dark text, or a grey prompt when it is empty, then refreshes
     * the status because the status depends on it.
     */
    @Override
    public void renderStartTime(Task task) {
        if (!TextUtils.isEmpty(task.start_time)) {
            mTvPlanStartTime.setText(TaskBiz.formatTaskActualTime(task.start_time, "yyyy-MM-dd HH:mm"));
            mTvPlanStartTime.setTypeface(null, Typeface.BOLD);
            mTvPlanStartTime.setTextColor(Color.parseColor("#333333"));
        } else {
            mTvPlanStartTime.setText(getString(R.string.set_start_time));
            mTvPlanStartTime.setTextColor(Color.parseColor("#9e9e9e"));
            mTvPlanStartTime.setTypeface(null, Typeface.NORMAL);
        }

        updateStatus(task);
    }

    /**
     * Works like renderStartTime, but for the deadline.
     */
    @Override
    public void renderDeadline(Task task) {
        if (!TextUtils.isEmpty(task.dead_line)) {
            mTvPlanEndTime.setText(TaskBiz.formatTaskActualTime(task.dead_line, "yyyy-MM-dd HH:mm"));
            mTvPlanEndTime.setTextColor(Color.parseColor("#333333"));
            mTvPlanEndTime.setTypeface(null, Typeface.BOLD);
        } else {
            mTvPlanEndTime.setText(getString(R.string.set_end_time));
            mTvPlanEndTime.setTextColor(Color.parseColor("#9e9e9e"));
            mTvPlanEndTime.setTypeface(null, Typeface.NORMAL);
        }

        updateStatus(task);
    }

    /**
     * updateTimeStatus sets timelineStatus. Each code either fills the whole bar with one colour
     * or splits it into fractions of the planned span. A fraction is (moment - planned start) /
     * (deadline - planned start), using milliseconds. Codes that are not listed leave the bar
     * unchanged.
     */
    private void renderTimelineView(Task task) {
        task.updateTimeStatus();

        L.d("timelineStatus: " + task.timelineStatus);

        switch (task.timelineStatus) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 6:
            case 11:
            case 14:
            case 18://全灰
                mTimeline.updateFirstOption(new TaskTimelineView.Option(true, COLOR_GRAY, 1f, false));
                break;

            case 1:
            case 5:
            case 8:
            case 9:
            case 10:
            case 22:
            case 23:
            case 25:
            case 26://全绿
                mTimeline.updateFirstOption(new TaskTimelineView.Option(false, COLOR_GREEN, 1f, false));
                break;

            case 7:
            case 13:
            case 17://全红
                mTimeline.updateFirstOption(new TaskTimelineView.Option(false, COLOR_RED, 1f, false));
                break;

            // Yellow covers the part from the planned start to now and grey the rest. With a
            // 10-hour plan and 4 hours passed, that gives 0.4 yellow and 0.6 grey.
            case 12://按状态（黄-->灰）颜色
                Calendar calendar = Calendar.getInstance();
                float start = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float duration12 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - start;
                float yellowPart12 = (calendar.getTime().getTime() - start) / duration12;

                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, yellowPart12, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1f - yellowPart12, false));
                break;

            // Blue covers the part from the planned start to now and grey the remainder.
            case 15://按状态（蓝-->灰）颜色
                float currentTime = Calendar.getInstance().getTime().getTime();
                float startTime = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float fff = (currentTime - startTime) / (DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - startTime);
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(false, COLOR_BLUE, fff, true),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1f - fff, false));
                break;

            // Yellow runs from the planned start to the actual start, blue from the actual start
            // to now, and grey fills the rest. On a 10-hour plan with the start 2 h late and now 5
            // h in, that gives 0.2 yellow, 0.3 blue and 0.5 grey.
            case 16://按状态（黄-->蓝-->灰）颜色
                float currentTimeTemp06 = Calendar.getInstance().getTime().getTime();
                float start06 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime(); //计划开始
                float allduration = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - start06;//计划总时长
                float actualStart06 = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime(); //实际开始

                float yellowPart06_2 = (actualStart06 - start06) / allduration; //实际开始节点
                float bluePart06_2 = (currentTimeTemp06 - actualStart06) / allduration; //当前节点

                mTimeline.updateOptions(new TaskTimelineView.Option(true, COLOR_YELLOW, yellowPart06_2, false),
                        new TaskTimelineView.Option(false, COLOR_BLUE, bluePart06_2, true),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1f - yellowPart06_2 - bluePart06_2, false));
                break;

            // Green covers the part from the planned start to completion and grey the rest.
            case 19:
            case 20://按状态（绿-->灰）颜色
                float startTime2 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float duration = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - startTime2;
                float v = (DateUtil.getDate(task.completed_time, "yyyy-MM-dd HH:mm").getTime() - startTime2) / duration;

                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(false, COLOR_GREEN, v, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1f - v, false));
                break;

            // Yellow covers the late start, green runs from the actual start to completion, and
            // grey fills what is left. The three fractions sum to 1.
            case 21://按状态（黄-->绿-->灰）颜色
                float startTime06 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float duration06 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - startTime06;
                float actualStartTime06 = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();
                float comletetime06 = DateUtil.getDate(task.completed_time, "yyyy-MM-dd HH:mm").getTime();

                float yellowPart06 = (actualStartTime06 - startTime06) / duration06;
                float greenPart06 = (comletetime06 - actualStartTime06) / duration06;

                mTimeline.updateOptions(new TaskTimelineView.Option(true, COLOR_YELLOW, yellowPart06, false),
                        new TaskTimelineView.Option(false, COLOR_GREEN, greenPart06, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1f - yellowPart06 - greenPart06, false));
                break;

            // Yellow runs up to the actual start and green fills the whole remainder.
            case 24:
            case 27://黄绿
                float startTime03 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float endTime03 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();
                float duration03 = endTime03 - startTime03;
                float actualStartTime03 = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();

                float yellowPart = (actualStartTime03 - startTime03) / duration03;

                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, yellowPart, false),
                        new TaskTimelineView.Option(false, COLOR_GREEN, 1 - yellowPart, false));
                break;

            case 28://全黄
                mTimeline.updateFirstOption(new TaskTimelineView.Option(true, COLOR_YELLOW, 1f, false));
                break;

            // Yellow runs up to the actual start and red fills the remainder.
            case 30://黄红
                float startTime04 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float endTime04 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();
                float duration04 = endTime04 - startTime04;
                float actualStartTime04 = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();
                float yellowPart04 = (actualStartTime04 - startTime04) / duration04;

                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, yellowPart04, false),
                        new TaskTimelineView.Option(false, COLOR_RED, 1f - yellowPart04, false));
                break;

            default:
                break;
        }
    }

    /**
     * Gives the adapter the task, whether the current user is the task's charger (compared by
     * contactId), and whether subtasks may be added, then refreshes it.
     */
    @Override
    public void renderSubTasks(Task task) {
        mSubTaskAdapter.setTask(task);
        mSubTaskAdapter.setMotherTaskCharger(TextUtils.equals(task.charge_user.contactId, mPresenter.getCurUser().contactId));
        mSubTaskAdapter.setCanAddSubTask(mPresenter.canAddSubTask());
        mSubTaskAdapter.notifyDataSetChange();
    }

    /**
     * After a successful add, the list scrolls back to the subtask input.
     */
    @Override
    public void setAddSubTaskSuccess(boolean isSuccess) {
        mSubTaskAdapter.setAddSuccess(isSuccess);
        mSubTaskAdapter.notifyDataSetChanged();
        if (isSuccess) {
            scrollInputSubTask();
        }
    }


    /**
     * Puts mOldSeekValue back into the control at mUpdateControlPos. Both must have been stored
     * before the update request, and mTaskCustomControls must be loaded.
     */
    @Override
    public void updateErrorValue() {
        mTaskCustomControls.get(mUpdateControlPos).value = mOldSeekValue;
        mControlAdapter.notifyDataSetChanged();
    }

    /**
     * Lock and notify state only affect menu items, so rebuilding the menu is enough.
     */
    @Override
    public void renderLock(Task task) {
        invalidateOptionsMenu();
    }

    @Override
    public void renderNotify(Task task) {
        invalidateOptionsMenu();
    }


    @Override
    @Subscribe
    public void onEventDescriptionSubmit(EventRichEditorResult event) {
        if (!event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            return;
        }
        mPresenter.editDescription(event.mContent);
    }



    @Override
    @Subscribe
    public void onEventTaskMemberChanged(EventTaskMemberChanged event) {
        if (mPresenter.getTask().equals(event.task)) {
            mPresenter.setTask(event.task);
            mTask = event.task;
            renderChargeUser(mPresenter.getTask());
            renderMembers(mPresenter.getTask());
        }
    }

    @Override
    @Subscribe
    public void onEventParentTaskSelected(EventParentTaskSelected event) {
        // The selected parent is applied only when this class opened the picker for this same
        // task.
        if (NewTaskDetailCheckListActivity.class.equals(event.mFromClass) &&
                mPresenter.getTask().equals(event.mFromTask))
            mPresenter.editLinkParentTask(event.selectedParentTask);
    }

    @Override
    @Subscribe
    public void onEventLinkProjectSelected(EventLinkProjectSelected event) {
        if (NewTaskDetailCheckListActivity.class.equals(event.mFromClass) &&
                TextUtils.equals(mPresenter.getTask().task_id, event.mTaskId)) {
            mPresenter.editLinkFolder(event.mSelectedProject);
        }
    }



    @Override
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        if (!mSelectCopyCharger) {
            if (!event.check(NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id)) {
                return;
            }
            Contact selectCharger = event.getSingleSelectedContact();
            if (selectCharger == null) return;
            if (!selectCharger.equals(mPresenter.getTask().charge_user))
                mPresenter.editCharger(selectCharger);
        }else {
            if (null != mIvCharger) {
                Contact singleSelectedContact = event.getSingleSelectedContact();
                ImageLoader.displayAvatar(this,singleSelectedContact.avatar,mIvCharger);
                mSelectCharger.clear();
                mSelectCharger.add(singleSelectedContact);
                currentChargerId = singleSelectedContact.contactId;
            }
        }
    }


    @Override
    @Subscribe
    public void onEventTaskModified(EventTaskModified event) {
        if (event.task != null && mPresenter.getTask().task_id.equals(event.task.task_id) && !isToFinish) {
            mIsNotHand = true;
            renderTaskDetail(event.task);
            //子任务
            renderSubTaskNum(event.task);
            renderSubTasks(event.task);
        }
    }

    @Override
    @Subscribe
    public void onTaskTagChanged(EventSetTaskTag event) {
        if (event.check(mTaskId)) {
            mPresenter.getTask().mTaskTags = event.getTagList();
            renderTag(mPresenter.getTask());
        }
    }

    @Override
    @Subscribe
    public void onEventTaskDeleted(EventTaskDeleted event) {
        if (event.mTask != null && mPresenter.getTask().task_id.equals(event.mTask.task_id)) {
            //子任务
            renderSubTaskNum(event.mTask);
            renderSubTasks(event.mTask);
        }

        if (mTaskCustomControls == null) return;

        updateTaskRelevance(event.taskId);
    }

}
