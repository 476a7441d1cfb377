/*
 * Backs a paged to-do list, one WorkflowTodoViewHolder per WorkflowTodoEntity, through the
 * load-more base adapter's bindView, createHolder and getViewType hooks.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowTodoViewHolder;

public class WorkflowTodoAdapter extends BaseLoadMoreRecyclerViewAdapter<WorkflowTodoEntity, WorkflowTodoViewHolder> {
    private boolean mCompleted;

    public WorkflowTodoAdapter(Context context, boolean completed) {
        super(context);
        this.mCompleted = completed;
    }

    @Override
    protected void bindView(WorkflowTodoViewHolder holder, int position) {
        // The holder receives the entity, its view type and the completed flag from the
        // constructor.
        holder.bind(getItem(position), getViewType(position),mCompleted);
    }

    @Override
    protected WorkflowTodoViewHolder createHolder(ViewGroup parent, int viewType) {
        return new WorkflowTodoViewHolder(layoutInflater, parent);
    }

    @Override
    public int getViewType(int position) {
        WorkflowTodoEntity entity = getItem(position);
        return entity.mFlowNodeType;
    }
}
