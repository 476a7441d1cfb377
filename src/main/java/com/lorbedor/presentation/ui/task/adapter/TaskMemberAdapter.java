/*
 * Lists a task's members, and for the person in charge also the members waiting for approval. A
 * non-charger, or a charger with nothing pending, sees only the official members. Otherwise the
 * rows are: a pending label at 0, the n pending members at 1..n, a members label at n + 1, and the
 * official members after that. getItemCount, getItemViewType and getItem each recompute this
 * layout from the task's current lists, so the three stay consistent only while those lists do not
 * change between calls.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;

public class TaskMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; the two label types differ only in the string bound to them.
     */
    private static final int TYPE_MEMBER = 0;
    private static final int TYPE_MEMBER_APPLY = 1;
    private static final int TYPE_MEMBER_LABEL = 2;
    private static final int TYPE_MEMBER_APPLY_LABEL = 3;

    private final Task mTask;
    private final boolean mIsCharger;

    /**
     * Passed to holders when they are created, so these must be set before the list first creates
     * its rows.
     */
    private TaskMemberViewHolder.OnTaskMemberItemAction mOnTaskMemberItemAction;
    private TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction mOnTaskMemberApplyItemAction;

    public TaskMemberAdapter(Task task, boolean isCharger) {
        mTask = task;
        mIsCharger = isCharger;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MEMBER:
                return new TaskMemberViewHolder(parent, mOnTaskMemberItemAction);
            case TYPE_MEMBER_APPLY:
                return new TaskMemberApplyViewHolder(parent, mOnTaskMemberApplyItemAction);
            case TYPE_MEMBER_LABEL:
                // Both label rows inflate the same text layout; their text is set in
                // onBindViewHolder.
                return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_view, parent, false), Gravity.LEFT, null, null);
            case TYPE_MEMBER_APPLY_LABEL: {
                return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_view, parent, false), Gravity.LEFT, null, null);
            }
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_MEMBER:
                ((TaskMemberViewHolder) holder).bind(getItem(position), mIsCharger);
                break;
            case TYPE_MEMBER_APPLY:
                ((TaskMemberApplyViewHolder) holder).bind(getItem(position));
                break;
            case TYPE_MEMBER_LABEL:
                ((TextViewHolder) holder).tv.setText(R.string.task_members);
                break;
            case TYPE_MEMBER_APPLY_LABEL:
                ((TextViewHolder) holder).tv.setText(R.string.unapproved);
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (!mIsCharger) {
            return mTask.getOfficialMembers().size();
        } else {
            int unApprovedSize = mTask.getUnApprovedMembers().size();
            if (unApprovedSize <= 0) {
                return mTask.getOfficialMembers().size();
            } else {
                // The two added rows are the labels. For example, 2 pending and 3 official members
                // give 7 rows.
                return unApprovedSize + mTask.getOfficialMembers().size() + 2;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (!mIsCharger) {
            return TYPE_MEMBER;
        } else {
            int unApprovedSize = mTask.getUnApprovedMembers().size();
            if (unApprovedSize <= 0) {
                return TYPE_MEMBER;
            } else {
                // With n = 2: position 0 is the pending label, 1 to 2 are pending members, 3 is
                // the members label, and 4 onward are official members.
                if (position == 0) {
                    return TYPE_MEMBER_APPLY_LABEL;
                } else if (position > 0 && position < unApprovedSize + 1) {
                    return TYPE_MEMBER_APPLY;
                } else if (position == unApprovedSize + 1) {
                    return TYPE_MEMBER_LABEL;
                } else {
                    return TYPE_MEMBER;
                }
            }
        }
    }

    /**
     * Maps a member row's position to its member and is meant only for member rows. Label
     * positions fall into the official-member branch with an index outside the list.
     */
    public TaskMember getItem(int position) {
        if (!mIsCharger) {
            return mTask.getOfficialMembers().get(position);
        } else {
            int unApprovedSize = mTask.getUnApprovedMembers().size();
            if (unApprovedSize <= 0) {
                return mTask.getOfficialMembers().get(position);
            } else {
                if (position > 0 && position < unApprovedSize + 1) {
                    return mTask.getUnApprovedMembers().get(position - 1);
                } else {
                    // Subtracts both labels and the pending block; with n = 2, position 4 gives
                    // official index 0.
                    return mTask.getOfficialMembers().get(position - 2 - unApprovedSize);
                }
            }
        }
    }

    public void setOnTaskMemberApplyItemAction(TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction onTaskMemberApplyItemAction) {
        mOnTaskMemberApplyItemAction = onTaskMemberApplyItemAction;
    }

    public void setOnTaskMemberItemAction(TaskMemberViewHolder.OnTaskMemberItemAction onTaskMemberItemAction) {
        mOnTaskMemberItemAction = onTaskMemberItemAction;
    }
}
