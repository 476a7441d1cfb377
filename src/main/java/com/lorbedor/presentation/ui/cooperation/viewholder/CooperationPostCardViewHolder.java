/*
 * Shows one card in the cooperation list that holds a preview of posts. The constructor inflates
 * item_new_cooperation_post_card, binds its views with ButterKnife and subscribes to clicks. The
 * add icon opens the send-post screen. Reload and more-action go to the adapter's listener.
 * More-posts and the top-post count both open the all-posts screen, and the top-post count also
 * passes a filter. bind then switches which parts are visible according to the card's status, and
 * once the posts are loaded it fills the inner RecyclerView with a new CardPostDataAdapter.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.cooperation.adapter.CardPostDataAdapter;
import com.lorbedor.presentation.ui.cooperation.adapter.NewCooperationCardAdapter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class CooperationPostCardViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvAdd;
    ImageView mIvMoreAction;
    RecyclerView mRecyclerView;
    TextView mTvReload;
    LinearLayout mLlLoadError;
    TextView mTvLoading;
    TextView mTvTopNum;
    DrawableBoundsTextView mTvMorePosts;
    RelativeLayout mRlBottomPost;
    LinearLayout mLlPostDataContainer;
    LinearLayout mLlRootContainer;
    private final Context mContext;
    private CooperationModelCardData mCardData;

    public CooperationPostCardViewHolder(ViewGroup parent, NewCooperationCardAdapter.OnPostCardClickListener onPostCardClickListener) {
        // attachToRoot is false because RecyclerView attaches item views itself. Passing parent
        // still lets the layout params be resolved.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_cooperation_post_card, parent, false));
        // This must come before the clicks subscriptions below, which need the fields to be
        // non-null.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        // Each subscription is made once per holder in the constructor and stays in place across
        // later bind calls, so these handlers read no per-item data.
        RxViewUtil.clicks(mIvAdd)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.newSendPostActivity(
                                1,
                                null,
                                null,
                                NewCooperationFragmentV5.class
                        ).start(mContext);
                    }
                });

        RxViewUtil.clicks(mTvReload)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A null listener is allowed; reload taps are then ignored.
                        if (onPostCardClickListener != null) {
                            onPostCardClickListener.onReload();
                        }
                    }
                });

        RxViewUtil.clicks(mIvMoreAction)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onPostCardClickListener != null) {
                            onPostCardClickListener.onMoreClick(mIvMoreAction);
                        }
                    }
                });

        RxViewUtil.clicks(mTvMorePosts)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.allPostActivity().start(mContext);
                    }
                });
        RxViewUtil.clicks(mTvTopNum).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A fresh filter is built on each tap. The more-posts link above starts the same
                // screen without any filter.
                PostFilter postFilter = new PostFilter();
                postFilter.mFilterType = 3;
                Bundler.allPostActivity().mPostFilter(postFilter).start(mContext);

            }
        });
    }

    /**
     * Only statuses 0, 1 and 2 are handled. Any other value leaves every view as the previous bind
     * on this reused holder left it. The add icon and post container are visible in all three
     * states.
     */
    public void bind(CooperationModelCardData cardData) {
        mCardData = cardData;
        // status 0: loading, 2: load error, 1: loaded
        if (cardData.mStatus == 0) {
            mIvAdd.setVisibility(View.VISIBLE);
            mTvLoading.setVisibility(View.VISIBLE);
            mLlPostDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, still reserves the bottom bar's space in the layout.
            mRlBottomPost.setVisibility(View.INVISIBLE);
        } else if (cardData.mStatus == 2) {
            mIvAdd.setVisibility(View.VISIBLE);
            mTvLoading.setVisibility(View.GONE);
            mLlPostDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mRlBottomPost.setVisibility(View.INVISIBLE);
        } else if (cardData.mStatus == 1) {
            mIvAdd.setVisibility(View.VISIBLE);
            mTvLoading.setVisibility(View.GONE);
            mLlPostDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRlBottomPost.setVisibility(View.VISIBLE);

            // A loaded card gets a new layout manager and a new adapter on every bind. The adapter
            // is given cardData.mDataList directly.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            CardPostDataAdapter cardPostDataAdapter = new CardPostDataAdapter(cardData.mDataList);
            mRecyclerView.setAdapter(cardPostDataAdapter);

            // mTvTopNum is set only in the loaded branch, so in status 0 or 2 it keeps whatever
            // the last loaded bind set. For example, a count of 5 is formatted into top_post_num
            // and shown, while a count of 0 hides the view.
            if (cardData.mTopPostCount != 0) {
                mTvTopNum.setText(ResUtil.getStringRes(R.string.top_post_num, cardData.mTopPostCount));
                mTvTopNum.setVisibility(View.VISIBLE);
            } else {
                mTvTopNum.setVisibility(View.GONE);
            }
        }

    }
}
