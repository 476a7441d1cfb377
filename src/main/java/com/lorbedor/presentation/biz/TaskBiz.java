/*
 * Turns a task's time strings (planned start, actual start, deadline, completion time) into a
 * status code, short colored labels and drawable or string resource ids for task screens.
 * getTaskStatus is the hub: it sorts a Task into finished, processing or not started, and most
 * label builders switch on its result and measure hour or day gaps against the current time cut to
 * the minute. getTaskDuringTimeList tries getTaskOverDesc first and, if that yields no text, falls
 * back to getOnlyOneTimeStr or getStartEndTime. getTaskOverDesc rewrites the passed Task's date
 * fields in place, so callers see the converted strings afterwards. Everything is static; strings
 * and colors come from ResUtil, and the class keeps no state of its own.
 */
package com.lorbedor.presentation.biz;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.util.system.DateUtil2;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 任务业务类
 */

public class TaskBiz {
    /**
     * Uninstantiable holder of static helpers; throwing AssertionError also stops creation through
     * reflection, not just through normal code.
     */
    private TaskBiz() {
        throw new AssertionError("No instances.");
    }

    /**
     * Packed ARGB color ints with a fully opaque 0xFF alpha byte, usable directly as color values
     * without a resource lookup, unlike the R.color ids passed to formatSpannableStrColor.
     */
    public static final int TASK_LIST_UNFINISHED_BG_COLOR = 0xFF1976D2;
    public static final int TASK_LIST_FINISHED_BG_COLOR = 0xFF4CAF50;

    /**
     * 根据动态类型返回图标
     */
    public static int getActImgResByType(int typeId) {
        // Maps an activity type id to its drawable; 2 and 3 share one icon, 5 and 8 share another,
        // and any other id (6 included) gets the generic fallback icon.
        switch (typeId) {
            case 0:
                return R.drawable.btn_task_add_subtask_gray;
            case 1:
                return R.drawable.ic_task_subtasks;
            case 2:
            case 3:
                return R.drawable.ic_contacts_group;
            case 4:
                return R.drawable.ic_edit_gray2;
            case 5:
                return R.drawable.ic_edit_gray;
            case 7:
                return R.drawable.ic_task_board_set;
            case 8:
                return R.drawable.ic_edit_gray;
            case 9:
                return R.drawable.ic_task_progress_gray;
            case 10:
                return R.drawable.ic_task_openness3;
            case 11:
                return R.drawable.ic_task_openness2;
            default:
                return R.drawable.ic_task_other;
        }
    }

    /**
     * description: 任务状态
     **/
    public static int getTaskStatus(Task taskData) {
        Date curentDate = new Date();
        // Current time with seconds and milliseconds zeroed, so it compares on equal terms with
        // the "yyyy-MM-dd HH:mm" strings, which carry no seconds; at 10:30:45 an actual start of
        // 10:30 counts as reached.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date currentDateNoSS = calendar.getTime();
        // 已完成
        if (!TextUtils.isEmpty(taskData.completed_time)) {
            return TaskStatus.TASK_FINISHED;
        } else {
            if (!TextUtils.isEmpty(taskData.actualStartTime)) {
                Date actualStartTime = DateUtil.getDate(taskData.actualStartTime, "yyyy-MM-dd HH:mm");
                // An actual start later than the current minute means not started; one at or
                // before it means processing, so a start exactly at this minute already counts as
                // running.
                if (currentDateNoSS.getTime() < actualStartTime.getTime()) {
                    // 未开始
                    return TaskStatus.TASK_UNSTART;
                } else {
                    if (actualStartTime.getTime() <= currentDateNoSS.getTime()) {
                        //进行中
                        return TaskStatus.TASK_PROCESSING;
                    }
                }
            } else {
                // With no actual start, a planned start alone means not started, and a task with
                // neither start field counts as processing.
                if (TextUtils.isEmpty(taskData.actualStartTime) && !TextUtils.isEmpty(taskData.start_time)) {
                    // 未开始
                    return TaskStatus.TASK_UNSTART;
                } else if (TextUtils.isEmpty(taskData.start_time)) {
                    // 进行中
                    return TaskStatus.TASK_PROCESSING;
                }
            }
        }
        // 0 matches none of the TaskStatus constants, so callers' switches treat it as "no status"
        // and take their default result.
        return 0;
    }

