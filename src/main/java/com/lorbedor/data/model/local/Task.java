/*
 * Holds one task as read from server JSON by Gson, using the @SerializedName keys, and written to
 * and read back from an Android Parcel. Besides the server fields, it derives three local ints.
 * updatePlanStatus sets planStatus from which of start_time and dead_line are present, and sets
 * taskDetailStatus from task_status and actualStartTime. updateTimeStatus calls updatePlanStatus
 * first, then maps both values and the current minute onto a TaskTimelineStatus code. Tree helpers
 * walk parent_task and sub_tasks to give depth, expansion and position, folder_stage gives
 * position within a stage, and the Parcel constructor reads fields in exactly the order
 * writeToParcel writes them.
 */
package com.lorbedor.data.model.local;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.dalteza.utils.DateUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Equality is by task_id alone, while natural ordering is by task_status alone, so sorting puts
 * unfinished tasks (0) ahead of finished ones (1).
 */
public class Task implements Parcelable, Comparable<Task> {
    @SerializedName("task_id")
    public String task_id;
    @SerializedName("task_name")
    public String task_name;
    @SerializedName("des")
    public String des;

    @SerializedName("is_lock")
    public boolean is_lock;
    @SerializedName("is_member")
    public boolean is_member;
    @SerializedName("is_containme")
    public boolean is_containme;
    /*
     * 1=负责人，2=参与者，3=新建的完成人
     */
    @SerializedName("currentuser_type")
    public int currentuser_type;
    /**
     * Parsed with the pattern "yyyy-MM-dd HH:mm" in updateTimeStatus; null or "" counts as no end
     * time in updatePlanStatus.
     */
    @SerializedName("dead_line")
    public String dead_line;
    /**
     * Same pattern as dead_line; null or "" means no planned start, which decides planStatus
     * together with dead_line.
     */
    @SerializedName("start_time")
    public String start_time;
    /**
     * Read only in the finished branches of updateTimeStatus, where it is compared against
     * start_time and dead_line.
     */
    @SerializedName("completed_time")
    public String completed_time;
    @SerializedName("status_last_modify_user")
    public Contact status_last_modify_user;
    /**
     * isLeaf and the collapse cascade in setExpand go by this server count, not by the size of the
     * loaded sub_tasks list.
     */
    @SerializedName("sub_count")
    public int sub_count;//子任务数量
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("is_favorite")
    public boolean is_favorite;
    /**
     * 只能本地查看0
     * 只能编辑   1
     * 可修改所有 2
     * 查看       3
     */
    @SerializedName("permission")
    public int permission;
    //负责人
    @SerializedName("charge_user")
    public Contact charge_user;
    @SerializedName("create_user")
    public Contact create_user;
    @SerializedName("is_notice")
    public boolean is_notice;
    //父任务
    @SerializedName("parent_task")
    public Task parent_task;
    @SerializedName("folder_stage")
    public ProjectBoard folder_stage;

    @SerializedName("comment_count")
    public int comment_count;
    @SerializedName("begin_time")
    public String begin_time;
    @SerializedName("charge_user_account_id")
    public String charge_user_account_id;
    /**
     * Compared against TaskStatus.FINISH and UNFINISH by the status and counting methods, and
     * subtracted directly in compareTo.
     */
    @SerializedName("task_status")
    public int task_status;
    @SerializedName("progress")
    public int progress;
    @SerializedName("project_id")
    public String project_id;
    @SerializedName("parent_task_id")
    public String parent_task_id;
    @SerializedName("top_parent_task_id")
    public String top_parent_task_id;
    @SerializedName("is_have_subtask")
    public boolean is_have_subtask;
    @SerializedName("completed_num")
    public int completed_num;
    @SerializedName("update_time")
    public String update_time;
    @SerializedName("topic_count")
    public int topic_count;

    @SerializedName("document_count")
    public int document_count;
    @SerializedName("is_new_task")
    public boolean is_new_task;
    @SerializedName("new_message_count")
    public int new_message_count;
    @SerializedName("is_parent_task_charge")
    public boolean is_parent_task_charge;
    @SerializedName("project_name")
    public String project_name;

    @SerializedName("stage_id")
    public String stage_id;
    @SerializedName("stage_name")
    public String stage_name;
    @SerializedName("is_predefined")
    public boolean is_predefined;
    /*
     * 表示有关于用户的：1=已关注的，2=负责的，3=参与的
     */
    @SerializedName("with_me_about")
    public int with_me_about;
    /*
     * 任务在哪一个分组的：-1=全部，0=默认，1=现在分组，2=将来分组，3=以后分组
     */
    @SerializedName("classify")
    public int classify;

    @SerializedName("members")
    public ArrayList<TaskMember> members;

    @SerializedName("folder")
    public Project folder;

    /**
     * Loaded children; getSubTaskCount and the finished and unfinished counters count this list,
     * which may differ from sub_count.
     */
    @SerializedName("sub_tasks")
    public List<Task> sub_tasks;

    @SerializedName("tags")
    public List<TaskTag> mTaskTags;

    @SerializedName("has_controls")
    public boolean hasControls;

