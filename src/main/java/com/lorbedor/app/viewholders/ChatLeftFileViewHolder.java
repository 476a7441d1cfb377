package com.lorbedor.app.viewholders;

import android.view.View;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;

/**
 * File messages from other users.
 */
public class ChatLeftFileViewHolder extends ChatLeftViewHolder implements ChatFileRow {

    public ChatLeftFileViewHolder(View itemView, ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        setClickListener(listener, false);
    }
}
