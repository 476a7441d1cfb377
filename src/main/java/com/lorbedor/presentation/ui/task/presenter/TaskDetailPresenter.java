/*
 * Drives a task detail screen: it loads one task by id, keeps it as the current task, and sends
 * each user edit as a request about that task before telling the view which part to redraw.
 * setTaskId must precede getData. Every edit, toggle, copy, exit, delete and can-check reads the
 * current task, so getData's result or setTask must come first. Each request runs on the async
 * schedulers, is bound to the destroy event and is composed with RxUtil.error for the view. Edit
 * callbacks redraw from the current task's fields rather than from any emitted value.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.content.Intent;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.view.ITaskDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

public class TaskDetailPresenter<T extends ITaskDetailView> extends BasePresenter<T> implements ITaskDetailPresenter {

    /**
     * Used for every request and every can-check in this presenter.
     */
    private final TaskViewData mTaskViewData;
    private final CompanyViewData mCompanyViewData;

    /**
     * Set by setTaskId and read only by getData and apply; all other requests work from mTask.
     */
    private String mTaskId;
    /**
     * The current task, replaced by getData's onNext or by setTask. Each edit passes this same
     * object to the view data and then redraws from it, so it must be non-null before any edit or
     * can-check.
     */
    private Task mTask;
    /**
     * Starts true and is only ever set false, on the permission error in getData; nothing in this
     * class sets it back.
     */
    private boolean mHasPermission = true;

    public TaskDetailPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getData() {
        // Requests the task for mTaskId, which must already be set by setTaskId. On success the
        // task is stored and rendered, and completion enqueues the unread-count work. On an
        // APIException with code 30001 the permission flag is cleared and the no-permission view
        // is shown.
        mTaskViewData.getTaskDetail(mTaskId)
            .compose(RxUtil.applyAsySchedulers())
            .compose(RxUtil.error(mView))
            .compose(bindToDestroyEvent())
            .doOnNext(new Action1<Task>() {
                @Override
                public void call(Task task) {
                    // Cleared here, before onNext stores and renders the task, so both the stored
                    // copy and the rendered view treat it as no longer new.
                    task.is_new_task = false;
                }
            })
            .subscribe(new Subscriber<Task>() {
                @Override
                public void onCompleted() {
                    // refresh unread counts now that the task has been viewed
                    UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                }

                @Override
                public void onError(Throwable e) {
                    // 30001: no permission to view this task
                    if (e instanceof APIException && 30001 == ((APIException) e).errorCode) {
                        mHasPermission = false;
                        mView.showNoPermissionView();
                    }
                }

                @Override
                public void onNext(final Task task) {
                    // Stored before rendering, so any presenter query made while the view renders,
                    // such as getTask or a can-check, already sees this task.
                    mTask = task;
                    mView.renderTaskDetail(task);
                }
            });
    }

    @Override
    public Observable<List<Company>> getCompanies() {
        // Returns the chain without subscribing, so no request runs until the caller subscribes;
        // the label resource is looked up each time this is called.
        return mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.error(mView));
    }

    @Override
    public void apply() {
        // Reads only mTaskId, not mTask, so it can run even when getData ended in the permission
        // error and never stored a task.
        mTaskViewData.applyForJoiningATask(mTaskId)
            .compose(RxUtil.applyAsySchedulers())
            .compose(bindToDestroyEvent())
            .compose(RxUtil.error(mView, R.string.task_apply_fail))
            .subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {
                    util().toastor().showToast(R.string.task_apply_success);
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

    @Override
    public void editLinkFolder(Project folder) {
        // Returns without a request when the chosen folder equals the current one; folder must be
        // non-null, since equals is called on it.
        if(folder.equals(mTask.folder)) return;
        mTaskViewData.updateTaskFolderId(mTask, folder)
            .compose(RxUtil.applyAsySchedulers())
            .compose(bindToDestroyEvent())
            .compose(RxUtil.error(mView, R.string.execute_fail))
            .subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {
                    // After a folder change both the folder and parent-task rows are redrawn,
                    // followed by the shared success message.
                    mView.renderLinkFolder(mTask);
                    mView.renderLinkParentTask(mTask);
                    mView.showCompleteMsg(R.string.execute_success);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Void baseResponse) {

                }
            });
    }

    @Override
    public void editLinkParentTask(Task parentTask) {
        // Same rule as the folder edit: no request when the parent is unchanged, and parentTask
        // must be non-null.
        if(parentTask.equals(mTask.parent_task)) return;
        mTaskViewData.updateTaskParentId(mTask, parentTask)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.renderLinkParentTask(mTask);
                        mView.showCompleteMsg(R.string.execute_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void baseResponse) {

                    }
                });
    }

    @Override
    public void editTitle(String title) {
        // Skips the request when the title is unchanged; title must be non-null.
        if(title.equals(mTask.task_name)) return;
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
                public void onNext(Void baseResponse) {

                }
            });
    }

    @Override
    public void editDescription(String description) {
        // Skips the request when description equals mTask.des; description must be non-null.
        if(description.equals(mTask.des)) return;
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
                public void onNext(Void baseResponse) {

                }
            });
    }

    @Override
    public void editCharger(Contact user) {
        // Skips the request when user equals the current charge user; user must be non-null.
        if(user.equals(mTask.charge_user)) return;
        mTaskViewData.updateTaskChargerProperty(mTask, user)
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
                public void onNext(Void baseResponse) {

                }
            });
    }

    @Override
    public void toggleStatus() {
        // Sends the flipped status: 1 becomes 0 and any other value becomes 1, so 0 goes to 1 and
        // 2 also goes to 1.
        mTaskViewData.updateTaskStatus(mTask, mTask.task_status == 1 ? 0 : 1)
            .compose(RxUtil.applyAsySchedulers())
            .compose(bindToDestroyEvent())
            .compose(RxUtil.error(mView, R.string.execute_fail))
            .subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {
                    // Only the status row is redrawn; unlike the other edits, no success message
                    // is shown.
                    mView.renderStatus(mTask);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean baseResponse) {

                }
            });
    }

    @Override
    public void toggleStar() {
        // The requested value is the negation of is_favorite. The failure message is chosen from
        // is_favorite as it reads when the chain is built: with is_favorite false, the request
        // sends true and a failure shows star_fail. The success message in onCompleted reads
        // is_favorite again, at that later time.
        mTaskViewData.updateTaskMemberStar(mTask, !mTask.is_favorite)
            .compose(RxUtil.applyAsySchedulers())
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
                public void onNext(Void baseResponse) {

                }
            });
    }

    @Override
    public void copyTask(String name, boolean withSubTask, boolean withFile, boolean withMember, boolean withTag, boolean withDeadline) {
        // Only the name and the five flags come from the caller; the remaining arguments,
        // including the value between withMember and withTag, are the same on every call. Nothing
        // is redrawn on success; only the success message is shown.
        mTaskViewData.duplicateATask(mTask, name, withSubTask, withFile, withMember, true, withTag, withDeadline, false, false, "")
            .compose(RxUtil.applyAsySchedulers())
            .compose(bindToDestroyEvent())
            .compose(RxUtil.error(mView, R.string.execute_fail))
            .subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                mView.showCompleteMsg(R.string.execute_success);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Void baseResponse) {

            }
        });
    }

    @Override
    public void toggleNotify() {
        // Same pattern as toggleStar: the request sends the negation of is_notice. The failure
        // message is picked from is_notice before the request, and the success message from
        // is_notice after completion.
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
                public void onNext(Void baseResponse) {

                }
            });
    }

    @Override
    public void toggleLock() {
        // Same pattern for the lock flag, using is_lock for the request value and for both
        // messages.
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
                public void onNext(Void baseResponse) {

                }
            });
    }

    @Override
    public void exitTask() {
        // The exited event is posted in doOnCompleted, which runs before the subscriber's
        // onCompleted, so listeners on the bus receive it before finishView closes the screen.
        mTaskViewData.exitTask(mTask)
            .compose(RxUtil.applyAsySchedulers())
            .compose(RxUtil.error(mView, R.string.execute_fail))
            .compose(bindToDestroyEvent())
            .doOnCompleted(new Action0() {
                @Override
                public void call() {
                    // Carries only the task id; reading mTask.task_id here needs mTask still set
                    // when the request completes.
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
                public void onNext(Void baseResponse) {

                }
            });
    }

    @Override
    public void deleteTask(boolean withSubTasks) {
        // withSubTasks is passed through as is; as with exiting, the deleted event is posted
        // before the screen is closed.
        mTaskViewData.deleteTask(mTask, withSubTasks)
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
                public void onNext(Void baseResponse) {

                }
            });
    }

    @Override
    public void editDeadline(String deadline, boolean isAllDay) {
        // Only the deadline string is compared, so a call with the same deadline and a different
        // isAllDay value sends no request; deadline must be non-null.
        if(deadline.equals(mTask.dead_line)) return;
        mTaskViewData.updateTaskDeadline(mTask, deadline, isAllDay)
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
                public void onNext(Void baseResponse) {

                }
            });
    }

    @Override
    public void addSubTask(String name) {
        // The created Task emitted in onNext is not used; completion redraws the sub-task list
        // from mTask.
        mTaskViewData.addSubTask(name, mTask)
            .compose(RxUtil.applyAsySchedulers())
            .compose(bindToDestroyEvent())
            .compose(RxUtil.error(mView, R.string.execute_fail))
            .subscribe(new Subscriber<Task>() {
                @Override
                public void onCompleted() {
                    mView.renderSubTasks(mTask);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Task baseResponse) {

                }
            });
    }

    @Override
    public void toggleSubTaskStatus(final Task task) {
        // Works on the given sub-task, not on mTask, with the same 1-to-0, else-to-1 flip as
        // toggleStatus; task is final because the anonymous subscriber reads it.
        mTaskViewData.updateTaskStatus(task, task.task_status == 1 ? 0 : 1)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // Adjusts the parent's completed count from the sub-task's status as read
                        // after completion. If task.task_status is then 1, completed_num goes up
                        // by one, for example from 3 to 4; any other status takes it down by one.
                        mTask.completed_num += task.task_status != 1 ? -1 : 1;
                        // Collections.sort uses Task's natural ordering, so the list is redrawn in
                        // that order after the change.
                        Collections.sort(mTask.sub_tasks);
                        mView.renderSubTasks(mTask);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Redraws the sub-task list on failure as well, from mTask, which this
                        // presenter leaves unchanged on the error path.
                        mView.renderSubTasks(mTask);
                    }

                    @Override
                    public void onNext(Boolean baseResponse) {

                    }
                });
    }

    @Override
    public boolean canEditStatus() {
        // This and the other can-checks pass the current mTask to the view data and return its
        // answer unchanged, so each one needs a loaded task.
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
    public boolean canEditDescription() {
        return mTaskViewData.canEditDescription(mTask);
    }

    @Override
    public boolean canEditTitle() {
        return mTaskViewData.canEditTitle(mTask);
    }

    @Override
    public Task getTask() {
        // Returns the stored task, which is null until getData delivers one or setTask is called.
        return mTask;
    }

    @Override
    public boolean hasPermission() {
        return mHasPermission;
    }

    @Override
    public void setTask(Task task) {
        // Replaces the current task without a request; later edits and can-checks use this object.
        mTask = task;
    }

    @Override
    public void setTaskId(String taskId) {
        // Only stores the id; getData or apply must be called afterwards to use it.
        mTaskId = taskId;
    }
}
