/*
 * Displays one worksheet template control in a list row as two text views, its name and its value.
 * The constructor inflates and binds the row once, and bind fills it from each control shown.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class WorkFlowItemAbstractViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_value)
    TextView mTvValue;

    public WorkFlowItemAbstractViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workflow_abstract_controls, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(WorksheetTemplateControl control) {
        // Both texts are set on every bind, so a recycled row does not keep the text of its
        // previous control.
        mTvName.setText(control.mControlName);
        mTvValue.setText(control.value);
    }
}
