/*
 * Shows an outgoing video message. The constructor shifts the card container's margin, then
 * subscribes to taps on the row, taps on the preview image and long presses on the preview. Each
 * event is forwarded to a ChatActivityAdapter.ActionListener with the row's current position. The
 * getters expose the container, preview and duration text through ChatActivityAdapter.IChatVideo.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatRightVideoVideHolder extends ChatRightViewHolder implements ChatActivityAdapter.IChatVideo {
    public ImageView sdvPic;
    public TextView mTvVideoDuration;

    public ChatRightVideoVideHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
        // No plain listeners go to the base class; clicks are handled only through the
        // ActionListener below.
        super(itemView, null, null);
        // Unlike the picture holder, which restyles rlMessage, this adjusts rl_card, and so
        // depends on the ChatRightViewHolder constructor having found rl_card.
        setRlMessageOffset();
        setClickListener(itemView, listener);
    }

    private void setClickListener(View view, final ChatActivityAdapter.ActionListener listener) {
        // Each handler checks listener for null at click time and reads getLayoutPosition() then,
        // so a null listener means taps do nothing.
        RxViewUtil.clicks(view)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onItemClick(getLayoutPosition());
                        }
                    }
                });
        RxViewUtil.clicks(sdvPic)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgVideoClick(getLayoutPosition());
                        }
                    }
                });
        RxViewUtil.longClicks(sdvPic)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            // The preview view is passed along with the position, so the listener
                            // receives the view that was pressed.
                            listener.onMsgVideoLongClick(sdvPic, getLayoutPosition(), true);
                        }
                    }
                });
    }

    @Override
    public RelativeLayout getRlContainer() {
        return rlMessage;
    }

    @Override
    public ImageView getShapedDraweeView() {
        return sdvPic;
    }

    @Override
    public TextView getTvDuration() {
        return mTvVideoDuration;
    }
}
