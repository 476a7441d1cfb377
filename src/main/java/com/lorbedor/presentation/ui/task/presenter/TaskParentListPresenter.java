/*
 * Supplies the list of tasks that can become the parent of a given task, filtered by a search
 * keyword. The view passes the task through setTask and typed text through search. When the text
 * really changes, search calls mView.refresh(), and the load-more base class then calls
 * onFetchListData, which reads both fields, so setTask must run before the first fetch. Each
 * fetched batch of Task objects is converted to TaskVM items.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskParentListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class TaskParentListPresenter<T extends ITaskParentListView> extends BaseLoadMorePresenter<T, TaskVM> implements ITaskParentListPresenter {

    /**
     * Last keyword applied; null until the first search that changes it, and passed unchanged to
     * getAvailableTasks.
     */
    private String mKeywords;

    private Task mTask;

    private final TaskViewData mTaskViewData;

    public TaskParentListPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void search(String keyword) {
        // Null is turned into "" so the equals check below has a non-null receiver.
        if (keyword == null) {
            keyword = "";
        }

        // Refreshes only on a real change. If the stored keyword is null and the new one is "",
        // they are unequal but both empty, so nothing happens; going from "" to "ab" refreshes.
        if (!keyword.equals(mKeywords) && (!TextUtils.isEmpty(keyword) || !TextUtils.isEmpty(mKeywords))) {
            mKeywords = keyword;
            mView.refresh();
        }
    }

    @Override
    public Observable<List<TaskVM>> onFetchListData() {
        return mTaskViewData.getAvailableTasks(mTask, mKeywords)
                .doOnNext(new Action1<List<Task>>() {
                    @Override
                    public void call(List<Task> tasks) {
                        // Removes the task's current parent from the candidates;
                        // List.remove(Object) matches by equals, and the list is changed in place
                        // before conversion.
                        if (mTask.parent_task != null) {
                            tasks.remove(mTask.parent_task);
                        }
                    }
                })
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView))
                .compose(VMUtil.toVMList(TaskVM.class));
    }

    @Override
    public void setTask(Task task) {
        mTask = task;
    }
}
