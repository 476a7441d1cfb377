/*
 * Lists MessageSystem items in MessageSystemViewHolder rows, inheriting data handling, binding and
 * avatar clearing from MessageBaseAdapter.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageSystemViewHolder;

public class MessageSystemAdapter extends MessageBaseAdapter<MessageSystem, MessageBaseViewHolder<MessageSystem>> {

    private MessageBaseViewHolder.ActionListener mActionListener;

    @Override
    public MessageBaseViewHolder<MessageSystem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is handed over only here, at creation, so setActionListener affects holders
        // built after the call.
        return new MessageSystemViewHolder(parent, mActionListener);
    }

    public void setActionListener(MessageBaseViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }
}
