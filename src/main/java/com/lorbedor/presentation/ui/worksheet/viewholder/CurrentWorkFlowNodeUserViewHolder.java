/*
 * Shows one contact row in a list of workflow-node users, with a checked or unchecked icon, the
 * name and an avatar, and toggles the selection on each click. The adapter calls bind with a
 * Contact. A click flips isSelected on that same Contact, redraws the row through bind, and then
 * reports the row's layout position to the listener. The adapter's data and the listener therefore
 * already see the new state.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.adapter.CurrentWorkFlowNodeUserAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class CurrentWorkFlowNodeUserViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;

    /**
     * Holds the reference the adapter passed in, not a copy. Flipping isSelected in the click
     * handler changes the adapter's own Contact.
     */
    private Contact mContact;


    public CurrentWorkFlowNodeUserViewHolder(ViewGroup parent, CurrentWorkFlowNodeUserAdapter.OnCurrentFlowNodeUserListener currentFlowNodeUserListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flownode_current_user, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContact.isSelected = !mContact.isSelected;

                //需要更新
                bind(mContact);
                // The listener is optional. When it is null, the row is still redrawn and only the
                // callback is skipped.
                if (currentFlowNodeUserListener != null) {
                    currentFlowNodeUserListener.onItemSelectChanged(getLayoutPosition());
                }
            }
        });
    }

    public void bind(Contact contact) {
        mContact = contact;
        mIvSelected.setImageResource(mContact.isSelected ? R.drawable.ic_flow_user_checked : R.drawable.ic_flow_user_unchecked);
        mTvName.setText(contact.fullName);
        ImageLoader.displayAvatar(itemView.getContext(), contact.avatar, mIvAvatar);
    }
}
