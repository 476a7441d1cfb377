/*
 * Shows the avatars of the selected sessions, reading straight from the list given to the
 * constructor. The adapter keeps that list by reference, so the caller changes it and then
 * notifies the adapter for the view to follow.
 */
package com.lorbedor.presentation.ui.chat.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.viewholder.ChatOnlyAvatarViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class SelectChatAdapter extends RecyclerView.Adapter<ChatOnlyAvatarViewHolder> {

    private final List<Session> mSelectedSessionList;
    private ChatOnlyAvatarViewHolder.OnChatOnlyAvatarClickListener mOnChatOnlyAvatarClickListener;

    public SelectChatAdapter(List<Session> selectedSessionList) {
        // The list is stored, not copied, so adding or removing sessions elsewhere changes what
        // this adapter reports.
        mSelectedSessionList = selectedSessionList;
    }

    @Override
    public ChatOnlyAvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The click listener is captured when each holder is created, so it should be set before
        // the list is first laid out.
        return new ChatOnlyAvatarViewHolder(parent, mOnChatOnlyAvatarClickListener);
    }

    @Override
    public void onBindViewHolder(ChatOnlyAvatarViewHolder holder, int position) {
        holder.bind(mSelectedSessionList.get(position));
    }

    @Override
    public int getItemCount() {
        return mSelectedSessionList.size();
    }

    @Override
    public void onViewRecycled(ChatOnlyAvatarViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the avatar image request so a recycled holder doesn't keep loading the old
        // session's avatar.
        ImageLoader.glideClear(holder.itemView.getContext(), holder.mRivAvatar);
    }

    public void setOnChatOnlyAvatarClickListener(ChatOnlyAvatarViewHolder.OnChatOnlyAvatarClickListener onChatOnlyAvatarClickListener) {
        mOnChatOnlyAvatarClickListener = onChatOnlyAvatarClickListener;
    }
}
