package com.lorbedor.app.viewholders;

import android.view.View;
import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import rx.functions.Action1;

/**
 * Text messages from other users, with the quoted message they refer to. Taps and long presses go to the
 * chat's ActionListener.
 */
public class ChatLeftMsgViewHolder extends ChatLeftViewHolder implements ChatActivityAdapter.IChatMsg {

    public MyTextViewEx tvMsg;
    public MyTextViewEx tvRefer;

    public ChatLeftMsgViewHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        tvMsg = (MyTextViewEx) itemView.findViewById(R.id.tv_msg);
        tvRefer = (MyTextViewEx) itemView.findViewById(R.id.tv_refer);
        RxViewUtil.clicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgTextClick(getLayoutPosition());
                        }
                    }
                });
        RxViewUtil.longClicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgTextLongClick(rlMessage, getLayoutPosition(), false);
                        }
                    }
                });
        if (tvRefer != null) {
            RxViewUtil.clicks(tvRefer)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (listener != null) {
                                listener.onReferMsgClick(getLayoutPosition());
                            }
                        }
                    });
        }
    }

    @Override
    public MyTextViewEx getTvMsg() {
        return tvMsg;
    }

    @Override
    public MyTextViewEx getTvRefer() {
        return tvRefer;
    }
}
