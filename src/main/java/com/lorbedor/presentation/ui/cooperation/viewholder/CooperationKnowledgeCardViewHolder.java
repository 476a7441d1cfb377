/*
 * Renders the cooperation knowledge card in one of three states taken from
 * CooperationModelCardData.mStatus: loading, load error, or loaded. The loaded state shows either
 * an empty message or a list of up to five nodes. The constructor inflates the card, binds its
 * views and wires three clicks. "More knowledge" opens the knowledge screen directly, while the
 * more-action icon and the reload text are passed to the adapter's listener when one is given.
 * bind only toggles visibility and sets up the inner list, so reloading and changing the status
 * are left to the listener and to whoever binds the card again.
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
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.cooperation.adapter.CardKnowledgeDataAdapter;
import com.lorbedor.presentation.ui.cooperation.adapter.NewCooperationCardAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class CooperationKnowledgeCardViewHolder extends RecyclerView.ViewHolder {
    ImageView mIvMoreAction;
    RecyclerView mRecyclerView;
    TextView mTvReload;
    LinearLayout mLlLoadError;
    TextView mTvLoading;
    DrawableBoundsTextView mTvMoreKnowledges;
    RelativeLayout mRlBottomKnowledge;
    LinearLayout mLlKnowlegeDataContainer;
    LinearLayout mLlRootContainer;
    LinearLayout mLlEmpty;

    private CooperationModelCardData mCardData;

    private final Context mContext;

    public CooperationKnowledgeCardViewHolder(ViewGroup parent, final NewCooperationCardAdapter.OnKnowledgeCardClickListener onKnowledgeCardClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_cooperation_knowledge_card, parent, false));
        ButterKnife.bind(this, itemView);
        // Kept for the click handler that starts an activity and for the inner list's layout
        // manager.
        mContext = parent.getContext();
        RxViewUtil.clicks(mTvMoreKnowledges).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                Bundler.knowledgeActivity().start(mContext);
            }
        });

        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener may be null, in which case the click is ignored; the clicked icon
                // view itself is passed on.
                if (onKnowledgeCardClickListener != null) {
                    onKnowledgeCardClickListener.onMoreClick(mIvMoreAction);
                }
            }
        });

        RxViewUtil.clicks(mTvReload).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onKnowledgeCardClickListener != null) {
                    // This holder only forwards the reload request; it does not change mStatus or
                    // the visibility shown.
                    onKnowledgeCardClickListener.onReload();
                }
            }
        });
    }

    public void bind(CooperationModelCardData cardData) {
        // Only status values 0, 1 and 2 are handled. Any other value leaves the visibility from
        // this recycled holder's previous binding in place.
        mCardData = cardData;
        // status: 0 loading, 1 loaded, 2 load error
        if (cardData.mStatus == 0) {
            mTvLoading.setVisibility(View.VISIBLE);
            mLlKnowlegeDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, hides the bottom bar but keeps its space in the layout while
            // loading.
            mRlBottomKnowledge.setVisibility(View.INVISIBLE);
        } else if (cardData.mStatus == 2) {
            mTvLoading.setVisibility(View.GONE);
            mLlKnowlegeDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mRlBottomKnowledge.setVisibility(View.INVISIBLE);
        } else if (cardData.mStatus == 1) {
            mTvLoading.setVisibility(View.GONE);
            mLlKnowlegeDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mRlBottomKnowledge.setVisibility(View.VISIBLE);
            // A null list and an empty list both show the empty view and hide the inner list.
            if (cardData.mDataList == null || cardData.mDataList.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mLlEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // A new layout manager and adapter are created on each bind that has data; the
                // inner list is not reused across binds.
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                ArrayList<Node> data;
                // Lists of six or more are cut to their first five, and shorter lists are shown
                // whole. So 8 nodes show the first five, 5 nodes show all five, and at most five
                // ever appear.
                if (cardData.mDataList.size() >= 6) {
                    data = getFiveData(cardData.mDataList);
                } else {
                    data = cardData.mDataList;
                }
                CardKnowledgeDataAdapter cardDataAdapter = new CardKnowledgeDataAdapter(data);
                mRecyclerView.setAdapter(cardDataAdapter);
            }
        }
    }

    /**
     * Reads indexes 0 to 4 without checking the size; the size >= 6 check in bind ensures they
     * exist. It returns a new list, so the card data's own list stays unchanged.
     */
    private ArrayList<Node> getFiveData(ArrayList<Node> dataList) {
        ArrayList<Node> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(dataList.get(i));
        }
        return list;
    }
}