    @SerializedName("total_item_count")
    public int totalItemCount;

    @SerializedName("completed_item_count")
    public int completedItemCount;

    @SerializedName("ancestors")
    public List<Task> ancestors;
    //任务分组过滤器列表
    @SerializedName("stages")
    public ArrayList<ProjectBoard> stages;

    @SerializedName("show_controls")
    public ArrayList<TaskCustomControl> showControls;
    //附件预览图
    @SerializedName("attachments")
    public ArrayList<TaskpreviewImagesModel> attachments;
    //附件数量
    @SerializedName("attachment_count")
    public int attachmentCount;

    /**
     *  来源类型
     */
    @SerializedName("source_type")
    public int sourceType;

    @SerializedName("source_id")
    public String sourceId;

    /**
     * Parsed with "yyyy-MM-dd HH:mm". Whether it is empty or lies in the future decides between
     * underway (2) and not started (3) in updatePlanStatus.
     */
    @SerializedName("actual_start_time")
    public String actualStartTime;

    public int timelineStatus;//时间轴状态
    public int planStatus;
    public int taskDetailStatus;

    public boolean isNewCreateTask = false;

    /**
     * Private so that changes go through setExpand, which handles collapsing the subtree.
     */
    @SerializedName("isExpand")
    private boolean isExpand;//是否是展开

    /**
     * Collapsing cascades down the whole loaded subtree, but expanding touches only this task. For
     * example, collapsing a root with sub_count 2 collapses both children and their descendants,
     * so expanding the root again shows the children collapsed. The cascade is skipped when
     * sub_count is 0 even if sub_tasks holds entries, and null entries in the list are passed
     * over.
     */
    public void setExpand(boolean expand) {
        if (!expand && this.sub_count > 0 && sub_tasks != null) {
            for (Task task : sub_tasks) {
                if (task != null) {
                    task.setExpand(false);
                }
            }
        }
        this.isExpand = expand;
    }

