package com.lorbedor.app.views;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows fall into groups, each drawn under a header that sticks to the top.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    String getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewHolder, int position);
}
