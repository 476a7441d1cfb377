/*
 * Lists starred tasks page by page, with keyword search and completion toggling. Fetch, search and
 * filter calls share one mutable TaskFilter. onFetchListData turns its star flag on every time, so
 * any filter supplied through setTaskFilter is also limited to starred tasks. search edits the
 * keywords in place and asks the view to refresh. toggleTaskStatus removes the task from the list
 * once the update completes.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.IStarTaskListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class StarTaskListPresenter<T extends IStarTaskListView> extends BaseLoadMorePresenter<T, TaskVM> implements IStarTaskListPresenter {
    protected final TaskViewData mTaskViewData;
    /**
     * Starts as a default-built filter. setTaskFilter swaps in the caller's object, so later
     * search edits change that same instance.
     */
    protected TaskFilter mTaskFilter = new TaskFilter.Builder().build();

    public StarTaskListPresenter(TaskViewData mTaskViewData) {
        this.mTaskViewData = mTaskViewData;
    }

    @Override
    public Observable<List<TaskVM>> onFetchListData() {
        mTaskFilter.isStar = true;
        // sort 4 loads the list grouped by folder
        Observable<List<Task>> ob = (mTaskFilter.sort == 4)
                ? mTaskViewData.getTaskListByFolder(page, pageSize, mTaskFilter)
                : mTaskViewData.getTaskList(page, pageSize, mTaskFilter);

        return ob.compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(TaskVM.class));
    }

    @Override
    public void search(String key) {
        // Null is treated as an empty search, so the equals call below cannot fail on it.
        if (key == null) {
            key = "";
        }

        // The second test catches a null stored keyword against an empty key. For example, with
        // keywords null and key "", equals is false, but both values are empty, so no refresh
        // happens.
        if (key.equals(mTaskFilter.keywords)
                || TextUtils.isEmpty(mTaskFilter.keywords) && TextUtils.isEmpty(key)) {
            return;
        }

        mTaskFilter.keywords = key;
        mView.refresh();
    }

    @Override
    public void toggleTaskStatus(final TaskVM task) {
        // The requested status is the opposite of the current one: 1 becomes 0, and any other
        // value becomes 1.
        mTaskViewData.updateTaskStatus(task.getData(), task.getData().task_status == 1 ? 0 : 1)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        mView.removeTask(task);
                        mView.showCompleteMsg(task.getData().task_status == 1 ? R.string.task_set_finished : R.string.task_set_unfinished);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the row is redrawn from its data rather than removed.
                        mView.refreshTask(task);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }

    @Override
    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }

    @Override
    public void setTaskFilter(TaskFilter filter) {
        mTaskFilter = filter;
    }
}