    /**
     * Must run after start_time, dead_line, completed_time, actualStartTime and task_status are
     * set. It refreshes planStatus and taskDetailStatus first, and the switch below reads both
     * values.
     */
    public void updateTimeStatus() {
        updatePlanStatus();
        // Seconds and milliseconds are zeroed so that the current time matches the minute
        // resolution of the "yyyy-MM-dd HH:mm" pattern used in every comparison below.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        String nowTime = DateUtil.getStr(calendar.getTime());
        switch (planStatus) {
            // With neither time set, only task_status decides: FINISH gives 1 and anything else
            // gives 0.
            case TaskPlanStatus.ALL_NONE:
                if (task_status == Task.TaskStatus.FINISH) {
                    timelineStatus = TaskTimelineStatus.FINISHED_ALL_NONE;
                } else {
                    timelineStatus = TaskTimelineStatus.PROCESSING_ALL_NONE;
                }
                break;
            case TaskPlanStatus.ONLY_START:
                // The literals 1, 2 and 3 are the values updatePlanStatus stores, and they equal
                // NewTaskStatus FINISHED, UNDERWAY and NOTSTARTED.
                switch (taskDetailStatus) {
                    case 1:
                        timelineStatus = TaskTimelineStatus.FINISHED_ONLY_START;
                        break;
                    case 2:
                        timelineStatus = TaskTimelineStatus.PROCESSING_ONLY_START_NOW_AFTER_START;
                        break;
                    case 3:
                        // Not started yet, so the outcome depends only on where now falls relative
                        // to start_time. A start_time equal to or before now gives 3; one after
                        // now gives 2.
                        if (DateUtil.compareTime(start_time, nowTime, "yyyy-MM-dd HH:mm") <= 0) {
                            timelineStatus = TaskTimelineStatus.UNSTART_ONLY_START_NOW_AFTER_START;
                        } else {
                            timelineStatus = TaskTimelineStatus.UNSTART_ONLY_START_NOW_BEFORE_START;
                        }
                        break;
                }
                break;
            case TaskPlanStatus.ONLY_END:
                // updatePlanStatus never yields 3 for ONLY_END, so only finished and underway are
                // handled here.
                switch (taskDetailStatus) {
                    case 1:
                        // Sign of the completion-versus-deadline comparison: negative gives 8,
                        // zero gives 9 and positive gives 10.
                        int compareTime = DateUtil.compareTime(completed_time, dead_line, "yyyy-MM-dd HH:mm");
                        if (compareTime < 0) {
                            timelineStatus = TaskTimelineStatus.FINISHED_ONLY_END_NOW_BEFORE_END;
                        } else if (compareTime == 0) {
                            timelineStatus = TaskTimelineStatus.FINISHED_ONLY_END_NOW_EQUAL_END;
                        } else {
                            timelineStatus = TaskTimelineStatus.FINISHED_ONLY_ENDNOW_AFTER_END;
                        }
                        break;
                    case 2:
                        // A non-negative comparison of dead_line against now gives 6, so a
                        // deadline equal to the current minute still counts as not passed.
                        // Negative gives 7.
                        if (DateUtil.compareTime(dead_line, nowTime, "yyyy-MM-dd HH:mm") >= 0) {
                            timelineStatus = TaskTimelineStatus.PROCESSING_ONLY_END_NOW_BEFORE_END;
                        } else {
                            timelineStatus = TaskTimelineStatus.PROCESSING_ONLY_END_NOW_AFTER_END;
                        }
                        break;
                }
                break;
            case TaskPlanStatus.ALL_SET:
                // Shared by the three detail cases below; each case assigns it before use.
                int compareTime;
                switch (taskDetailStatus) {
                    case 1:
                        // First split for a finished task: a completion at or before start_time
                        // gives 18 without looking at actualStartTime. Later checks run only when
                        // the completion is after start_time.
                        compareTime = DateUtil.compareTime(completed_time, start_time, "yyyy-MM-dd HH:mm");
                        if (compareTime <= 0) {
                            timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_ACT_BEFORE_START;
                        } else if (compareTime > 0 && DateUtil.compareTime(completed_time, dead_line, "yyyy-MM-dd HH:mm") < 0) {
                            // An empty actualStartTime selects the plain variant (19, 22 or 25 in
                            // the three completion bands). Otherwise actualStartTime against
                            // start_time picks between the two "AST" variants.
                            if (!TextUtils.isEmpty(actualStartTime)) {
                                if (DateUtil.compareTime(actualStartTime, start_time, "yyyy-MM-dd HH:mm") <= 0) {
                                    timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_AST_BEFORE_START_AND_ACT_BEFORE_END;
                                } else {
                                    timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_AST_AFTER_START_AND_ACT_BEFORE_END;
                                }
                            } else {
                                timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_ACT_AFTER_START_AND_BEFORE_END;
                            }
                        } else if (DateUtil.compareTime(completed_time, dead_line, "yyyy-MM-dd HH:mm") == 0) {
                            if (!TextUtils.isEmpty(actualStartTime)) {
                                if (DateUtil.compareTime(actualStartTime, start_time) <= 0) {
                                    timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_AST_BEFORE_START_AND_ACT_EQUAL_END;
                                } else {
                                    timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_AST_AFTER_START_AND_ACT_EQUAL_END;
                                }
                            } else {
                                timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_ACT_EQUAL_END;
                            }
                        } else {
                            if (!TextUtils.isEmpty(actualStartTime)) {
                                // With completion after the deadline, actualStartTime is split
                                // three ways. At or before start_time gives 26, strictly between
                                // start_time and dead_line gives 27, and at or after dead_line
                                // gives 28.
                                if (DateUtil.compareTime(actualStartTime, start_time, "yyyy-MM-dd HH:mm") <= 0) {
                                    timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_AST_BEFORE_START_AND_ACT_AFTER_END;
                                } else if (DateUtil.compareTime(actualStartTime, start_time, "yyyy-MM-dd HH:mm") > 0 && DateUtil.compareTime(actualStartTime, dead_line, "yyyy-MM-dd HH:mm") < 0) {
                                    timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_AST_AFTER_START_AND_ACT_AFTER_END;
                                } else {
                                    timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_AST_AFTER_END_AND_ACT_AFTER_END;
                                }
                            } else {
                                timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_ACT_AFTER_END;
                            }
                        }
                        break;
                    case 2:
                        // For ALL_SET, taskDetailStatus 2 arises only when actualStartTime is
                        // non-empty and not in the future, so it can be compared below. If now is
                        // still before start_time the result is 11.
                        compareTime = DateUtil.compareTime(nowTime, start_time, "yyyy-MM-dd HH:mm");
                        if (compareTime < 0) {
                            timelineStatus = TaskTimelineStatus.UNSTART_ALL_SET_NOW_BEFORE_START;
                        } else if (DateUtil.compareTime(nowTime, dead_line, "yyyy-MM-dd HH:mm") <= 0) {
                            if (DateUtil.compareTime(actualStartTime, start_time, "yyyy-MM-dd HH:mm") <= 0) {
                                timelineStatus = TaskTimelineStatus.PROCESSING_ALL_SET_AST_BEFORE_START_AND_NOW_BEFORE_END;
                            } else {
                                timelineStatus = TaskTimelineStatus.PROCESSING_ALL_SET_AST_AFTER_START_AND_NOW_BEFORE_END;
                            }
                        } else if (DateUtil.compareTime(actualStartTime, start_time, "yyyy-MM-dd HH:mm") > 0) {
                            timelineStatus = TaskTimelineStatus.PROGRESS_ALL_SET_AST_AFTER_START_AND_NOW_AFTER_END;
                        } else {
                            timelineStatus = TaskTimelineStatus.PROGRESS_ALL_SET_NOW_AFTER_END;
                        }
                        break;
                    case 3:
                        // Not started. Now at or before start_time gives 11, now within
                        // (start_time, dead_line] gives 12, and past the deadline gives 13. Unlike
                        // case 2, a now equal to start_time still yields 11 here.
                        compareTime = DateUtil.compareTime(nowTime, start_time, "yyyy-MM-dd HH:mm");
                        if (compareTime <= 0) {
                            timelineStatus = TaskTimelineStatus.UNSTART_ALL_SET_NOW_BEFORE_START;
                        } else if (compareTime > 0 && DateUtil.compareTime(nowTime, dead_line, "yyyy-MM-dd HH:mm") <= 0) {
                            timelineStatus = TaskTimelineStatus.UNSTART_ALL_SET_NOW_AFTER_START_AND_BEFORE_OR_EQUAL_END;
                        } else {
                            timelineStatus = TaskTimelineStatus.UNSTART_ALL_SET_AFTER_END;
                        }
                        break;
                }
                break;
        }
    }

