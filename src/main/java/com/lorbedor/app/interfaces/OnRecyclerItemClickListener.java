package com.lorbedor.app.interfaces;

import android.view.View;

/**
 * Click on a row of a RecyclerView, with the row's position.
 */
public interface OnRecyclerItemClickListener {

    void onItemClick(View view, int position);
}
