package com.lorbedor.presentation.ui.chat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

/**
 * One group member that can be mentioned: avatar and name; a tap reports the row's position.
 */
public class ChatMemberAtViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvAvatar;
    TextView mTvName;

    public ChatMemberAtViewHolder(ViewGroup parent, final OnRecyclerItemClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_member_at, parent, false));
        mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, getLayoutPosition());
                }
            }
        });
    }

    public void bind(GroupMemberVM groupMemberVM) {
        GroupMember member = groupMemberVM.getData();
        mTvName.setText(member.fullName);
        ImageLoader.displayCircleImage(itemView.getContext(), member.avatar, mIvAvatar);
    }
}
