/*
 * Wraps a view supplied by the caller as a RecyclerView row that has no fields and no binding.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ProjectBlankViewHolder extends RecyclerView.ViewHolder {
    public ProjectBlankViewHolder(View itemView) {
        super(itemView);
    }
}
