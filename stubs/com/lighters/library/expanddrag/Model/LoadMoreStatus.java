// Stand-in for the lighters expand/drag RecyclerView library (com.lighters.library, not served).
package com.lighters.library.expanddrag.Model;

public enum LoadMoreStatus {
    INIT, LOADING, FINISH
}
