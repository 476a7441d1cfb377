/*
 * Holds one outgoing card message row: it collects the three vote labels into a list, sets up
 * click handling and exposes every card view to the adapter through IChatCard. Clicks reach the
 * adapter's ActionListener with the layout position current when the event fires. A tap on the row
 * is an item click, while a tap or long press on the message container is a card event.
 * viewHolderPosition reports the adapter position instead.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ChatRightCardViewHolder extends ChatRightViewHolder implements ChatActivityAdapter.IChatCard {

    @SuppressWarnings("WeakerAccess")
    public TextView mTvContent;

    @SuppressWarnings("WeakerAccess")
    public TextView mTvTitle;

    ImageView mIvType;

    DrawableBoundsTextView mDbtvType;

    ImageView mIvAttachmentFlag;

    LinearLayout mLlContent;

    TextView mTvUser;

    TextView mTvTime1;

    TextView mTvTime2;

    LinearLayout mLlVote;

    DrawableBoundsTextView mDbtvVote1;
    DrawableBoundsTextView mDbtvVote2;
    DrawableBoundsTextView mDbtvVote3;

    /**
     * Filled once in the constructor with the three vote views in order, so index 0 is mDbtvVote1
     * and index 2 is mDbtvVote3.
     */
    private List<DrawableBoundsTextView> mDbtvVotes = new ArrayList<>();

    public ChatRightCardViewHolder(View itemView, ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        // Adds the field values as they stand now; if the vote views are not yet bound the list
        // holds nulls, and later reassigning the fields does not change it.
        mDbtvVotes.add(mDbtvVote1);
        mDbtvVotes.add(mDbtvVote2);
        mDbtvVotes.add(mDbtvVote3);
        setRlMessageOffset();
        setClickListener(itemView, listener);
    }

    private void setClickListener(View view, final ChatActivityAdapter.ActionListener listener) {
        RxViewUtil.clicks(view).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onItemClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(rlMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onMsgCardClick(getLayoutPosition());
                }
            }
        });

        RxViewUtil.longClicks(rlMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onMsgCardLongClick(rlMessage, getLayoutPosition(), true);
                }
            }
        });
    }

    @Override
    public RelativeLayout getRlCardContainer() {
        return rlMessage;
    }

    @Override
    public TextView getTvContent() {
        return mTvContent;
    }

    @Override
    public DrawableBoundsTextView getDbtvType() {
        return mDbtvType;
    }

    @Override
    public TextView getTvTitle() {
        return mTvTitle;
    }

    @Override
    public ImageView getIvType() {
        return mIvType;
    }

    @Override
    public LinearLayout getLlVote() {
        return mLlVote;
    }

    @Override
    public List<DrawableBoundsTextView> getDbtvVotes() {
        // Returns the holder's own list rather than a copy, so changes a caller makes to it stay
        // with this holder.
        return mDbtvVotes;
    }

    @Override
    public TextView getTvTime1() {
        return mTvTime1;
    }

    @Override
    public ImageView getIvAttachmentFlag() {
        return mIvAttachmentFlag;
    }

    @Override
    public TextView getTvTime2() {
        return mTvTime2;
    }

    @Override
    public TextView getTvUser() {
        return mTvUser;
    }

    /**
     * The adapter position can differ from the layout positions the click handlers report while
     * adapter changes wait for the next layout pass.
     */
    @Override
    public int viewHolderPosition() {
        return getAdapterPosition();
    }
}
