/*
 * Holds one outgoing location message row and exposes its map image, title and address views
 * through ICharLocation. Only the message container is wired: a tap reports a location click and a
 * long press reports a location long click. Each call carries the layout position current when the
 * event fires. Unlike the card, voice and video holders, no item click is set on the whole row.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatRightLocationViewHolder extends ChatRightViewHolder implements ChatActivityAdapter.ICharLocation {

    @SuppressWarnings("WeakerAccess")
    ImageView mIvMap;

    @SuppressWarnings("WeakerAccess")
    TextView mTvTitle;

    @SuppressWarnings("WeakerAccess")
    TextView mTvTvAddress;

    public ChatRightLocationViewHolder(View itemView, ChatActivityAdapter.ActionListener listener) {
        // The parent receives null click listeners; clicks are handled only by the subscriptions
        // set up below.
        super(itemView, null, null);
        setRlMessageOffset();
        setClickListener(listener);
    }

    private void setClickListener(final ChatActivityAdapter.ActionListener listener) {
        RxViewUtil.clicks(rlMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onMsgLocationClick(getLayoutPosition());
                }
            }
        });

        RxViewUtil.longClicks(rlMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onMsgLocationLongClick(rlMessage, getLayoutPosition(), true);
                }
            }
        });

    }

    @Override
    public ImageView getIvMap() {
        return mIvMap;
    }

    @Override
    public TextView getTvTitle() {
        return mTvTitle;
    }

    @Override
    public TextView getTvTvAddress() {
        return mTvTvAddress;
    }
}
