/*
 * A table cell with a checkbox that mirrors a row's selected flag. The layout is inflated into the
 * base holder's mRlContent before views are bound.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.SunRowData;

// 关联记录
public class WorkSheetTableViewSelectViewHolder extends BaseWorkSheetTableViewControlViewHolder {

    CheckBox mCbBox;
    public View mViewCover;

    public WorkSheetTableViewSelectViewHolder(View itemView) {
        super(itemView, itemView.getContext());
        LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_select_sun_relevance_row, mRlContent, true);
        ButterKnife.bind(this, itemView);
    }

    public void bind(SunRowData sunRowData, int position) {
        // With null row data the checkbox is left as it was, so a recycled cell keeps its earlier
        // check state.
        if (sunRowData != null) {
            mCbBox.setChecked(sunRowData.isSelected);
        }
    }
}
