package com.lorbedor.presentation.util.cardloader;

import android.content.Context;

import com.lorbedor.data.model.local.chat.MsgCard;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;

/**
 * Loads the content of the cards (task, post, schedule, record …) shown in chat messages.
 */
public interface ICardLoader {
    void displayCard(ChatActivityAdapter.IChatCard card, MsgCard msgCard, Context context);

    void cancelRequest(ChatActivityAdapter.IChatCard card);

    void onChatViewDestroy();
}
