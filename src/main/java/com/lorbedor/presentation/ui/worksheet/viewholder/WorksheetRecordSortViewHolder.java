/*
 * Row holder for a sort option list that reuses the item_worksheet_filter layout; the constructor
 * sets the layout state once, and bind shows the control name and its sort value text.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class WorksheetRecordSortViewHolder extends RecyclerView.ViewHolder {

    TextView mTvTitle;
    TextView mTvSelected;
    RelativeLayout mLlRoot;

    public WorksheetRecordSortViewHolder(ViewGroup parent, boolean showOpenSubTable) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter, parent, false));
        ButterKnife.bind(this, itemView);
        // Unlike WorksheetRecordFilterViewHolder, this holder has no updateState, so this
        // arrangement stays fixed for the life of the holder.
        RelativeLayout.LayoutParams publicParams = ((RelativeLayout.LayoutParams) mTvTitle.getLayoutParams());
        if (!showOpenSubTable) {
            mTvSelected.setVisibility(View.GONE);
            publicParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            mTvSelected.setVisibility(View.VISIBLE);
            publicParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // Only the shown case colors the title; the hidden case keeps the layout's default
            // color.
            mTvTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.blue_lorbedor));
        }
        mTvTitle.setLayoutParams(publicParams);
    }

    public void bind(WorksheetTemplateControl control) {
        mTvTitle.setText(control.mControlName);
        // mSortValue is put on mTvSelected even when that view is GONE.
        mTvSelected.setText(control.mSortValue);
    }
}
