/*
 * Builds the rows offered when creating a task: each TaskCreateHandle pairs an index constant with
 * an icon resource and a title string looked up through the given IResUtil. getHandles returns the
 * member, description and deadline handles in that order, and getHandlesNoDeadline returns the
 * same first two without the deadline entry. equals compares only the index, so two handles built
 * separately still match when they share an index.
 */
package com.lorbedor.presentation.ui.task.view.util;

import com.lorbedor.R;
import com.lorbedor.data.util.IResUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskCreateHandle {

    public static final int HANDLE_INDEX_MEMBER = 1;//成员
    public static final int HANDLE_INDEX_DESCRIPTION = 2;//描述
    public static final int HANDLE_INDEX_DEADLINE = 3;//截止时间


    /**
     * One of the HANDLE_INDEX constants, set by the factory methods; it is the only field equals
     * looks at.
     */
    public int index;
    public int imgRes;
    public String title;

    /**
     * Each call builds new handle objects and looks up every title again through iResUtil; the
     * returned ArrayList belongs to the caller and may be changed.
     */
    public static List<TaskCreateHandle> getHandles(IResUtil iResUtil) {
        List<TaskCreateHandle> handles = new ArrayList<>();
        handles.add(getMemberHandle(iResUtil));
        handles.add(getDescriptionHandle(iResUtil));
        handles.add(getDeadlineHandle(iResUtil));
        return handles;
    }

    public static List<TaskCreateHandle> getHandlesNoDeadline(IResUtil iResUtil) {
        List<TaskCreateHandle> handles = new ArrayList<>();
        handles.add(getMemberHandle(iResUtil));
        handles.add(getDescriptionHandle(iResUtil));
        return handles;
    }

    public static TaskCreateHandle getMemberHandle(IResUtil iResUtil) {
        TaskCreateHandle handle = new TaskCreateHandle();
        handle.index = HANDLE_INDEX_MEMBER;
        handle.imgRes = R.drawable.ic_contacts_group;
        handle.title = iResUtil.getString(R.string.task_joiner);
        return handle;
    }

    public static TaskCreateHandle getDescriptionHandle(IResUtil iResUtil) {
        TaskCreateHandle handle = new TaskCreateHandle();
        handle.index = HANDLE_INDEX_DESCRIPTION;
        handle.imgRes = R.drawable.ic_task_task_description;
        handle.title = iResUtil.getString(R.string.description);
        return handle;
    }

    public static TaskCreateHandle getDeadlineHandle(IResUtil iResUtil) {
        TaskCreateHandle handle = new TaskCreateHandle();
        handle.index = HANDLE_INDEX_DEADLINE;
        handle.imgRes = R.drawable.ic_date;
        handle.title = iResUtil.getString(R.string.task_set_time);
        return handle;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity rests on index alone: a member handle matches any other handle whose index is
        // 1, whatever its icon or title.
        return obj != null && obj instanceof TaskCreateHandle && this.index == ((TaskCreateHandle) obj).index;
    }
}
