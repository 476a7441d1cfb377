/*
 * Shows one avatar in a control's member row, either a contact's picture or an add or change
 * placeholder, and reports taps to a listener. The view field is filled by its binder when the
 * constructor calls ButterKnife.bind. Each bind stores the outer position that the click handler
 * sends back together with the contact.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetControlMembersViewholder extends RecyclerView.ViewHolder {

    private OnItemClickListener mOnItemClickListener;
    private final Context mContext;
    /**
     * The position of the enclosing row, stored on each bind and reported with every click.
     */
    private int mOutPos;

    public interface OnItemClickListener {
        void onItemContactClick(Contact contact, int outPos);
    }

    public WorkSheetControlMembersViewholder(ViewGroup parent, OnItemClickListener onItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_control_members, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        mOnItemClickListener = onItemClickListener;
    }

    RoundedImageView mRivAvatar;

    /**
     * A null contact means a placeholder slot; control, pos and isCompleted are read only in that
     * case.
     */
    public void bind(final Contact contact, int outPos, WorksheetTemplateControl control, int pos, boolean isCompleted) {
        mOutPos = outPos;
        if (contact != null) {
            ImageLoader.displayAvatar(mContext, contact.avatar, mRivAvatar);
            mRivAvatar.setVisibility(View.VISIBLE);
        } else {
            // mEnumDefault 0 shows the add icon at position 0 and the change icon elsewhere; 1
            // always shows add; any other value keeps whatever image the reused view already had.
            if (control.mEnumDefault == 0) {
                if(pos == 0){
                    mRivAvatar.setImageResource(R.drawable.ic_btn_add_member);
                }else{
                    mRivAvatar.setImageResource(R.drawable.ic_btn_change_member);
                }
            } else if (control.mEnumDefault == 1) {
                mRivAvatar.setImageResource(R.drawable.ic_btn_add_member);
            }
            // Placeholders are shown only when isCompleted is true; a contact's avatar is always
            // shown.
            mRivAvatar.setVisibility(isCompleted ? View.VISIBLE : View.GONE);
        }
        // The click sends the contact, which may be null for a placeholder, together with mOutPos;
        // a null listener makes the click do nothing.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemContactClick(contact, mOutPos);
                }
            }
        });
    }
}
