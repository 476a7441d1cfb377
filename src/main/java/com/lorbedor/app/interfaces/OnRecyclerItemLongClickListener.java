package com.lorbedor.app.interfaces;

import android.view.View;

/**
 * Long press on a row of a RecyclerView, with the row's position; returns whether it was consumed.
 */
public interface OnRecyclerItemLongClickListener {

    boolean onItemLongClick(View view, int position);
}
