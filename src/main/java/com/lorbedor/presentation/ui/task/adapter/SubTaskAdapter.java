/*
 * Lays out one task's subtasks as a single flat list: a count header at row 0, then the upper
 * block of subtasks, an optional add row, a label row when any subtask is completed, and the
 * completed subtasks only while they are expanded. getItemCount, getItemViewType and getItem each
 * derive row positions from sub_count, completed_num and the add flag, so these three must agree.
 * setTask must be called before any row is bound. The setters do not refresh the list, so callers
 * follow them with notifyDataSetChange or a plain notify.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskAddViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskCountViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskFinishLabelViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskViewHolder;

import java.util.Collections;

public class SubTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_COUNT = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_FINISH_LABEL = 2;
    private static final int TYPE_NORMAL = 3;
    private static final int TYPE_OTHER_TASK = 4;

    private boolean mCanAddSubTask;
    private Task mTask;
    private String mCurrentCountId;
    private boolean mIsMotherTaskCharger;
    private boolean mShowFinishedTask;
    private boolean mAddSuccess;

    private SubTaskViewHolder.OnSubTaskActionListener mOnSubTaskActionListener;
    private SubTaskAddViewHolder.OnAddTaskItemClickListener mOnAddTaskItemClickListener;

    public SubTaskAdapter(boolean isMotherTaskCharger,String currentCountId) {
        mIsMotherTaskCharger = isMotherTaskCharger;
        mCurrentCountId = currentCountId;
    }

    /**
     * Flips whether completed subtasks are shown, which changes the row count by completed_num, so
     * only a full refresh is used; the add-success flag is cleared so the add row is rebound
     * without it.
     */
    private void revertFinishedExpand() {
        mShowFinishedTask = !mShowFinishedTask;
        mAddSuccess = false;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_COUNT:
                return new SubTaskCountViewHolder(parent);
            case TYPE_ADD:
                return new SubTaskAddViewHolder(parent, mOnAddTaskItemClickListener);
            case TYPE_FINISH_LABEL:
                return new SubTaskFinishLabelViewHolder(parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        revertFinishedExpand();
                    }
                });
            case TYPE_NORMAL:
                return new SubTaskViewHolder(parent, true, mOnSubTaskActionListener);
            case TYPE_OTHER_TASK:
                return new SubTaskViewHolder(parent, false, mOnSubTaskActionListener);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_COUNT:
                SubTaskCountViewHolder subTaskCountViewHolder = (SubTaskCountViewHolder) holder;
                subTaskCountViewHolder.bind(mTask);
                break;
            case TYPE_ADD:
                SubTaskAddViewHolder subTaskAddViewHolder = (SubTaskAddViewHolder) holder;
                // The first argument is true unless the add row is the last row of the list.
                subTaskAddViewHolder.bind(position != getItemCount() - 1, mAddSuccess);
                break;
            case TYPE_FINISH_LABEL:
                SubTaskFinishLabelViewHolder textViewHolder = (SubTaskFinishLabelViewHolder) holder;
                textViewHolder.bind(mShowFinishedTask);
                break;
            case TYPE_NORMAL:
                SubTaskViewHolder subTaskViewHolder = (SubTaskViewHolder) holder;
                Task task = getItem(position);
                subTaskViewHolder.bind(task,position != getItemCount() - 1);
                break;
            case TYPE_OTHER_TASK:
                SubTaskViewHolder subTaskViewHolder1 = (SubTaskViewHolder) holder;
                Task task1 = getItem(position);
                subTaskViewHolder1.bind(task1,position != getItemCount() - 1);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // x counts the fixed rows placed before the label: the header, plus the add row when
        // adding is allowed.
        int x = mCanAddSubTask ? 2 : 1;
        if (position == 0) {
            return TYPE_COUNT;
        } else if (position == mTask.sub_count - mTask.completed_num + 1 && mCanAddSubTask) {
            return TYPE_ADD;
        } else if (mTask.completed_num > 0 && position == mTask.sub_count - mTask.completed_num + x) {
            return TYPE_FINISH_LABEL;
        } else {
            return TYPE_NORMAL;
        }
    }


    @Override
    public int getItemCount() {
        if (mTask == null) {
            return 0;
        }

        // Header and add rows are present even when there are no subtasks, so an empty task still
        // shows the add row when allowed.
        int x = mCanAddSubTask ? 2 : 1;
        if (mTask.sub_count == 0) {
            return x;
        } else {
            // Example: x=2, sub_count=5, completed=2 gives 2+5+1-0 = 8 rows when expanded and
            // 2+5+1-2 = 6 rows when collapsed, so the completed rows simply drop off the end.
            return x +  mTask.sub_count + (mTask.completed_num == 0 ? 0 : 1) - (mShowFinishedTask ? 0 : mTask.completed_num);
        }
    }

    /**
     * Maps a row to its subtask. Rows above the add row and label map to index position-1; rows
     * below them skip the x fixed rows. Example: x=2, 5 subtasks, 2 completed gives row 6 → index
     * 3 and row 7 → index 4. Only valid for subtask rows, and it expects mTask to be set.
     */
    public Task getItem(int position) {
        int x = mCanAddSubTask ? 2 : 1;
        if (mTask.completed_num == 0) {
            return mTask.sub_tasks.get(position - 1);
        } else {
            if (position < mTask.sub_count - mTask.completed_num + x) {
                return mTask.sub_tasks.get(position - 1);
            } else {
                return mTask.sub_tasks.get(position - x - 1);
            }
        }
    }

    /**
     * Recounts sub_count and completed_num from the task itself and sorts sub_tasks. getItem reads
     * the first sub_count minus completed_num entries as the upper block and the rest as the lower
     * block, so the order after this sort decides which tasks land in each.
     */
    public void notifyDataSetChange() {
        mTask.sub_count = mTask.getSubTaskCount();
        mTask.completed_num = mTask.getFinishedSubTaskCount();
        Collections.sort(mTask.sub_tasks);
        notifyDataSetChanged();
    }

    public void setAddSuccess(boolean addSuccess) {
        mAddSuccess = addSuccess;
    }

    public void setCanAddSubTask(boolean canAddSubTask) {
        mCanAddSubTask = canAddSubTask;
    }

    public void setMotherTaskCharger(boolean motherTaskCharger) {
        mIsMotherTaskCharger = motherTaskCharger;
    }

    public void setOnAddTaskItemClickListener(SubTaskAddViewHolder.OnAddTaskItemClickListener onAddTaskItemClickListener) {
        mOnAddTaskItemClickListener = onAddTaskItemClickListener;
    }

    public void setOnSubTaskActionListener(SubTaskViewHolder.OnSubTaskActionListener onSubTaskActionListener) {
        mOnSubTaskActionListener = onSubTaskActionListener;
    }

    public void setTask(Task task) {
        mTask = task;
    }
}
