/*
 * Holds one incoming video message row in the chat list and turns its clicks into listener calls
 * that carry the row's layout position. The constructor passes null click listeners to the parent
 * and subscribes three handlers of its own: a tap on the whole row, a tap on the preview image and
 * a long press on that image. The getters hand the container, preview and duration views to the
 * adapter through IChatVideo.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatLeftVideoVideHolder extends ChatLeftViewHolder implements ChatActivityAdapter.IChatVideo {


    @SuppressWarnings("WeakerAccess")
    public ImageView sdvPic;

    @SuppressWarnings("WeakerAccess")
    public TextView mTvVideoDuration;

    /**
     * sdvPic must already be bound when setClickListener runs, because subscriptions are made on
     * it during construction.
     */
    public ChatLeftVideoVideHolder(View itemView, ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        setRlMessageOffset();
        setClickListener(itemView, listener);
    }

    private void setClickListener(final View view, final ChatActivityAdapter.ActionListener listener) {
        RxViewUtil.clicks(view).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onItemClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(sdvPic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onMsgVideoClick(getLayoutPosition());
                }
            }
        });

        RxViewUtil.longClicks(sdvPic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                listener.onMsgVideoLongClick(sdvPic, getLayoutPosition(), false);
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
