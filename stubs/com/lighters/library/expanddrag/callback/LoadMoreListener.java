// Stand-in for the lighters expand/drag RecyclerView library (not served).
package com.lighters.library.expanddrag.callback;

public interface LoadMoreListener {
    void loadMore(int classify);
}
