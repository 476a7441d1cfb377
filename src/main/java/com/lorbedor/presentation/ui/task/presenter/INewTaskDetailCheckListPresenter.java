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
 * What its screen asks of the presenter; NewTaskDetailCheckListPresenter implements it.
 */
public interface INewTaskDetailCheckListPresenter extends IPresenter {
    void getData();

    Observable<List<Company>> getCompanies();

    void apply();

    void editLinkFolder(Project folder);

    void editLinkParentTask(Task parentTask);

    void editTitle(String title);

    void editDescription(String description);

    void editCharger(Contact contact);

    void toggleStatus();

    void toggleStatusWithSub();

    void toggleStar();

    void copyTask(String task_name, boolean appoint_user, boolean appointed_time, boolean task_deli_date, boolean add_to_myTask, boolean sub_task, boolean attachment, boolean ccer, String taskListId);

    void copyTask(String task_name, boolean appoint_user, boolean appointed_time, boolean task_deli_date, boolean add_to_myTask, boolean sub_task, boolean attachment, boolean ccer, String taskListId, boolean drawingContent);

    void toggleNotify();

    void toggleLock();

    void exitTask();

    void deleteTask(boolean deleteSubtasks);

    void editDeadline(String deadline, boolean deleteTaskTime);

    void addSubTask(String name);

    void toggleSubTaskStatus(Task subTask);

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

    boolean canEditRelevance();

    boolean canEditAttachments();

    boolean canEditDescription();

    boolean canEditTitle();

    boolean canEditCheckDetailList();

    void getCustomControls();

    void updateControlValue(String rowId, TaskCustomControl customControl, String value, boolean attachment);

    void updateRelevanceControlValue(String rowId, TaskCustomControl customControl, String value, boolean isDelete);

    void updateCityControlValue(String rowId, TaskCustomControl customControl, String value, String cityValue);

    void getCheckDetailList();

    void addCheckDetail(String rowid, String name, int positionIndex);

    void updateCheckName(String rowid, String name);

    void removeCheckDetailList(int position, String rowId);

    void addCheckItems(String rowid, String name);

    void updateCheckItemName(String rowid, String name);

    void updateCheckItemStatus(String rowId, boolean status);

    void removeCheckItem(String rowId);

    void updateCheckItemIndex(String rowId, String checkListID, String upperId);

    void getProjectDetailByFolderId(String pId);

    void getIdForItemConvertTask(String taskId);

    void updateStartEndTime(String taskId, String startTime, String endTime, boolean countWorkDay, String updateType);

    void getTaskAttachments();

    void getNodeDetail(String nodeId);

    void updateTaskActualStartTime(String actualStartTime, boolean isRecord);

    void updateCompleteTime(String completeTime);

    Task getTask();

    boolean hasPermission();

    void setTask(Task task);

    void setTaskId(String taskId);
}
