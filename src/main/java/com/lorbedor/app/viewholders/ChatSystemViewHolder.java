/*
 * Holder for a system chat row: it forwards a tap on the whole row to the ActionListener with the
 * position read at tap time, and does nothing when the listener is null.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.TextView;

import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatSystemViewHolder extends ChatBaseViewHolder {
    public TextView chat_tv_xiaomi;

    public ChatSystemViewHolder(View itemView, final ChatActivityAdapter.ActionListener actionListener) {
        // No plain click or long-click listeners are given to the base class; only the row tap
        // below is handled.
        super(itemView, null, null);
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (actionListener != null)
                            actionListener.onItemClick(getLayoutPosition());
                    }
                });
    }
}
