/*
 * Supplies pages of log entries for one task to a load-more list. onFetchListData asks
 * TaskViewData for the log at the inherited page and pageSize, for the id set by setTaskId. It
 * then binds the stream to the destroy event, applies RxUtil.common with the view, and maps the
 * items to TaskLogVM.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskLogVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class TaskLogPresenter<T extends ITaskLogView> extends BaseLoadMorePresenter<T, TaskLogVM> implements ITaskLogPresenter {
    @Inject
    TaskViewData mTaskViewData;
    /**
     * Null until setTaskId is called; onFetchListData passes it to the request as it is.
     */
    private String mTaskId;

    public TaskLogPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public Observable<List<TaskLogVM>> onFetchListData() {
        return mTaskViewData.getTaskLog(page, pageSize, mTaskId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .compose(VMUtil.toVMList(TaskLogVM.class));
    }

    @Override
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

}
