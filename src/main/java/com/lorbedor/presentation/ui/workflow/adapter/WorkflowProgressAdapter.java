/*
 * Lists the nodes of a workflow's progress, one WorkflowProgressParentViewHolder per WorkflowBean.
 * A bean's mIsCurrentNode picks the view type, which the holder receives as a boolean at creation
 * along with the account id and the click listener. Binding hides the holder's mDrive view on the
 * last row and passes the mIsMyCreate flag, which setIsMyCreate changes for every row at once.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.adapters.BaseRecyclerViewAdapter;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressParentViewHolder;

import java.util.ArrayList;

public class WorkflowProgressAdapter extends BaseRecyclerViewAdapter {
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_CURRENT = 1;

    private ArrayList<WorkflowBean> mWorkflowBeans;
    private String mAccountId;
    private boolean mIsMyCreate;
    private ProgressItemClickListener mItemClickListener;

    public WorkflowProgressAdapter(Context context, String myAccountId, ArrayList<WorkflowBean> workflowBeans) {
        super(context);
        this.mAccountId = myAccountId;
        this.mWorkflowBeans = workflowBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read here, so setItemClickListener should run before rows are created;
        // TYPE_CURRENT becomes true and TYPE_NORMAL false.
        return new WorkflowProgressParentViewHolder(context, inflater, parent, viewType == TYPE_CURRENT, mAccountId, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkflowProgressParentViewHolder workflowProgressParentViewHolder = (WorkflowProgressParentViewHolder)holder;
        // With three beans, rows 0 and 1 show mDrive and row 2, the last, hides it.
        workflowProgressParentViewHolder.mDrive.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        workflowProgressParentViewHolder.bind(mWorkflowBeans.get(position), mIsMyCreate);

    }

    @Override
    public int getItemCount() {
        return mWorkflowBeans != null ? mWorkflowBeans.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // There is no null check here; RecyclerView asks only for positions below getItemCount,
        // which is zero for a null list.
        return mWorkflowBeans.get(position).mIsCurrentNode ? TYPE_CURRENT : TYPE_NORMAL;
    }

    public void setIsMyCreate(boolean isMyCreate) {
        mIsMyCreate = isMyCreate;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ProgressItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Handed to every parent holder at creation; its methods receive either a WorkItemEntity or a
     * WorkflowBean.
     */
    public interface ProgressItemClickListener {
        void onItemClick(WorkItemEntity entity);

        void onUrgeClick(WorkflowBean workflowBean);
    }
}
