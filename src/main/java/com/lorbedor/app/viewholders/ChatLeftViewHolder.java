package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.custom.LimitedRelativeLayout;

/**
 * Base holder for messages from other users: the sender's avatar and name beside the message
 * bubble. The avatar, name and bubble are bound by the generated view binder.
 */
public class ChatLeftViewHolder extends ChatBaseViewHolder {
    public ImageView ivAvatar;
    public TextView tvName;
    public LimitedRelativeLayout rlMessage;
    public CardView rl_card;
    public View flVoiceUnread;

    public ChatLeftViewHolder(View itemView, OnRecyclerItemClickListener listener, OnRecyclerItemLongClickListener longClickListener) {
        super(itemView, listener, longClickListener);
        rl_card = (CardView) itemView.findViewById(R.id.rl_card);
        // Only voice rows have the unread dot; other rows leave this null.
        flVoiceUnread = itemView.findViewById(R.id.fl_voice_unread);
        rlMessage.setMaxWidth(DisplayUtil.dp2Px(250));
    }

    public LimitedRelativeLayout getRlMessage() {
        return rlMessage;
    }

    public void setRlMessageOffset() {
        RelativeLayout.LayoutParams flp = (RelativeLayout.LayoutParams) rl_card.getLayoutParams();
        flp.leftMargin = DisplayUtil.dp2Px(10);
        rl_card.setLayoutParams(flp);
    }
}
