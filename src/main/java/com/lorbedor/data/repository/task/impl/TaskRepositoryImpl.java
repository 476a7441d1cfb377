/*
 * Implements the task repository as a thin layer over remote service interfaces obtained from an
 * API service proxy. Each public method fetches an ITaskService proxy, or an IKnowledgeService
 * proxy in one case, puts the current session token from the shared GlobalEntity first, and
 * returns the service's RxJava 1 Observable. Most methods forward their arguments unchanged, but
 * several reorder or swap them, or add fixed boolean or null arguments that callers cannot set.
 * Only getTaskList transforms the response, unwrapping one group of tasks. The token is read when
 * a repository method is called, so the token sent is the one held at that moment.
 */
package com.lorbedor.data.repository.task.impl;

import com.lorbedor.data.model.global.GlobalEntity;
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
import com.lorbedor.data.model.net.task.TaskData;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.data.model.net.task.TaskWithUpdate;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.data.net.task.ITaskService;
import com.lorbedor.data.repository.task.ITaskRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Its only state is the two injected collaborators, which are set once in the constructor and
 * never reassigned.
 */
public class TaskRepositoryImpl implements ITaskRepository {

    /**
     * Supplies the session token. Every request method reads it again, either through getToken()
     * or with a direct mGlobalEntity.getToken() call, and both routes read the same value.
     */
    private GlobalEntity mGlobalEntity;
    /**
     * Supplies the service interfaces. A proxy is requested on every call, so this class keeps no
     * service reference between requests.
     */
    private ApiServiceProxy mApiServiceProxy;

    /**
     * Constructor injection. Both collaborators are needed because every request method
     * dereferences them.
     */
    @Inject
    public TaskRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Looks up the task service proxy on each call. The methods that call
     * mApiServiceProxy.getProxy(ITaskService.class) inline reach the same interface by the same
     * route.
     */
    private ITaskService getTaskService() {
        return mApiServiceProxy.getProxy(ITaskService.class);
    }

    /**
     * Knowledge-service counterpart of getTaskService. Only getNodeDetail uses it.
     */
    private IKnowledgeService getKnowledgeService() {
        return mApiServiceProxy.getProxy(IKnowledgeService.class);
    }

    @Override
    public Observable<List<Task>> getTaskList(String keyword, long projectId, int classify, String sortField, String sortType, int status, int filterType, String startDate, String endDate, String memberSearchIds, int pageSize, String taskId, String fullDay, boolean isAsyn) {
        // Adds two fixed flags the caller cannot choose: false straight after startDate, and true
        // as the last argument, after isAsyn.
        return getTaskService().getTaskList(getToken(), keyword, projectId, classify, sortField, sortType, status, filterType, startDate, false, endDate, memberSearchIds, pageSize, taskId, fullDay,
                isAsyn, true).map(new Func1<List<TaskData>, List<Task>>() {
            @Override
            public List<Task> call(List<TaskData> taskData) {
                // The service answers with a list of TaskData groups, and only the first group's
                // tasks are kept. If the response has two groups holding 3 and 5 tasks, the result
                // is the 3 tasks of the first group. The tasks field is returned as it is, with no
                // further check.
                if (taskData != null && taskData.size() > 0) {
                    return taskData.get(0).tasks;
                }
                // A null or empty response gives a new empty list instead of null.
                return new ArrayList<>();
            }
        });
    }

    @Override
    public Observable<List<TaskFolder>> getTaskListByFolder(String keyword, long projectId, int classify, String sortField, String sortType, int status, int filterType, String startDate, String endDate, String memberSearchIds, String taskId, boolean isAsyn, int pageSize) {
        // Uses the same filters as getTaskList but returns the folder-grouped response unmapped.
        // The fixed false follows startDate and a fixed true sits between taskId and pageSize.
        return getTaskService().getTaskListByFolder(getToken(), keyword, projectId, classify, sortField, sortType, status, filterType, startDate, false, endDate, memberSearchIds, taskId, true, pageSize);
    }

    @Override
    public Observable<List<Project>> getTopProject() {
        // Sends only the session token and returns the service's sticky folders as Project items.
        return mApiServiceProxy.getProxy(ITaskService.class).getStickyFolders(getToken());
    }

    @Override
    public Observable<FolderAndFileCollection> getFolderAndFileByCompanyId(String companyId) {
        // The companyId argument is sent as the id for a first-level folders-and-files query. The
        // answer is a single collection, not a list.
        return mApiServiceProxy.getProxy(ITaskService.class).getFirstLevelFoldersAndFilesByProjectId(getToken(), companyId);
    }

    @Override
    public Observable<List<Project>> getHiddenFolderByProjectId(String companyId) {
        // Has the same single-id request shape as getFiledFolderByProjectId but asks for hidden
        // folders.
        return mApiServiceProxy.getProxy(ITaskService.class).getHiddenFolders(getToken(), companyId);
    }

    @Override
    public Observable<List<Project>> getFiledFolderByProjectId(String companyId) {
        // Maps to the service's archived-folders call.
        return mApiServiceProxy.getProxy(ITaskService.class).getArchivedFolders(getToken(), companyId);
    }

