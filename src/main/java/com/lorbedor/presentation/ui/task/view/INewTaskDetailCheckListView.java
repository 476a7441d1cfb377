package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;

import java.util.ArrayList;
import java.util.List;

/**
 * What the presenter asks of its screen; NewTaskDetailCheckListActivity implements it.
 */
public interface INewTaskDetailCheckListView extends IBaseView, ITaskCommentView.OnTaskCommentDeletedListener {
    void renderMoreAttachments(ArrayList<com.lorbedor.data.model.net.task.TaskpreviewImagesModel> attachments);

    void previewNode(Node node);

    void updateTime(boolean isStartDate, String startTime, String endTime);

    void showErrDialog(UpdateTaskStartEndTimeData data, String startTime, String endTime, boolean isBeginDate);

    void hideRefresh();

    void renderTaskDetail(Task task);

    void rendetTopProjectView(Task task);

    void showNoPermissionView();

    void showQueryingError(String errorMsg);

    void showTitleInputDialog();

    void showSubTaskTitleInputDialog();

    void gotoCharUserSelectPage();

    void gotoFolderPage();

    void gotoParentTaskPage();

    void gotoDescriptionEditPage();

    void showTaskCopyDialog();

    void showDeadlinePickDialog();

    void showCustomDeadlinePickDialog();

    void showDeleteDialog();

    void showNewDeleteDialog();

    void showExitDialog();

    void gotoLinkFolderPage();

    void gotoLinkParentPage();

    void gotoMembersPage();

    void renderChargeUser(Task task);

    void renderTitle(Task task);

    void renderDescription(Task task);

    void renderMembers(Task task);

    void renderCompleteTime(Task task);

    void renderStatus(Task task);

    void showFinishTaskAnimation();

    void renderStar(Task task);

    void renderStartTime(Task task);

    void renderDeadline(Task task);

    void renderSubTasks(Task task);

    void setAddSubTaskSuccess(boolean isSuccess);

    void updateErrorValue();

    void renderLock(Task task);

    void renderNotify(Task task);

    void onEventDescriptionSubmit(EventRichEditorResult event);

    void onEventTaskMemberChanged(EventTaskMemberChanged event);

    void onEventParentTaskSelected(EventParentTaskSelected event);

    void onEventLinkProjectSelected(EventLinkProjectSelected event);

    void onContactSelectResultEvent(ContactSelectResultEvent event);

    void onEventTaskModified(EventTaskModified event);

    void onTaskTagChanged(EventSetTaskTag event);

    void onEventTaskDeleted(EventTaskDeleted event);

    void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event);

    void onSelectImageResult(ImageSelectResultEvent event);

    void onSelectKnowledgeResult(NodeSelectResultEvent event);

    void onSelectLocalFileResult(FileSelectResultEvent event);

    void onShareSuccess(ShareSuccessEvent event);

    void showCompleteMsg(int stringId);

    void showErrorMsg(Throwable error, int stringId);

    void renderControls(List<TaskCustomControl> taskCustomControls);

    void updateDateValue(String newValue);

    void updateRelevanceDateValue(String newValue, boolean gone);

    void updateActualStartTime(Task task);

    void updateCityValue(String value);

    void addCheckDetail(CheckDetailList checkDetailList, int pos);

    void deleteCheckDetailList(int pos);

    void addCheckDetailAfter(CheckDetailList checkDetailList, int pos);

    void renderCheckDetailList(ArrayList<CheckDetailList> mCheckList);

    void updateCheckDetailName(String name, Boolean isSuccess);

    void addCheckItems(AddCheckItemList addCheckItemList);

    void updateCheckItenName(String name, Boolean isSuccess);

    void updateCheckItemStatus(Boolean isSuccess, boolean isChecked);

    void removeCheckItem(Boolean isSuccess);

    void updateCheckItemIndex(Boolean isSuccess);

    void renderProjectDetail(ProjectDetail projectDetail);

    void itemConvertTask(ItemConvertTaskData itemConvertTaskData);

    void postTaskStructureRefresh(Throwable throwable);

    void renderLinkFolder(Task task);

    void renderLinkParentTask(Task task);

    void renderSubTaskNum(Task task);
}
