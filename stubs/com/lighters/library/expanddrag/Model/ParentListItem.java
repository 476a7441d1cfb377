// Stand-in for the lighters expand/drag RecyclerView library (not served): a parent row with its child rows.
package com.lighters.library.expanddrag.Model;

import java.util.List;

public abstract class ParentListItem {

    private LoadMoreStatus mLoadMoreStatus = LoadMoreStatus.INIT;

    public abstract List<?> getChildItemList();

    public abstract boolean isInitiallyExpanded();

    /**
     * Whether a "load more" row follows the children when the parent is expanded.
     */
    public boolean isLoadMore() {
        return false;
    }

    public void setLoadMoreStatus(LoadMoreStatus loadMoreStatus) {
        mLoadMoreStatus = loadMoreStatus;
    }

    public LoadMoreStatus getLoadMoreStatus() {
        return mLoadMoreStatus;
    }
}
