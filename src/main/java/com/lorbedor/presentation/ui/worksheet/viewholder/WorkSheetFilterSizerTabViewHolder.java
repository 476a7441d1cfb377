/*
 * Shows the heading of a filter category, choosing the label from a numeric type. The constructor
 * inflates the tab layout, binds mTvTab and applies the type at once. bind can be called again
 * when the holder is reused.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

/**
 * 显示筛选中的筛选分类
 */
public class WorkSheetFilterSizerTabViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_tab)
    TextView mTvTab;

    public WorkSheetFilterSizerTabViewHolder(ViewGroup parent, int type) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_tab, parent, false));
        ButterKnife.bind(this, itemView);
        bind(type);
    }

    public void bind(int type) {
        // Type 1 gives the public-filter label and 2 the my-filter label. Any other value, such as
        // 0 or 3, also falls back to the public label.
        switch (type) {
            case 1:
                mTvTab.setText(R.string.public_filter);
                break;
            case 2:
                mTvTab.setText(R.string.my_filter);
                break;
            default:
                mTvTab.setText(R.string.public_filter);
                break;
        }
    }
}
