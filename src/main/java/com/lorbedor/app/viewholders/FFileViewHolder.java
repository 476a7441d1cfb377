/*
 * Holds the title text and divider of a list row, found once by id when the holder is created.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;

public class FFileViewHolder extends BaseRecyclerViewHolder {
    public TextView tvTitle;
    public View divider;

    public FFileViewHolder(View itemView, OnRecyclerItemClickListener listener, OnRecyclerItemLongClickListener longClickListener) {
        super(itemView, listener, longClickListener);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_item_ffile_title);
        // Kept as a plain View, so no cast is needed and any view type with this id works.
        divider = itemView.findViewById(R.id.v_item_ffile_divider);
    }
}
