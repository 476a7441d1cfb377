/*
 * Sits between screens and the task repository, turning view-level arguments into repository calls
 * and returning RxJava 1 Observables. Most methods forward their arguments unchanged. Others first
 * rewrite them: they replace the "project_mine" project marker with null, flatten tag view models
 * into an id string, or join contact ids with commas. Update methods attach doOnNext actions that
 * copy the new value onto the caller's Task or ProjectDetail, so the local object changes only
 * when the repository emits, and only once someone subscribes. The can* methods answer permission
 * questions from a task's permission code, its lock flag and the current user held in
 * GlobalEntity.
 */
package com.lorbedor.domain.viewdata.task;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.data.model.local.TaskCommentData;
import com.lorbedor.data.model.local.TaskFolder;
import com.lorbedor.data.model.local.TaskLog;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.knowledge.Node;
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
import com.lorbedor.data.model.net.task.TaskWithUpdate;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCommentVM;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.ProjectCommentVM;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentAttachmentVM;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentVM;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;

/**
 * Task is the type argument given to BaseViewData. The class holds no mutable state of its own,
 * only the three final collaborators set in the constructor, so the same instance can serve many
 * screens. The objects that change are the models that callers pass in.
 */
public class TaskViewData extends BaseViewData<Task> {

    /**
     * Target of every repository call made by the methods of this class.
     */
    private final ITaskRepository mTaskRepository;
    private final IDiscussionRepository mDiscussionRepository;
    /**
     * Source of the current user. It supplies the contact compared in the permission checks, the
     * user recorded as last status modifier, and the charge user id for addSubTask.
     */
    private final GlobalEntity mGlobalEntity;

    public TaskViewData(ITaskRepository taskRepository, IDiscussionRepository discussionRepository,
                        GlobalEntity globalEntity) {
        mTaskRepository = taskRepository;
        mGlobalEntity = globalEntity;
        mDiscussionRepository = discussionRepository;
    }

    /**
     * The "project_mine" marker is sent to the repository as null. Every other value, null
     * included, passes through unchanged, and the equals call on the literal cannot throw on a
     * null projectId. The tag view models are flattened by TaskTagVM.getTagIdString before the
     * call.
     */
    public Observable<List<Task>> getTaskList(long pageIndex, int pageSize, TaskFilter taskFilter) {
        return mTaskRepository.getTaskList("project_mine".equals(taskFilter.projectId) ? null : taskFilter.projectId, pageIndex, pageSize, taskFilter.tFolderId, taskFilter.stageId, taskFilter.filterType, taskFilter.status, TaskTagVM.getTagIdString(taskFilter.mTagVMList),
                taskFilter.other, taskFilter.isTop, taskFilter.sort, taskFilter.completeTime, taskFilter.keywords, taskFilter.isStar);
    }

    public Observable<List<TaskClassify>> getTaskListByClassify(long taskId, int pageSize, TaskFilter taskFilter) {
        // The same marker rule as getTaskList applies to the project id. taskFilter.classifys goes
        // through String.valueOf, so the repository always receives it as text, whatever its
        // declared type.
        return mTaskRepository.getTaskListByClassify("project_mine".equals(taskFilter.projectId) ? null : taskFilter.projectId, taskId, pageSize, taskFilter.tFolderId, taskFilter.stageId, taskFilter.filterType, taskFilter.status, TaskTagVM.getTagIdString(taskFilter.mTagVMList),
                taskFilter.other, String.valueOf(taskFilter.classifys), taskFilter.completeTime, taskFilter.keywords, taskFilter.isStar).doOnNext(taskClassifies -> {
            // A null result is let through untouched, and groups whose tasks list is null are
            // skipped, so neither case throws inside doOnNext.
            if (taskClassifies == null) return;
            for (TaskClassify taskClassify : taskClassifies) {
                if (taskClassify.tasks == null) continue;
                for (Task task : taskClassify.tasks) {
                    // Each task is stamped with its group's classify code, so a task still knows
                    // its group after being taken out of the grouping. For example, a group with
                    // classify 2 and three tasks leaves all three with classify == 2. The emitted
                    // objects are changed in place, and the list is passed on as it came.
                    task.classify = taskClassify.classify;
                }
            }
        });
    }

    public Observable<List<Task>> getTaskListByFolder(long pageIndex, int pageSize, TaskFilter taskFilter) {
        return mTaskRepository.getTaskListByFolder("project_mine".equals(taskFilter.projectId) ? null : taskFilter.projectId, pageIndex, pageSize, taskFilter.tFolderId, taskFilter.stageId, taskFilter.filterType, taskFilter.status, TaskTagVM.getTagIdString(taskFilter.mTagVMList),
                taskFilter.other, taskFilter.completeTime, taskFilter.keywords, taskFilter.isStar, taskFilter.sort).flatMap(taskFolder -> {
            List<Task> tasks = new ArrayList<>();
            for (TaskFolder folder : taskFolder) {
                tasks.addAll(folder.tasks);
            }
            return Observable.just(tasks);
        });
    }

    public Observable<List<Project>> getTopProject() {
        return mTaskRepository.getTopProject();
    }

    public Observable<FolderAndFileCollection> getProjectAndDirectoryByCompanyId(String companyId) {
        return mTaskRepository.getFolderAndFileByCompanyId(companyId);
    }

    public Observable<List<Project>> getHiddenProjectsById(String companyId) {
        return mTaskRepository.getHiddenFolderByProjectId(companyId);
    }

    public Observable<List<Project>> getFieldProjects(String companyId) {
        return mTaskRepository.getFiledFolderByProjectId(companyId);
    }

