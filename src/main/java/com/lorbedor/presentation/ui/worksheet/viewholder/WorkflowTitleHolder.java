package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

/**
 * Title row of a workflow record (control type 101): shows the title value under the control's
 * name; taps and long taps go to the adapter's listeners with the current position.
 */
public class WorkflowTitleHolder extends RecyclerView.ViewHolder {

    TextView mTvControlName;
    TextView mTvTitle;

    public WorkflowTitleHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener,
                               final OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workflow_title, parent, false));
        mTvControlName = (TextView) itemView.findViewById(R.id.tv_control_name);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(v, getLayoutPosition());
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onRecyclerItemLongClickListener != null
                        && onRecyclerItemLongClickListener.onItemLongClick(v, getLayoutPosition());
            }
        });
    }

    public void bind(WorksheetTemplateControl control) {
        mTvControlName.setText(control.mControlName);
        mTvTitle.setText(control.value);
    }
}
