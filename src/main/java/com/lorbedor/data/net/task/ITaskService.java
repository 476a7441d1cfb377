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
                                          @Query("keyword") String keyword,
                                          @Query("project_id") long projectId,
                                          @Query("classify") int classify,
                                          @Query("sort_field") String sortField,
                                          @Query("sort_type") String sortType,
                                          @Query("status") int status,
                                          @Query("filter_type") int filterType,
                                          @Query("start_date") String startDate,
                                          @Query("is_filter_date") boolean isFilterDate,
                                          @Query("end_date") String endDate,
                                          @Query("member_search_ids") String memberSearchIds,
                                          @Query("page_size") int pageSize,
                                          @Query("task_id") String taskId,
                                          @Query("full_day") String fullDay,
                                          @Query("is_asyn") boolean isAsyn,
                                          @Query("is_new") boolean isNew);

    @GET("v1/Task/Get_Task_List_By_Folder")
    Observable<List<TaskFolder>> getTaskListByFolder(@Query("access_token") String accessToken,
                                                    @Query("keyword") String keyword,
                                                    @Query("project_id") long projectId,
                                                    @Query("classify") int classify,
                                                    @Query("sort_field") String sortField,
                                                    @Query("sort_type") String sortType,
                                                    @Query("status") int status,
                                                    @Query("filter_type") int filterType,
                                                    @Query("start_date") String startDate,
                                                    @Query("is_filter_date") boolean isFilterDate,
                                                    @Query("end_date") String endDate,
                                                    @Query("member_search_ids") String memberSearchIds,
                                                    @Query("task_id") String taskId,
                                                    @Query("is_new") boolean isNew,
                                                    @Query("page_size") int pageSize);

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
                                           @Query("classify") int classify,
                                           @Query("page_index") int pageIndex,
                                           @Query("sort_field") String sortField,
                                           @Query("status") int status,
                                           @Query("sort_type") String sortType,
                                           @Query("is_filter_date") boolean isFilterDate,
                                           @Query("type") int type,
                                           @Query("is_new") boolean isNew);

    @POST("v1/Task/Add_Folder")
    @FormUrlEncoded
    Observable<CreateProjectResponse> addFolder(@Query("access_token") String accessToken,
                                               @Field("name") String name,
                                               @Field("color_id") String colorId,
                                               @Field("visiable") int visiable,
                                               @Field("folder_address") String folderAddress,
                                               @Field("image_id") String imageId,
                                               @Field("project_id") String projectId,
                                               @Field("member_ids") String memberIds);

    @GET("v1/Task/Get_Folders_By_Fileid")
    Observable<List<Project>> getFoldersByFileid(@Query("access_token") String accessToken,
                                                @Query("is_rank") String isRank,
                                                @Query("project_id") String projectId);

    @GET("v1/Task/Get_Comments_By_Folder_Id")
    Observable<List<ProjectComment>> getCommentsByFolderId(@Query("access_token") String accessToken,
                                                          @Query("folder_id") String folderId,
                                                          @Query("is_respons") boolean isRespons,
                                                          @Query("project_id") String projectId,
                                                          @Query("action_type") int actionType,
                                                          @Query("view_type") int viewType);

    @POST("v1/Task/Add_Folder_File")
    @FormUrlEncoded
    Observable<CreateProjectFolderResponse> addFolderFile(@Query("access_token") String accessToken,
                                                         @Field("project_id") String projectId,
                                                         @Field("is_rank") int isRank,
                                                         @Field("folder_id") String folderId,
                                                         @Field("project_id1") String projectId1);

    @GET("v1/Task/Get_Folder_Logs")
    Observable<List<ProjectLog>> getFolderLogs(@Query("access_token") String accessToken,
                                              @Query("folder_id") String folderId,
                                              @Query("action_type") int actionType,
                                              @Query("view_type") int viewType,
                                              @Query("token") String token);

    @POST("v1/Task/Add_Task_Topic")
    @FormUrlEncoded
    Observable<TaskComment> addTaskTopic(@Query("access_token") String accessToken,
                                        @Field("project_id") String projectId,
                                        @Field("content") String content,
                                        @Field("keyword") String keyword,
                                        @Field("folder_id") String folderId,
                                        @Field("token") String token,
                                        @Field("mention_ids") String mentionIds);

    @GET("v1/Task/Get_Folder_Details_By_Folder_Id")
    Observable<ProjectDetail> getFolderDetailsByFolderId(@Query("access_token") String accessToken,
                                                        @Query("project_id") String projectId);

    @GET("v1/Task/Get_Folder_Stages")
    Observable<List<ProjectBoard>> getFolderStages(@Query("access_token") String accessToken,
                                                  @Query("project_id") String projectId,
                                                  @Query("project_id1") String projectId1);

    @GET("v1/Task/Get_Folder_Task_List")
    Observable<ProjectDetail> getFolderTaskList(@Query("access_token") String accessToken,
                                               @Query("project_id") String projectId,
                                               @Query("keyword") String keyword,
                                               @Query("intended_time") long intendedTime,
                                               @Query("classify") int classify,
                                               @Query("sort_field") String sortField,
                                               @Query("start_date") String startDate,
                                               @Query("is_filter_date") boolean isFilterDate,
                                               @Query("status") int status,
                                               @Query("end_date") String endDate,
                                               @Query("member_search_ids") String memberSearchIds,
                                               @Query("page_size") int pageSize,
                                               @Query("task_id") String taskId,
                                               @Query("is_asyn") boolean isAsyn,
                                               @Query("projectkey") String projectkey,
                                               @Query("tabkey") boolean tabkey,
                                               @Query("is_new") boolean isNew,
                                               @Query("token") String token,
                                               @Query("search_status") int searchStatus,
                                               @Query("is_digui") boolean isDigui);

    @GET("v1/Task/Get_Task_List_By_Classify")
    Observable<List<TaskClassify>> getTaskListByClassify(@Query("access_token") String accessToken,
                                                        @Query("keyword") String keyword,
                                                        @Query("project_id") long projectId,
                                                        @Query("classify") int classify,
                                                        @Query("sort_field") String sortField,
                                                        @Query("sort_type") String sortType,
                                                        @Query("status") int status,
                                                        @Query("filter_type") int filterType,
                                                        @Query("start_date") String startDate,
                                                        @Query("is_filter_date") boolean isFilterDate,
                                                        @Query("end_date") String endDate,
                                                        @Query("member_search_ids") String memberSearchIds,
                                                        @Query("task_id") String taskId,
                                                        @Query("full_day") String fullDay,
                                                        @Query("is_asyn") boolean isAsyn,
                                                        @Query("is_new") boolean isNew);

    @POST("v1/Task/Update_Task_Status")
    @FormUrlEncoded
    Observable<Boolean> updateTaskStatus(@Query("access_token") String accessToken,
                                        @Field("project_id") String projectId,
                                        @Field("classify") int classify,
                                        @Field("task_id") String taskId);

    @POST("v1/Task/Update_Task_Status_With_Sub")
    @FormUrlEncoded
    Observable<Boolean> updateTaskStatusWithSub(@Query("access_token") String accessToken,
                                               @Field("project_id") String projectId,
                                               @Field("classify") int classify,
                                               @Field("task_id") String taskId,
                                               @Field("is_operation") boolean isOperation,
                                               @Field("is_status") boolean isStatus);

    @POST("v1/Task/Update_Task_Member_Classify")
    @FormUrlEncoded
    Observable<Void> updateTaskMemberClassify(@Query("access_token") String accessToken,
                                             @Field("project_id") String projectId,
                                             @Field("classify") int classify,
                                             @Field("task_id") String taskId);

    @POST("v1/Task/Delete_Folder")
    @FormUrlEncoded
    Observable<Void> deleteFolder(@Query("access_token") String accessToken,
                                 @Field("project_id") String projectId,
                                 @Field("is_archived") boolean isArchived,
                                 @Field("folder_id") String folderId);

    @POST("v1/Task/Update_Folder_Istop_Property")
    @FormUrlEncoded
    Observable<Void> updateFolderIstopProperty(@Query("access_token") String accessToken,
                                              @Field("project_id") String projectId,
                                              @Field("is_top") boolean isTop,
                                              @Field("value") String value);

    @POST("v1/Task/Move_AFolder_Into_AFile")
    @FormUrlEncoded
    Observable<Void> moveAFolderIntoAFile(@Query("access_token") String accessToken,
                                         @Field("project_id") String projectId,
                                         @Field("project_id1") String projectId1,
                                         @Field("folder_id") String folderId);

    @POST("v1/Task/Update_Folder_Archived_Property")
    @FormUrlEncoded
    Observable<Void> updateFolderArchivedProperty(@Query("access_token") String accessToken,
                                                 @Field("project_id") String projectId,
                                                 @Field("is_archived") boolean isArchived,
                                                 @Field("folder_id") String folderId);

    @POST("v1/Task/Update_Folder_Ishidden_Property")
    @FormUrlEncoded
    Observable<Void> updateFolderIshiddenProperty(@Query("access_token") String accessToken,
                                                 @Field("project_id") String projectId,
                                                 @Field("is_hidden") boolean isHidden,
                                                 @Field("folder_id") String folderId);

    @POST("v1/Task/Update_Folder_Visibility_Property")
    @FormUrlEncoded
    Observable<Void> updateFolderVisibilityProperty(@Query("access_token") String accessToken,
                                                   @Field("project_id") String projectId,
                                                   @Field("classify") int classify,
                                                   @Field("project_id1") String projectId1,
                                                   @Field("use") String use);

    @POST("v1/Task/Add_Folder_Stage")
    @FormUrlEncoded
    Observable<ProjectBoard> addFolderStage(@Query("access_token") String accessToken,
                                           @Field("project_id") String projectId,
                                           @Field("keyword") String keyword,
                                           @Field("classify") int classify,
                                           @Field("project_id1") String projectId1);

    @POST("v1/Task/Delete_Folder_Stage")
    @FormUrlEncoded
    Observable<Void> deleteFolderStage(@Query("access_token") String accessToken,
                                      @Field("project_id") String projectId,
                                      @Field("folder_id") String folderId,
                                      @Field("project_id1") String projectId1);

    @POST("v1/Task/Update_Folder_Stage")
    @FormUrlEncoded
    Observable<Void> updateFolderStage(@Query("access_token") String accessToken,
                                      @Field("project_id") String projectId,
                                      @Field("folder_id") String folderId,
                                      @Field("intention_id") String intentionId,
                                      @Field("value") String value,
                                      @Field("keyword") String keyword);

    @GET("v1/Task/Get_Task_Detail")
    Observable<Task> getTaskDetail(@Query("access_token") String accessToken,
                                  @Query("task_id") String taskId,
                                  @Query("project_id") String projectId,
                                  @Query("is_new") boolean isNew);

    @GET("v1/Task/Get_Task_Topics")
    Observable<TaskCommentData> getTaskTopics(@Query("access_token") String accessToken,
                                             @Query("task_id") String taskId,
                                             @Query("classify") int classify,
                                             @Query("page_size") int pageSize,
                                             @Query("folder_id") String folderId,
                                             @Query("is_asyn") boolean isAsyn);

    @GET("v1/Task/Get_Task_Log")
    Observable<List<TaskLog>> getTaskLog(@Query("access_token") String accessToken,
                                        @Query("classify") int classify,
                                        @Query("page_size") int pageSize,
                                        @Query("task_id") String taskId);

    @GET("v1/Task/Get_Direct_Children_Tasks")
    Observable<List<Task>> getDirectChildrenTasks(@Query("access_token") String accessToken,
                                                 @Query("task_id") String taskId,
                                                 @Query("folder_id") String folderId,
                                                 @Query("is_new") boolean isNew,
                                                 @Query("classify") int classify);

    @POST("v1/Task/Delete_Task_Topic")
    @FormUrlEncoded
    Observable<Void> deleteTaskTopic(@Query("access_token") String accessToken,
                                    @Field("task_id") String taskId,
                                    @Field("project_id") String projectId,
                                    @Field("is_delete") Boolean isDelete);

    @POST("v1/Task/Update_Task_Name")
    @FormUrlEncoded
    Observable<Void> updateTaskName(@Query("access_token") String accessToken,
                                   @Field("task_id") String taskId,
                                   @Field("content") String content);

    @POST("v1/Task/Update_Task_Charger_Property")
    @FormUrlEncoded
    Observable<Void> updateTaskChargerProperty(@Query("access_token") String accessToken,
                                              @Field("task_id") String taskId,
                                              @Field("project_id") String projectId);

    @POST("v1/Task/Update_Task_Deadline")
    @FormUrlEncoded
    Observable<Void> updateTaskDeadline(@Query("access_token") String accessToken,
                                       @Field("task_id") String taskId,
                                       @Field("project_id") String projectId,
                                       @Field("is_charger") boolean isCharger);

    @POST("v1/Task/Update_Task_Description")
    @FormUrlEncoded
    Observable<Void> updateTaskDescription(@Query("access_token") String accessToken,
                                          @Field("task_id") String taskId,
                                          @Field("project_id") String projectId,
                                          @Field("is_new") boolean isNew);

    @POST("v1/Task/Update_Task_Folderid")
    @FormUrlEncoded
    Observable<Void> updateTaskFolderid(@Query("access_token") String accessToken,
                                       @Field("task_id") String taskId,
                                       @Field("project_id") String projectId);

    @POST("v1/Task/Update_Task_Locked")
    @FormUrlEncoded
    Observable<Void> updateTaskLocked(@Query("access_token") String accessToken,
                                     @Field("task_id") String taskId,
                                     @Field("classify") boolean classify,
                                     @Field("project_id") String projectId);

    @POST("v1/Task/Update_Task_Parentid")
    @FormUrlEncoded
    Observable<Void> updateTaskParentid(@Query("access_token") String accessToken,
                                       @Field("task_id") String taskId,
                                       @Field("project_id") String projectId);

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
                                           @Field("classify") boolean classify,
                                           @Field("project_id") String projectId);

    @POST("v1/Task/Update_Task_Member_Star")
    @FormUrlEncoded
    Observable<Void> updateTaskMemberStar(@Query("access_token") String accessToken,
                                         @Field("task_id") String taskId,
                                         @Field("classify") boolean classify,
                                         @Field("project_id") String projectId);

    @POST("v1/Task/Delete_Task")
    @FormUrlEncoded
    Observable<Void> deleteTask(@Query("access_token") String accessToken,
                               @Field("task_id") String taskId,
                               @Field("classify") boolean classify,
                               @Field("project_id") String projectId);

    @POST("v1/Task/Add_Task")
    @FormUrlEncoded
    Observable<Task> addTask(@Query("access_token") String accessToken,
                            @Field("folder_id") String folderId,
                            @Field("task_id") String taskId,
                            @Field("intended_time") String intendedTime,
                            @Field("name") String name,
                            @Field("content") String content,
                            @Field("project_id") String projectId,
                            @Field("token") String token,
                            @Field("value") int value,
                            @Field("end_date") String endDate,
                            @Field("use_id") String useId,
                            @Field("start_date") Boolean startDate,
                            @Field("end_time") String endTime,
                            @Field("projectkey") String projectkey,
                            @Field("login_task_folder_id") String loginTaskFolderId,
                            @Field("storage_folder") String storageFolder,
                            @Field("is_notice") boolean isNotice);

    @POST("v1/Task/Remove_AMember_From_ATask")
    @FormUrlEncoded
    Observable<Void> removeAMemberFromATask(@Query("access_token") String accessToken,
                                           @Field("task_id") String taskId,
                                           @Field("project_id") String projectId,
                                           @Field("folder_id") String folderId);

    @POST("v1/Task/Add_Members_To_ATask")
    @FormUrlEncoded
    Observable<Void> addMembersToATask(@Query("access_token") String accessToken,
                                      @Field("task_id") String taskId,
                                      @Field("project_id") String projectId,
                                      @Field("folder_id") String folderId);

    @POST("v1/Task/Update_Joining_Status_On_Task")
    @FormUrlEncoded
    Observable<Void> updateJoiningStatusOnTask(@Query("access_token") String accessToken,
                                              @Field("task_id") String taskId,
                                              @Field("classify") int classify,
                                              @Field("project_id") String projectId);

    @POST("v1/Task/Delete_Folder_Members")
    @FormUrlEncoded
    Observable<Void> deleteFolderMembers(@Query("access_token") String accessToken,
                                        @Field("project_id") String projectId,
                                        @Field("folder_id") String folderId,
                                        @Field("is_archived") boolean isArchived,
                                        @Field("folder_id1") String folderId1);

    @POST("v1/Task/Remove_AComment_On_Folder")
    @FormUrlEncoded
    Observable<Void> removeACommentOnFolder(@Query("access_token") String accessToken,
                                           @Field("task_id") String taskId,
                                           @Field("project_id") String projectId,
                                           @Field("folder_id") String folderId);

    @POST("v1/Task/Add_Folder_Member")
    @FormUrlEncoded
    Observable<Void> addFolderMember(@Query("access_token") String accessToken,
                                    @Field("project_id1") String projectId1,
                                    @Field("project_id") String projectId,
                                    @Field("folder_id") String folderId);

    @POST("v1/Task/Apply_Folder_Member")
    @FormUrlEncoded
    Observable<Void> applyFolderMember(@Query("access_token") String accessToken,
                                      @Field("project_id1") String projectId1,
                                      @Field("project_id") String projectId,
                                      @Field("entity") String entity);

    @POST("v1/Task/Update_Folder_Member_Admin")
    @FormUrlEncoded
    Observable<Void> updateFolderMemberAdmin(@Query("access_token") String accessToken,
                                            @Field("folder_id") String folderId,
                                            @Field("project_id") String projectId,
                                            @Field("is_archived") boolean isArchived,
                                            @Field("folder_id1") String folderId1);

    @POST("v1/Task/Update_Folder_Detail")
    @FormUrlEncoded
    Observable<Void> updateFolderDetail(@Query("access_token") String accessToken,
                                       @Field("intention_id") String intentionId,
                                       @Field("project_id") String projectId,
                                       @Field("folder_id") String folderId,
                                       @Field("content") String content,
                                       @Field("name") String name,
                                       @Field("is_new") boolean isNew);

    @POST("v1/Task/Update_Folder_Des")
    @FormUrlEncoded
    Observable<Void> updateFolderDes(@Query("access_token") String accessToken,
                                    @Field("task_id") String taskId,
                                    @Field("project_id") String projectId);

    @GET("v1/Task/Get_Available_Tasks")
    Observable<List<Task>> getAvailableTasks(@Query("access_token") String accessToken,
                                            @Query("project_id") String projectId,
                                            @Query("folder_id") String folderId,
                                            @Query("projectkey") String projectkey);

    @POST("v1/Task/Duplicate_ATask")
    @FormUrlEncoded
    Observable<Void> duplicateATask(@Query("access_token") String accessToken,
                                   @Field("project_id") String projectId,
                                   @Field("folder_id") String folderId,
                                   @Field("project_id1") String projectId1,
                                   @Field("task_name") String taskName,
                                   @Field("is_archived") boolean isArchived,
                                   @Field("is_member") boolean isMember,
                                   @Field("projectkey") String projectkey,
                                   @Field("is_awold") boolean isAwold,
                                   @Field("is_tag") boolean isTag,
                                   @Field("is_entity") boolean isEntity,
                                   @Field("is_checked") boolean isChecked,
                                   @Field("is_sub") boolean isSub,
                                   @Field("is_charger") boolean isCharger);

    @POST("v1/Task/Apply_For_Joining_ATask")
    @FormUrlEncoded
    Observable<Void> applyForJoiningATask(@Query("access_token") String accessToken,
                                         @Field("task_id") String taskId);

    @POST("v1/Task/Update_Task_Stage")
    @FormUrlEncoded
    Observable<Boolean> updateTaskStage(@Query("access_token") String accessToken,
                                       @Field("project_id") String projectId,
                                       @Field("storage_floder") String storageFloder,
                                       @Field("task_floder") String taskFloder,
                                       @Field("unionid") String unionid);

    @GET("v1/Task/Get_Available_Folders")
    Observable<List<ProjectDetail>> getAvailableFolders(@Query("access_token") String accessToken,
                                                       @Query("project_id") String projectId,
                                                       @Query("projectkey") String projectkey,
                                                       @Query("classify") int classify,
                                                       @Query("index") int index);

    @GET("v1/Task/Get_Folders_For_Create_Task")
    Observable<List<ProjectDetail>> getFoldersForCreateTask(@Query("access_token") String accessToken,
                                                           @Query("project_id") String projectId,
                                                           @Query("projectkey") String projectkey,
                                                           @Query("index") int index,
                                                           @Query("classify") int classify);

    @GET("v1/Task/Get_Teamwork_Member")
    Observable<TeamWorkMemberCollection> getTeamworkMember(@Query("access_token") String accessToken,
                                                          @Query("project_id") String projectId);

    @POST("v1/Task/Add_AComment_On_Folder")
    @FormUrlEncoded
    Observable<ProjectComment> addACommentOnFolder(@Query("access_token") String accessToken,
                                                  @Field("task_id") String taskId,
                                                  @Field("folder_id") String folderId,
                                                  @Field("project_id") String projectId,
                                                  @Field("projectkey") String projectkey,
                                                  @Field("token") String token,
                                                  @Field("classify") String classify,
                                                  @Field("tabkey") String tabkey);

    @GET("v1/Task/Get_Attachments_From_AFolder")
    Observable<List<ProjectFile>> getAttachmentsFromAFolder(@Query("access_token") String accessToken,
                                                           @Query("project_id") String projectId,
                                                           @Query("index") int index,
                                                           @Query("classify") int classify);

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
                                    @Field("folder_id") String folderId,
                                    @Field("task_id") String taskId);

    @GET("v1/Task/Get_Tasks_New_Or_With_New_Comment")
    Observable<List<TaskWithUpdate>> getTasksNewOrWithNewComment(@Query("access_token") String accessToken);

    @POST("v1/Task/Remove_Task_Control_Attachment")
    @FormUrlEncoded
    Observable<Void> removeTaskControlAttachment(@Query("access_token") String accessToken,
                                                @Field("project_id") String projectId,
                                                @Field("task_id") String taskId,
                                                @Field("control_id") String controlId);

    @POST("v1/Task/Update_Control_Value")
    @FormUrlEncoded
    Observable<List<TaskpreviewImagesModel>> updateControlValue(@Query("access_token") String accessToken,
                                                               @Field("project_id") String projectId,
                                                               @Field("task_id") String taskId,
                                                               @Field("control_id") String controlId,
                                                               @Field("content") String content);

    @GET("v1/Task/Get_Task_Options_In_Folder")
    Observable<List<TaskOptionsInFolder>> getTaskOptionsInFolder(@Query("access_token") String accessToken,
                                                                @Query("project_id") String projectId,
                                                                @Query("is_used") boolean isUsed);

    @POST("v1/Task/Update_Folder_Stage_Config")
    @FormUrlEncoded
    Observable<Boolean> updateFolderStageConfig(@Query("access_token") String accessToken,
                                               @Field("project_id") String projectId,
                                               @Field("classify") int classify);

    @GET("v1/Task/Get_Project_Template_Type_Data")
    Observable<List<ProjectTemplateTypeData>> getProjectTemplateTypeData(@Query("access_token") String accessToken);

    @POST("v1/Task/Save_As_My_Folder_Template")
    @FormUrlEncoded
    Observable<Boolean> saveAsMyFolderTemplate(@Query("access_token") String accessToken,
                                              @Field("project_id") String projectId);

    @GET("v1/Task/Get_Templates_By_Template_Type_Name")
    Observable<List<ProjectTemplate>> getTemplatesByTemplateTypeName(@Query("access_token") String accessToken,
                                                                    @Query("project_id") String projectId);

    @GET("v1/Task/Get_Task_Controls")
    Observable<List<TaskCustomControl>> getTaskControls(@Query("access_token") String accessToken,
                                                       @Query("task_id") String taskId,
                                                       @Query("is_used") boolean isUsed);

    @POST("v1/Task/Update_Control_Value_With_Out_Attachment")
    @FormUrlEncoded
    Observable<Boolean> updateControlValueWithOutAttachment(@Query("access_token") String accessToken,
                                                           @Field("task_id") String taskId,
                                                           @Field("control_id") String controlId,
                                                           @Field("content") String content,
                                                           @Field("is_success") boolean isSuccess);

    @GET("v1/Task/Get_Provice")
    Observable<ArrayList<ProvinceCity>> getProvice(@Query("access_token") String accessToken);

    @GET("v1/Task/Get_City_Area")
    Observable<ArrayList<ProvinceCity>> getCityArea(@Query("access_token") String accessToken,
                                                   @Query("project_id") String projectId);

    @GET("v1/Task/Get_Task_Comment_Attachments")
    Observable<List<TaskCommentAttachment>> getTaskCommentAttachments(@Query("access_token") String accessToken,
                                                                     @Query("project_id") String projectId,
                                                                     @Query("index") int index,
                                                                     @Query("classify") int classify);

    @GET("v1/Task/Get_Check_Detail_List")
    Observable<ArrayList<CheckDetailList>> getCheckDetailList(@Query("access_token") String accessToken,
                                                             @Query("task_id") String taskId);

    @POST("v1/Task/Add_Check_Detail_List")
    @FormUrlEncoded
    Observable<AddCheckDetailList> addCheckDetailList(@Query("access_token") String accessToken,
                                                     @Field("project_id") String projectId,
                                                     @Field("task_id") String taskId,
                                                     @Field("content") String content);

    @POST("v1/Task/Update_Check_Detail_List_Index")
    @FormUrlEncoded
    Observable<Boolean> updateCheckDetailListIndex(@Query("access_token") String accessToken,
                                                  @Field("project_id") String projectId,
                                                  @Field("check_item_id") String checkItemId);

    @POST("v1/Task/Update_Check_Detail_List_Name")
    @FormUrlEncoded
    Observable<Boolean> updateCheckDetailListName(@Query("access_token") String accessToken,
                                                 @Field("project_id") String projectId,
                                                 @Field("intention_id") String intentionId);

    @POST("v1/Task/Remove_Check_Detail_List")
    @FormUrlEncoded
    Observable<Boolean> removeCheckDetailList(@Query("access_token") String accessToken,
                                             @Field("task_id") String taskId);

    @POST("v1/Task/Add_Check_Items")
    @FormUrlEncoded
    Observable<AddCheckItemList> addCheckItems(@Query("access_token") String accessToken,
                                              @Field("project_id") String projectId,
                                              @Field("check_item_id") String checkItemId);

    @POST("v1/Task/Update_Check_Item_Index")
    @FormUrlEncoded
    Observable<Boolean> updateCheckItemIndex(@Query("access_token") String accessToken,
                                            @Field("check_item_id") String checkItemId,
                                            @Field("project_id") String projectId,
                                            @Field("unionid") String unionid);

    @POST("v1/Task/Update_Check_Item_Name")
    @FormUrlEncoded
    Observable<Boolean> updateCheckItemName(@Query("access_token") String accessToken,
                                           @Field("check_item_id") String checkItemId,
                                           @Field("project_id") String projectId);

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
                                                           @Query("intention_id") String intentionId);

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
                                   @Query("project_id") String projectId);

    @POST("v1/Task/Update_Folder_Template_Scope")
    @FormUrlEncoded
    Observable<Void> updateFolderTemplateScope(@Query("access_token") String accessToken,
                                              @Field("task_id") String taskId,
                                              @Field("is_used") boolean isUsed);

    @POST("v1/Task/Update_Task_Start_End_Time")
    @FormUrlEncoded
    Observable<UpdateTaskStartEndTimeData> updateTaskStartEndTime(@Query("access_token") String accessToken,
                                                                 @Field("project_id") String projectId,
                                                                 @Field("task_id") String taskId,
                                                                 @Field("node_id") String nodeId,
                                                                 @Field("is_used") boolean isUsed,
                                                                 @Field("project_id1") String projectId1);

    @POST("v1/Task/Update_Task_Actual_Start_Time")
    @FormUrlEncoded
    Observable<Boolean> updateTaskActualStartTime(@Query("access_token") String accessToken,
                                                 @Field("project_id") String projectId,
                                                 @Field("task_id") String taskId);

    @GET("v1/Task/Get_Folder_Task_Gantt")
    Observable<FolderTaskGanttData> getFolderTaskGantt(@Query("access_token") String accessToken,
                                                      @Query("project_id") String projectId);

    @GET("v1/Task/Get_Default_Project_Of_Setting")
    Observable<String> getDefaultProjectOfSetting(@Query("access_token") String accessToken);

    @GET("v1/Task/Get_Settings")
    Observable<List<SubordniteTaskSetting>> getSettings(@Query("access_token") String accessToken,
                                                       @Query("project_id") String projectId);

    @GET("v1/Task/Get_Subordinate_Task_Gantt")
    Observable<SubordinateTaskGanttData> getSubordinateTaskGantt(@Query("access_token") String accessToken,
                                                                @Query("project_id") String projectId,
                                                                @Query("task_id") String taskId,
                                                                @Query("project_id1") String projectId1,
                                                                @Query("member_search_ids") String memberSearchIds);

    @POST("v1/Task/Follow_Userof_Setting")
    @FormUrlEncoded
    Observable<Boolean> followUserofSetting(@Query("access_token") String accessToken,
                                           @Field("project_id") String projectId,
                                           @Field("entity") String entity);

    @POST("v1/Task/Unfollow_Userof_Setting")
    @FormUrlEncoded
    Observable<Boolean> unfollowUserofSetting(@Query("access_token") String accessToken,
                                             @Field("project_id") String projectId,
                                             @Field("entity") String entity);

    @POST("v1/Task/Update_User_Status_Of_Setting")
    @FormUrlEncoded
    Observable<Boolean> updateUserStatusOfSetting(@Query("access_token") String accessToken,
                                                 @Field("project_id") String projectId,
                                                 @Field("folder_id") String folderId,
                                                 @Field("is_used") boolean isUsed);

    @POST("v1/Task/Duplicate_Folder")
    @FormUrlEncoded
    Observable<Boolean> duplicateFolder(@Query("access_token") String accessToken,
                                       @Field("project_id") String projectId,
                                       @Field("folder_id") String folderId,
                                       @Field("folder_id1") String folderId1,
                                       @Field("is_rank") boolean isRank,
                                       @Field("is_member") boolean isMember,
                                       @Field("is_awold") boolean isAwold,
                                       @Field("classify") String classify,
                                       @Field("is_used") boolean isUsed,
                                       @Field("is_entity") boolean isEntity,
                                       @Field("is_tag") boolean isTag,
                                       @Field("is_sub") boolean isSub,
                                       @Field("is_charger") boolean isCharger);

    @GET("v1/Task/Get_Task_Attachments")
    Observable<Void> getTaskAttachments(@Query("access_token") String accessToken,
                                       @Query("project_id") String projectId);

    @POST("v1/Task/Add_Task_Attachments")
    @FormUrlEncoded
    Observable<ArrayList<TaskpreviewImagesModel>> addTaskAttachments(@Query("access_token") String accessToken,
                                                                    @Field("folder_id") String folderId,
                                                                    @Field("image_id") String imageId,
                                                                    @Field("task_id") String taskId);

    @GET("v1/Task/Get_Task_Attachments_New")
    Observable<ArrayList<TaskpreviewImagesModel>> getTaskAttachmentsNew(@Query("access_token") String accessToken,
                                                                       @Query("project_id") String projectId);

    @POST("v1/Task/Remove_Task_Attachment")
    @FormUrlEncoded
    Observable<Boolean> removeTaskAttachment(@Query("access_token") String accessToken,
                                            @Field("task_id") String taskId,
                                            @Field("folder_id") String folderId);

    @GET("v1/Task/Get_Relation_Sources")
    Observable<List<RelevanceControl>> getRelationSources(@Query("access_token") String accessToken,
                                                         @Query("index") int index,
                                                         @Query("classify") int classify,
                                                         @Query("project_id") String projectId,
                                                         @Query("task_id") String taskId,
                                                         @Query("type") int type,
                                                         @Query("worksheet_id") int worksheetId);

    @POST("v1/Task/Edit_Link_Attachment")
    @FormUrlEncoded
    Observable<Boolean> editLinkAttachment(@Query("access_token") String accessToken,
                                          @Field("task_id") String taskId,
                                          @Field("attachment_id") String attachmentId,
                                          @Field("value") String value);

    @POST("v1/Task/Convert_Calendar_To_Task")
    @FormUrlEncoded
    Observable<ConvertCalendarToTask> convertCalendarToTask(@Query("access_token") String accessToken,
                                                           @Field("schedule_id") String scheduleId,
                                                           @Field("project_id") String projectId,
                                                           @Field("folder_id") String folderId,
                                                           @Field("task_id") String taskId,
                                                           @Field("use_id") String useId,
                                                           @Field("use_id1") String useId1,
                                                           @Field("start_time") String startTime,
                                                           @Field("deadline") String deadline,
                                                           @Field("toke") String toke,
                                                           @Field("value") String value,
                                                           @Field("end_time") String endTime,
                                                           @Field("projectkey") String projectkey,
                                                           @Field("name") String name,
                                                           @Field("description") String description,
                                                           @Field("attachments") String attachments);

    @POST("v1/Task/Convert_Post_To_Task")
    @FormUrlEncoded
    Observable<ConvertCalendarToTask> convertPostToTask(@Query("access_token") String accessToken,
                                                       @Field("schedule_id") String scheduleId,
                                                       @Field("project_id") String projectId,
                                                       @Field("folder_id") String folderId,
                                                       @Field("task_id") String taskId,
                                                       @Field("start_time") String startTime,
                                                       @Field("deadline") String deadline,
                                                       @Field("toke") String toke,
                                                       @Field("value") String value,
                                                       @Field("use_id") String useId,
                                                       @Field("end_time") String endTime,
                                                       @Field("projectkey") String projectkey,
                                                       @Field("name") String name,
                                                       @Field("description") String description,
                                                       @Field("attachments") String attachments);

    @POST("v1/Task/Append_Post_To_Task")
    @FormUrlEncoded
    Observable<Boolean> appendPostToTask(@Query("access_token") String accessToken,
                                        @Field("project_id") String projectId,
                                        @Field("project_id1") String projectId1);

    @GET("v1/Task/Get_Folder_Task_Charges")
    Observable<List<TaskMember>> getFolderTaskCharges(@Query("access_token") String accessToken,
                                                     @Query("project_id") String projectId);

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
                                          @Field("id") String id);

    @POST("v1/Task/Set_Stage_Owner")
    @FormUrlEncoded
    Observable<Boolean> setStageOwner(@Query("access_token") String accessToken,
                                     @Field("project_id") String projectId,
                                     @Field("stage_id") String stageId,
                                     @Field("user_id") String userId);
}
