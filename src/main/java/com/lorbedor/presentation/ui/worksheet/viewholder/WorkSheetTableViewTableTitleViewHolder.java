/*
 * A header cell that shows a control's name and restyles itself for select mode, section
 * indentation and uniqueness. bind sets every style on each call, so a recycled holder carries
 * nothing over from its previous control.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class WorkSheetTableViewTableTitleViewHolder extends RecyclerView.ViewHolder {

    TextView mTvControlName;
    LinearLayout mRootView;

    public WorkSheetTableViewTableTitleViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_table_control_name, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(WorksheetTemplateControl control, boolean showLine, boolean hasSection, boolean isSelectMode) {
        mTvControlName.setText(control.mControlName);
        // The height is changed on the existing params object that the root view already holds.
        ViewGroup.LayoutParams layoutParams = mRootView.getLayoutParams();
        if (isSelectMode) {
            // Typeface.create on the current typeface keeps its family and changes only the
            // weight.
            mTvControlName.setTypeface(Typeface.create(mTvControlName.getTypeface(), Typeface.BOLD), Typeface.BOLD);
            mTvControlName.invalidate();
            layoutParams.height = DisplayUtil.dp2Px(44);
            // setTextSize(float) uses sp. Select mode gets 12sp text in a 44dp row, and normal
            // mode gets 14sp text in a 24dp row.
            mTvControlName.setTextSize(12);
        } else {
            mTvControlName.setTypeface(Typeface.create(mTvControlName.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
            mTvControlName.invalidate();
            layoutParams.height = DisplayUtil.dp2Px(24);
            mTvControlName.setTextSize(14);
        }

        // Text is indented 32dp only when there is a section and a line is shown. Otherwise it is
        // indented 6dp.
        if (hasSection && showLine) {
            mTvControlName.setPadding(DisplayUtil.dp2Px(32), 0, 0, 0);
        } else {
            mTvControlName.setPadding(DisplayUtil.dp2Px(6), 0, 0, 0);
        }
        // Controls flagged showUnique are drawn in red, and all others in gray_75.
        mTvControlName.setTextColor(ResUtil.getColorRes(control.showUnique ? R.color.red : R.color.gray_75));
    }
}
