package com.lorbedor.app.viewholders;

import android.view.View;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;

/**
 * Text messages from other users.
 */
public class ChatLeftMsgViewHolder extends ChatLeftViewHolder implements ChatMsgRow {

    public ChatLeftMsgViewHolder(View itemView, ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        setClickListener(listener, false);
    }
}
