/*
 * Holds one group-creation card in the chat list: the constructor inflates item_chat_group_create,
 * binds the two views, sends sub-title clicks to the listener and picks the title text from
 * success.
 */
package com.lorbedor.presentation.ui.chat.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import rx.functions.Action1;

public class ChatGroupCreateViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_sub_title) DrawableBoundsTextView mTvSubTitle;

    public ChatGroupCreateViewHolder(ViewGroup parent, ChatActivityAdapter.ActionListener listener, boolean success){
        // Inflating with attachToRoot false leaves adding the item view to the RecyclerView.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_group_create, parent, false));
        // Must run before the fields are used, since Butter Knife fills them here.
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mTvSubTitle).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // With a null listener the click is ignored.
                    if (listener != null) listener.onGroupCreateCardClick();
                }

        });
        // true shows group_create_success, false shows group_chat_create_success.
        mTvTitle.setText(success ? R.string.group_create_success : R.string.group_chat_create_success);
    }

}
