/*
 * Shows one field of a worksheet record inside a stage-view card, with an optional caption that
 * names the field. The constructor fixes, per holder, whether the caption is shown. bind passes
 * the control's value, type and enum default, plus the worksheet view, to the record view in stage
 * mode. Then, if captions are on, it fills the caption from the control name.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

public class WorkSheetStageRowShowFiledViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.record_view) RecordListItemView mRecordView;
    @BindView(R.id.ll_root) RelativeLayout mLlRoot;
    @BindView(R.id.tv_control_name) TextView mTvControlName;
    private final boolean mShowControlName;

    public WorkSheetStageRowShowFiledViewHolder(ViewGroup parent, boolean showControlName) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_stage_row_show_filed, parent, false));
        ButterKnife.bind(this, itemView);
        mShowControlName = showControlName;
    }

    public void bind(WorksheetTemplateControl control, WorkSheetView mWorkSheetView) {
        mRecordView.setIsStageView(true);
        mRecordView.setValue(control.value, control.mType, control.mEnumDefault, control, mWorkSheetView);
        if (mShowControlName) {
            mTvControlName.setVisibility(View.VISIBLE);
            // For system fields, the name from getSystemNameById is written back into the control
            // object itself, so the change outlives this bind.
            if (WorkSheetControlUtils.checkIsSystemFiled(control.mControlId)) {
                control.mControlName = WorkSheetControlUtils.getSystemNameById(control.mControlId);
            }
            if (!TextUtils.isEmpty(control.mControlName)) {
                // Names over six characters keep their first six plus an ellipsis, so a
                // nine-character name shows six characters and "…"; a null or empty name clears
                // the text.
                if (control.mControlName.length() > 6) {
                    mTvControlName.setText(control.mControlName.substring(0, 6) + "…");
                } else {
                    mTvControlName.setText(control.mControlName);
                }
            } else {
                mTvControlName.setText("");
            }
        } else {
            mTvControlName.setVisibility(View.GONE);
        }
    }
}
