// Stand-in for the lighters expand/drag RecyclerView library (not served): the "load more" row after a parent's
// children; a click asks the LoadMoreListener for more.
package com.lighters.library.expanddrag.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lighters.library.expanddrag.Model.LoadMoreStatus;

public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
    }

    public void update(LoadMoreStatus status) {
    }
}
