/*
 * A holder for an incoming location message row that exposes its map, title and address views
 * through the adapter's ICharLocation interface. After the parent's message offset is applied,
 * taps and long presses on the message container go to the listener with the current layout
 * position.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatLeftLocationViewHolder extends ChatLeftViewHolder implements ChatActivityAdapter.ICharLocation {
    ImageView mIvMap;
    TextView mTvTitle;
    TextView mTvTvAddress;

    public ChatLeftLocationViewHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
        // The base holder gets null listeners, so its callbacks take no action and container
        // events go through the subscriptions below. Unlike the card holder, no tap on the row as
        // a whole is reported to the listener here.
        super(itemView, null, null);
        setRlMessageOffset();
        setClickListener(listener);
    }

    private void setClickListener(final ChatActivityAdapter.ActionListener listener) {
        RxViewUtil.clicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        if(listener != null){
                            // The position is read when the event fires, so it follows the holder
                            // through recycling.
                            listener.onMsgLocationClick(getLayoutPosition());
                        }
                    }
                });

        RxViewUtil.longClicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        if(listener != null){
                            listener.onMsgLocationLongClick(rlMessage, getLayoutPosition(), false);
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
