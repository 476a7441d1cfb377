/*
 * Shows MessageWorksheet items in MessageWorksheetViewHolder rows, choosing a view type per item.
 * That type is passed to the holder constructor so one holder class can build each layout.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.local.message.MessageWorksheet;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageWorksheetViewHolder;

public class MessageWorksheetAdapter extends MessageBaseAdapter<MessageWorksheet, MessageBaseViewHolder<MessageWorksheet>> {

    public static final int TYPE_SYSTEM = 0;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_NORMAL_ATTACHMENT = 2;
    public static final int TYPE_DELETE = 4;

    private MessageWorksheetViewHolder.ActionListener mActionListener;

    @Override
    public MessageBaseViewHolder<MessageWorksheet> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is captured at creation, so set it before the list is shown.
        return new MessageWorksheetViewHolder(parent, mActionListener, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Deletion wins over every other field; otherwise the inboxType values listed below count
        // as normal rows and all other values as system rows.
        final MessageWorksheet item = mData.get(position);
        if (item.is_delete) {
            return TYPE_DELETE;
        }
        else {
            switch (item.inboxType) {
                case 37:
                case 38:
                case 39:
                case 41:
                case 42:
                case 43: {
                    // For example, inboxType 38 with a null or empty attachments list gives
                    // TYPE_NORMAL and with one attachment TYPE_NORMAL_ATTACHMENT, while inboxType
                    // 40 falls to TYPE_SYSTEM.
                    if (item.attachments != null && !item.attachments.isEmpty()) {
                        return TYPE_NORMAL_ATTACHMENT;
                    }
                    else {
                        return TYPE_NORMAL;
                    }
                }
                default: {
                    return TYPE_SYSTEM;
                }
            }
        }
    }

    public void setActionListener(MessageWorksheetViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }
}
