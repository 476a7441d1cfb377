/*
 * Display-only RecyclerView adapter that shows the workflow detail view models given at
 * construction, one row each. It has no click handling and no method to replace the list.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.domain.viewdata.workflow.vm.NewWorkflowDetailInfoEntityVM;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectBatchViewholder;

import java.util.List;

public class SelectBatchAdapter extends RecyclerView.Adapter<SelectBatchViewholder> {

    private List<NewWorkflowDetailInfoEntityVM> mList;

    public SelectBatchAdapter(List<NewWorkflowDetailInfoEntityVM> newWorkflowDetailInfoEntities) {
        mList = newWorkflowDetailInfoEntities;
    }

    @NonNull
    @Override
    public SelectBatchViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectBatchViewholder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectBatchViewholder holder, int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor shows as an empty list instead of failing.
        return mList == null ? 0 : mList.size();
    }
}
