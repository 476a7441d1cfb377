/*
 * Lists MessageSchedule items in MessageScheduleViewHolder rows, with the item list, binding and
 * recycling handled by MessageBaseAdapter.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageScheduleViewHolder;

public class MessageScheduleAdapter extends MessageBaseAdapter<MessageSchedule, MessageBaseViewHolder<MessageSchedule>> {

    private MessageScheduleViewHolder.ActionListener mActionListener;

    @Override
    public MessageBaseViewHolder<MessageSchedule> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The current listener, null if setActionListener has not run yet, goes into the
        // constructor, so call the setter before rows are created.
        return new MessageScheduleViewHolder(parent, mActionListener);
    }

    public void setActionListener(MessageScheduleViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }
}