    /**
     * With source retention the annotation itself is discarded at compile time. Its int fields are
     * compile-time constants that are inlined wherever planStatus is set or switched on.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskPlanStatus {
        /**
         * 无开始结束时间
         */
        int ALL_NONE = 0;
        /**
         * 仅开始时间
         */
        int ONLY_START = 1;
        /**
         * 仅结束时间
         */
        int ONLY_END = 2;
        /**
         * 全有开始时间和结束时间
         */
        int ALL_SET = 3;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. For example, start_time "" with a dead_line set
     * gives ONLY_END, and both set gives ALL_SET.
     */
    public void updatePlanStatus() {
        if (TextUtils.isEmpty(start_time) && TextUtils.isEmpty(dead_line)) {
            planStatus = TaskPlanStatus.ALL_NONE;
        } else if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(dead_line)) {
            planStatus = TaskPlanStatus.ALL_SET;
        } else if (!TextUtils.isEmpty(start_time)) {
            planStatus = TaskPlanStatus.ONLY_START;
        } else {
            planStatus = TaskPlanStatus.ONLY_END;
        }

        // A finished task is 1 regardless of its times.
        if (task_status == TaskStatus.FINISH) {
            taskDetailStatus = 1;
        } else {
            Calendar calendar = Calendar.getInstance();
            // Without a planned start there is nothing to wait for, so an unfinished ALL_NONE or
            // ONLY_END task is always underway (2).
            if (planStatus == TaskPlanStatus.ALL_NONE || planStatus == TaskPlanStatus.ONLY_END) {
                taskDetailStatus = 2;
            } else if (TextUtils.isEmpty(actualStartTime)) {
                taskDetailStatus = 3;
            } else {
                // An actual start later than the current instant means not started (3); at or
                // before now means underway (2). Unlike updateTimeStatus, this uses the full
                // current time including seconds.
                Date targetDate = DateUtil.getDate(actualStartTime, "yyyy-MM-dd HH:mm");
                if (targetDate.compareTo(calendar.getTime()) > 0) {
                    taskDetailStatus = 3;
                } else {
                    taskDetailStatus = 2;
                }
            }
        }
    }

    /**
     * Codes are declared out of numeric order. updateTimeStatus picks one of them from planStatus,
     * taskDetailStatus and the relevant time comparisons.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskTimelineStatus {
        int PROCESSING_ALL_NONE = 0;
        int FINISHED_ALL_NONE = 1;

        /**
         * 进行中 且 开始和结束时间都有 且 实际开始晚于开始时间 且 现在已过结束时间
         */
        int PROGRESS_ALL_SET_AST_AFTER_START_AND_NOW_AFTER_END = 30;
        /**
         * 进行中 且 开始和结束时间都有 且 实际开始不晚于开始时间 且 现在已过结束时间
         */
        int PROGRESS_ALL_SET_NOW_AFTER_END = 17;
        /**
         * 进行中 且 开始和结束时间都有 且 实际开始不晚于开始时间 且 现在未过结束时间
         */
        int PROCESSING_ALL_SET_AST_BEFORE_START_AND_NOW_BEFORE_END = 15;
        /**
         * 进行中 且 开始和结束时间都有 且 实际开始晚于开始时间 且 现在未过结束时间
         */
        int PROCESSING_ALL_SET_AST_AFTER_START_AND_NOW_BEFORE_END = 16;
        /**
         * 进行中 且 开始和结束时间都有 且 现在未到开始时间
         */
        int PROCESSING_ALL_SET_NOW_BEFORE_START = 14;
        /**
         * 未进行中 且 开始和结束时间都有 且 结束时间已过现在
         */
        int UNSTART_ALL_SET_AFTER_END = 13;
        /**
         * 未进行中 且 开始和结束时间都有 且 开始时间已到现在 且 现在未过结束时间
         */
        int UNSTART_ALL_SET_NOW_AFTER_START_AND_BEFORE_OR_EQUAL_END = 12;
        /**
         * 未进行中 且 开始和结束时间都有 且 开始时间已过现在
         */
        int UNSTART_ALL_SET_NOW_BEFORE_START = 11;
        /**
         * 进行中 且 只有结束时间 且 结束时间未过现在
         */
        int PROCESSING_ONLY_END_NOW_BEFORE_END = 6;
        /**
         * 进行中 且 只有结束时间 且 结束时间已过现在
         */
        int PROCESSING_ONLY_END_NOW_AFTER_END = 7;
        /**
         * 进行中 且 只有开始时间 且 开始时间已到现在
         */
        int PROCESSING_ONLY_START_NOW_AFTER_START = 4;
        /**
         * 未进行中 且 只有开始时间 且 开始时间未到现在
         */
        int UNSTART_ONLY_START_NOW_BEFORE_START = 2;
        /**
         * 未进行中 且 只有开始时间 且 开始时间已到现在
         */
        int UNSTART_ONLY_START_NOW_AFTER_START = 3;
        /**
         * 已完成 且  只有开始时间
         */
        int FINISHED_ONLY_START = 5;
        /**
         * 已完成 且  只有结束时间  且 完成时间 小于 结束时间
         */
        int FINISHED_ONLY_END_NOW_BEFORE_END = 8;
        /**
         * 已完成 且  只有结束时间  且 完成时间 等于 结束时间
         */
        int FINISHED_ONLY_END_NOW_EQUAL_END = 9;
        /**
         * 已完成 且  只有结束时间  且 完成时间 大于 结束时间
         */
        int FINISHED_ONLY_ENDNOW_AFTER_END = 10;
        /**
         * 已完成 且有开始和结束时间 且  完成时间 小于等于 开始时间
         */
        int FINISHED_ALL_SET_ACT_BEFORE_START = 18;
        /**
         * 已完成 且有开始和结束时间 且  完成时间 大于 开始时间 且 完成时间 小于 结束时间 且只有完成时间没有实际开始时间
         */
        int FINISHED_ALL_SET_ACT_AFTER_START_AND_BEFORE_END = 19;
        /**
         * 已完成 且有开始和结束时间 且  完成时间 大于 开始时间 且 完成时间 小于 结束时间 且完成时间 和实际开始时间都有  实际开始小于等于开始时间
         */
        int FINISHED_ALL_SET_AST_BEFORE_START_AND_ACT_BEFORE_END = 20;
        /**
         * 已完成 且有开始和结束时间 且  完成时间 大于 开始时间 且 完成时间 小于  结束时间 且完成时间 和实际开始时间都有  实际开始大于开始时间
         */
        int FINISHED_ALL_SET_AST_AFTER_START_AND_ACT_BEFORE_END = 21;
        /**
         * 已完成 且有开始和结束时间 且  完成时间 大于 开始时间 且 完成时间 等于 结束时间 且只有完成时间没有实际开始
         */
        int FINISHED_ALL_SET_ACT_EQUAL_END = 22;
        /**
         * 已完成 且有开始和结束时间 且  完成时间 大于 开始时间 且 完成时间 等于 结束时间 且完成时间 和实际开始都有 实际开始小于等于开始时间
         */
        int FINISHED_ALL_SET_AST_BEFORE_START_AND_ACT_EQUAL_END = 23;
        /**
         * 已完成 且有开始和结束时间 且  完成时间 大于 开始时间 且 完成时间 等于 结束时间 且完成时间 和实际开始都有 实际开始大于开始时间
         */
        int FINISHED_ALL_SET_AST_AFTER_START_AND_ACT_EQUAL_END = 24;
        /**
         * 已完成 且有开始和结束时间 且  完成时间 大于 开始时间 且 完成时间 大于 结束时间 且只有完成时间没有实际开始
         */
        int FINISHED_ALL_SET_ACT_AFTER_END = 25;
        /**
         * 已完成 且有开始和结束时间 且  完成时间 大于 开始时间 且 完成时间 大于 结束时间 且完成时间 和实际开始都有 实际开始小于等于开始时间
         */
        int FINISHED_ALL_SET_AST_BEFORE_START_AND_ACT_AFTER_END = 26;
        /**
         * 已完成 且有开始和结束时间 且  完成时间 大于 开始时间 且 完成时间 大于 结束时间 且完成时间 和实际开始都有 实际开始大于开始时间 且 实际开始小于结束时间
         */
        int FINISHED_ALL_SET_AST_AFTER_START_AND_ACT_AFTER_END = 27;
        /**
         * 已完成 且有开始和结束时间 且  完成时间 大于 开始时间 且 完成时间 大于 结束时间 且完成时间 和实际开始都有 实际开始大于等于结束时间
         */
        int FINISHED_ALL_SET_AST_AFTER_END_AND_ACT_AFTER_END = 28;

    }

    /**
     * Values for the classify field, including -1 for the all-groups filter.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Classify {
        int ALL = -1;
        int DEFAULT = 0;
        int NOW = 1;
        int WILL = 2;
        int AFTER = 3;
    }

    /**
     * Values for sourceType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {
        //任务创建
        int NORMAL = 0;
        //从日程创建
        int FROMCALENDAR = 1;
        //从动态创建
        int FROMPOST = 2;
        //工作表行记录
        int FORM_WORKSHEET_ROW = 3;
    }

    /**
     * hasEditPermission tests permission against the literals 1 and 2, which equal Charger and
     * Member here.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Permission {
        int None = 0;
        int Charger = 1;
        int Member = 2;
        int Look = 3;
    }

    /**
     * 任务状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskStatus {
        int UNFINISH = 0;
        int FINISH = 1;
        int ALL = -1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CalendarViewType {
        int Day = 0;
        int Week = 1;
        int Month = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeType {
        int Normal = 0;
        int Normal_no_end_time = 1;
        int Normal_no_start_time = 2;
        int Normal_no_time = 3;
        int Due_time_normal = 4;
        int Due_no_start_time = 5;
        int Complete_normal = 6;
        int Complete_no_start_time = 7;
        int Complete_no_start_time_due = 8;
        int Complete_over_time = 9;
    }

    /**
     * Numerically the same as the taskDetailStatus literals set in updatePlanStatus.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NewTaskStatus {
        int FINISHED = 1;
        int UNDERWAY = 2;
        int NOTSTARTED = 3;
    }

    /**
     * Used when a task is built in code or by Gson; every field keeps its default until assigned.
     */
    public Task(){}

    /**
     * Recursive depth along parent_task: a root is 0, its child 1 and a grandchild 2. Each level
     * adds one call frame.
     */
    public int getLevel() {
        if (this.parent_task == null) {
            return 0;
        } else {
            return this.parent_task.getLevel() + 1;
        }
    }

    /**
     * A root has no parent, so this returns false for it.
     */
    public boolean isParentExpand() {
        return this.parent_task != null && this.parent_task.isExpand();
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Goes by the server's sub_count, so a task with sub_count 0 counts as a leaf even if
     * sub_tasks holds entries.
     */
    public boolean isLeaf() {
        return this.sub_count == 0;
    }

    /**
     * Matches by task_id against the last entry of the parent's sub_tasks, so task_id must be
     * non-null. It is true when there is no parent or the parent has no list or an empty one.
     */
    public boolean isLastOfSubTasks() {
        if (parent_task == null) {
            return true;
        } else {
            if (parent_task.sub_tasks == null || parent_task.sub_tasks.isEmpty()) {
                return true;
            } else {
                return this.task_id.equals(parent_task.sub_tasks.get(parent_task.sub_tasks.size() - 1).task_id);
            }
        }
    }

    /**
     * Needs a non-null task_id once the stage has tasks. With no stage, or a stage with a null or
     * empty task list, this returns true.
     */
    public boolean isFirstOfStage() {
        if (folder_stage == null) {
            return true;
        }
        return folder_stage.tasks == null || folder_stage.tasks.size() == 0 || this.task_id.equals(folder_stage.tasks.get(0).task_id);
    }

    /**
     * Differs from isFirstOfStage on missing data: with no stage, or a null or empty task list,
     * this returns false rather than true.
     */
    public boolean isLastOfStage() {
        if (folder_stage == null) {
            return false;
        }
        return folder_stage.tasks != null && folder_stage.tasks.size() != 0 && this.task_id.equals(folder_stage.tasks.get(folder_stage.tasks.size() - 1).task_id);
    }

    public boolean isRoot() {
        return this.parent_task == null;
    }

    /**
     * Builds a new list on each call, holding only members whose apply_type is 1; a null members
     * list gives an empty list.
     */
    public List<TaskMember> getUnApprovedMembers() {
        List<TaskMember> taskMembers = new ArrayList<>();
        if (members != null) {
            for (TaskMember taskMember : members) {
                if (taskMember.apply_type == 1) {
                    taskMembers.add(taskMember);
                }
            }
        }
        return taskMembers;
    }

    /**
     * Counts every entry in members, whatever its apply_type or member_type.
     */
    public int getTaskMemberCount() {
        if (members == null) {
            return 0;
        }
        return members.size();
    }

    /**
     * Keeps members with apply_type 0 and member_type 0 or 1, excluding the one whose contactId
     * matches the charge user. charge_user must be non-null whenever members is non-null.
     */
    public List<TaskMember> getOfficialMembers() {
        List<TaskMember> taskMembers = new ArrayList<>();
        if (members != null) {
            for (TaskMember taskMember : members) {
                if (!TextUtils.equals(taskMember.contactId, charge_user.contactId) && taskMember.apply_type == 0 && (taskMember.member_type == 0 || taskMember.member_type == 1)) {
                    taskMembers.add(taskMember);
                }
            }
        }
        return taskMembers;
    }

    /**
     * Starts with a new TaskMember built from charge_user. If a member with the same contactId
     * exists, that list element is marked isCharger and returned instead, so the caller gets the
     * shared instance. With duplicate matches, the last one wins and all of them are flagged.
     */
    public TaskMember getTaskChargeMmeber() {
        TaskMember taskCharger = new TaskMember(charge_user);
        if (members != null) {
            for (TaskMember taskMember : members) {
                if (TextUtils.equals(taskMember.contactId, charge_user.contactId)) {
                    taskMember.isCharger = true;
                    taskCharger = taskMember;
                }
            }
        }
        return taskCharger;
    }

    /**
     * Counts only loaded sub_tasks with status 0; a status other than 0 or 1 is counted by neither
     * this method nor getFinishedSubTaskCount.
     */
    public int getUnFinishedSubTasksCount() {
        if (sub_tasks == null) {
            return 0;
        }
        int unFinishedCount = 0;
        for (Task task : sub_tasks) {
            if (task.task_status == Task.TaskStatus.UNFINISH) {
                unFinishedCount++;
            }
        }
        return unFinishedCount;
    }

    public int getFinishedSubTaskCount() {
        int finishedCount = 0;
        if (sub_tasks != null) {
            for (Task task : sub_tasks) {
                if (task.task_status == Task.TaskStatus.FINISH) {
                    finishedCount++;
                }
            }
        }

        return finishedCount;
    }

    /**
     * Size of the loaded list, which may differ from sub_count.
     */
    public int getSubTaskCount() {
        if (sub_tasks == null) {
            return 0;
        }
        return sub_tasks.size();
    }


    /**
     * Both task_ids are compared with String.equals, so the other task's task_id must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Task) {
            return ((Task) obj).task_id.equals(this.task_id);
        }
        return false;
    }

    @Override
    public int compareTo(Task o) {

        // Plain subtraction is enough for the small status values. For example, UNFINISH against
        // FINISH gives 0 - 1 = -1, so the unfinished task sorts first.
        return task_status - o.task_status;
    }

    /**
     * Tags with a null or empty colour are skipped. Others go through Color.parseColor, which
     * throws IllegalArgumentException for a string it cannot parse, ending the whole call.
     */
    public List<Integer> getColorTags() {
        List<Integer> tempColorTagList = new ArrayList<>();
        if (mTaskTags != null) {
            for (TaskTag taskTag : mTaskTags) {
                if (!TextUtils.isEmpty(taskTag.mTagColor)) {
                    tempColorTagList.add(Color.parseColor(taskTag.mTagColor));
                }
            }
        }
        return tempColorTagList;
    }

    /**
     * Taken together, the two checks grant editing whenever permission is 1 or 2, whichever value
     * is_lock holds. Any other permission value is refused.
     */
    public boolean hasEditPermission() {
        if (is_lock && permission == 1) {
            return true;
        }
        return (!is_lock && permission == 1) || (permission == 2);
    }

    /**
     * Keeps controls that carry a value, with the test chosen by type. Type 28 is parsed as float
     * when enum_default is 1 and as int otherwise. Types 9, 10 and 11 are parsed as float, and all
     * other types need a non-empty value other than the text "null". A value that does not parse
     * throws NumberFormatException out of this method. For example, type 9 with "0.5" is kept and
     * "0" is dropped.
     */
    public ArrayList<TaskCustomControl> getFilterShowControls() {
        ArrayList<TaskCustomControl> taskCustomControls = new ArrayList<>();
        if (showControls != null) {
            for (TaskCustomControl customControl : showControls) {
                if (customControl.type == 28) {
                    if (customControl.enum_default == 1) {
                        if (Float.parseFloat(customControl.value) > 0) {
                            taskCustomControls.add(customControl);
                        }
                    } else {
                        if (Integer.parseInt(customControl.value) > 0) {
                            taskCustomControls.add(customControl);
                        }
                    }
                } else if (customControl.type == 9 || customControl.type == 10 || customControl.type == 11) {
                    if (Float.parseFloat(customControl.value) > 0) {
                        taskCustomControls.add(customControl);
                    }
                } else {
                    if (customControl.value.length() > 0 && !"null".equals(customControl.value)) {
                        taskCustomControls.add(customControl);
                    }
                }
            }
        }
        return taskCustomControls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format, so any field added or moved here must be mirrored at the
     * same position in Task(Parcel). Booleans go as single bytes, and nested Parcelables such as
     * parent_task are written recursively. writeTypedList stores a null list as length -1, so it
     * reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.task_id);
        dest.writeString(this.task_name);
        dest.writeString(this.des);
        dest.writeByte(this.is_lock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_member ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_containme ? (byte) 1 : (byte) 0);
        dest.writeInt(this.currentuser_type);
        dest.writeString(this.dead_line);
        dest.writeString(this.start_time);
        dest.writeString(this.completed_time);
        dest.writeParcelable(this.status_last_modify_user, flags);
        dest.writeInt(this.sub_count);
        dest.writeString(this.create_time);
        dest.writeByte(this.is_favorite ? (byte) 1 : (byte) 0);
        dest.writeInt(this.permission);
        dest.writeParcelable(this.charge_user, flags);
        dest.writeParcelable(this.create_user, flags);
        dest.writeByte(this.is_notice ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.parent_task, flags);
        dest.writeParcelable(this.folder_stage, flags);
        dest.writeInt(this.comment_count);
        dest.writeString(this.begin_time);
        dest.writeString(this.charge_user_account_id);
        dest.writeInt(this.task_status);
        dest.writeInt(this.progress);
        dest.writeString(this.project_id);
        dest.writeString(this.parent_task_id);
        dest.writeString(this.top_parent_task_id);
        dest.writeByte(this.is_have_subtask ? (byte) 1 : (byte) 0);
        dest.writeInt(this.completed_num);
        dest.writeString(this.update_time);
        dest.writeInt(this.topic_count);
        dest.writeInt(this.document_count);
        dest.writeByte(this.is_new_task ? (byte) 1 : (byte) 0);
        dest.writeInt(this.new_message_count);
        dest.writeByte(this.is_parent_task_charge ? (byte) 1 : (byte) 0);
        dest.writeString(this.project_name);
        dest.writeString(this.stage_id);
        dest.writeString(this.stage_name);
        dest.writeByte(this.is_predefined ? (byte) 1 : (byte) 0);
        dest.writeInt(this.with_me_about);
        dest.writeInt(this.classify);
        // Each element list here must be read back with the matching CREATOR in the constructor.
        dest.writeTypedList(this.members);
        dest.writeParcelable(this.folder, flags);
        dest.writeTypedList(this.sub_tasks);
        dest.writeTypedList(this.mTaskTags);
        dest.writeByte(this.hasControls ? (byte) 1 : (byte) 0);
        dest.writeInt(this.totalItemCount);
        dest.writeInt(this.completedItemCount);
        dest.writeTypedList(this.ancestors);
        dest.writeTypedList(this.stages);
        dest.writeTypedList(this.showControls);
        dest.writeTypedList(this.attachments);
        dest.writeInt(this.attachmentCount);
        dest.writeByte(this.isNewCreateTask ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sourceType);
        dest.writeString(this.sourceId);
        dest.writeString(this.actualStartTime);
        dest.writeInt(this.timelineStatus);
        dest.writeInt(this.planStatus);
        dest.writeInt(this.taskDetailStatus);
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
    }

    /**
     * Reached through CREATOR. The class loaders let readParcelable rebuild the nested Contact,
     * Task, ProjectBoard and Project objects, and each read must match the type and position of
     * its write.
     */
    protected Task(Parcel in) {
        this.task_id = in.readString();
        this.task_name = in.readString();
        this.des = in.readString();
        this.is_lock = in.readByte() != 0;
        this.is_member = in.readByte() != 0;
        this.is_containme = in.readByte() != 0;
        this.currentuser_type = in.readInt();
        this.dead_line = in.readString();
        this.start_time = in.readString();
        this.completed_time = in.readString();
        this.status_last_modify_user = in.readParcelable(Contact.class.getClassLoader());
        this.sub_count = in.readInt();
        this.create_time = in.readString();
        this.is_favorite = in.readByte() != 0;
        this.permission = in.readInt();
        this.charge_user = in.readParcelable(Contact.class.getClassLoader());
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.is_notice = in.readByte() != 0;
        // Recursively rebuilds the parent chain that writeToParcel wrote, producing new objects
        // rather than shared references.
        this.parent_task = in.readParcelable(Task.class.getClassLoader());
        this.folder_stage = in.readParcelable(ProjectBoard.class.getClassLoader());
        this.comment_count = in.readInt();
        this.begin_time = in.readString();
        this.charge_user_account_id = in.readString();
        this.task_status = in.readInt();
        this.progress = in.readInt();
        this.project_id = in.readString();
        this.parent_task_id = in.readString();
        this.top_parent_task_id = in.readString();
        this.is_have_subtask = in.readByte() != 0;
        this.completed_num = in.readInt();
        this.update_time = in.readString();
        this.topic_count = in.readInt();
        this.document_count = in.readInt();
        this.is_new_task = in.readByte() != 0;
        this.new_message_count = in.readInt();
        this.is_parent_task_charge = in.readByte() != 0;
        this.project_name = in.readString();
        this.stage_id = in.readString();
        this.stage_name = in.readString();
        this.is_predefined = in.readByte() != 0;
        this.with_me_about = in.readInt();
        this.classify = in.readInt();
        // createTypedArrayList returns null when the written length was -1, so a null list
        // survives the round trip as null.
        this.members = in.createTypedArrayList(TaskMember.CREATOR);
        this.folder = in.readParcelable(Project.class.getClassLoader());
        this.sub_tasks = in.createTypedArrayList(Task.CREATOR);
        this.mTaskTags = in.createTypedArrayList(TaskTag.CREATOR);
        this.hasControls = in.readByte() != 0;
        this.totalItemCount = in.readInt();
        this.completedItemCount = in.readInt();
        this.ancestors = in.createTypedArrayList(Task.CREATOR);
        this.stages = in.createTypedArrayList(ProjectBoard.CREATOR);
        this.showControls = in.createTypedArrayList(TaskCustomControl.CREATOR);
        this.attachments = in.createTypedArrayList(TaskpreviewImagesModel.CREATOR);
        this.attachmentCount = in.readInt();
        this.isNewCreateTask = in.readByte() != 0;
        this.sourceType = in.readInt();
        this.sourceId = in.readString();
        this.actualStartTime = in.readString();
        this.timelineStatus = in.readInt();
        this.planStatus = in.readInt();
        this.taskDetailStatus = in.readInt();
        this.isExpand = in.readByte() != 0;
    }

    /**
     * Android's Parcelable contract requires this public static field. Readers of Task lists in
     * this class, such as sub_tasks and ancestors, also reach Task(Parcel) through it.
     */
    public static final Parcelable.Creator<Task> CREATOR = new Parcelable.Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel source) {
            return new Task(source);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };
}
