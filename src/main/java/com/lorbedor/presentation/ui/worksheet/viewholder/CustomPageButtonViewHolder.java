/*
 * Shows one button component on a custom page: an optional title, an optional description and a
 * grid of buttons drawn by a nested CustomPageBtnListAdapter. bind rebuilds the nested grid on
 * every call. It picks the column count, the spacer visibility and a matching item decoration from
 * mobileCount and the number of buttons. The constructor's click listener goes to each new inner
 * adapter together with this row's layout position, so inner clicks can tell which component they
 * came from.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.worksheet.adapter.CustomPageAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.CustomPageBtnListAdapter;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class CustomPageButtonViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.space)
    Space mSpace;
    @BindView(R.id.space2)
    Space mSpace2;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_btn_desc)
    TextView mTvBtnDesc;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private final Context mContext;
    private CustomPageBtnListAdapter mAdapter;

    private final CustomPageAdapter.OnBtnClickListener mOnBtnClickListener;

    public CustomPageButtonViewHolder(ViewGroup parent, CustomPageAdapter.OnBtnClickListener onBtnClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_button, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);

        // Created here so that the first bind has a decoration object to remove before it adds its
        // own.
        mItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(5), 1);

        mOnBtnClickListener = onBtnClickListener;
    }

    public void bind(CustomPageData.CustomPageComponent component) {
        if (TextUtils.isEmpty(component.mComponentButton.explain)) {
            mTvBtnDesc.setVisibility(View.GONE);
        } else {
            mTvBtnDesc.setVisibility(View.VISIBLE);
            mTvBtnDesc.setText(component.mComponentButton.explain);
        }
        handleTitleShow(component);

        // Two columns requested with exactly one button gives a one-column grid with both spacers
        // visible. For example, mobileCount 2 with three buttons takes the else branch and uses 2
        // columns.
        if (component.mComponentButton.mobileCount == 2 && component.mComponentButton.buttonList != null && component.mComponentButton.buttonList.size() == 1) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            mSpace.setVisibility(View.VISIBLE);
            mSpace2.setVisibility(View.VISIBLE);
            try {
                // The old decoration is removed before the new one is added, so decorations do not
                // pile up across rebinds. The catch only logs.
                mRecyclerView.removeItemDecoration(mItemDecoration);
                mItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(5), 1);
                mRecyclerView.addItemDecoration(mItemDecoration);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A new adapter is built on each bind and captures the current layout position as the
            // outer position for button clicks.
            mAdapter = new CustomPageBtnListAdapter(component.mComponentButton, mOnBtnClickListener, getLayoutPosition());
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // mobileCount is used directly as the span count and as the decoration's column count.
            // GridLayoutManager requires it to be at least 1.
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, component.mComponentButton.mobileCount));
            mSpace.setVisibility(View.GONE);
            mSpace2.setVisibility(View.GONE);
            try {
                mRecyclerView.removeItemDecoration(mItemDecoration);
                mItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(5), component.mComponentButton.mobileCount);
                mRecyclerView.addItemDecoration(mItemDecoration);
            } catch (Exception e) {
                e.printStackTrace();
            }

            mAdapter = new CustomPageBtnListAdapter(component.mComponentButton, mOnBtnClickListener, getLayoutPosition());
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    private void handleTitleShow(CustomPageData.CustomPageComponent component) {
        if (component.mobile != null && component.mobile.titleVisible) {
            mTvTitle.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        // The text is set even when the title is hidden, so a recycled row never keeps an old
        // title. A missing mobile section or an empty title gives an empty string.
        mTvTitle.setText(component.mobile != null && !TextUtils.isEmpty(component.mobile.title) ? component.mobile.title : "");
    }

    private ItemDecorationAlbumColumns mItemDecoration;
}
