package com.lorbedor.app.viewholders;

import android.view.View;
import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import rx.functions.Action1;

/**
 * Text messages sent by the current user, with the quoted message they refer to. Taps and long presses go to the
 * chat's ActionListener.
 */
public class ChatRightMsgViewHolder extends ChatRightViewHolder implements ChatActivityAdapter.IChatMsg {

    public MyTextViewEx tvMsg;
    public MyTextViewEx tvRefer;

    public ChatRightMsgViewHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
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
                            listener.onMsgTextLongClick(rlMessage, getLayoutPosition(), true);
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
