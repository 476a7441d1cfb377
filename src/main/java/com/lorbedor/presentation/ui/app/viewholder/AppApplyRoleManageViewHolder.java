/*
 * Row holder for an approval role entry. bind shows the member's avatar and full name, sets the
 * agree label from the role's status and stores the role for the input handlers. Tapping the agree
 * label or long-pressing the row reaches the listeners only while the stored role has status 1, so
 * both handlers depend on bind having run first.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppApplyRoleManageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_agree)
    TextView mTvAgree;

    private AppApprovalRole mRole;
    private final Context mContext;

    public AppApplyRoleManageViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_apply_role_manager, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(mTvAgree).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener receives mTvAgree as the clicked view along with the layout
                // position. For any status other than 1 the tap does nothing.
                if (mRole.status == 1 && onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(mTvAgree, getLayoutPosition());
                }
            }
        });
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Long presses follow the same status-1 rule but pass the whole row view instead.
                if (mRole.status == 1 && onRecyclerItemLongClickListener != null) {
                    onRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(AppApprovalRole role) {
        mRole = role;
        ImageLoader.displayAvatar(mContext, role.accountInfo.avatar, mIvAvatar);
        mTvName.setText(role.accountInfo.fullName);
        // Status 1 shows a blue agree label, 2 hides the label and 3 shows a gray refused label.
        // Any other value leaves visibility, text and colour as an earlier bind of this reused
        // holder left them.
        switch (role.status) {
            case 1:
                mTvAgree.setText(R.string.agree);
                mTvAgree.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                mTvAgree.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvAgree.setVisibility(View.GONE);
                break;
            case 3:
                mTvAgree.setText(R.string.already_refuse);
                mTvAgree.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                mTvAgree.setVisibility(View.VISIBLE);
                break;
        }
    }
}
