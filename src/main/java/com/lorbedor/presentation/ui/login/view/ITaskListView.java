package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import java.util.List;

public interface ITaskListView extends IBaseView {
    void resetRecyclerView();
    void renderTaskClassifyList(List<TaskClassify> classifyList);
    void renderTaskList(List<Task> taskList);
    boolean isRefreshing();
    void addTaskList(List<Task> list);
    void addTaskClassifyList(int classify, List<Task> list);
    void taskStatusUpdateSuccess(Task task);
    void refreshTask(Task task);
    void moveTask(Task task, int oldClassify, int newClassify);
    void showCompleteMsg(int msgRes);
    void showCompleteMsg(String msg);
    boolean closeDropMenu();
    void hideEmptyView();
    void onEventTaskCreated(EventTaskCreated event);
    void onEventTaskDeleted(EventTaskDeleted event);
    void onEventTaskModified(EventTaskModified event);
    void setTaskFilterType(int filterType);
    void showEmptyView();
    void showItemBottomMenu(int position);
}
