/*
 * Feeds a RecyclerView of workflow detail entries in which every row gets its own entry plus three
 * values shared by the whole list: a position, a completion-tips flag and an outer detail entry.
 * setDataList replaces all four together and redraws every row, and the click listener fixed at
 * construction is handed to each holder as it is created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.presentation.ui.worksheet.viewholder.RowWorkFlowMoreNodeListViewHolder;

import java.util.ArrayList;

public class RowWorkFlowMoreNodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so counting and binding work before setDataList runs. setDataList later stores
     * the caller's list reference itself, and a null list counts as zero rows.
     */
    private ArrayList<NewWorkflowDetailInfoEntity> mDataList = new ArrayList<>();
    private boolean mShowCompleteTips;

    private int mOutPos;
    private final RowWorkFlowListAdapter.OnRowWorkFlowItemClickListener mOnRecyclerItemClickListener;

    private NewWorkflowDetailInfoEntity mOutDetailEntity;
    public RowWorkFlowMoreNodeListAdapter(RowWorkFlowListAdapter.OnRowWorkFlowItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }

    public void setDataList(ArrayList<NewWorkflowDetailInfoEntity> list,int pos,boolean showCompleteTips,NewWorkflowDetailInfoEntity outDetailEntity) {
        mDataList = list;
        mOutPos = pos;
        mShowCompleteTips = showCompleteTips;
        mOutDetailEntity = outDetailEntity;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowWorkFlowMoreNodeListViewHolder(parent,mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RowWorkFlowMoreNodeListViewHolder){
            ((RowWorkFlowMoreNodeListViewHolder) holder).bind(mDataList.get(position),mShowCompleteTips,mOutPos,mOutDetailEntity);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }
}
