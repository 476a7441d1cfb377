/*
 * Drives a task detail screen: it loads one task by id into mTask, hands it to the view, and sends
 * each edit, toggle, copy, exit or delete to TaskViewData. Every request is composed with RxUtil
 * scheduling, an RxUtil.error step and bindToDestroyEvent, and most subscribers act only in
 * onCompleted, where the view redraws the affected part from mTask. setTaskId must run before
 * getData. mTask must be present, from getData's onNext or from setTask, before any edit or toggle
 * method, because those read its fields.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.content.Intent;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

public class NewTaskDetailPresenter<T extends INewTaskDetailView> extends BasePresenter<T> implements INewTaskDetailPresenter {

    /**
     * Starts true, so hasPermission reports true before and during the first load. Only getData's
     * error path sets it to false, and nothing here sets it back.
     */
    private boolean mHasPermission = true;
    /**
     * Read by getData and getCustomControls and set through setTaskId. The two control-update
     * methods use their own id parameter instead.
     */
    private String mTaskId;
    /**
     * Null until getData's onNext or setTask supplies a task. The update calls receive this same
     * object, and the edit subscribers redraw from it afterwards.
     */
    private Task mTask;
    private final TaskViewData mTaskViewData;
    private final CompanyViewData mCompanyViewData;

    public NewTaskDetailPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        this.mTaskViewData = taskViewData;
        this.mCompanyViewData = companyViewData;
    }

    @Override
    public void getData() {
        // Loads the task by mTaskId, passing the id as is. doOnNext runs before the subscriber's
        // onNext, so the task already has is_new_task false when it is stored and rendered.
        mTaskViewData.getTaskDetail(mTaskId).compose(RxUtil.<Task>applyAsySchedulers()).compose(RxUtil.<Task>error(mView))
                .compose(this.<Task>bindToDestroyEvent())
                .doOnNext(new Action1<Task>() {
                    @Override
                    public void call(Task task) {//请求完成后，更新需要刷新的数据
                        task.is_new_task = false;
                    }
                })
                .subscribe(new Subscriber<Task>() {
                    @Override
                    public void onCompleted() {
                        // Runs only after a successful load. An error ends the stream through
                        // onError instead, so the unread count is not refreshed in that case.
                        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());//更新未读数
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any other error gets no handling in this subscriber beyond the
                        // RxUtil.error step composed above. This branch records the loss, so
                        // hasPermission returns false from then on.
                        if (e instanceof APIException && 30001 == ((APIException) e).errorCode) {//无权限
                            mHasPermission = false;
                            mView.showNoPermissionView();
                        }
                    }

                    @Override
                    public void onNext(Task task) {
                        mTask = task;
                        mView.renderTaskDetail(mTask);
                        // Custom controls come from a second request, made only for tasks flagged
                        // hasControls. Otherwise renderControls is not reached from this path.
                        if (mTask.hasControls)
                            getCustomControls();
                    }
                });
    }

    @Override
    public Observable<List<Company>> getCompanies() {
        // Nothing is requested until the caller subscribes to the returned Observable. The
        // localized personal_project_with_friend string is passed to getCompaniesWithMine.
        return this.mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>error(mView));
    }

    @Override
    public void apply() {
        // Only mTaskId is used, so this needs no loaded mTask. The success toast and finishView
        // happen in onCompleted; on error this subscriber does nothing and the screen stays open.
        mTaskViewData.applyForJoiningATask(mTaskId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.task_apply_fail))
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
        // Skips the request when the chosen folder equals the current one. folder must be non-null
        // because equals is called on it; a null mTask.folder simply compares unequal.
        if (folder.equals(mTask.folder))
            return;
        // mTask itself is passed, and this presenter assigns none of its fields. The redraws in
        // onCompleted therefore show whatever updateTaskFolderId left in mTask, and the same holds
        // for the other edits below.
        mTaskViewData.updateTaskFolderId(mTask, folder)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        // Besides the folder row, the parent-task row is redrawn and the custom
                        // controls are fetched again, so those parts of the view follow the new
                        // folder.
                        mView.renderLinkFolder(mTask);
                        mView.renderLinkParentTask(mTask);
                        mView.showCompleteMsg(R.string.execute_success);
                        getCustomControls();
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
    public void editLinkParentTask(Task parentTask) {
        // Same skip rule as the folder edit: parentTask must be non-null, and an equal parent
        // sends no request.
        if (parentTask.equals(mTask.parent_task))
            return;
        mTaskViewData.updateTaskParentId(mTask, parentTask)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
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
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void editTitle(String title) {
        // No request is sent when the title is unchanged. title must be non-null because equals is
        // called on it.
        if (title.equals(mTask.task_name))
            return;
        mTaskViewData.updateTaskName(mTask, title)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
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

    @Override
    public void editDescription(String description) {
        // An unchanged description is skipped. description must be non-null for the same reason as
        // title.
        if (description.equals(mTask.des))
            return;
        mTaskViewData.updateTaskDescription(mTask, description)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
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

    @Override
    public void editCharger(Contact charger) {
        // An unchanged charger is skipped. On success both the charger and the member list are
        // redrawn, so the members shown follow the new charger.
        if (charger.equals(mTask.charge_user))
            return;
        mTaskViewData.updateTaskChargerProperty(mTask, charger)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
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

    @Override
    public void toggleStatus() {
        // Status 1 becomes 0 and every other value becomes 1; for example, 0 becomes 1 and 2
        // becomes 1. The Boolean that updateTaskStatus emits is ignored, and only completion
        // triggers renderStatus.
        mTaskViewData.updateTaskStatus(mTask, mTask.task_status == 1 ? 0 : 1)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        mView.renderStatus(mTask);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

    @Override
    public void toggleStar() {
        // The failure text is chosen when the chain is built, from the flag before the change:
        // with is_favorite true the request unstars, and a failure shows unstar_fail. The success
        // text is chosen in onCompleted from mTask as the update left it, so true at that point
        // shows star_success.
        mTaskViewData.updateTaskMemberStar(mTask, !mTask.is_favorite)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, mTask.is_favorite ? R.string.unstar_fail : R.string.star_fail))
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

    @Override
    public void copyTask(String name, boolean includeSubTask, boolean includeAttachment, boolean includeMessage,
                         boolean includeReplace, boolean includeChargers) {
        // Only the five caller options are forwarded. The fourth flag is fixed to true, and the
        // last three arguments are fixed to false, false and an empty string. Success shows a
        // message only; the view is neither redrawn nor closed.
        mTaskViewData.duplicateATask(mTask, name, includeSubTask, includeAttachment, includeMessage,
                true, includeReplace, includeChargers, false, false, "")
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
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
    public void toggleNotify() {
        // Same pattern as toggleStar: the failure text comes from is_notice before the call, and
        // the success text from is_notice read in onCompleted.
        mTaskViewData.updateTaskMemberNotice(mTask, !mTask.is_notice)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, mTask.is_notice ? R.string.unnotify_set_fail : R.string.notify_set_fail))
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

    @Override
    public void toggleLock() {
        // Same pattern again: the failure text follows is_lock before the call, and the success
        // text follows is_lock as read after completion.
        mTaskViewData.updateTaskLocked(mTask, !mTask.is_lock)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, mTask.is_lock ? R.string.task_unlock_fail : R.string.task_lock_fail))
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

    @Override
    public void exitTask() {
        // Here RxUtil.error is composed before bindToDestroyEvent, the reverse of the other edits.
        // doOnCompleted runs ahead of the subscriber's onCompleted, so EventTaskExited with this
        // task's id is posted before finishView closes the screen.
        mTaskViewData.exitTask(mTask)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .compose(this.<Void>bindToDestroyEvent())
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

    @Override
    public void deleteTask(boolean deleteSubTask) {
        // doOnCompleted posts EventTaskDeleted before the subscriber's finishView. On error
        // neither the event nor the finish happens.
        mTaskViewData.deleteTask(mTask, deleteSubTask)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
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

    @Override
    public void editDeadline(String isoTime, boolean isAllTime) {
        // Only the ISO time is compared, so a call that changes isAllTime but keeps the same
        // isoTime returns without a request. isoTime must be non-null.
        if (isoTime.equals(mTask.dead_line))
            return;
        mTaskViewData.updateTaskDeadline(mTask, isoTime, isAllTime)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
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
        // The created Task emitted in onNext is not used here. onCompleted redraws the sub-tasks
        // from mTask, so they show whatever addSubTask put into it.
        mTaskViewData.addSubTask(name, mTask)
                .compose(RxUtil.<Task>applyAsySchedulers())
                .compose(this.<Task>bindToDestroyEvent())
                .compose(RxUtil.<Task>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Task>() {
                    @Override
                    public void onCompleted() {
                        mView.renderSubTasks(mTask);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Task task) {

                    }
                });
    }

    @Override
    public void toggleSubTaskStatus(final Task task) {
        // Works on the given sub-task rather than mTask, using the same rule as toggleStatus: 1
        // becomes 0, and anything else becomes 1.
        mTaskViewData.updateTaskStatus(task, task.task_status == 1 ? 0 : 1)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // task_status is read after the update: if it is now 1, the completed
                        // count goes up by one, otherwise it goes down by one. For example,
                        // completed_num 2 with a sub-task switched to 1 gives 3. The list is then
                        // re-sorted by Task's own ordering before rendering.
                        mTask.completed_num += task.task_status == 1 ? 1 : -1;
                        Collections.sort(mTask.sub_tasks);
                        mView.renderSubTasks(mTask);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed toggle still redraws the sub-tasks from mTask as it stands
                        // after the failed call.
                        mView.renderSubTasks(mTask);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

    @Override
    public boolean canEditStatus() {
        // Each can* check passes mTask straight to TaskViewData, so before a task is loaded or set
        // it passes null.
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
    public void getCustomControls() {
        // Uses mTaskId, not mTask, and passes false as the second argument; each emitted list goes
        // to renderControls. It is called after a load with hasControls and after a folder change.
        mTaskViewData.getTaskControls(mTaskId, false)
                .compose(RxUtil.<List<TaskCustomControl>>applyAsySchedulers())
                .compose(RxUtil.<List<TaskCustomControl>>error(mView))
                .compose(this.<List<TaskCustomControl>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<TaskCustomControl>>() {
                    @Override
                    public void onNext(List<TaskCustomControl> taskCustomControls) {
                        mView.renderControls(taskCustomControls);
                    }
                });
    }

    @Override
    public void updateControlValue(String mTaskId, final TaskCustomControl control, final String value) {
        // The mTaskId parameter shadows the field, so the caller's id is the one used. The view is
        // updated only when the server returns true. Errors show a failure message through
        // RxUtil.error.
        mTaskViewData.updateControlValueWitoutAttachment(mTaskId, control.controlId, value, false/**attachment**/)
                .compose(RxUtil.<Boolean>loadingView(mView))
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // updateDateValue receives the same value string that was sent. A false
                        // result leaves the displayed value as it was.
                        if (aBoolean)
                            mView.updateDateValue(value);
                    }
                });
    }

    @Override
    public void updateCityControlValue(String mTaskId, final TaskCustomControl control, final String cityName, String cityValue) {
        // As in updateControlValue, the mTaskId parameter shadows the field. The server receives
        // cityValue, while the view shows cityName after a true result; a false result leaves the
        // view unchanged.
        mTaskViewData.updateControlValueWitoutAttachment(mTaskId, control.controlId, cityValue, false/**attachment**/)
                .compose(RxUtil.<Boolean>loadingView(mView))
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean)
                            mView.updateCityValue(cityName);
                    }
                });
    }

    @Override
    public Task getTask() {
        // May be null before getData's onNext or setTask has run.
        return mTask;
    }

    @Override
    public boolean hasPermission() {
        return mHasPermission;
    }

    @Override
    public void setTask(Task task) {
        // Replaces the task that the edits and checks work on; a later getData result overwrites
        // it.
        this.mTask = task;
    }

    @Override
    public void setTaskId(String taskId) {
        // Must be called before getData or getCustomControls, since both read this id.
        this.mTaskId = taskId;
    }
}
