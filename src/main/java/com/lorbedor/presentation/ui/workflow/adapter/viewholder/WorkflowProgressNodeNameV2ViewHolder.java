/*
 * Holds one row showing a node name: the constructor inflates the V2 name layout without attaching
 * it and binds its text view, and bind writes the name.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;

public class WorkflowProgressNodeNameV2ViewHolder extends RecyclerView.ViewHolder {

    TextView mTvNodeName;

    public WorkflowProgressNodeNameV2ViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workflow_progress_node_name_v2, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(String nodeName) {
        mTvNodeName.setText(nodeName);
    }

}
