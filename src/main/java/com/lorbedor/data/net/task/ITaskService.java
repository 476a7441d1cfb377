package com.lorbedor.data.net.task;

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

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ITaskService {

    @GET("v1/Task/Get_Task_List")
    Observable<List<TaskData>> getTaskList(@Query("access_token") String accessToken,
                                          @Query("project_id") String projectId,
                                          @Query("page_index") long pageIndex,
                                          @Query("page_size") int pageSize,
                                          @Query("folder_id") String folderId,
                                          @Query("stage_id") String stageId,
                                          @Query("filter_type") int filterType,
                                          @Query("status") int status,
                                          @Query("tag_ids") String tagIds,
                                          @Query("is_filter_date") boolean isFilterDate,
                                          @Query("other") String other,
                                          @Query("is_top") String isTop,
                                          @Query("sort") int sort,
                                          @Query("complete_time") String completeTime,
                                          @Query("keywords") String keywords,
                                          @Query("is_star") boolean isStar,
                                          @Query("is_new") boolean isNew);

    @GET("v1/Task/Get_Task_List_By_Folder")
    Observable<List<TaskFolder>> getTaskListByFolder(@Query("access_token") String accessToken,
                                                    @Query("project_id") String projectId,
                                                    @Query("page_index") long pageIndex,
                                                    @Query("page_size") int pageSize,
                                                    @Query("folder_id") String folderId,
                                                    @Query("stage_id") String stageId,
                                                    @Query("filter_type") int filterType,
                                                    @Query("status") int status,
                                                    @Query("tag_ids") String tagIds,
                                                    @Query("is_filter_date") boolean isFilterDate,
                                                    @Query("other") String other,
                                                    @Query("complete_time") String completeTime,
                                                    @Query("keywords") String keywords,
                                                    @Query("is_new") boolean isNew,
                                                    @Query("sort") int sort);

    @GET("v1/Task/Get_Sticky_Folders")
    Observable<List<Project>> getStickyFolders(@Query("access_token") String accessToken);

    @GET("v1/Task/Get_First_Level_Folders_And_Files_By_Project_Id")
    Observable<FolderAndFileCollection> getFirstLevelFoldersAndFilesByProjectId(@Query("access_token") String accessToken,
                                                                               @Query("company_id") String companyId);

    @GET("v1/Task/Get_Hidden_Folders")
    Observable<List<Project>> getHiddenFolders(@Query("access_token") String accessToken,
                                              @Query("company_id") String companyId);

    @GET("v1/Task/Get_Archived_Folders")
    Observable<List<Project>> getArchivedFolders(@Query("access_token") String accessToken,
                                                @Query("company_id") String companyId);

    @GET("v1/Task/Get_Orphaned_Tasks")
    Observable<List<Task>> getOrphanedTasks(@Query("access_token") String accessToken,
                                           @Query("project_id") String projectId,
                                           @Query("page_index") int pageIndex,
                                           @Query("page_size") int pageSize,
                                           @Query("stage_id") String stageId,
                                           @Query("status") int status,
                                           @Query("tag_ids") String tagIds,
                                           @Query("is_filter_date") boolean isFilterDate,
                                           @Query("sort") int sort,
                                           @Query("is_new") boolean isNew);

    @POST("v1/Task/Add_Folder")
    @FormUrlEncoded
    Observable<CreateProjectResponse> addFolder(@Query("access_token") String accessToken,
                                               @Field("name") String name,
                                               @Field("charge_user_account_id") String chargeUserAccountId,
                                               @Field("visibility") int visibility,
                                               @Field("group_ids") String groupIds,
                                               @Field("project_id") String projectId,
                                               @Field("template_id") String templateId,
                                               @Field("app_id") String appId);

    @GET("v1/Task/Get_Folders_By_Fileid")
    Observable<List<Project>> getFoldersByFileid(@Query("access_token") String accessToken,
                                                @Query("file_id") String fileId,
                                                @Query("project_id") String projectId);

    @GET("v1/Task/Get_Comments_By_Folder_Id")
    Observable<List<ProjectComment>> getCommentsByFolderId(@Query("access_token") String accessToken,
                                                          @Query("folder_id") String folderId,
                                                          @Query("is_latest") boolean isLatest,
                                                          @Query("project_id") String projectId,
                                                          @Query("page_index") int pageIndex,
                                                          @Query("page_size") int pageSize);

    @POST("v1/Task/Add_Folder_File")
    @FormUrlEncoded
    Observable<CreateProjectFolderResponse> addFolderFile(@Query("access_token") String accessToken,
                                                         @Field("name") String name,
                                                         @Field("type") int type,
                                                         @Field("folder_id") String folderId,
                                                         @Field("project_id") String projectId);

    @GET("v1/Task/Get_Folder_Logs")
    Observable<List<ProjectLog>> getFolderLogs(@Query("access_token") String accessToken,
                                              @Query("folder_id") String folderId,
                                              @Query("page_index") int pageIndex,
                                              @Query("page_size") int pageSize,
                                              @Query("project_id") String projectId);

    @POST("v1/Task/Add_Task_Topic")
    @FormUrlEncoded
    Observable<TaskComment> addTaskTopic(@Query("access_token") String accessToken,
                                        @Field("task_id") String taskId,
                                        @Field("reply_id") String replyId,
                                        @Field("content") String content,
                                        @Field("reply_account_id") String replyAccountId,
                                        @Field("attachments") String attachments,
                                        @Field("knowledge_attachments") String knowledgeAttachments);

    @GET("v1/Task/Get_Folder_Details_By_Folder_Id")
    Observable<ProjectDetail> getFolderDetailsByFolderId(@Query("access_token") String accessToken,
                                                        @Query("folder_id") String folderId);

    @GET("v1/Task/Get_Folder_Stages")
    Observable<List<ProjectBoard>> getFolderStages(@Query("access_token") String accessToken,
                                                  @Query("folder_id") String folderId,
                                                  @Query("project_id") String projectId);

    @GET("v1/Task/Get_Folder_Task_List")
    Observable<ProjectDetail> getFolderTaskList(@Query("access_token") String accessToken,
                                               @Query("project_id") String projectId,
                                               @Query("company_id") String companyId,
                                               @Query("page_index") long pageIndex,
                                               @Query("page_size") int pageSize,
                                               @Query("stage_id") String stageId,
                                               @Query("tag_ids") String tagIds,
                                               @Query("is_filter_date") boolean isFilterDate,
                                               @Query("status") int status,
                                               @Query("complete_time") String completeTime,
                                               @Query("member_search_ids") String memberSearchIds,
                                               @Query("sort") int sort,
                                               @Query("keyword") String keyword,
                                               @Query("is_tag") boolean isTag,
                                               @Query("select_options") String selectOptions,
                                               @Query("is_star") boolean isStar,
                                               @Query("is_new") boolean isNew,
                                               @Query("charge_ids") String chargeIds,
                                               @Query("filter_type") int filterType,
                                               @Query("is_digui") boolean isDigui);

    @GET("v1/Task/Get_Task_List_By_Classify")
    Observable<List<TaskClassify>> getTaskListByClassify(@Query("access_token") String accessToken,
                                                        @Query("project_id") String projectId,
                                                        @Query("page_index") long pageIndex,
                                                        @Query("page_size") int pageSize,
                                                        @Query("folder_id") String folderId,
                                                        @Query("stage_id") String stageId,
                                                        @Query("filter_type") int filterType,
                                                        @Query("status") int status,
                                                        @Query("tag_ids") String tagIds,
                                                        @Query("is_filter_date") boolean isFilterDate,
                                                        @Query("other") String other,
                                                        @Query("classifys") String classifys,
                                                        @Query("complete_time") String completeTime,
                                                        @Query("keywords") String keywords,
                                                        @Query("is_star") boolean isStar,
                                                        @Query("is_new") boolean isNew);

    @POST("v1/Task/Update_Task_Status")
    @FormUrlEncoded
    Observable<Boolean> updateTaskStatus(@Query("access_token") String accessToken,
                                        @Field("task_id") String taskId,
                                        @Field("status") int status,
                                        @Field("project_id") String projectId);

    @POST("v1/Task/Update_Task_Status_With_Sub")
    @FormUrlEncoded
    Observable<Boolean> updateTaskStatusWithSub(@Query("access_token") String accessToken,
                                               @Field("task_id") String taskId,
                                               @Field("status") int status,
                                               @Field("project_id") String projectId,
                                               @Field("with_sub") boolean withSub,
                                               @Field("clear_actual_start_time") boolean clearActualStartTime);

    @POST("v1/Task/Update_Task_Member_Classify")
    @FormUrlEncoded
    Observable<Void> updateTaskMemberClassify(@Query("access_token") String accessToken,
                                             @Field("task_id") String taskId,
                                             @Field("classify") int classify,
                                             @Field("project_id") String projectId);

    @POST("v1/Task/Delete_Folder")
    @FormUrlEncoded
    Observable<Void> deleteFolder(@Query("access_token") String accessToken,
                                 @Field("folder_id") String folderId,
                                 @Field("is_archived") boolean isArchived,
                                 @Field("project_id") String projectId);

    @POST("v1/Task/Update_Folder_Istop_Property")
    @FormUrlEncoded
    Observable<Void> updateFolderIstopProperty(@Query("access_token") String accessToken,
                                              @Field("folder_id") String folderId,
                                              @Field("is_top") boolean isTop,
                                              @Field("project_id") String projectId);

    @POST("v1/Task/Move_AFolder_Into_AFile")
    @FormUrlEncoded
    Observable<Void> moveAFolderIntoAFile(@Query("access_token") String accessToken,
                                         @Field("folder_id") String folderId,
                                         @Field("file_id") String fileId,
                                         @Field("project_id") String projectId);

    @POST("v1/Task/Update_Folder_Archived_Property")
    @FormUrlEncoded
    Observable<Void> updateFolderArchivedProperty(@Query("access_token") String accessToken,
                                                 @Field("folder_id") String folderId,
                                                 @Field("is_archived") boolean isArchived,
                                                 @Field("project_id") String projectId);

    @POST("v1/Task/Update_Folder_Ishidden_Property")
    @FormUrlEncoded
    Observable<Void> updateFolderIshiddenProperty(@Query("access_token") String accessToken,
                                                 @Field("folder_id") String folderId,
                                                 @Field("is_hidden") boolean isHidden,
                                                 @Field("project_id") String projectId);

    @POST("v1/Task/Update_Folder_Visibility_Property")
    @FormUrlEncoded
    Observable<Void> updateFolderVisibilityProperty(@Query("access_token") String accessToken,
                                                   @Field("folder_id") String folderId,
                                                   @Field("visibility") int visibility,
                                                   @Field("job_id") String jobId,
                                                   @Field("project_id") String projectId);

    @POST("v1/Task/Add_Folder_Stage")
    @FormUrlEncoded
    Observable<ProjectBoard> addFolderStage(@Query("access_token") String accessToken,
                                           @Field("folder_id") String folderId,
                                           @Field("stage_name") String stageName,
                                           @Field("permission") int permission,
                                           @Field("project_id") String projectId);

    @POST("v1/Task/Delete_Folder_Stage")
    @FormUrlEncoded
    Observable<Void> deleteFolderStage(@Query("access_token") String accessToken,
                                      @Field("folder_id") String folderId,
                                      @Field("stage_id") String stageId,
                                      @Field("project_id") String projectId);

    @POST("v1/Task/Update_Folder_Stage")
    @FormUrlEncoded
    Observable<Void> updateFolderStage(@Query("access_token") String accessToken,
                                      @Field("folder_id") String folderId,
                                      @Field("stage_id") String stageId,
                                      @Field("stage_name") String stageName,
                                      @Field("des") String des,
                                      @Field("project_id") String projectId);

    @GET("v1/Task/Get_Task_Detail")
    Observable<Task> getTaskDetail(@Query("access_token") String accessToken,
                                  @Query("task_id") String taskId,
                                  @Query("project_id") String projectId,
                                  @Query("is_new") boolean isNew);

    @GET("v1/Task/Get_Task_Topics")
    Observable<TaskCommentData> getTaskTopics(@Query("access_token") String accessToken,
                                             @Query("task_id") String taskId,
                                             @Query("page_index") int pageIndex,
                                             @Query("page_size") int pageSize,
                                             @Query("folder_id") String folderId,
                                             @Query("is_more") boolean isMore);

    @GET("v1/Task/Get_Task_Log")
    Observable<List<TaskLog>> getTaskLog(@Query("access_token") String accessToken,
                                        @Query("page_index") int pageIndex,
                                        @Query("page_size") int pageSize,
                                        @Query("task_id") String taskId);

    @GET("v1/Task/Get_Direct_Children_Tasks")
    Observable<List<Task>> getDirectChildrenTasks(@Query("access_token") String accessToken,
                                                 @Query("project_id") String projectId,
                                                 @Query("task_id") String taskId,
                                                 @Query("is_new") boolean isNew,
                                                 @Query("page_size") int pageSize);

    @POST("v1/Task/Delete_Task_Topic")
    @FormUrlEncoded
    Observable<Void> deleteTaskTopic(@Query("access_token") String accessToken,
                                    @Field("task_id") String taskId,
                                    @Field("topic_id") String topicId,
                                    @Field("is_child") Boolean isChild);

    @POST("v1/Task/Update_Task_Name")
    @FormUrlEncoded
    Observable<Void> updateTaskName(@Query("access_token") String accessToken,
                                   @Field("task_id") String taskId,
                                   @Field("task_name") String taskName);

    @POST("v1/Task/Update_Task_Charger_Property")
    @FormUrlEncoded
    Observable<Void> updateTaskChargerProperty(@Query("access_token") String accessToken,
                                              @Field("task_id") String taskId,
                                              @Field("charge_user_account_id") String chargeUserAccountId);

    @POST("v1/Task/Update_Task_Deadline")
    @FormUrlEncoded
    Observable<Void> updateTaskDeadline(@Query("access_token") String accessToken,
                                       @Field("task_id") String taskId,
                                       @Field("dead_line") String deadLine,
                                       @Field("is_notify") boolean isNotify);

    @POST("v1/Task/Update_Task_Description")
    @FormUrlEncoded
    Observable<Void> updateTaskDescription(@Query("access_token") String accessToken,
                                          @Field("task_id") String taskId,
                                          @Field("des") String des,
                                          @Field("is_new") boolean isNew);

    @POST("v1/Task/Update_Task_Folderid")
    @FormUrlEncoded
    Observable<Void> updateTaskFolderid(@Query("access_token") String accessToken,
                                       @Field("task_id") String taskId,
                                       @Field("folder_id") String folderId);

    @POST("v1/Task/Update_Task_Locked")
    @FormUrlEncoded
    Observable<Void> updateTaskLocked(@Query("access_token") String accessToken,
                                     @Field("task_id") String taskId,
                                     @Field("is_lock") boolean isLock,
                                     @Field("project_id") String projectId);

    @POST("v1/Task/Update_Task_Parentid")
    @FormUrlEncoded
    Observable<Void> updateTaskParentid(@Query("access_token") String accessToken,
                                       @Field("task_id") String taskId,
                                       @Field("parent_task_id") String parentTaskId);

    @POST("v1/Task/Update_Task_Member_Color")
    @FormUrlEncoded
    Observable<Void> updateTaskMemberColor(@Query("access_token") String accessToken,
                                          @Field("task_id") String taskId,
                                          @Field("classify") int classify,
                                          @Field("project_id") String projectId);

    @POST("v1/Task/Update_Task_Member_Notice")
    @FormUrlEncoded
    Observable<Void> updateTaskMemberNotice(@Query("access_token") String accessToken,
                                           @Field("task_id") String taskId,
                                           @Field("notice") boolean notice,
                                           @Field("project_id") String projectId);

    @POST("v1/Task/Update_Task_Member_Star")
    @FormUrlEncoded
    Observable<Void> updateTaskMemberStar(@Query("access_token") String accessToken,
                                         @Field("task_id") String taskId,
                                         @Field("star") boolean star,
                                         @Field("project_id") String projectId);

    @POST("v1/Task/Delete_Task")
    @FormUrlEncoded
    Observable<Void> deleteTask(@Query("access_token") String accessToken,
                               @Field("task_id") String taskId,
                               @Field("is_delete") boolean isDelete,
                               @Field("project_id") String projectId);

    @POST("v1/Task/Add_Task")
    @FormUrlEncoded
    Observable<Task> addTask(@Query("access_token") String accessToken,
                            @Field("task_name") String taskName,
                            @Field("parent_task_id") String parentTaskId,
                            @Field("des") String des,
                            @Field("dead_line") String deadLine,
                            @Field("charge_user_account_id") String chargeUserAccountId,
                            @Field("members") String members,
                            @Field("folder_id") String folderId,
                            @Field("value") int value,
                            @Field("end_date") String endDate,
                            @Field("stage_id") String stageId,
                            @Field("start_date") Boolean startDate,
                            @Field("end_time") String endTime,
                            @Field("project_id") String projectId,
                            @Field("item_id") String itemId,
                            @Field("start_time") String startTime,
                            @Field("is_notice") boolean isNotice);

    @POST("v1/Task/Remove_AMember_From_ATask")
    @FormUrlEncoded
    Observable<Void> removeAMemberFromATask(@Query("access_token") String accessToken,
                                           @Field("project_id") String projectId,
                                           @Field("task_id") String taskId,
                                           @Field("account_id") String accountId);

    @POST("v1/Task/Add_Members_To_ATask")
    @FormUrlEncoded
    Observable<Void> addMembersToATask(@Query("access_token") String accessToken,
                                      @Field("task_id") String taskId,
                                      @Field("account_ids") String accountIds,
                                      @Field("project_id") String projectId);

    @POST("v1/Task/Update_Joining_Status_On_Task")
    @FormUrlEncoded
    Observable<Void> updateJoiningStatusOnTask(@Query("access_token") String accessToken,
                                              @Field("task_id") String taskId,
                                              @Field("apply_type") int applyType,
                                              @Field("account_id") String accountId);

    @POST("v1/Task/Delete_Folder_Members")
    @FormUrlEncoded
    Observable<Void> deleteFolderMembers(@Query("access_token") String accessToken,
                                        @Field("folder_id") String folderId,
                                        @Field("account_id") String accountId,
                                        @Field("quit_chat") boolean quitChat,
                                        @Field("project_id") String projectId);

    @POST("v1/Task/Remove_AComment_On_Folder")
    @FormUrlEncoded
    Observable<Void> removeACommentOnFolder(@Query("access_token") String accessToken,
                                           @Field("task_id") String taskId,
                                           @Field("project_id") String projectId,
                                           @Field("comment_id") String commentId);

    @POST("v1/Task/Add_Folder_Member")
    @FormUrlEncoded
    Observable<Void> addFolderMember(@Query("access_token") String accessToken,
                                    @Field("folder_id") String folderId,
                                    @Field("account_ids") String accountIds,
                                    @Field("project_id") String projectId);

    @POST("v1/Task/Apply_Folder_Member")
    @FormUrlEncoded
    Observable<Void> applyFolderMember(@Query("access_token") String accessToken,
                                      @Field("folder_id") String folderId,
                                      @Field("account_ids") String accountIds,
                                      @Field("project_id") String projectId);

    @POST("v1/Task/Update_Folder_Member_Admin")
    @FormUrlEncoded
    Observable<Void> updateFolderMemberAdmin(@Query("access_token") String accessToken,
                                            @Field("folder_id") String folderId,
                                            @Field("account_id") String accountId,
                                            @Field("is_admin") boolean isAdmin,
                                            @Field("project_id") String projectId);

    @POST("v1/Task/Update_Folder_Detail")
    @FormUrlEncoded
    Observable<Void> updateFolderDetail(@Query("access_token") String accessToken,
                                       @Field("folder_id") String folderId,
                                       @Field("charge_user_account_id") String chargeUserAccountId,
                                       @Field("name") String name,
                                       @Field("content") String content,
                                       @Field("project_id") String projectId,
                                       @Field("is_new") boolean isNew);

    @POST("v1/Task/Update_Folder_Des")
    @FormUrlEncoded
    Observable<Void> updateFolderDes(@Query("access_token") String accessToken,
                                    @Field("folder_id") String folderId,
                                    @Field("des") String des);

    @GET("v1/Task/Get_Available_Tasks")
    Observable<List<Task>> getAvailableTasks(@Query("access_token") String accessToken,
                                            @Query("project_id") String projectId,
                                            @Query("keywords") String keywords,
                                            @Query("task_id") String taskId);

    @POST("v1/Task/Duplicate_ATask")
    @FormUrlEncoded
    Observable<Void> duplicateATask(@Query("access_token") String accessToken,
                                   @Field("task_id") String taskId,
                                   @Field("task_name") String taskName,
                                   @Field("project_id") String projectId,
                                   @Field("folder_id") String folderId,
                                   @Field("is_copy_members") boolean isCopyMembers,
                                   @Field("is_copy_description") boolean isCopyDescription,
                                   @Field("charge_user_account_id") String chargeUserAccountId,
                                   @Field("is_copy_deadline") boolean isCopyDeadline,
                                   @Field("is_copy_sub_tasks") boolean isCopySubTasks,
                                   @Field("is_copy_check_list") boolean isCopyCheckList,
                                   @Field("is_copy_attachments") boolean isCopyAttachments,
                                   @Field("is_copy_tags") boolean isCopyTags,
                                   @Field("is_copy_controls") boolean isCopyControls);

    @POST("v1/Task/Apply_For_Joining_ATask")
    @FormUrlEncoded
    Observable<Void> applyForJoiningATask(@Query("access_token") String accessToken,
                                         @Field("task_id") String taskId);

    @POST("v1/Task/Update_Task_Stage")
    @FormUrlEncoded
    Observable<Boolean> updateTaskStage(@Query("access_token") String accessToken,
                                       @Field("task_id") String taskId,
                                       @Field("stage_id") String stageId,
                                       @Field("project_id") String projectId,
                                       @Field("folder_id") String folderId);

    @GET("v1/Task/Get_Available_Folders")
    Observable<List<ProjectDetail>> getAvailableFolders(@Query("access_token") String accessToken,
                                                       @Query("project_id") String projectId,
                                                       @Query("keywords") String keywords,
                                                       @Query("page_index") int pageIndex,
                                                       @Query("page_size") int pageSize);

    @GET("v1/Task/Get_Folders_For_Create_Task")
    Observable<List<ProjectDetail>> getFoldersForCreateTask(@Query("access_token") String accessToken,
                                                           @Query("project_id") String projectId,
                                                           @Query("keywords") String keywords,
                                                           @Query("index") int index,
                                                           @Query("page_size") int pageSize);

    @GET("v1/Task/Get_Teamwork_Member")
    Observable<TeamWorkMemberCollection> getTeamworkMember(@Query("access_token") String accessToken,
                                                          @Query("keywords") String keywords);

    @POST("v1/Task/Add_AComment_On_Folder")
    @FormUrlEncoded
    Observable<ProjectComment> addACommentOnFolder(@Query("access_token") String accessToken,
                                                  @Field("folder_id") String folderId,
                                                  @Field("project_id") String projectId,
                                                  @Field("content") String content,
                                                  @Field("reply_id") String replyId,
                                                  @Field("reply_account_id") String replyAccountId,
                                                  @Field("attachments") String attachments,
                                                  @Field("knowledge_attachments") String knowledgeAttachments);

    @GET("v1/Task/Get_Attachments_From_AFolder")
    Observable<List<ProjectFile>> getAttachmentsFromAFolder(@Query("access_token") String accessToken,
                                                           @Query("folder_id") String folderId,
                                                           @Query("index") int index,
                                                           @Query("page_size") int pageSize);

    @GET("v1/Task/Get_All_Task_Tags")
    Observable<List<TaskTag>> getAllTaskTags(@Query("access_token") String accessToken);

    @GET("v1/Task/Get_Tags")
    Observable<List<TaskTag>> getTags(@Query("access_token") String accessToken,
                                     @Query("project_id") String projectId,
                                     @Query("folder_id") String folderId,
                                     @Query("index") int index,
                                     @Query("classify") String classify);

    @POST("v1/Task/Save_Task_Tags")
    @FormUrlEncoded
    Observable<Boolean> saveTaskTags(@Query("access_token") String accessToken,
                                    @Field("task_id") String taskId,
                                    @Field("tag_ids") String tagIds);

    @GET("v1/Task/Get_Tasks_New_Or_With_New_Comment")
    Observable<List<TaskWithUpdate>> getTasksNewOrWithNewComment(@Query("access_token") String accessToken);

    @POST("v1/Task/Remove_Task_Control_Attachment")
    @FormUrlEncoded
    Observable<Void> removeTaskControlAttachment(@Query("access_token") String accessToken,
                                                @Field("task_id") String taskId,
                                                @Field("control_id") String controlId,
                                                @Field("file_id") String fileId);

    @POST("v1/Task/Update_Control_Value")
    @FormUrlEncoded
    Observable<List<TaskpreviewImagesModel>> updateControlValue(@Query("access_token") String accessToken,
                                                               @Field("task_id") String taskId,
                                                               @Field("control_id") String controlId,
                                                               @Field("value") String value,
                                                               @Field("error_type") String errorType);

    @GET("v1/Task/Get_Task_Options_In_Folder")
    Observable<List<TaskOptionsInFolder>> getTaskOptionsInFolder(@Query("access_token") String accessToken,
                                                                @Query("folder_id") String folderId,
                                                                @Query("is_filter_folder") boolean isFilterFolder);

    @POST("v1/Task/Update_Folder_Stage_Config")
    @FormUrlEncoded
    Observable<Boolean> updateFolderStageConfig(@Query("access_token") String accessToken,
                                               @Field("folder_id") String folderId,
                                               @Field("view_type") int viewType);

    @GET("v1/Task/Get_Project_Template_Type_Data")
    Observable<List<ProjectTemplateTypeData>> getProjectTemplateTypeData(@Query("access_token") String accessToken);

    @POST("v1/Task/Save_As_My_Folder_Template")
    @FormUrlEncoded
    Observable<Boolean> saveAsMyFolderTemplate(@Query("access_token") String accessToken,
                                              @Field("folder_id") String folderId);

    @GET("v1/Task/Get_Templates_By_Template_Type_Name")
    Observable<List<ProjectTemplate>> getTemplatesByTemplateTypeName(@Query("access_token") String accessToken,
                                                                    @Query("keywords") String keywords);

    @GET("v1/Task/Get_Task_Controls")
    Observable<List<TaskCustomControl>> getTaskControls(@Query("access_token") String accessToken,
                                                       @Query("task_id") String taskId,
                                                       @Query("is_edit") boolean isEdit);

    @POST("v1/Task/Update_Control_Value_With_Out_Attachment")
    @FormUrlEncoded
    Observable<Boolean> updateControlValueWithOutAttachment(@Query("access_token") String accessToken,
                                                           @Field("task_id") String taskId,
                                                           @Field("control_id") String controlId,
                                                           @Field("value") String value,
                                                           @Field("is_update") boolean isUpdate);

    @GET("v1/Task/Get_Provice")
    Observable<ArrayList<ProvinceCity>> getProvice(@Query("access_token") String accessToken);

    @GET("v1/Task/Get_City_Area")
    Observable<ArrayList<ProvinceCity>> getCityArea(@Query("access_token") String accessToken,
                                                   @Query("province_id") String provinceId);

    @GET("v1/Task/Get_Task_Comment_Attachments")
    Observable<List<TaskCommentAttachment>> getTaskCommentAttachments(@Query("access_token") String accessToken,
                                                                     @Query("task_id") String taskId,
                                                                     @Query("index") int index,
                                                                     @Query("page_size") int pageSize);

    @GET("v1/Task/Get_Check_Detail_List")
    Observable<ArrayList<CheckDetailList>> getCheckDetailList(@Query("access_token") String accessToken,
                                                             @Query("task_id") String taskId);

    @POST("v1/Task/Add_Check_Detail_List")
    @FormUrlEncoded
    Observable<AddCheckDetailList> addCheckDetailList(@Query("access_token") String accessToken,
                                                     @Field("task_id") String taskId,
                                                     @Field("name") String name,
                                                     @Field("prev_check_list_id") String prevCheckListId);

    @POST("v1/Task/Update_Check_Detail_List_Index")
    @FormUrlEncoded
    Observable<Boolean> updateCheckDetailListIndex(@Query("access_token") String accessToken,
                                                  @Field("task_id") String taskId,
                                                  @Field("check_list_ids") String checkListIds);

    @POST("v1/Task/Update_Check_Detail_List_Name")
    @FormUrlEncoded
    Observable<Boolean> updateCheckDetailListName(@Query("access_token") String accessToken,
                                                 @Field("check_list_id") String checkListId,
                                                 @Field("name") String name);

    @POST("v1/Task/Remove_Check_Detail_List")
    @FormUrlEncoded
    Observable<Boolean> removeCheckDetailList(@Query("access_token") String accessToken,
                                             @Field("check_list_id") String checkListId);

    @POST("v1/Task/Add_Check_Items")
    @FormUrlEncoded
    Observable<AddCheckItemList> addCheckItems(@Query("access_token") String accessToken,
                                              @Field("check_list_id") String checkListId,
                                              @Field("item_names") String itemNames);

    @POST("v1/Task/Update_Check_Item_Index")
    @FormUrlEncoded
    Observable<Boolean> updateCheckItemIndex(@Query("access_token") String accessToken,
                                            @Field("task_id") String taskId,
                                            @Field("check_list_id") String checkListId,
                                            @Field("item_ids") String itemIds);

    @POST("v1/Task/Update_Check_Item_Name")
    @FormUrlEncoded
    Observable<Boolean> updateCheckItemName(@Query("access_token") String accessToken,
                                           @Field("check_item_id") String checkItemId,
                                           @Field("name") String name);

    @POST("v1/Task/Update_Check_Item_Status")
    @FormUrlEncoded
    Observable<Boolean> updateCheckItemStatus(@Query("access_token") String accessToken,
                                             @Field("check_item_id") String checkItemId,
                                             @Field("checked") boolean checked);

    @POST("v1/Task/Remove_Check_Item")
    @FormUrlEncoded
    Observable<Boolean> removeCheckItem(@Query("access_token") String accessToken,
                                       @Field("check_item_id") String checkItemId);

    @GET("v1/Task/Get_Id_For_Item_Convert_Task")
    Observable<ItemConvertTaskData> getIdForItemConvertTask(@Query("access_token") String accessToken,
                                                           @Query("item_id") String itemId);

    @POST("v1/Task/Add_Schedule_Comment")
    @FormUrlEncoded
    Observable<ScheduleComment> addScheduleComment(@Query("access_token") String accessToken,
                                                  @Field("project_id") String projectId,
                                                  @Field("node_id") String nodeId,
                                                  @Field("task_id") String taskId,
                                                  @Field("project_id1") String projectId1,
                                                  @Field("token") String token,
                                                  @Field("lable") String lable,
                                                  @Field("item_group") String itemGroup);

    @GET("v1/Task/Get_User_Exit_Root")
    Observable<Node> getUserExitRoot(@Query("access_token") String accessToken,
                                    @Query("task_id") String taskId);

    @GET("v1/Task/Get_Detail_By_Url")
    Observable<Node> getDetailByUrl(@Query("access_token") String accessToken,
                                   @Query("url") String url);

    @POST("v1/Task/Update_Folder_Template_Scope")
    @FormUrlEncoded
    Observable<Void> updateFolderTemplateScope(@Query("access_token") String accessToken,
                                              @Field("folder_id") String folderId,
                                              @Field("template_scope") boolean templateScope);

    @POST("v1/Task/Update_Task_Start_End_Time")
    @FormUrlEncoded
    Observable<UpdateTaskStartEndTimeData> updateTaskStartEndTime(@Query("access_token") String accessToken,
                                                                 @Field("task_id") String taskId,
                                                                 @Field("start_time") String startTime,
                                                                 @Field("end_time") String endTime,
                                                                 @Field("count_work_day") boolean countWorkDay,
                                                                 @Field("update_type") String updateType);

    @POST("v1/Task/Update_Task_Actual_Start_Time")
    @FormUrlEncoded
    Observable<Boolean> updateTaskActualStartTime(@Query("access_token") String accessToken,
                                                 @Field("task_id") String taskId,
                                                 @Field("actual_start_time") String actualStartTime);

    @GET("v1/Task/Get_Folder_Task_Gantt")
    Observable<FolderTaskGanttData> getFolderTaskGantt(@Query("access_token") String accessToken,
                                                      @Query("folder_id") String folderId);

    @GET("v1/Task/Get_Default_Project_Of_Setting")
    Observable<String> getDefaultProjectOfSetting(@Query("access_token") String accessToken);

    @GET("v1/Task/Get_Settings")
    Observable<List<SubordniteTaskSetting>> getSettings(@Query("access_token") String accessToken,
                                                       @Query("project_id") String projectId);

    @GET("v1/Task/Get_Subordinate_Task_Gantt")
    Observable<SubordinateTaskGanttData> getSubordinateTaskGantt(@Query("access_token") String accessToken,
                                                                @Query("project_id") String projectId,
                                                                @Query("account_ids") String accountIds,
                                                                @Query("start_time") String startTime,
                                                                @Query("end_time") String endTime);

    @POST("v1/Task/Follow_Userof_Setting")
    @FormUrlEncoded
    Observable<Boolean> followUserofSetting(@Query("access_token") String accessToken,
                                           @Field("project_id") String projectId,
                                           @Field("account_id") String accountId);

    @POST("v1/Task/Unfollow_Userof_Setting")
    @FormUrlEncoded
    Observable<Boolean> unfollowUserofSetting(@Query("access_token") String accessToken,
                                             @Field("project_id") String projectId,
                                             @Field("account_id") String accountId);

    @POST("v1/Task/Update_User_Status_Of_Setting")
    @FormUrlEncoded
    Observable<Boolean> updateUserStatusOfSetting(@Query("access_token") String accessToken,
                                                 @Field("project_id") String projectId,
                                                 @Field("account_id") String accountId,
                                                 @Field("is_hidden") boolean isHidden);

    @POST("v1/Task/Duplicate_Folder")
    @FormUrlEncoded
    Observable<Boolean> duplicateFolder(@Query("access_token") String accessToken,
                                       @Field("folder_id") String folderId,
                                       @Field("project_id") String projectId,
                                       @Field("folder_name") String folderName,
                                       @Field("is_copy_des") boolean isCopyDes,
                                       @Field("is_copy_members") boolean isCopyMembers,
                                       @Field("is_copy_stages") boolean isCopyStages,
                                       @Field("charge_user_account_id") String chargeUserAccountId,
                                       @Field("is_copy_tasks") boolean isCopyTasks,
                                       @Field("is_copy_sub_tasks") boolean isCopySubTasks,
                                       @Field("is_copy_check_lists") boolean isCopyCheckLists,
                                       @Field("is_copy_controls") boolean isCopyControls,
                                       @Field("is_copy_attachments") boolean isCopyAttachments);

    @GET("v1/Task/Get_Task_Attachments")
    Observable<Void> getTaskAttachments(@Query("access_token") String accessToken,
                                       @Query("task_id") String taskId);

    @POST("v1/Task/Add_Task_Attachments")
    @FormUrlEncoded
    Observable<ArrayList<TaskpreviewImagesModel>> addTaskAttachments(@Query("access_token") String accessToken,
                                                                    @Field("task_id") String taskId,
                                                                    @Field("attachments") String attachments,
                                                                    @Field("extra") String extra);

    @GET("v1/Task/Get_Task_Attachments_New")
    Observable<ArrayList<TaskpreviewImagesModel>> getTaskAttachmentsNew(@Query("access_token") String accessToken,
                                                                       @Query("task_id") String taskId);

    @POST("v1/Task/Remove_Task_Attachment")
    @FormUrlEncoded
    Observable<Boolean> removeTaskAttachment(@Query("access_token") String accessToken,
                                            @Field("task_id") String taskId,
                                            @Field("extra") String extra);

    @GET("v1/Task/Get_Relation_Sources")
    Observable<List<RelevanceControl>> getRelationSources(@Query("access_token") String accessToken,
                                                         @Query("type") int type,
                                                         @Query("source_type") int sourceType,
                                                         @Query("source_id") String sourceId,
                                                         @Query("keywords") String keywords,
                                                         @Query("page_index") int pageIndex,
                                                         @Query("page_size") int pageSize);

    @POST("v1/Task/Edit_Link_Attachment")
    @FormUrlEncoded
    Observable<Boolean> editLinkAttachment(@Query("access_token") String accessToken,
                                          @Field("attachment_id") String attachmentId,
                                          @Field("name") String name,
                                          @Field("url") String url);

    @POST("v1/Task/Convert_Calendar_To_Task")
    @FormUrlEncoded
    Observable<ConvertCalendarToTask> convertCalendarToTask(@Query("access_token") String accessToken,
                                                           @Field("schedule_id") String scheduleId,
                                                           @Field("recur_time") String recurTime,
                                                           @Field("project_id") String projectId,
                                                           @Field("folder_id") String folderId,
                                                           @Field("use_id") String useId,
                                                           @Field("stage_id") String stageId,
                                                           @Field("charge_user_account_id") String chargeUserAccountId,
                                                           @Field("members") String members,
                                                           @Field("toke") String toke,
                                                           @Field("task_name") String taskName,
                                                           @Field("des") String des,
                                                           @Field("start_time") String startTime,
                                                           @Field("dead_line") String deadLine,
                                                           @Field("description") String description,
                                                           @Field("attachments") String attachments);

    @POST("v1/Task/Convert_Post_To_Task")
    @FormUrlEncoded
    Observable<ConvertCalendarToTask> convertPostToTask(@Query("access_token") String accessToken,
                                                       @Field("post_id") String postId,
                                                       @Field("project_id") String projectId,
                                                       @Field("folder_id") String folderId,
                                                       @Field("task_id") String taskId,
                                                       @Field("stage_id") String stageId,
                                                       @Field("charge_user_account_id") String chargeUserAccountId,
                                                       @Field("members") String members,
                                                       @Field("value") String value,
                                                       @Field("task_name") String taskName,
                                                       @Field("des") String des,
                                                       @Field("start_time") String startTime,
                                                       @Field("dead_line") String deadLine,
                                                       @Field("description") String description,
                                                       @Field("attachments") String attachments);

    @POST("v1/Task/Append_Post_To_Task")
    @FormUrlEncoded
    Observable<Boolean> appendPostToTask(@Query("access_token") String accessToken,
                                        @Field("post_id") String postId,
                                        @Field("task_id") String taskId);

    @GET("v1/Task/Get_Folder_Task_Charges")
    Observable<List<TaskMember>> getFolderTaskCharges(@Query("access_token") String accessToken,
                                                     @Query("folder_id") String folderId);

    @GET("v1/Task/Get_Two_Type_Task_Count")
    Observable<TwoTypeTaskCount> getTwoTypeTaskCount(@Query("access_token") String accessToken,
                                                    @Query("task_id") String taskId,
                                                    @Query("folder_id") String folderId,
                                                    @Query("page_index") int pageIndex,
                                                    @Query("search_scope") boolean searchScope);

    @POST("v1/Task/Update_Complete_Time")
    @FormUrlEncoded
    Observable<Boolean> updateCompleteTime(@Query("access_token") String accessToken,
                                          @Field("task_id") String taskId,
                                          @Field("time") String time);

    @POST("v1/Task/Set_Stage_Owner")
    @FormUrlEncoded
    Observable<Boolean> setStageOwner(@Query("access_token") String accessToken,
                                     @Field("folder_id") String folderId,
                                     @Field("stage_id") String stageId,
                                     @Field("user_id") String userId);
}
