/*
 * Shows the users offered for a workflow transfer, one WorkFlowTransUsersListViewHolder per row,
 * with click and long-click listeners passed into each holder. The list is held by reference from
 * the constructor and the adapter never calls notify itself, so the caller must refresh after
 * changing the list.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.worksheet.WorkflowTransUser;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkFlowTransUsersListViewHolder;

import java.util.ArrayList;

public class WorkFlowTransUsersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<WorkflowTransUser> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;

    public WorkFlowTransUsersListAdapter(ArrayList<WorkflowTransUser> arrayList) {
        mDataList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both listeners are read here, once per holder, so they should be set before the first
        // rows are created; holders made earlier keep the values they got.
        return new WorkFlowTransUsersListViewHolder(parent, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkFlowTransUsersListViewHolder) {
            ((WorkFlowTransUsersListViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerLongClickListener(OnRecyclerItemLongClickListener onRecyclerLongClickListener) {
        mOnRecyclerItemLongClickListener = onRecyclerLongClickListener;
    }
}
