/*
 * Renders one task card in the cooperation list. The constructor inflates the card, binds its
 * views and wires each tappable area once. bind then switches the card between loading, error and
 * loaded states from a CooperationModelCardData. Add, more, reload and empty-area taps go to the
 * adapter's OnTaskCardClickListener, while the tips line opens the task screen directly. In the
 * loaded state the task rows go to a new CardTaskDataAdapter that shares the same listener, and an
 * unread tip appears only when something is unread.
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
import com.lorbedor.presentation.biz.UnReadCountBiz;
import com.lorbedor.presentation.ui.cooperation.adapter.CardTaskDataAdapter;
import com.lorbedor.presentation.ui.cooperation.adapter.NewCooperationCardAdapter;
import com.lorbedor.presentation.util.res.ResUtilImpl;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class CooperationTaskCardViewHolder extends RecyclerView.ViewHolder {
    ImageView mIvAddTask;
    RecyclerView mRecyclerView;
    TextView mTvReload;
    LinearLayout mLlLoadError;
    LinearLayout mLlEmpty;
    TextView mTvLoading;
    TextView mTvTaskTips;
    DrawableBoundsTextView mTvMoreTasks;
    RelativeLayout mRlBottomTask;
    LinearLayout mLlTaskDataContainer;
    LinearLayout mLlRootContainer;

    /**
     * Taken from the parent once and reused for starting the task screen, building the row layout
     * manager and resolving tip strings.
     */
    private final Context mContext;
    private final NewCooperationCardAdapter.OnTaskCardClickListener mOnTaskCardClickListener;
    /**
     * Overwritten on every bind, so it always holds the data of the row this holder currently
     * shows.
     */
    private CooperationModelCardData mCardData;

    public CooperationTaskCardViewHolder(ViewGroup parent, NewCooperationCardAdapter.OnTaskCardClickListener onTaskCardClickListener) {
        // Inflating with attachToRoot false leaves adding the view to the RecyclerView;
        // ButterKnife must fill the view fields on the next line before any listener below touches
        // them.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_cooperation_taskcard, parent, false));
        ButterKnife.bind(CooperationTaskCardViewHolder.this,itemView);
        mContext = parent.getContext();
        mOnTaskCardClickListener = onTaskCardClickListener;
        // Listeners are attached once per holder rather than per bind because holders are reused
        // across rows; each null-checks the callback, so a card built without one ignores taps.
        RxViewUtil.clicks(mIvAddTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onTaskCardClickListener != null) {
                    onTaskCardClickListener.onAddTaskClick();
                }
            }
        });
        RxViewUtil.clicks(mTvTaskTips).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // 跳转到待办列表界面
                Bundler.taskActivity()
                        .mLoadRemember(false)
                        .start(mContext);
            }
        });
        RxViewUtil.clicks(mTvMoreTasks).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onTaskCardClickListener != null) {
                    onTaskCardClickListener.onMoreTaskClick();
                }
            }
        });
        RxViewUtil.clicks(mTvReload).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onTaskCardClickListener != null) {
                    onTaskCardClickListener.onReload();
                }
            }
        });
        // Tapping the empty placeholder behaves like the add icon, so an empty list leads straight
        // to creating a task.
        RxViewUtil.clicks(mLlEmpty).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                if (onTaskCardClickListener != null) {
                    onTaskCardClickListener.onAddTaskClick();
                }
            }
        });

    }

    public void bind(CooperationModelCardData cardData) {
        mCardData = cardData;
        // status: 0 loading, 2 error, 1 success
        if (mCardData.mStatus == 0) {
            mTvLoading.setVisibility(View.VISIBLE);
            mLlTaskDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the bottom bar's space reserved while the card is
            // loading or failed.
            mRlBottomTask.setVisibility(View.INVISIBLE);

        } else if (mCardData.mStatus == 2) {
            mTvLoading.setVisibility(View.GONE);
            mLlTaskDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mRlBottomTask.setVisibility(View.INVISIBLE);

        } else if (mCardData.mStatus == 1) {
            mTvLoading.setVisibility(View.GONE);
            mLlTaskDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mRlBottomTask.setVisibility(View.VISIBLE);

            // A null list is treated like an empty one, so both show the empty placeholder instead
            // of the list.
            if (mCardData.mDataList == null || mCardData.mDataList.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mLlEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // A fresh layout manager and adapter are built on every loaded bind, and the
                // adapter gets the same listener so row taps reach the same callbacks as the card
                // buttons.
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                CardTaskDataAdapter adapter = new CardTaskDataAdapter(mCardData.mDataList, mOnTaskCardClickListener);
                mRecyclerView.setAdapter(adapter);
            }

            // The tip shows when either counter is non-zero, e.g. task 0 and newTask 3 shows it,
            // while both 0 or a null count hides it; UnReadCountBiz builds the text from resources
            // of mContext.
            if (mCardData.mUnReadCount != null && (mCardData.mUnReadCount.task != 0 || mCardData.mUnReadCount.newTask != 0)) {
                String tips = UnReadCountBiz.getTaskTips(new ResUtilImpl(mContext), mCardData.mUnReadCount);
                mTvTaskTips.setText(tips);
                mTvTaskTips.setVisibility(View.VISIBLE);
            } else {
                mTvTaskTips.setVisibility(View.GONE);
            }
        }
    }
}
