/*
 * Shows one member in a list: a name, a circular avatar, and agree and reject buttons that appear
 * only when approval is allowed. The constructor inflates item_worksheet_member_apply, binds the
 * views, and keeps the approval listener. bind fills the row for one Contact and wires both
 * buttons to report that contact through OnApprovalMemberActionListener.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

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
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetApplyMemberViewholder extends RecyclerView.ViewHolder{

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.tv_reject)
    TextView mTvReject;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_inviter)
    TextView mTvInviter;
    /**
     * May be null; each button click checks it before calling.
     */
    private final OnApprovalMemberActionListener mOnApprovalMemberActionListener;
    private Context mContext;

    /**
     * Both callbacks receive the Contact that was bound to the row whose button was pressed.
     */
    public interface OnApprovalMemberActionListener {
        void agreeApproval(Contact contact);

        void refuseApproval(Contact contact);
    }

    public WorkSheetApplyMemberViewholder(ViewGroup parent, final WorkSheetNormalViewHolder.OnMemberItemClickListener onItemClickListener,
            final OnApprovalMemberActionListener onApprovalMemberActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_member_apply, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);

        mOnApprovalMemberActionListener = onApprovalMemberActionListener;
    }

    /**
     * The click handlers created here capture the contact passed to this call, so a click reports
     * the contact from the latest bind that subscribed.
     */
    public void bind(Contact contact, boolean showApproval) {
        mTvName.setText(contact.fullName);
        // Loads the avatar as a circle, using default_avatar as the placeholder image.
        ImageLoader.displayCircleImage(mContext, contact.avatar, R.drawable.default_avatar, mIvAvatar);
        // The agree and reject buttons always share one visibility, set by showApproval.
        mTvAgree.setVisibility(showApproval ? View.VISIBLE : View.GONE);
        mTvReject.setVisibility(showApproval ? View.VISIBLE : View.GONE);
        //审批人
        RxViewUtil.clicks(mTvAgree).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                if (mOnApprovalMemberActionListener != null) {
                    mOnApprovalMemberActionListener.agreeApproval(contact);
                }
            }
        });
        RxViewUtil.clicks(mTvReject).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                if (mOnApprovalMemberActionListener != null) {
                    mOnApprovalMemberActionListener.refuseApproval(contact);
                }
            }
        });
    }
}
