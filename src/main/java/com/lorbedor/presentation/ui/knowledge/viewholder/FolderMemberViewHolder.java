/*
 * Renders a folder member row with an avatar, name, profession, role label and action button. Row
 * and button clicks are forwarded by layout position to an optional OnFolderMemberItemAction. The
 * constructor inflates item_task_member without attaching it, binds the views and subscribes both
 * clicks once. bind then fills the row for each member and decides from the viewer's rights
 * whether the action button shows.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class FolderMemberViewHolder extends RecyclerView.ViewHolder {

    RoundedImageView mIvAvatar;
    ImageView mIvAction;
    TextView mTvName;
    TextView mTvDes;
    TextView mAdminText;
    private final OnFolderMemberItemAction mOnFolderMemberItemAction;
    private final Context mContext;

    public FolderMemberViewHolder(ViewGroup parent, OnFolderMemberItemAction onFolderMemberItemAction) {
        // attachToRoot is false because RecyclerView attaches item views itself, while the parent
        // still supplies the layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_member, parent, false));
        this.mContext = parent.getContext();
        this.mOnFolderMemberItemAction = onFolderMemberItemAction;
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (null != mOnFolderMemberItemAction) {
                            mOnFolderMemberItemAction.onClickItem(getLayoutPosition());
                        }
                    }
                });

        RxViewUtil.clicks(mIvAction)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (null != mOnFolderMemberItemAction) {
                            mOnFolderMemberItemAction.onClickAction(getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(FolderMember folderMember, boolean isCreator, boolean folderIsAdmin, boolean isTopFolder) {
        // A null member returns early and leaves whatever the recycled row showed before.
        if (null == folderMember) {
            return;
        }

        // The label is reset to GONE first, so a recycled row that showed admin or owner does not
        // carry that label over to a plain member.
        mAdminText.setVisibility(View.GONE);
        if (folderMember.isAdmin()) {
            mAdminText.setVisibility(View.VISIBLE);
            mAdminText.setText(mContext.getString(R.string.admin));
        }

        // An owner shows the owner text in place of the admin label.
        if (folderMember.isOwner()) {
            mAdminText.setVisibility(View.VISIBLE);
            mAdminText.setText(mContext.getString(R.string.owner));
        }


        ImageLoader.displayAvatar(mContext, folderMember.avatar, mIvAvatar);
        mTvName.setText(folderMember.fullName);
        mTvDes.setText(folderMember.profession);

        // The action button depends on whether this is the top folder and on the viewer's rights
        if ((isTopFolder && !isCreator) || (!isTopFolder && (isCreator || folderIsAdmin))) {
            mIvAction.setVisibility(View.VISIBLE);
        } else {
            mIvAction.setVisibility(View.GONE);
        }
    }

    public interface OnFolderMemberItemAction {
        void onClickAction(int position);

        void onClickItem(int position);
    }
}
