package com.lorbedor.presentation.ui.task.presenter;

import android.util.SparseBooleanArray;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.model.TaskClassifyVM;
import rx.Observable;

import java.util.List;

/**
 * What its screen asks of the presenter; TaskListPresenter implements it.
 */
public interface ITaskListPresenter extends IPresenter {
    void updateUnreadCount();

    void refreshData();

    void getMoreData();

    void getMoreDataByClassify(int classify);

    boolean hasMoreData();

    void search(String search);

    boolean isEmpty(List<TaskClassify> taskClassifies);

    void toggleTaskStatus(Task task);

    Observable<Boolean> cancelToggleTaskStatus(Task task);

    void updateTaskClassify(Task task, int classify);

    List<TaskClassifyVM> getDefaultTaskClassifyVMList();

    SparseBooleanArray getClassifyHasMoreDataArray();

    TaskFilter getTaskFilter();

    void setTaskFilter(TaskFilter taskFilter);
}
