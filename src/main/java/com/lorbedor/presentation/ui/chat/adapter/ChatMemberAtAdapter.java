/*
 * Lists group members and filters a private copy of that list by a keyword. Every change, whether
 * new data or new keywords, rebuilds the filtered list first and then refreshes the whole
 * RecyclerView. Positions and the item count always refer to the filtered list.
 */
package com.lorbedor.presentation.ui.chat.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.presentation.ui.chat.viewholder.ChatMemberAtViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChatMemberAtAdapter extends RecyclerView.Adapter<ChatMemberAtViewHolder> {
    /**
     * Full member list, filled by copying the entries in setData, so later changes to the caller's
     * list don't reach it.
     */
    private final List<GroupMemberVM> mData = new ArrayList<>();
    private final List<GroupMemberVM> mFilterData = new ArrayList<>();
    private String mKeywords;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public void search(String keywords) {
        mKeywords = keywords;
        notifyDataSetChange();
    }

    public void notifyDataSetChange() {
        filter();
        notifyDataSetChanged();
    }

    public void setData(List<GroupMemberVM> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChange();
    }

    @Override
    public ChatMemberAtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is handed to each holder when it is created, so it must be set before
        // holders exist for them to receive it.
        return new ChatMemberAtViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ChatMemberAtViewHolder holder, final int position) {
        holder.bind(getItem(position));
    }

    public GroupMemberVM getItem(int position) {
        // Indexes the filtered list, so position 0 is the first match, not the first member.
        return mFilterData.get(position);
    }

    @Override
    public int getItemCount() {
        return mFilterData.size();
    }

    private void filter() {
        mFilterData.clear();
        // Null or empty keywords show every member. Otherwise a member is kept when its getData()
        // result contains the keywords, and the members keep their original order.
        if (TextUtils.isEmpty(mKeywords)) {
            mFilterData.addAll(mData);
        } else {
            for (GroupMemberVM groupMemberVM : mData) {
                if (groupMemberVM.getData().contains(mKeywords)) {
                    mFilterData.add(groupMemberVM);
                }
            }
        }
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
