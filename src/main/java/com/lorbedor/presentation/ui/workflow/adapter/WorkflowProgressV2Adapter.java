/*
 * Shows a workflow's nodes as one row each through WorkflowProgressParentV2ViewHolder, using a
 * separate view type for the current node. When the detail entity reports itself finished, one
 * label row is added after the nodes. The account, admin flag, row flag, detail entity, click
 * position and both listeners are handed to every node holder, which builds its own child list
 * from them.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.adapters.BaseRecyclerViewAdapter;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowItemFileEntity;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkFlowPorgressFinishedLabelViewHolder;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressParentV2ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WorkflowProgressV2Adapter extends BaseRecyclerViewAdapter {

    /**
     * Callbacks passed to each node holder for item taps, urge requests and action taps.
     */
    public interface ProgressItemClickListener {
        void onItemClick(WorkItemEntity entity);

        void onUrgeClick(WorkflowBean bean);

        void onActionClick(WorkflowBean bean);
    }

    /**
     * Passed down to node holders, and from there to child adapters, for taps on attached files.
     */
    public interface OnAnnexItemClickListener {
        void onAnnexItemClickListener(WorkFlowItemFileEntity entity, List<WorkFlowItemFileEntity> list, int type, int pos);
    }

    /**
     * TYPE_CURRENT creates the node holder with its current-node flag set. TYPE_FINISHED_LABEL is
     * used only for the row right after the last node.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_CURRENT = 1;
    private static final int TYPE_FINISHED_LABEL = 2;
    private String mAccountId;
    private ArrayList<WorkflowBean> mWorkflowBeans;
    private boolean mIsMyCreate;
    private boolean mIsFromRow;
    private ProgressItemClickListener mItemClickListener;
    private OnAnnexItemClickListener mAnnexListener;
    private final boolean mIsAppAdmin;
    private final NewWorkflowDetailInfoEntity mEntity;
    /**
     * Passed unchanged, with the row position, to every node holder's bind.
     */
    private final int mInnerClickPos;

    public WorkflowProgressV2Adapter(Context context, String accountId,
                                     ArrayList<WorkflowBean> workflowBeans, boolean isAppAdmin, boolean isFromRow, NewWorkflowDetailInfoEntity entity, int pos) {
        super(context);
        mAccountId = accountId;
        mWorkflowBeans = workflowBeans;
        mIsAppAdmin = isAppAdmin;
        mIsFromRow = isFromRow;
        mEntity = entity;
        mInnerClickPos = pos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FINISHED_LABEL) {
            return new WorkFlowPorgressFinishedLabelViewHolder(parent);
        }
        // The listeners are captured when the holder is created, so setters called later do not
        // reach holders that already exist.
        return new WorkflowProgressParentV2ViewHolder(context, inflater, parent, viewType == TYPE_CURRENT,
                mAccountId, mItemClickListener, mAnnexListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkflowProgressParentV2ViewHolder) {
            ((WorkflowProgressParentV2ViewHolder) holder).mDrive.setVisibility(position == getDataSize() - 1 ? View.GONE : View.VISIBLE);
            ((WorkflowProgressParentV2ViewHolder) holder).
                    bind(mWorkflowBeans.get(position), mIsMyCreate, position == getItemCount() - 1, mIsAppAdmin, mIsFromRow, mEntity, mInnerClickPos, position);
        }
    }

    private int getDataSize() {
        return mWorkflowBeans != null ? mWorkflowBeans.size() : 0;
    }

    @Override
    public int getItemCount() {
        // Example: 4 nodes with a finished entity give 5 rows, and without one give 4. A null list
        // gives 0 or 1.
        int size = 0;
        int extraItem = 0;
        if (mEntity != null && mEntity.isFinished()){
            extraItem = 1;
        }
        size = mWorkflowBeans != null ? mWorkflowBeans.size() : 0;
        return extraItem == 1 ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside the node list are current or normal by the bean's mIsCurrentNode. The
        // position equal to the node count is the finished label.
        if (position < mWorkflowBeans.size()) {
            if (mWorkflowBeans.get(position).mIsCurrentNode) {
                return TYPE_CURRENT;
            }
        }else if (position == mWorkflowBeans.size()) {
            return TYPE_FINISHED_LABEL;
        }
        return TYPE_NORMAL;
    }

    /**
     * Stored and passed to every node row's bind, so all rows are refreshed.
     */
    public void setIsMyCreate(boolean isMyCreate) {
        mIsMyCreate = isMyCreate;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ProgressItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnAnnexItemClickListener(OnAnnexItemClickListener listener) {
        mAnnexListener = listener;
    }
}
