/*
 * Shows an outgoing picture message. The constructor passes null plain listeners upward, restyles
 * the shared message container, then routes taps on the row, taps on the picture and long presses
 * on the picture to a ChatActivityAdapter.ActionListener along with the row position. The getters
 * expose the container, progress overlay, progress text and picture through
 * ChatActivityAdapter.IChatPic. Both rlMessage and sdvPic are dereferenced before the constructor
 * returns, so they must already be set when the superclass constructor finishes.
 */
package com.lorbedor.app.viewholders;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import rx.functions.Action1;

public class ChatRightPicViewHolder extends ChatRightViewHolder implements ChatActivityAdapter.IChatPic {

    public ImageView sdvPic;
    public FrameLayout mLayoutPicProgress;
    public TextView mTvPicProgress;

    public ChatRightPicViewHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
        // Null click and long-click listeners go to the base class because this holder handles all
        // its clicks through the ActionListener.
        super(itemView, null, null);
        // Must run after super, because it reads rlMessage, and before any message content is
        // shown.
        setRlBackground();
        setClickListener(itemView, listener);
    }

    /**
     * Each of the three subscriptions checks listener for null when the click happens, so a null
     * listener turns every tap into a no-op. Each also reads getLayoutPosition() at that moment
     * rather than capturing a position at construction, so a reused holder reports the row it
     * currently shows.
     */
    private void setClickListener(View view, final ChatActivityAdapter.ActionListener listener) {
        RxViewUtil.clicks(view)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onItemClick(getLayoutPosition());
                        }
                    }
                });
        // A tap on the picture passes sdvPic itself along with the position, unlike the row tap,
        // which passes the position alone.
        RxViewUtil.clicks(sdvPic)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgPicClick(getLayoutPosition(), sdvPic);
                        }
                    }
                });
        RxViewUtil.longClicks(sdvPic)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgPicLongClick(sdvPic, getLayoutPosition(), true);
                        }
                    }
                });
    }

    @Override
    public void setRlBackground() {
        try {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlMessage.getLayoutParams();
            lp.rightMargin = DisplayUtil.dp2Px(10);
            // The params are set back on the view so that the changed margin takes effect in
            // layout.
            rlMessage.setLayoutParams(lp);
            rlMessage.setGravity(Gravity.NO_GRAVITY);
            rlMessage.setRound(5);
            rlMessage.setBackgroundResource(R.drawable.shape_gray_light_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RelativeLayout getgetRlContainer() {
        return rlMessage;
    }

    @Override
    public FrameLayout getProgressLayout() {
        return mLayoutPicProgress;
    }

    @Override
    public TextView getProgressTextView() {
        return mTvPicProgress;
    }

    @Override
    public ImageView getShapedDraweeView() {
        return sdvPic;
    }
}
