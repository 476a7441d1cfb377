/*
 * Shows a project's members in a list, optionally headed by a section of pending applicants.
 * getItemCount, getItemViewType and getItem each repeat the same test on the two role flags and
 * the applicant count, so all three must change together. In the plain layout every row is an
 * existing member. In the sectioned layout an applicants label, the applicants, a members label
 * and the members follow one another. onBindViewHolder casts each holder by the view type chosen
 * for its position.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.ui.task.viewholder.ProjectMemberViewHolder;

public class ProjectMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_MEMBER = 0;
    private static final int TYPE_MEMBER_APPLY = 1;
    private static final int TYPE_MEMBER_LABEL = 2;
    private static final int TYPE_MEMBER_APPLY_LABEL = 3;

    private final ProjectDetail mProjectDetail;

    private ProjectMemberViewHolder.OnProjectMemberItemAction mOnProjectMemberItemAction;
    private TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction mOnTaskMemberApplyItemAction;
    /**
     * Both role flags are set only by the constructor, so the layout choice is fixed for the
     * adapter's lifetime.
     */
    private boolean mMeIsAdmin;
    private boolean mMeIsCharger;

    public ProjectMemberAdapter(ProjectDetail projectDetail, boolean meIsCharger, boolean meIsAdmin) {
        mProjectDetail = projectDetail;
        mMeIsCharger = meIsCharger;
        this.mMeIsAdmin = meIsAdmin;
    }

    public void setOnProjectMemberApplyItemAction(TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction onTaskMemberApplyItemAction) {
        mOnTaskMemberApplyItemAction = onTaskMemberApplyItemAction;
    }

    public void setOnProjectMemberItemAction(ProjectMemberViewHolder.OnProjectMemberItemAction onProjectMemberItemAction) {
        mOnProjectMemberItemAction = onProjectMemberItemAction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each listener is handed to a holder when it is created, so a listener set after holders
        // exist does not reach them.
        switch (viewType) {
            case TYPE_MEMBER:
                return new ProjectMemberViewHolder(parent, mOnProjectMemberItemAction);
            case TYPE_MEMBER_APPLY:
                return new TaskMemberApplyViewHolder(parent, mOnTaskMemberApplyItemAction);
            case TYPE_MEMBER_LABEL:
                // Both label types share one text layout; only the string set in onBindViewHolder
                // tells them apart.
                return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_view, parent, false), 3, null, null);
            case TYPE_MEMBER_APPLY_LABEL:
                return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_view, parent, false), 3, null, null);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            // Member rows also receive the charge user's contact id along with the viewer's two
            // role flags.
            case TYPE_MEMBER:
                ((ProjectMemberViewHolder) holder).bind(getItem(position), mMeIsCharger, mMeIsAdmin, mProjectDetail.charge_user.contactId);
                break;
            case TYPE_MEMBER_APPLY:
                ((TaskMemberApplyViewHolder) holder).bind(getItem(position));
                break;
            case TYPE_MEMBER_LABEL:
                ((TextViewHolder) holder).tv.setText(R.string.task_project_members);
                break;
            case TYPE_MEMBER_APPLY_LABEL:
                ((TextViewHolder) holder).tv.setText(R.string.unapproved);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Viewers with neither role see only existing members. Otherwise the two labels add 2
        // rows, but only while someone is applying: 3 applicants and 5 members give 3 + 5 + 2 = 10
        // rows.
        if (!mMeIsCharger && !mMeIsAdmin) {
            return mProjectDetail.getAlreadyInMembers().size();
        } else {
            if (mProjectDetail.getApplyingMembers().size() == 0) {
                return mProjectDetail.getAlreadyInMembers().size();
            }
            return mProjectDetail.getAlreadyInMembers().size() + mProjectDetail.getApplyingMembers().size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (!mMeIsCharger && !mMeIsAdmin) {
            return TYPE_MEMBER;
        } else {
            int applyCount = mProjectDetail.getApplyingMembers().size();
            if (applyCount == 0) {
                return TYPE_MEMBER;
            }
            // With 3 applicants, position 0 is the applicants label, 1 to 3 are applicants, 4 is
            // the members label, and 5 onward are members.
            if (position == 0) {
                return TYPE_MEMBER_APPLY_LABEL;
            } else if (position > 0 && position < applyCount + 1) {
                return TYPE_MEMBER_APPLY;
            } else if (position == applyCount + 1) {
                return TYPE_MEMBER_LABEL;
            } else {
                return TYPE_MEMBER;
            }
        }
    }

    /**
     * Maps an adapter position to a list index by removing the rows before it; onBindViewHolder
     * calls it only for member and applicant rows.
     */
    public ProjectMember getItem(int position) {
        if (!mMeIsCharger && !mMeIsAdmin) {
            return mProjectDetail.getAlreadyInMembers().get(position);
        } else {
            int applyCount = mProjectDetail.getApplyingMembers().size();
            if (applyCount <= 0) {
                return mProjectDetail.getAlreadyInMembers().get(position);
            } else {
                // Applicants are shifted by one for the leading label: with 3 applicants, position
                // 1 maps to index 0.
                if (position > 0 && position < applyCount + 1) {
                    return mProjectDetail.getApplyingMembers().get(position - 1);
                } else if (position >= applyCount + 1) {
                    // Members skip all applicants plus both labels: with 3 applicants, position 5
                    // maps to 5 - 3 - 2 = 0.
                    return mProjectDetail.getAlreadyInMembers().get(position - applyCount - 2);
                }
            }
        }
        // Reached for position 0 of the sectioned layout, the applicants label, which has no
        // member behind it.
        return null;
    }
}
