/*
 * Lists field-change log entries, one row per entity in the given list. Each row is bound with
 * that entity and the same account name.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressFiledViewHolder;

import java.util.ArrayList;

public class WorkflowProgressFiledLogAdapter extends BaseRecyclerViewAdapter<WorkflowProgressFiledViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<WorkflowFiledLogEntity> mWorkflowFiledLogEntities;
    private String mAccountName;


    /**
     * The list is kept by reference, and the inflater comes from the context. Changes to the list
     * show up only after a notify call on this adapter.
     */
    public WorkflowProgressFiledLogAdapter(Context context, ArrayList<WorkflowFiledLogEntity> entities, String accountName) {
        mContext = context;
        mWorkflowFiledLogEntities = entities;
        mAccountName = accountName;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public WorkflowProgressFiledViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkflowProgressFiledViewHolder(mInflater, parent);
    }

    @Override
    public void onBindViewHolder(WorkflowProgressFiledViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(mAccountName, mWorkflowFiledLogEntities.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mWorkflowFiledLogEntities != null ? mWorkflowFiledLogEntities.size() : 0;
    }
}
