/*
 * Binds a knowledge-center message with a fixed icon and title and the message formatted by
 * MDStringFormatter, after the base bind sets star state and time.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.text.Spannable;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.local.message.MessageSystem;

public class MessageKCViewHolder extends MessageBaseViewHolder<MessageSystem> {
    public MessageKCViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(parent, actionListener);
    }

    @Override
    public void bind(MessageSystem messageSystem) {
        super.bind(messageSystem);
        displayAvatar(R.drawable.ic_message_knowledge_message);
        mTvTitle.setText(R.string.knowledge_center_message);
        // addEvent(true, mContext) is the same call the other holders use before showing message
        // content.
        Spannable spannable = new MDStringFormatter(messageSystem.message).addEvent(true, mContext).format();
        mTvContent.setText(spannable);
    }
}
