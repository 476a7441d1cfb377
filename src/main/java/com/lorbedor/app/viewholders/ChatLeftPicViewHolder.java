/*
 * A holder for an incoming picture message row that exposes its image and upload progress views
 * through the adapter's IChatPic interface. The constructor restyles the message container and
 * then subscribes to clicks. A tap on the row, a tap on the picture and a long press on the
 * picture each report the current layout position to the listener. The two picture callbacks also
 * pass the image view.
 */
package com.lorbedor.app.viewholders;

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

public class ChatLeftPicViewHolder extends ChatLeftViewHolder implements ChatActivityAdapter.IChatPic{

    public ImageView sdvPic;
    public FrameLayout mLayoutPicProgress;
    public TextView mTvPicProgress;

    public ChatLeftPicViewHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        // This runs this class's override, which restyles the container instead of applying the
        // message offset that the card and location holders use.
        setRlBackground();
        setClickListener(itemView, listener);
    }

    private void setClickListener(View itemView, final ChatActivityAdapter.ActionListener listener) {
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        if(listener != null){
                            listener.onItemClick(getLayoutPosition());
                        }
                    }
                });
        // sdvPic was filled by the binding in the super constructor, so it is available to
        // subscribe to here.
        RxViewUtil.clicks(sdvPic)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        if(listener != null){
                            listener.onMsgPicClick(getLayoutPosition(), sdvPic);
                        }
                    }
                });
        RxViewUtil.longClicks(sdvPic)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        listener.onMsgPicLongClick(sdvPic, getLayoutPosition(), false);
                    }
                });
    }

    @Override
    public void setRlBackground() {
        try {
            // The cast assumes the container sits inside a RelativeLayout. If it does not, or any
            // later step throws, the exception is only printed and the remaining styling steps are
            // skipped.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlMessage.getLayoutParams();
            params.leftMargin = DisplayUtil.dp2Px(16.0f);
            rlMessage.setLayoutParams(params);
            // Gravity 0 is Gravity.NO_GRAVITY, which clears any alignment set on the container.
            rlMessage.setGravity(0);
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
