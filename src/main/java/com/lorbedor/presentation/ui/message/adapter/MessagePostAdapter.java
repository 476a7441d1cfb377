/*
 * Lists MessagePost items in MessagePostViewHolder rows, taking its data list, binding and avatar
 * clearing from MessageBaseAdapter.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessagePostViewHolder;

public class MessagePostAdapter extends MessageBaseAdapter<MessagePost, MessageBaseViewHolder<MessagePost>> {

    private MessagePostViewHolder.ActionListener mActionListener;

    @Override
    public MessageBaseViewHolder<MessagePost> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders receive whatever listener is set at creation time, so later calls to
        // setActionListener reach only new holders.
        return new MessagePostViewHolder(parent, mActionListener);
    }

    public void setActionListener(MessagePostViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }
}
