/*
 * Backs a screen that shows one task with its subtasks and lets the user add or delete subtasks.
 * getTaskDetail reloads a task by id and redraws the view. addSubTask picks the new subtask's
 * owner, creates the subtask, redraws the parent and posts EventTaskModified on the event bus.
 * deleteTask removes a task and tells the view to drop it from the list. Each request runs through
 * RxUtil scheduling and error transformers and is bound to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.view.ITaskStructureView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;
import rx.functions.Action1;

public class TaskStructurePresenter<T extends ITaskStructureView> extends BasePresenter<T> implements ITaskStructurePresenter {

    private final TaskViewData mTaskViewData;

    public TaskStructurePresenter(TaskViewData taskViewData) {
        super();
        mTaskViewData = taskViewData;
    }

    @Override
    public void getTaskDetail(final Task task, final boolean isFirst) {
        // Only task_id is read from the argument; the fetched Task, not the argument, is what the
        // view renders.
        mTaskViewData.getTaskDetail(task.task_id)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .doOnNext(new Action1<Task>() {
                    @Override
                    public void call(Task task) {
                        // Clears is_new_task on the fetched copy before onNext, so the rendered
                        // task is not flagged as new.
                        task.is_new_task = false;
                    }
                })
                .subscribe(new Subscriber<Task>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Task task) {
                        mView.refreshView(task);
                        // renderIsSubtaskInto runs only on the first load, after refreshView;
                        // reloads with isFirst false just redraw.
                        if (isFirst) {
                            mView.renderIsSubtaskInto();
                        }
                    }
                });
    }

    // 父任务负责人未定义或是自己时，子任务负责人为未定义；否则为自己
    @Override
    public void addSubTask(String name, final Task addToTask) {
        // addToTask.charge_user and its contactId must be non-null, because they are dereferenced
        // before any request. The first test uses the undefined-user resource id. The second test
        // compares against getCurUser().contactId, while the value assigned comes from
        // getCurUserAccountId.
        String accountId = getCurUserAccountId();
        String chargeUserId;
        if (addToTask.charge_user.contactId.equals(ResUtil.getStringRes(R.string.user_undefined_id))) {
            chargeUserId = ResUtil.getStringRes(R.string.user_undefined_id);
        } else if (addToTask.charge_user.contactId.equals(getCurUser().contactId)) {
            chargeUserId = ResUtil.getStringRes(R.string.user_undefined_id);
        } else {
            chargeUserId = accountId;
        }

        // The created Task delivered to onNext is not used; all UI work waits for onCompleted and
        // uses addToTask.
        mTaskViewData.addSubTaskV2(name, addToTask, chargeUserId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Task>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Task>() {
                    @Override
                    public void onCompleted() {
                        // The view is redrawn first, then the toast is shown and the subtask list
                        // is scrolled to the top; the bus event is posted last for other
                        // subscribers.
                        mView.refreshView(addToTask);
                        mView.showToast();
                        mView.scrollSubTaskTop();
                        MDEventBus.getBus().post(new EventTaskModified(addToTask));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Task newTask) {

                    }
                });
    }

    @Override
    public void deleteTask(final Task pTask) {
        // The Void stream carries no item, so success is signalled only through onCompleted. pTask
        // is not passed back to the view; removeSubTask is left to decide which row to drop.
        mTaskViewData.deleteTask(pTask, true)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.removeSubTask();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }


}
