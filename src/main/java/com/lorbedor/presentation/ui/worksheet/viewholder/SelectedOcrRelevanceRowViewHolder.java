/*
 * Shows one selectable OCR-related record row as a single line holding the record's title.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;

public class SelectedOcrRelevanceRowViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_row_name)
    TextView mTvRowName;

    public SelectedOcrRelevanceRowViewHolder(ViewGroup parent) {
        // The row inflates item_ocr_select_row without attaching it to the parent, then binds the
        // row name view from it.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ocr_select_row, parent, false));
        ButterKnife.bind(this, itemView);

    }

    public void bind(WorksheetRecordListEntity row) {
        // Only the title is shown; a null title leaves the text empty.
        mTvRowName.setText(row.mTitle);
    }
}
