/*
 * A row in the list of users attached to a flow node: it shows a contact's full name and avatar,
 * plus a delete icon. The constructor inflates the row, binds its views and wires only the delete
 * icon. That icon reports the row's current position and the contact last passed to bind. The
 * adapter listener then decides how to remove it. bind must run before a delete tap, or the
 * listener receives a null contact.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.adapter.AddFlowNodeUserAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AddFlowNodeUserViewHolder extends RecyclerView.ViewHolder {

    RoundedImageView mIvAvatar;
    TextView mTvValue;
    ImageView mIvDelete;

    private final Context mContext;
    private Contact mContact;

    public AddFlowNodeUserViewHolder(ViewGroup parent, final AddFlowNodeUserAdapter.OnAddFlowNodeUserListener onAddFlowNodeUserListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_flownode_user, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        // Only the delete icon is clickable here; taps elsewhere on the row are not reported.
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAddFlowNodeUserListener != null) {
                    // getLayoutPosition is read at tap time, so it gives the row's place as of the
                    // last layout pass rather than where the holder was created; it is
                    // RecyclerView.NO_POSITION (-1) when the holder is not laid out.
                    onAddFlowNodeUserListener.onContactDelete(getLayoutPosition(), mContact);
                }
            }
        });
    }

    public void bind(Contact bean) {
        mContact = bean;
        mTvValue.setText(bean.fullName);
        // The avatar URL or key is handed to ImageLoader with the row's context, so the image
        // loads into the rounded view.
        ImageLoader.displayAvatar(itemView.getContext(), bean.avatar, mIvAvatar);
    }

}
