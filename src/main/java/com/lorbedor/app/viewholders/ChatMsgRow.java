package com.lorbedor.app.viewholders;

import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.custom.LimitedRelativeLayout;

/**
 * Text messages of either side, with the quoted message they refer to (rows without a quote have no
 * tv_refer). Taps and long presses go to the chat's ActionListener.
 */
interface ChatMsgRow extends ChatActivityAdapter.IChatMsg {

    LimitedRelativeLayout getRlMessage();

    int getLayoutPosition();

    default void setClickListener(final ChatActivityAdapter.ActionListener listener, final boolean byMe) {
        RxViewUtil.clicks(getRlMessage()).subscribe(aVoid -> {
            if (listener != null) {
                listener.onMsgTextClick(getLayoutPosition());
            }
        });
        RxViewUtil.longClicks(getRlMessage()).subscribe(aVoid -> {
            if (listener != null) {
                listener.onMsgTextLongClick(getRlMessage(), getLayoutPosition(), byMe);
            }
        });
        if (getTvRefer() != null) {
            RxViewUtil.clicks(getTvRefer()).subscribe(aVoid -> {
                if (listener != null) {
                    listener.onReferMsgClick(getLayoutPosition());
                }
            });
        }
    }

    @Override
    default MyTextViewEx getTvMsg() {
        return (MyTextViewEx) getRlMessage().findViewById(R.id.tv_msg);
    }

    @Override
    default MyTextViewEx getTvRefer() {
        return (MyTextViewEx) getRlMessage().findViewById(R.id.tv_refer);
    }
}
