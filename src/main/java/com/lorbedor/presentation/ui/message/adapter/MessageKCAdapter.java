/*
 * Lists MessageSystem items in MessageKCViewHolder rows, relying on MessageBaseAdapter for the
 * data list, binding and recycling.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageKCViewHolder;

public class MessageKCAdapter extends MessageBaseAdapter<MessageSystem, MessageBaseViewHolder<MessageSystem>> {

    private MessageBaseViewHolder.ActionListener mActionListener;

    @Override
    public MessageBaseViewHolder<MessageSystem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is passed when the holder is built, so set it before the list first lays
        // out rows.
        return new MessageKCViewHolder(parent, mActionListener);
    }

    public void setActionListener(MessageBaseViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }
}
