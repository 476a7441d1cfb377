/*
 * Displays a folder member who is either a pending applicant, with agree and refuse buttons, or a
 * current member, with an optional action icon. The constructor only inflates item_folder_member
 * and binds the views. All click handling is attached in bind, where each callback captures the
 * given member and listener and calls the matching OnMemberClickListener method. A null listener
 * makes every click do nothing.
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
import com.lorbedor.presentation.ui.knowledge.adapter.FolderMemberAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class NewFolderMemberViewHolder extends RecyclerView.ViewHolder {

    RoundedImageView mRivAvatar;
    TextView mTvName;
    ImageView mIvAction;
    TextView mTvAgree;
    TextView mTvRefuse;
    /**
     * Taken from the parent and used only to load the avatar.
     */
    private Context mContext;

    public NewFolderMemberViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder_member, parent, false));
        this.mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * canAction applies only to members who are not waiting for approval. Applicants always get
     * agree and refuse instead of the action icon.
     */
    public void bind(FolderMember folderMember, boolean canAction, FolderMemberAdapter.OnMemberClickListener listener) {
        if (null == folderMember) {
            return;
        }

        ImageLoader.displayAvatar(mContext, folderMember.avatar, mRivAvatar);
        mTvName.setText(folderMember.fullName);

        // Each branch sets the visibility of all three controls, so a recycled row that switches
        // between applicant and member shows the right set.
        if (folderMember.waitingForApply()) {
            mIvAction.setVisibility(View.GONE);
            mTvAgree.setVisibility(View.VISIBLE);
            mTvRefuse.setVisibility(View.VISIBLE);

            RxViewUtil.clicks(mTvAgree)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (null != listener) {
                                listener.onApplyAgree(folderMember);
                            }
                        }
                    });

            RxViewUtil.clicks(mTvRefuse)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (null != listener) {
                                listener.onApplyRefuse(folderMember);
                            }
                        }
                    });
        } else {
            mTvAgree.setVisibility(View.GONE);
            mTvRefuse.setVisibility(View.GONE);
            mIvAction.setVisibility(canAction ? View.VISIBLE : View.GONE);

            RxViewUtil.clicks(mIvAction)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (null != listener) {
                                listener.onAction(folderMember);
                            }
                        }
                    });
        }

        // The row click reports the member object rather than a position, so the listener does not
        // depend on the layout position.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (null != listener) {
                            listener.onClick(folderMember);
                        }
                    }
                });
    }
}
