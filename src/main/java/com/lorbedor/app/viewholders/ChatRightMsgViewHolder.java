package com.lorbedor.app.viewholders;

import android.view.View;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;

/**
 * Text messages sent by the current user.
 */
public class ChatRightMsgViewHolder extends ChatRightViewHolder implements ChatMsgRow {

    public ChatRightMsgViewHolder(View itemView, ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        setClickListener(listener, true);
    }
}
