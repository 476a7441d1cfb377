package com.lorbedor.data.repository.task;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.data.model.local.TaskComment;
import com.lorbedor.data.model.local.TaskCommentAttachment;
import com.lorbedor.data.model.local.TaskCommentData;
import com.lorbedor.data.model.local.TaskFolder;
import com.lorbedor.data.model.local.TaskLog;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.schedule.ScheduleComment;
import com.lorbedor.data.model.net.task.AddCheckDetailList;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.ConvertCalendarToTask;
import com.lorbedor.data.model.net.task.CreateProjectFolderResponse;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.data.model.net.task.FolderAndFileCollection;
import com.lorbedor.data.model.net.task.FolderTaskGanttData;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectComment;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectFile;
import com.lorbedor.data.model.net.task.ProjectLog;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.model.net.task.ProjectTemplateTypeData;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.SubordinateTaskGanttData;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.data.model.net.task.TaskWithUpdate;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface ITaskRepository {

    Observable<List<Task>> getTaskList(String keyword, long projectId, int classify, String sortField, String sortType, int status, int filterType, String startDate, String endDate, String memberSearchIds, int pageSize, String taskId, String fullDay, boolean isAsyn);

    Observable<List<TaskFolder>> getTaskListByFolder(String keyword, long projectId, int classify, String sortField, String sortType, int status, int filterType, String startDate, String endDate, String memberSearchIds, String taskId, boolean isAsyn, int pageSize);

    Observable<List<Project>> getTopProject();

    Observable<FolderAndFileCollection> getFolderAndFileByCompanyId(String companyId);

    Observable<List<Project>> getHiddenFolderByProjectId(String companyId);

    Observable<List<Project>> getFiledFolderByProjectId(String companyId);

    Observable<List<Task>> getUnlinkedTaskByProjectId(String projectId, int classify, int pageIndex, String sortField, int status, String sortType, int type);

    Observable<CreateProjectResponse> createFolder(String name, String colorId, int visiable, String folderAddress, String imageId, String projectId, String memberIds);

    Observable<List<Project>> getProjectsByFolderId(String isRank, String projectId);

    Observable<List<ProjectComment>> getCommentsByFolderId(String folderId, String projectId, boolean isRespons, int actionType, int viewType);

    Observable<CreateProjectFolderResponse> createProjectDirectory(String projectId, int isRank, String folderId, String projectId1);

    Observable<List<ProjectLog>> getFolderLog(String folderId, int actionType, int viewType, String token);

    Observable<TaskComment> sendTaskReply(String projectId, String keyword, String content, String folderId, String token, String mentionIds);

    Observable<ProjectDetail> getFolderDetailById(String projectId);

    Observable<List<ProjectBoard>> getProjectBoards(String projectId, String projectId1);

    Observable<ProjectDetail> getProjectTaskList(String projectId, String keyword, long intendedTime, int classify, String sortField, int status, String startDate, String endDate, String memberSearchIds, int pageSize, String taskId, boolean isAsyn, String projectkey, boolean tabkey, String token, int searchStatus, boolean isDigui);

    Observable<List<TaskClassify>> getTaskListByClassify(String keyword, long projectId, int classify, String sortField, String sortType, int status, int filterType, String startDate, String endDate, String memberSearchIds, String taskId, String fullDay, boolean isAsyn);

    Observable<Boolean> updateTaskStatus(String projectId, int classify, String taskId);

    Observable<Boolean> updateTaskStatusWithSub(String projectId, int classify, String taskId, boolean isOperation, boolean isStatus);

    Observable<Void> updateTaskClassify(String projectId, int classify, String taskId);

    Observable<Void> deleteProject(String projectId, boolean isArchived, String folderId);

    Observable<Void> makeProjectToTop(String projectId, boolean isTop, String value);

    Observable<Void> moveProjectToFolder(String projectId, String projectId1, String folderId);

    Observable<Void> makeProjectArchived(String projectId, boolean isArchived, String folderId);

    Observable<Void> makeProjectHidden(String projectId, boolean isHidden, String folderId);

    Observable<Void> updateProjectVisibility(String projectId, String projectId1, int classify, String use);

    Observable<ProjectBoard> addProjectBoard(String projectId, String keyword, int classify, String projectId1);

    Observable<Void> deleteProjectBoard(String projectId, String folderId, String projectId1);

    Observable<Void> modifyProjectBoard(String projectId, String folderId, String intentionId, String value, String keyword);

    Observable<Task> getTaskDetail(String taskId, String projectId);

    Observable<TaskCommentData> getTaskTopics(String taskId, int classify, int pageSize, String folderId, boolean isAsyn);

    Observable<List<TaskLog>> getTaskLog(int classify, int pageSize, String taskId);

    Observable<List<Task>> getDirectChildrenTasks(String taskId, String folderId, int classify);

    Observable<Void> deleteTaskTopic(String taskId, String projectId, Boolean isDelete);

    Observable<Void> updateTaskName(String taskId, String content);

    Observable<Void> updateTaskChargerProperty(String taskId, String projectId);

    Observable<Void> updateTaskDeadline(String taskId, String projectId, boolean isCharger);

    Observable<Void> updateTaskDescription(String taskId, String projectId);

    Observable<Void> updateTaskFolderId(String taskId, String projectId);

    Observable<Void> updateTaskLocked(String taskId, boolean classify, String projectId);

    Observable<Void> updateTaskParentId(String taskId, String projectId);

    Observable<Void> updateTaskMemberColor(String taskId, int classify, String projectId);

    Observable<Void> updateTaskMemberNotice(String taskId, boolean classify, String projectId);

    Observable<Void> updateTaskMemberStar(String taskId, boolean classify, String projectId);

    Observable<Void> deleteTask(String taskId, boolean classify, String projectId);

    Observable<Task> addTask(String folderId, String taskId, String intendedTime, String name, String content, String projectId, String token, int value, String endDate, String useId, Boolean startDate, String endTime, String projectkey, String loginTaskFolderId, String storageFolder, boolean isNotice);

    Observable<Void> removeAMemberFromATask(String taskId, String projectId, String folderId);

    Observable<Void> addMembersToATask(String taskId, String projectId, String folderId);

    Observable<Void> updateJoiningStatusOnTask(String taskId, int classify, String projectId);

    Observable<Void> quitProject(String projectId, String folderId, boolean isArchived, String folderId1);

    Observable<Void> deleteProjectComment(String taskId, String projectId, String folderId);

    Observable<Void> addProjectMember(String projectId, String projectId1, String folderId);

    Observable<Void> applyToBeProjectMember(String projectId, String projectId1, String entity);

    Observable<Void> addProjectAdmin(String projectId, boolean isArchived, String folderId, String folderId1);

    Observable<Void> updateProjectDetail(String projectId, String folderId, String intentionId, String content, String name);

    Observable<Void> updateFolderDes(String taskId, String projectId);

    Observable<List<Task>> getAvailableTasks(String projectId, String folderId, String projectkey);

    Observable<Void> duplicateATask(String projectId, String folderId, String projectId1, boolean isArchived, boolean isMember, String projectkey, boolean isAwold, boolean isTag, boolean isEntity, boolean isChecked, boolean isSub, boolean isCharger);

    Observable<Void> applyForJoiningATask(String taskId);

    Observable<Boolean> updateTaskStage(String projectId, String storageFloder, String taskFloder, String unionid);

    Observable<List<ProjectDetail>> getAvailableFolders(String projectId, String projectkey, int classify, int index);

    Observable<List<ProjectDetail>> getFoldersForCreateTask(String projectId, String projectkey, int index, int classify);

    Observable<CreateProjectFolderResponse> createProjectFolder(String projectId, int isRank, String folderId, String projectId1);

    Observable<TeamWorkMemberCollection> selectWorkingMember(String projectId);

    Observable<ProjectComment> sendProjectReply(String taskId, String folderId, String projectId, String projectkey, String token, String classify, String tabkey);

    Observable<List<ProjectFile>> getAttachmentsFromAFolder(String projectId, int index, int classify);

    Observable<List<TaskTag>> getAllTags();

    Observable<List<TaskTag>> getTags(String projectId, String folderId, int index, String classify);

    Observable<Boolean> saveTaskTags(String folderId, String taskId);

    Observable<List<TaskWithUpdate>> getTasksNewOrWithNewComment();

    Observable<Void> removeTaskControlAttachment(String projectId, String taskId, String controlId);

    Observable<List<TaskpreviewImagesModel>> updateControlValue(String projectId, String taskId, String controlId, String content);

    Observable<List<TaskOptionsInFolder>> getTaskOptionsInFolder(String projectId, boolean isUsed);

    Observable<Boolean> updateFolderStageConfig(String projectId, int classify);

    Observable<List<ProjectTemplateTypeData>> getProjectTemplateTypeData();

    Observable<Boolean> saveAsMyFolderTemplate(String projectId);

    Observable<List<ProjectTemplate>> getTemplatesByTemplateTypeName(String projectId);

    Observable<List<TaskCustomControl>> getTaskControls(String taskId, boolean isUsed);

    Observable<Boolean> updateControlValueWithOutAttachment(String taskId, String controlId, String content, boolean isSuccess);

    Observable<ArrayList<ProvinceCity>> getProvice();

    Observable<ArrayList<ProvinceCity>> getCityArea(String projectId);

    Observable<List<TaskCommentAttachment>> getTaskCommentAttachments(String projectId, int index, int classify);

    Observable<ArrayList<CheckDetailList>> getCheckDetailList(String taskId);

    Observable<AddCheckDetailList> addCheckDetailList(String projectId, String taskId, String content);

    Observable<Boolean> updateCheckDetailListIndex(String projectId, String checkItemId);

    Observable<Boolean> updateCheckDetailListName(String projectId, String intentionId);

    Observable<Boolean> removeCheckDetailList(String taskId);

    Observable<AddCheckItemList> addCheckItems(String projectId, String checkItemId);

    Observable<Boolean> updateCheckItemIndex(String checkItemId, String projectId, String unionid);

    Observable<Boolean> updateCheckItemName(String checkItemId, String projectId);

    Observable<Boolean> updateCheckItemStatus(String checkItemId, boolean checked);

    Observable<Boolean> removeCheckItem(String checkItemId);

    Observable<ItemConvertTaskData> getIdForItemConvertTask(String intentionId);

    Observable<ScheduleComment> addScheduleComment(String projectId, String nodeId, String taskId, String projectId1, String token, String lable, String itemGroup);

    Observable<Node> getUserExitRoot(String taskId);

    Observable<Node> getNodeDetail(String taskId);

    Observable<Node> getDetailByUrl(String projectId);

    Observable<Void> updateFolderTemplateScope(String taskId, boolean isUsed);

    Observable<UpdateTaskStartEndTimeData> updateTaskStartEndTime(String projectId, String taskId, String nodeId, boolean isUsed, String projectId1);

    Observable<Boolean> updateTaskActualStartTime(String projectId, String taskId);

    Observable<FolderTaskGanttData> getFolderTaskGantt(String projectId);

    Observable<String> getDefaultProjectOfSetting();

    Observable<List<SubordniteTaskSetting>> getSettings(String projectId);

    Observable<SubordinateTaskGanttData> getSubordinateTaskGantt(String projectId, String taskId, String projectId1, String memberSearchIds);

    Observable<Boolean> followUserofSetting(String projectId, String entity);

    Observable<Boolean> unfollowUserofSetting(String projectId, String entity);

    Observable<Boolean> updateUserStatusOfSetting(String projectId, String folderId, boolean isUsed);

    Observable<Boolean> duplicateFolder(String projectId, String folderId, String folderId1, boolean isRank, boolean isMember, boolean isAwold, String classify, boolean isUsed, boolean isEntity, boolean isTag, boolean isSub, boolean isCharger);

    Observable<Void> getTaskAttachments(String projectId);

    Observable<ArrayList<TaskpreviewImagesModel>> addTaskAttachments(String folderId, String imageId, String taskId);

    Observable<ArrayList<TaskpreviewImagesModel>> getTaskAttachmentsNew(String projectId);

    Observable<Boolean> removeTaskAttachment(String taskId, String folderId);

    Observable<List<RelevanceControl>> getRelationSources(int index, int classify, String projectId, String taskId, int type, int worksheetId);

    Observable<Boolean> editLinkAttachment(String taskId, String attachmentId, String value);

    Observable<ConvertCalendarToTask> convertCalendarToTask(String scheduleId, String projectId, String folderId, String taskId, String useId, String useId1, String startTime, String deadline, String toke, String value, String endTime, String projectkey, String name, String description, String attachments);

    Observable<ConvertCalendarToTask> convertPostToTask(String scheduleId, String projectId, String folderId, String taskId, String startTime, String deadline, String toke, String value, String useId, String endTime, String projectkey, String name, String description, String attachments);

    Observable<Boolean> appendPostToTask(String projectId, String projectId1);

    Observable<List<TaskMember>> getFolderTaskCharges(String projectId);

    Observable<TwoTypeTaskCount> getTwoTypeTaskCount(String taskId, String folderId, int pageIndex, boolean searchScope);

    Observable<Boolean> updateCompleteTime(String taskId, String id);

    Observable<Boolean> setStageOwner(String projectId, String stageId, String userId);
}