    @Override
    public Observable<List<Task>> getUnlinkedTaskByProjectId(String projectId, int classify, int pageIndex, String sortField, int status, String sortType, int type) {
        // Maps to the orphaned-tasks call. A fixed false goes between sortType and type, and a
        // fixed true goes last. The remaining arguments keep their received order.
        return mApiServiceProxy.getProxy(ITaskService.class).getOrphanedTasks(getToken(), projectId, classify, pageIndex, sortField, status, sortType, false, type, true);
    }

    @Override
    public Observable<CreateProjectResponse> createFolder(String name, String colorId, int visiable, String folderAddress, String imageId, String projectId, String memberIds) {
        // All seven inputs go through in the order received. visiable is an int, not a boolean.
        return mApiServiceProxy.getProxy(ITaskService.class).addFolder(getToken(), name, colorId, visiable, folderAddress, imageId, projectId, memberIds);
    }

    @Override
    public Observable<List<Project>> getProjectsByFolderId(String isRank, String projectId) {
        // isRank is a String here, unlike the int isRank of createProjectDirectory, and it is sent
        // ahead of projectId.
        return mApiServiceProxy.getProxy(ITaskService.class).getFoldersByFileid(getToken(), isRank, projectId);
    }

    @Override
    public Observable<List<ProjectComment>> getCommentsByFolderId(String folderId, String projectId, boolean isRespons, int actionType, int viewType) {
        // Reorders the arguments: isRespons is sent before projectId, so the service receives
        // folderId, isRespons, projectId, actionType, viewType.
        return mApiServiceProxy.getProxy(ITaskService.class).getCommentsByFolderId(getToken(), folderId, isRespons, projectId, actionType, viewType);
    }

    @Override
    public Observable<CreateProjectFolderResponse> createProjectDirectory(String projectId, int isRank, String folderId, String projectId1) {
        // Builds exactly the same addFolderFile request, in the same argument order, as
        // createProjectFolder.
        return mApiServiceProxy.getProxy(ITaskService.class).addFolderFile(getToken(), projectId, isRank, folderId, projectId1);
    }

    @Override
    public Observable<List<ProjectLog>> getFolderLog(String folderId, int actionType, int viewType, String token) {
        // The token parameter is separate from the session token. It goes last, after viewType,
        // while the session token still goes first.
        return mApiServiceProxy.getProxy(ITaskService.class).getFolderLogs(getToken(), folderId, actionType, viewType, token);
    }

    @Override
    public Observable<TaskComment> sendTaskReply(String projectId, String keyword, String content, String folderId, String token, String mentionIds) {
        // Swaps two arguments on the way through: content is sent before keyword. The caller's
        // token is a separate value from the session token read from mGlobalEntity.
        return mApiServiceProxy.getProxy(ITaskService.class).addTaskTopic(mGlobalEntity.getToken(), projectId, content, keyword, folderId, token, mentionIds);
    }

    @Override
    public Observable<ProjectDetail> getFolderDetailById(String projectId) {
        // Sends the folder id with the session token and returns a single ProjectDetail.
        return mApiServiceProxy.getProxy(ITaskService.class).getFolderDetailsByFolderId(getToken(), projectId);
    }

    @Override
    public Observable<List<ProjectBoard>> getProjectBoards(String projectId, String projectId1) {
        // Boards are fetched through the folder-stages call, and both ids are forwarded in the
        // order received.
        return mApiServiceProxy.getProxy(ITaskService.class).getFolderStages(getToken(), projectId, projectId1);
    }

    @Override
    public Observable<ProjectDetail> getProjectTaskList(String projectId, String keyword, long intendedTime, int classify, String sortField, int status, String startDate, String endDate, String memberSearchIds, int pageSize, String taskId, boolean isAsyn, String projectkey, boolean tabkey, String token, int searchStatus, boolean isDigui) {
        // Rearranges the inputs. startDate and a fixed false move ahead of status, so the service
        // sees projectId, keyword, intendedTime, classify, sortField, startDate, false, status,
        // endDate. A fixed true is also inserted between tabkey and token.
        return mApiServiceProxy.getProxy(ITaskService.class).getFolderTaskList(getToken(), projectId, keyword, intendedTime, classify, sortField, startDate, false, status, endDate, memberSearchIds, pageSize, taskId, isAsyn, projectkey, tabkey, true, token, searchStatus, isDigui);
    }

    @Override
    public Observable<List<TaskClassify>> getTaskListByClassify(String keyword, long projectId, int classify, String sortField, String sortType, int status, int filterType, String startDate, String endDate, String memberSearchIds, String taskId, String fullDay, boolean isAsyn) {
        // Mirrors getTaskList's request, with a fixed false after startDate and a fixed true last.
        // It has no pageSize and returns the TaskClassify groups without unwrapping them.
        return getTaskService().getTaskListByClassify(getToken(), keyword, projectId, classify, sortField, sortType, status, filterType, startDate, false, endDate, memberSearchIds, taskId, fullDay, isAsyn, true);
    }

