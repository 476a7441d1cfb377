/*
 * Shows the approvers of a row's workflow, with an optional last item giving how many more
 * approvers there are. setDataList replaces the data and redraws, and the user rows and the extra
 * item come from that data and count.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.workflow.RowApprovalUser;
import com.lorbedor.presentation.ui.worksheet.viewholder.RowWorkFlowApprovalUserViewHolder;

import java.util.ArrayList;

public class RowWorkFlowApprovalUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private ArrayList<RowApprovalUser> mDataList = new ArrayList<>();
    /**
     * A value above 0 adds one trailing row that shows this number.
     */
    private int mMoreCount;

    /**
     * The list is kept by reference, and the whole view is redrawn.
     */
    public void setDataList(ArrayList<RowApprovalUser> data, int moreCount){
        mDataList = data;
        mMoreCount = moreCount;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowWorkFlowApprovalUserViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof RowWorkFlowApprovalUserViewHolder) {
            // Rows past the user list go to the extra item, which gets a null user and the
            // remaining count. User rows pass 0 as the count.
            if (position<mDataList.size()){
                ((RowWorkFlowApprovalUserViewHolder) holder).bind(mDataList.get(position),0);
            }else{
                ((RowWorkFlowApprovalUserViewHolder) holder).bind(null,mMoreCount);
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 users with moreCount 5 gives 4 rows, and the last one shows 5. An empty
        // or null user list gives 0 rows, even with a positive count.
        int moreUserCount = mMoreCount>0?1:0;
        return mDataList!=null&&mDataList.size()>0? mDataList.size()+moreUserCount:0;
    }

}
