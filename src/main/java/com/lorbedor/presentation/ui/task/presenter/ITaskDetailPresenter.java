package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.base.IPresenter;
import rx.Observable;

import java.util.List;

/**
 * What its screen asks of the presenter; TaskDetailPresenter implements it.
 */
public interface ITaskDetailPresenter extends IPresenter {
    void getData();

    Observable<List<Company>> getCompanies();

    void apply();

    void editLinkFolder(Project folder);

    void editLinkParentTask(Task parentTask);

    void editTitle(String title);

    void editDescription(String description);

    void editCharger(Contact user);

    void toggleStatus();

    void toggleStar();

    void copyTask(String name, boolean withSubTask, boolean withFile, boolean withMember, boolean withTag, boolean withDeadline);

    void toggleNotify();

    void toggleLock();

    void exitTask();

    void deleteTask(boolean withSubTasks);

    void editDeadline(String deadline, boolean isAllDay);

    void addSubTask(String name);

    void toggleSubTaskStatus(Task task);

    boolean canEditStatus();

    boolean canAddSubTask();

    boolean canCopy();

    boolean canLinkFolder();

    boolean canLinkParent();

    boolean canEntrust();

    boolean canExit();

    boolean canDelete();

    boolean canEditLock();

    boolean canApplyRejectMember();

    boolean canEditDeadline();

    boolean canEditDescription();

    boolean canEditTitle();

    Task getTask();

    boolean hasPermission();

    void setTask(Task task);

    void setTaskId(String taskId);
}
