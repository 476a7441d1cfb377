/*
 * Holds the shared item list for the message list adapters and binds rows from it. Callers replace
 * or append items with setData and addData, which copy the elements into mData and refresh the
 * whole list. Subclasses only create holders, while binding and recycling here act just on
 * MessageBaseViewHolder instances.
 */
package com.lorbedor.presentation.ui.message.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageBaseAdapter<F extends MessageBase, T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    public final List<F> mData = new ArrayList<>();

    public final void setData(List<F> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public final void addData(List<F> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        // Holders of any other type are left unbound here, so a subclass that uses them must bind
        // them itself.
        if (holder instanceof MessageBaseViewHolder) {
            ((MessageBaseViewHolder) holder).bind(getItem(position));
        }
    }

    public final F getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onViewRecycled(T holder) {
        super.onViewRecycled(holder);
        if (holder instanceof MessageBaseViewHolder) {
            ImageLoader.glideClear(holder.itemView.getContext(), ((MessageBaseViewHolder) holder).mIvAvatar);
        }
    }
}
