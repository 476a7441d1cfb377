/*
 * Renders one numbered line of a workflow field-change log from the action name and log entity
 * passed to bind.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;

public class WorkflowProgressFiledViewHolder extends RecyclerView.ViewHolder {
    TextView mTvValue;


    public WorkflowProgressFiledViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        super(inflater.inflate(R.layout.item_workflow_progress_filed_log, viewGroup, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(String actionName, WorkflowFiledLogEntity workflowFiledLogEntity) {

        // The number is the layout position plus one, so position 0 gives "1.". An empty
        // mFromValue selects the write string and any other value selects modify, giving
        // "1.<actionName> <set><name><modify><toValue>". A null field prints as "null".
        mTvValue.setText(((getLayoutPosition() + 1) + ".") + actionName + " " + mTvValue.getContext().getString(R.string.set) + workflowFiledLogEntity.mName + (TextUtils.isEmpty(workflowFiledLogEntity.mFromValue) ? mTvValue.getContext().getString(R.string.write) : mTvValue.getContext().getString(R.string.modify)) + workflowFiledLogEntity.mToValue);
    }
}
