/*
 * Shows a task's custom controls and keeps the relevance entries inside them in step with events
 * posted from other screens. Selection handlers for schedules and knowledge nodes build a
 * RelevanceControl and pass it to associatedControlsEvent. That method wraps it in a
 * DeleteRelevanceData payload and asks the presenter to update the control at mUpdateControlPos.
 * Deletion and status handlers instead parse a control's JSON value, edit the matching entries in
 * place, write the JSON back and refresh the adapter. Status bottom sheets and date/time pickers
 * send the task's status, actual start time and completion time to the presenter. The position
 * fields must point at the right control before the matching event arrives.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import butterknife.ButterKnife;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.task.DeleteRelevanceData;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskStatusChanged;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    /**
     * Returned from bindPresenter, so injection has to happen before the base class asks for the
     * presenter.
     */
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

    /**
     * Key used in every event check, so events raised for other tasks are ignored.
     */
    String mTaskId;

    private Task mTask;
    /**
     * Holds the last relevance entry passed to associatedControlsEvent; it is only written there.
     */
    private RelevanceControl mAddRelevanceControl;

    private TaskControlAdapter mControlAdapter;
    /**
     * Each relevance control stores its entries as a JSON array string in value, which the
     * handlers parse, change and re-serialize. Every handler that reads this list first returns
     * early when it is null.
     */
    private List<TaskCustomControl> mTaskCustomControls;
    /**
     * Index of the control being edited, read by associatedControlsEvent and
     * onEventUpdateInputControl; it must be a valid index when those events arrive or get throws.
     */
    private int mUpdateControlPos;
    /**
     * Index of the parent control, plus the index of the entry inside that control's JSON list,
     * both read by onEventTaskStatusChanged.
     */
    private int mUpdateRelevanceParentPos;
    private int mUpdateRelevanceChildPos;


    /**
     * One loading dialog, built lazily and reused across showLoading and hideLoading calls.
     */
    private MaterialDialog mRelevanceDialog;


    //地址相关
    private String mProvince, mCity, mArea;
    private String mProvinceId, mCityId, mAreaId;

    private String mLastCityId;
    private String mCityValue;

    /**
     * Resets all eight address fields to empty strings rather than null.
     */
    private void clearCityData() {
        mProvince = "";
        mCity = "";
        mArea = "";
        mProvinceId = "";
        mCityId = "";
        mAreaId = "";
        mLastCityId = "";
        mCityValue = "";
    }

    /**
     * For every control of type 21, parses its entries and blanks the display fields of each entry
     * whose sid equals the deleted project id. The sid itself is kept, so the entry stays in the
     * list.
     */
    @Subscribe
    public void onEventProjectDeleted(EventProjectDeleted event) {
        if (mTaskCustomControls == null) {
            return;
        }

        // Events whose isDelete is false are ignored.
        if (!event.isDelete) return;

        if (!TextUtils.isEmpty(event.projectId)) {
            for (TaskCustomControl item : mTaskCustomControls) {
                if (item.type == 21) {
                    ArrayList<RelevanceControl> list = new ArrayList<>();
                    // The empty ArrayList above is replaced at once by the Gson result.
                    list = new Gson().fromJson(item.value, new TypeToken<List<RelevanceControl>>() {
                    }.getType());
                    for (RelevanceControl control : list) {
                        if (control.sid.equals(event.projectId)) {
                            control.sidext = "";
                            control.accountId = "";
                            control.fullname = "";
                            control.avatar = "";
                            control.name = "";
                            control.ext1 = "";
                            control.ext2 = "";
                            // Re-serializes the whole list after each match, so when several
                            // entries match, the last write holds all their changes.
                            item.value = new Gson().toJson(list);
                            mControlAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }


    /**
     * Same blanking as for projects, matched on the id of the deleted schedule's view model.
     */
    @Subscribe
    public void onSheduleDeleted(ScheduleExitEvent event) {
        // The view model is checked for null because getId is called on it below.
        if (mTaskCustomControls == null || event.mScheduleDetailVM == null) {
            return;
        }

        if (!event.isDelete) return;

        if (!TextUtils.isEmpty(event.mScheduleDetailVM.getId())) {
            for (TaskCustomControl item : mTaskCustomControls) {
                if (item.type == 21) {
                    ArrayList<RelevanceControl> list = new ArrayList<>();
                    list = new Gson().fromJson(item.value, new TypeToken<List<RelevanceControl>>() {
                    }.getType());
                    for (RelevanceControl control : list) {
                        if (control.sid.equals(event.mScheduleDetailVM.getId())) {
                            control.sidext = "";
                            control.accountId = "";
                            control.fullname = "";
                            control.avatar = "";
                            control.name = "";
                            control.ext1 = "";
                            control.ext2 = "";
                            item.value = new Gson().toJson(list);
                            mControlAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread. Only events whose check accepts this class and mTaskId go on to the
     * presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void associatedControlsEvent(AssociatedControlsEvent event) {
        if (event != null && event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {

            if (event.mRelevanceControl != null) {
                mAddRelevanceControl = event.mRelevanceControl;
                RelevanceControl mRelevanceControl = event.mRelevanceControl;
                DeleteRelevanceData data = new DeleteRelevanceData();
                data.type = mRelevanceControl.type;
                data.sid = mRelevanceControl.sid;
                // The isd flag is always false on this path; the entry's type, sid and sidext are
                // copied as they are.
                data.isd = false;
                data.sidext = mRelevanceControl.sidext;
                Gson gson = new Gson();
                // Sends the payload for the control at mUpdateControlPos as JSON, with false as
                // the last argument.
                mPresenter.updateRelevanceControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), gson.toJson(data), false);
            }
        }

    }


    /**
     * Turns a chosen schedule into a relevance entry. Type is 3 when recurringTime is empty and 7
     * otherwise; for example, a schedule with recurringTime "" becomes type 3.
     */
    @Subscribe
    public void scheduleSelectEvent(ScheduleSelectEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            RelevanceControl mRelevanceControl = new RelevanceControl();
            mRelevanceControl.name = ((ScheduleDetail) event.mScheduleDetailVM.getData()).name;
            if (TextUtils.isEmpty(((ScheduleDetail) event.mScheduleDetailVM.getData()).recurringTime)) {
                mRelevanceControl.type = 3;
            } else {
                mRelevanceControl.type = 7;
            }
            mRelevanceControl.sid = ((ScheduleDetail) event.mScheduleDetailVM.getData()).id;
            // sidext takes the view model's recur time, not the detail's recurringTime field.
            mRelevanceControl.sidext = event.mScheduleDetailVM.getRecurTime();
            mRelevanceControl.avatar = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.avatar;
            mRelevanceControl.fullname = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.fullName;
            mRelevanceControl.accountId = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.contactId;
            // Called directly rather than posted. The event is built with this class and mTaskId,
            // so its check passes.
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class, mTaskId, mRelevanceControl));

        }
    }

    /**
     * Handles events whose check accepts ScheduleSelectActivity and mTaskId. It always uses type
     * 3, whatever the recurrence.
     */
    @Subscribe
    public void scheduleCreateEvent(ScheduleCreateEvent event) {
        if (event.check(ScheduleSelectActivity.class, mTaskId)) {
            RelevanceControl mRelevanceControl = new RelevanceControl();
            mRelevanceControl.name = ((ScheduleDetail) event.mScheduleDetailVM.getData()).name;
            mRelevanceControl.type = 3;
            mRelevanceControl.sid = ((ScheduleDetail) event.mScheduleDetailVM.getData()).id;
            mRelevanceControl.sidext = event.mScheduleDetailVM.getRecurTime();
            mRelevanceControl.avatar = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.avatar;
            mRelevanceControl.fullname = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.fullName;
            mRelevanceControl.accountId = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.contactId;
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class, mTaskId, mRelevanceControl));
        }
    }

    /**
     * Uses only the first selected node, so the list must hold at least one node. The name is
     * stored without its extension, and sidext is empty.
     */
    @Subscribe
    public void kcNodeSelectedEvent(NodeSelectResultEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            RelevanceControl mRelevanceControl = new RelevanceControl();
            mRelevanceControl.name = FileUtil.getFileNameWithoutExtension(event.mSelectedNodeList.get(0).node_name);
            mRelevanceControl.type = 4;
            mRelevanceControl.sid = event.mSelectedNodeList.get(0).node_id;
            mRelevanceControl.sidext = "";
            mRelevanceControl.avatar = event.mSelectedNodeList.get(0).createUser.avatar;
            mRelevanceControl.fullname = event.mSelectedNodeList.get(0).createUser.fullName;
            mRelevanceControl.accountId = event.mSelectedNodeList.get(0).createUser.contactId;
            mRelevanceControl.ext1 = FileUtil.getFileExt(event.mSelectedNodeList.get(0).node_name);
            // Normalises the extension to start with a dot: "pdf" becomes ".pdf", while ".pdf" is
            // left unchanged.
            if (!mRelevanceControl.ext1.startsWith(".")) {
                mRelevanceControl.ext1 = ".".concat(mRelevanceControl.ext1);
            }
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class, mTaskId, mRelevanceControl));
        }
    }

    @Override
    public void renderLinkFolder(Task task) {

    }

    @Override
    public void renderLinkParentTask(Task task) {
    }

    @Override
    public void renderSubTaskNum(Task task) {

    }

    /**
     * Posted to the UI thread so the presenter may call it from any thread. The first call builds
     * an indeterminate dialog that outside touches cannot dismiss; later calls show the same
     * instance again.
     */
    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRelevanceDialog == null) {
                    mRelevanceDialog = new MaterialDialog.Builder(NewTaskDetailCheckListActivity.this)
                            .content(R.string.loading)
                            .contentGravity(GravityEnum.CENTER)
                            .progress(true, 0)
                            .autoDismiss(false)
                            .build();
                    mRelevanceDialog.setCanceledOnTouchOutside(false);
                    mRelevanceDialog.show();
                } else {
                    mRelevanceDialog.show();
                }
            }
        });

    }

    /**
     * Dismisses only a dialog that is showing. The instance is kept so showLoading can reuse it.
     */
    @Override
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRelevanceDialog != null && mRelevanceDialog.isShowing()) {
                    mRelevanceDialog.dismiss();
                }
            }
        });
    }

    /**
     * Ids 0 to 9 for a "more" bottom sheet; with SOURCE retention the annotation exists only at
     * compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MoreBottomSheetId {
        int ADD_SUB_TASK = 0;
        int ADD_CHECK_ITEM = 1;

        int ADD_TAG = 2;
        int ADD_START = 3;
        int REMIND = 4;

        int COPY_TASK = 5;
        int LOCK_TASK = 6;
        int EXIT_TASK = 7;
        int DELETE_TASK = 8;

        int QR_CODE = 9;
    }

    /**
     * Returns silently without edit permission. A task whose task_status is 1 goes straight to
     * finishTaskClick. Otherwise a sheet is built whose item ids are string resource ids, which is
     * why the switch compares against R.string values.
     */
    private void showChangeTaskStatusDialog() {
        // 设置是否有权限改变任务状态
        if (!mPresenter.canEditStatus()){
            return;
        }
        if (mTask.task_status == 1) {
            finishTaskClick();
        } else {
            BottomSheet.Builder builder = new BottomSheet.Builder(this);
            builder.title(TaskBiz.getChangeTaskStatusTitle(mTask));
            builder.sheet(TaskBiz.getChangeTaskStatusContent(mTask), TaskBiz.getChangeTaskStatusContent(mTask));
            builder.listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.string.finish_task:
                            finishTaskClick();
                            break;
                        case R.string.set_unstart:
                            mPresenter.toggleStatus();
                            break;
                        case R.string.start_now:
                            startTaskNow();
                            break;
                        case R.string.change_actul_start_time:
                            updateActualStartTime();
                            break;
                    }
                    return false;
                }
            }).show();
        }
    }

    private void startTaskNow() {
        if (!mPresenter.canEditStatus()){
            return;
        }
        // Current time at minute precision, in the same "yyyy-MM-dd HH:mm" format the pickers use.
        String date = DateUtil.getStr(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm");
        mPresenter.updateTaskActualStartTime(date, true);
    }

    /**
     * The picker opens at the stored actual start, or at now when none is stored. When a
     * completion time exists, the upper bound is one hour before it; for example, completion at
     * 18:30 allows a start no later than 17:30.
     */
    private void updateActualStartTime() {
        // 实际开始时间最晚为完成时间前一小时
        final Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mTask.actualStartTime)) {
            calendar.setTime(DateUtil.getDate(mTask.actualStartTime, "yyyy-MM-dd HH:mm"));
        }

        Calendar finishCalendar = null;
        if (!TextUtils.isEmpty(mTask.completed_time)) {
            finishCalendar = Calendar.getInstance();
            finishCalendar.setTime(DateUtil.getDate(mTask.completed_time, "yyyy-MM-dd HH:mm"));
            finishCalendar.add(Calendar.HOUR_OF_DAY, -1);
        }

        final Calendar finalFinishCalendar = finishCalendar;
        DatePickerUtil.datePicker(getSupportFragmentManager(), calendar, finishCalendar, true, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                // Minutes and seconds are zeroed when the date is chosen, so the time picker opens
                // on the hour, keeping the previous hour of day.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                DatePickerUtil.timePicker(getSupportFragmentManager(), calendar, finalFinishCalendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hourOfDay, int minute, int seconds) {
                        // Seconds are forced to zero, matching the minute-precision format sent to
                        // the presenter.
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, 0);
                        mPresenter.updateTaskActualStartTime(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm"), true);
                    }

                    @Override
                    public void onClear() {

                    }
                });
            }

            @Override
            public void onClear() {
                // Clearing the date clears the actual start time by sending null.
                mPresenter.updateTaskActualStartTime(null, true);
            }
        });
    }

    /**
     * Unlike updateActualStartTime, this checks edit permission first. When an actual start
     * exists, the earliest allowed completion is one hour after it; for example, a start at 09:15
     * makes 10:15 the lower bound. The picker opens at the stored completion time, or at now.
     */
    private void chooseCompleteTime() {
        // 完成时间最早为实际开始时间后一小时

        if (!mPresenter.canEditStatus()){
            return;
        }
        final Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mTask.completed_time)) {
            calendar.setTime(DateUtil.getDate(mTask.completed_time, "yyyy-MM-dd HH:mm"));
        }

        Calendar startCalendar = null;
        if (!TextUtils.isEmpty(mTask.actualStartTime)) {
            startCalendar = Calendar.getInstance();
            startCalendar.setTime(DateUtil.getDate(mTask.actualStartTime, "yyyy-MM-dd HH:mm"));
            startCalendar.add(Calendar.HOUR_OF_DAY, 1);
        }

        final Calendar finalStartCalendar = startCalendar;
        DatePickerUtil.endDatePicker(getSupportFragmentManager(), startCalendar, calendar, true, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                DatePickerUtil.endTimePicker(getSupportFragmentManager(), finalStartCalendar, calendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hourOfDay, int minute, int seconds) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // The picker's seconds are kept here, and the string includes seconds,
                        // unlike the start-time path.
                        calendar.set(Calendar.SECOND, seconds);
                        mPresenter.updateCompleteTime(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    }

                    @Override
                    public void onClear() {
                    }
                });
            }

            @Override
            public void onClear() {
                // 如果完成时间清除
                finishTaskClick();
            }
        });
    }


    /**
     * Reads the entry at mUpdateRelevanceChildPos inside the control at mUpdateRelevanceParentPos.
     * It changes nothing unless the parent is type 21 and the entry is type 1. For example, a new
     * task_status of 1 stores ext1 as "1" and rewrites the parent's JSON.
     */
    @Subscribe
    public void onEventTaskStatusChanged(EventTaskStatusChanged event) {
        if (mTaskCustomControls == null) return;
        if (mTaskCustomControls.get(mUpdateRelevanceParentPos).type == 21) {
            TaskCustomControl mRelevanceParent = mTaskCustomControls.get(mUpdateRelevanceParentPos);
            ArrayList<RelevanceControl> list = new ArrayList<>();
            Type type = new TypeToken<List<RelevanceControl>>() {
            }.getType();
            list = new Gson().fromJson(mRelevanceParent.value, type);

            RelevanceControl childRelevance = list.get(mUpdateRelevanceChildPos);

            if (childRelevance.type == 1) {
                childRelevance.ext1 = String.valueOf(event.mTask.task_status);
                mRelevanceParent.value = new Gson().toJson(list);
                mControlAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_task_detail;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after super.onCreate so that the views it looks up already exist.
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onTaskExited(EventTaskExited event) {
    }

    /**
     * Applies a row editor's returned text to the control at mUpdateControlPos. Events for other
     * screens or tasks are dropped by the check.
     */
    @Subscribe
    public void onEventUpdateInputControl(EventRowInput event) {
        if (!event.check(NewTaskDetailCheckListActivity.class, mTaskId)) return;
        String value = event.value;
        mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), value, false);
    }
}
