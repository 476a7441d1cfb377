/*
 * Fills one group member row from a GroupMemberVM: avatar, name, company, profession, a role label
 * and a "more" button. The role label depends on whether the member created the group, on their
 * groupUserRole and on the mType given at construction. The viewer's permission flag and user id,
 * also given at construction, decide whether the more button is shown. Taps on that button go to
 * the listener set by setMoreOperateClickListener. The listener is read at tap time, so it can be
 * set before or after bind.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupMemberAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class GroupMemberAdapterItem extends BaseAdapterItem<GroupMemberVM> {

    /**
     * These six views are assigned by GroupMemberAdapterItem$$ViewBinder. They are null before
     * binding and again after unbind.
     */
    public ImageView mIvAvatar;
    TextView mTvName;
    TextView mTvCompany;
    TextView mTvProfession;
    ImageView mIvMoreOperate;
    TextView mTvRoleLabel;

    private final boolean mHasOperatePermission;
    private final String mCurrentUserId;
    /**
     * Only the value 1 is tested. It changes what a creator's label shows.
     */
    private final int mType;

    private GroupMemberAdapter.OnGroupMemberMoreOperateClickListener mMoreOperateClickListener;

    public GroupMemberAdapterItem(boolean hasOperatePermission, String currentUserId, int type) {
        mHasOperatePermission = hasOperatePermission;
        mCurrentUserId = currentUserId;
        mType = type;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_group_member_new;
    }

    @Override
    public void setViews() {
    }

    @Override
    public void bind(List<GroupMemberVM> mData, final GroupMemberVM groupMemberVM, final int position, boolean payload) {
        final GroupMember data = groupMemberVM.getData();
        ImageLoader.displayCircleImage(mView.getContext(), data.avatar, R.drawable.ic_default, mIvAvatar);
        // status 2: member not yet activated
        if (data.groupMemberStatus == 2) {
            mTvName.setText(mView.getContext().getString(R.string.group_in_activated, data.fullName));
        } else {
            mTvName.setText(data.fullName);
        }
        mTvName.requestLayout();
        // For a creator, an mType of 1 shows group_owner only when groupUserRole is also 1 and
        // hides the label otherwise. Any other mType always shows creator. The owner background is
        // set in every creator case, even when the label is hidden.
        if (data.isCreateUser) {
            if(mType == 1) {
                if (1 == data.groupUserRole) {
                    mTvRoleLabel.setVisibility(View.VISIBLE);
                    mTvRoleLabel.setText(R.string.group_owner);
                } else {
                    mTvRoleLabel.setVisibility(View.GONE);
                }
            }else{
                mTvRoleLabel.setVisibility(View.VISIBLE);
                mTvRoleLabel.setText(R.string.creator);
            }
            mTvRoleLabel.setBackgroundResource(R.drawable.bg_group_owner);
        } else if (data.groupUserRole == 1) {
            mTvRoleLabel.setVisibility(View.VISIBLE);
            mTvRoleLabel.setText(R.string.admin);
            mTvRoleLabel.setBackgroundResource(R.drawable.bg_group_admin);
        } else {
            mTvRoleLabel.setVisibility(View.GONE);
        }
        mTvCompany.setText(data.companyName);
        mTvCompany.requestLayout();
        mTvProfession.setText(data.profession);
        mTvProfession.requestLayout();
        // The more button shows only when all three checks pass: the viewer has permission, the
        // member is not the viewer (contactId differs from mCurrentUserId), and the member is not
        // a creator whose role is 1. For example, a creator with role 0 still gets the button. In
        // every other case the button is INVISIBLE rather than GONE, so it keeps its space in the
        // row.
        if (mHasOperatePermission && !mCurrentUserId.equals(data.contactId) && !(data.isCreateUser && 1 == data.groupUserRole)) {
            mIvMoreOperate.setVisibility(View.VISIBLE);
            RxViewUtil.clicks(mIvMoreOperate)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (mMoreOperateClickListener != null) {
                                // Passes on the view model and position captured in this bind
                                // call. A null listener makes the tap do nothing.
                                mMoreOperateClickListener.onMoreOperateClick(groupMemberVM, position);
                            }
                        }
                    });
        } else {
            mIvMoreOperate.setVisibility(View.INVISIBLE);
        }
    }

    public void setMoreOperateClickListener(GroupMemberAdapter.OnGroupMemberMoreOperateClickListener moreOperateClickListener) {
        mMoreOperateClickListener = moreOperateClickListener;
    }
}
