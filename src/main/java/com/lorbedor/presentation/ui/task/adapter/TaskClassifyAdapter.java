/*
 * Drives an expandable list on ExpandDragRecyclerAdapter: each parent is a TaskClassifyVM group,
 * its children are the Tasks in that group's TaskClassify, and each group also has a load-more
 * row. The same group list is handed to the superclass and kept here, so every edit changes a
 * group's task list first and then calls the matching child and parent notifications to keep both
 * views in step. A caller-owned SparseBooleanArray, keyed by the classify value, decides whether a
 * group still has more to load. findItem produces the [group index, child index] pairs that
 * replace, remove and add accept, with -1 meaning not found.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lighters.library.expanddrag.Adapter.ExpandDragRecyclerAdapter;
import com.lighters.library.expanddrag.Model.LoadMoreStatus;
import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lighters.library.expanddrag.ViewHolder.LoadMoreViewHolder;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.presentation.ui.task.model.TaskClassifyVM;
import com.lorbedor.presentation.ui.task.viewholder.TaskClassifyViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskViewHolder;

import java.util.List;

public class TaskClassifyAdapter extends ExpandDragRecyclerAdapter<TaskClassifyViewHolder, TaskViewHolder, LoadMoreViewHolder> {
    private final Context mContext;
    /**
     * Read by each group's classify value; a missing key counts as more data available, which
     * gives INIT rather than FINISH.
     */
    private final SparseBooleanArray mHasMoreDataClassifyArray;
    /**
     * The same list object given to the superclass, so indexes here are parent indexes there.
     */
    private final List<TaskClassifyVM> mTaskClassifyVMList;

    private LayoutInflater mLayoutInflater;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;

    public TaskClassifyAdapter(Context context, List<TaskClassifyVM> taskClassifyVMList,
                               SparseBooleanArray hasMoreDataClassifyMap) {
        super(taskClassifyVMList);
        mContext = context;
        mHasMoreDataClassifyArray = hasMoreDataClassifyMap;
        mTaskClassifyVMList = taskClassifyVMList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public TaskClassifyViewHolder onCreateParentViewHolder(ViewGroup parent) {
        return new TaskClassifyViewHolder(mContext, parent);
    }

    @Override
    public TaskViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return new TaskViewHolder(parent, mLayoutInflater, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener);
    }

    @Override
    public void onBindParentViewHolder(final TaskClassifyViewHolder parentViewHolder, final int position, final ParentListItem parentListItem) {
        final TaskClassifyVM taskClassifyVM = (TaskClassifyVM) parentListItem;
        parentViewHolder.bind(taskClassifyVM);
    }

    @Override
    public void onBindChildViewHolder(TaskViewHolder childViewHolder, int childPosition, Object object) {
        Task task = (Task) object;
        childViewHolder.bind(task, false);
    }

    public Task getItem(int classify, int position) {
        return mTaskClassifyVMList.get(classify).mTaskClassify.tasks.get(position);
    }

    @Override
    public LoadMoreViewHolder onCreateLoadMoreViewHolder(ViewGroup parent) {
        return new TaskClassifyLoadMoreViewHolder(mContext, parent);
    }

    @Override
    public void onBindLoadMoreViewHolder(LoadMoreViewHolder viewHolder, int index, int status, Object object) {
    }

    /**
     * Converts a flat adapter position into a child index within its group. Example: if the
     * group's own row is at flat position 5, adapter position 8 is child 2.
     */
    public int getChildIndex(int adapterPosition) {
        int parentIndex = getParentIndex(adapterPosition);
        int parentPosition = getParentPositionByIndex(parentIndex);
        return adapterPosition - parentPosition - 1;
    }

    /**
     * For each existing group, any old tasks are cleared and reported as removed. The group then
     * takes the tasks and taskCount of every entry in the new list that has the same classify
     * value, so the last duplicate wins and a group with no match stays empty. Groups that appear
     * only in the new list are ignored.
     */
    public void setData(List<TaskClassify> taskClassifyList) {
        for (int i = 0; i < mTaskClassifyVMList.size(); i++) {
            TaskClassifyVM taskClassifyVM = mTaskClassifyVMList.get(i);
            int taskCount = taskClassifyVM.mTaskClassify.getCount();
            if (taskCount > 0) {
                taskClassifyVM.mTaskClassify.clear();
                // The removal must be reported before the insert, so that the view's child count
                // returns to zero before the new tasks are added.
                notifyChildItemRangeRemoved(i, 0, taskCount);
                notifyParentItemChanged(i);
            }
            for (TaskClassify taskClassify : taskClassifyList) {
                if (taskClassifyVM.mTaskClassify.classify == taskClassify.classify) {
                    taskClassifyVM.mTaskClassify.clear();
                    taskClassifyVM.mTaskClassify.addAll(taskClassify.tasks);
                    taskClassifyVM.mTaskClassify.taskCount = taskClassify.taskCount;
                }
            }
            taskClassifyVM.setLoadMoreStatus(mHasMoreDataClassifyArray.get(taskClassifyVM.mTaskClassify.classify, true)
                ? LoadMoreStatus.INIT : LoadMoreStatus.FINISH);
            notifyChildItemRangeInserted(i, 0, taskClassifyVM.mTaskClassify.getCount());
            notifyParentItemChanged(i);
        }
    }

    /**
     * Here classify is the group's index in the list, while the more-data lookup uses the group's
     * classify value. New children are reported starting at the old size, so existing rows keep
     * their positions.
     */
    public void addTasks(int classify, List<Task> tasks) {
        TaskClassifyVM taskClassifyVM = mTaskClassifyVMList.get(classify);
        int count = taskClassifyVM.mTaskClassify.tasks.size();
        taskClassifyVM.mTaskClassify.tasks.addAll(tasks);
        taskClassifyVM.setLoadMoreStatus(mHasMoreDataClassifyArray.get(taskClassifyVM.mTaskClassify.classify, true)
                ? LoadMoreStatus.INIT : LoadMoreStatus.FINISH);
        notifyChildItemRangeInserted(classify, count, tasks.size());
        notifyParentItemChanged(classify);
    }

    /**
     * Searches groups in order and returns the first child that equals the task, as {group index,
     * child index}; returns {-1, -1} when no child matches.
     */
    public int[] findItem(Task task) {
        int[] position = {-1,-1};
        for (int i = 0; i < mTaskClassifyVMList.size(); i++) {
            TaskClassifyVM taskClassifyVM = mTaskClassifyVMList.get(i);
            for (int j = 0; j < taskClassifyVM.getData().getCount(); j++) {
                if (taskClassifyVM.getData().tasks.get(j).equals(task)) {
                    position[0] = i;
                    position[1] = j;
                    return position;
                }
            }
        }
        return position;
    }

    public void replace(int classify, int position, Task task) {
        if (classify == -1 || position == -1) {
           return;
        }
        TaskClassifyVM taskClassifyVM = mTaskClassifyVMList.get(classify);
        taskClassifyVM.getData().tasks.set(position, task);
        notifyChildItemChanged(classify, position);
    }
    /**
     * The task must already be in the source group, because a -1 from indexOf would make the
     * remove fail. It is inserted at the top of the target group, and both groups' taskCount
     * totals and header rows are updated.
     */
    public void move(Task task, int fromClassify, int toClassify) {
        if (fromClassify == -1 || toClassify == -1) {
            return;
        }
        TaskClassifyVM fromClassifyVM = mTaskClassifyVMList.get(fromClassify);
        TaskClassifyVM toClassifyVM = mTaskClassifyVMList.get(toClassify);

        int index = fromClassifyVM.mTaskClassify.tasks.indexOf(task);
        fromClassifyVM.mTaskClassify.tasks.remove(index);
        fromClassifyVM.mTaskClassify.taskCount--;
        notifyChildItemRemoved(fromClassify, index);
        notifyParentItemChanged(fromClassify);

        toClassifyVM.mTaskClassify.tasks.add(0,task);
        toClassifyVM.mTaskClassify.taskCount++;
        notifyChildItemInserted(toClassify, 0);
        notifyParentItemChanged(toClassify);
    }
    /**
     * Accepts findItem's result directly, so a miss does nothing. taskCount is tracked apart from
     * the list size and is lowered here alongside it.
     */
    public void remove(int classify, int position) {
        if (classify == -1 || position == -1) {
            return;
        }
        TaskClassifyVM taskClassifyVM = mTaskClassifyVMList.get(classify);
        taskClassifyVM.mTaskClassify.tasks.remove(position);
        taskClassifyVM.mTaskClassify.taskCount--;
        notifyChildItemRemoved(classify, position);
        notifyParentItemChanged(classify);
    }

    /**
     * Inserts at the given child index and raises taskCount by one; a -1 from findItem is ignored.
     */
    public void add(Task task, int classify, int position) {
        if (classify == -1 || position == -1) {
            return;
        }
        TaskClassifyVM taskClassifyVM = mTaskClassifyVMList.get(classify);
        taskClassifyVM.mTaskClassify.tasks.add(position, task);
        taskClassifyVM.mTaskClassify.taskCount++;
        notifyChildItemInserted(classify, position);
        notifyParentItemChanged(classify);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener listener) {
        mOnRecyclerItemLongClickListener = listener;
    }
}
