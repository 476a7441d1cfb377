/*
 * Shows a group's members through BaseHeaderAndFooterAdapter, with onCreateItem building the
 * adapter item for each view type: labels, members and pending members. Member items receive the
 * operate permission, the current user id and the type given to the constructor, plus the
 * more-operate listener. Pending items receive the agree/refuse listener. Both listeners are
 * copied into items when the items are created, so they must be set before items are made. On
 * recycling, the avatar image of member and pending member rows is cleared.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.domain.viewdata.group.vo.IGroupMember;
import com.lorbedor.presentation.ui.addressbook.adapteritem.GroupMemberAdapterItem;
import com.lorbedor.presentation.ui.addressbook.adapteritem.LabelAdapterItem;
import com.lorbedor.presentation.ui.addressbook.adapteritem.PendingGroupMemberAdapterItem;
import com.lorbedor.presentation.ui.base.adapter.BaseAdapter;
import com.lorbedor.presentation.ui.base.adapter.BaseHeaderAndFooterAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class GroupMemberAdapter extends BaseHeaderAndFooterAdapter<IGroupMember> {

    private final boolean hasOperatePermission;

    private final String mCurrentUserId;

    private final int mType;

    private OnGroupMemberMoreOperateClickListener mMoreOperateClickListener;

    private OnPendingGroupMemberClickListener mPendingGroupMemberClick;

    public GroupMemberAdapter(Context context, List<IGroupMember> iGroupMemberList, boolean hasOperatePermission, String currentUserId, int type) {
        super(context, iGroupMemberList);
        this.hasOperatePermission = hasOperatePermission;
        mCurrentUserId = currentUserId;
        mType = type;
    }

    @Override
    public BaseAdapterItem onCreateItem(int viewType) {
        BaseAdapterItem adapterItem = null;
        // 1: label, 2: group member, 3: pending group member
        switch (viewType) {
            case 1:
                adapterItem = new LabelAdapterItem();
                break;
            case 2:
                // The three final constructor values go to every member item, so a change of
                // permission or type means building a new adapter.
                GroupMemberAdapterItem groupMemberAdapterItem = new GroupMemberAdapterItem(hasOperatePermission, mCurrentUserId, mType);
                groupMemberAdapterItem.setMoreOperateClickListener(mMoreOperateClickListener);
                adapterItem = groupMemberAdapterItem;
                break;
            case 3:
                PendingGroupMemberAdapterItem pendingGroupMemberAdapterItem = new PendingGroupMemberAdapterItem();
                pendingGroupMemberAdapterItem.setPendingGroupMemberClickListener(mPendingGroupMemberClick);
                adapterItem = pendingGroupMemberAdapterItem;
                break;
        }
        return adapterItem;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only holders of the base adapter carry an item; the item's type decides which avatar
        // view is cleared, and label items are skipped.
        if (holder instanceof BaseAdapter.BaseAdapterViewHolder) {
            BaseAdapter.BaseAdapterViewHolder baseAdapterViewHolder = (BaseAdapter.BaseAdapterViewHolder) holder;
            if (baseAdapterViewHolder.mItem instanceof PendingGroupMemberAdapterItem) {
                ImageLoader.glideClear(mContext, ((PendingGroupMemberAdapterItem) baseAdapterViewHolder.mItem).mIvAvatar);
            } else if (baseAdapterViewHolder.mItem instanceof GroupMemberAdapterItem) {
                ImageLoader.glideClear(mContext, ((GroupMemberAdapterItem) baseAdapterViewHolder.mItem).mIvAvatar);
            }
        }
    }

    /**
     * Must be called before rows are created; existing member items keep the listener they were
     * made with.
     */
    public void setMoreOperateClickListener(OnGroupMemberMoreOperateClickListener moreOperateClickListener) {
        mMoreOperateClickListener = moreOperateClickListener;
    }

    public void setPendingGroupMemberClick(OnPendingGroupMemberClickListener pendingGroupMemberClick) {
        mPendingGroupMemberClick = pendingGroupMemberClick;
    }

    public interface OnGroupMemberMoreOperateClickListener {
        void onMoreOperateClick(GroupMemberVM groupMember, int position);
    }

    public interface OnPendingGroupMemberClickListener {
        /**
         * Both callbacks get the raw GroupMember and its position, unlike the more-operate
         * callback, which gets a GroupMemberVM.
         */
        void onAgreeClick(GroupMember groupMember, int position);
        void onRefuseClick(GroupMember groupMember, int position);
    }
}
