/*
 * Lists the members of a folder from a RootDetail in five groups in a fixed order: pending
 * applicants, owners, admins, editable members and read-only members. setData splits the members
 * into a FolderMemberGroup, records where each group's block of rows ends, and fills mTypes with
 * one view type per row. getItemViewType and getItemCount read only mTypes, while onBindViewHolder
 * uses the end positions to pick each label's text and each member. Subclasses decide through
 * showActionIcon whether a member row shows its action icon. setData must run before any row is
 * bound.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.cooperation.adapter.LabelViewHolder;
import com.lorbedor.presentation.ui.knowledge.model.FolderMemberGroup;
import com.lorbedor.presentation.ui.knowledge.viewholder.NewFolderMemberViewHolder;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class FolderMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LABEL = 1;
    private static final int TYPE_MEMBER = 2;
    private static final int TYPE_DIVIDER = 3;

    /**
     * Holds one entry per row (label, member or divider), built in the same group order as the end
     * positions below.
     */
    private List<Integer> mTypes = new ArrayList<>();
    private RootDetail mRootDetail;
    private FolderMemberGroup mMemberGroup;
    private OnMemberClickListener mMemberActionClickListener;
    /**
     * Exclusive end of each group's rows, counted cumulatively from the start of the list. An
     * empty group ends where the previous group ends, so no position ever falls inside it.
     */
    private int mApplyingEndPosition;
    private int mOwnerEndPosition;
    private int mAdminEndPosition;
    private int mNormalEndPosition;
    private int mReadOnlyEndPosition;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LABEL:
            case TYPE_DIVIDER: {
                return new LabelViewHolder(parent.getContext());
            }
            case TYPE_MEMBER: {
                return new NewFolderMemberViewHolder(parent);
            }

        }
        // Not reached for the three types that mTypes holds.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_LABEL: {
                ((LabelViewHolder) holder).normalStyle(14);
                int res = 0;
                // A label row sits at the start of its group, so the first end position greater
                // than the label's position names its group.
                if (position < mApplyingEndPosition) {
                    ((LabelViewHolder) holder).mLabel.setTextColor(ResUtil.getColorRes(R.color.kc_applying_member));
                    res = R.string.unapproved;
                } else if (position < mOwnerEndPosition) {
                    res = R.string.owner;
                } else if (position < mAdminEndPosition) {
                    res = R.string.admin;
                } else if (position < mNormalEndPosition) {
                    res = R.string.editable;////可编辑成员
                } else if (position < mReadOnlyEndPosition) {
                    res = R.string.readonly;
                }
                ((LabelViewHolder) holder).mLabel.setText(res);
                break;
            }
            case TYPE_DIVIDER: {
                ((LabelViewHolder) holder).dividerStyle();
                break;
            }
            case TYPE_MEMBER: {
                FolderMember member = getMemberByPosition(position);
                ((NewFolderMemberViewHolder) holder).bind(member, showActionIcon(mRootDetail, member),
                        mMemberActionClickListener);
            }
        }
    }

    /**
     * Each group's first row is its label, so the index into the group's list is the position
     * minus the group's start minus one. For example, with two applicants and one owner, the
     * applicants fill rows 0 to 3 (label, two members, divider) and the owners fill rows 4 to 6.
     * Position 5 is below mOwnerEndPosition 7, so it maps to mOwners.get(5 - 4 - 1), which is
     * index 0. A position past every group returns null.
     */
    private FolderMember getMemberByPosition(int position) {
        FolderMember member = null;
        if (position < mApplyingEndPosition) {
            member = mMemberGroup.mAppliedMembers.get(position - 1);
        } else if (position < mOwnerEndPosition) {
            member = mMemberGroup.mOwners.get(position - mApplyingEndPosition - 1);
        } else if (position < mAdminEndPosition) {
            member = mMemberGroup.mAdmins.get(position - mOwnerEndPosition - 1);
        } else if (position < mNormalEndPosition) {
            member = mMemberGroup.mNormalMembers.get(position - mAdminEndPosition - 1);
        } else if (position < mReadOnlyEndPosition) {
            member = mMemberGroup.mReadOnlyMembers.get(position - mNormalEndPosition - 1);
        }
        return member;
    }

    @Override
    public int getItemViewType(int position) {
        return mTypes.get(position);
    }

    @Override
    public int getItemCount() {
        return mTypes.size();
    }

    /**
     * 非空时 加上一个标题和一个分割线
     */
    private int getGroupItemCount(List<FolderMember> datas) {
        return datas.size() == 0 ? 0 : datas.size() + 2;
    }

    /**
     * Rebuilds every row from detail. The end positions and the processType calls must follow the
     * same group order; otherwise labels and members would be read from the wrong group.
     */
    public void setData(RootDetail detail) {
        mRootDetail = detail;
        mMemberGroup = new FolderMemberGroup(detail.member, detail.allowAdmin());
        mTypes.clear();
        // 每个存在的分类包括一个头标题 一个尾部分割线 中间是成员 例如
        //  标题
        //   成员A
        //   成员B
        // 空的分类被忽略 不显示
        mApplyingEndPosition = getGroupItemCount(mMemberGroup.mAppliedMembers);
        mOwnerEndPosition = mApplyingEndPosition + getGroupItemCount(mMemberGroup.mOwners);
        mAdminEndPosition = mOwnerEndPosition + getGroupItemCount(mMemberGroup.mAdmins);
        mNormalEndPosition = mAdminEndPosition + getGroupItemCount(mMemberGroup.mNormalMembers);
        mReadOnlyEndPosition = mNormalEndPosition + getGroupItemCount(mMemberGroup.mReadOnlyMembers);
        processType(mMemberGroup.mAppliedMembers);
        processType(mMemberGroup.mOwners);
        processType(mMemberGroup.mAdmins);
        processType(mMemberGroup.mNormalMembers);
        processType(mMemberGroup.mReadOnlyMembers);
        notifyDataSetChanged();
    }

    private void processType(List<FolderMember> members) {
        if (members.size() > 0) {
            mTypes.add(TYPE_LABEL);
            CollectionUtil.addSameItems(mTypes, TYPE_MEMBER, members.size());
            mTypes.add(TYPE_DIVIDER);
        }
    }

    /**
     * Called each time a member row is bound, with the detail from the last setData call.
     */
    public abstract boolean showActionIcon(RootDetail detail, FolderMember member);

    public interface OnMemberClickListener {
        void onApplyAgree(FolderMember member);

        void onApplyRefuse(FolderMember member);

        void onAction(FolderMember member);

        void onClick(FolderMember member);
    }

    /**
     * Gives empty implementations of every callback, so a listener can override only the ones it
     * needs.
     */
    public static class SimpleOnMemberClickListener implements OnMemberClickListener {

        @Override
        public void onApplyAgree(FolderMember member) {

        }

        @Override
        public void onApplyRefuse(FolderMember member) {

        }

        @Override
        public void onAction(FolderMember member) {

        }

        @Override
        public void onClick(FolderMember member) {

        }
    }

    /**
     * The listener is passed to member holders when they are bound, so a new listener reaches only
     * rows bound after this call.
     */
    public void setMemberActionClickListener(OnMemberClickListener memberActionClickListener) {
        this.mMemberActionClickListener = memberActionClickListener;
    }
}
