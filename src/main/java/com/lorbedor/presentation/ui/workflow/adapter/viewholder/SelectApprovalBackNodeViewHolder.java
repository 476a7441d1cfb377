/*
 * Row view for a list of workflow flow nodes, showing each node's name and an icon when the node
 * is selected. The constructor inflates the item layout, binds the two views and forwards row taps
 * to the listener with the row's position. The adapter calls bind per entity; the icon reflects
 * the entity's flag only as of the last bind call.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectApprovalBackNodeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    private WorkflowFlowNodeEntity mEntity;
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectApprovalBackNodeViewHolder(final ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_approval_back_to_node, parent, false));
        ButterKnife.bind(this, itemView);
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With a null listener taps are ignored; the position is read at tap time, so it
                // follows later moves of the row.
                if (onRecyclerItemClickListener != null)
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
            }
        });
    }

    public void bind(WorkflowFlowNodeEntity entity) {
        mEntity = entity;
        mTvName.setText(entity.mName);
        // GONE removes the icon from layout instead of leaving an empty gap.
        mIvSelected.setVisibility(entity.mIsSelected ? View.VISIBLE : View.GONE);
    }
}
