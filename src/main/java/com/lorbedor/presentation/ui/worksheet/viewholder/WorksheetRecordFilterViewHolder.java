/*
 * Row holder for a worksheet filter or sort list that inflates item_worksheet_filter with a title
 * and a secondary line. updateState shows or hides the secondary line and aligns the title to
 * match. bind fills the secondary line with a selected count, while bindSort fills it with one of
 * two sort direction strings.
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

public class WorksheetRecordFilterViewHolder extends RecyclerView.ViewHolder {

    TextView mTvTitle;
    TextView mTvSelected;
    RelativeLayout mLlRoot;

    public WorksheetRecordFilterViewHolder(ViewGroup parent, boolean showOpenSubTable) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter, parent, false));
        ButterKnife.bind(this, itemView);
        // Runs after ButterKnife.bind because it reads mTvTitle and mTvSelected.
        updateState(showOpenSubTable);
    }

    /**
     * Rules are added to the existing params and never removed, so calling this with false and
     * then true leaves both CENTER_VERTICAL and ALIGN_PARENT_TOP on the title.
     */
    public void updateState(boolean showOpenSubTable) {
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) mTvTitle.getLayoutParams());
        if (!showOpenSubTable) {
            mTvSelected.setVisibility(View.GONE);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            mTvSelected.setVisibility(View.VISIBLE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        // Reassigning the params requests a new layout so that the added rule takes effect.
        mTvTitle.setLayoutParams(layoutParams);
    }

    public void bind(WorksheetTemplateControl control) {
        mTvTitle.setText(control.mControlName);
        mTvSelected.setText(itemView.getContext().getString(R.string.select_x, control.selectedCount));
    }

    public void bindSort(WorksheetTemplateControl control) {
        mTvTitle.setText(control.mControlName);
        // Index 0 of the array from getFilterSting is used when mIsAsc is true and index 1
        // otherwise, so the array needs at least two entries.
        mTvSelected.setText(control.getFilterSting(itemView.getContext())[control.mIsAsc ? 0 : 1]);
    }
}
