/*
 * Holds one row with a node name: the constructor inflates the name layout without attaching it,
 * binds its text view, and bind puts the given string into it.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;

public class WorkflowProgressNodeNameViewHolder extends RecyclerView.ViewHolder {

    TextView mTvNodeName;

    public WorkflowProgressNodeNameViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workflow_progress_node_name, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(String nodeName) {
        mTvNodeName.setText(nodeName);
    }

}
