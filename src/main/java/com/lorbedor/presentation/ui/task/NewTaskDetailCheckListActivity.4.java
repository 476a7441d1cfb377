/*
 * Task detail screen that edits a task's planned start and end times, its custom control values
 * and its scroll position. Each time edit runs in two steps, a date picker and then an hour
 * picker. The chosen time is checked against the other end of the range held in mTask, and is then
 * handed to mPresenter.updateStartEndTime. The presenter answers through updateTime, which writes
 * the accepted value into mTask, or through showErrDialog, which asks the user to resolve a clash
 * and then resends the request. mTask is the reference copy: on any rejection or cancel the start
 * and deadline views are redrawn from it. Control popups edit the item at mUpdateControlPos inside
 * mTaskCustomControls, and scrolling helpers move the StickyNavLayout using measured view heights.
 */
package com.lorbedor.presentation.ui.task;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evvazo.multiitem.helper.ItemDragHelper;
import com.lorbedor.R;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.TaskControlSeekBarPopupWindow;
import com.lorbedor.presentation.ui.task.view.TaskControlStarPopupWindow;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the presenter's view callbacks, so updateTime and showErrDialog are driven by the
 * result of each updateStartEndTime request.
 */
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements
        INewTaskDetailCheckListView {

    /**
     * Format used only for the date shown inside the clash dialog text.
     */
    private static final String ERR_DATE_FORMAT = "MM月dd日 HH:mm";
    /**
     * Height in dp given to each open sub-task beyond the first three when scrollInputSubTask
     * computes its offset.
     */
    private static final int SCROLL_DISTANCE = 48;
    /**
     * Pattern for parsing the task's stored start_time and dead_line strings into calendars.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";
    /**
     * Pattern for the strings built after a pick, which are compared and sent to the presenter.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Overwritten by both scroll helpers just before use, so it holds only the last measurement
     * taken.
     */
    private int mTopHeight;
    /**
     * Local copy of the task; the pickers read it for bounds and checks, and updateTime writes
     * accepted values back into it.
     */
    private Task mTask;

    StickyNavLayout mSnl;
    String mTaskId;
    String mClass;
    /**
     * Control being edited by a popup; its value must parse as an int for the seek bar and as a
     * float for the star bar.
     */
    private TaskCustomControl mControl;
    WrapLinearLayout mIdStickynavlayoutTopview;
    ViewPager mIdStickynavlayoutViewpager;
    LinearLayout mLlTop;
    RecyclerView mRvSubTask;
    RecyclerView mRvCheckList;

    /**
     * Rebuilt from mTask each time a picker opens. Either calendar is set to null when the
     * matching task field is empty, and is then passed to the picker with no bound on that side.
     */
    private Calendar mPlanStartCalendar;
    private Calendar mPlanEndCalendar;

    private ItemDragHelper mDragHelper;
    private SelectAreaDialogFragment mSelectAreaDialog;
    private SelectFileV4Fragment selectFragment;


    @Inject
    INewTaskDetailCheckListPresenter mPresenter;


    /**
     * Index into mTaskCustomControls of the control whose popup is open; the popup listeners read
     * and write that element.
     */
    private int mUpdateControlPos;
    /**
     * Current ViewPager page; scrollToCommentArea only switches pages when this is not 0.
     */
    private int mSelectViewPagePos;
    private List<TaskCustomControl> mTaskCustomControls;
    private TaskControlAdapter mControlAdapter;


    // 3 opens the schedule picker, 4 the file picker, any other type the associated controls
    private void goToAssociatedControls(int controlType) {
        switch (controlType) {
            case 3:
                Bundler.scheduleSelectActivity()
                        .clazz(NewTaskDetailCheckListActivity.class).id(mTaskId)
                        .start(this);
                break;
            case 4:
                Bundler.selectFileActivity(1)
                        .mClass(NewTaskDetailCheckListActivity.class).mId(mTaskId).source_type(1).source_id(mTaskId)
                        .start(this);

                break;
            default:
                Bundler.associatedControlsActivity(controlType, 1, mTaskId, NewTaskDetailCheckListActivity.class, mTaskId)
                        .start(this);
                break;
        }
    }


    /**
     * Does nothing when the presenter refuses deadline edits. The date pick keeps the current
     * deadline as the other end of the range, and the result feeds the hour picker overload below.
     */
    private void choosePlanStartTime() {
        if (!mPresenter.canEditDeadline())
            return;
        mPlanStartCalendar = Calendar.getInstance();
        // Starts from now when the task has no start time, and otherwise from the stored start
        // time.
        if (!TextUtils.isEmpty(mTask.start_time)) {
            mPlanStartCalendar.setTime(DateUtil.getDate(mTask.start_time, DATE_FORMAT));
        }
        if (!TextUtils.isEmpty(mTask.dead_line)) {
            mPlanEndCalendar = Calendar.getInstance();
            mPlanEndCalendar.setTime(DateUtil.getDate(mTask.dead_line, DATE_FORMAT));
        } else {
            mPlanEndCalendar = null;
        }
        // The flag passed to the picker is true only while the task has no actualStartTime.
        DatePickerUtil.datePicker(getSupportFragmentManager(), mPlanStartCalendar, mPlanEndCalendar, TextUtils.isEmpty(mTask.actualStartTime), new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day) {
                mPlanStartCalendar.set(Calendar.YEAR, year);
                mPlanStartCalendar.set(Calendar.DAY_OF_MONTH, day);
                mPlanStartCalendar.set(Calendar.MONTH, month);
                // Seconds and minutes are zeroed because only the hour is picked next. For
                // example, a date chosen with the clock at 14:37:12 becomes that date at 14:00:00
                // until the hour is set.
                mPlanStartCalendar.set(Calendar.SECOND, 0);
                mPlanStartCalendar.set(Calendar.MINUTE, 0);
                choosePlanStartTime(mPlanStartCalendar, mPlanEndCalendar);
            }

            @Override
            public void onClear() {
                // Clearing sends an empty start time, keeps the current deadline and marks the
                // request as a start-date change.
                mPresenter.updateStartEndTime(mTaskId, "", mTask.dead_line, true, null);
            }
        });
    }

    /**
     * Second step for the start time. Only HOUR_OF_DAY is applied, so minutes stay at the 0 set in
     * the date step.
     */
    private void choosePlanStartTime(final Calendar startCalendar, final Calendar endCalendar) {
        DatePickerUtil.timePicker(getSupportFragmentManager(), startCalendar, endCalendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hour, int minute, int second) {
                startCalendar.set(Calendar.HOUR_OF_DAY, hour);
                // Picking hour 9 gives a string ending in 09:00:00, which is used both for the
                // order check and for the request.
                String timeString = DateUtil.getStr(startCalendar.getTime(), DATE_TIME_FORMAT);
                // With no deadline there is nothing to check against, so the start time is sent
                // with a null end.
                if (TextUtils.isEmpty(mTask.dead_line)) {
                    mPresenter.updateStartEndTime(mTaskId, timeString, null, true, null);
                } else {
                    if (DateUtil.checkStartEndTime(timeString, mTask.dead_line, DATE_TIME_FORMAT))
                        mPresenter.updateStartEndTime(mTaskId, timeString, mTask.dead_line, true, null);
                    else {
                        // mTask has not changed, so redrawing from it puts the rejected start time
                        // back on screen.
                        showMsg(R.string.not_after_end_time);
                        renderStartTime(mTask);
                    }
                }
            }


            @Override
            public void onClear() {
            }
        });
    }

    /**
     * Mirror of choosePlanStartTime for the deadline. Here the picker is bounded below by the
     * current start time, and an empty start gives no bound.
     */
    private void choosePlanEndDate() {
        if (!mPresenter.canEditDeadline())
            return;
        mPlanEndCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mTask.dead_line))
            mPlanEndCalendar.setTime(DateUtil.getDate(mTask.dead_line, DATE_FORMAT));
        // The start calendar is captured in a final local because the anonymous listener below
        // needs it. The field itself can be replaced when a picker opens again.
        final Calendar finalStartCalendar;
        if (!TextUtils.isEmpty(mTask.start_time)) {
            mPlanStartCalendar = Calendar.getInstance();
            mPlanStartCalendar.setTime(DateUtil.getDate(mTask.start_time, DATE_FORMAT));
            finalStartCalendar = mPlanStartCalendar;
        } else {
            finalStartCalendar = null;
            mPlanStartCalendar = null;
        }
        DatePickerUtil.endDatePicker(getSupportFragmentManager(), mPlanStartCalendar, mPlanEndCalendar, true, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day) {
                mPlanEndCalendar.set(Calendar.YEAR, year);
                mPlanEndCalendar.set(Calendar.DAY_OF_MONTH, day);
                mPlanEndCalendar.set(Calendar.MONTH, month);
                mPlanEndCalendar.set(Calendar.SECOND, 0);
                // As with the start date, minute and second are zeroed so that only the hour
                // picked next takes effect.
                mPlanEndCalendar.set(Calendar.MINUTE, 0);
                choosePlanEndTime(finalStartCalendar, mPlanEndCalendar);
            }

            @Override
            public void onClear() {
                // Clearing keeps the current start time, sends an empty deadline and marks the
                // request as an end-date change.
                mPresenter.updateStartEndTime(mTaskId, mTask.start_time, "", false, null);
            }
        });
    }

    /**
     * Second step for the deadline. It sets only the hour and checks the stored start time against
     * the new end before sending.
     */
    private void choosePlanEndTime(final Calendar startCalendar, final Calendar endCalendar) {
        DatePickerUtil.endTimePicker(getSupportFragmentManager(), startCalendar, endCalendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hour, int minute, int second) {
                endCalendar.set(Calendar.HOUR_OF_DAY, hour);
                String timeString = DateUtil.getStr(endCalendar.getTime(), DATE_TIME_FORMAT);
                // With no start time the deadline is sent alone, with a null start.
                if (TextUtils.isEmpty(mTask.start_time)) {
                    mPresenter.updateStartEndTime(mTaskId, null, timeString, false, null);
                } else {
                    if (DateUtil.checkStartEndTime(mTask.start_time, timeString, DATE_TIME_FORMAT))
                        mPresenter.updateStartEndTime(mTaskId, mTask.start_time, timeString, false, null);
                    else {
                        // The deadline is redrawn from the unchanged mTask so the refused value
                        // does not stay on screen.
                        showMsg(R.string.not_front_begin_time);
                        renderDeadline(mTask);
                    }
                }
            }


            @Override
            public void onClear() {
            }
        });
    }

    /**
     * Called once the presenter accepts a change. Only the side named by isStartDate is copied
     * into mTask, so the next pick checks against the new value.
     */
    @Override
    public void updateTime(boolean isStartDate, String startTime, String endTime) {
        if (isStartDate) {
            mTask.start_time = startTime;
            renderStartTime(mTask);
        } else {
            mTask.dead_line = endTime;
            renderDeadline(mTask);
        }
    }

    @Override
    public void showErrDialog(final UpdateTaskStartEndTimeData data, final String startTime, final String endTime, final boolean isBeginDate) {
        if (data.update_types == null || data.update_types.length == 0) {
            return;
        }
        if (data.update_types.length == 2) {
            // The start time is parsed with the full seconds pattern and shown in the short
            // month-day form in the first list entry.
            String[] items = new String[]{getString(R.string.all_sub_not_front_parent,
                    DateUtil.getStr(DateUtil.getDate(startTime, DATE_TIME_FORMAT), ERR_DATE_FORMAT)), getString(R.string.parent_start_set_sub_start)};
            new DialogBuilder(this)
                    .showPositiveButton(true)
                    .showNegativeButton(true)
                    .positiveText(R.string.change)
                    .items(items)
                    .title(R.string.parent_start_after_sub)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Cancelling redraws both times from mTask, which discards the pick
                            // shown on screen.
                            renderStartTime(mTask);
                            renderDeadline(mTask);
                        }
                    })
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // Resends the same times with the server's time_lock. The chosen
                            // option is passed as the update type at the same index, so list item
                            // 0 sends update_types[0].
                            mPresenter.updateStartEndTime(mTaskId, startTime, endTime, data.time_lock, String.valueOf(data.update_types[which]));
                            return true;
                        }
                    })
                    .show();
        } else if (data.update_types.length == 1) {
            // A single conflict gets a yes/no dialog. Confirming resends the request with that one
            // type, and declining restores both times from mTask.
            switch (data.update_types[0]) {
                case 4:
                    new DialogBuilder(NewTaskDetailCheckListActivity.this)
                            .showPositiveButton(true)
                            .showNegativeButton(true)
                            .positiveText(R.string.change)
                            .title(R.string.sub_start_before_parent)
                            .content(R.string.sub_start_before_parent_info)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    mPresenter.updateStartEndTime(mTaskId, startTime, endTime, data.time_lock, String.valueOf(data.update_types[0]));
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    renderStartTime(mTask);
                                    renderDeadline(mTask);
                                }
                            })
                            .show();
                    break;
                case 5:
                    new DialogBuilder(this)
                            .showPositiveButton(true)
                            .showNegativeButton(true)
                            .positiveText(R.string.change)
                            .title(R.string.sub_end_after_parent)
                            .content(R.string.sub_end_after_parent_info)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    mPresenter.updateStartEndTime(mTaskId, startTime, endTime, data.time_lock, String.valueOf(data.update_types[0]));
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    renderStartTime(mTask);
                                    renderDeadline(mTask);
                                }
                            })
                            .show();
                    break;
                case 3:
                    new DialogBuilder(this)
                            .showPositiveButton(true)
                            .showNegativeButton(true)
                            .positiveText(R.string.change)
                            .title(R.string.perent_end_before_sub)
                            .content(R.string.perent_end_before_sub_info)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    mPresenter.updateStartEndTime(mTaskId, startTime, endTime, data.time_lock, String.valueOf(data.update_types[0]));
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    renderStartTime(mTask);
                                    renderDeadline(mTask);
                                }
                            })
                            .show();
                    break;
            }
        }
    }


    /**
     * Switches to the first page if needed, then scrolls the sticky layout by the top view's
     * height so the pager reaches the top. The scroll is posted 50 ms later so it runs after the
     * page change is handled.
     */
    private void scrollToCommentArea() {
        if (mSelectViewPagePos != 0)
            mIdStickynavlayoutViewpager.setCurrentItem(0);
        mIdStickynavlayoutViewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSnl.smoothScrollTo(0, mIdStickynavlayoutTopview.getMeasuredHeight());
            }
        }, 50);

    }

    private void showSelectSeekBar(View view) {
        // Integer.parseInt throws NumberFormatException if the control's value is null or not a
        // whole number.
        TaskControlSeekBarPopupWindow taskControlSeekBarPopupWindow = new TaskControlSeekBarPopupWindow(this, Integer.parseInt(mControl.value));
        taskControlSeekBarPopupWindow.showPop(view, mToolbar.getMeasuredHeight());
        taskControlSeekBarPopupWindow.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {
                // While dragging, only the local list and the adapter are updated. No request is
                // sent until onDragEnd.
                mTaskCustomControls.get(mUpdateControlPos).value = String.valueOf(progress);
                mControlAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDragEnd(int progress) {
                // One request per drag, carrying the final progress.
                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), String.valueOf(progress), false);
            }
        });
    }


    private void showSelectStarBar(View view) {
        // Float.parseFloat throws on a null or non-numeric value, in the same way as the seek bar
        // popup.
        TaskControlStarPopupWindow starWindow = new TaskControlStarPopupWindow(this, Float.parseFloat(mControl.value), mControl.controlName);
        starWindow.showPop(view, mToolbar.getMeasuredHeight());
        starWindow.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float starValue) {
                // The request carries only the first character of the float's string form. For
                // example, 3.0 becomes "3".
                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), String.valueOf(Integer.parseInt(String.valueOf(starValue).substring(0, 1))), false);
            }
        });
    }


    /**
     * Posted 50 ms later so the measured heights are current. The offset is the top block height
     * minus the sub-task list height, plus SCROLL_DISTANCE dp for each open sub-task past three.
     * For example, 5 sub-tasks with 1 completed leaves 4 open, which adds 48 dp for the one extra.
     */
    private void scrollInputSubTask() {
        mRvSubTask.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTopHeight = mLlTop.getMeasuredHeight();
                int rvHeight = mRvSubTask.getMeasuredHeight();
                int scrollY = mTopHeight - rvHeight;
                if (mTask.sub_count - mTask.completed_num > 3) {
                    scrollY += DisplayUtil.dp2Px((mTask.sub_count - mTask.completed_num - 3) * SCROLL_DISTANCE);
                }
                mSnl.scrollTo(0, scrollY);
            }
        }, 50);
    }

    /**
     * The controlType argument is not read; the picker always offers video and link files, keyed
     * to this activity and mTaskId.
     */
    private void showSelectWayDialog(int controlType) {
        selectFragment = new SelectFileV4Fragment.Builder(this.getSupportFragmentManager(), NewTaskDetailCheckListActivity.class, mTaskId).setShowVideoFile(true).setShowLinkFile(true).create();
        selectFragment.show();

    }

    /**
     * Scrolls past the top block, a fixed 26 dp and the whole checklist. This runs immediately, so
     * it uses the heights from the last layout pass.
     */
    private void addCheckDetailScrollTop() {
        mTopHeight = mLlTop.getMeasuredHeight() + DisplayUtil.dp2Px(26.0F);
        int rvHeight = mRvCheckList.getMeasuredHeight();
        int scrollY = mTopHeight + rvHeight;
        mSnl.scrollTo(0, scrollY);
    }


    /**
     * The drag helper sees every touch first. If it consumes the event, normal dispatch to the
     * views is skipped, so mDragHelper must be set before the first touch arrives.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return mDragHelper.onTouch(ev) || super.dispatchTouchEvent(ev);
    }

    /**
     * Builds the area picker for the given type with an empty string and false as its other
     * arguments, then shows it under an empty fragment tag.
     */
    private void showSelectAreaWindow(int type) {
        mSelectAreaDialog = Bundler.selectAreaDialogFragment(type, "", NewTaskDetailCheckListActivity.class, false).create();
        mSelectAreaDialog.show(getSupportFragmentManager(), "");
        clearCityData();
    }

}
