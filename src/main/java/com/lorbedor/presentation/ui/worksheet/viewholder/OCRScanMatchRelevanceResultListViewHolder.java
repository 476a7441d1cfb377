/*
 * Shows one scanned control in a result list, along with the rows found for it, and lets the user
 * toggle the control and choose among several matching rows. The constructor inflates the row,
 * binds its views, subscribes a whole-row click that flips mControl.mIsSelected and redraws, and
 * sets up an inner list backed by SelectedOcrRelevanceRowAdapter. bind picks a display state from
 * mRelevanceRowLoadingStatus, mSearchRelevlaceRowsList and mSelectedRecords. Choosing a row is
 * handed to the select listener through selectRow. bind must run before any click, because the
 * click handler reads mControl.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.presentation.ui.worksheet.adapter.OCRScanMatchResultListAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectedOcrRelevanceRowAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import rx.functions.Action1;

public class OCRScanMatchRelevanceResultListViewHolder extends RecyclerView.ViewHolder {

    TextView mTvControlName;
    ProgressBar mProgressBar;
    RecyclerView mRecyclerView;
    ImageView mIvSelected;
    LinearLayout mLlSelectedRow;
    TextView mTvTips;
    LinearLayout mLlBg;

    /**
     * Top margin in pixels for the tips text when it sits below the chosen rows. It is computed
     * once from 8 dp.
     */
    private final int mTopMargin;
    /**
     * One inner adapter is reused across binds. Each state replaces its data list instead of
     * creating a new adapter.
     */
    private final SelectedOcrRelevanceRowAdapter mAdapter;

    /**
     * Model from the latest bind. The row-click handler mutates this model and re-binds it.
     */
    private WorkSheetOcrControl mControl;
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final OCRScanMatchResultListAdapter.OnSelectRelevanceRowClickListener mOnSelectRelevanceRowClickListener;

    public OCRScanMatchRelevanceResultListViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener, OCRScanMatchResultListAdapter.OnSelectRelevanceRowClickListener onSelectRelevanceRowClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ocr_scan_match_relevance_list, parent, false));
        // Views must be bound before mRecyclerView is configured further down; otherwise that
        // field is still null.
        ButterKnife.bind(this, itemView);

        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mOnSelectRelevanceRowClickListener = onSelectRelevanceRowClickListener;
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Selection is stored on the model, not on the holder, so it survives
                        // recycling. Re-binding redraws the check icon and background before the
                        // listener receives the layout position.
                        mControl.mIsSelected = !mControl.mIsSelected;
                        bind(mControl);
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
        mTopMargin = DisplayUtil.dp2Px(8.0f);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        mAdapter = new SelectedOcrRelevanceRowAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    public void bind(WorkSheetOcrControl control) {
        mControl = control;
        mTvControlName.setText(control.mControlName);
        // INVISIBLE rather than GONE keeps the icon's space reserved, so the row layout does not
        // shift when selection toggles.
        mIvSelected.setVisibility(control.mIsSelected ? View.VISIBLE : View.INVISIBLE);
        mLlBg.setBackgroundColor(control.mIsSelected ? Color.parseColor("#112196F3") : ResUtil.getColorRes(R.color.white));

        /*
         * 未检索查询结果，默认还在加载状态
         */
        if (control.mRelevanceRowLoadingStatus == 0) {
            // Status 0 means the search has not returned yet. Only the spinner is shown, and the
            // early return skips the result branches. A status other than 0 or 1 matches no branch
            // and leaves the visibilities from the previous bind.
            mProgressBar.setVisibility(View.VISIBLE);
            mLlSelectedRow.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
            return;
        }

        /*
         * 已检索查询结果，当前为无结果状态、单结果状态、多结果状态
         */
        if (control.mRelevanceRowLoadingStatus == 1) {
            /*
             * 已检索查询结果，当前为无结果状态
             */
            if (control.mSearchRelevlaceRowsList == null || control.mSearchRelevlaceRowsList.isEmpty()) {
                // Null or empty results: the tips text shows the no-match message in gray.
                mProgressBar.setVisibility(View.GONE);
                mLlSelectedRow.setVisibility(View.GONE);
                mTvTips.setVisibility(View.VISIBLE);
                mTvTips.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                mTvTips.setText(R.string.no_match_content);
                // The margin is reset to zero because a recycled holder may still carry the top
                // margin set by the already-chosen state.
                ViewGroup.MarginLayoutParams   lp = (ViewGroup.MarginLayoutParams ) mTvTips.getLayoutParams();
                lp.setMargins(0, 0, 0 ,0);

            }
            /*
             * 已检索查询结果，当前为单结果状态
             */
            else if (control.mSearchRelevlaceRowsList.size() == 1) {
                // Exactly one result: it goes straight into the inner list and no choice prompt is
                // shown.
                mProgressBar.setVisibility(View.GONE);
                mLlSelectedRow.setVisibility(View.VISIBLE);
                mTvTips.setVisibility(View.GONE);
                mTvTips.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                mAdapter.setDataList(control.mSearchRelevlaceRowsList);
            }
            /*
             * 已检索查询结果，在检索结果为1条以上，根据用户选择条目数，判断当前结果状态。
             * 已检索查询结果，当前为多结果状态
             */
            else if (control.mSearchRelevlaceRowsList.size() > 1) {
                /*
                 * 已检索查询结果，根据用户选择条目数，判断当前结果状态。
                 * 已检索查询结果，当前为多结果选择状态
                 */
                if (control.mSelectedRecords == null || control.mSelectedRecords.isEmpty()) {
                    // Several results but none chosen yet: the row list stays hidden and the tips
                    // text becomes a prompt. Tapping it passes the control to the select listener
                    // through selectRow.
                    mProgressBar.setVisibility(View.GONE);
                    mLlSelectedRow.setVisibility(View.GONE);
                    mTvTips.setVisibility(View.VISIBLE);
                    ViewGroup.MarginLayoutParams   lp = (ViewGroup.MarginLayoutParams ) mTvTips.getLayoutParams();
                    lp.setMargins(0, 0, 0 ,0);
                    mTvTips.setText(R.string.more_scan_items_click_select);
                    mTvTips.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                    RxViewUtil.clicks(mTvTips)
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    selectRow(control);
                                }
                            });
                }
                /*
                 * 已检索查询结果，根据用户选择条目数，判断当前结果状态。
                 * 已检索查询结果，当前为多结果已选择状态
                 */
                else {
                    // Several results with at least one chosen: the inner list shows
                    // mSelectedRecords, not the search rows. The tips below it, offset by
                    // mTopMargin, offer a reselect through the same listener. Example: 3 search
                    // rows and 1 chosen record show just that 1 record.
                    mProgressBar.setVisibility(View.GONE);
                    mLlSelectedRow.setVisibility(View.VISIBLE);
                    mTvTips.setVisibility(View.VISIBLE);
                    ViewGroup.MarginLayoutParams   lp = (ViewGroup.MarginLayoutParams ) mTvTips.getLayoutParams();
                    lp.setMargins(0, mTopMargin, 0 ,0);
                    mTvTips.setText(R.string.reselect);
                    RxViewUtil.clicks(mTvTips)
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    selectRow(control);
                                }
                            });
                    mTvTips.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                    mAdapter.setDataList(control.mSelectedRecords);
                }
            }
        }

    }

    /**
     * The parameter shadows the field of the same name, so the control captured by bind's click
     * handler is the one forwarded. Nothing happens when no listener was supplied.
     */
    private void selectRow(WorkSheetOcrControl mControl) {
        if (mOnSelectRelevanceRowClickListener != null) {
            mOnSelectRelevanceRowClickListener.onSelectRelevanceClick(mControl);
        }
    }
}
