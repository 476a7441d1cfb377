// Stand-in for the lighters expand/drag RecyclerView library (not served): a parent row; a click expands or collapses.
package com.lighters.library.expanddrag.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ParentViewHolder extends RecyclerView.ViewHolder {

    private boolean mExpanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public boolean isExpanded() {
        return mExpanded;
    }
}