    @Override
    public Observable<Boolean> updateTaskStatus(String projectId, int classify, String taskId) {
        // Passes the service's Boolean result through untouched.
        return getTaskService().updateTaskStatus(getToken(), projectId, classify, taskId);
    }

    @Override
    public Observable<Boolean> updateTaskStatusWithSub(String projectId, int classify, String taskId, boolean isOperation, boolean isStatus) {
        // Like updateTaskStatus, but adds the two flags isOperation and isStatus after taskId.
        return getTaskService().updateTaskStatusWithSub(getToken(), projectId, classify, taskId, isOperation, isStatus);
    }

    @Override
    public Observable<Void> updateTaskClassify(String projectId, int classify, String taskId) {
        // Forwards to the member-classify call. The Void Observable signals only completion or
        // error.
        return getTaskService().updateTaskMemberClassify(getToken(), projectId, classify, taskId);
    }

    @Override
    public Observable<Void> deleteProject(String projectId, boolean isArchived, String folderId) {
        // Maps to the folder-delete call, with isArchived in second place after projectId.
        return mApiServiceProxy.getProxy(ITaskService.class).deleteFolder(getToken(), projectId, isArchived, folderId);
    }

    @Override
    public Observable<Void> makeProjectToTop(String projectId, boolean isTop, String value) {
        // Maps to the folder top-property update. isTop and value follow projectId in received
        // order.
        return mApiServiceProxy.getProxy(ITaskService.class).updateFolderIstopProperty(getToken(), projectId, isTop, value);
    }

    @Override
    public Observable<Void> moveProjectToFolder(String projectId, String projectId1, String folderId) {
        // Maps to the call that moves a folder into a file. The three ids keep their received
        // order.
        return mApiServiceProxy.getProxy(ITaskService.class).moveAFolderIntoAFile(getToken(), projectId, projectId1, folderId);
    }

    @Override
    public Observable<Void> makeProjectArchived(String projectId, boolean isArchived, String folderId) {
        // Sets the folder's archived property. Apart from the service method called, it is shaped
        // like makeProjectHidden.
        return mApiServiceProxy.getProxy(ITaskService.class).updateFolderArchivedProperty(getToken(), projectId, isArchived, folderId);
    }

    @Override
    public Observable<Void> makeProjectHidden(String projectId, boolean isHidden, String folderId) {
        // Sets the folder's hidden property with the same argument layout as makeProjectArchived.
        return mApiServiceProxy.getProxy(ITaskService.class).updateFolderIshiddenProperty(getToken(), projectId, isHidden, folderId);
    }

    @Override
    public Observable<Void> updateProjectVisibility(String projectId, String projectId1, int classify, String use) {
        // Reorders the arguments: classify moves ahead of projectId1, so the service sees
        // projectId, classify, projectId1, use.
        return mApiServiceProxy.getProxy(ITaskService.class).updateFolderVisibilityProperty(getToken(), projectId, classify, projectId1, use);
    }

    @Override
    public Observable<ProjectBoard> addProjectBoard(String projectId, String keyword, int classify, String projectId1) {
        // Returns the created ProjectBoard from the add-stage call. Arguments keep their received
        // order.
        return mApiServiceProxy.getProxy(ITaskService.class).addFolderStage(getToken(), projectId, keyword, classify, projectId1);
    }

    @Override
    public Observable<Void> deleteProjectBoard(String projectId, String folderId, String projectId1) {
        // Deletes a stage and forwards the three ids in received order.
        return mApiServiceProxy.getProxy(ITaskService.class).deleteFolderStage(getToken(), projectId, folderId, projectId1);
    }

    @Override
    public Observable<Void> modifyProjectBoard(String projectId, String folderId, String intentionId, String value, String keyword) {
        // Updates a stage. The five strings keep their received order after the token.
        return mApiServiceProxy.getProxy(ITaskService.class).updateFolderStage(getToken(), projectId, folderId, intentionId, value, keyword);
    }

    @Override
    public Observable<Task> getTaskDetail(String taskId, String projectId) {
        // A fixed true is appended after projectId.
        return getTaskService().getTaskDetail(getToken(), taskId, projectId, true);
    }

