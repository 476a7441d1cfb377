/*
 * Holds one incoming voice message row and forwards its taps and long presses to the adapter's
 * ActionListener with the row's layout position. The parent gets null click listeners. A tap on
 * the whole row reports an item click, while taps and long presses on the message container report
 * voice events. The getters expose the unread marker, icon, length bar and length text through
 * IChatVoice.
 */
package com.lorbedor.app.viewholders;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatLeftVoiceViewHolder extends ChatLeftViewHolder implements ChatActivityAdapter.IChatVoice {

    @SuppressWarnings("WeakerAccess")
    public ImageView ivVoiceIcon;

    @SuppressWarnings("WeakerAccess")
    public View vVoiceLength;

    @SuppressWarnings("WeakerAccess")
    public TextView tvVoiceLength;

    public ChatLeftVoiceViewHolder(View itemView, ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        // Unlike the video, card and location holders, this one clears the container's gravity
        // instead of calling setRlMessageOffset.
        rlMessage.setGravity(Gravity.NO_GRAVITY);
        setClickListener(itemView, listener);
    }

    private void setClickListener(final View view, final ChatActivityAdapter.ActionListener listener) {
        // Each position is read when its event fires, not at subscription time, so a recycled
        // holder reports the row it currently shows.
        RxViewUtil.clicks(view).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onItemClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(rlMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onMsgVoiceClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.longClicks(rlMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onMsgVoiceLongClick(rlMessage, getLayoutPosition(), false);
                }
            }
        });


    }

    @Override
    public View getVVoiceUnRead() {
        return flVoiceUnread;
    }

    @Override
    public ImageView getIvVoiceIcon() {
        return ivVoiceIcon;
    }

    @Override
    public TextView getTvVoiceLength() {
        return tvVoiceLength;
    }

    @Override
    public View getVVoiceLength() {
        return vVoiceLength;
    }
}
