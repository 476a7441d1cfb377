/*
 * Shows the row that folds or expands a node's work item list: bind puts the fold text on the
 * label when expanded and the expand text otherwise, and turns the arrow to match.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkflowProgressNodeExpandViewHolder extends RecyclerView.ViewHolder {

    DrawableBoundsTextView mTvExpand;
    ImageView mIvArrow;
    ConstraintLayout mRoot;

    private boolean mIsExpand;

    public WorkflowProgressNodeExpandViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workflow_progress_node_expand, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(boolean isExpand) {
        mIsExpand = isExpand;
        mTvExpand.setText(isExpand ? ResUtil.getStringRes(R.string.workflow_fold) : ResUtil.getStringRes(R.string.workflow_expand));
        // The arrow is flipped upside down (180) while expanded and left upright (0) while folded.
        mIvArrow.setRotation(isExpand ? 180 : 0);
    }

}
