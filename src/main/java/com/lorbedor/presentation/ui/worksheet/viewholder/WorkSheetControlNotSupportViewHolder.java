/*
 * Shows a row that names a worksheet-template control or a task control that has no dedicated
 * view, filling its one label from either of the two control models.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class WorkSheetControlNotSupportViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;

    public WorkSheetControlNotSupportViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_control_not_support, parent, false));
        // Fills mTvControlName from itemView, and both bind overloads rely on it being set.
        ButterKnife.bind(this, itemView);
    }

    /**
     * An empty name clears the text, so a recycled row does not keep a previous control's name.
     */
    public void bind(WorksheetTemplateControl templateControl) {
        if (!TextUtils.isEmpty(templateControl.mControlName)) {
            mTvControlName.setText(templateControl.mControlName);
        } else {
            mTvControlName.setText("");
        }
    }

    public void bind(TaskCustomControl taskCustomControl) {
        // Same rule as the template overload, but reads controlName from the task model, so a null
        // or empty name writes an empty string.
        if (!TextUtils.isEmpty(taskCustomControl.controlName)) {
            mTvControlName.setText(taskCustomControl.controlName);
        } else {
            mTvControlName.setText("");
        }
    }
}
