package com.lorbedor.app.viewholders;

import android.view.View;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;

/**
 * File messages sent by the current user.
 */
public class ChatRightFileViewHolder extends ChatRightViewHolder implements ChatFileRow {

    public ChatRightFileViewHolder(View itemView, ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        setClickListener(listener, true);
    }
}
