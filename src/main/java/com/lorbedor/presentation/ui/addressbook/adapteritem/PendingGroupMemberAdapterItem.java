/*
 * Binds one pending group member row: avatar, name, company and profession come from the member's
 * GroupMember data, and the row has agree and refuse buttons. Each button passes the member and
 * the row's position to the listener set with setPendingGroupMemberClickListener. That listener is
 * read when the button is tapped, so setting it after bind still takes effect, and a null listener
 * makes taps do nothing.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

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

public class PendingGroupMemberAdapterItem extends BaseAdapterItem<GroupMemberVM> {

    /**
     * These six views are assigned by PendingGroupMemberAdapterItem$$ViewBinder. They are null
     * before binding and after unbind.
     */
    public ImageView mIvAvatar;
    TextView mTvAgree;
    TextView mTvRefuse;
    TextView mTvName;
    TextView mTvCompany;
    TextView mTvProfession;

    private GroupMemberAdapter.OnPendingGroupMemberClickListener mPendingGroupMemberClickListener;

    @Override
    public int getLayoutResId() {
        return R.layout.item_pending_group_member;
    }

    @Override
    public void setViews() {
    }

    @Override
    public void bind(List<GroupMemberVM> mData, final GroupMemberVM groupMemberVM, final int position, boolean payload) {
        final GroupMember member = groupMemberVM.getData();
        // ic_default is the placeholder image passed along with the member's avatar.
        ImageLoader.displayCircleImage(mView.getContext(), member.avatar, R.drawable.ic_default, mIvAvatar);
        mTvName.setText(member.fullName);
        mTvCompany.setText(member.companyName);
        mTvProfession.setText(member.profession);

        // The member and position passed to the listener are the ones captured in this bind call.
        RxViewUtil.clicks(mTvAgree)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mPendingGroupMemberClickListener != null) {
                            mPendingGroupMemberClickListener.onAgreeClick(member, position);
                        }
                    }
                });
        RxViewUtil.clicks(mTvRefuse)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mPendingGroupMemberClickListener != null) {
                            mPendingGroupMemberClickListener.onRefuseClick(member, position);
                        }
                    }
                });
    }

    public void setPendingGroupMemberClickListener(GroupMemberAdapter.OnPendingGroupMemberClickListener pendingGroupMemberClickListener) {
        mPendingGroupMemberClickListener = pendingGroupMemberClickListener;
    }
}
