/*
 * Shows one control of a record as a name and a value, either stacked in the top-bottom block or
 * side by side in the one-line block. bind sets the root margin and item padding from the mode id,
 * index, layout position and view type. It then calls setTopBottomData or setOneLineOne, and each
 * of these shows its own block and hides the other. Each also writes the control name, using the
 * system name for system fields, and hands the control and view to a RecordListItemView for the
 * value.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

public class WorkSheetRowItemShowControlsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;

    @BindView(R.id.tv_value)
    RecordListItemView mTvValue;

    @BindView(R.id.ll_top_bottom)
    LinearLayout mLlTopBottom;

    @BindView(R.id.tv_control_name_one_one)
    TextView mTvControlNameOneOne;

    @BindView(R.id.record_view)
    RecordListItemView mRecordView;

    @BindView(R.id.rl_one_line_one)
    RelativeLayout mRlOneLineOne;

    @BindView(R.id.rl_root_view)
    public RelativeLayout mRlRootView;

    public WorkSheetRowItemShowControlsViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_row_show_controls, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Mode id "1" gives the one-line block, while "2", empty, null or "0" give the top-bottom
     * block. Any other id, or a view type outside table, stage, detail and gallery, changes only
     * the margin.
     */
    public void bind(WorksheetTemplateControl control, String id, WorkSheetView view, int index) {
        // Mode "2" items at index 2 or later get an 8dp top margin, for example index 3 but not
        // index 1. The else branch resets the margin to zero because holders are recycled.
        if (!TextUtils.isEmpty(id) && id.equals("2") && index >= 2) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRlRootView.getLayoutParams();
            params.setMargins(0, DisplayUtil.dp2Px(8), 0, 0);
            mRlRootView.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRlRootView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            mRlRootView.setLayoutParams(params);
        }
        // A null view is handled the same way as table, stage and detail views.
        if (view == null || view.isTable() || view.isStage() || view.isDetailView()) {
            if (!TextUtils.isEmpty(id) && !id.equals("0")) {
                if (id.equals("2")) {
                    // Right padding is 10dp except at layout position 2, which gets none.
                    itemView.setPadding(0, 0, getLayoutPosition() == 2 ? 0 : DisplayUtil.dp2Px(10), 0);
                    setTopBottomData(control, view);
                } else if (id.equals("1")) {
                    itemView.setPadding(0, 0, getLayoutPosition() == 2 ? 0 : DisplayUtil.dp2Px(10), 0);
                    setOneLineOne(control, view);
                }
            } else {
                itemView.setPadding(0, 0, getLayoutPosition() == 2 ? 0 : DisplayUtil.dp2Px(10), 0);
                setTopBottomData(control, view);
            }
        } else if (view.isGallery()) {
            itemView.setPadding(0, 0, 0, 0);
            setTopBottomData(control, view);
        }

    }

    private void setOneLineOne(WorksheetTemplateControl control, WorkSheetView view) {
        mLlTopBottom.setVisibility(View.GONE);
        mRlOneLineOne.setVisibility(View.VISIBLE);
        // A null control leaves the one-line name and value from the previous bind in place; only
        // the name's visibility is updated.
        if (control != null) {
            if (control.checkIsSystemFiled()) {
                mTvControlNameOneOne.setText(WorkSheetControlUtils.getSystemNameById(control.mControlId));
            } else {
                mTvControlNameOneOne.setText(control.mControlName);
            }

            mRecordView.setValue(control, view);
        }
        if (view != null) {
            mTvControlNameOneOne.setVisibility(view.showControlName ? View.VISIBLE : View.GONE);
        } else {
            mTvControlNameOneOne.setVisibility(View.VISIBLE);
        }

    }

    private void setTopBottomData(WorksheetTemplateControl control, WorkSheetView view) {
        mLlTopBottom.setVisibility(View.VISIBLE);
        mRlOneLineOne.setVisibility(View.GONE);
        if (control != null) {
            if (control.checkIsSystemFiled()) {
                mTvControlName.setText(WorkSheetControlUtils.getSystemNameById(control.mControlId));
            } else {
                mTvControlName.setText(control.mControlName);
            }
        }

        // Unlike in the one-line block, the value is set even when control is null.
        mTvValue.setValue(control, view);
        if (view != null) {
            // Only gallery views add 8dp top padding and honour showControlName; other views and a
            // null view always show the name.
            if (view.isGallery()) {
                mLlTopBottom.setPadding(0, DisplayUtil.dp2Px(8), 0, 0);
                mTvControlName.setVisibility(view.showControlName ? View.VISIBLE : View.GONE);
            } else {
                mLlTopBottom.setPadding(0, 0, 0, 0);
                mTvControlName.setVisibility(View.VISIBLE);
            }
        } else {
            mLlTopBottom.setPadding(0, 0, 0, 0);
            mTvControlName.setVisibility(View.VISIBLE);
        }
    }
}
