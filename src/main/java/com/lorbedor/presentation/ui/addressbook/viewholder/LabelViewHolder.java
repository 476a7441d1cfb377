/*
 * Section label row that finds its title and divider views directly by id. It lets the caller set
 * the title text and hide either view independently.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;

public class LabelViewHolder extends RecyclerView.ViewHolder {
    private TextView mTvLabelTitle;
    private final View mDivider;

    public LabelViewHolder(View itemView) {
        super(itemView);
        mTvLabelTitle = (TextView) itemView.findViewById(R.id.tv_label_title);
        mDivider = itemView.findViewById(R.id.view_divider);
    }

    public void setLabel(String label) {
        mTvLabelTitle.setText(label);
    }

    /**
     * true hides the title with GONE and false shows it; the divider is not affected.
     */
    public void setLabelHide(boolean isHide) {
        mTvLabelTitle.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    public void hideline(boolean hideline) {
        mDivider.setVisibility(hideline ? View.GONE : View.VISIBLE);
    }
}
