/*
 * Builds the display text and color for an approval flow's deadline status, the labels of its
 * action buttons, and explanations for nodes that have no handler. The deadline helpers read the
 * due time from the first work item. For finished flows they compare it with the latest operation
 * time across all work items; for unfinished flows they compare it with the current clock. Time
 * gaps are formatted by the private getFormatDurationString on the lazily built singleton, which
 * is why the static methods call getInstance(). The text and color methods repeat the same
 * comparisons, so a status line and its color agree.
 */
package com.lorbedor.presentation.util.worksheet;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.workflow.BtnMap;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 审批流的相关工具合集
 */
public class WorkFlowUtils {

    /**
     * Held volatile so the double-checked locking in getInstance() hands other threads a fully
     * constructed object.
     */
    private static volatile WorkFlowUtils instance;

    private WorkFlowUtils() {
    }

    public static WorkFlowUtils getInstance() {
        // The outer check avoids locking once the object exists. The inner check, made under the
        // lock, stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (WorkFlowUtils.class) {
                if (instance == null) {
                    instance = new WorkFlowUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 获取审批流状态栏时间
     */
    public static String getFormatHasDueTimeString(WorkflowBean workflowBean) {
        StringBuilder stringBuilder = new StringBuilder();
        // Finished flows measure the latest operation time against the due time.
        if (workflowBean.isFinished()) {
            //已提前完工4天2小时
            Date maxDate = getMaxDateByWorkItems(workflowBean);
            // Nothing is appended when no operation time parses or the first work item has no due
            // time, so the result can be an empty string.
            if (maxDate != null) {
                String dueTimes = getDuteTimeStr(workflowBean);
                if (!TextUtils.isEmpty(dueTimes)) {
                    Date due = DateUtil.getDateFromAPI(dueTimes, "yyyy-MM-dd HH:mm:ss");
                    // This is positive when the last operation came before the due time. Example:
                    // a due time of 18:00 with a last operation at 16:00 gives 7,200,000 ms, shown
                    // as early completion by 2 hours. A last operation at 19:30 gives -5,400,000
                    // ms, shown as overtime by 1 hour 30 minutes.
                    long time = due.getTime() - maxDate.getTime();
                    String duration = getInstance().getFormatDurationString(Math.abs(time));
                    // Finishing exactly on the due time shows how long the flow took from receipt,
                    // instead of an early or late phrase.
                    if (time == 0) {
                        stringBuilder.append(getInstance().getWorkFlowFinishTimeConsumString(workflowBean));
                    } else if (time >= 0) {
                        stringBuilder.append(ResUtil.getStringRes(R.string.workflow_due_time_formate_advance_finished, duration));
                    } else {
                        stringBuilder.append(ResUtil.getStringRes(R.string.workflow_due_time_formate_over_time_finished, duration));
                    }
                }
            }
        } else {
            //还剩22小时未提交，超时2小时
            Date cur = new Date();
            String dueTimes = getDuteTimeStr(workflowBean);
            if (!TextUtils.isEmpty(dueTimes)) {
                Date due = DateUtil.getDateFromAPI(dueTimes, "yyyy-MM-dd HH:mm:ss");
                // For an unfinished flow, the size of the gap comes from the absolute value. The
                // comparison below then picks the overdue text (now at or past due) or the
                // time-remaining text.
                long time = Math.abs(cur.getTime() - due.getTime());
                String duration = getInstance().getFormatDurationString(Math.abs(time));
                if (cur.getTime() >= due.getTime()) {
                    //超时了
                    stringBuilder.append(ResUtil.getStringRes(R.string.workflow_due_time_formate_over_time_no_finished, duration));
                } else {
                    //还没有超时
                    stringBuilder.append(ResUtil.getStringRes(R.string.workflow_due_time_formate_advance_no_finished, duration));
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 获取色值
     */
    public static int getFormatHasDueTimeColor(WorkflowBean workflowBean) {
        // Gray is the default, and it stays when there is no parsable date to compare, in line
        // with the empty text from getFormatHasDueTimeString.
        int hourColor = ResUtil.getColorRes(R.color.text_gray_75);
        if (workflowBean.isFinished()) {
            //已提前完工4天2小时
            Date maxDate = getMaxDateByWorkItems(workflowBean);
            if (maxDate != null) {
                String dueTimes = getDuteTimeStr(workflowBean);
                if (!TextUtils.isEmpty(dueTimes)) {
                    Date due = DateUtil.getDateFromAPI(dueTimes, "yyyy-MM-dd HH:mm:ss");
                    long time = due.getTime() - maxDate.getTime();
                    String duration = getInstance().getFormatDurationString(Math.abs(time));
                    // Finished flows use the same sign rule as the text method: gray when on time,
                    // green when early, red when late.
                    if (time == 0) {
                        hourColor = ResUtil.getColorRes(R.color.text_gray_75);
                    } else if (time >= 0) {
                        hourColor = ResUtil.getColorRes(R.color.green_progress);
                    } else {
                        hourColor = ResUtil.getColorRes(R.color.red);
                    }
                }
            }
        } else {
            //还剩22小时未提交，超时2小时
            Date cur = new Date();
            String dueTimes = getDuteTimeStr(workflowBean);
            if (!TextUtils.isEmpty(dueTimes)) {
                Date due = DateUtil.getDateFromAPI(dueTimes, "yyyy-MM-dd HH:mm:ss");
                long time = Math.abs(cur.getTime() - due.getTime());
                String duration = getInstance().getFormatDurationString(Math.abs(time));
                if (cur.getTime() >= due.getTime()) {
                    //超时了
                    hourColor = ResUtil.getColorRes(R.color.red);
                } else {
                    //还没有超时
                    try {
                        // Before the due time, the first work item's execute time splits the
                        // color. It is yellow once now has reached the execute time, and blue
                        // before it or when it is absent. Any exception in this block leaves the
                        // gray default.
                        if (!TextUtils.isEmpty(workflowBean.mWorkItems.get(0).executeTime)) {
                            Date execuDate = DateUtil.getDateFromAPI(workflowBean.mWorkItems.get(0).executeTime);
                            if (cur.getTime() >= execuDate.getTime()) {
                                hourColor = ResUtil.getColorRes(R.color.yellow_progress);
                            } else {
                                hourColor = ResUtil.getColorRes(R.color.blue_lorbedor);
                            }
                        } else {
                            hourColor = ResUtil.getColorRes(R.color.blue_lorbedor);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        return hourColor;
    }

    /**
     * 同意
     */
    public static String getPassName(BtnMap btnMap) {
        // Falls back to the localized default label when there is no button map, no custom name,
        // or the name equals the built-in default text, so the stock label always appears
        // translated. Any other name is shown as given. The three button-name methods below follow
        // the same rule.
        return btnMap == null || TextUtils.isEmpty(btnMap.mPassBtnName)
                || TextUtils.equals("通过", btnMap.mPassBtnName)
                ? getString(R.string.approval_pass)
                : btnMap.mPassBtnName;
    }

    /**
     * 否决
     */
    public static String getRefuseName(BtnMap btnMap) {
        return btnMap == null || TextUtils.isEmpty(btnMap.mRefuseBtnName)
                || TextUtils.equals("否决", btnMap.mRefuseBtnName)
                ? getString(R.string.veto)
                : btnMap.mRefuseBtnName;
    }

    /**
     * 退回
     */
    public static String getReturnName(BtnMap btnMap) {
        return btnMap == null || TextUtils.isEmpty(btnMap.mReturnBtnName)
                || TextUtils.equals("退回", btnMap.mReturnBtnName)
                ? getString(R.string.return_approve)
                : btnMap.mReturnBtnName;
    }

    /**
     * 提交
     */
    public static String getSubmitName(BtnMap btnMap) {
        return btnMap == null
                || TextUtils.isEmpty(btnMap.mSubmitName)
                || TextUtils.equals("提交", btnMap.mSubmitName)
                ? getString(R.string.commit)
                : btnMap.mSubmitName;
    }

    public static String getString(int resId) {
        return ResUtil.getStringRes(resId);
    }

    /**
     * 获取完成耗时时间
     */
    public String getWorkFlowFinishTimeConsumString(WorkflowBean workflowBean) {
        StringBuilder stringBuilder = new StringBuilder();
        // The receive time comes from the first work item and the end time from the latest
        // operation across all items. An unfinished flow, missing items or a zero gap give an
        // empty string.
        if (workflowBean.isFinished() && getReceiveDateByWorkflowBean(workflowBean) != null) {
            Date receiveDate = DateUtil.getDateFromAPI(getReceiveDateByWorkflowBean(workflowBean).mReceiveTime, "yyyy-MM-dd HH:mm:ss");
            Date maxDate = getMaxDateByWorkItems(workflowBean);
            if (receiveDate != null && maxDate != null) {
                // Example: received at 09:00 with the last operation at 10:05 gives 3,900,000 ms,
                // formatted as 1 hour 5 minutes.
                long duration = maxDate.getTime() - receiveDate.getTime();
                if (duration != 0) {
                    stringBuilder.append(ResUtil.getStringRes(R.string.workflow_operation_use_time, getFormatDurationString(duration)));
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Returns the first work item, whose receive, due and execute times the other helpers treat as
     * the flow's own. Returns null when the list is null or empty.
     */
    public static WorkItemEntity getReceiveDateByWorkflowBean(WorkflowBean workflowBean) {
        if (workflowBean != null && workflowBean.mWorkItems != null && workflowBean.mWorkItems.size() > 0) {
            return workflowBean.mWorkItems.get(0);
        }

        return null;
    }

    /**
     * 获取最长的时间
     */
    public static Date getMaxDateByWorkItems(WorkflowBean workflowBean) {
        Date maxDate = null;

        // Items whose operation time fails to parse are skipped. The result is null when the flow
        // or its list is null or no item parsed, and callers then show no status.
        if (workflowBean != null && workflowBean.mWorkItems != null) {
            ArrayList<Date> dateArrayList = new ArrayList<>();
            for (WorkItemEntity workItemEntity : workflowBean.mWorkItems) {
                try {
                    dateArrayList.add(DateUtil.getDateFromAPI(workItemEntity.mOperationTime, "yyyy-MM-dd HH:mm:ss"));
                } catch (Exception e) {

                }
            }

            // Collections.max throws on an empty collection, hence the isEmpty guard.
            maxDate = dateArrayList.isEmpty() ? null : Collections.max(dateArrayList);
        }

        return maxDate;
    }

    /**
     * 获取格式化差值时间
     */
    private String getFormatDurationString(long time) {
        StringBuilder stringBuilder = new StringBuilder();

        // The sign is dropped so callers can pass the difference in either direction.
        time = Math.abs(time);

        // 天
        long dayMills = 24 * 60 * 60 * 1000;
        // Whole days are taken out first, then whole hours from the remainder, then minutes, with
        // seconds truncated. Example: 93,780,000 ms gives 1 day (86,400,000), leaving 7,380,000,
        // which gives 2 hours (7,200,000), leaving 180,000, which gives 3 minutes.
        long day = time / 1000 / 60 / 60 / 24;
        time = time - day * dayMills;

        // 时
        long hourMills = 60 * 60 * 1000;
        long hour = time / 1000 / 60 / 60;
        time = time - hour * hourMills;

        // 分
        long minute = time / 1000 / 60;

        // A gap under one minute, including zero, is raised to 1 minute, so the result is never
        // empty. Because seconds are truncated, 119 s also shows as 1 minute.
        if (day == 0L && hour == 0L && minute == 0L) { // 时间差不足1分钟
            minute++;
        }

        // Zero units are left out, so 1 day and 5 minutes produces no hour part.
        if (day > 0) {
            stringBuilder.append(ResUtil.getStringRes(R.string.d_day, day));
        }

        if (hour > 0) {
            stringBuilder.append(ResUtil.getStringRes(R.string.d_hour, hour));
        }

        if (minute > 0) {
            stringBuilder.append(ResUtil.getStringRes(R.string.d_minute, minute));
        }

        return stringBuilder.toString();
    }

    /**
     * 获取时效时间字符串
     */
    public static String getDuteTimeStr(WorkflowBean workflow) {
        // Callers test the result with TextUtils.isEmpty, so a null dueTime and an empty work item
        // list both skip the deadline display.
        if (workflow != null && workflow.mWorkItems != null && workflow.mWorkItems.size() > 0) {
            return workflow.mWorkItems.get(0).dueTime;
        } else {
            return "";
        }
    }

    /**
     * 获取节点审批人为空的原因
     */
    public static String getNodeNullReason(WorkflowBean flowNode) {
        // flowNode and its mFlowNode are dereferenced without checks, so both must be non-null.
        // Each node type looks for specific keys in debugEventDump in a fixed order. For types 3
        // and 4, key 102 or 105 wins over key 1; for type 0, key 104 wins over 102 or 105.
        if (flowNode.mFlowNode.mType == 0) {
            //获取提交人附加节点
            if (flowNode.debugEventDump != null) {
                if (flowNode.debugEventDump.containsKey(104)) {
                    return ResUtil.getStringRes(R.string.auto_into_next_node);
                } else if (flowNode.debugEventDump.containsKey(102)
                        || flowNode.debugEventDump.containsKey(105)) {
                    // The type-specific reason is formatted into a shared wrapping template, and
                    // the two templates below differ by which key matched.
                    String reason = ResUtil.getStringRes(R.string.origin_creater_null);
                    return ResUtil.getStringRes(R.string.agent_reasion_s, reason);
                }
            }
        } else if (flowNode.mFlowNode.mType == 4) {
            //审批人附加节点
            if (flowNode.debugEventDump != null) {
                if (flowNode.debugEventDump.containsKey(102)
                        || flowNode.debugEventDump.containsKey(105)) {
                    String reason = ResUtil.getStringRes(R.string.no_approval_user);
                    return ResUtil.getStringRes(R.string.agent_reasion_s, reason);
                } else if (flowNode.debugEventDump.containsKey(1)) {
                    String reason = ResUtil.getStringRes(R.string.origin_approvaler);
                    return ResUtil.getStringRes(R.string.flow_debug_reasion_s, reason);
                }
            }
        } else if (flowNode.mFlowNode.mType == 3) {
            //填写人附加节点
            if (flowNode.debugEventDump != null) {
                if (flowNode.debugEventDump.containsKey(102)
                        || flowNode.debugEventDump.containsKey(105)) {
                    String reason = ResUtil.getStringRes(R.string.no_edit_user);
                    return ResUtil.getStringRes(R.string.agent_reasion_s, reason);
                } else if (flowNode.debugEventDump.containsKey(1)) {
                    String reason = ResUtil.getStringRes(R.string.origin_editer);
                    return ResUtil.getStringRes(R.string.flow_debug_reasion_s, reason);
                }
            }
        } else if (flowNode.mFlowNode.mType == 5) {
            //抄送人附加节点
            if (flowNode.debugEventDump != null) {
                if (flowNode.debugEventDump.containsKey(1)) {
                    String reason = ResUtil.getStringRes(R.string.origin_notify);
                    return ResUtil.getStringRes(R.string.flow_debug_reasion_s, reason);
                }
            }
        }

        // Any other type, a null dump or no matching key gives an empty string.
        return "";
    }


    /**
     * 获取原始人员事件节点
     */
    public static ArrayList<Contact> getOriginUsersByEvent(HashMap<Integer, Object> debugEventDump) {
        // The map holds untyped values, so the entry under key 1 is written back to JSON with Gson
        // and parsed again as a list of Contact. This turns whatever structure it currently has
        // into typed objects.
        if (debugEventDump != null && debugEventDump.containsKey(1)) {
            Object o = debugEventDump.get(1);
            if (o != null) {
                return new Gson().fromJson(new Gson().toJson(o), new TypeToken<List<Contact>>() {
                }.getType());
            }
        }

        // A missing key or a null value gives a new empty list rather than null.
        return new ArrayList<>();
    }
}
