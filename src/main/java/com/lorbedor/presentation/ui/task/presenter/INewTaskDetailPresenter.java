package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import rx.Observable;

import java.util.List;

/**
 * What its screen asks of the presenter; NewTaskDetailPresenter implements it.
 */
public interface INewTaskDetailPresenter extends IPresenter {
    void getData();

    Observable<List<Company>> getCompanies();

    void apply();

    void editLinkFolder(Project folder);

    void editLinkParentTask(Task parentTask);

    void editTitle(String title);

    void editDescription(String description);

    void editCharger(Contact charger);

    void toggleStatus();

    void toggleStar();

    void copyTask(String name, boolean includeSubTask, boolean includeAttachment, boolean includeMessage, boolean includeReplace, boolean includeChargers);

    void toggleNotify();

    void toggleLock();

    void exitTask();

    void deleteTask(boolean deleteSubTask);

    void editDeadline(String isoTime, boolean isAllTime);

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

    void getCustomControls();

    void updateControlValue(String mTaskId, TaskCustomControl control, String value);

    void updateCityControlValue(String mTaskId, TaskCustomControl control, String cityName, String cityValue);

    Task getTask();

    boolean hasPermission();

    void setTask(Task task);

    void setTaskId(String taskId);
}
