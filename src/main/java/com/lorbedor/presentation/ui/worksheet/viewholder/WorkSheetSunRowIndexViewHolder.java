package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.SunRowData;

/**
 * Index cell of a child-row table: shows the row's 1-based number, blue for a row added here,
 * on alternating white and light gray stripes.
 */
public class WorkSheetSunRowIndexViewHolder extends RecyclerView.ViewHolder {

    TextView mTvTitle;

    public WorkSheetSunRowIndexViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sun_row_index_title, parent, false));
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
    }

    public void bind(SunRowData rowData, int position) {
        mTvTitle.setText(String.valueOf(position + 1));
        mTvTitle.setTextColor(ResUtil.getColorRes(rowData.isNewAdd ? R.color.blue_lorbedor : R.color.text_gray_9e));
        itemView.setBackgroundColor(position % 2 == 0 ? ResUtil.getColorRes(R.color.white) : Color.parseColor("#FCFCFC"));
    }
}
