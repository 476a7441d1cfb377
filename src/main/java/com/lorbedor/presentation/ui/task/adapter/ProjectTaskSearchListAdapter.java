/*
 * Shows task search results through a load-more base adapter, which supplies items by position
 * through getItem and calls createHolder and bindView. Every row reports view type 0, so one
 * SearchTaskViewHolder layout serves all items.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.search.viewholder.ActionListener;
import com.lorbedor.presentation.ui.search.viewholder.SearchTaskViewHolder;

public class ProjectTaskSearchListAdapter extends BaseLoadMoreRecyclerViewAdapter<Task, SearchTaskViewHolder> {
    private ActionListener mActionListener;

    public ProjectTaskSearchListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(SearchTaskViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    protected SearchTaskViewHolder createHolder(ViewGroup parent, int viewType) {
        // The action listener is read only here, so it reaches holders created after
        // setActionListener but not earlier ones.
        return new SearchTaskViewHolder(parent, mActionListener);
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }
}
