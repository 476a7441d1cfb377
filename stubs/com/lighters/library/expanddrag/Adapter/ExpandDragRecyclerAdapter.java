// Stand-in for the lighters expand/drag RecyclerView library (com.lighters.library, not served): shows each parent
// row followed, while it is expanded, by its child rows and (when the parent has more to load) a "load more" row.
// Parents are addressed by their index in the list, children by their index in the parent. Every notify* call
// rebuilds the rows from the parents' current child lists.
package com.lighters.library.expanddrag.Adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lighters.library.expanddrag.Model.LoadMoreStatus;
import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lighters.library.expanddrag.ViewHolder.LoadMoreViewHolder;
import com.lighters.library.expanddrag.ViewHolder.ParentViewHolder;
import com.lighters.library.expanddrag.callback.ExpandCollapseListener;
import com.lighters.library.expanddrag.callback.LoadMoreListener;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public abstract class ExpandDragRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder, LVH extends LoadMoreViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;
    private static final int TYPE_LOAD_MORE = 2;

    /** One row: its type, its parent's index, and for a child its index in the parent. */
    private static final class Row {
        final int type;
        final int parentIndex;
        final int childIndex;

        Row(int type, int parentIndex, int childIndex) {
            this.type = type;
            this.parentIndex = parentIndex;
            this.childIndex = childIndex;
        }
    }

    private final List<? extends ParentListItem> mParentItemList;
    private final Map<ParentListItem, Boolean> mExpanded = new IdentityHashMap<>();
    private final List<Row> mRows = new ArrayList<>();
    private ExpandCollapseListener mExpandCollapseListener;
    private LoadMoreListener mLoadMoreListener;

    public ExpandDragRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        mParentItemList = parentItemList;
        buildRows();
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract LVH onCreateLoadMoreViewHolder(ViewGroup loadMoreViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int childPosition, Object childListItem);

    public abstract void onBindLoadMoreViewHolder(LVH loadMoreViewHolder, int parentIndex, int status, Object parentListItem);

    public void setExpandCollapseListener(ExpandCollapseListener listener) {
        mExpandCollapseListener = listener;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    private boolean isExpanded(ParentListItem parent) {
        Boolean expanded = mExpanded.get(parent);
        if (expanded == null) {
            expanded = parent.isInitiallyExpanded();
            mExpanded.put(parent, expanded);
        }
        return expanded;
    }

    private void buildRows() {
        mRows.clear();
        for (int i = 0; i < mParentItemList.size(); i++) {
            ParentListItem parent = mParentItemList.get(i);
            mRows.add(new Row(TYPE_PARENT, i, -1));
            if (isExpanded(parent)) {
                List<?> children = parent.getChildItemList();
                int count = children == null ? 0 : children.size();
                for (int j = 0; j < count; j++) {
                    mRows.add(new Row(TYPE_CHILD, i, j));
                }
                if (parent.isLoadMore()) {
                    mRows.add(new Row(TYPE_LOAD_MORE, i, -1));
                }
            }
        }
    }

    private void refresh() {
        buildRows();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mRows.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_PARENT:
                return onCreateParentViewHolder(viewGroup);
            case TYPE_CHILD:
                return onCreateChildViewHolder(viewGroup);
            default:
                return onCreateLoadMoreViewHolder(viewGroup);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Row row = mRows.get(position);
        final ParentListItem parent = mParentItemList.get(row.parentIndex);
        switch (row.type) {
            case TYPE_PARENT:
                final PVH parentViewHolder = (PVH) holder;
                parentViewHolder.setExpanded(isExpanded(parent));
                parentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggle(parentViewHolder, parent);
                    }
                });
                onBindParentViewHolder(parentViewHolder, position, parent);
                break;
            case TYPE_CHILD:
                onBindChildViewHolder((CVH) holder, row.childIndex, parent.getChildItemList().get(row.childIndex));
                break;
            default:
                final LVH loadMoreViewHolder = (LVH) holder;
                final int parentIndex = row.parentIndex;
                loadMoreViewHolder.update(parent.getLoadMoreStatus());
                loadMoreViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (parent.getLoadMoreStatus() == LoadMoreStatus.INIT && mLoadMoreListener != null) {
                            parent.setLoadMoreStatus(LoadMoreStatus.LOADING);
                            loadMoreViewHolder.update(LoadMoreStatus.LOADING);
                            mLoadMoreListener.loadMore(parentIndex);
                        }
                    }
                });
                onBindLoadMoreViewHolder(loadMoreViewHolder, parentIndex, parent.getLoadMoreStatus().ordinal(), parent);
                break;
        }
    }

    private void toggle(PVH parentViewHolder, ParentListItem parent) {
        int parentIndex = mParentItemList.indexOf(parent);
        boolean expanded = !isExpanded(parent);
        mExpanded.put(parent, expanded);
        parentViewHolder.setExpanded(expanded);
        refresh();
        if (mExpandCollapseListener != null) {
            if (expanded) {
                mExpandCollapseListener.onListItemExpanded(parentIndex);
            } else {
                mExpandCollapseListener.onListItemCollapsed(parentIndex);
            }
        }
    }

    /**
     * The index of the parent of the row at this adapter position.
     */
    public int getParentIndex(int adapterPosition) {
        return mRows.get(adapterPosition).parentIndex;
    }

    /**
     * The adapter position of the parent row with this index.
     */
    public int getParentPositionByIndex(int parentIndex) {
        for (int i = 0; i < mRows.size(); i++) {
            Row row = mRows.get(i);
            if (row.type == TYPE_PARENT && row.parentIndex == parentIndex) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public void notifyParentItemChanged(int parentIndex) {
        refresh();
    }

    public void notifyChildItemChanged(int parentIndex, int childIndex) {
        refresh();
    }

    public void notifyChildItemInserted(int parentIndex, int childIndex) {
        refresh();
    }

    public void notifyChildItemRemoved(int parentIndex, int childIndex) {
        refresh();
    }

    public void notifyChildItemRangeInserted(int parentIndex, int childIndexStart, int itemCount) {
        refresh();
    }

    public void notifyChildItemRangeRemoved(int parentIndex, int childIndexStart, int itemCount) {
        refresh();
    }
}
