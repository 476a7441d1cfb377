package com.lorbedor.app.viewholders;

import android.widget.ImageView;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

/**
 * File messages of either side: the file's icon, name and type in the message bubble. Taps and long presses
 * on the bubble go to the chat's ActionListener.
 */
interface ChatFileRow extends ChatActivityAdapter.IChatFile {

    int getLayoutPosition();

    default void setClickListener(final ChatActivityAdapter.ActionListener listener, final boolean byMe) {
        RxViewUtil.clicks(getRlMessage()).subscribe(aVoid -> {
            if (listener != null) {
                listener.onMsgFileClick(getLayoutPosition());
            }
        });
        RxViewUtil.longClicks(getRlMessage()).subscribe(aVoid -> {
            if (listener != null) {
                listener.onMsgFileLongClick(getRlMessage(), getLayoutPosition(), byMe);
            }
        });
    }

    @Override
    default TextView getTvTitle() {
        return (TextView) getRlMessage().findViewById(R.id.tv_title);
    }

    @Override
    default ImageView getIvIcon() {
        return (ImageView) getRlMessage().findViewById(R.id.iv_icon);
    }

    @Override
    default TextView getTvType() {
        return (TextView) getRlMessage().findViewById(R.id.tv_type);
    }
}
