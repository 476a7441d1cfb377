/*
 * Supplies a row that shows only the static finished-progress label layout; it holds no data and
 * has no bind method.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;

public class WorkFlowPorgressFinishedLabelViewHolder extends RecyclerView.ViewHolder {

    public WorkFlowPorgressFinishedLabelViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workflow_progress_finised_label, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
