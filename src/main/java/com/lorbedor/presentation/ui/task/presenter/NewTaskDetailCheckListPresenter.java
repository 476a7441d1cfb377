/*
 * Runs a task detail screen that also holds checklists. getData loads one task by id, rewrites its
 * date strings, stores it in mTask and renders it, then fetches custom controls (only when the
 * task has any) and the checklists. Most other actions call a TaskViewData method, compose RxUtil
 * transformers and bindToDestroyEvent onto the returned Observable, and then ask the view to
 * redraw from mTask or post an event on MDEventBus. setTaskId has to run before any load keyed by
 * mTaskId. mTask has to be filled by getData or setTask before any edit, toggle, copy or can*
 * check reads it.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.AddCheckDetailList;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventModifyControlValue;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskList;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskStatusChanged;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class NewTaskDetailCheckListPresenter<T extends INewTaskDetailCheckListView> extends BasePresenter<T> implements INewTaskDetailCheckListPresenter {
    /**
     * Collaborators set once in the constructor. Task operations and permission checks use
     * mTaskViewData, getCompanies uses mCompanyViewData, and getNodeDetail uses
     * mKnowledgeViewData.
     */
    private final TaskViewData mTaskViewData;
    private final CompanyViewData mCompanyViewData;
    private final KnowledgeViewData mKnowledgeViewData;

    /**
     * Key for getData, getCustomControls, the checklist loads, attachments, actual start time and
     * completion time. It is set only through setTaskId, so it stays null until that call.
     */
    private String mTaskId;
    /**
     * The task currently on screen. getData's onNext replaces it and setTask can also replace it.
     * Edits, toggles and can* checks dereference it without a null check, so they need a loaded
     * task.
     */
    private Task mTask;
    /**
     * Starts true and becomes false only in getData's error path for code 30001. Nothing in this
     * class sets it back to true.
     */
    private boolean mHasPermission = true;

    public NewTaskDetailCheckListPresenter(TaskViewData taskViewData, CompanyViewData companyViewData, KnowledgeViewData knowledgeViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
        mKnowledgeViewData = knowledgeViewData;
    }

    /**
     * Fetches the task for mTaskId. Every later step runs from the subscriber's onNext, so
     * controls and checklists are requested only after the task itself has arrived.
     */
    @Override
    public void getData() {
        mTaskViewData.getTaskDetail(mTaskId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .doOnNext(new Action1<Task>() {
                    @Override
                    public void call(Task task) {
                        // Runs before the subscriber, so the object stored in mTask and passed to
                        // the view is already marked as not new.
                        task.is_new_task = false;
                    }
                })
                .subscribe(new Subscriber<Task>() {
                    @Override
                    public void onCompleted() {
                        // Queues an empty Intent to UnReadCountIntentService after each load that
                        // completes. The refresh indicator is hidden only on this completion path,
                        // not in onError.
                        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        mView.hideRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof APIException) {
                            APIException apiException = ((APIException) e);
                            // Only an APIException carrying code 30001 switches the screen to the
                            // no-permission view and clears mHasPermission. This subscriber does
                            // nothing further with any other error.
                            if (30001 == apiException.errorCode) {
                                mHasPermission = false;
                                mView.showNoPermissionView();
                            }
                        }
                    }

                    @Override
                    public void onNext(Task task) {
                        // The four time fields are rewritten in place to "yyyy-MM-dd HH:mm" with
                        // DateUtil.getDateStrFromAPI. TextUtils.isEmpty is true for null or "", so
                        // missing fields are skipped and keep their received value. Later string
                        // comparisons such as editDeadline's depend on this format.
                        if (!TextUtils.isEmpty(task.start_time)) {
                            task.start_time = DateUtil.getDateStrFromAPI(task.start_time, "yyyy-MM-dd HH:mm");
                        }
                        if (!TextUtils.isEmpty(task.dead_line)) {
                            task.dead_line = DateUtil.getDateStrFromAPI(task.dead_line, "yyyy-MM-dd HH:mm");
                        }
                        if (!TextUtils.isEmpty(task.completed_time)) {
                            task.completed_time = DateUtil.getDateStrFromAPI(task.completed_time, "yyyy-MM-dd HH:mm");
                        }
                        if (!TextUtils.isEmpty(task.actualStartTime)) {
                            task.actualStartTime = DateUtil.getDateStrFromAPI(task.actualStartTime, "yyyy-MM-dd HH:mm");
                        }

                        // mTask is assigned before rendering, so the view callbacks and every
                        // later edit read this same reformatted object.
                        mTask = task;
                        mView.renderTaskDetail(mTask);
                        mView.renderSubTasks(mTask);
                        // Controls are fetched only when the task reports hasControls. The
                        // checklist fetch that follows runs on every successful load.
                        if (mTask.hasControls) {
                            getCustomControls();
                        }
                        getCheckDetailList();
                    }
                });
    }

    /**
     * Unlike most methods here, this returns the composed Observable and does not subscribe, so
     * the caller's subscription starts the request. The personal_project_with_friend string is
     * passed to getCompaniesWithMine.
     */
    @Override
    public Observable<List<Company>> getCompanies() {
        return mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView));
    }

    /**
     * Sends a join request for mTaskId. On completion it shows task_apply_success as a toast and
     * closes the screen. task_apply_fail is the message given to RxUtil.error, and the
     * subscriber's own onError is empty.
     */
    @Override
    public void apply() {
        mTaskViewData.applyForJoiningATask(mTaskId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.task_apply_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        NewTaskDetailCheckListPresenter.this.util().toastor().showToast(R.string.task_apply_success);
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    /**
     * Skips the request when the chosen folder equals mTask.folder. A null folder bypasses that
     * check and is sent. After success the whole task is reloaded with getData and
     * postTaskStructureRefresh gets null. On failure the error itself is passed on, so the view
     * can tell the two outcomes apart.
     */
    @Override
    public void editLinkFolder(Project folder) {
        if (folder != null && folder.equals(mTask.folder)) {
            return;
        }
        mTaskViewData.updateTaskFolderId(mTask, folder)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        getData();
                        mView.postTaskStructureRefresh(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.postTaskStructureRefresh(e);
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    /**
     * Skips the request when both the old and new parent are null, or both are non-null and equal.
     * Example: current parent null and new parent P, so the update is sent; current parent P and
     * new parent null, so the parent is cleared. Success reloads the task with getData, as
     * editLinkFolder does.
     */
    @Override
    public void editLinkParentTask(Task parentTask) {
        if (parentTask == null && mTask.parent_task == null) {
            return;
        }
        if (parentTask != null && mTask.parent_task != null && parentTask.equals(mTask.parent_task)) {
            return;
        }
        mTaskViewData.updateTaskParentId(mTask, parentTask)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        getData();
                        mView.postTaskStructureRefresh(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.postTaskStructureRefresh(e);
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    /**
     * title must be non-null because equals is called on it, and an unchanged name sends nothing.
     * This method does not write title into mTask. renderTitle reads mTask as it stands after
     * updateTaskName completes.
     */
    @Override
    public void editTitle(String title) {
        if (title.equals(mTask.task_name)) {
            return;
        }
        mTaskViewData.updateTaskName(mTask, title)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.renderTitle(mTask);
                        mView.showCompleteMsg(R.string.execute_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    /**
     * description must be non-null, and a value equal to mTask.des is not sent. Like editTitle,
     * the view redraws from mTask, not from the argument.
     */
    @Override
    public void editDescription(String description) {
        if (description.equals(mTask.des)) {
            return;
        }
        mTaskViewData.updateTaskDescription(mTask, description)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.renderDescription(mTask);
                        mView.showCompleteMsg(R.string.execute_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    /**
     * contact must be non-null, and choosing the current charger sends nothing. Success redraws
     * both the charger and the member list, because the charger is shown in both places.
     */
    @Override
    public void editCharger(Contact contact) {
        if (contact.equals(mTask.charge_user)) {
            return;
        }
        mTaskViewData.updateTaskChargerProperty(mTask, contact)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.renderChargeUser(mTask);
                        mView.renderMembers(mTask);
                        mView.showCompleteMsg(R.string.execute_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    /**
     * The pair's second value is the server result and its first value is the clear-actual-start
     * flag from updateTaskStatusWithSub. Nothing is redrawn and no event is posted unless second
     * is true.
     */
    @Override
    public void toggleStatus() {
        updateTaskStatusWithSub(false, mTask)
                .subscribe(new SimpleSubscriber<Pair<Boolean, Boolean>>() {
                    @Override
                    public void onNext(Pair<Boolean, Boolean> booleanBooleanPair) {
                        if (booleanBooleanPair.second) {
                            mView.renderStatus(mTask);
                            MDEventBus.getBus().post(new EventTaskStatusChanged(mTask));
                            // The finish animation plays when mTask.task_status reads 1 after the
                            // update call has finished, not when it read 1 before the toggle.
                            if (mTask.task_status == 1) {
                                mView.showFinishTaskAnimation();
                            }
                            // The local actualStartTime is cleared only when the request was built
                            // to clear it on the server, so renderDeadline then draws without it.
                            if (booleanBooleanPair.first) {
                                mTask.actualStartTime = null;
                            }
                            mView.renderDeadline(mTask);
                        }
                    }
                });
    }

    /**
     * Same as toggleStatus, but the request includes subtasks, and the local subtasks are then set
     * to the parent's status. Example: 3 subtasks and a parent now at status 1, so each subtask
     * gets status 1 and completed_num becomes 3. Any other parent status resets completed_num to
     * 0. mTask.sub_tasks must be non-null here.
     */
    @Override
    public void toggleStatusWithSub() {
        updateTaskStatusWithSub(true, mTask)
                .subscribe(new SimpleSubscriber<Pair<Boolean, Boolean>>() {
                    @Override
                    public void onNext(Pair<Boolean, Boolean> booleanBooleanPair) {
                        if (booleanBooleanPair.second) {
                            mView.renderStatus(mTask);
                            MDEventBus.getBus().post(new EventTaskStatusChanged(mTask));
                            if (mTask.task_status == 1) {
                                mView.showFinishTaskAnimation();
                            }
                            if (booleanBooleanPair.first) {
                                mTask.actualStartTime = null;
                            }
                            for (Task subTask : mTask.sub_tasks) {
                                subTask.task_status = mTask.task_status;
                            }
                            if (mTask.task_status == 1) {
                                mTask.completed_num = mTask.sub_tasks.size();
                            } else {
                                mTask.completed_num = 0;
                            }
                            mView.renderSubTasks(mTask);
                            mView.renderDeadline(mTask);
                        }
                    }
                });
    }

    /**
     * Builds the status request shared by both toggles and by toggleSubTaskStatus. The new status
     * is 0 when the task's status is 1, and 1 for any other value.
     */
    private Observable<Pair<Boolean, Boolean>> updateTaskStatusWithSub(boolean withSub, Task task) {
        final int status = task.task_status == 1 ? 0 : 1;
        Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds are zeroed so that "now" has the same minute precision as the
        // "yyyy-MM-dd HH:mm" strings it is compared with.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The flag is set only when completing (new status 1), an actual start time exists, and
        // DateUtil.compareTime of that start time against the current minute is positive.
        // Reopening a task never sets it.
        final boolean clearActualStartTime = status == 1 && !TextUtils.isEmpty(task.actualStartTime) && DateUtil.compareTime(task.actualStartTime, DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm") > 0;
        return mTaskViewData.updateTaskStatusWithSub(task, status, withSub, clearActualStartTime)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .map(new Func1<Boolean, Pair<Boolean, Boolean>>() {
                    // Pairs the precomputed flag with the server's Boolean, so a subscriber learns
                    // both whether the update worked and whether to drop actualStartTime locally.
                    @Override
                    public Pair<Boolean, Boolean> call(Boolean aBoolean) {
                        return new Pair<>(clearActualStartTime, aBoolean);
                    }
                });
    }

    /**
     * Sends the opposite of is_favorite. The failure message is chosen when the chain is built,
     * from the current value: not favorite gives star_fail. The success message reads is_favorite
     * again at completion. This chain uses RxUtil.commonDelay, not applyAsySchedulers.
     */
    @Override
    public void toggleStar() {
        mTaskViewData.updateTaskMemberStar(mTask, !mTask.is_favorite)
                .compose(RxUtil.commonDelay(mView))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, mTask.is_favorite ? R.string.unstar_fail : R.string.star_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.renderStar(mTask);
                        mView.showCompleteMsg(mTask.is_favorite ? R.string.star_success : R.string.unstar_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    /**
     * Overload for callers without a drawing-content choice. It passes true for drawingContent.
     */
    @Override
    public void copyTask(String task_name, boolean appoint_user, boolean appointed_time,
                         boolean task_deli_date, boolean add_to_myTask
            , boolean sub_task, boolean attachment, boolean ccer, String taskListId) {
        copyTasks(task_name, appoint_user, appointed_time, task_deli_date, add_to_myTask, sub_task, attachment, ccer, taskListId, true);
    }

    @Override
    public void copyTask(String task_name, boolean appoint_user, boolean appointed_time,
                         boolean task_deli_date, boolean add_to_myTask
            , boolean sub_task, boolean attachment, boolean ccer, String taskListId, boolean drawingContent) {
        copyTasks(task_name, appoint_user, appointed_time, task_deli_date, add_to_myTask, sub_task, attachment, ccer, taskListId, drawingContent);
    }

    /**
     * duplicateATask takes drawingContent before add_to_myTask, which is not the order of this
     * method's own parameters, so keep the call's argument order when editing it. On completion
     * EventRefreshTaskList is posted so task lists can refresh.
     */
    private void copyTasks(String task_name, boolean appoint_user, boolean appointed_time, boolean task_deli_date,
                           boolean add_to_myTask, boolean sub_task, boolean attachment,
                           boolean ccer, String taskListId, boolean drawingContent) {
        mTaskViewData.duplicateATask(mTask, task_name, appoint_user, appointed_time, task_deli_date, drawingContent, add_to_myTask, sub_task, attachment, ccer, taskListId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.showCompleteMsg(R.string.execute_success);
                        MDEventBus.getBus().post(new EventRefreshTaskList());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    /**
     * Sends the opposite of is_notice. The failure message is picked from the pre-toggle value,
     * and the success message from the value mTask holds at completion.
     */
    @Override
    public void toggleNotify() {
        mTaskViewData.updateTaskMemberNotice(mTask, !mTask.is_notice)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, mTask.is_notice ? R.string.unnotify_set_fail : R.string.notify_set_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.renderNotify(mTask);
                        mView.showCompleteMsg(mTask.is_notice ? R.string.notify_set_success : R.string.unnotify_set_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    /**
     * Same pattern as toggleNotify, applied to is_lock and the lock messages.
     */
    @Override
    public void toggleLock() {
        mTaskViewData.updateTaskLocked(mTask, !mTask.is_lock)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, mTask.is_lock ? R.string.task_unlock_fail : R.string.task_lock_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.renderLock(mTask);
                        mView.showCompleteMsg(mTask.is_lock ? R.string.task_lock_success : R.string.task_unlock_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    /**
     * The exit event is posted in doOnCompleted, which runs before the subscriber's onCompleted,
     * so listeners hear of the exit before finishView closes the screen.
     */
    @Override
    public void exitTask() {
        mTaskViewData.exitTask(mTask)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .compose(bindToDestroyEvent())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        MDEventBus.getBus().post(new EventTaskExited(mTask.task_id));
                    }
                })
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    /**
     * deleteSubtasks is passed through unchanged. As in exitTask, EventTaskDeleted is posted
     * before the screen closes.
     */
    @Override
    public void deleteTask(boolean deleteSubtasks) {
        mTaskViewData.deleteTask(mTask, deleteSubtasks)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .doOnCompleted(new Action0() {
            @Override
            public void call() {
                MDEventBus.getBus().post(new EventTaskDeleted(mTask.task_id));
            }
        })
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    /**
     * deadline must be non-null. The early return compares strings, so it matches only when the
     * caller uses the same "yyyy-MM-dd HH:mm" form that getData leaves in dead_line.
     * deleteTaskTime is passed to updateTaskDeadline as given.
     */
    @Override
    public void editDeadline(String deadline, boolean deleteTaskTime) {
        if (deadline.equals(mTask.dead_line)) {
            return;
        }
        mTaskViewData.updateTaskDeadline(mTask, deadline, deleteTaskTime)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.renderDeadline(mTask);
                        mView.showCompleteMsg(R.string.execute_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void addSubTask(String name) {
        getCurUserAccountId();
        String charge_user_account_id;
        // The charger sent for the new subtask is the user_undefined_id string when the parent's
        // charger has that id or is the current user. Otherwise it is the current user's account
        // id. mTask.charge_user must be non-null.
        if (mTask.charge_user.contactId.equals(ResUtil.getStringRes(R.string.user_undefined_id))) {
            charge_user_account_id = ResUtil.getStringRes(R.string.user_undefined_id);
        } else if (mTask.charge_user.contactId.equals(getCurUser().contactId)) {
            charge_user_account_id = ResUtil.getStringRes(R.string.user_undefined_id);
        } else {
            charge_user_account_id = getCurUserAccountId();
        }
        mTaskViewData.addSubTaskV2(name, mTask, charge_user_account_id)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new SimpleSubscriber<Task>() {
                    // The returned subtask is not read here. The view redraws the list and the
                    // count from mTask, then gets told the add succeeded.
                    @Override
                    public void onNext(Task task) {
                        mView.renderSubTasks(mTask);
                        mView.renderSubTaskNum(mTask);
                        mView.setAddSubTaskSuccess(true);
                    }
                });
    }

    /**
     * Toggles one subtask through the shared status request. The subtask's own status, not the
     * parent's, decides how the completed count changes.
     */
    @Override
    public void toggleSubTaskStatus(final Task subTask) {
        updateTaskStatusWithSub(false, subTask).subscribe(new SimpleSubscriber<Pair<Boolean, Boolean>>() {
            @Override
            public void onNext(Pair<Boolean, Boolean> booleanBooleanPair) {
                if (booleanBooleanPair.second) {
                    // Example: a subtask now reading status 1 raises completed_num from 2 to 3;
                    // any other status lowers it by one.
                    mTask.completed_num += subTask.task_status == 1 ? 1 : -1;
                    // Re-sorts by Task's natural ordering, so a subtask can move after its status
                    // changes.
                    Collections.sort(mTask.sub_tasks);
                    mView.renderSubTasks(mTask);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the list is redrawn from mTask, so the view shows the stored state
                // instead of the one the user tapped.
                mView.renderSubTasks(mTask);
            }
        });
    }

    /**
     * Each can* method forwards mTask to the matching TaskViewData check and adds no logic of its
     * own, so all of them need mTask set.
     */
    @Override
    public boolean canEditStatus() {
        return mTaskViewData.canEditStatus(mTask);
    }

    @Override
    public boolean canAddSubTask() {
        return mTaskViewData.canAddSubTask(mTask);
    }

    @Override
    public boolean canCopy() {
        return mTaskViewData.canCopy(mTask);
    }

    @Override
    public boolean canLinkFolder() {
        return mTaskViewData.canLinkFolder(mTask);
    }

    @Override
    public boolean canLinkParent() {
        return mTaskViewData.canLinkParent(mTask);
    }

    @Override
    public boolean canEntrust() {
        return mTaskViewData.canEntrust(mTask);
    }

    @Override
    public boolean canExit() {
        return mTaskViewData.canExit(mTask);
    }

    @Override
    public boolean canDelete() {
        return mTaskViewData.canDelete(mTask);
    }

    @Override
    public boolean canEditLock() {
        return mTaskViewData.canEditLock(mTask);
    }

    @Override
    public boolean canApplyRejectMember() {
        return mTaskViewData.canApplyRejectMember(mTask);
    }

    @Override
    public boolean canEditDeadline() {
        return mTaskViewData.canEditDeadline(mTask);
    }

    @Override
    public boolean canEditRelevance() {
        return mTaskViewData.canEditRelevance(mTask);
    }

    /**
     * The presenter method name differs from the TaskViewData one it calls,
     * canEditTaskAttachments.
     */
    @Override
    public boolean canEditAttachments() {
        return mTaskViewData.canEditTaskAttachments(mTask);
    }

    @Override
    public boolean canEditDescription() {
        return mTaskViewData.canEditDescription(mTask);
    }

    @Override
    public boolean canEditTitle() {
        return mTaskViewData.canEditTitle(mTask);
    }

    @Override
    public boolean canEditCheckDetailList() {
        return mTaskViewData.canEditCheckDetailList(mTask);
    }

    /**
     * Loads custom controls for mTaskId and hands the whole list to the view. getData calls it
     * only when hasControls is set. onError only logs an empty debug line.
     */
    @Override
    public void getCustomControls() {
        mTaskViewData.getTaskControls(mTaskId, true)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<TaskCustomControl>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(List<TaskCustomControl> taskCustomControls) {
                        mView.renderControls(taskCustomControls);
                    }
                });
    }

    @Override
    public void updateControlValue(String rowId, final TaskCustomControl customControl, final String value, final boolean attachment) {
        // The value is shown only when the server returns true. A failure shows a message, and
        // control type 28 also asks the view to restore its previous value.
        mTaskViewData.updateControlValueWitoutAttachment(rowId, customControl.controlId, value, attachment)
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (customControl.type == TaskCustomControl.ControlType.GRADE) {
                            mView.updateErrorValue();
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The view gets the value the caller sent, not a copy from the server.
                            // EventModifyControlValue is posted only when the server returns true.
                            mView.updateDateValue(value);
                            MDEventBus.getBus().post(new EventModifyControlValue());
                        }
                    }
                });

    }

    /**
     * Always sends false for the attachment argument. isDelete is never sent to the server; it
     * only tells the view whether the value is being removed. A GRADE control restores its earlier
     * value on failure, as in updateControlValue.
     */
    @Override
    public void updateRelevanceControlValue(String rowId, final TaskCustomControl customControl, final String value, final boolean isDelete) {
        mTaskViewData.updateControlValueWitoutAttachment(rowId, customControl.controlId, value, false)
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (customControl.type == TaskCustomControl.ControlType.GRADE) {
                            mView.updateErrorValue();
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.updateRelevanceDateValue(value, isDelete);
                            MDEventBus.getBus().post(new EventModifyControlValue());
                        }
                    }
                });

    }

    @Override
    public void updateCityControlValue(String rowId, final TaskCustomControl customControl, final String value, String cityValue) {
        // The server receives cityValue, while the view shows value, so the two may differ in
        // form. A failure shows a message.
        mTaskViewData.updateControlValueWitoutAttachment(rowId, customControl.controlId, cityValue, false)
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Unlike the other two control updates, this method has no GRADE rollback on
                    // failure.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.updateCityValue(value);
                            MDEventBus.getBus().post(new EventModifyControlValue());
                        }
                    }
                });

    }

    /**
     * Fetches all checklists for mTaskId and replaces the view's content with the returned list.
     * RxUtil.common is composed first here.
     */
    @Override
    public void getCheckDetailList() {
        mTaskViewData.getCheckDetailList(mTaskId)
                .compose(RxUtil.common(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<CheckDetailList>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<CheckDetailList> list) {
                        mView.renderCheckDetailList(list);
                    }
                });
    }

    /**
     * The server's overflow flag takes precedence: the limit message is shown and nothing is
     * added. Otherwise a non-null checklist is marked isNewCheckDetail and inserted at
     * positionIndex. A null checklist without overflow changes nothing.
     */
    @Override
    public void addCheckDetail(String rowid, String name, int positionIndex) {
        mTaskViewData.addCheckDetailList(mTaskId, rowid, name)
                .compose(RxUtil.common(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AddCheckDetailList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(AddCheckDetailList check) {
                        if (check.overflow) {
                            mView.showMsg(R.string.check_detail_list_overflow);
                        } else if (check.checklist != null) {
                            check.checklist.isNewCheckDetail = true;
                            mView.addCheckDetail(check.checklist, positionIndex);
                        }
                    }
                });
    }

    /**
     * The view gets both the name and the server's Boolean, so it decides what to do when the
     * rename is refused.
     */
    @Override
    public void updateCheckName(String rowid, final String name) {
        mTaskViewData.updateCheckDetailListName(rowid, name)
                .compose(RxUtil.common(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean b) {
                        mView.updateCheckDetailName(name, b);
                    }
                });
    }

    /**
     * position is the view's list index. It is removed only when the server returns true. Only an
     * APIException with errorCode 0 shows remove_check_error; any other failure shows nothing from
     * this subscriber.
     */
    @Override
    public void removeCheckDetailList(final int position, String rowId) {
        mTaskViewData.removeCheckDetailList(rowId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof APIException && ((APIException) e).errorCode == 0) {
                            mView.showMsg(R.string.remove_check_error);
                        }
                    }

                    @Override
                    public void onNext(Boolean b) {
                        if (b) {
                            mView.deleteCheckDetailList(position);
                        }
                    }
                });
    }

    /**
     * Passes the server's AddCheckItemList to the view without checking it.
     */
    @Override
    public void addCheckItems(String rowid, String name) {
        mTaskViewData.addCheckItems(rowid, name)
                .compose(RxUtil.common(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AddCheckItemList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AddCheckItemList addCheckItemList) {
                        mView.addCheckItems(addCheckItemList);
                    }
                });
    }

    /**
     * Like updateCheckName, but for a single item; the view method is named updateCheckItenName.
     */
    @Override
    public void updateCheckItemName(String rowid, final String name) {
        mTaskViewData.updateCheckItemName(rowid, name)
                .compose(RxUtil.common(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean b) {
                        mView.updateCheckItenName(name, b);
                    }
                });
    }

    /**
     * The view always receives the requested status along with a result flag. Failure reports
     * false, so the view can undo the checkbox change. The chain uses RxUtil.commonDelay.
     */
    @Override
    public void updateCheckItemStatus(String rowId, final boolean status) {
        mTaskViewData.updateCheckItemStatus(rowId, status)
                .compose(RxUtil.commonDelay(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.updateCheckItemStatus(false, status);
                    }

                    @Override
                    public void onNext(Boolean b) {
                        mView.updateCheckItemStatus(b, status);
                    }
                });
    }

    /**
     * Same error rule as removeCheckDetailList. On success the view gets the server's Boolean and
     * picks the item itself, since no position is passed.
     */
    @Override
    public void removeCheckItem(String rowId) {
        mTaskViewData.removeCheckItem(rowId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof APIException && ((APIException) e).errorCode == 0) {
                            mView.showMsg(R.string.remove_check_error);
                        }
                    }

                    @Override
                    public void onNext(Boolean b) {
                        mView.removeCheckItem(b);
                    }
                });
    }

    /**
     * Moves an item within or into checklist checkListID, relative to upperId. Both a false result
     * and any error reach the view as false.
     */
    @Override
    public void updateCheckItemIndex(String rowId, String checkListID, String upperId) {
        mTaskViewData.updateCheckItemIndex(rowId, checkListID, upperId)
                .compose(RxUtil.common(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.updateCheckItemIndex(false);
                    }

                    @Override
                    public void onNext(Boolean b) {
                        mView.updateCheckItemIndex(b);
                    }
                });
    }

    /**
     * Loads the project for the given id and passes its detail to the view, with
     * RxUtil.commonWithDialog handling the loading.
     */
    @Override
    public void getProjectDetailByFolderId(String pId) {
        mTaskViewData.getProjectDetailById(pId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        mView.renderProjectDetail(projectDetail);
                    }
                });
    }

    /**
     * Uses the taskId argument, not mTaskId, and passes the result straight to the view.
     */
    @Override
    public void getIdForItemConvertTask(String taskId) {
        mTaskViewData.getIdForItemConvertTask(taskId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ItemConvertTaskData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ItemConvertTaskData itemConvertTaskData) {
                        mView.itemConvertTask(itemConvertTaskData);
                    }
                });
    }

    /**
     * Inputs are parsed as "yyyy-MM-dd HH:mm" and sent as "yyyy-MM-dd HH:mm:ss" through
     * DateUtil.getChinaDateStr. A string that does not parse to a Date is sent as "".
     */
    @Override
    public void updateStartEndTime(String taskId, String startTime, String endTime, boolean countWorkDay, final String updateType) {
        final Date startDate = DateUtil.getDate(startTime, "yyyy-MM-dd HH:mm");
        final Date endDate = DateUtil.getDate(endTime, "yyyy-MM-dd HH:mm");
        String finalStartTime = startDate != null ? DateUtil.getChinaDateStr(startDate, "yyyy-MM-dd HH:mm:ss") : "";
        String finalEndTime = endDate != null ? DateUtil.getChinaDateStr(endDate, "yyyy-MM-dd HH:mm:ss") : "";

        mTaskViewData.updateTaskStartEndTime(taskId, finalStartTime, finalEndTime, countWorkDay, updateType)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<UpdateTaskStartEndTimeData>() {
                    @Override
                    public void onError(Throwable e) {
                        // After the base handling, start time and deadline are redrawn from mTask,
                        // so the view drops the values the user picked.
                        super.onError(e);
                        mView.renderStartTime(mTask);
                        mView.renderDeadline(mTask);
                    }

                    @Override
                    public void onNext(UpdateTaskStartEndTimeData data) {
                        // A non-null response goes to showErrDialog together with the original
                        // unconverted strings, and a null response counts as success. With an
                        // empty updateType the view applies the new times itself; otherwise the
                        // whole task is reloaded through getData.
                        if (data != null) {
                            mView.showErrDialog(data, startTime, endTime, countWorkDay);
                        } else {
                            if (TextUtils.isEmpty(updateType)) {
                                mView.updateTime(countWorkDay, startTime, endTime);
                            } else {
                                getData();
                            }
                        }
                    }
                });
    }

    @Override
    public void getTaskAttachments() {
        mTaskViewData.getTaskAttachmentsNew(mTaskId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<TaskpreviewImagesModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<TaskpreviewImagesModel> list) {
                        mView.renderMoreAttachments(list);
                    }
                });
    }

    /**
     * A node whose can_preview is false shows no_preview_authority and is not opened.
     */
    @Override
    public void getNodeDetail(String nodeId) {
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        if (!node.can_preview) {
                            mView.showMsg(R.string.no_preview_authority);
                            return;
                        }
                        mView.previewNode(node);
                    }
                });
    }

    /**
     * An empty input is sent as "". Otherwise it is parsed and re-emitted at minute precision with
     * DateUtil.getChinaDateStr. isRecord is not passed on.
     */
    @Override
    public void updateTaskActualStartTime(final String actualStartTime, boolean isRecord) {
        String finalActualStartTime = !TextUtils.isEmpty(actualStartTime) ?
                DateUtil.getChinaDateStr(DateUtil.getDate(actualStartTime, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm") : "";
        mTaskViewData.updateTaskActualStartTime(mTaskId, finalActualStartTime)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Any emitted value stores the caller's unconverted string, which keeps
                        // the "yyyy-MM-dd HH:mm" form that getData leaves in actualStartTime.
                        mTask.actualStartTime = actualStartTime;
                        mView.updateActualStartTime(mTask);
                    }
                });
    }

    /**
     * Parses with seconds ("yyyy-MM-dd HH:mm:ss"), unlike getData's minute format. An empty or
     * unparseable input is sent as "".
     */
    @Override
    public void updateCompleteTime(final String completeTime) {
        Date date = DateUtil.getDate(completeTime, "yyyy-MM-dd HH:mm:ss");
        String finalCompleteTime = date != null ? DateUtil.getChinaDateStr(date, "yyyy-MM-dd HH:mm:ss") : "";
        mTaskViewData.updateCompleteTime(mTaskId, finalCompleteTime)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a true result updates mTask. An empty completion time is treated as
                        // a status change, so the status is redrawn and EventTaskStatusChanged is
                        // posted; otherwise only the completion time is redrawn.
                        if(aBoolean) {
                            mTask.completed_time = completeTime;
                            if (TextUtils.isEmpty(completeTime)) {
                                mView.renderStatus(mTask);
                                MDEventBus.getBus().post(new EventTaskStatusChanged(mTask));
                            } else {
                                mView.renderCompleteTime(mTask);
                            }
                        }
                    }
                });
    }

    /**
     * Returns null until getData's onNext or setTask has run.
     */
    @Override
    public Task getTask() {
        return mTask;
    }

    @Override
    public boolean hasPermission() {
        return mHasPermission;
    }

    /**
     * Stores the given task as is; its dates are not reformatted, and the next getData replaces
     * it.
     */
    @Override
    public void setTask(Task task) {
        mTask = task;
    }

    @Override
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

}