    /**
     * Reads the token when the repository method runs, not when the returned Observable is
     * subscribed.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    @Override
    public Observable<TaskCommentData> getTaskTopics(String taskId, int classify, int pageSize, String folderId, boolean isAsyn) {
        // The paged topic request forwards isAsyn last.
        return getTaskService().getTaskTopics(getToken(), taskId, classify, pageSize, folderId, isAsyn);
    }

    @Override
    public Observable<List<TaskLog>> getTaskLog(int classify, int pageSize, String taskId) {
        // classify comes before pageSize and taskId, in the same order the service receives them.
        return getTaskService().getTaskLog(getToken(), classify, pageSize, taskId);
    }

    @Override
    public Observable<List<Task>> getDirectChildrenTasks(String taskId, String folderId, int classify) {
        // A fixed true is inserted between folderId and classify.
        return getTaskService().getDirectChildrenTasks(getToken(), taskId, folderId, true, classify);
    }

    @Override
    public Observable<Void> deleteTaskTopic(String taskId, String projectId, Boolean isDelete) {
        // isDelete is a boxed Boolean passed on without unboxing, so a null argument reaches the
        // service call as null.
        return getTaskService().deleteTaskTopic(getToken(), taskId, projectId, isDelete);
    }

    @Override
    public Observable<Void> updateTaskName(String taskId, String content) {
        // Sends the new name as content alongside taskId.
        return getTaskService().updateTaskName(getToken(), taskId, content);
    }

    @Override
    public Observable<Void> updateTaskChargerProperty(String taskId, String projectId) {
        // Maps to the task charger-property update.
        return getTaskService().updateTaskChargerProperty(getToken(), taskId, projectId);
    }

    @Override
    public Observable<Void> updateTaskDeadline(String taskId, String projectId, boolean isCharger) {
        // isCharger is forwarded last.
        return getTaskService().updateTaskDeadline(getToken(), taskId, projectId, isCharger);
    }

    @Override
    public Observable<Void> updateTaskDescription(String taskId, String projectId) {
        // A fixed true is appended after projectId.
        return getTaskService().updateTaskDescription(getToken(), taskId, projectId, true);
    }

    @Override
    public Observable<Void> updateTaskFolderId(String taskId, String projectId) {
        // Maps to the service's updateTaskFolderid call.
        return getTaskService().updateTaskFolderid(getToken(), taskId, projectId);
    }

    @Override
    public Observable<Void> updateTaskLocked(String taskId, boolean classify, String projectId) {
        // classify is a boolean here and is sent between taskId and projectId.
        return getTaskService().updateTaskLocked(getToken(), taskId, classify, projectId);
    }

    @Override
    public Observable<Void> updateTaskParentId(String taskId, String projectId) {
        // Maps to the service's updateTaskParentid call.
        return getTaskService().updateTaskParentid(getToken(), taskId, projectId);
    }

    @Override
    public Observable<Void> updateTaskMemberColor(String taskId, int classify, String projectId) {
        // Here classify is an int, unlike the boolean classify of the notice and star updates
        // below.
        return getTaskService().updateTaskMemberColor(getToken(), taskId, classify, projectId);
    }

    @Override
    public Observable<Void> updateTaskMemberNotice(String taskId, boolean classify, String projectId) {
        // The boolean classify is forwarded in the middle position.
        return getTaskService().updateTaskMemberNotice(getToken(), taskId, classify, projectId);
    }

    @Override
    public Observable<Void> updateTaskMemberStar(String taskId, boolean classify, String projectId) {
        // Same shape as updateTaskMemberNotice, but for the star flag.
        return getTaskService().updateTaskMemberStar(getToken(), taskId, classify, projectId);
    }

    @Override
    public Observable<Void> deleteTask(String taskId, boolean classify, String projectId) {
        // classify is a boolean and is forwarded unchanged.
        return getTaskService().deleteTask(getToken(), taskId, classify, projectId);
    }

    @Override
    public Observable<Task> addTask(String folderId, String taskId, String intendedTime, String name, String content,
                                    String projectId, String token, int value, String endDate, String useId, Boolean startDate, String endTime, String projectkey, String loginTaskFolderId, String storageFolder, boolean isNotice) {
        // All sixteen arguments are forwarded in order. The caller's token is separate from the
        // session token, and startDate is a Boolean.
        return getTaskService().addTask(getToken(), folderId, taskId, intendedTime, name, content, projectId, token, value, endDate, useId, startDate, endTime, projectkey, loginTaskFolderId, storageFolder, isNotice);
    }

    @Override
    public Observable<Void> removeAMemberFromATask(String taskId, String projectId, String folderId) {
        // Forwards three ids unchanged to remove a member.
        return getTaskService().removeAMemberFromATask(getToken(), taskId, projectId, folderId);
    }

    @Override
    public Observable<Void> addMembersToATask(String taskId, String projectId, String folderId) {
        // Forwards three ids unchanged to add members.
        return getTaskService().addMembersToATask(getToken(), taskId, projectId, folderId);
    }

    @Override
    public Observable<Void> updateJoiningStatusOnTask(String taskId, int classify, String projectId) {
        // The int classify sits between taskId and projectId.
        return getTaskService().updateJoiningStatusOnTask(getToken(), taskId, classify, projectId);
    }

    @Override
    public Observable<Void> quitProject(String projectId, String folderId, boolean isArchived, String folderId1) {
        // Leaving a project maps to the folder-members delete call.
        return getTaskService().deleteFolderMembers(getToken(), projectId, folderId, isArchived, folderId1);
    }

    @Override
    public Observable<Void> deleteProjectComment(String taskId, String projectId, String folderId) {
        // Maps to removing a comment on a folder. The three ids keep their received order.
        return getTaskService().removeACommentOnFolder(getToken(), taskId, projectId, folderId);
    }

    @Override
    public Observable<Void> addProjectMember(String projectId, String projectId1, String folderId) {
        // Swaps the first two ids: projectId1 is sent before projectId.
        return getTaskService().addFolderMember(getToken(), projectId1, projectId, folderId);
    }

    @Override
    public Observable<Void> applyToBeProjectMember(String projectId, String projectId1, String entity) {
        // Same swap as addProjectMember: projectId1 goes first, then projectId, then entity.
        return getTaskService().applyFolderMember(getToken(), projectId1, projectId, entity);
    }

    @Override
    public Observable<Void> addProjectAdmin(String projectId, boolean isArchived, String folderId, String folderId1) {
        // Reorders the arguments: folderId moves to first place, followed by projectId, isArchived
        // and folderId1.
        return getTaskService().updateFolderMemberAdmin(getToken(), folderId, projectId, isArchived, folderId1);
    }

    @Override
    public Observable<Void> updateProjectDetail(String projectId, String folderId, String intentionId, String content, String name) {
        // Reorders the arguments: intentionId goes first, then projectId, folderId, content and
        // name, and a fixed true is appended.
        return getTaskService().updateFolderDetail(getToken(), intentionId, projectId, folderId, content, name, true);
    }

    @Override
    public Observable<Void> updateFolderDes(String taskId, String projectId) {
        // Forwards both ids unchanged.
        return getTaskService().updateFolderDes(getToken(), taskId, projectId);
    }

    @Override
    public Observable<List<Task>> getAvailableTasks(String projectId, String folderId, String projectkey) {
        // Arguments keep their received order.
        return getTaskService().getAvailableTasks(getToken(), projectId, folderId, projectkey);
    }

    @Override
    public Observable<Void> duplicateATask(String projectId, String folderId, String projectId1, boolean isArchived, boolean isMember, String projectkey, boolean isAwold, boolean isTag, boolean isEntity, boolean isChecked, boolean isSub, boolean isCharger) {
        // A null is inserted as the fifth service argument, between projectId1 and isArchived. All
        // the boolean flags follow in received order.
        return getTaskService().duplicateATask(getToken(), projectId, folderId, projectId1, null, isArchived, isMember, projectkey, isAwold, isTag, isEntity, isChecked, isSub, isCharger);
    }

    @Override
    public Observable<Void> applyForJoiningATask(String taskId) {
        // Sends only the task id with the session token.
        return getTaskService().applyForJoiningATask(getToken(), taskId);
    }

    @Override
    public Observable<Boolean> updateTaskStage(String projectId, String storageFloder, String taskFloder, String unionid) {
        // The four ids keep their received order.
        return getTaskService().updateTaskStage(getToken(), projectId, storageFloder, taskFloder, unionid);
    }

    @Override
    public Observable<List<ProjectDetail>> getAvailableFolders(String projectId, String projectkey, int classify, int index) {
        // Sends classify before index. getFoldersForCreateTask takes these two the other way
        // round, and each method forwards them as received.
        return getTaskService().getAvailableFolders(mGlobalEntity.getToken(), projectId, projectkey, classify, index);
    }

    @Override
    public Observable<List<ProjectDetail>> getFoldersForCreateTask(String projectId, String projectkey, int index, int classify) {
        // Sends index before classify, the reverse of getAvailableFolders.
        return getTaskService().getFoldersForCreateTask(mGlobalEntity.getToken(), projectId, projectkey, index, classify);
    }

    @Override
    public Observable<CreateProjectFolderResponse> createProjectFolder(String projectId, int isRank, String folderId, String projectId1) {
        // Issues the identical addFolderFile request built by createProjectDirectory.
        return getTaskService().addFolderFile(mGlobalEntity.getToken(), projectId, isRank, folderId, projectId1);
    }

    @Override
    public Observable<TeamWorkMemberCollection> selectWorkingMember(String projectId) {
        // Maps to the teamwork-member query and returns one collection.
        return getTaskService().getTeamworkMember(mGlobalEntity.getToken(), projectId);
    }

    @Override
    public Observable<ProjectComment> sendProjectReply(String taskId, String folderId, String projectId, String projectkey, String token, String classify, String tabkey) {
        // classify and tabkey are Strings here, and the caller's token is separate from the
        // session token.
        return getTaskService().addACommentOnFolder(mGlobalEntity.getToken(), taskId, folderId, projectId, projectkey, token, classify, tabkey);
    }

    @Override
    public Observable<List<ProjectFile>> getAttachmentsFromAFolder(String projectId, int index, int classify) {
        // index and classify page the folder's attachment list.
        return getTaskService().getAttachmentsFromAFolder(mGlobalEntity.getToken(), projectId, index, classify);
    }

    @Override
    public Observable<List<TaskTag>> getAllTags() {
        // Sends only the session token and returns every tag the service reports.
        return getTaskService().getAllTaskTags(mGlobalEntity.getToken());
    }

    @Override
    public Observable<List<TaskTag>> getTags(String projectId, String folderId, int index, String classify) {
        // classify is a String here, while index is an int.
        return getTaskService().getTags(mGlobalEntity.getToken(), projectId, folderId, index, classify);
    }

    @Override
    public Observable<Boolean> saveTaskTags(String folderId, String taskId) {
        // Returns the service's Boolean result unchanged.
        return getTaskService().saveTaskTags(mGlobalEntity.getToken(), folderId, taskId);
    }

    @Override
    public Observable<List<TaskWithUpdate>> getTasksNewOrWithNewComment() {
        // Sends only the session token.
        return getTaskService().getTasksNewOrWithNewComment(mGlobalEntity.getToken());
    }

    @Override
    public Observable<Void> removeTaskControlAttachment(String projectId, String taskId, String controlId) {
        // The three ids keep their received order.
        return getTaskService().removeTaskControlAttachment(mGlobalEntity.getToken(), projectId, taskId, controlId);
    }

    @Override
    public Observable<List<TaskpreviewImagesModel>> updateControlValue(String projectId, String taskId, String controlId, String content) {
        // Returns the service's list of preview image models for the updated control.
        return getTaskService().updateControlValue(mGlobalEntity.getToken(), projectId, taskId, controlId, content);
    }

    @Override
    public Observable<List<TaskOptionsInFolder>> getTaskOptionsInFolder(String projectId, boolean isUsed) {
        // isUsed is forwarded after projectId.
        return getTaskService().getTaskOptionsInFolder(mGlobalEntity.getToken(), projectId, isUsed);
    }

    @Override
    public Observable<Boolean> updateFolderStageConfig(String projectId, int classify) {
        // classify is an int sent after projectId.
        return getTaskService().updateFolderStageConfig(mGlobalEntity.getToken(), projectId, classify);
    }

    @Override
    public Observable<List<ProjectTemplateTypeData>> getProjectTemplateTypeData() {
        // Sends only the session token.
        return getTaskService().getProjectTemplateTypeData(mGlobalEntity.getToken());
    }

    @Override
    public Observable<Boolean> saveAsMyFolderTemplate(String projectId) {
        // Returns the service's Boolean result unchanged.
        return getTaskService().saveAsMyFolderTemplate(mGlobalEntity.getToken(), projectId);
    }

    @Override
    public Observable<List<ProjectTemplate>> getTemplatesByTemplateTypeName(String projectId) {
        // Forwards the single id.
        return getTaskService().getTemplatesByTemplateTypeName(mGlobalEntity.getToken(), projectId);
    }

    @Override
    public Observable<List<TaskCustomControl>> getTaskControls(String taskId, boolean isUsed) {
        // isUsed is forwarded after taskId.
        return getTaskService().getTaskControls(mGlobalEntity.getToken(), taskId, isUsed);
    }

    @Override
    public Observable<Boolean> updateControlValueWithOutAttachment(String taskId, String controlId, String content, boolean isSuccess) {
        // isSuccess is forwarded last, after content.
        return getTaskService().updateControlValueWithOutAttachment(mGlobalEntity.getToken(), taskId, controlId, content, isSuccess);
    }

    @Override
    public Observable<ArrayList<ProvinceCity>> getProvice() {
        // Returns an ArrayList rather than a List, matching the service's declared type.
        return getTaskService().getProvice(mGlobalEntity.getToken());
    }

    @Override
    public Observable<ArrayList<ProvinceCity>> getCityArea(String projectId) {
        // Forwards one id and returns an ArrayList.
        return getTaskService().getCityArea(mGlobalEntity.getToken(), projectId);
    }

    @Override
    public Observable<List<TaskCommentAttachment>> getTaskCommentAttachments(String projectId, int index, int classify) {
        // Pages comment attachments by index and classify.
        return getTaskService().getTaskCommentAttachments(mGlobalEntity.getToken(), projectId, index, classify);
    }

    @Override
    public Observable<ArrayList<CheckDetailList>> getCheckDetailList(String taskId) {
        // Returns an ArrayList of checklists for the task.
        return getTaskService().getCheckDetailList(mGlobalEntity.getToken(), taskId);
    }

    @Override
    public Observable<AddCheckDetailList> addCheckDetailList(String projectId, String taskId, String content) {
        // Returns the AddCheckDetailList the service produces for the new checklist.
        return getTaskService().addCheckDetailList(mGlobalEntity.getToken(), projectId, taskId, content);
    }

    @Override
    public Observable<Boolean> updateCheckDetailListIndex(String projectId, String checkItemId) {
        // Forwards the two ids in received order.
        return getTaskService().updateCheckDetailListIndex(mGlobalEntity.getToken(), projectId, checkItemId);
    }

    @Override
    public Observable<Boolean> updateCheckDetailListName(String projectId, String intentionId) {
        // Forwards the two ids in received order.
        return getTaskService().updateCheckDetailListName(mGlobalEntity.getToken(), projectId, intentionId);
    }

    @Override
    public Observable<Boolean> removeCheckDetailList(String taskId) {
        // Forwards the single id.
        return getTaskService().removeCheckDetailList(mGlobalEntity.getToken(), taskId);
    }

    @Override
    public Observable<AddCheckItemList> addCheckItems(String projectId, String checkItemId) {
        // Returns the AddCheckItemList produced by the service.
        return getTaskService().addCheckItems(mGlobalEntity.getToken(), projectId, checkItemId);
    }

    @Override
    public Observable<Boolean> updateCheckItemIndex(String checkItemId, String projectId, String unionid) {
        // The three ids keep their received order.
        return getTaskService().updateCheckItemIndex(mGlobalEntity.getToken(), checkItemId, projectId, unionid);
    }

    @Override
    public Observable<Boolean> updateCheckItemName(String checkItemId, String projectId) {
        // Forwards the two ids in received order.
        return getTaskService().updateCheckItemName(mGlobalEntity.getToken(), checkItemId, projectId);
    }

    @Override
    public Observable<Boolean> updateCheckItemStatus(String checkItemId, boolean checked) {
        // checked is forwarded after checkItemId.
        return getTaskService().updateCheckItemStatus(mGlobalEntity.getToken(), checkItemId, checked);
    }

    @Override
    public Observable<Boolean> removeCheckItem(String checkItemId) {
        // Forwards the single id.
        return getTaskService().removeCheckItem(mGlobalEntity.getToken(), checkItemId);
    }

    @Override
    public Observable<ItemConvertTaskData> getIdForItemConvertTask(String intentionId) {
        // Returns the ItemConvertTaskData produced by the service.
        return getTaskService().getIdForItemConvertTask(mGlobalEntity.getToken(), intentionId);
    }

    @Override
    public Observable<ScheduleComment> addScheduleComment(String projectId, String nodeId, String taskId, String projectId1, String token, String lable, String itemGroup) {
        // The caller's token and label arguments are separate from the session token. All the ids
        // keep their received order.
        return getTaskService().addScheduleComment(mGlobalEntity.getToken(), projectId, nodeId, taskId, projectId1, token, lable, itemGroup);
    }

    @Override
    public Observable<Node> getUserExitRoot(String taskId) {
        // Returns a knowledge Node, but goes through the task service.
        return getTaskService().getUserExitRoot(mGlobalEntity.getToken(), taskId);
    }

    @Override
    public Observable<Node> getNodeDetail(String taskId) {
        // The only method that uses the knowledge service instead of the task service.
        return getKnowledgeService().getNodeDetail(mGlobalEntity.getToken(), taskId);
    }

    @Override
    public Observable<Node> getDetailByUrl(String projectId) {
        // Also returns a Node through the task service.
        return getTaskService().getDetailByUrl(mGlobalEntity.getToken(), projectId);
    }

    @Override
    public Observable<Void> updateFolderTemplateScope(String taskId, boolean isUsed) {
        // isUsed is forwarded after taskId.
        return getTaskService().updateFolderTemplateScope(mGlobalEntity.getToken(), taskId, isUsed);
    }

    @Override
    public Observable<UpdateTaskStartEndTimeData> updateTaskStartEndTime(String projectId, String taskId, String nodeId, boolean isUsed, String projectId1) {
        // isUsed sits between nodeId and projectId1, just as the caller passes it.
        return getTaskService().updateTaskStartEndTime(mGlobalEntity.getToken(), projectId, taskId, nodeId, isUsed, projectId1);
    }

    @Override
    public Observable<Boolean> updateTaskActualStartTime(String projectId, String taskId) {
        // Returns the service's Boolean result unchanged.
        return getTaskService().updateTaskActualStartTime(mGlobalEntity.getToken(), projectId, taskId);
    }

    @Override
    public Observable<FolderTaskGanttData> getFolderTaskGantt(String projectId) {
        // Returns the folder's Gantt data.
        return getTaskService().getFolderTaskGantt(mGlobalEntity.getToken(), projectId);
    }

    @Override
    public Observable<String> getDefaultProjectOfSetting() {
        // Sends only the session token and returns a String.
        return getTaskService().getDefaultProjectOfSetting(mGlobalEntity.getToken());
    }

    @Override
    public Observable<List<SubordniteTaskSetting>> getSettings(String projectId) {
        // Forwards one id.
        return getTaskService().getSettings(mGlobalEntity.getToken(), projectId);
    }

    @Override
    public Observable<SubordinateTaskGanttData> getSubordinateTaskGantt(String projectId, String taskId, String projectId1, String memberSearchIds) {
        // memberSearchIds is forwarded last.
        return getTaskService().getSubordinateTaskGantt(mGlobalEntity.getToken(), projectId, taskId, projectId1, memberSearchIds);
    }

    @Override
    public Observable<Boolean> followUserofSetting(String projectId, String entity) {
        // Forwards projectId and entity. The unfollow call has the same shape.
        return getTaskService().followUserofSetting(mGlobalEntity.getToken(), projectId, entity);
    }

    @Override
    public Observable<Boolean> unfollowUserofSetting(String projectId, String entity) {
        // Forwards projectId and entity, the counterpart of followUserofSetting.
        return getTaskService().unfollowUserofSetting(mGlobalEntity.getToken(), projectId, entity);
    }

    @Override
    public Observable<Boolean> updateUserStatusOfSetting(String projectId, String folderId, boolean isUsed) {
        // isUsed is forwarded last.
        return getTaskService().updateUserStatusOfSetting(mGlobalEntity.getToken(), projectId, folderId, isUsed);
    }

    @Override
    public Observable<Boolean> duplicateFolder(String projectId, String folderId, String folderId1, boolean isRank, boolean isMember, boolean isAwold, String classify, boolean isUsed, boolean isEntity, boolean isTag, boolean isSub, boolean isCharger) {
        // All twelve arguments are forwarded in order. classify is a String here.
        return getTaskService().duplicateFolder(mGlobalEntity.getToken(), projectId, folderId, folderId1, isRank, isMember, isAwold, classify, isUsed, isEntity, isTag, isSub, isCharger);
    }

    @Override
    public Observable<Void> getTaskAttachments(String projectId) {
        // Returns Observable<Void>, whereas getTaskAttachmentsNew returns the attachment list.
        return getTaskService().getTaskAttachments(mGlobalEntity.getToken(), projectId);
    }

    @Override
    public Observable<ArrayList<TaskpreviewImagesModel>> addTaskAttachments(String folderId, String imageId, String taskId) {
        // Returns an ArrayList of preview image models.
        return getTaskService().addTaskAttachments(mGlobalEntity.getToken(), folderId, imageId, taskId);
    }

    @Override
    public Observable<ArrayList<TaskpreviewImagesModel>> getTaskAttachmentsNew(String projectId) {
        // Returns an ArrayList of preview image models.
        return getTaskService().getTaskAttachmentsNew(mGlobalEntity.getToken(), projectId);
    }

    @Override
    public Observable<Boolean> removeTaskAttachment(String taskId, String folderId) {
        // Forwards the two ids in received order.
        return getTaskService().removeTaskAttachment(mGlobalEntity.getToken(), taskId, folderId);
    }

    @Override
    public Observable<List<RelevanceControl>> getRelationSources(int index, int classify, String projectId, String taskId, int type, int worksheetId) {
        // index, classify, type and worksheetId are ints, and all arguments keep their received
        // order.
        return getTaskService().getRelationSources(mGlobalEntity.getToken(), index, classify, projectId, taskId, type, worksheetId);
    }

    @Override
    public Observable<Boolean> editLinkAttachment(String taskId, String attachmentId, String value) {
        // The three strings keep their received order.
        return getTaskService().editLinkAttachment(mGlobalEntity.getToken(), taskId, attachmentId, value);
    }

    @Override
    public Observable<ConvertCalendarToTask> convertCalendarToTask(String scheduleId, String projectId, String folderId, String taskId, String useId, String useId1, String startTime, String deadline, String toke, String value, String endTime, String projectkey, String name, String description, String attachments) {
        // All fifteen arguments are forwarded in order. toke is separate from the session token.
        return getTaskService().convertCalendarToTask(mGlobalEntity.getToken(), scheduleId, projectId, folderId, taskId, useId, useId1, startTime, deadline, toke, value, endTime, projectkey, name, description, attachments);
    }

    @Override
    public Observable<ConvertCalendarToTask> convertPostToTask(String scheduleId, String projectId, String folderId, String taskId, String startTime, String deadline, String toke, String value, String useId, String endTime, String projectkey, String name, String description, String attachments) {
        // All fourteen arguments are forwarded in order. Unlike convertCalendarToTask, a single
        // useId comes after value.
        return getTaskService().convertPostToTask(mGlobalEntity.getToken(), scheduleId, projectId, folderId, taskId, startTime, deadline, toke, value, useId, endTime, projectkey, name, description, attachments);
    }

    @Override
    public Observable<Boolean> appendPostToTask(String projectId, String projectId1) {
        // Forwards the two ids in received order.
        return getTaskService().appendPostToTask(mGlobalEntity.getToken(), projectId, projectId1);
    }

    @Override
    public Observable<List<TaskMember>> getFolderTaskCharges(String projectId) {
        // Returns the folder's task charge members.
        return getTaskService().getFolderTaskCharges(mGlobalEntity.getToken(), projectId);
    }

    @Override
    public Observable<TwoTypeTaskCount> getTwoTypeTaskCount(String taskId, String folderId, int pageIndex, boolean searchScope) {
        // searchScope is forwarded last.
        return getTaskService().getTwoTypeTaskCount(mGlobalEntity.getToken(), taskId, folderId, pageIndex, searchScope);
    }

    @Override
    public Observable<Boolean> updateCompleteTime(String taskId, String id) {
        // Forwards taskId and id in received order.
        return getTaskService().updateCompleteTime(mGlobalEntity.getToken(), taskId, id);
    }

    @Override
    public Observable<Boolean> setStageOwner(String projectId, String stageId, String userId) {
        // The three ids keep their received order after the token.
        return getTaskService().setStageOwner(mGlobalEntity.getToken(), projectId, stageId, userId);
    }
}
