package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.custom.LimitedRelativeLayout;
import rx.functions.Action1;

/**
 * File messages sent by the current user: the file's icon, name and type. Taps and long presses go to the chat's
 * ActionListener.
 */
public class ChatRightFileViewHolder extends ChatRightViewHolder implements ChatActivityAdapter.IChatFile {

    public TextView tvTitle;
    public ImageView ivIcon;
    public TextView tvType;

    public ChatRightFileViewHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
        tvType = (TextView) itemView.findViewById(R.id.tv_type);
        RxViewUtil.clicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgFileClick(getLayoutPosition());
                        }
                    }
                });
        RxViewUtil.longClicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgFileLongClick(rlMessage, getLayoutPosition(), true);
                        }
                    }
                });
    }

    @Override
    public LimitedRelativeLayout getRlMessage() {
        return rlMessage;
    }

    @Override
    public TextView getTvTitle() {
        return tvTitle;
    }

    @Override
    public ImageView getIvIcon() {
        return ivIcon;
    }

    @Override
    public TextView getTvType() {
        return tvType;
    }
}
