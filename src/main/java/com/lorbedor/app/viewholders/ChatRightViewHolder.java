/*
 * Base holder for outgoing chat rows. Its fields for the message container, error icon and sending
 * progress bar are filled by ChatRightViewHolder$$ViewBinder. The card view is looked up directly
 * in the constructor. The constructor caps the message width, and setRlMessageOffset lets
 * subclasses push the card in from the right edge.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.custom.LimitedRelativeLayout;

public class ChatRightViewHolder extends ChatBaseViewHolder {
    public LimitedRelativeLayout rlMessage;
    public ImageView ivError;
    public ProgressBar pbSending;
    public CardView rl_card;

    public ChatRightViewHolder(View itemView, OnRecyclerItemClickListener listener, OnRecyclerItemLongClickListener longClickListener) {
        super(itemView, listener, longClickListener);
        // findViewById returns null when the layout has no R.id.rl_card, and setRlMessageOffset
        // would then throw a NullPointerException.
        rl_card = (CardView) itemView.findViewById(R.id.rl_card);
        // Dereferences rlMessage, so rlMessage must already be set when super returns; the cap is
        // DisplayUtil.dp2Px(250).
        rlMessage.setMaxWidth(DisplayUtil.dp2Px(250));
    }

    public LimitedRelativeLayout getRlMessage() {
        return rlMessage;
    }

    /**
     * Requires rl_card's parent to use RelativeLayout.LayoutParams, or the cast throws. The params
     * are set back on the view so the right margin of DisplayUtil.dp2Px(10) is applied.
     */
    public void setRlMessageOffset() {
        RelativeLayout.LayoutParams flp = (RelativeLayout.LayoutParams) rl_card.getLayoutParams();
        flp.rightMargin = DisplayUtil.dp2Px(10);
        rl_card.setLayoutParams(flp);
    }
}
