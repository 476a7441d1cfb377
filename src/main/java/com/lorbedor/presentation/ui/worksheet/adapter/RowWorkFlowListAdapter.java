/*
 * Lists the workflow records of a worksheet row, one card each. Each card's holder gets both
 * listeners when it is created and is bound with its entity and position. The listeners must be
 * set before the list creates its first holders, since holders made earlier keep whatever was set
 * at that time.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.presentation.ui.worksheet.viewholder.RowWorkFlowListViewHolder;

import java.util.ArrayList;

public class RowWorkFlowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Kept by reference from the constructor. A null list gives 0 rows.
     */
    ArrayList<NewWorkflowDetailInfoEntity> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRowWorkFlowItemClickListener mOnRowWorkFlowItemClickListener;


    public RowWorkFlowListAdapter(ArrayList<NewWorkflowDetailInfoEntity> dataList){
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both listeners are captured here, so later setter calls do not reach existing holders.
        return new RowWorkFlowListViewHolder(parent, mOnRecyclerItemClickListener, mOnRowWorkFlowItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof RowWorkFlowListViewHolder){
            ((RowWorkFlowListViewHolder) holder).bind(mDataList.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList!=null? mDataList.size():0;
    }

    /**
     * Call before the adapter is attached, for the reason given at onCreateViewHolder.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    /**
     * Call before the adapter is attached, for the same reason.
     */
    public void setOnRowWorkFlowItemClickListener(OnRowWorkFlowItemClickListener onRowWorkFlowItemClickListener) {
        mOnRowWorkFlowItemClickListener = onRowWorkFlowItemClickListener;
    }

    /**
     * Actions on a workflow card. Each one carries a position, the card's entity and an index, and
     * the host screen implements it.
     */
    public interface OnRowWorkFlowItemClickListener{
        void onUrgeClick(int position, NewWorkflowDetailInfoEntity entity, int index);
        void onGoHandleClick(int position, NewWorkflowDetailInfoEntity entity, int index);
        void onRefuseClick(int position, NewWorkflowDetailInfoEntity entity, int index);
        void onPassClick(int position, NewWorkflowDetailInfoEntity entity, int index);
        void onRevokeClick(int position, NewWorkflowDetailInfoEntity entity, int index);
        void onReturnClick(int position, NewWorkflowDetailInfoEntity entity, int index);
        void onReplayApprovalClick(int position, NewWorkflowDetailInfoEntity entity, int index);
        void onInnerItemClick(int position, NewWorkflowDetailInfoEntity entity,int index);
    }
}
