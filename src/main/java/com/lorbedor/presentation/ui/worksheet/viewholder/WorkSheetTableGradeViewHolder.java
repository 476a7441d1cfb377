/*
 * Shows a read-only grade for a worksheet table row, either as stars or as a seek bar. The
 * constructor inflates the grade layout into the base holder's content container and then binds
 * the views. bind picks one widget by the control's mEnumDefault and fills it from the control's
 * string value.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;

public class WorkSheetTableGradeViewHolder extends BaseWorkSheetTableViewControlViewHolder {

    @BindView(R.id.seek_bar)
    CustomSeekBar mSeekBar;
    @BindView(R.id.starBar)
    StarBar mStarBar;
    @BindView(R.id.root_view)
    LinearLayout mRootView;

    private final Context mContext;

    public WorkSheetTableGradeViewHolder(View itemView) {
        super(itemView, itemView.getContext());
        // The layout must be inflated before ButterKnife.bind, because the seek bar and star bar
        // are only found after this layout is attached.
        LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_worksheet_table_grade_type, mRlContent, true);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    public void bind(WorksheetTemplateControl control, int position) {
        // Both widgets are made non-editable on every bind, whichever one ends up visible.
        mStarBar.setCanEdit(false);
        mSeekBar.setCanEdit(false);
        // Only 1 selects stars; any other value, such as 0 or 2, shows the seek bar instead.
        if (control.mEnumDefault == 1) {
            mStarBar.setVisibility(View.VISIBLE);
            mSeekBar.setVisibility(View.GONE);
            float starCount = 0;
            // A null or empty value gives 0 stars, while a non-numeric value makes parseFloat
            // throw.
            if (!TextUtils.isEmpty(control.value)) {
                starCount = Float.parseFloat(control.value);
            }
            mStarBar.setStarMark(starCount);
        } else {
            mStarBar.setVisibility(View.GONE);
            mSeekBar.setVisibility(View.VISIBLE);
            String value = TextUtils.isEmpty(control.value) ? "0" : control.value;
            float progress = Float.parseFloat(value);
            // The cast truncates rather than rounds, so a value of "3.7" selects 3.
            mSeekBar.setSelect((int) progress);
        }
    }
}
