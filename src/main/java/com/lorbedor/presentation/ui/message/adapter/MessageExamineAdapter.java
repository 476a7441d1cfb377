/*
 * Lists MessageExamine items in MessageExamineViewHolder rows; binding, counting and avatar
 * clearing come from MessageBaseAdapter.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageExamineViewHolder;

public class MessageExamineAdapter extends MessageBaseAdapter<MessageExamine, MessageBaseViewHolder<MessageExamine>> {

    private MessageBaseViewHolder.ActionListener mActionListener;

    @Override
    public MessageBaseViewHolder<MessageExamine> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets the listener current at its creation, so setActionListener must run
        // before rows are built; earlier holders keep the old value.
        return new MessageExamineViewHolder(parent, mActionListener);
    }

    public void setActionListener(MessageBaseViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }
}
