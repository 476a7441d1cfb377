/*
 * Supplies pages of task topics for a load-more list. Each fetch requests the current page and
 * page size inherited from BaseLoadMorePresenter for the task id set by setTaskId, then turns the
 * returned topics into TaskCommentVM items.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.TaskCommentData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class TaskFilePresenter<T extends ITaskFileView> extends BaseLoadMorePresenter<T, TaskCommentVM> implements ITaskFilePresenter {

    private final TaskViewData mTaskViewData;

    /**
     * Must be set before the first fetch, since onFetchListData reads it each time.
     */
    private String mTaskId;

    public TaskFilePresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public Observable<List<TaskCommentVM>> onFetchListData() {
        // Passes true as the fourth argument on every fetch; the map runs after RxUtil.common and
        // converts only the topics field of each TaskCommentData.
        return mTaskViewData.getTaskTopics(page, pageSize, mTaskId, true)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .map(new Func1<TaskCommentData, List<TaskCommentVM>>() {
                    @Override
                    public List<TaskCommentVM> call(TaskCommentData taskCommentData) {
                        return VMUtil.toVMList(taskCommentData.topics, TaskCommentVM.class);
                    }
                });
    }

    @Override
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }
}