    /**
     * Only the tag list is converted, through TaskTagVM.getTagIdString. All other arguments reach
     * the repository unchanged.
     */
    public Observable<List<Task>> getUnlinkedTasks(String companyId, int pageSize, int pageIndex, String sourceId, int type, List<TaskTagVM> tags,
                                                   int filterType) {
        return mTaskRepository.getUnlinkedTaskByProjectId(companyId, pageSize, pageIndex, sourceId, type, TaskTagVM.getTagIdString(tags), filterType);
    }

    public Observable<CreateProjectResponse> createProject(String companyId, String name, int visibility, String chargeUserId, String parentId, String templateId, String extra) {
        return mTaskRepository.createFolder(companyId, name, visibility, chargeUserId, parentId, templateId, extra);
    }


    public Observable<List<Project>> getProjectsByDirectoryId(String directoryId, String companyId) {
        return mTaskRepository.getProjectsByFolderId(directoryId, companyId);
    }


    //通过项目id 获取评论
    public Observable<List<ProjectCommentVM>> getCommentByProjectId(String folderId, String companyId, boolean isLatest, int pageIndex, int pageSize) {
        // VMUtil.toVMList is applied through compose, so subscribers receive ProjectCommentVM
        // items instead of the repository's own element type.
        return mTaskRepository.getCommentsByFolderId(folderId, companyId, isLatest, pageIndex, pageSize).compose(VMUtil.toVMList(ProjectCommentVM.class));
    }

    public Observable<CreateProjectFolderResponse> createProjectDirectory(String companyId, int type, String name, String parentId) {
        return mTaskRepository.createProjectDirectory(companyId, type, name, parentId);
    }

    public Observable<List<ProjectLog>> getProjectLogs(String folderId, int pageIndex, int pageSize, String lastId) {
        return mTaskRepository.getFolderLog(folderId, pageIndex, pageSize, lastId);
    }

    public Observable<ProjectDetail> getProjectDetailById(String folderId) {
        return mTaskRepository.getFolderDetailById(folderId);
    }

    public Observable<List<ProjectBoard>> getProjectBoardsById(String folderId, String companyId) {
        return mTaskRepository.getProjectBoards(folderId, companyId);
    }

    //获取项目任务
    public Observable<ProjectDetail> getTaskListOfProject(String projectId, String folderId, long pageIndex, int pageSize, String keywords, int filterType, List<TaskTagVM> tagVMList,
                                                          String completeTime, String sort, int pIndex, String stageId, boolean isTag, String tagId, boolean isStar, String charges, int status, boolean more) {
        // Only folderId gets the "project_mine" check here. projectId is forwarded as given,
        // unlike getTaskList, where the marker check applies to the project id.
        return mTaskRepository.getProjectTaskList(projectId, "project_mine".equals(folderId) ? null : folderId, pageIndex, pageSize, keywords, filterType, TaskTagVM.getTagIdString(tagVMList),
                completeTime, sort, pIndex, stageId, isTag, tagId, isStar, charges, status, more);
    }

    //更新任务状态
    public Observable<Boolean> updateTaskStatus(Task task, int status) {
        // The local task changes only when the repository emits true. An emitted false leaves
        // every field on the task untouched.
        return mTaskRepository.updateTaskStatus(task.task_id, status, task.project_id).doOnNext(aBoolean -> {
            if (aBoolean) {
                task.task_status = status;
                // The modifier is set to the current user object from GlobalEntity, not to a copy
                // of its id.
                task.status_last_modify_user = mGlobalEntity.getCurUser();
                // Status 0 clears completed_time to an empty string. Status 1 stamps the current
                // time in the "yyyy-MM-dd HH:mm" pattern, a 16-character value. Any other status
                // keeps the previous completion time.
                switch (status) {
                    case 0:
                        task.completed_time = "";
                        break;
                    case 1:
                        task.completed_time = DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm");
                        break;
                    default:
                        break;
                }
            }
        });
    }


