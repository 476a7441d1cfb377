/*
 * Row holder that inflates the arrow layout into the base holder's mRlContent, binds its views,
 * and indents the row from the left by a multiple of step based on showLevel.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class WorkSheetSunTableRowArrowViewHolder extends BaseWorkSheetTableViewControlViewHolder {

    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    public WorkSheetSunTableRowArrowViewHolder(View view) {
        super(view, view.getContext());
        LayoutInflater.from(view.getContext()).inflate(R.layout.item_sunrow_arrow, mRlContent, true);
        ButterKnife.bind(this, view);
    }

    public void bind(final int step, int showLevel, int maxLevel) {
        //层级为4时不缩进，否则按剩余层级缩进
        if (showLevel == 4) {
            mRootView.setPadding(0, 0, 0, 0);
        } else {
            // The indent grows as showLevel falls: with step 20 and showLevel 2, the left padding
            // is (4 - 2) * 20 = 40 pixels.
            mRootView.setPadding((4 - showLevel) * step, 0, 0, 0);
        }
    }
}