    /**
     * 设置状态描述内容
     */
    public static SpannableString getTaskStatusDescString(Task mTask) {
        // Stays null when the status case chosen sets no label, e.g. a processing or finished task
        // without a deadline; callers must handle a null return.
        SpannableString spannableString = null;

        Date curentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date DateNoSS = calendar.getTime();
        // Each field is parsed only when non-empty and left null otherwise; the switch below reads
        // only the dates its case relies on.
        Date actualStartDate = !TextUtils.isEmpty(mTask.actualStartTime) ? DateUtil.getDate(mTask.actualStartTime, "yyyy-MM-dd HH:mm") : null;
        Date planStartDate = !TextUtils.isEmpty(mTask.start_time) ? DateUtil.getDate(mTask.start_time, "yyyy-MM-dd HH:mm") : null;
        Date deadLineDate = !TextUtils.isEmpty(mTask.dead_line) ? DateUtil.getDate(mTask.dead_line, "yyyy-MM-dd HH:mm") : null;
        Date completeDate = !TextUtils.isEmpty(mTask.completed_time) ? DateUtil.getDate(mTask.completed_time, "yyyy-MM-dd HH:mm") : null;

        switch (TaskBiz.getTaskStatus(mTask)) {
            case TaskStatus.TASK_UNSTART:
                // Signed hour gap from planned start (actual start when none is planned) to now,
                // rounded up: a start 2.5 h ahead gives
                // ceil(-2.5) = -2 ("starts in 2 hours"), 30 min ahead gives 0 ("about to begin"),
                // and 30 min ago gives ceil(0.5) = 1 ("postponed 1 hour").
                int betweenHours = (int) Math.ceil((DateNoSS.getTime() - (planStartDate != null ? planStartDate : actualStartDate).getTime()) / 3.6E06);
                if (deadLineDate != null) { //存在截止时间
                    // Zero or negative means the deadline has not passed yet (a deadline equal to
                    // the current minute counts as not passed); only then is the start-based
                    // wording used.
                    long overMillis = DateNoSS.getTime() - deadLineDate.getTime();
                    if (overMillis <= 0) {
                        if (betweenHours == 0) {//即将开始
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.about_to_begin), R.color.blue_lorbedor);
                        } else if (betweenHours < 0) {// N小时后开始
                            int differentHour = Math.abs(betweenHours);
                            // Future starts use fixed buckets: under 24 h in hours, under 720 h in
                            // 30-day months... rather, under 720 h in days, under 8640 h in 30-day
                            // months, else in 360-day years; integer division truncates, so 50 h
                            // shows 2 days and 1000 h shows 1 month.
                            if (differentHour < 24) {
                                return formatSpannableStrColor(ResUtil.getStringRes(R.string.start_behind_hours, differentHour), R.color.blue_lorbedor);
                            } else if (differentHour < 24 * 30) {//N天后开始
                                int differentDays = differentHour / 24;
                                return formatSpannableStrColor(ResUtil.getStringRes(R.string.start_behind_days, differentDays), R.color.text_gray_3);
                            } else if (differentHour < 24 * 30 * 12) {//N月后开始
                                int differentMonth = differentHour / 24 / 30;
                                return formatSpannableStrColor(ResUtil.getStringRes(R.string.start_behind_month, differentMonth), R.color.text_gray_3);
                            } else {//N年后开始
                                int differentYear = differentHour / 24 / 30 / 12;
                                return formatSpannableStrColor(ResUtil.getStringRes(R.string.start_behind_year, differentYear), R.color.text_gray_3);
                            }
                        } else if (betweenHours > 0) {//N小时推迟
                            // A planned start already passed shows as a postponement, in hours
                            // below 24 and in truncated days from 24 on (e.g. 49 h shows 2 days).
                            int differentHour = Math.abs(betweenHours);
                            if (differentHour < 24) {
                                return formatSpannableStrColor(ResUtil.getStringRes(R.string.postpone_hours, differentHour), R.color.task_filter_no_start_checked);
                            } else {//N天推迟
                                int differentDays = differentHour / 24;
                                return formatSpannableStrColor(ResUtil.getStringRes(R.string.postpone_days, differentDays), R.color.task_filter_no_start_checked);
                            }
                        }
                    } else if (overMillis > 0) {//逾期
                        int differentHour = Math.abs((int) Math.ceil(overMillis / 3.6E06));
                        if (differentHour < 24) {
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_hours, differentHour), R.color.red);
                        } else {//逾期N天
                            int differentDays = differentHour / 24;
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_days, differentDays), R.color.red);
                        }
                    }
                } else {//不存在截止时间
                    // Same ladder as the deadline branch, used when the task has no deadline; the
                    // overdue check is simply absent here.
                    if (betweenHours == 0) {//即将开始
                        return formatSpannableStrColor(ResUtil.getStringRes(R.string.about_to_begin), R.color.blue_lorbedor);
                    } else if (betweenHours < 0) {// N小时后开始
                        int differentHour = Math.abs(betweenHours);
                        if (differentHour < 24) {
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.start_behind_hours, differentHour), R.color.blue_lorbedor);
                        } else if (differentHour < 24 * 30) {//N天后开始
                            int differentDays = differentHour / 24;
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.start_behind_days, differentDays), R.color.text_gray_3);
                        } else if (differentHour < 24 * 30 * 12) {//N月后开始
                            int differentMonth = differentHour / 24 / 30;
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.start_behind_month, differentMonth), R.color.text_gray_3);
                        } else {//N年后开始
                            int differentYear = differentHour / 24 / 30 / 12;
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.start_behind_year, differentYear), R.color.text_gray_3);
                        }
                    } else if (betweenHours > 0) {//N小时推迟
                        int differentHour = Math.abs(betweenHours);
                        if (differentHour < 24) {
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.postpone_hours, differentHour), R.color.task_filter_no_start_checked);
                        } else {//N天推迟
                            int differentDays = differentHour / 24;
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.postpone_days, differentDays), R.color.task_filter_no_start_checked);
                        }
                    }
                }

            // Every path of the unstarted case above returns, so control reaches this label only
            // for processing tasks.
            case TaskStatus.TASK_PROCESSING:
                if (TextUtils.isEmpty(mTask.dead_line)) {//不存在截止时间
                    spannableString = null;
                } else { //存在截止时间
                    // Despite the name, this holds a signed hour count rounded up: a deadline 5 h
                    // 20 min ahead gives ceil(-5.33) = -5 ("ends in 5 hours"), and one within the
                    // coming hour gives 0 ("about to end").
                    int dueBackMillis = (int) Math.ceil((DateNoSS.getTime() - deadLineDate.getTime()) / 3.6E06);
                    {
                        if (dueBackMillis == 0) {//即将结束
                            spannableString = formatSpannableStrColor(ResUtil.getStringRes(R.string.about_to_end), R.color.blue_lorbedor);
                        } else if (dueBackMillis < 0) {// N小时后结束
                            int differentHour = Math.abs(dueBackMillis);
                            // Remaining time uses the same buckets as future starts: hours below
                            // 24, then days, 30-day months and 360-day years, each truncated by
                            // integer division.
                            if (differentHour < 24) {
                                spannableString = formatSpannableStrColor(ResUtil.getStringRes(R.string.end_left_hours, differentHour), R.color.blue_lorbedor);
                            } else if (differentHour < 24 * 30) {//N天后结束
                                int differentDays = differentHour / 24;
                                spannableString = formatSpannableStrColor(ResUtil.getStringRes(R.string.end_left_days, differentDays), R.color.text_gray_3);
                            } else if (differentHour < 24 * 30 * 12) {//N月后结束
                                int differentMonth = differentHour / 24 / 30;
                                spannableString = formatSpannableStrColor(ResUtil.getStringRes(R.string.end_left_month, differentMonth), R.color.text_gray_3);
                            } else {//N年后结束
                                int differentYear = differentHour / 24 / 30 / 12;
                                spannableString = formatSpannableStrColor(ResUtil.getStringRes(R.string.end_left_year, differentYear), R.color.text_gray_3);
                            }
                        } else if (dueBackMillis > 0) {//逾期
                            // A passed deadline shows as overdue in red, in hours below 24 and in
                            // truncated days from 24 on.
                            int differentHour = Math.abs(dueBackMillis);
                            if (differentHour < 24) {
                                spannableString = formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_hours, differentHour), R.color.red);
                            } else {//逾期N天
                                int differentDays = differentHour / 24;
                                spannableString = formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_days, differentDays), R.color.red);
                            }
                        }
                    }
                }
                break;
            // getTaskStatus returns TASK_FINISHED only when completed_time is non-empty, so
            // completeDate was parsed in this case.
            case TaskStatus.TASK_FINISHED:
                if (TextUtils.isEmpty(mTask.dead_line)) {//不存在截止时间
                    spannableString = null;
                } else { //存在截止时间
                    // Signed hours from deadline to completion, rounded up: 3 h early gives -3 ("3
                    // hours ahead"), 30 min early gives ceil(-0.5) = 0 ("on time"), and 40 min
                    // late gives ceil(0.67) = 1 ("1 hour overdue").
                    int completedBackMillis = (int) Math.ceil((completeDate.getTime() - deadLineDate.getTime()) / 3.6E06);
                    if (completedBackMillis == 0) {//按时完成
                        spannableString = formatSpannableStrColor(ResUtil.getStringRes(R.string.finish_on_time), R.color.text_gray_3);
                    } else if (completedBackMillis < 0) {// 提前N小时完成
                        int differentHour = Math.abs(completedBackMillis);
                        if (differentHour < 24) {
                            spannableString = formatSpannableStrColor(ResUtil.getStringRes(R.string.advance_hours, differentHour), R.color.green_task);
                        } else {//提前N天完成
                            int differentDays = differentHour / 24;
                            spannableString = formatSpannableStrColor(ResUtil.getStringRes(R.string.advance_days, differentDays), R.color.green_task);
                        }
                    } else if (completedBackMillis > 0) {//逾期
                        int differentHour = Math.abs(completedBackMillis);
                        if (differentHour < 24) {
                            spannableString = formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_hours, differentHour), R.color.red);
                        } else {//逾期N天
                            int differentDays = differentHour / 24;
                            spannableString = formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_days, differentDays), R.color.red);
                        }
                    }
                }
                break;
        }

        // Null for a status of 0 and for processing or finished tasks without a deadline.
        return spannableString;
    }

    /**
     * Wraps text in a single foreground-color span across its whole length; color is a color
     * resource id resolved through ResUtil.getColorRes, not a packed color int, and
     * EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge uncolored.
     */
    public static SpannableString formatSpannableStrColor(String string, int color) {
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(color)), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * description: 任务状态用于分类筛选条件筛选
     **/
    public static String getTaskStatusString(Task taskData) {
        // Localized label for the computed status, used as a filter category; a status of 0 gives
        // an empty string.
        switch (getTaskStatus(taskData)) {
            case TaskStatus.TASK_UNSTART:
                return ResUtil.getStringRes(R.string.not_start);
            case TaskStatus.TASK_PROCESSING:
                return ResUtil.getStringRes(R.string.task_drop_down_list_advanced_search_filter_type_processing);
            case TaskStatus.TASK_FINISHED:
                return ResUtil.getStringRes(R.string.task_drop_down_list_advanced_search_filter_type_finished);
        }
        return "";
    }

    /**
     * description: 任务截止日期状态描述
     *
     * @param taskStatus   任务状态：已完成、未开始、进行中
     * @param dueDateStr   任务截止日期
     * @param completedStr 已完成时间
     **/
    public static SpannableString getTaskExpireDateDisplayStr(int taskStatus, String dueDateStr, String completedStr) {
        // Works at day granularity only: times of day are dropped, so same-day completion counts
        // as in time and "today" means the same calendar day.
        final String DATE_PARSE_FORMAT_STR = "yyyy-MM-dd";
        // The deadline is first converted to day form through DateUtil.getDateStrFromAPI and then
        // parsed back with the matching pattern.
        dueDateStr = TextUtils.isEmpty(dueDateStr) ? "" : DateUtil.getDateStrFromAPI(dueDateStr, "yyyy-MM-dd");
        // 1.解析截止日期
        Date expireDate = DateUtil.getDate(dueDateStr, DATE_PARSE_FORMAT_STR);
        // Without a parseable deadline the plain "undefined" label is returned, before the status
        // is even looked at.
        if (null == expireDate)
            return new SpannableString(ResUtil.getStringRes(R.string.task_expire_date_undefined));   // 没有截止日期

        // 2.判断任务状态
        if (taskStatus == TaskStatus.TASK_FINISHED) {
            // 解析完成日期
            Date completedDate = DateUtil.getDate(completedStr, DATE_PARSE_FORMAT_STR);
            // A finished task whose completion string does not parse as yyyy-MM-dd gets an empty
            // label.
            if (completedDate == null) {
                return new SpannableString("");
            }
            // 任务结束
            if (completedDate.getTime() <= expireDate.getTime()) { // 在截止日前完成
                String completedInTimeStr = ResUtil.getStringRes(R.string.task_finish_in_time);
                SpannableString resSpanStr = new SpannableString(completedInTimeStr);
                resSpanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#4caf50")), 0, resSpanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return resSpanStr;
            } else {
                String completedOutTimeStr = ResUtil.getStringRes(R.string.task_finish_out_time);
                SpannableString resSpanStr = new SpannableString(completedOutTimeStr);
                resSpanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#fe514a")), 0, resSpanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return resSpanStr;
            }
        } else {
            // 任务未完成
            if (TextUtils.isEmpty(dueDateStr)) {
                String dueDatePromptStr = ResUtil.getStringRes(R.string.task_expire_date_undefined);
                SpannableString resSpanStr = new SpannableString(dueDatePromptStr);
                resSpanStr.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(android.R.color.darker_gray)), 0, resSpanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return resSpanStr;
            } else {
                // Today at midnight, the same precision as expireDate, so the difference below is
                // a whole number of days.
                Calendar today = Calendar.getInstance();
                today.set(Calendar.HOUR_OF_DAY, 0);
                today.set(Calendar.MINUTE, 0);
                today.set(Calendar.SECOND, 0);
                today.set(Calendar.MILLISECOND, 0);
                Calendar expireDateCal = Calendar.getInstance();
                expireDateCal.setTime(expireDate);
                long timeDifference = expireDateCal.getTimeInMillis() - today.getTimeInMillis();
                if (timeDifference < 0) {
                    //归属于：延期（天）
                    long delayCount = (expireDateCal.getTimeInMillis() - today.getTimeInMillis()) / 1000 / 60 / 60 / 24;
                    String dueDateDelayStr = ResUtil.getStringRes(R.string.task_expire_extended, -delayCount);
                    SpannableString resSpanStr = new SpannableString(dueDateDelayStr);
                    resSpanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ff281f")), 0, resSpanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return resSpanStr;
                } else if (timeDifference == 0) {
                    //归属于：今天
                    String dueDateTodayStr = ResUtil.getStringRes(R.string.today);
                    SpannableString resSpanStr = new SpannableString(dueDateTodayStr);
                    return resSpanStr;
                } else {
                    // Copies today and moves it to the Sunday closing the current Monday-first
                    // week; setting the first weekday before DAY_OF_WEEK makes Sunday resolve
                    // forward, so on a Wednesday the copy lands four days later.
                    Calendar now = (Calendar) today.clone();
                    now.setFirstDayOfWeek(Calendar.MONDAY); //设置每个星期的第一天为星期一
                    now.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY); //本周的星期日
                    // A future due date up to that Sunday shows only a weekday name; each of the
                    // seven weekday values has its own return.
                    if (expireDateCal.getTimeInMillis() <= now.getTimeInMillis()) {
                        // 归属于：本周
                        switch (expireDateCal.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.MONDAY:
                                return new SpannableString(ResUtil.getStringRes(R.string.schedule_monday));
                            case Calendar.TUESDAY:
                                return new SpannableString(ResUtil.getStringRes(R.string.schedule_tuesday));
                            case Calendar.WEDNESDAY:
                                return new SpannableString(ResUtil.getStringRes(R.string.schedule_wednesday));
                            case Calendar.THURSDAY:
                                return new SpannableString(ResUtil.getStringRes(R.string.schedule_thursday));
                            case Calendar.FRIDAY:
                                return new SpannableString(ResUtil.getStringRes(R.string.schedule_friday));
                            case Calendar.SATURDAY:
                                return new SpannableString(ResUtil.getStringRes(R.string.schedule_saturday));
                            case Calendar.SUNDAY:
                                return new SpannableString(ResUtil.getStringRes(R.string.schedule_sunday));
                        }
                    }

                    // Last day of the current year at midnight; future due dates up to it show
                    // month and day only, later ones add the year.
                    Calendar thisYearEnd = (Calendar) today.clone();
                    thisYearEnd.set(Calendar.DAY_OF_YEAR, thisYearEnd.getActualMaximum(Calendar.DAY_OF_YEAR));
                    if (expireDateCal.getTimeInMillis() <= thisYearEnd.getTimeInMillis()) {
                        // 归属于：本年
                        return new SpannableString(DateUtil.getStr(expireDateCal.getTime(), "MM月dd日"));
                    }
                    return new SpannableString(DateUtil.getStr(expireDateCal.getTime(), "yyyy年MM月dd日"));
                }
            }
        }
    }

    /**
     * 根据任务， 返回逾期时间文本
     */
    public static SpannableString getTaskOverDesc(Task mTask) {
        // Converts each non-empty time field in place on the passed Task to "yyyy-MM-dd HH:mm";
        // the caller's object keeps the converted strings after this returns.
        if (!TextUtils.isEmpty(mTask.start_time)) {
            mTask.start_time = DateUtil.getDateStrFromAPI(mTask.start_time, "yyyy-MM-dd HH:mm");
        }
        if (!TextUtils.isEmpty(mTask.dead_line)) {
            mTask.dead_line = DateUtil.getDateStrFromAPI(mTask.dead_line, "yyyy-MM-dd HH:mm");
        }
        if (!TextUtils.isEmpty(mTask.completed_time)) {
            mTask.completed_time = DateUtil.getDateStrFromAPI(mTask.completed_time, "yyyy-MM-dd HH:mm");
        }
        if (!TextUtils.isEmpty(mTask.actualStartTime)) {
            mTask.actualStartTime = DateUtil.getDateStrFromAPI(mTask.actualStartTime, "yyyy-MM-dd HH:mm");
        }

        Date curentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Current time cut to the minute, matching the minute-precision parsed fields below.
        Date DateNoSS = calendar.getTime();

        Date actualStarTimeDate = !TextUtils.isEmpty(mTask.actualStartTime) ? DateUtil.getDate(mTask.actualStartTime, "yyyy-MM-dd HH:mm") : null;
        Date planStartDate = !TextUtils.isEmpty(mTask.start_time) ? DateUtil.getDate(mTask.start_time, "yyyy-MM-dd HH:mm") : null;
        Date deadLineDate = !TextUtils.isEmpty(mTask.dead_line) ? DateUtil.getDate(mTask.dead_line, "yyyy-MM-dd HH:mm") : null;
        Date completeDate = !TextUtils.isEmpty(mTask.completed_time) ? DateUtil.getDate(mTask.completed_time, "yyyy-MM-dd HH:mm") : null;

        // Unlike getTaskStatusDescString, this only reports problems (overdue, postponed, early or
        // late completion) and returns an empty span otherwise, which callers read as "nothing to
        // report".
        switch (getTaskStatus(mTask)) {
            case TaskStatus.TASK_UNSTART:
                // Same signed, rounded-up hour gap as in getTaskStatusDescString; positive means
                // the planned start has passed.
                int betweenHours = (int) Math.ceil((DateNoSS.getTime() - (planStartDate != null ? planStartDate : actualStarTimeDate).getTime()) / 3.6E06);
                if (deadLineDate != null) { //存在截止时间
                    long overMillis = DateNoSS.getTime() - deadLineDate.getTime();
                    // A passed deadline wins over a late start, so an unstarted task past its
                    // deadline is shown as overdue, not postponed.
                    if (overMillis > 0) {//逾期
                        int differentHour = Math.abs((int) Math.ceil(overMillis / 3.6E06));
                        if (differentHour < 24) {
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_hours, differentHour), R.color.red);
                        } else {//逾期N天
                            int differentDays = differentHour / 24;
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_days, differentDays), R.color.red);
                        }
                    }
                    // Postponement uses the *_unstarted strings; a planned start still ahead, or
                    // less than a full rounded hour behind, leads to the empty span at the end of
                    // the case.
                    if (betweenHours > 0) {//N小时推迟
                        int differentHour = Math.abs(betweenHours);
                        if (differentHour < 24) {
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.postpone_hours_unstarted, differentHour), R.color.task_filter_no_start_checked);
                        } else {//N天推迟
                            int differentDays = differentHour / 24;
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.postpone_days_unstarted, differentDays), R.color.task_filter_no_start_checked);
                        }
                    }
                } else if (betweenHours > 0) {//N小时推迟
                    int differentHour = Math.abs(betweenHours);
                    if (differentHour < 24) {
                        return formatSpannableStrColor(ResUtil.getStringRes(R.string.postpone_hours_unstarted, differentHour), R.color.task_filter_no_start_checked);
                    } else {//N天推迟
                        int differentDays = differentHour / 24;
                        return formatSpannableStrColor(ResUtil.getStringRes(R.string.postpone_days_unstarted, differentDays), R.color.task_filter_no_start_checked);
                    }
                }
                return new SpannableString("");

            // Processing tasks report only an overdue deadline; any deadline still ahead gives an
            // empty span.
            case TaskStatus.TASK_PROCESSING:
                if (TextUtils.isEmpty(mTask.dead_line)) {//不存在截止时间
                    return new SpannableString("");
                } else { //存在截止时间
                    int dueBackMillis = (int) Math.ceil((DateNoSS.getTime() - deadLineDate.getTime()) / 3.6E06);
                    if (dueBackMillis > 0) {//逾期
                        int differentHour = Math.abs(dueBackMillis);
                        if (differentHour < 24) {
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_hours, differentHour), R.color.red);
                        } else {//逾期N天
                            int differentDays = differentHour / 24;
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_days, differentDays), R.color.red);
                        }
                    } else {
                        return new SpannableString("");
                    }
                }
            case TaskStatus.TASK_FINISHED:
                if (TextUtils.isEmpty(mTask.dead_line)) {//不存在截止时间
                    return new SpannableString("");
                } else { //存在截止时间
                    // Signed, rounded-up hours from deadline to completion; exactly 0 (completion
                    // within the hour before the deadline, inclusive) yields an empty span rather
                    // than an "on time" label.
                    int completedBackMillis = (int) Math.ceil((completeDate.getTime() - deadLineDate.getTime()) / 3.6E06);
                    if (completedBackMillis < 0) {// 提前N小时完成
                        int differentHour = Math.abs(completedBackMillis);
                        if (differentHour < 24) {
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.advance_hours_finished, differentHour), R.color.green_progress);
                        } else {//提前N天完成
                            int differentDays = differentHour / 24;
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.advance_days_finished, differentDays), R.color.green_progress);
                        }
                    } else if (completedBackMillis > 0) {//逾期
                        int differentHour = Math.abs(completedBackMillis);
                        if (differentHour < 24) {
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_hours_finished, differentHour), R.color.red);
                        } else {//逾期N天
                            int differentDays = differentHour / 24;
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_days_finished, differentDays), R.color.red);
                        }
                    } else {
                        return new SpannableString("");
                    }
                }
        }
        // Reached for a status of 0.
        return new SpannableString("");
    }

    /**
     * Parses prampTimeStr with the caller's pattern and renders it as "yyyy-MM-dd" plus a space
     * and the weekday name from DateUtil.getWeekStr; a ParseException is only printed, leaving an
     * empty result.
     */
    public static String getTaskStartEndTimeString(Context context, String prampTimeStr, String formortStr) {
        Date date;
        SimpleDateFormat formatter;
        StringBuilder sb = new StringBuilder();
        formatter = new SimpleDateFormat(formortStr);
        try {
            date = formatter.parse(prampTimeStr);
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            String timeStr = DateUtil.getStr(date, "yyyy-MM-dd");
            String weekStr = DateUtil.getWeekStr(context, instance.get(Calendar.DAY_OF_WEEK));
            sb.append(timeStr);
            sb.append(" ");
            sb.append(weekStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    public static SpannableString getTaskDuringTimeList(Task task) {
        //逾期信息
        if (!TextUtils.isEmpty(getTaskOverDesc(task))) {
            return getTaskOverDesc(task);
        } else {
            SpannableString stringList = new SpannableString("");

            // Converted copies used for the fallback labels; each stays empty when its source
            // field is empty.
            String beginDateStr = "";
            String endDateStr = "";
            String completeDateStr = "";
            if (!TextUtils.isEmpty(task.start_time)) {
                beginDateStr = DateUtil.getDateStrFromAPI(task.start_time, "yyyy-MM-dd HH:mm");
            }
            if (!TextUtils.isEmpty(task.dead_line)) {
                endDateStr = DateUtil.getDateStrFromAPI(task.dead_line, "yyyy-MM-dd HH:mm");
            }
            if (!TextUtils.isEmpty(task.completed_time)) {
                completeDateStr = DateUtil.getDateStrFromAPI(task.completed_time, "yyyy-MM-dd HH:mm");
            }

            // Null when the task has no completion time; the finished branches below read it only
            // when task_status is 1.
            Date completeDate = DateUtil.getDate(completeDateStr, "yyyy-MM-dd HH:mm");
            String endStr = TextUtils.isEmpty(endDateStr) ? "" : endDateStr;

            Date deadLineDate = DateUtil.getDate(endDateStr, "yyyy-MM-dd HH:mm");
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            Date DateNoSS = calendar.getTime();

            // These branches test the raw task_status field against 1 and 0 instead of calling
            // getTaskStatus; a finished task with neither start nor deadline gets no label.
            if (task.task_status == 1 && TextUtils.isEmpty(task.start_time) && TextUtils.isEmpty(task.dead_line)) {//没有开始和截止时间
                return new SpannableString("");
            } else if (task.task_status == 1 && deadLineDate != null && completeDate != null && completeDate.getTime() > deadLineDate.getTime()) {//逾期
                String str = getDaysTowDateDuringFullTime(endDateStr, completeDateStr, "yyyy-MM-dd HH:mm", true);
                SpannableString spannableString1 = new SpannableString(str);
                spannableString1.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.red)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString1;
            } else if (task.task_status == 1 && deadLineDate != null && completeDate != null && completeDate.getTime() < deadLineDate.getTime()) {//提前
                String str = getDaysTowDateDuringFullTime(endDateStr, completeDateStr, "yyyy-MM-dd HH:mm", true);
                SpannableString spannableString1 = new SpannableString(str);
                spannableString1.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.green_progress)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString1;
            } else if (task.task_status == 1 && TextUtils.isEmpty(endStr)) {//准时完成
                String innerStr = ResUtil.getStringRes(R.string.task_finish_in_time);
                SpannableString spannableInnerStr = new SpannableString(innerStr);
                spannableInnerStr.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.green_progress)), 0, innerStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableInnerStr;
            } else if (task.task_status == 0 && deadLineDate != null && DateNoSS.getTime() > deadLineDate.getTime()) {//未完成已逾期
                // Unfinished and past the deadline: the gap runs from the deadline to the current
                // minute, formatted back to the same pattern so both sides parse alike.
                String str = getDaysTowDateDuringFullTime(endDateStr, DateUtil.getStr(DateNoSS, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm", false);
                SpannableString spannableString1 = new SpannableString(str);
                spannableString1.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.red)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString1;
            } else if (!TextUtils.isEmpty(beginDateStr) && TextUtils.isEmpty(endDateStr)) {//只有开始时间
                return getOnlyOneTimeStr(beginDateStr, "yyyy-MM-dd HH:mm", true, false);
            } else if (!TextUtils.isEmpty(endDateStr) && TextUtils.isEmpty(beginDateStr)) {//只有截止时间
                return getOnlyOneTimeStr(endDateStr, "yyyy-MM-dd HH:mm", false, false);
            } else if (!TextUtils.isEmpty(endDateStr) && !TextUtils.isEmpty(beginDateStr)) {//开始和截止时间都有
                return getStartEndTime(beginDateStr, endDateStr, "yyyy-MM-dd HH:mm");
            }
            // Empty when the task has neither a start time nor a deadline.
            return stringList;
        }
    }

    /**
     * 两个日期的时间差文本
     *
     * @param isFinishTask 任务是否已完成
     */
    public static String getDaysTowDateDuringFullTime(String dateTime1, String dateTime2, String formaterStr, boolean isFinishTask) {
        // A new SimpleDateFormat per call, so nothing is shared between calls; the pattern must
        // match both inputs or the ParseException path returns an empty string.
        SimpleDateFormat df = new SimpleDateFormat(formaterStr);
        String resultStr = "";
        try {
            Date date1 = df.parse(dateTime1);
            Date date2 = df.parse(dateTime2);
            Math.abs(date2.getTime() - date1.getTime());
            // Whole days in the absolute gap; 1000*60*60*24 = 86,400,000 fits in an int, so the
            // divisor does not overflow.
            int days = (int) (Math.abs(date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24)); //算出时间差有多少天
            int hours = (int) ((Math.abs(date2.getTime() - date1.getTime()) % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)); //算出时间差有多少钟点
            // Any leftover below a full hour rounds the hour count up by one: a gap of 1 day 2 h
            // 15 min gives days 1 and hours 3.
            int miniuteHours = (int) ((Math.abs(date2.getTime() - date1.getTime()) % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)); //不足一小时的部分
            miniuteHours = miniuteHours == 0 ? 0 : 1;
            hours = hours + miniuteHours;
            //未完成
            if (!isFinishTask) {
                // A gap of exact whole days uses the days-only string (e.g. exactly 2 days gives
                // 2); a gap under one day uses hours only, with at least 1.
                if (Math.abs(date2.getTime() - date1.getTime()) % (1000 * 60 * 60 * 24) == 0) {
                    resultStr = ResUtil.getStringRes(R.string.task_over_time, days);
                } else if (days == 0) {
                    resultStr = ResUtil.getStringRes(R.string.task_over_hour, hours == 0 ? 1 : hours);
                } else {
                    resultStr = ResUtil.getStringRes(R.string.task_over_time_hour, days, hours == 0 ? 1 : hours);
                }
            } else if (isFinishTask) {
                //已完成
                if (date2.getTime() > date1.getTime()) {
                    if (Math.abs(date2.getTime() - date1.getTime()) % (1000 * 60 * 60 * 24) == 0) {
                        resultStr = ResUtil.getStringRes(R.string.task_finish_over_time, days);
                    } else if (days == 0) {
                        resultStr = ResUtil.getStringRes(R.string.task_finish_over_hour, hours == 0 ? 1 : hours);
                    } else {
                        resultStr = ResUtil.getStringRes(R.string.task_finish_over_time_hour, days, hours == 0 ? 1 : hours);
                    }
                } else {
                    resultStr = ResUtil.getStringRes(R.string.task_finish_in_time);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return resultStr;
    }

    /**
     * Builds "<day label> <time> <begin or up-to label>" for one date; isBegin picks the trailing
     * label and isWithinTime adds HH:mm only for dates in another year.
     */
    public static SpannableString getOnlyOneTimeStr(String dateTimeStr, String formaterStr, boolean isBegin, boolean isWithinTime) {
        SpannableString spannableString;

        // 获取现在的时间戳
        Calendar now = Calendar.getInstance();
        Date nowDate = now.getTime();
        Date MyDate2 = DateUtil.getDate(dateTimeStr, formaterStr);
        String nowDateStr = DateUtil.getStr(nowDate, "yyyy-MM-dd");//格式化现在时间
        String MyDateStr2 = DateUtil.getStr(MyDate2, "yyyy-MM-dd");//格式化之后的时间
        // Day-of-month of now and of the target, read from the third dash-separated field of their
        // "yyyy-MM-dd" forms.
        int nowDay = Integer.parseInt(nowDateStr.split("\\-")[2]);
        int compareDay = Integer.parseInt(MyDateStr2.split("\\-")[2]);
        String minuteStr = DateUtil.getStr(MyDate2, "HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(MyDate2);
        // Today, yesterday and tomorrow are detected only within the same year and month by
        // day-of-month difference, so a date on the other side of a month boundary falls to the
        // later branches.
        if (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
            if (nowDay == compareDay) { //日期相等，即今天
                spannableString = new SpannableString(ResUtil.getStringRes(R.string.today) + " " + minuteStr + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                // The same text is built again only to size the span, which covers the whole
                // label.
                String fixContent = ResUtil.getStringRes(R.string.today) + " " + minuteStr + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.green_progress)), 0, fixContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString;
            } else if (nowDay - compareDay == 1) {
                spannableString = new SpannableString(ResUtil.getStringRes(R.string.yesterday) + " " + minuteStr + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                String fixContent = ResUtil.getStringRes(R.string.yesterday) + " " + minuteStr + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, fixContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString;
            } else if (nowDay - compareDay == -1) {
                spannableString = new SpannableString(ResUtil.getStringRes(R.string.tomorrow) + " " + minuteStr + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                String fixContent = ResUtil.getStringRes(R.string.tomorrow) + " " + minuteStr + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, fixContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString;
            }
        }
        if (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) { //同一年
            if (now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                // Same week by WEEK_OF_MONTH gives a weekday name with the hour and a fixed ":00",
                // so 14:45 shows as 14:00.
                if (now.get(Calendar.WEEK_OF_MONTH) == calendar.get(Calendar.WEEK_OF_MONTH)) { //同一星期
                    switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                        case Calendar.MONDAY:
                            spannableString = new SpannableString(ResUtil.getStringRes(R.string.schedule_monday) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":00" + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                            String fixContent = ResUtil.getStringRes(R.string.schedule_monday) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":00" + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                            spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, fixContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            return spannableString;
                        case Calendar.TUESDAY:
                            spannableString = new SpannableString(ResUtil.getStringRes(R.string.schedule_tuesday) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":00" + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                            String fixContent1 = ResUtil.getStringRes(R.string.schedule_tuesday) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":00" + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                            spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, fixContent1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            return spannableString;
                        case Calendar.WEDNESDAY:
                            spannableString = new SpannableString(ResUtil.getStringRes(R.string.schedule_wednesday) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":00" + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                            String fixContent2 = ResUtil.getStringRes(R.string.schedule_wednesday) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":00" + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                            spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, fixContent2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            return spannableString;
                        case Calendar.THURSDAY:
                            spannableString = new SpannableString(ResUtil.getStringRes(R.string.schedule_thursday) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":00" + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                            String fixContent3 = ResUtil.getStringRes(R.string.schedule_thursday) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":00" + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                            spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, fixContent3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            return spannableString;
                        case Calendar.FRIDAY:
                            spannableString = new SpannableString(ResUtil.getStringRes(R.string.schedule_friday) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":00" + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                            String fixContent4 = ResUtil.getStringRes(R.string.schedule_friday) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":00" + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                            spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, fixContent4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            return spannableString;
                        case Calendar.SATURDAY:
                            spannableString = new SpannableString(ResUtil.getStringRes(R.string.schedule_saturday) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":00" + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                            String fixContent5 = ResUtil.getStringRes(R.string.schedule_saturday) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":00" + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                            spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, fixContent5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            return spannableString;
                        case Calendar.SUNDAY:
                            spannableString = new SpannableString(ResUtil.getStringRes(R.string.schedule_sunday) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":00" + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                            String fixContent6 = ResUtil.getStringRes(R.string.schedule_sunday) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":00" + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                            spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, fixContent6.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            return spannableString;
                    }
                } else {
                    // Same month but another week: month-day pattern plus the trailing label, in
                    // the main text color.
                    String str = DateUtil.getStr(MyDate2, "MM月dd日");
                    spannableString = new SpannableString(str + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                    String fixContent = str + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                    spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.text_main)), 0, fixContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return spannableString;
                }
            } else {
                String str = DateUtil.getStr(MyDate2, "MM月dd日");
                spannableString = new SpannableString(str + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                String fixContent = str + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.text_main)), 0, fixContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString;
            }
        } else { //不同一年
            // Another year: full date, with HH:mm only when isWithinTime is true.
            String str;
            if (isWithinTime) {
                str = DateUtil.getStr(MyDate2, "yyyy/MM/dd HH:mm");
            } else {
                str = DateUtil.getStr(MyDate2, "yyyy/MM/dd");
            }

            spannableString = new SpannableString(str + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
            String fixContent = str + " " + (isBegin ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
            spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.text_main)), 0, fixContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        // Reached only if DAY_OF_WEEK matches none of the seven cases.
        return new SpannableString("");
    }

    /**
     * Renders a start~end range by taking getOnlyOneTimeStr text for each side, trimming it and
     * joining the two; colors from those calls are dropped by toString and chosen again from the
     * joined text.
     */
    public static SpannableString getStartEndTime(String dateTimeStr1, String dateTimeStr2, String formaterStr) {
        // 获取现在的时间戳
        Calendar calendar = Calendar.getInstance();
        Date nowDate = calendar.getTime();

        Date targetTimeStamp1 = DateUtil.getDate(dateTimeStr1, formaterStr);
        Date targetTimeStamp2 = DateUtil.getDate(dateTimeStr2, formaterStr);

        Calendar targetCalendar1 = Calendar.getInstance();
        targetCalendar1.setTime(targetTimeStamp1);
        Calendar targetCalendar2 = Calendar.getInstance();
        targetCalendar2.setTime(targetTimeStamp2);

        String date1 = "", date2 = "";
        // isWithinTime only affects the other-year branch of getOnlyOneTimeStr, and it is true
        // here only for same-year dates, so other-year ends always show as yyyy/MM/dd without a
        // time.
        if (targetCalendar1.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            date1 = getOnlyOneTimeStr(dateTimeStr1, formaterStr, true, true).toString();
            // Drops the last three characters, which are the space and the begin/up-to label that
            // getOnlyOneTimeStr appends; this relies on that label being two characters long.
            date1 = date1.substring(0, date1.length() - 3);
        } else {
            date1 = getOnlyOneTimeStr(dateTimeStr1, formaterStr, true, false).toString();
            date1 = date1.substring(0, date1.length() - 3);
        }
        if (targetCalendar2.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            date2 = getOnlyOneTimeStr(dateTimeStr2, formaterStr, false, true).toString();
            date2 = date2.substring(0, date2.length() - 3);
        } else {
            date2 = getOnlyOneTimeStr(dateTimeStr2, formaterStr, false, false).toString();
            date2 = date2.substring(0, date2.length() - 3);
        }

        String datefixContent = "";
        SpannableString spannableString;
        if (targetCalendar1.get(Calendar.YEAR) == targetCalendar2.get(Calendar.YEAR)
                && targetCalendar1.get(Calendar.MONTH) == targetCalendar2.get(Calendar.MONTH)
                && targetCalendar1.get(Calendar.DAY_OF_MONTH) == targetCalendar2.get(Calendar.DAY_OF_MONTH)) { //时间戳年月日都相等，那么将第二个时间的前缀直接删除即可
            // On the same calendar day the second part keeps only what follows its single space,
            // e.g. "<today> 09:00" and "<today> 18:00" become "<today> 09:00~18:00"; text with
            // more than one space is kept whole.
            date2 = date2.split(" ").length == 2 ? date2.split(" ")[1] : date2;
            datefixContent = date1 + "~" + date2;
        } else {
            datefixContent = date1 + "~" + date2;
        }

        spannableString = new SpannableString(datefixContent);
        // Color is chosen from the joined text: a today label gives green, any weekday, week,
        // yesterday or tomorrow label gives blue, and anything else the main text color.
        if (datefixContent.contains(ResUtil.getStringRes(R.string.today))) {
            spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.green_progress)), 0, datefixContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (datefixContent.contains(ResUtil.getStringRes(R.string.week)) || datefixContent.contains(ResUtil.getStringRes(R.string.monday))
                || datefixContent.contains(ResUtil.getStringRes(R.string.tuesday)) || datefixContent.contains(ResUtil.getStringRes(R.string.wednesday))
                || datefixContent.contains(ResUtil.getStringRes(R.string.thursday)) || datefixContent.contains(ResUtil.getStringRes(R.string.friday))
                || datefixContent.contains(ResUtil.getStringRes(R.string.saturday)) || datefixContent.contains(ResUtil.getStringRes(R.string.sunday))
                || datefixContent.contains(ResUtil.getStringRes(R.string.yesterday)) || datefixContent.contains(ResUtil.getStringRes(R.string.tomorrow))) {
            spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, datefixContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.text_main)), 0, datefixContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    /**
     * 根据截止日期返回显示的icon
     *
     * @param taskStatus   任务状态：已完成
     * @param dueDateStr   任务截止日期
     * @param completedStr 已完成时间
     */
    public static int getTaskDeadLineIconId(int taskStatus, String dueDateStr, String completedStr) {
        //case 1 "没有截止时间"  截止时间为空
        if (StringUtil.isBlank(dueDateStr)) return R.drawable.ic_update_gray;

        // Parse Expire Date
        final String DATE_PARSE_FORMAT_STR = "yyyy-MM-dd";
        // Same day-level conversion and parsing of the deadline as in getTaskExpireDateDisplayStr.
        dueDateStr = TextUtils.isEmpty(dueDateStr) ? "" : DateUtil.getDateStrFromAPI(dueDateStr, "yyyy-MM-dd");
        Date expireDate = DateUtil.getDate(dueDateStr, DATE_PARSE_FORMAT_STR);
        if (null == expireDate)//截止日期为空
            return R.drawable.ic_update_gray;   // 没有截止日期

        //case 任务状态为完成 截止日期+准时完成|完成已逾期
        if (taskStatus == TaskStatus.TASK_FINISHED) {
            // 解析完成日期
            Date completedDate = DateUtil.getDate(completedStr, "yyyy-MM-dd");
            // 任务结束
            if (completedDate.getTime() <= expireDate.getTime()) { // 在截止日前完成
                // Precondition: completedStr must parse as yyyy-MM-dd, since the result is
                // dereferenced without a null check; completion on or before the due day gives
                // green.
                return R.drawable.ic_update_green;
            } else {
                return R.drawable.ic_update_red;
            }
        } else {
            return R.drawable.ic_update_gray;
        }
    }


    public static SpannableString getTaskExpireDateDisplayStr(Task taskData) {
        // Passes the raw task_status field, so it is matched against TaskStatus.TASK_FINISHED (1)
        // directly rather than through getTaskStatus.
        return getTaskExpireDateDisplayStr(taskData.task_status, taskData.dead_line, taskData.completed_time);
    }

    /**
     * 根据2个日期返回延期时间文本
     */
    public static String getDueTimeByEndCurrentTime(String currentTime, String endTime) {
        // Despite the names, the delay is endTime minus currentTime; an empty string is returned
        // unless endTime is strictly later.
        String dueTime = "";

        Date beginTimeDate = DateUtil.getDate(currentTime, "yyyy-MM-dd HH:mm");
        Date currentTimeDate = DateUtil.getDate(endTime, "yyyy-MM-dd HH:mm");
        long currentTimeMillis = currentTimeDate.getTime();
        long beginTimeMillis = beginTimeDate.getTime();

        if (currentTimeMillis > beginTimeMillis) {
            long delayTime = currentTimeMillis - beginTimeMillis;
            if (delayTime < 86400000L) {//小于一天
                // Under one hour counts as 1 hour; from 1 to 22 full hours the count is rounded up
                // by one, e.g. 5 h 10 min gives 6 hours.
                if (delayTime < 3600000L) { //一小时内则算一小时
                    dueTime = ResUtil.getStringRes(R.string.task_due_hours, 1);
                } else {
                    long hours = delayTime / 3600000L;
                    // Exactly 23 full hours reads as 1 day, so the hour wording never exceeds 23.
                    if (hours == 23) { //延期了一天
                        dueTime = ResUtil.getStringRes(R.string.task_due_days, 1);
                    } else {
                        dueTime = ResUtil.getStringRes(R.string.task_due_hours, hours + 1);
                    }
                }
            } else {
                // From one day on, full hours plus one are divided by 24: 47 h 30 min gives
                // (47+1)/24 = 2 days, and 25 h gives 26/24 = 1 day.
                long days = (delayTime / 3600000L + 1l) / 24;
                dueTime = ResUtil.getStringRes(R.string.task_due_days, days);
            }
        }
        return dueTime;
    }

    /**
     * description:获取任务时间显示字符串
     **/
    public static String getTaskPlanStartEndTimeStr(Context context, String timeStr, String fromType) {
        Date todayDate = new Date();
        Date currentDate = DateUtil.getDate(timeStr, fromType);
        // Absolute day distance, so dates the same number of days in the past or future take the
        // same branch.
        int calendarDay = Math.abs((DateUtil.differentDays(todayDate, currentDate)));
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(currentDate);

        String timeResult = "";
        // Within one day the wording comes from DateUtil2.getYTMStr, within seven a weekday name,
        // within 365 a month-day, beyond that the year form; " HH:mm" is appended in every case.
        if (calendarDay <= 1) { ///一天内
            timeResult = DateUtil2.getYTMStr(context, currentDate);
        } else if (calendarDay <= 7) { //一星期内
            timeResult = DateUtil.getWeekStr(context, currentCalendar.get(Calendar.DAY_OF_WEEK));
        } else if (calendarDay <= 365) { //一年以内
            timeResult = DateUtil.getStr(currentDate, "MM月dd日");
        } else { //大于一年
            timeResult = DateUtil.getStr(currentDate, "yyyy年MM月dd");
        }
        String hourStr = DateUtil.getStr(currentDate, "HH:mm");
        timeResult += " " + hourStr;
        return timeResult;
    }

    /**
     * 获取变更任务状态的标题
     */
    public static int getChangeTaskStatusTitle(Task task) {
        // Default title; a status of 0 keeps it because no case matches.
        int resId = R.string.current_task_unstart;
        switch (TaskBiz.getTaskStatus(task)) {
            case TaskStatus.TASK_UNSTART:
                resId = R.string.current_task_unstart;
                //未来日期
                Date now = new Date();
                // An unstarted task whose actual start compares as not earlier than now, using
                // DateUtil.compareTime against Date.toLocaleString output, gets the hint about
                // changing the actual start time.
                if (!TextUtils.isEmpty(task.actualStartTime) && DateUtil.compareTime(task.actualStartTime, now.toLocaleString()) >= 0) {
                    resId = R.string.change_task_actual_start_time_hint;
                }
                break;
            case TaskStatus.TASK_PROCESSING:
                resId = R.string.current_task_processing;
                break;
            case TaskStatus.TASK_FINISHED:
                resId = R.string.task_finish_to_unfinsh_info;
                break;
        }
        return resId;
    }

    /**
     * 获取变更任务状态的操作内容
     */
    public static int getChangeTaskStatusContent(Task task) {
        // Action label paired with getChangeTaskStatusTitle; the same status checks choose start
        // now, change actual start, finish, or set back to unstarted.
        int resId = R.string.start_now;
        switch (TaskBiz.getTaskStatus(task)) {
            case TaskStatus.TASK_UNSTART:
                resId = R.string.start_now;
                //未来日期
                Date now = new Date();
                if (!TextUtils.isEmpty(task.actualStartTime) && DateUtil.compareTime(task.actualStartTime, now.toLocaleString()) >= 0) {
                    resId = R.string.change_actul_start_time;
                }
                break;
            case TaskStatus.TASK_PROCESSING:
                resId = R.string.finish_task;
                break;
            case TaskStatus.TASK_FINISHED:
                resId = R.string.set_unstart;
                break;
        }
        return resId;
    }

    public static int getTaskColorTextRes(int colorType) {
        // Unknown color types fall back to the no-color label, the same as NONE.
        switch (colorType) {
            case TaskIconColorType.BLUE:
                return R.string.blue;
            case TaskIconColorType.PURPLE:
                return R.string.purple;
            case TaskIconColorType.RED:
                return R.string.red;
            case TaskIconColorType.ORANGE:
                return R.string.orange;
            case TaskIconColorType.YELLOW:
                return R.string.yellow;
            case TaskIconColorType.NONE:
                return R.string.no_color;
        }
        return R.string.no_color;
    }

    public static int getTaskColorImgRes(int colorType) {
        // Unknown color types fall back to the white circle, the same as NONE.
        switch (colorType) {
            case TaskIconColorType.BLUE:
                return R.drawable.task_circle_blue;
            case TaskIconColorType.PURPLE:
                return R.drawable.task_circle_purple;
            case TaskIconColorType.RED:
                return R.drawable.task_circle_red;
            case TaskIconColorType.ORANGE:
                return R.drawable.task_circle_orange;
            case TaskIconColorType.YELLOW:
                return R.drawable.task_circle_yellow;
            case TaskIconColorType.NONE:
                return R.drawable.task_circle_white;
        }
        return R.drawable.task_circle_white;
    }

    public static int getClassifyTextRes(int classifyType) {
        switch (classifyType) {
            case TaskClassifyType.RECENTLY: //最近
                return R.string.task_classify_recently;
            case TaskClassifyType.TODAY: //今天
                return R.string.task_classify_today;
            case TaskClassifyType.LATER: //以后
                return R.string.task_classify_later;
            case TaskClassifyType.NONE: //未分类
                return R.string.task_classify_none;
        }

        // 0 is not a valid resource id, so callers must treat it as "no label" for unknown types.
        return 0;
    }

    public static int getClassifyImgRes(int classifyType) {
        switch (classifyType) {
            case TaskClassifyType.RECENTLY: //最近
                return R.drawable.ic_task_recent;
            case TaskClassifyType.TODAY: //今天
                return R.drawable.ic_task_today;
            case TaskClassifyType.LATER: //以后
                return R.drawable.ic_task_later;
            case TaskClassifyType.NONE: //未分类
                // Unclassified tasks have no icon and share the 0 result with unknown types.
                break;
        }

        return 0;
    }

    public static String formatTaskActualTime(String actualTime, String dateFormatter) {
        // Null, not an empty string, when no actual time is set.
        if (TextUtils.isEmpty(actualTime)) {
            return null;
        }

        String timeStr = "";
        Calendar nnowCalendar = Calendar.getInstance();
        Date actualDate = DateUtil.getDate(actualTime, dateFormatter);
        Calendar actualCalendar = Calendar.getInstance();
        actualCalendar.setTime(actualDate);

        // Checks run from coarse to fine; isWeekSame and isYesToTomorrow compare only
        // week-of-month and day-of-month, so they are valid only because year and month already
        // matched.
        if (!isYearSame(nnowCalendar, actualCalendar)) {//不是同一年
            timeStr = DateUtil.getStr(actualCalendar.getTime(), "yyyy/MM/dd HH:mm");
        } else if (!isMonthSame(nnowCalendar, actualCalendar)) {//同一年不同月
            timeStr = DateUtil.getStr(actualCalendar.getTime(), "MM月dd日 HH:mm");
        } else if (!isWeekSame(nnowCalendar, actualCalendar)) {//同一月不同周
            timeStr = DateUtil.getStr(actualCalendar.getTime(), "MM月dd日 HH:mm");
        } else if (!isYesToTomorrow(nnowCalendar, actualCalendar)) {//不是昨天今天或者明天
            // DAY_OF_WEEK numbers Sunday as 1 and Monday as 2, so subtracting 1 gives Monday = 1,
            // and Sunday is passed as 7, matching a Monday-first 1..7 numbering for
            // ScheduleBiz.getWeekStrByInt.
            int actualWay = actualCalendar.get(Calendar.DAY_OF_WEEK);
            if (actualWay != Calendar.SUNDAY) {//不是星期天
                timeStr = ScheduleBiz.getWeekStrByInt(actualWay - 1) + " " + DateUtil.getStr(actualDate, "HH:mm");
            } else {
                timeStr = ScheduleBiz.getWeekStrByInt(7) + " " + DateUtil.getStr(actualDate, "HH:mm");
            }
        } else {
            // isYesToTomorrow guarantees a day-of-month gap below 2, so exactly one of the three
            // branches sets the label.
            int nowdate = nnowCalendar.get(Calendar.DAY_OF_MONTH);
            int actualdate = actualCalendar.get(Calendar.DAY_OF_MONTH);
            if (nowdate == actualdate) {
                timeStr = ResUtil.getStringRes(R.string.today) + " " + DateUtil.getStr(actualDate, "HH:mm");
            } else if (nowdate - actualdate == 1) {
                timeStr = ResUtil.getStringRes(R.string.yesterday) + " " + DateUtil.getStr(actualDate, "HH:mm");
            } else if (actualdate - nowdate == 1) {
                timeStr = ResUtil.getStringRes(R.string.tomorrow) + " " + DateUtil.getStr(actualDate, "HH:mm");
            }
        }

        return timeStr;
    }

    public static boolean isYearSame(Calendar calendar1, Calendar calendar2) {
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }

    public static boolean isMonthSame(Calendar calendar1, Calendar calendar2) {
        return calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
    }

    /**
     * Compares week-of-month after moving each Sunday back one week, so weeks run Monday to
     * Sunday; it ignores year and month, which callers must check first.
     */
    public static boolean isWeekSame(Calendar calendar1, Calendar calendar2) {
        int nowDayOfWeek = calendar1.get(Calendar.DAY_OF_WEEK);
        int actualDayOfWeek = calendar2.get(Calendar.DAY_OF_WEEK);
        int nowWeekOfMonth = calendar1.get(Calendar.WEEK_OF_MONTH);
        int actualWeekOfMonth = calendar2.get(Calendar.WEEK_OF_MONTH);

        // 以星期一为一周的第一天
        if (nowDayOfWeek == Calendar.SUNDAY && actualDayOfWeek != Calendar.SUNDAY) {
            // Example: a Sunday in week 3 against a Wednesday in week 2 gives 3-1 == 2, the same
            // Monday-first week.
            return nowWeekOfMonth - 1 == actualWeekOfMonth;
        } else if (nowDayOfWeek != Calendar.SUNDAY && actualDayOfWeek == Calendar.SUNDAY) {
            return nowWeekOfMonth == actualWeekOfMonth - 1;
        } else if (nowDayOfWeek == Calendar.SUNDAY && actualDayOfWeek == Calendar.SUNDAY) {
            return nowWeekOfMonth - 1 == actualWeekOfMonth - 1;
        } else {
            return nowWeekOfMonth == actualWeekOfMonth;
        }
    }

    //是否是今天,昨天或者明天
    public static boolean isYesToTomorrow(Calendar calendar1, Calendar calendar2) {
        // Only day-of-month is compared, so the result is meaningful only for dates in the same
        // month, as formatTaskActualTime ensures.
        int clapDate = Math.abs(calendar1.get(Calendar.DAY_OF_MONTH) - calendar2.get(Calendar.DAY_OF_MONTH));
        return clapDate < 2;
    }

    /**
     * 根据任务， 返回实际开始时间和计划开始时间比较的文本
     */
    public static String getCompareStartTimeString(Task mTask) {
        String textStr = "";
        // Empty unless both actual and planned start are set.
        if (!TextUtils.isEmpty(mTask.actualStartTime) && !TextUtils.isEmpty(mTask.start_time)) {
            Date actualDate = DateUtil.getDate(mTask.actualStartTime, "yyyy-MM-dd HH:mm");
            Date planDate = DateUtil.getDate(mTask.start_time, "yyyy-MM-dd HH:mm");
            if (actualDate.getTime() == planDate.getTime()) {
                textStr = ResUtil.getStringRes(R.string.start_on_time);//按时开始
            } else {
                // Signed, rounded-up hours from plan to actual: 90 min late gives ceil(1.5) = 2
                // ("2 hours late"), while 30 min early gives ceil(-0.5) = 0 and reads as on time.
                int hours = (int) Math.ceil((actualDate.getTime() - planDate.getTime()) / 3.6E06);
                if (hours > 0) { //逾期
                    int differentHour = Math.abs(hours);
                    if (differentHour < 24) {
                        textStr = ResUtil.getStringRes(R.string.overdue_plan_hours, differentHour);
                    } else {//逾期N天
                        int differentDays = differentHour / 24;
                        textStr = ResUtil.getStringRes(R.string.overdue_plan_days, differentDays);
                    }
                } else if (hours < 0) {//  提前N小时开始
                    int differentHour = Math.abs(hours);
                    if (differentHour < 24) {
                        textStr = ResUtil.getStringRes(R.string.advance_plan_hours, differentHour);
                    } else {//提前N天开始
                        int differentDays = differentHour / 24;
                        textStr = ResUtil.getStringRes(R.string.advance_plan_days, differentDays);
                    }
                } else {
                    textStr = ResUtil.getStringRes(R.string.start_on_time);
                }
            }
        }
        return textStr;
    }

    /**
     * 是否按时开始
     */
    public static boolean isOnTimeStart(Task task) {
        // Precondition: both start fields must hold parseable "yyyy-MM-dd HH:mm" strings, since
        // the parsed dates are used without null checks.
        Date actualDate = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm");
        Date planDate = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm");
        int hours = (int) Math.ceil((actualDate.getTime() - planDate.getTime()) / 3.6E06);
        // ceil is at most 0 only when the actual start is not after the plan, so even 1 minute
        // late gives ceil(0.017) = 1 and false.
        if (hours <= 0) {//按时或提前
            return true;
        } else {
            return false;
        }
    }

    /**
     * 实际开始时间是否比计划开始时间晚
     */
    public static boolean isActualBehindOfStart(Task task) {
        // A strictly later actual start returns true; equal, earlier, or a missing field returns
        // false.
        if (!TextUtils.isEmpty(task.actualStartTime) && !TextUtils.isEmpty(task.start_time)) {
            Date actualDate = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm");
            Date planDate = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm");
            if (actualDate.getTime() > planDate.getTime()) {//逾期
                return true;
            } else if (actualDate.getTime() <= planDate.getTime()) { // 按时或提前开始
                return false;
            }
        }
        return false;
    }

    // 任务状态
    public static final class TaskStatus {
        /**
         * Status codes returned by getTaskStatus; its fallback value 0 is deliberately none of
         * them.
         */
        public static final int TASK_FINISHED = 1;
        public static final int TASK_PROCESSING = 2;
        public static final int TASK_UNSTART = 3;
    }

    public static final class TaskClassifyType {
        /**
         * Classification codes switched on by getClassifyTextRes and getClassifyImgRes.
         */
        public static final int NONE = 0;//未分类
        public static final int TODAY = 1;
        public static final int RECENTLY = 2;//最近
        public static final int LATER = 3;//以后
    }

    /**
     * 任务颜色
     * 0未选中(白色）1蓝色（蓝）2紫色（紫）3红色（红）4橙色（橙）5黄色（黄）
     */
    public static final class TaskIconColorType {
        public static final int BLUE = 1;
        public static final int PURPLE = 2;
        public static final int RED = 3;
        public static final int ORANGE = 4;
        public static final int YELLOW = 5;
        public static final int NONE = 0;
    }
}
