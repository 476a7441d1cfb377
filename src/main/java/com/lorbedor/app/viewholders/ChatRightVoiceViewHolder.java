/*
 * Shows an outgoing voice message. The constructor clears the container's gravity, then sends taps
 * on the row, taps on the message container and long presses on the container to a
 * ChatActivityAdapter.ActionListener with the current row position. Through
 * ChatActivityAdapter.IChatVoice the holder exposes its icon, length view and length text, and it
 * has no unread marker.
 */
package com.lorbedor.app.viewholders;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatRightVoiceViewHolder extends ChatRightViewHolder implements ChatActivityAdapter.IChatVoice {
    public ImageView ivVoiceIcon;
    public View vVoiceLength;
    public TextView tvVoiceLength;

    public ChatRightVoiceViewHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        // rlMessage must already be set here, since it is used right after super returns.
        rlMessage.setGravity(Gravity.NO_GRAVITY);
        setClickListener(itemView, listener);
    }

    /**
     * Each handler checks the listener for null at click time, so a null listener turns the taps
     * into no-ops. Each reads getLayoutPosition() when the event fires rather than at
     * construction.
     */
    private void setClickListener(View voiceView, final ChatActivityAdapter.ActionListener listener) {
        RxViewUtil.clicks(voiceView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null)
                            listener.onItemClick(getLayoutPosition());
                    }
                });
        // Voice playback taps are taken from rlMessage, not from a child view. The row tap above
        // is subscribed on the whole item view.
        RxViewUtil.clicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null)
                            listener.onMsgVoiceClick(getLayoutPosition());
                    }
                });
        RxViewUtil.longClicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // rlMessage is passed as the pressed view, paired with the position.
                        if (listener != null)
                            listener.onMsgVoiceLongClick(rlMessage, getLayoutPosition(), true);
                    }
                });
    }

    @Override
    public ImageView getIvVoiceIcon() {
        return ivVoiceIcon;
    }

    @Override
    public View getVVoiceLength() {
        return vVoiceLength;
    }

    @Override
    public View getVVoiceUnRead() {
        return null;
    }

    @Override
    public TextView getTvVoiceLength() {
        return tvVoiceLength;
    }
}
