/*
 * Lists MessageTask items in MessageTaskViewHolder rows, inheriting the item list, binding and
 * recycling from MessageBaseAdapter.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageTaskViewHolder;

public class MessageTaskAdapter extends MessageBaseAdapter<MessageTask, MessageBaseViewHolder<MessageTask>> {

    private MessageTaskViewHolder.ActionListener mActionListener;

    @Override
    public MessageBaseViewHolder<MessageTask> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder is given the listener held at this moment, so set it before the list
        // creates its rows.
        return new MessageTaskViewHolder(parent, mActionListener);
    }

    public void setActionListener(MessageTaskViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }
}
