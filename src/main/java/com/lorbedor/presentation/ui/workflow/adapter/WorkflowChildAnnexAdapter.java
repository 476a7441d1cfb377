/*
 * Shows the attachments of a workflow item either all as file rows or all as image rows, chosen
 * once by the constructor's type. Each holder is bound with its own entity plus the whole list,
 * and the annex click listener from WorkflowProgressV2Adapter is passed in when a holder is
 * created.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.workflow.WorkFlowItemFileEntity;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowChildAnnexFileViewHolder;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowChildAnnexImageViewHolder;

import java.util.List;

public class WorkflowChildAnnexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Value 2 selects file rows; any other value selects image rows. It is fixed for the adapter's
     * life, so every row is of the same kind.
     */
    private int mAttachViewType;
    private List<WorkFlowItemFileEntity> mData;
    private WorkflowProgressV2Adapter.OnAnnexItemClickListener mListener;

    public WorkflowChildAnnexAdapter(int attachViewType) {
        mAttachViewType = attachViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because getItemViewType is not overridden; setOnItemClickListener
        // must come before rows are created for the holders to receive the listener.
        if (mAttachViewType == 2) {
            return new WorkflowChildAnnexFileViewHolder(parent, mListener);
        } else {
            return new WorkflowChildAnnexImageViewHolder(parent, mListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkflowChildAnnexImageViewHolder) {
            ((WorkflowChildAnnexImageViewHolder) holder).bind(mData.get(position), mData);
        } else if (holder instanceof WorkflowChildAnnexFileViewHolder) {
            ((WorkflowChildAnnexFileViewHolder) holder).bind(mData.get(position), mData);
        }

    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public void setData(List<WorkFlowItemFileEntity> itemFileEntities) {
        mData = itemFileEntities;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(WorkflowProgressV2Adapter.OnAnnexItemClickListener listener) {
        mListener = listener;
    }
}
