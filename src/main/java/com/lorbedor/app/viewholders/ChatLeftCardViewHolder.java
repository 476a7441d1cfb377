/*
 * A holder for an incoming card message row that exposes its views through the adapter's IChatCard
 * interface and turns taps into ActionListener calls. The constructor relies on views bound during
 * the super constructor. It collects the three vote labels into a list, applies the parent's
 * message offset and then subscribes to click streams. A tap on the row, a tap on the message
 * container and a long press on that container each report the current layout position to the
 * listener.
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

public class ChatLeftCardViewHolder extends ChatLeftViewHolder implements ChatActivityAdapter.IChatCard{

    public TextView mTvTitle;
    public TextView mTvContent;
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
     * Filled once in the constructor; getDbtvVotes returns this same list instance.
     */
    private List<DrawableBoundsTextView> mDbtvVotes = new ArrayList<>();

    public ChatLeftCardViewHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
        // The base holder receives null listeners, so its own click callbacks take no action, and
        // all routing is done by setClickListener instead.
        super(itemView, null, null);
        // The vote fields were set by the binding inside the super constructor, and this list's
        // initializer runs only after that returns. The list therefore holds the bound views, not
        // nulls.
        mDbtvVotes.add(mDbtvVote1);
        mDbtvVotes.add(mDbtvVote2);
        mDbtvVotes.add(mDbtvVote3);
        setRlMessageOffset();
        setClickListener(itemView, listener);
    }

    private void setClickListener(View itemView, final ChatActivityAdapter.ActionListener listener) {
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        if(listener != null){
                            // Each subscription reads getLayoutPosition when the event fires
                            // rather than capturing it up front, so a recycled holder reports the
                            // row it currently shows.
                            listener.onItemClick(getLayoutPosition());
                        }
                    }
                });

        RxViewUtil.clicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        if(listener != null){
                            listener.onMsgCardClick(getLayoutPosition());
                        }
                    }
                });

        RxViewUtil.longClicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        if(listener != null){
                            listener.onMsgCardLongClick(rlMessage, getLayoutPosition(), false);
                        }
                    }
                });
    }

    @Override
    public RelativeLayout getRlCardContainer() {
        return rlMessage;
    }

    @Override
    public int viewHolderPosition() {
        // Unlike the click callbacks, this returns the adapter position. That value can differ
        // from the layout position while adapter changes are pending, and is NO_POSITION (-1) when
        // the holder has no adapter item.
        return getAdapterPosition();
    }

    @Override
    public DrawableBoundsTextView getDbtvType() {
        return mDbtvType;
    }

    @Override
    public List<DrawableBoundsTextView> getDbtvVotes() {
        return mDbtvVotes;
    }

    @Override
    public ImageView getIvAttachmentFlag() {
        return mIvAttachmentFlag;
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
    public TextView getTvContent() {
        return mTvContent;
    }

    @Override
    public TextView getTvTime1() {
        return mTvTime1;
    }

    @Override
    public TextView getTvTime2() {
        return mTvTime2;
    }

    @Override
    public TextView getTvTitle() {
        return mTvTitle;
    }

    @Override
    public TextView getTvUser() {
        return mTvUser;
    }
}