    //更新任务状态 带入子任务
    public Observable<Boolean> updateTaskStatusWithSub(Task task, int status, boolean isLock, boolean isNotify) {
        // Follows the same local rules as updateTaskStatus, but also sends isLock and isNotify and
        // formats the completion time with DateUtil.getChinaDateStr. Only the task passed in is
        // changed locally; objects in its sub_tasks list keep their old status.
        return mTaskRepository.updateTaskStatusWithSub(task.task_id, status, task.project_id, isLock, isNotify).doOnNext(aBoolean -> {
            if (aBoolean) {
                task.task_status = status;
                task.status_last_modify_user = mGlobalEntity.getCurUser();
                switch (status) {
                    case 0:
                        task.completed_time = "";
                        break;
                    case 1:
                        task.completed_time = DateUtil.getChinaDateStr(new Date(), "yyyy-MM-dd HH:mm");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public Observable<Void> updateTaskClassify(Task task, int classify) {
        // The classify value is copied to the task for each emitted item. If the source completes
        // without emitting, the task keeps its old classify.
        return mTaskRepository.updateTaskClassify(task.task_id, classify, task.project_id).doOnNext(aVoid -> task.classify = classify);
    }

    public Observable<Task> getTaskDetail(String taskId) {
        // The second repository argument is always null from this entry point.
        return mTaskRepository.getTaskDetail(taskId, null);
    }

    public Observable<TaskCommentData> getTaskTopics(int pageIndex, int pageSize, String taskId, boolean isMore) {
        // The fourth repository argument is always null here. Paging values and isMore are
        // forwarded as given.
        return mTaskRepository.getTaskTopics(taskId, pageIndex, pageSize, null, isMore);
    }

    public Observable<List<TaskLog>> getTaskLog(int pageIndex, int pageSize, String taskId) {
        return mTaskRepository.getTaskLog(pageIndex, pageSize, taskId);
    }

    public Observable<List<Task>> getDirectChildrenTasks(Task task, int pageSize) {
        return mTaskRepository.getDirectChildrenTasks(task.project_id, task.task_id, pageSize);
    }

    /**
     * Returns false at the first group whose getCount() is above zero, and true otherwise,
     * including for an empty list. Counts [0, 0, 3] return false at the third group. A null list
     * throws NullPointerException in the loop.
     */
    public boolean isEmpty(List<TaskClassify> multiItems) {
        for (TaskClassify multiItem : multiItems) {
            if (multiItem.getCount() > 0) return false;
        }
        return true;
    }

    public Observable<Void> deleteProject(String folderId, boolean deActiviteFolder, String companyId) {
        return mTaskRepository.deleteProject(folderId, deActiviteFolder, companyId);
    }

    public Observable<Void> makeProjectToTop(String folderId, boolean isTop, String companyId) {
        return mTaskRepository.makeProjectToTop(folderId, isTop, companyId);
    }

    public Observable<Void> moveProjectToFile(String folderId, String tFolderId, String companyId) {
        return mTaskRepository.moveProjectToFolder(folderId, tFolderId, companyId);
    }

    public Observable<Void> makeProjectArchived(String folderId, boolean isArchived, String companyId) {
        return mTaskRepository.makeProjectArchived(folderId, isArchived, companyId);
    }

    public Observable<Void> makeProjectHidden(String folderId, boolean hidden, String companyId) {
        return mTaskRepository.makeProjectHidden(folderId, hidden, companyId);
    }

    public Observable<Void> updateProjectVisibility(String folderId, String jobId, int visibility, String companyId) {
        return mTaskRepository.updateProjectVisibility(folderId, jobId, visibility, companyId);
    }

    public Observable<ProjectBoard> addProjectBoard(String folder_id, String name, int permission, String companyId) {
        return mTaskRepository.addProjectBoard(folder_id, name, permission, companyId);
    }

    public Observable<Void> deleteProjectBoard(String folderId, String boardId, String companyId) {
        return mTaskRepository.deleteProjectBoard(folderId, boardId, companyId);
    }

    public Observable<Void> modifyProjectBoard(String folderId, String boardId, String title, String des, String companyId) {
        return mTaskRepository.modifyProjectBoard(folderId, boardId, title, des, companyId);
    }

    //删除任务讨论
    public Observable<Void> deleteTaskTopic(String taskId, String topicId, Boolean isChild) {
        return mTaskRepository.deleteTaskTopic(taskId, topicId, isChild);
    }

    //删除任务回复
    public boolean canDeleteComment(Discussion discussion) {
        // True only when the current user's contactId equals the discussion creator's. Equals is
        // called on the current user's id, so that id must not be null.
        return mGlobalEntity.getCurUser().contactId.equals(discussion.createAccount.contactId);
    }

    public boolean canDeleteProjectComment(DiscussionVM discussion) {
        // Same ownership test as canDeleteComment, but the author comes from
        // DiscussionVM.getUser().
        return mGlobalEntity.getCurUser().contactId.equals(discussion.getUser().contactId);
    }

    public boolean canEditStatus(Task task) {
        // Permission 1 allows the action whether or not the task is locked. Permission 2 allows it
        // only while is_lock is false, and every other code denies it. For example, permission 2
        // on a locked task gives false. The other edit checks below repeat this rule.
        return task.permission == 1 || ((!task.is_lock) && (task.permission == 2));
    }

    //增加子任务
    public boolean canAddSubTask(Task task) {
        return task.permission == 1 || ((!task.is_lock) && (task.permission == 2));
    }

    //复制任务
    public boolean canCopy(Task task) {
        // Any non-zero permission code allows copying, and the lock flag is ignored. So a locked
        // task with permission 2 can still be copied, though it cannot be edited.
        return task.permission != 0;
    }

    //任务关联文件夹
    public boolean canLinkFolder(Task task) {
        return task.permission == 1 || ((!task.is_lock) && (task.permission == 2));
    }

    //设置父任务
    public boolean canLinkParent(Task task) {
        return task.permission == 1 || ((!task.is_lock) && (task.permission == 2));
    }

    //更改负责人
    public boolean canEntrust(Task task) {
        return task.permission == 1 || ((!task.is_lock) && (task.permission == 2));
    }

    //是否可以退出任务
    public boolean canExit(Task task) {
        // A user with permission 1 who is also the task's charger can never exit.
        // charge_user_account_id must not be null when permission is 1, since equals is called on
        // it.
        if (task.permission == 1 && task.charge_user_account_id.equals(mGlobalEntity.getCurUser().contactId))
            return false;
        // A null or empty member list means there is no membership to leave, so the answer is
        // false.
        if (task.members == null || task.members.size() == 0) return false;
        for (TaskMember taskMember : task.members) {
            // Each TaskMember is compared with the current user's Contact through
            // TaskMember.equals, so the result depends on how that equals matches a Contact. Exit
            // is allowed only when some member matches.
            if (taskMember.equals(mGlobalEntity.getCurUser()))
                return true;
        }
        return false;
    }

    //删除任务
    public boolean canDelete(Task task) {
        // Only permission 1 may delete, and the lock flag plays no part. canEditLock and
        // canApplyRejectMember below use the same rule.
        return task.permission == 1;
    }

    //锁定任务
    public boolean canEditLock(Task task) {
        return task.permission == 1;
    }

    //添加成员
    public boolean canAddMember(Task task) {
        return task.permission == 1 || ((!task.is_lock) && (task.permission == 2));
    }

    //删除成员
    public boolean canDeleteMember(Task task) {
        return task.permission == 1 || ((!task.is_lock) && (task.permission == 2));
    }

    //编辑任务截止时间
    public boolean canEditDeadline(Task task) {
        return task.permission == 1 || ((!task.is_lock) && (task.permission == 2));
    }

    //编辑任务关联
    public boolean canEditRelevance(Task task) {
        return task.permission == 1 || ((!task.is_lock) && (task.permission == 2));
    }

    //编辑任务描述
    public boolean canEditDescription(Task task) {
        return task.permission == 1 || ((!task.is_lock) && (task.permission == 2));
    }

    //任务标题编辑
    public boolean canEditTitle(Task task) {
        return task.permission == 1 || ((!task.is_lock) && (task.permission == 2));
    }

    //是否可以编辑checkDetailList
    public boolean canEditCheckDetailList(Task task) {
        return task.permission == 1 || ((!task.is_lock) && (task.permission == 2));
    }

    public boolean canEditTaskAttachments(Task task) {
        return task.permission == 1 || ((!task.is_lock) && (task.permission == 2));
    }

    //审批成员
    public boolean canApplyRejectMember(Task task) {
        return task.permission == 1;
    }

    //更改任务名称
    public Observable<Void> updateTaskName(Task task, String taskName) {
        // The new name is written to the task only after the repository emits.
        return mTaskRepository.updateTaskName(task.task_id, taskName).doOnNext(aVoid -> task.task_name = taskName);
    }

    public Observable<Void> updateTaskChargerProperty(Task task, Contact newCharger) {
        // Rebuilds the local member list around the charger change. Take members [A, B] with A as
        // the old charger and C as the new one. A is removed, giving [B]. C is put at the front,
        // giving [C, B]. A is then put back at the front as a plain member, giving [A, C, B].
        // Finally charge_user becomes C.
        return mTaskRepository.updateTaskChargerProperty(task.task_id, newCharger.contactId).doOnNext(aVoid -> {
            // A null member list is replaced by an empty one so the list operations below cannot
            // throw.
            if (task.members == null)
                task.members = new ArrayList<>();
            if (task.members.contains(task.charge_user))
                task.members.remove(task.charge_user);
            // The new charger is added only if the list does not already contain it. It is wrapped
            // as a TaskMember with member_type and apply_type 0 and put at index 0.
            if (!task.members.contains(newCharger)) {
                TaskMember taskMember = new TaskMember(newCharger);
                taskMember.member_type = 0;
                taskMember.apply_type = 0;
                task.members.add(0, taskMember);
            }
            // The old charger goes back in at index 0 unless its contactId is "user-undefined".
            // charge_user must not be null here, since its contactId is read.
            if (!task.members.contains(task.charge_user) && !task.charge_user.contactId.equals("user-undefined")) {
                Contact contact = task.charge_user;
                TaskMember member = new TaskMember(contact);
                member.member_type = 0;
                member.apply_type = 0;
                task.members.add(0, member);
            }
            // charge_user is replaced last, so every check above still refers to the previous
            // charger.
            task.charge_user = newCharger;
        });
    }

    //更改任务时间
    public Observable<Void> updateTaskDeadline(Task task, String deadline, boolean isNotify) {
        // The deadline string is stored exactly as passed; nothing here parses or reformats it.
        return mTaskRepository.updateTaskDeadline(task.task_id, deadline, isNotify).doOnNext(aVoid -> task.dead_line = deadline);
    }

    //更改任务描述
    public Observable<Void> updateTaskDescription(Task task, String description) {
        return mTaskRepository.updateTaskDescription(task.task_id, description).doOnNext(aVoid -> task.des = description);
    }

    public Observable<Void> updateProjectDescription(ProjectDetail projectDetail, String des) {
        // The description is copied to the ProjectDetail's folder_description after the repository
        // emits.
        return mTaskRepository.updateFolderDes(projectDetail.folder_id, des).doOnNext(aVoid -> projectDetail.folder_description = des);
    }

    public Observable<Void> updateTaskFolderId(Task task, Project taskFolder) {
        // A null folder is sent as an empty string. Locally, the task's folder is set to that same
        // null.
        return mTaskRepository.updateTaskFolderId(task.task_id, taskFolder == null ? "" : taskFolder.folder_id).doOnNext(aVoid -> {
            task.folder = taskFolder;
            // Moving folders clears the parent task and the stage fields, so the task keeps no
            // parent or stage from before the move. Here parent_task_id becomes null, whereas
            // updateTaskParentId sets it to an empty string.
            task.parent_task = null;
            task.parent_task_id = null;
            task.top_parent_task_id = null;
            task.is_parent_task_charge = false;
            task.stage_id = null;
            task.stage_name = null;
            task.folder_stage = null;
        });
    }

    public Observable<Void> updateTaskLocked(Task task, boolean is_lock) {
        // The lock flag is copied only after the repository emits, so canEditStatus and the
        // similar checks keep using the old value until then.
        return mTaskRepository.updateTaskLocked(task.task_id, is_lock, task.project_id).doOnNext(aVoid -> {
            task.is_lock = is_lock;
        });
    }

    public Observable<Void> updateTaskParentId(Task task, Task parentTask) {
        // Removing the parent sends an empty id and stores an empty string in parent_task_id
        // locally, not null.
        if (parentTask == null) {
            return mTaskRepository.updateTaskParentId(task.task_id, "").doOnNext(aVoid -> {
                task.parent_task = null;
                task.parent_task_id = "";
            });
        } else {
            // A new parent is linked by both the object and its id, so the two fields stay
            // consistent.
            return mTaskRepository.updateTaskParentId(task.task_id, parentTask.task_id).doOnNext(aVoid -> {
                task.parent_task = parentTask;
                task.parent_task_id = parentTask.task_id;
            });
        }
    }


    public Observable<Void> updateTaskMemberNotice(Task task, boolean notice) {
        // notice maps to is_notice and, in updateTaskMemberStar below, star maps to is_favorite.
        // Each is stored after the repository emits.
        return mTaskRepository.updateTaskMemberNotice(task.task_id, notice, task.project_id).doOnNext(aVoid -> task.is_notice = notice);
    }

    public Observable<Void> updateTaskMemberStar(Task task, boolean star) {
        return mTaskRepository.updateTaskMemberStar(task.task_id, star, task.project_id).doOnNext(aVoid -> task.is_favorite = star);
    }

    public Observable<Void> deleteTask(Task task, boolean is_delete) {
        // No local list is touched, so callers must drop the task from their own adapters after
        // success.
        return mTaskRepository.deleteTask(task.task_id, is_delete, task.project_id);
    }

    public Observable<Task> addSubTask(String taskName, Task parentTask) {
        // The sub-task is charged to the current user. It takes the parent's folder id (null when
        // the parent has no folder), stage and project. Description and deadline are sent as empty
        // strings.
        return mTaskRepository.addTask(taskName, parentTask.task_id, "", "", mGlobalEntity.getCurUserId(), null, parentTask.folder == null ? null : parentTask.folder.folder_id, -1, null, parentTask.stage_id, false, null, parentTask.project_id, null, "", true).doOnNext(task -> {
            if (parentTask.sub_tasks == null) {
                parentTask.sub_tasks = new ArrayList<>();
            }
            // The new task is inserted at index sub_count, then sub_count is incremented. With
            // sub_count 2 and four loaded sub-tasks, it lands at index 2 and sub_count becomes 3.
            // sub_count must lie between 0 and sub_tasks.size(), otherwise add throws
            // IndexOutOfBoundsException. For a freshly created list, that means 0.
            parentTask.sub_tasks.add(parentTask.sub_count, task);
            parentTask.sub_count++;
        });
    }

    public Observable<Task> addSubTaskV2(String taskName, Task parentTask, String chargeUserId) {
        // Identical to addSubTask, except that the charge user id comes from the caller instead of
        // GlobalEntity.
        return mTaskRepository.addTask(taskName, parentTask.task_id, "", "", chargeUserId, null, parentTask.folder == null ? null : parentTask.folder.folder_id, -1, null, parentTask.stage_id, false, null, parentTask.project_id, null, "", true).doOnNext(task -> {
            if (parentTask.sub_tasks == null) {
                parentTask.sub_tasks = new ArrayList<>();
            }
            parentTask.sub_tasks.add(parentTask.sub_count, task);
            parentTask.sub_count++;
        });
    }

    public Observable<Task> addTask(TaskCreateOptions task) {
        // Member ids are joined with commas. task.members must not be null, since its size is
        // read.
        StringBuilder builder = new StringBuilder();
        if (task.members.size() > 0) {
            for (Contact contact : task.members) {
                builder.append(contact.contactId).append(",");
            }
            // The trailing comma is dropped: ids a and b give "a,b," and then "a,b". With no
            // members the builder stays empty, and the size check keeps deleteCharAt from running
            // on it.
            builder.deleteCharAt(builder.length() - 1);
        }
        // The project id is read from task.company, which must not be null, and the "project_mine"
        // marker becomes null.
        String projectId = task.company.companyId;
        projectId = "project_mine".equals(projectId) ? null : projectId;
        // A null deadline or start time is sent as null; any other value is formatted with
        // DateUtil.getChinaDateStr. A missing folder or stage is sent as null. The created task is
        // only emitted, not added to any local list.
        return mTaskRepository.addTask(task.title, null, task.description, task.deadline == null ? null : DateUtil.getChinaDateStr(task.deadline), task.chargeUser.contactId, builder.toString(), task.folder == null ? null : task.folder.folder_id, -1, null, task.stage == null ? null : task.stage.stage_id, false, null, projectId, task.itemId, task.startTime == null ? null : DateUtil.getChinaDateStr(task.startTime), true);
    }

    public Observable<Void> exitTask(Task task) {
        // Leaving a task is removing the current user as a member, so the local member list is
        // updated the same way.
        return removeAMemberFromATask(task, mGlobalEntity.getCurUser());
    }

    public Observable<Void> removeAMemberFromATask(Task task, Contact member) {
        // After success the contact is removed from task.members with List.remove(Object), so the
        // match depends on equals. The list must not be null by the time the repository emits.
        return mTaskRepository.removeAMemberFromATask(task.project_id, task.task_id, member.contactId).doOnNext(aVoid -> task.members.remove(member));
    }

    public Observable<Void> addMembersToATask(Task task, List<Contact> contacts) {
        // Each contact adds its id plus a comma to the request string and gets a TaskMember
        // wrapper with member_type and apply_type 0.
        StringBuilder builder = new StringBuilder();
        List<TaskMember> taskMembers = new ArrayList<>();
        for (Contact contact : contacts) {
            builder.append(contact.contactId).append(",");
            TaskMember member = new TaskMember(contact);
            member.apply_type = 0;
            member.member_type = 0;
            taskMembers.add(member);
        }
        // Strips the trailing comma. With an empty contact list the builder is empty and
        // deleteCharAt(-1) throws StringIndexOutOfBoundsException before any request is made, so
        // at least one contact is required.
        builder.deleteCharAt(builder.length() - 1);
        // The wrappers are appended to the end of the local member list, with no duplicate check.
        return mTaskRepository.addMembersToATask(task.task_id, builder.toString(), task.project_id).doOnNext(aVoid -> task.members.addAll(taskMembers));
    }


    /**
     * Builds the same comma-separated id string as the overload above, with the same need for a
     * non-empty list. No Task object is involved, so nothing local is updated.
     */
    public Observable<Void> addMembersToATask(String taskId, String projectId, List<Contact> contacts) {
        StringBuilder builder = new StringBuilder();
        List<TaskMember> taskMembers = new ArrayList<>();
        for (Contact contact : contacts) {
            builder.append(contact.contactId).append(",");
            TaskMember member = new TaskMember(contact);
            member.apply_type = 0;
            member.member_type = 0;
            taskMembers.add(member);
        }
        builder.deleteCharAt(builder.length() - 1);
        return mTaskRepository.addMembersToATask(taskId, builder.toString(), projectId);
    }

    public Observable<Void> updateJoiningStatusOnTask(Task task, int apply_type, TaskMember member) {
        // The new apply_type is copied onto the member object passed in, once the repository
        // emits.
        return mTaskRepository.updateJoiningStatusOnTask(task.task_id, apply_type, member.contactId).doOnNext(aVoid -> member.apply_type = apply_type);
    }

    public Observable<Void> quitProject(String folderId, String companyId, boolean quitChat, String belongId) {
        return mTaskRepository.quitProject(folderId, companyId, quitChat, belongId);
    }

    public Observable<Void> deleteProjectComment(String id, String companyId, String commentId) {
        return mTaskRepository.deleteProjectComment(id, companyId, commentId);
    }

    public Observable<Void> addProjectMember(String id, String companyId, String folderId) {
        return mTaskRepository.addProjectMember(id, companyId, folderId);
    }

    public Observable<Void> applyToBeProjectMember(String id, String companyId, String folderId) {
        return mTaskRepository.applyToBeProjectMember(id, companyId, folderId);
    }

    public Observable<Void> addProjectAdmin(String folderId, String accountId, boolean isAdmin, String companyId) {
        // isAdmin and accountId reach the repository in swapped order compared with this method's
        // own parameters.
        return mTaskRepository.addProjectAdmin(folderId, isAdmin, accountId, companyId);
    }

    public Observable<Void> updateProjectDetail(String id, String companyId, String title, String description, String folderId) {
        return mTaskRepository.updateProjectDetail(id, companyId, title, description, folderId);
    }

    public Observable<List<Task>> getAvailableTasks(Task task, String keywords) {
        // The project and task ids are read from the task itself. Only keywords comes from the
        // caller.
        return mTaskRepository.getAvailableTasks(task.project_id, keywords, task.task_id);
    }

    public Observable<Void> duplicateATask(Task task, String taskName, boolean isCopyMembers, boolean isCopyDescription, boolean isCopyDeadline, boolean isCopySubTasks, boolean isCopyCheckList, boolean isCopyAttachments, boolean isCopyTags, boolean isCopyControls, String chargeUserId) {
        // A null or empty chargeUserId, as judged by TextUtils.isEmpty, falls back to the task's
        // current charger. The copy flags are forwarded in the repository's order, not the order
        // of this method's parameters.
        return mTaskRepository.duplicateATask(task.task_id, taskName, task.project_id, isCopyMembers, isCopyDescription, TextUtils.isEmpty(chargeUserId) ? task.charge_user.contactId : chargeUserId, isCopyDeadline, isCopySubTasks, isCopyCheckList, isCopyAttachments, isCopyTags, isCopyControls);
    }

    public Observable<Void> applyForJoiningATask(String taskId) {
        return mTaskRepository.applyForJoiningATask(taskId);
    }

    public Observable<Boolean> updateTaskStage(String companyId, String folderId, String taskId, String stageId) {
        // The stage is changed only on the server side. Callers holding a Task must update its
        // stage fields themselves.
        return mTaskRepository.updateTaskStage(companyId, folderId, taskId, stageId);
    }

    public Observable<List<ProjectDetail>> getAvailableFolders(String companyId, String keywords, int pageIndex, int pageSize) {
        return mTaskRepository.getAvailableFolders(companyId, keywords, pageIndex, pageSize);
    }

    public Observable<List<ProjectDetail>> getFoldersForCreateTask(String companyId, String keywords, int pageIndex, int pageSize) {
        return mTaskRepository.getFoldersForCreateTask(companyId, keywords, pageIndex, pageSize);
    }

    public Observable<TaskCommentVM> sendTaskReply(String taskId, String message, String replyId, String replyAccountId, String attachments, String knowledgeAttachments) {
        // The reply result is converted to TaskCommentVM through VMUtil.toVM.
        return mTaskRepository.sendTaskReply(taskId, message, replyId, replyAccountId, attachments, knowledgeAttachments).compose(VMUtil.toVM(TaskCommentVM.class));
    }

    public Observable<CreateProjectFolderResponse> createProjectFolder(String companyId, int type, String name, String parentId) {
        return mTaskRepository.createProjectFolder(companyId, type, name, parentId);
    }

    public Observable<TeamWorkMemberCollection> selectWorkingMember(String keywords) {
        return mTaskRepository.selectWorkingMember(keywords);
    }


    public Observable<ProjectCommentVM> sendProjectReply(String folderId, String companyId, String message, String replyId, String replyAccountId, String attachments, String knowledgeAttachments) {
        // Same flow as sendTaskReply, with the reply converted to ProjectCommentVM and addressed
        // by folder and company.
        return mTaskRepository.sendProjectReply(folderId, companyId, message, replyId, replyAccountId, attachments, knowledgeAttachments).compose(VMUtil.toVM(ProjectCommentVM.class));
    }


    public Observable<List<ProjectFile>> getAttachmentsFromAFolder(String folderId, int pageIndex, int pageSize) {
        return mTaskRepository.getAttachmentsFromAFolder(folderId, pageIndex, pageSize);
    }

    /**
     * 获取标签列表
     */
    public Observable<List<TaskTagVM>> getAllTags() {
        // Subscribers receive the tag list converted to TaskTagVM items.
        return mTaskRepository.getAllTags().compose(VMUtil.toVMList(TaskTagVM.class));
    }


    public Observable<List<TaskTagVM>> getTags(String projectId, String tagId, int pageIndex, String keyword) {
        // Paging here takes only pageIndex, with no page size argument. The results are converted
        // to TaskTagVM like getAllTags.
        return mTaskRepository.getTags(projectId, tagId, pageIndex, keyword).compose(VMUtil.toVMList(TaskTagVM.class));
    }

    /**
     * 保存标签设置
     */
    public Observable<Boolean> saveTaskTags(String taskId, String tagIds) {
        // tagIds is sent as the caller built it. Nothing here flattens view models, unlike the
        // list queries that use TaskTagVM.getTagIdString.
        return mTaskRepository.saveTaskTags(taskId, tagIds);
    }


    public Observable<List<TaskWithUpdate>> getTasksWithUpdates() {
        return mTaskRepository.getTasksNewOrWithNewComment();
    }

    public Observable<Void> removeTaskControlAttachment(String taskId, String controlId, String fileId) {
        return mTaskRepository.removeTaskControlAttachment(taskId, controlId, fileId);
    }

    /**
     * The repository's reply is a list of preview image models. updateControlValueWitoutAttachment
     * below returns only a Boolean.
     */
    public Observable<List<TaskpreviewImagesModel>> updateControlValue(String taskId, String controlId, String value, String errorType) {
        return mTaskRepository.updateControlValue(taskId, controlId, value, errorType);
    }


    public Observable<List<TaskOptionsInFolder>> getTaskOptionsInFolder(String folderId, boolean isFilterFolder) {
        return mTaskRepository.getTaskOptionsInFolder(folderId, isFilterFolder);
    }

    public Observable<Boolean> updateFolderStageConfig(String folderId, int viewType) {
        return mTaskRepository.updateFolderStageConfig(folderId, viewType);
    }

    public Observable<List<ProjectTemplateTypeData>> getTemplateTypeData() {
        return mTaskRepository.getProjectTemplateTypeData();
    }

    public Observable<Boolean> saveAsMyFolderTemplate(String folderId) {
        return mTaskRepository.saveAsMyFolderTemplate(folderId);
    }

    public Observable<List<ProjectTemplate>> getProjectTemplate(String keywords) {
        return mTaskRepository.getTemplatesByTemplateTypeName(keywords);
    }

    public Observable<List<TaskCustomControl>> getTaskControls(String taskId, boolean isEdit) {
        return mTaskRepository.getTaskControls(taskId, isEdit);
    }

    public Observable<Boolean> updateControlValueWitoutAttachment(String taskId, String controlId, String value, boolean isUpdate) {
        return mTaskRepository.updateControlValueWithOutAttachment(taskId, controlId, value, isUpdate);
    }

    public Observable<ArrayList<ProvinceCity>> getProvice() {
        return mTaskRepository.getProvice();
    }

    public Observable<ArrayList<ProvinceCity>> getCityArea(String provinceId) {
        return mTaskRepository.getCityArea(provinceId);
    }

    public Observable<List<TaskCommentAttachmentVM>> getTaskCommentAttachments(String taskId, int pageIndex, int pageSize) {
        // Attachments are converted to TaskCommentAttachmentVM through VMUtil.toVMList.
        return mTaskRepository.getTaskCommentAttachments(taskId, pageIndex, pageSize).compose(VMUtil.toVMList(TaskCommentAttachmentVM.class));
    }

    public Observable<ArrayList<CheckDetailList>> getCheckDetailList(String taskId) {
        return mTaskRepository.getCheckDetailList(taskId);
    }

    public Observable<AddCheckDetailList> addCheckDetailList(String taskId, String name, String prevCheckListId) {
        return mTaskRepository.addCheckDetailList(taskId, name, prevCheckListId);
    }

    public Observable<Boolean> updateCheckDetailListIndex(String taskId, String checkListIds) {
        return mTaskRepository.updateCheckDetailListIndex(taskId, checkListIds);
    }

    public Observable<Boolean> updateCheckDetailListName(String checkListId, String name) {
        return mTaskRepository.updateCheckDetailListName(checkListId, name);
    }

    public Observable<Boolean> removeCheckDetailList(String checkListId) {
        return mTaskRepository.removeCheckDetailList(checkListId);
    }

    public Observable<AddCheckItemList> addCheckItems(String checkListId, String itemNames) {
        return mTaskRepository.addCheckItems(checkListId, itemNames);
    }

    public Observable<Boolean> updateCheckItemIndex(String taskId, String checkListId, String itemIds) {
        return mTaskRepository.updateCheckItemIndex(taskId, checkListId, itemIds);
    }

    public Observable<Boolean> updateCheckItemName(String itemId, String name) {
        return mTaskRepository.updateCheckItemName(itemId, name);
    }

    public Observable<Boolean> updateCheckItemStatus(String itemId, boolean isChecked) {
        return mTaskRepository.updateCheckItemStatus(itemId, isChecked);
    }

    public Observable<Boolean> removeCheckItem(String itemId) {
        return mTaskRepository.removeCheckItem(itemId);
    }


    public Observable<ItemConvertTaskData> getIdForItemConvertTask(String itemId) {
        return mTaskRepository.getIdForItemConvertTask(itemId);
    }

    public Observable<ScheduleCommentVM> addScheduleComment(String calendarId, String message, String replyId, String replyAccountId, String attachments, String knowledgeAttachments, String recurTime) {
        // The schedule comment is converted to ScheduleCommentVM. recurTime is forwarded unchanged
        // with the other reply fields.
        return mTaskRepository.addScheduleComment(calendarId, message, replyId, replyAccountId, attachments, knowledgeAttachments, recurTime).compose(VMUtil.toVM(ScheduleCommentVM.class));
    }

    public Observable<Node> getNodeDetail(String nodeId) {
        return mTaskRepository.getNodeDetail(nodeId);
    }

    public Observable<Node> getDetailByUrl(String url) {
        return mTaskRepository.getDetailByUrl(url);
    }

    public Observable<Void> updateFolderTemplateScope(String folderId, boolean templateScope) {
        return mTaskRepository.updateFolderTemplateScope(folderId, templateScope);
    }

    public Observable<UpdateTaskStartEndTimeData> updateTaskStartEndTime(String taskId, String startTime, String endTime, boolean updateSub, String projectId) {
        // updateSub is passed through. No local Task is involved, so callers refresh their own
        // copies from the returned data.
        return mTaskRepository.updateTaskStartEndTime(taskId, startTime, endTime, updateSub, projectId);
    }

    public Observable<Boolean> updateTaskActualStartTime(String taskId, String actualStartTime) {
        return mTaskRepository.updateTaskActualStartTime(taskId, actualStartTime);
    }

    public Observable<FolderTaskGanttData> getFolderTaskGantt(String folderId) {
        return mTaskRepository.getFolderTaskGantt(folderId);
    }

    public Observable<String> getDefaultProjectOfSetting() {
        return mTaskRepository.getDefaultProjectOfSetting();
    }

    public Observable<List<SubordniteTaskSetting>> getSettings(String companyId) {
        return mTaskRepository.getSettings(companyId);
    }

    public Observable<SubordinateTaskGanttData> getSubordinateTaskGantt(String accountIds, String startTime, String endTime, String companyId) {
        return mTaskRepository.getSubordinateTaskGantt(accountIds, startTime, endTime, companyId);
    }

    public Observable<Boolean> followUserofSetting(String companyId, String accountId) {
        return mTaskRepository.followUserofSetting(companyId, accountId);
    }

    public Observable<Boolean> unfollowUserofSetting(String companyId, String accountId) {
        return mTaskRepository.unfollowUserofSetting(companyId, accountId);
    }

    public Observable<Boolean> updateUserStatusOfSetting(String companyId, String accountId, boolean isHidden) {
        return mTaskRepository.updateUserStatusOfSetting(companyId, accountId, isHidden);
    }

    public Observable<Boolean> duplicateFolder(String folderId, String companyId, String folderName, boolean isCopyDes, boolean isCopyMembers, boolean isCopyStages, String chargeUserId, boolean isCopyTasks, boolean isCopySubTasks, boolean isCopyCheckLists, boolean isCopyControls, boolean isCopyAttachments) {
        return mTaskRepository.duplicateFolder(folderId, companyId, folderName, isCopyDes, isCopyMembers, isCopyStages, chargeUserId, isCopyTasks, isCopySubTasks, isCopyCheckLists, isCopyControls, isCopyAttachments);
    }

    public Observable<Void> getTaskAttachments(String taskId) {
        return mTaskRepository.getTaskAttachments(taskId);
    }

    public Observable<ArrayList<TaskpreviewImagesModel>> addTaskAttachments(String taskId, String attachments, String extra) {
        return mTaskRepository.addTaskAttachments(taskId, attachments, extra);
    }

    /**
     * Yields a list of preview models, whereas getTaskAttachments above is typed Observable<Void>
     * and so carries no attachment data.
     */
    public Observable<ArrayList<TaskpreviewImagesModel>> getTaskAttachmentsNew(String taskId) {
        return mTaskRepository.getTaskAttachmentsNew(taskId);
    }

    public Observable<Boolean> removeTaskAttachment(String taskId, String extra) {
        return mTaskRepository.removeTaskAttachment(taskId, extra);
    }

    public Observable<List<RelevanceControl>> getRelationSources(int pageIndex, int pageSize, String sourceId, String keywords, int filterType, int type) {
        return mTaskRepository.getRelationSources(pageIndex, pageSize, sourceId, keywords, filterType, type);
    }

    public Observable<Boolean> editLinkAttachment(String attachmentId, String name, String url) {
        return mTaskRepository.editLinkAttachment(attachmentId, name, url);
    }

    public Observable<ConvertCalendarToTask> convertCalendarToTask(String calendarId, String recurTime, String taskName, String description, String chargeUserId, String memberIds, String folderId, String stageId, String startTime, String deadline, String parentId, String companyId, String projectId, String attachments, String knowledgeAttachments) {
        // memberIds arrives as a single string and is forwarded as is; it is not joined here from
        // contacts as it is in addTask.
        return mTaskRepository.convertCalendarToTask(calendarId, recurTime, taskName, description, chargeUserId, memberIds, folderId, stageId, startTime, deadline, parentId, companyId, projectId, attachments, knowledgeAttachments);
    }

    public Observable<ConvertCalendarToTask> convertPostToTask(String postId, String taskName, String description, String chargeUserId, String memberIds, String folderId, String stageId, String startTime, String deadline, String parentId, String companyId, String projectId, String attachments, String knowledgeAttachments) {
        return mTaskRepository.convertPostToTask(postId, taskName, description, chargeUserId, memberIds, folderId, stageId, startTime, deadline, parentId, companyId, projectId, attachments, knowledgeAttachments);
    }

    public Observable<Boolean> appendPostToTask(String taskId, String taskComment) {
        return mTaskRepository.appendPostToTask(taskId, taskComment);
    }

    public Observable<List<TaskMember>> getFolderTaskCharges(String folderId) {
        return mTaskRepository.getFolderTaskCharges(folderId);
    }

    /**
     * 获取两类任务数量
     */
    public Observable<TwoTypeTaskCount> getTwoTypeTaskCount(String taskId, String route, int id, boolean most) {
        // All four arguments are forwarded unchanged, and nothing local is updated.
        return mTaskRepository.getTwoTypeTaskCount(taskId, route, id, most);
    }

    /**
     * 更新完成时间
     */
    public Observable<Boolean> updateCompleteTime(String taskId, String time) {
        // The time string is forwarded without formatting, unlike the status updates above, which
        // format the completion time themselves.
        return mTaskRepository.updateCompleteTime(taskId, time);
    }

    /**
     * 设置看板负责人
     */
    public Observable<Boolean> setStageOwner(String taskId, String route, String accountId) {
        // The owner is set only on the server side. Nothing in this class keeps a local copy of
        // it.
        return mTaskRepository.setStageOwner(taskId, route, accountId);
    }
}
